/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.packfile;

import java.io.IOException;

/**
 * Reads a store-controller file line by line.
 */
public class PackFileInputStream {

	public PackFileInputStream(String path) throws IOException {
		throw new UnsupportedOperationException("file reading: finished by the TLOG load job");
	}

	public char[] readLineTLog() throws IOException {
		throw new UnsupportedOperationException("file reading: finished by the TLOG load job");
	}

	public char[] readLine() throws IOException {
		throw new UnsupportedOperationException("file reading: finished by the TLOG load job");
	}

	public int getLineNumber() {
		throw new UnsupportedOperationException("file reading: finished by the TLOG load job");
	}

	public void close() throws IOException {
		throw new UnsupportedOperationException("file reading: finished by the TLOG load job");
	}
}
