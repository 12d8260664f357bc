/*
 * Drives the journal (JOR) jobs of the service for store 125. These turn a terminal's journal text
 * into XML, store the day's XML in its archive row, and set a named ERR state for each missing
 * input. They also sweep processed days for journals without XML and derive credit notes from
 * returns found in the journal. Sample files come from the ServicioPrueba helpers, which write the
 * journal for a given day and terminal. escribirJournalCambiado edits one piece of it to produce
 * malformed variants. Each test uses its own March 2014 day, so it reads and writes its own rows
 * and folders.
 */
package ec.com.smx.tlog.servicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ec.com.smx.tlog.servicio.ServicioPrueba.DIA_JOURNAL;
import static ec.com.smx.tlog.servicio.ServicioPrueba.LOCAL_JOURNAL;
import static ec.com.smx.tlog.servicio.ServicioPrueba.cargarTLogJournal;
import static ec.com.smx.tlog.servicio.ServicioPrueba.detalle;
import static ec.com.smx.tlog.servicio.ServicioPrueba.dia;
import static ec.com.smx.tlog.servicio.ServicioPrueba.diaJournal;
import static ec.com.smx.tlog.servicio.ServicioPrueba.escribirJournal;
import static ec.com.smx.tlog.servicio.ServicioPrueba.locales;

import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.util.ArchivoUtil;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * Journal jobs on store 125: the journal sample and its TLOG (src/test/resources/journal), on
 * 5 March 2014 and, moved there, on other days of March 2014.
 */
public class JournalTest {

	private static String estadoJournal(Date fecha) throws Exception {
		// Reads the JOR detail of the store-day; joining estado and mensaje makes a success read
		// "PRO null".
		ProcesoLocalDetalleDTO detalle = TLogFactory.getTLogService().findProcesoLocalDetalleCol(detalle(LOCAL_JOURNAL, fecha, "JOR"), null).iterator().next();
		return detalle.getEstadoProceso() + " " + detalle.getMensaje();
	}

	/** The JOR archive row of terminal 5. */
	private static ProcesoLocalArchivoDTO archivoJournal(Date fecha) throws Exception {
		ProcesoLocalArchivoDTO ejemplo = new ProcesoLocalArchivoDTO();
		ejemplo.getId().setCodigoLocal(LOCAL_JOURNAL);
		ejemplo.getId().setFechaProceso(fecha);
		ejemplo.getId().setTipoProceso("JOR");
		// Terminal is a Double in the key; 5d is the terminal whose journal file ends in .005.
		ejemplo.getId().setTerminal(5d);
		return TLogFactory.getTLogService().findProcesoLocalArchivoCol(ejemplo, null).iterator().next();
	}

	/** Writes the journal sample, moved to the given day, with one text of it changed. */
	private static File escribirJournalCambiado(Date fecha, String carpeta, String texto, String cambio) throws Exception {
		File journal = escribirJournal(fecha, carpeta, "005");
		// ISO-8859-1 maps each byte to one char and back, so every byte survives the
		// read-edit-write round trip. replace changes every occurrence of texto and leaves the
		// file as is when texto is absent.
		String contenido = new String(Files.readAllBytes(journal.toPath()), StandardCharsets.ISO_8859_1);
		Files.write(journal.toPath(), contenido.replace(texto, cambio).getBytes(StandardCharsets.ISO_8859_1));
		return journal;
	}

	@Test
	public void convierteElJournalEnXmlJuntoAlArchivo() throws Exception {
		File journal = escribirJournal(DIA_JOURNAL, Files.createTempDirectory("journal").toString(), "005");
		// The XML is written beside the input as its path plus ".xml".
		TLogFactory.getTLogService().transConvertirJournaltoXml(journal.getPath());

		Element xml = new SAXBuilder().build(new File(journal.getPath() + ".xml")).getRootElement();
		// the first transaction with the preamble, then one block per transaction and the text after the last
		assertTrue(xml.getChildText("inicio").contains("FACTURA NRO: 001-002-0000101\n"));
		assertTrue(xml.getChildText("inicio").endsWith("\n5/03/14 10:25 0125 05 1234 0456\n"));
		// Four records for the transactions after the first, each running up to the line that
		// closes its transaction.
		List<?> registros = xml.getChild("registros").getChildren("registro");
		assertEquals(4, registros.size());
		assertTrue(((Element) registros.get(2)).getChildText("contenido").contains("No TRANS..: 001-002-1237\n"));
		assertTrue(((Element) registros.get(2)).getChildText("contenido").endsWith("\n5/03/14 10:44 0125 05 1237 0456\n  "));

		// without the line that ends the sales note, its record runs into the next invoice, which is cut off at its customer
		journal = escribirJournalCambiado(DIA_JOURNAL, Files.createTempDirectory("journal").toString(), "5/03/14 10:31 0125 05 1235 0456\n", "");
		TLogFactory.getTLogService().transConvertirJournaltoXml(journal.getPath());
		registros = new SAXBuilder().build(new File(journal.getPath() + ".xml")).getRootElement().getChild("registros").getChildren("registro");
		// Still four records: record 0 now runs on to the next invoice number line, and record 1
		// starts at the following user line.
		assertEquals(4, registros.size());
		assertTrue(((Element) registros.get(0)).getChildText("contenido").endsWith("\nFACTURA NRO: 001-002-0000102\n  "));
		assertTrue(((Element) registros.get(1)).getChildText("contenido").startsWith("\nUSUARIO : MARIA LOPEZ\n"));
	}

