package ec.com.smx.tlog.servicio;

import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.util.ArchivoUtil;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Data the service tests share: stores, store-days, details and input files.
 */
final class ServicioPrueba {

	/** Store of the journal sample and of its TLOG (src/test/resources/journal), and their day. */
	static final Integer LOCAL_JOURNAL = 125;
	static final Date DIA_JOURNAL = new GregorianCalendar(2014, 2, 5).getTime();

	private static boolean diaJournalCargado;

	private ServicioPrueba() {
	}

	static Collection<ConfiguracionLocalDTO> locales(Integer... codigos) {
		List<ConfiguracionLocalDTO> locales = new ArrayList<ConfiguracionLocalDTO>();
		for (Integer codigo : codigos) {
			ConfiguracionLocalDTO local = new ConfiguracionLocalDTO();
			local.getId().setCodigoLocal(codigo);
			locales.add(local);
		}
		return locales;
	}

	static ProcesoLocalDTO dia(Integer local, Date fecha) {
		ProcesoLocalDTO proceso = new ProcesoLocalDTO();
		proceso.getId().setCodigoCompania(1);
		proceso.getId().setCodigoLocal(local);
		proceso.getId().setFechaProceso(fecha);
		return proceso;
	}

	static ProcesoLocalDetalleDTO detalle(Integer local, Date fecha, String tipo) {
		ProcesoLocalDetalleDTO detalle = new ProcesoLocalDetalleDTO();
		detalle.getId().setCodigoCompania(1);
		detalle.getId().setCodigoLocal(local);
		detalle.getId().setFechaProceso(fecha);
		detalle.getId().setTipoProceso(tipo);
		return detalle;
	}

	/**
	 * Copies a test resource to a new work folder whose path holds no dot, under the given name.
	 * @return the copy's absolute path
	 */
	static String copiar(String recurso, String nombre) throws IOException {
		File carpeta = Files.createTempDirectory("tlog").toFile();
		File copia = new File(carpeta, nombre);
		try (InputStream in = ServicioPrueba.class.getResourceAsStream(recurso)) {
			Files.copy(in, copia.toPath());
		}
		return copia.getAbsolutePath();
	}

	/**
	 * Registers store 125's day, with an empty store-day folder, and loads into it the TLOG of the
	 * journal sample, moved to that day.
	 */
	static ProcesoLocalDTO cargarTLogJournal(Date fecha) throws Exception {
		FileUtils.deleteDirectory(new File(ArchivoUtil.obtenerRutaArchivo(fecha, LOCAL_JOURNAL.toString())));
		TLogFactory.getTLogService().transCargarProcesoLocal(locales(LOCAL_JOURNAL), fecha);
		String tlog = leer("/journal/TD0305.125").replace("\"140305", "\"" + new SimpleDateFormat("yyMMdd").format(fecha));
		File archivo = new File(Files.createTempDirectory("tlog").toFile(), "TD" + new SimpleDateFormat("MMdd").format(fecha) + "." + LOCAL_JOURNAL);
		Files.write(archivo.toPath(), tlog.getBytes(StandardCharsets.ISO_8859_1));
		ProcesoLocalDTO dia = dia(LOCAL_JOURNAL, fecha);
		TLogFactory.getTLogService().transCargarTLog(archivo.getAbsolutePath(), dia);
		return dia;
	}

	/**
	 * Writes the journal sample, moved to the given day, into the folder under that day's journal name
	 * for the terminal ("005").
	 */
	static File escribirJournal(Date fecha, String carpeta, String terminal) throws IOException {
		Calendar calendario = new GregorianCalendar();
		calendario.setTime(fecha);
		String nombre = "EJ" + "123456789ABC".charAt(calendario.get(Calendar.MONTH)) + new SimpleDateFormat("dd").format(fecha) + "." + terminal;
		String journal = leer("/journal/EJ305.005").replace("5/03/14 ", new SimpleDateFormat("d/MM/yy ").format(fecha));
		File archivo = new File(carpeta, nombre);
		Files.write(archivo.toPath(), journal.getBytes(StandardCharsets.ISO_8859_1));
		return archivo;
	}

	/**
	 * Store 125's day of the journal sample: registered, its TLOG loaded and its journal stored with
	 * transTransformarJournal from the store-day folder, once.
	 */
	static synchronized ProcesoLocalDTO diaJournal() throws Exception {
		if (!diaJournalCargado) {
			cargarTLogJournal(DIA_JOURNAL);
			String carpeta = ArchivoUtil.obtenerRutaArchivo(DIA_JOURNAL, LOCAL_JOURNAL.toString());
			escribirJournal(DIA_JOURNAL, carpeta, "005");
			TLogFactory.getTLogService().transTransformarJournal(carpeta, dia(LOCAL_JOURNAL, DIA_JOURNAL));
			diaJournalCargado = true;
		}
		return dia(LOCAL_JOURNAL, DIA_JOURNAL);
	}

	private static String leer(String recurso) throws IOException {
		try (InputStream in = ServicioPrueba.class.getResourceAsStream(recurso)) {
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}
}
