/*
 * File helpers for the module: creating directories, listing, moving, deleting and writing files,
 * and building a dated per-store folder path from configured parts. It also zips and unzips
 * through the archive library and downloads a file over FTP. Directory and single-file operations
 * log failures through the shared LOG and return normally. Compression, extraction and FTP
 * download rethrow failures wrapped in a plain Exception. Paths are joined with the separator read
 * from TLogMessages.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.smx.archivos4690.ftp.FtpManager;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.tlog.commons.resources.TLogMessages;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.compress.Archive;
import org.apache.commons.compress.ArchiveException;
import org.apache.commons.compress.ArchiverFactory;


/**
 * Implements TLogLogger only to use its LOG constant without qualification.
 */
public class ArchivoUtil implements TLogLogger{

	/**
	 * Read once at class load; a missing key would make it the !key! placeholder.
	 */
	private static final String SEPARADORDIRECTORIOS = TLogMessages.getString("ec.com.smx.tlog.separador.directorio");

	public static void asegurarDirectorio(final String path) {
		final File file = new File(path);
		// mkdirs runs only when the path does not exist yet. If it fails, the failure is logged at
		// info level and the caller is not told.
		if (!file.exists() && !file.mkdirs()){
			LOG.info("No se ha podido crear directorios para {}", path);
		}
	}


	/**
	 * Returns the full paths of the regular files directly inside pathBase, excluding any whose
	 * lower-cased name ends in "log". A missing path or a non-directory yields an empty list.
	 */
	public static Collection<String> obtenerArchivosExistentes(final String pathBase) {
		final ArrayList<String> result = new ArrayList<String>();
		try {
			
			final File directorio = new File(pathBase);
			if (directorio.exists() && directorio.isDirectory()){
				final String[] fileNames = directorio.list();
				// list() returns null on an I/O error, and the loop condition then treats the
				// directory as empty.
				for (int i=0; (fileNames != null) && (i < fileNames.length); i++) {
					final String fileName = pathBase + SEPARADORDIRECTORIOS + fileNames[i];
					final File file = new File(fileName);
					// The "log" test matches any name ending in those letters, not only a .log
					// extension. For example, with separator /, pathBase /d and entries a.txt,
					// b.log and sub/, only /d/a.txt is kept.
					if (file.exists() && file.isFile() && !fileName.toLowerCase().endsWith("log")){
						result.add(fileName);
					}
				}
			}
		} catch (Exception ex) {
			// Any exception stops the scan, but the files collected so far are still returned and
			// counted in the log line.
			LOG.error(ex.toString());
		}
		LOG.info("El Proceso ha detectado que existen {} archivos en el directorio {} ", new String[] { String.valueOf(result.size()), pathBase });
		return result;
	}

	public static void moverArchivo(final File file, final File fileProc) {
		try {
			LOG.info("Mover archivo {} a {}", new String[]{ file.getAbsolutePath(), fileProc.getAbsolutePath()} );
			// Deletes the destination first so the rename does not meet an existing file. The old
			// destination is therefore gone even if the rename then fails.
			ArchivoUtil.borrarArchivo(fileProc);
			// renameTo reports failure only by returning false. Turning that into an exception
			// sends it to the same info log as other errors.
			if (!file.renameTo(fileProc)) {
				throw new Exception("Operacion mover archivo retorna false");
			}
		} catch (Exception e) {
			LOG.info("No se pudo mover archivo {} a {} {}", new String[]{ file.getAbsolutePath(), fileProc.getAbsolutePath(), e.getMessage()});
		}
	}


	public static void borrarArchivo(final File file) {
		try {
			// A missing file is only logged, and the boolean returned by delete is not checked.
			if (!file.exists()){
				throw new Exception("Operacion borrar archivo retorna false");
			} else {
				file.delete();	
			}
			
		} catch (Exception e) {
			LOG.info("No se pudo borrar archivo {} ", file.getAbsolutePath());
		}
	}


	/**
	 * Overwrites any existing file at rutaArchivo using the platform default charset.
	 * try-with-resources closes both writers, and every error is only logged.
	 */
	public static void crearArchivo(final String contenido, final String rutaArchivo){
		try (final FileWriter fstream = new FileWriter(rutaArchivo);
				final BufferedWriter out = new BufferedWriter(fstream)) {
			out.write(contenido);

		}catch (FileNotFoundException e) {
			LOG.error(e.getMessage());
		}catch (IOException e) {
			LOG.error(e.getMessage());
		}catch (Exception e) {
			LOG.error(e.getMessage());
		}
		
	}
	
	/**
	 * The result has the form base + yyyy + sep + prefix + codigoLocal + sep + yyyyMMdd + sep,
	 * always ending in the separator. No separator is inserted between base and year, so the
	 * configured base must already end with one if one is needed.
	 */
	public static String  obtenerRutaArchivo(final Date fecha, String codigoLocal){
		final SimpleDateFormat formatyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		final SimpleDateFormat formatyyyy = new SimpleDateFormat("yyyy");
		
		return TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path") + formatyyyy.format(fecha) + TLogMessages.getString("ec.com.smx.tlog.separador.directorio")
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + codigoLocal
							+ TLogMessages.getString("ec.com.smx.tlog.separador.directorio") + formatyyyyMMdd.format(fecha)
							+ TLogMessages.getString("ec.com.smx.tlog.separador.directorio");
	}


	/**
	 * Writes all given files into one zip archive at archivoDestino. archivos must not be null.
	 * Every failure reaches the caller as an exception.
	 */
	public static void comprimirArchivos(File[] archivos, String archivoDestino) throws Exception{
		// The destination stream is opened before the archiver is created, so a bad destination
		// fails first. The stream is closed even if adding or saving fails.
		try (final FileOutputStream stream = new FileOutputStream(archivoDestino)) {
			final Archive archiver = ArchiverFactory.getInstance("zip");
			
			for(File archivo: archivos){
				archiver.add(archivo);
			}
			
			archiver.save(stream);

		} catch (FileNotFoundException e) {
			throw new Exception(e);
		} catch (ArchiveException e) {
			throw new Exception(e);
		}
		
	}

	public static void descomprimirArchivos(File archivoComprimido, String directorioDestino) throws Exception{
		try {
			// The archive format is chosen by the factory from the given file rather than named
			// explicitly.
			final Archive archiver = ArchiverFactory.getInstance(archivoComprimido);
			archiver.unpack(new File(directorioDestino));
		} catch (ArchiveException e) {
			throw new Exception(e);
		} catch (Exception e) {
			// Failures other than ArchiveException are logged before being rewrapped; both kinds
			// reach the caller.
			LOG.error(e.getMessage());
			throw new Exception(e);
		}
	}


	public static void obtenerArchivo(ConfiguracionLocalDTO configuracionLocalDTO, String pathLocal, String archivoLocal, String pathRemoto, String archivoRemoto) throws Exception{
		// configuracionLocalDTO must not be null. The connection uses the controller address on
		// port 21 with the configured FTP user and password.
		FtpManager ftpManager = new FtpManager(configuracionLocalDTO.getIpControlador(), 21, 0, configuracionLocalDTO.getUsuarioFTP(), configuracionLocalDTO.getPasswordFTP());
		try {
			ftpManager.connect();
			ftpManager.getFile(pathLocal, archivoLocal, pathRemoto, archivoRemoto);
		} catch (IOException e) {
			LOG.error(e.getMessage());
			// Only IOException is logged and wrapped here; other exceptions from connect or
			// getFile propagate unchanged.
			throw new Exception(e);
		}

	}
}
