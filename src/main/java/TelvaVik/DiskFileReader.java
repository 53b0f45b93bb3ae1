/*
 * Turns a file path into an input stream, which the caller owns and must close.
 */
package TelvaVik;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens files on the local disk for the handlers.
 */
public class DiskFileReader {

	/**
	 * Opens the file at path for reading (mode 2, the one mode the handlers use).
	 */
	public static InputStream open(OperationContext context, String path, int mode) throws OperationException {
		try {
			return new FileInputStream(path);
		} catch (IOException e) {
			// A missing or unreadable file becomes an OperationException naming the path, with the
			// I/O message.
			throw new OperationException("", "Cannot read the file " + path + ": " + e.getMessage());
		}
	}
}