	@Test
	public void guardaLosJournalDelDiaConSuAutorizacion() throws Exception {
		// transCargarProcesoLocal, transCargarTLog and transTransformarJournal over the store-day folder
		diaJournal();

		// Once its XML is stored, the processed text file no longer exists in the store-day
		// folder.
		assertFalse(new File(ArchivoUtil.obtenerRutaArchivo(DIA_JOURNAL, "125"), "EJ305.005").exists());
		ProcesoLocalArchivoDTO archivo = archivoJournal(DIA_JOURNAL);
		assertEquals("EJ305.005.xml", archivo.getNombreArchivo());
		// The XML is held in the archive row as bytes, with the preamble inside CDATA.
		String xml = new String(archivo.getContenidoArchivoXml());
		assertTrue(xml.startsWith("<journal><inicio><![CDATA[\n"));
		assertTrue(xml.contains("\n5/03/14 10:38 0125 05 1236 0456\n"));
		assertEquals("PRO null", estadoJournal(DIA_JOURNAL));
		assertEquals("1112223334", TLogFactory.getTLogService().findNumeroAutorizacionPorLocal(1, LOCAL_JOURNAL, DIA_JOURNAL));
	}

	@Test
	public void marcaErrorSinTlogSinDirectorioSinArchivosYSinElJournalDeUnTerminal() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		File carpeta = Files.createTempDirectory("journal").toFile();
		// 9 March gets a process record but no TLOG, so the first check to fail is the TLOG one.
		Date sinTlog = new GregorianCalendar(2014, 2, 9).getTime();
		servicio.transCargarProcesoLocal(locales(LOCAL_JOURNAL), sinTlog);
		servicio.transTransformarJournal(carpeta.getPath(), dia(LOCAL_JOURNAL, sinTlog));
		assertEquals("ERR TLOG NO PROCESADO PARA VALIDACION", estadoJournal(sinTlog));

