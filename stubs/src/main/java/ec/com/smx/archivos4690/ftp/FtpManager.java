/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.ftp;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
 * Brings files from a store controller by FTP, through commons-net's FTPClient. One instance serves
 * one connect() followed by one getFile(), which closes the session.
 */
public class FtpManager {

	private final String host;
	private final int port;
	private final int timeout;
	private final String user;
	private final String password;
	private final FTPClient client = new FTPClient();

	/**
	 * Only stores the data; nothing is opened here.
	 * @param timeout connect, reply and transfer timeout in milliseconds, 0 = none
	 */
	public FtpManager(String host, int port, int timeout, String user, String password) {
		this.host = host;
		this.port = port;
		this.timeout = timeout;
		this.user = user;
		this.password = password;
	}

	/**
	 * Connects and logs in, then sets binary mode and local passive mode.
	 * @throws IOException when the server can't be reached or refuses the login
	 */
	public void connect() throws IOException {
		if (timeout > 0) {
			client.setConnectTimeout(timeout);
			client.setDefaultTimeout(timeout);
			client.setDataTimeout(Duration.ofMillis(timeout));
		}
		client.connect(host, port);
		if (!client.login(user, password)) {
			final String respuesta = client.getReplyString();
			desconectar();
			throw new IOException("Login FTP rechazado en " + host + ": " + respuesta);
		}
		client.setFileType(FTP.BINARY_FILE_TYPE);
		client.enterLocalPassiveMode();
	}

	/**
	 * Downloads pathRemoto + "/" + archivoRemoto to the file archivoLocal under pathLocal, then logs
	 * out and disconnects, whatever the outcome.
	 * @throws IOException when the transfer fails; no partial local file is left
	 */
	public void getFile(String pathLocal, String archivoLocal, String pathRemoto, String archivoRemoto) throws IOException {
		final String remoto = pathRemoto + "/" + archivoRemoto;
		final File destino = new File(pathLocal, archivoLocal);
		boolean completo = false;
		try {
			try (OutputStream out = new BufferedOutputStream(new FileOutputStream(destino))) {
				if (!client.retrieveFile(remoto, out)) {
					throw new IOException("No se pudo traer " + remoto + " de " + host + ": " + client.getReplyString());
				}
			}
			completo = true;
		} finally {
			if (!completo) {
				destino.delete();
			}
			desconectar();
		}
	}

	/**
	 * Logs out and disconnects; errors here are ignored.
	 */
	private void desconectar() {
		try {
			if (client.isConnected()) {
				client.logout();
			}
		} catch (IOException e) {
			// the session is closed below anyway
		}
		try {
			client.disconnect();
		} catch (IOException e) {
			// nothing left to close
		}
	}
}
