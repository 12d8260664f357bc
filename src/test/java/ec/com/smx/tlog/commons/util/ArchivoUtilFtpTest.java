/*
 * Starts one FTP server for the whole class, serving a temporary home folder that holds a single
 * TLOG.DAT to the user tienda. Against it, obtenerArchivo runs once with the right password and
 * once with a wrong one. The server is stopped after the last test, and each test writes into a
 * folder of its own under the same class-level temporary folder.
 */
package ec.com.smx.tlog.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * obtenerArchivo against an in-process FTP server on 127.0.0.1, port 21 (fixed by the code).
 */
public class ArchivoUtilFtpTest {

	@ClassRule
	public static final TemporaryFolder TMP = new TemporaryFolder();

	/**
	 * Holds a zero byte, 0xFF and a CR LF pair, so any text-mode transfer or charset conversion
	 * would change the bytes and fail the array comparison.
	 */
	private static final byte[] CONTENIDO = { 'T', 'L', 'O', 'G', 0, 1, 2, (byte) 0xFF, '\r', '\n' };

	private static FtpServer servidor;

	@BeforeClass
	public static void iniciarServidor() throws Exception {
		final File home = TMP.newFolder("controlador");
		Files.write(new File(home, "TLOG.DAT").toPath(), CONTENIDO);

		final PropertiesUserManagerFactory usuarios = new PropertiesUserManagerFactory();
		// The user is saved into a properties file inside the temporary folder.
		usuarios.setFile(TMP.newFile("users.properties"));
		final BaseUser usuario = new BaseUser();
		usuario.setName("tienda");
		usuario.setPassword("clave");
		usuario.setHomeDirectory(home.getAbsolutePath());

		final FtpServerFactory fabrica = new FtpServerFactory();
		fabrica.setUserManager(usuarios.createUserManager());
		fabrica.getUserManager().save(usuario);
		final ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		fabrica.addListener("default", listener.createListener());
		servidor = fabrica.createServer();
		servidor.start();
	}

	@AfterClass
	public static void detenerServidor() {
		// Null when the setup failed before the server was created; the check keeps that first
		// error from being hidden by a second one.
		if (servidor != null) {
			servidor.stop();
		}
	}

	private static ConfiguracionLocalDTO configuracion(String password) {
		final ConfiguracionLocalDTO dto = new ConfiguracionLocalDTO();
		dto.setIpControlador("127.0.0.1");
		dto.setUsuarioFTP("tienda");
		dto.setPasswordFTP(password);
		return dto;
	}

	@Test
	public void traeElArchivoDelControlador() throws Exception {
		final File local = TMP.newFolder("local");
		// Fetches the remote TLOG.DAT from the home folder "." and stores it as tlog.dat in the
		// local folder, which the assertion then reads byte for byte.
		ArchivoUtil.obtenerArchivo(configuracion("clave"), local.getAbsolutePath(), "tlog.dat", ".", "TLOG.DAT");
		assertArrayEquals(CONTENIDO, Files.readAllBytes(new File(local, "tlog.dat").toPath()));
	}

	@Test
	public void passwordErradaTerminaEnExcepcionEnvuelta() throws Exception {
		final File local = TMP.newFolder("rechazado");
		try {
			ArchivoUtil.obtenerArchivo(configuracion("otra"), local.getAbsolutePath(), "tlog.dat", ".", "TLOG.DAT");
			fail("se esperaba una excepcion");
		} catch (Exception e) {
			// A rejected login comes out as a wrapping exception whose cause is an IOException,
			// and the next check shows that no local file was left behind.
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IOException);
		}
		assertFalse(new File(local, "tlog.dat").exists());
	}
}