		Date fecha = new GregorianCalendar(2014, 2, 6).getTime();
		// Registers 6 March and loads its TLOG, returning the process record passed to each call
		// below.
		ProcesoLocalDTO dia = cargarTLogJournal(fecha);
		// Each call below removes one missing input, so the ERR message moves from directory, to
		// files, to the per-terminal journal.
		servicio.transTransformarJournal(new File(carpeta, "falta").getPath(), dia);
		assertEquals("ERR NO EXISTE EL DIRECTORIO", estadoJournal(fecha));
		servicio.transTransformarJournal(carpeta.getPath(), dia);
		assertEquals("ERR NO EXISTEN ARCHIVOS EN EL DIRECTORIO", estadoJournal(fecha));
		// only the journal of terminal 6, which the TLOG does not have; terminal 5 has none
		escribirJournal(fecha, carpeta.getPath(), "006");
		servicio.transTransformarJournal(carpeta.getPath(), dia);
		assertEquals("ERR JOURNAL INCOMPLETO", estadoJournal(fecha));
		// Terminal 5's archive row exists but has no file name.
		assertNull(archivoJournal(fecha).getNombreArchivo());
	}

	@Test
	public void registraLosXmlDeLosDiasProcesadosYMarcaLosIncompletos() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		Date completo = new GregorianCalendar(2014, 2, 7).getTime();
		Date incompleto = new GregorianCalendar(2014, 2, 8).getTime();
		// Both days get a TLOG and a JOR detail forced to PRO; only 7 March gets an XML.
		for (Date fecha : new Date[] { completo, incompleto }) {
			cargarTLogJournal(fecha);
			ProcesoLocalDetalleDTO journal = detalle(LOCAL_JOURNAL, fecha, "JOR");
			journal.setEstadoProceso("PRO");
			servicio.transGuardarProcesoLocalDetalle(journal);
		}
		// The XML is made inside the store-day folder and the source text deleted, leaving only
		// EJ307.005.xml there for the sweep.
		File journal = escribirJournal(completo, ArchivoUtil.obtenerRutaArchivo(completo, "125"), "005");
		servicio.transConvertirJournaltoXml(journal.getPath());
		journal.delete();

		// The sweep over PRO days registers the XML found for 7 March and turns 8 March, which has
		// none, into ERR JOURNAL INCOMPLETO.
		servicio.transVerificarJournalCompleto();
		assertEquals("EJ307.005.xml", archivoJournal(completo).getNombreArchivo());
		assertEquals("PRO null", estadoJournal(completo));
		assertNull(archivoJournal(incompleto).getNombreArchivo());
		assertEquals("ERR JOURNAL INCOMPLETO", estadoJournal(incompleto));
	}

	@Test
	public void creaLaNotaDeCreditoDeLaDevolucionConLaVentaDeIgualValor() throws Exception {
		diaJournal();
		TLogS servicio = TLogFactory.getTLogService();
		HeaderDTO ejemplo = new HeaderDTO();
		ejemplo.setCodigoLocal(LOCAL_JOURNAL);
		ejemplo.setFechaTransaccion(DIA_JOURNAL);
		// Credit notes are built for the headers matching the example's store and date.
		servicio.transCargarNotasCredito(ejemplo);

		List<NotaCreditoDTO> notas = new ArrayList<NotaCreditoDTO>();
		for (HeaderDTO header : servicio.findHeader(ejemplo, null).getResults()) {
			notas.addAll(header.getNotasCredito());
		}
		// The sample holds one return, matched to sale 00010020000102 of equal value.
		assertEquals(1, notas.size());
		NotaCreditoDTO nota = notas.get(0);
		assertEquals("04 0010020001237 1790012345001 00010020000102",
				nota.getTipo() + " " + nota.getNumeroTransaccion() + " " + nota.getNumeroRuc() + " " + nota.getNumeroTransaccionReferencia());
		// 3.92 = 3.50 at 12% + IVA 0.42 (3.50 × 0.12), with nothing at 0%.
		assertEquals("3.92 3.92 3.5 0.0 3.5 0.42", nota.getValorTransaccion() + " " + nota.getMontoVenta() + " " + nota.getSubTotal1() + " "
				+ nota.getTarifa0() + " " + nota.getTarifa12() + " " + nota.getIva12());
	}

	@Test
	public void creaLaNotaDeCreditoSinBlancoFinalOSinLineaDeTarifa0() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		// The rate lines as they appear in the sample, with a trailing blank after 0.00.
		String tarifa0 = "          TARIFA  0%      :     0.00 \n          TARIFA 12%      :     3.50-";
		// the rate 0 line of the return without its trailing blank, then without that line
		for (String[] dia : new String[][] { { "24", "          TARIFA  0%      :     0.00\n          TARIFA 12%      :     3.50-" },
				{ "25", "          TARIFA 12%      :     3.50-" } }) {
			// 24 and 25 March give each variant its own day and folder.
			Date fecha = new GregorianCalendar(2014, 2, Integer.parseInt(dia[0])).getTime();
			ProcesoLocalDTO proceso = cargarTLogJournal(fecha);
			String carpeta = ArchivoUtil.obtenerRutaArchivo(fecha, "125");
			escribirJournalCambiado(fecha, carpeta, tarifa0, dia[1]);
			servicio.transTransformarJournal(carpeta, proceso);
			HeaderDTO ejemplo = new HeaderDTO();
			ejemplo.setCodigoLocal(LOCAL_JOURNAL);
			ejemplo.setFechaTransaccion(fecha);
			servicio.transCargarNotasCredito(ejemplo);

			List<NotaCreditoDTO> notas = new ArrayList<NotaCreditoDTO>();
			for (HeaderDTO header : servicio.findHeader(ejemplo, null).getResults()) {
				notas.addAll(header.getNotasCredito());
			}
			assertEquals(dia[0], 1, notas.size());
			NotaCreditoDTO nota = notas.get(0);
			// Both variants must give the same totals as the unchanged sample.
			assertEquals(dia[0], "3.92 3.5 0.0 3.5 0.42", nota.getValorTransaccion() + " " + nota.getSubTotal1() + " " + nota.getTarifa0() + " "
					+ nota.getTarifa12() + " " + nota.getIva12());
		}
	}
}
