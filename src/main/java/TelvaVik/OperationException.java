/*
 * Checked exception for operations that pairs a source code with the message callers see; the code
 * may be empty.
 */
package TelvaVik;

/**
 * Checked error of an operation. The code names where it came from; the message is what the
 * caller sees.
 */
public class OperationException extends Exception {

	private String code;

	public OperationException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
