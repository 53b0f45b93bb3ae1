/*
 * Plain int constants rather than an enum. The private constructor keeps the holder from being
 * created, so the codes are only read as PayloadType.STRING and so on.
 */
package TelvaVik;

/**
 * How JsonPayloadBuilder writes a value. STRING and UNQUOTED write a JSON string, QUOTED writes
 * the value as a raw JSON literal (number, boolean), JSON and OBJECT nest raw JSON, and NULL
 * writes null.
 */
public class PayloadType {

	public static final int STRING = 0;
	public static final int UNQUOTED = 1;
	public static final int QUOTED = 2;
	public static final int JSON = 3;
	public static final int OBJECT = 4;
	public static final int NULL = 5;

	private PayloadType() {
	}
}
