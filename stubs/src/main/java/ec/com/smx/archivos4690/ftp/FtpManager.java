/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.ftp;

import java.io.IOException;

/**
 * Brings files from a store controller by FTP.
 */
public class FtpManager {

	public FtpManager(String host, int port, int timeout, String user, String password) {
		throw new UnsupportedOperationException("FTP: finished by the FTP fetch job");
	}

	public void connect() throws IOException {
		throw new UnsupportedOperationException("FTP: finished by the FTP fetch job");
	}

	public void getFile(String pathLocal, String archivoLocal, String pathRemoto, String archivoRemoto) throws IOException {
		throw new UnsupportedOperationException("FTP: finished by the FTP fetch job");
	}
}
