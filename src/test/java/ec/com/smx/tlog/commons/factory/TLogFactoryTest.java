/*
 * Checks that a failure to build the factory's service context reaches the caller with its cause.
 * The settings file is copied with its services file name changed to one that does not exist. The
 * library's classes are then loaded afresh by a child-first loader that finds that copy first, and
 * getTLogService is called by reflection.
 */
package ec.com.smx.tlog.commons.factory;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class TLogFactoryTest {

	private static final String PROPIEDADES = "ec/com/smx/tlog/commons/resources/TLOGAplicacion.properties";

	@Test
	public void unContextoQueNoSeCreaLlegaConSuCausa() throws Exception {
		// the settings, with a services file that is not there, ahead of the library's own
		Path carpeta = Files.createTempDirectory("tlogfactory");
		String propiedades;
		try (InputStream in = TLogFactoryTest.class.getClassLoader().getResourceAsStream(PROPIEDADES)) {
			// ISO-8859-1 maps each byte to one char and back, so the copy differs from the
			// original only in the replaced name.
			propiedades = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
		Path copia = carpeta.resolve(PROPIEDADES);
		Files.createDirectories(copia.getParent());
		Files.write(copia, propiedades.replace("TLogSpring.xml", "NoExiste.xml").getBytes(StandardCharsets.ISO_8859_1));

		// the library's classes loaded anew, so that the factory starts with those settings
		URL clases = TLogFactory.class.getProtectionDomain().getCodeSource().getLocation();
		try (URLClassLoader cargador = new URLClassLoader(new URL[] { carpeta.toUri().toURL(), clases }, TLogFactoryTest.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String nombre, boolean resolver) throws ClassNotFoundException {
				// Only the library's own classes are loaded child-first, so they get fresh static
				// state and a factory already started by other tests is not reused; everything
				// else comes from the test loader.
				if (!nombre.startsWith("ec.com.smx.tlog.")) {
					return super.loadClass(nombre, resolver);
				}
				synchronized (getClassLoadingLock(nombre)) {
					Class<?> clase = findLoadedClass(nombre);
					return clase != null ? clase : findClass(nombre);
				}
			}

			@Override
			public URL getResource(String nombre) {
				URL propia = findResource(nombre);
				return propia != null ? propia : super.getResource(nombre);
			}
		}) {
			cargador.loadClass(TLogFactory.class.getName()).getMethod("getTLogService").invoke(null);
			fail("se esperaba TLogException");
		} catch (InvocationTargetException e) {
			boolean conCausa = false;
			// Walks the whole cause chain, since the missing file name may sit several levels
			// below the reflective wrapper; String.valueOf turns a null message into text so
			// contains never fails.
			for (Throwable causa = e.getCause(); causa != null; causa = causa.getCause()) {
				conCausa |= String.valueOf(causa.getMessage()).contains("NoExiste.xml");
			}
			assertTrue(String.valueOf(e.getCause()), conCausa);
		}
	}
}
