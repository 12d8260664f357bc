/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.packfile;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a store-controller file line by line. Each byte is one character (ISO-8859-1), so control
 * characters and any other byte reach the caller unchanged. A line ends at a line feed; a carriage
 * return right before it is dropped. Empty lines are skipped, but they count in the line numbers.
 */
public class PackFileInputStream {

	private final InputStream in;
	private int lineNumber;
	private boolean endOfFile;

	/**
	 * Opens a file.
	 * @param path the file path
	 * @throws IOException if the file cannot be opened
	 */
	public PackFileInputStream(String path) throws IOException {
		this.in = new BufferedInputStream(new FileInputStream(path));
	}

	/**
	 * Reads the next line of a TLOG file: one transaction, or the first part of one.
	 * @return its characters, or null at the end of the file
	 * @throws IOException if the file cannot be read
	 */
	public char[] readLineTLog() throws IOException {
		return readLine();
	}

	/**
	 * Reads the next line that is not empty.
	 * @return its characters, or null at the end of the file
	 * @throws IOException if the file cannot be read
	 */
	public char[] readLine() throws IOException {
		while (true) {
			StringBuilder line = nextLine();
			if (line == null) {
				return null;
			}
			if (line.length() > 0) {
				char[] chars = new char[line.length()];
				line.getChars(0, line.length(), chars, 0);
				return chars;
			}
		}
	}

	/**
	 * @return the number (1-based) of the line just read; 0 before the first read
	 */
	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * Closes the file.
	 * @throws IOException if closing fails
	 */
	public void close() throws IOException {
		in.close();
	}

	/**
	 * Reads one physical line, without its line end.
	 */
	private StringBuilder nextLine() throws IOException {
		if (endOfFile) {
			return null;
		}
		StringBuilder line = new StringBuilder();
		int b = in.read();
		if (b == -1) {
			endOfFile = true;
			return null;
		}
		while (b != -1 && b != '\n') {
			line.append((char) (b & 0xff));
			b = in.read();
		}
		if (b == -1) {
			endOfFile = true;
		}
		lineNumber++;
		if (line.length() > 0 && line.charAt(line.length() - 1) == '\r') {
			line.setLength(line.length() - 1);
		}
		return line;
	}
}
