/* Stand-in for the maker's remote print server (ec.com.kruger.remote), a device that can't run here. */
package ec.com.kruger.remote.print;

import ec.com.kruger.common.xml.fo.OrientacionPaginaFoEnum;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import org.jdom.Document;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Prints XSL-FO documents on a named printer. The stand-in spools instead: each document becomes one file
 * {@code <spool>/<printer>/<yyyyMMdd-HHmmssSSS>-<sequence>.fo}, where the spool folder is the
 * system property {@code tlog.spool.dir} (default {@code target/spool}). The document is written as
 * it is (not indented); the orientation is not recorded (the FO document carries its own page layout).
 */
public class RemotePrinterService {

	/** System property naming the spool folder. */
	public static final String SPOOL_DIR = "tlog.spool.dir";

	private static final AtomicLong SECUENCIA = new AtomicLong();

	public void imprimirFo(Document fo, OrientacionPaginaFoEnum orientacion, String nombreImpresora) throws RemoteException {
		if (fo == null) {
			throw new RemoteException("no document to print");
		}
		if (nombreImpresora == null || nombreImpresora.trim().isEmpty()) {
			throw new RemoteException("no printer named");
		}
		try {
			Path carpeta = Paths.get(System.getProperty(SPOOL_DIR, "target/spool"),
					nombreImpresora.trim().replaceAll("[\\\\/:*?\"<>|]", "_"));
			Files.createDirectories(carpeta);
			String fecha = new SimpleDateFormat("yyyyMMdd-HHmmssSSS").format(new Date());
			while (true) {
				Path archivo = carpeta.resolve(String.format("%s-%06d.fo", fecha, SECUENCIA.incrementAndGet()));
				try (OutputStream out = Files.newOutputStream(archivo, StandardOpenOption.CREATE_NEW)) {
					new XMLOutputter(Format.getRawFormat().setEncoding("UTF-8")).output(fo, out);
					return;
				} catch (FileAlreadyExistsException e) {
					// another spooler took this name: next number
				}
			}
		} catch (IOException e) {
			throw new RemoteException("printer " + nombreImpresora + ": " + e.getMessage(), e);
		}
	}
}
