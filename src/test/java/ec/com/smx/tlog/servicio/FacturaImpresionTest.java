/*
 * Prints invoices of the journal sample day through the service's batch printing and reads what
 * each printer folder received. ejemplo builds the header query by terminal and note type.
 * imprimir empties a printer folder, prints into it and returns the files sorted by name, and each
 * test checks the count and the text of the FO documents. The last test also loads the previous
 * day with its journal and an IFG database, so an invoice issued on the sample day prints with the
 * lines of the sale it replaced.
 */
package ec.com.smx.tlog.servicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ec.com.smx.tlog.servicio.ServicioPrueba.DIA_JOURNAL;
import static ec.com.smx.tlog.servicio.ServicioPrueba.LOCAL_JOURNAL;
import static ec.com.smx.tlog.servicio.ServicioPrueba.cargarTLogJournal;
import static ec.com.smx.tlog.servicio.ServicioPrueba.dia;
import static ec.com.smx.tlog.servicio.ServicioPrueba.diaJournal;
import static ec.com.smx.tlog.servicio.ServicioPrueba.escribirJournal;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.util.ArchivoUtil;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * Invoice printing of store 125's day of the journal sample (two facturas 1234 and 1236, the sales
 * note 1235 and the return 1237 on terminal 5), to the spool folders of the print-server stand-in.
 */
public class FacturaImpresionTest {

	/**
	 * The XSL templates passed to the printing, the journal one and the invoice one, looked up by
	 * these resource paths.
	 */
	private static final String JOURNAL = "ec/com/smx/tlog/plantillas/Journal.xsl";
	private static final String FACTURA = "ec/com/smx/tlog/plantillas/Factura.xsl";

	/** The day's headers of a terminal in transaction order; with a note type, only those with such a note. */
	private static HeaderDTO ejemplo(Double terminal, String tipoNota) {
		HeaderDTO ejemplo = new HeaderDTO();
		ejemplo.setCodigoLocal(LOCAL_JOURNAL);
		ejemplo.setFechaTransaccion(DIA_JOURNAL);
		ejemplo.setTerminal(terminal);
		ejemplo.setOrderByField(OrderBy.orderAsc(new String[] { "id.id" }));
		if (tipoNota != null) {
			NotaVentaDTO nota = new NotaVentaDTO();
			nota.setTipo(tipoNota);
			ejemplo.setNotasVenta(new HashSet<NotaVentaDTO>());
			ejemplo.getNotasVenta().add(nota);
		}
		return ejemplo;
	}

	/** Prints on a printer of its own and gives the FO documents it got, in print order. */
	private static List<String> imprimir(HeaderDTO ejemplo, int desde, int hasta, String impresora) throws Exception {
		// Each printer gets its own folder under the spool root, which comes from the
		// tlog.spool.dir property or defaults to target/spool.
		File carpeta = new File(System.getProperty("tlog.spool.dir", "target/spool"), impresora);
		// Emptied first so that files left by an earlier run are not counted.
		FileUtils.deleteDirectory(carpeta);
		TLogFactory.getTLogService().transImprimirFacturasBatchAsincrono(ejemplo, JOURNAL, FACTURA, desde, hasta, impresora);
		// Read as soon as the call returns, so the test expects every document to be written by
		// then despite the asynchronous name; sorting by file name then gives print order.
		File[] archivos = carpeta.listFiles();
		Arrays.sort(archivos);
		List<String> documentos = new ArrayList<String>();
		for (File archivo : archivos) {
			documentos.add(new String(Files.readAllBytes(archivo.toPath()), StandardCharsets.UTF_8));
		}
		return documentos;
	}

	private static void assertContiene(String documento, String... textos) {
		for (String texto : textos) {
			assertTrue(texto + " in " + documento, documento.contains(texto));
		}
	}

	@Test
	public void imprimeCadaFacturaDelDia() throws Exception {
		diaJournal();
		// A range of 0 to 0 prints every matching header; with note type 02, only the day's two
		// facturas of terminal 5 match.
		List<String> documentos = imprimir(ejemplo(5d, "02"), 0, 0, "PRUEBA-FACTURAS");

		assertEquals(2, documentos.size());
		assertContiene(documentos.get(0), "<fo:root", "FACTURA No. 001-002-0000101", "JUAN PEREZ", "1712345678",
				"786104250012 LECHE ENTERA 1L", "786105500034 DETERGENTE 1KG", "5.29");
		assertContiene(documentos.get(1), "FACTURA No. 001-002-0000102", "MARIA LOPEZ", "1790012345001", "786107700045 ACEITE GIRASOL", "3.92");
	}

