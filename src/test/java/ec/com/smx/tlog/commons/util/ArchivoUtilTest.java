/*
 * Exercises the file helpers on a fresh temporary folder per test. The first test covers a zip
 * round trip with a text entry and a binary entry, plus the wrapped errors for a non-zip input and
 * for a missing target folder. The second covers folder creation, listing, moving and deleting,
 * and the dated store path.
 */
package ec.com.smx.tlog.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.TreeSet;

import org.apache.commons.compress.ArchiveException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchivoUtilTest {

	@Rule
	public final TemporaryFolder tmp = new TemporaryFolder();

	private static String leer(File archivo) throws Exception {
		// ISO-8859-1 maps each byte to one char, so the comparison sees exactly the bytes written.
		return new String(Files.readAllBytes(archivo.toPath()), "ISO-8859-1");
	}

	@Test
	public void comprimeYDescomprimeVariosArchivos() throws Exception {
		byte[] binario = { 'T', 0, (byte) 0xFF, '\r', '\n' };
		File texto = tmp.newFile("TD0305.123");
		Files.write(texto.toPath(), "\"00\",\"12\"".getBytes("ISO-8859-1"));
		File otro = tmp.newFile("EJ305.005");
		Files.write(otro.toPath(), binario);
		File zip = new File(tmp.getRoot(), "TL0305123.zip");
		ArchivoUtil.comprimirArchivos(new File[] { texto, otro }, zip.getPath());

		File destino = tmp.newFolder("destino");
		ArchivoUtil.descomprimirArchivos(zip, destino.getPath());
		assertEquals("\"00\",\"12\"", leer(new File(destino, "TD0305.123")));
		assertArrayEquals(binario, Files.readAllBytes(new File(destino, "EJ305.005").toPath()));

		try {
			// A plain text file fed to the unzip ends in an exception whose cause is the compress
			// library's ArchiveException.
			ArchivoUtil.descomprimirArchivos(texto, destino.getPath());
			fail("un archivo que no es zip no se descomprime");
		} catch (Exception e) {
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ArchiveException);
		}
		try {
			ArchivoUtil.comprimirArchivos(new File[] { texto }, new File(tmp.getRoot(), "falta/TL0305123.zip").getPath());
			fail("no se comprime en una carpeta que no existe");
		} catch (Exception e) {
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof FileNotFoundException);
		}
	}

	@Test
	public void creaListaMueveYBorraArchivos() throws Exception {
		String carpeta = tmp.getRoot().getPath() + "/L123/20230305";
		ArchivoUtil.asegurarDirectorio(carpeta);
		assertTrue(new File(carpeta).isDirectory());
		ArchivoUtil.crearArchivo("hola", carpeta + "/TD0305.123");
		ArchivoUtil.crearArchivo("errores", carpeta + "/TD0305.LOG");
		ArchivoUtil.crearArchivo("viejo", carpeta + "/TD0305.OLD");
		new File(carpeta, "sub").mkdir();
		// The listing holds only regular files and leaves out the .LOG file and the sub folder; a
		// TreeSet sorts it, since directory order is not fixed.
		assertEquals("[" + carpeta + "/TD0305.123, " + carpeta + "/TD0305.OLD]",
				new TreeSet<String>(ArchivoUtil.obtenerArchivosExistentes(carpeta)).toString());
		// A folder that does not exist gives an empty list instead of an error.
		assertEquals(Collections.emptyList(), ArchivoUtil.obtenerArchivosExistentes(carpeta + "/no"));

		File destino = new File(carpeta, "TD0305.OLD");
		// The move replaces the existing TD0305.OLD, whose content becomes hola.
		ArchivoUtil.moverArchivo(new File(carpeta, "TD0305.123"), destino);
		assertFalse(new File(carpeta, "TD0305.123").exists());
		assertEquals("hola", leer(destino));
		ArchivoUtil.borrarArchivo(destino);
		// Deleting a file that is already gone does not throw.
		ArchivoUtil.borrarArchivo(destino);
		assertFalse(destino.exists());

		// For 5 March 2023 and store 123 the path is the base folder, then the year 2023, then the
		// store prefix L from the settings plus 123, then the day as 20230305, each part ending in
		// a slash.
		assertEquals("target/tlog/locales/2023/L123/20230305/", ArchivoUtil.obtenerRutaArchivo(new GregorianCalendar(2023, 2, 5).getTime(), "123"));
	}
}