	@Test
	public void imprimeSoloLasCabecerasDelRango() throws Exception {
		diaJournal();
		// the 2nd and 3rd headers of the terminal: the sales note 1235, not printed, and the factura 1236
		List<String> documentos = imprimir(ejemplo(5d, null), 2, 3, "PRUEBA-RANGO");

		// Of the two headers in the range only the factura yields a document, so the sales note is
		// skipped.
		assertEquals(1, documentos.size());
		assertContiene(documentos.get(0), "FACTURA No. 001-002-0000102", "MARIA LOPEZ");
	}

	@Test
	public void imprimeLaFacturaIfgConElJournalDeLaVentaQueReemplazoDelDiaAnterior() throws Exception {
		ProcesoLocalDTO diaFactura = diaJournal();
		// 4 March 2014, the day before the sample day.
		Date anterior = new GregorianCalendar(2014, 2, 4).getTime();
		cargarTLogJournal(anterior);
		String carpeta = ArchivoUtil.obtenerRutaArchivo(anterior, LOCAL_JOURNAL.toString());
		escribirJournal(anterior, carpeta, "005");
		// Loads the previous day's TLOG, writes a journal for terminal 005 into its store folder
		// and transforms it, so the sale 1235 of 4 March has journal lines to print.
		TLogFactory.getTLogService().transTransformarJournal(carpeta, dia(LOCAL_JOURNAL, anterior));

		// the IFG invoice 001-002-0000345 of 5 March for the sales note 1235 of 4 March
		Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost:1433;databaseName=IFG125;user=sa;password=x;create=true;");
				Statement st = con.createStatement()) {
			st.execute("DROP TABLE IF EXISTS EncabezadoXFactura");
			st.execute("DROP TABLE IF EXISTS EncabezadoFijo");
			st.execute("DROP TABLE IF EXISTS Cliente");
			st.execute("CREATE TABLE EncabezadoXFactura (NumFactura INT, PuntoEmision VARCHAR(3), FechaEmision DATETIME, Cliente VARCHAR(13),"
					+ " Referencia VARCHAR(50), ValorTot DECIMAL(12,2), Descuento DECIMAL(12,2), IVA DECIMAL(12,2), RefNotaVenta VARCHAR(30),"
					+ " FechaVenta DATETIME, Term INT, Trx INT, Operador INT, Anulada VARCHAR(10))");
			st.execute("CREATE TABLE EncabezadoFijo (RucS VARCHAR(13), NumSM VARCHAR(3))");
			st.execute("CREATE TABLE Cliente (id VARCHAR(13) PRIMARY KEY, nombre VARCHAR(100))");
			st.execute("INSERT INTO EncabezadoFijo VALUES ('1790000000001', '002')");
			st.execute("INSERT INTO Cliente VALUES ('1791234567001', 'COMERCIAL ANDINA')");
			// Invoice 345 points back, through terminal 5, transaction 1235 and the sale time of 4
			// March at 10:31, to the sales note whose journal lines it prints.
			st.execute("INSERT INTO EncabezadoXFactura VALUES (345, '002', '03/05/2014', '1791234567001', NULL, 1.10, 0, 0, NULL,"
					+ " '2014-03-04 10:31:00', 5, 1235, 456, NULL)");
		}
		ConfiguracionLocalDTO local = new ConfiguracionLocalDTO();
		local.getId().setCodigoLocal(LOCAL_JOURNAL);
		// Host, database name, user and password that transCargarFacturasIFG uses to reach the
		// store's IFG database.
		local.setIpServicioCliente("localhost");
		local.setNombreBddIfg("IFG125");
		local.setUsuarioIfg("sa");
		local.setPasswordIfg("x");
		TLogFactory.getTLogService().transCargarFacturasIFG(diaFactura, DIA_JOURNAL, local, 1);

		// The IFG invoice is looked for on terminal 0 with note type 02, not on the terminal of
		// the sale.
		List<String> documentos = imprimir(ejemplo(0d, "02"), 0, 0, "PRUEBA-IFG");
		assertEquals(1, documentos.size());
		// The customer name and RUC come from the Cliente table, while the item line and the date
		// 4/03/2014 come from the previous day's journal.
		assertContiene(documentos.get(0), "FACTURA No. 001-002-0000345", "Cliente: COMERCIAL ANDINA", "RUC/CI: 1791234567001",
				"786104250012 LECHE ENTERA 1L", "4/03/2014");
	}
}
