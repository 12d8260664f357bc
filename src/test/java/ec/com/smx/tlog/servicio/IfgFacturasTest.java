/*
 * Exercises the IFG invoice loads of the TLog service against a SQL Server database that crearIfg
 * rebuilds before each load. Each test registers a store-day and loads the sample TLOG for it. It
 * then writes invoice rows into the IFG tables, runs a daily, older-format or historic load, and
 * checks the resulting sales notes, headers and IFG detail state through the service finders. Each
 * test uses its own store code (126, 127 or 128), so its notes are picked out by the header-id
 * prefix yyyyMMdd00 plus store code. After the loads, sesiones checks that no connection of the
 * load is still open.
 */
package ec.com.smx.tlog.servicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ec.com.smx.tlog.servicio.ServicioPrueba.copiar;
import static ec.com.smx.tlog.servicio.ServicioPrueba.detalle;
import static ec.com.smx.tlog.servicio.ServicioPrueba.dia;
import static ec.com.smx.tlog.servicio.ServicioPrueba.locales;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeSet;

import org.junit.Test;

/**
 * IFG invoice loads over the SQL Server stand-in, after the TLOG of the same store and day
 * (TD0305.123: sales 101 and 102 of terminal 12, operator 101, notes 01230010000045/46).
 */
public class IfgFacturasTest {

	/**
	 * GregorianCalendar months are zero-based, so 2 is March and DIA is 5 March 2023, matching the
	 * 2023-03-05 emission dates and the 20230305 header prefixes below.
	 */
	private static final Date DIA = new GregorianCalendar(2023, 2, 5).getTime();
	/**
	 * Passed unchanged as the last argument of every IFG load call.
	 */
	private static final Integer SRI = 12;

	/** An invoice row: NumFactura, PuntoEmision, FechaEmision, Cliente, ValorTot, IVA, RefNotaVenta, FechaVenta, Term, Trx, Operador, Anulada, CodigoLocal. */
	private static Object[] factura(int numero, String emision, String cliente, double total, double iva, int trx, String anulada, Integer local) {
		// Positions must follow the thirteen-column INSERT in crearIfg. Emission point 002,
		// terminal 12, operator 101 and the 08:15 sale time are fixed, and RefNotaVenta is left
		// null. The tests expect point 002 and number 345 to give document 00120020000345, and
		// 08:15 to show up as hora inicial 0815.
		return new Object[] { numero, "002", emision, cliente, total, iva, null, "2023-03-05 08:15:00", 12, trx, 101, anulada, local };
	}

	/** (Re)creates the IFG database with its three tables: one EncabezadoFijo row, a Cliente row per customer, the invoices. */
	private static void crearIfg(String base, String numSM, Object[]... facturas) throws Exception {
		// Loads the SQL Server JDBC driver class so DriverManager can resolve the sqlserver URL.
		Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		// try-with-resources closes the statement and connection, so this setup connection does
		// not stay open into the sesiones count.
		try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost:1433;databaseName=" + base + ";user=sa;password=ifg;create=true;");
				Statement st = con.createStatement()) {
			// Dropping first lets a second call on the same database start from empty tables; the
			// first test relies on this when it reloads IFG126 with a fifth invoice.
			st.execute("DROP TABLE IF EXISTS EncabezadoXFactura, EncabezadoFijo, Cliente");
			// Referencia and Descuento exist in the table but the INSERT below never fills them.
			st.execute("CREATE TABLE EncabezadoXFactura (NumFactura INT, PuntoEmision VARCHAR(3), FechaEmision DATETIME, Cliente VARCHAR(13),"
					+ " Referencia VARCHAR(50), ValorTot DECIMAL(12,2), Descuento DECIMAL(12,2), IVA DECIMAL(12,2), RefNotaVenta VARCHAR(30),"
					+ " FechaVenta DATETIME, Term INT, Trx INT, Operador INT, Anulada VARCHAR(10), CodigoLocal INT)");
			// Holds one row per database; its NumSM is what the older-format load uses as emission
			// point, so NumSM 3 in IFG127A gives documents 0012003….
			st.execute("CREATE TABLE EncabezadoFijo (RucS VARCHAR(13), NumSM VARCHAR(3))");
			st.execute("CREATE TABLE Cliente (id VARCHAR(13) PRIMARY KEY, nombre VARCHAR(100))");
			// Cliente.id is a primary key and several invoices share a customer, so the set
			// records ids already inserted to avoid a duplicate-key failure.
			TreeSet<String> clientes = new TreeSet<String>();
			try (PreparedStatement fijo = con.prepareStatement("INSERT INTO EncabezadoFijo VALUES ('1790000000001', ?)");
					PreparedStatement fila = con.prepareStatement("INSERT INTO EncabezadoXFactura (NumFactura, PuntoEmision, FechaEmision, Cliente,"
					+ " ValorTot, IVA, RefNotaVenta, FechaVenta, Term, Trx, Operador, Anulada, CodigoLocal) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
					PreparedStatement cliente = con.prepareStatement("INSERT INTO Cliente VALUES (?, ?)")) {
				fijo.setString(1, numSM);
				fijo.executeUpdate();
				for (Object[] factura : facturas) {
					// Binds by position, so each array from factura must keep the column order of
					// the INSERT.
					for (int i = 0; i < factura.length; i++) {
						fila.setObject(i + 1, factura[i]);
					}
					fila.executeUpdate();
					// Index 3 is the Cliente column. add returns false for an id already seen, so
					// each customer gets one row named "CLIENTE " + id, which the name assertions
					// compare against.
					if (clientes.add((String) factura[3])) {
						cliente.setString(1, (String) factura[3]);
						cliente.setString(2, "CLIENTE " + factura[3]);
						cliente.executeUpdate();
					}
				}
			}
		}
	}

	/** Sessions open on the IFG database, this one included: a load leaves none of its own open. */
	private static int sesiones(String base) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost:1433;databaseName=" + base + ";user=sa;password=ifg;");
				Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
			// COUNT(*) always yields exactly one row, so next() is not checked.
			rs.next();
			return rs.getInt(1);
		}
	}

	/** Registers the store-day and loads its TLOG (a copy of the sample under the store's code). */
	private static void cargarDia(Integer codigo) throws Exception {
		// The store-day is registered before the TLOG load, which receives that day's process
		// record through dia.
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(codigo), DIA);
		// copiar files the TD0305.123 sample under TD0305.<code>, so every store gets the same
		// sales 101 and 102.
		servicio.transCargarTLog(copiar("/tlog/TD0305.123", "TD0305." + codigo), dia(codigo, DIA));
	}

	/**
	 * Takes the store's first configuration and points its IFG connection at the local database
	 * named base. The historic tests pass null here because they give the database name as a
	 * separate argument.
	 */
	private static ConfiguracionLocalDTO local(Integer codigo, String base) {
		ConfiguracionLocalDTO local = locales(codigo).iterator().next();
		local.setIpServicioCliente("localhost");
		local.setNombreBddIfg(base);
		local.setUsuarioIfg("sa");
		local.setPasswordIfg("ifg");
		return local;
	}

	private static ProcesoLocalDetalleDTO detalleIfg(Integer codigo) throws Exception {
		// Takes the first IFG detail of the store on DIA; an empty result would make next() throw
		// NoSuchElementException.
		return TLogFactory.getTLogService().findProcesoLocalDetalleCol(detalle(codigo, DIA, "IFG"), null).iterator().next();
	}

	/** The notes with this number whose header id starts with the prefix (yyyyMMdd00 + store). */
	private static Collection<NotaVentaDTO> notas(String prefijo, String numeroDocumento) throws Exception {
		NotaVentaDTO ejemplo = new NotaVentaDTO();
		ejemplo.setNumeroDocumento(numeroDocumento);
		CriteriaSearch delLocal = new CriteriaSearch();
		// LIKE-start on the header id: prefix 2023030500126 selects store 126 on 5 March only,
		// while 20230305 (used for invoice 702) covers every store that day.
		delLocal.addCriteriaSearchParameter(new CriteriaSearchParameter("id.headerId", ComparatorTypeEnum.LIKE_START_COMPARATOR, new String[] { prefijo }));
		return TLogFactory.getTLogService().findNotaVenta(ejemplo, delLocal);
	}

	private static NotaVentaDTO nota(String prefijo, String numeroDocumento) throws Exception {
		Collection<NotaVentaDTO> notas = notas(prefijo, numeroDocumento);
		// Fails, with the document number as message, unless exactly one note matches, so a load
		// that creates a note twice is caught.
		assertEquals(numeroDocumento, 1, notas.size());
		return notas.iterator().next();
	}

	private static HeaderDTO cabecera(String id) throws Exception {
		HeaderDTO ejemplo = new HeaderDTO();
		ejemplo.getId().setId(id);
		// Takes the first header whose id equals the given one.
		return TLogFactory.getTLogService().findHeader(ejemplo, null).getResults().iterator().next();
	}

	/** The replaced note is annulled, points at its replacement, and the replacement back at it. */
	private static void assertReemplazo(NotaVentaDTO reemplazada, NotaVentaDTO nueva) {
		assertEquals("0", reemplazada.getEstado());
		assertEquals(nueva.getNumeroDocumento(), reemplazada.getReemplazadoPor());
		assertEquals(reemplazada.getNumeroDocumento(), nueva.getReemplazaA());
		// The replacing note keeps the full key (header id and offset) of the note it replaces.
		// The replaced note's header-id link is checked here, and its offset link in the first
		// test.
		assertEquals(reemplazada.getId().getHeaderId(), nueva.getHeaderIdReemplazaA());
		assertEquals(reemplazada.getId().getOffSetX(), nueva.getOffSetXReemplazaA());
		assertEquals(nueva.getId().getHeaderId(), reemplazada.getHeaderIdReemplazadoPor());
		assertEquals("1", nueva.getProcesado());
	}

	@Test
	public void diariaReemplazaVentasRecorreLaCadenaYHallaLaVentaRaiz() throws Exception {
		cargarDia(126);
		// Four cases: 345 for sale 101; 346 for Trx 900, which the TLOG lacks, annulled; 347 for
		// sale 102, annulled; 348 reissued for the same sale 102.
		Object[][] facturas = { factura(345, "2023-03-05", "17123456780", 16.08, 1.08, 101, null, null),
				factura(346, "2023-03-05", "171234567", 150, 12, 900, "Anulada", null),
				factura(347, "2023-03-05", "1712345678", 3.24, 0, 102, "Anulada", null),
				factura(348, "2023-03-05", "1712345678", 3.24, 0, 102, null, null) };
		crearIfg("IFG126", "2", facturas);
		TLogS servicio = TLogFactory.getTLogService();
		// The daily load reads the database set in local and records its outcome in the store's
		// IFG detail.
		servicio.transCargarFacturasIFG(dia(126, DIA), DIA, local(126, "IFG126"), SRI);

		ProcesoLocalDetalleDTO detalle = detalleIfg(126);
		assertEquals("PRO", detalle.getEstadoProceso());
		assertNull(detalle.getMensaje());
		// A successful load shows PRO with no message and both start and end times set.
		assertTrue(detalle.getFechaInicio() != null && detalle.getFechaFinal() != null);

		// Sale 01230010000045 is Trx 101, which invoice 345 (document 00120020000345) replaces.
		NotaVentaDTO venta = nota("2023030500126", "01230010000045");
		NotaVentaDTO factura = nota("2023030500126", "00120020000345");
		assertReemplazo(venta, factura);
		assertEquals(factura.getId().getOffSetX(), venta.getOffSetXReemplazadaPor());
		assertEquals("02", factura.getTipo());
		assertEquals("1", factura.getEstado());
		// The 11-digit customer id is left-padded with zeros to 13 characters: 17123456780 becomes
		// 0017123456780.
		assertEquals("0017123456780", factura.getNumeroRuc());
		assertEquals("CLIENTE 17123456780", factura.getNombreCliente());
		assertEquals(venta.getValorTransaccion(), factura.getValorTransaccion());
		HeaderDTO header = cabecera(factura.getId().getHeaderId());
		// The invoice gets a header of its own whose id is the store-day prefix, "00", then its
		// offset as an integer; an offset of 3 would give 2023030500126003.
		assertEquals("2023030500126" + "00" + factura.getId().getOffSetX().intValue(), header.getId().getId());
		// Terminal becomes 0, Trx 101 becomes the transaction number, operator 101 is kept, gross
		// equals ValorTot 16.08, and the 08:15 sale time becomes 0815.
		assertEquals("[0.0, 101.0, 101.0, 16.08, 0815]", "[" + header.getTerminal() + ", " + header.getNumeroTransaccion() + ", "
				+ header.getOperador() + ", " + header.getGrossPos() + ", " + header.getHoraInicial() + "]");
		assertEquals(DIA, header.getFechaTransaccion());
		// The invoice's IVA of 1.08 is stored as a transaction discount of type 98.
		DescuentoTransaccionDTO descuento = (DescuentoTransaccionDTO) header.getDescuentos().iterator().next();
		assertEquals("98", descuento.getTipoDescuento());
		assertEquals(1.08, descuento.getValorDescuento(), 1e-9);

		// 346 refers to Trx 900, absent from the TLOG, so it replaces nothing and stays
		// unprocessed. Its rates come from total 150 and IVA 12: 12 / 0.12 = 100 at 12%, and 150 −
		// 100 − 12 = 38 at 0%.
		NotaVentaDTO sinVenta = nota("2023030500126", "00120020000346");
		// The 9-digit id 171234567 is padded by one zero to 0171234567.
		assertEquals("0171234567", sinVenta.getNumeroRuc());
		assertEquals(100, sinVenta.getTarifa12(), 1e-9);
		assertEquals(38, sinVenta.getTarifa0(), 1e-9);
		assertEquals("0", sinVenta.getEstado());
		assertEquals("0", sinVenta.getProcesado());
		assertNull(sinVenta.getHeaderIdReemplazaA());

		// 347 replaced sale 102 and was annulled; 348, for the same sale, replaces 347.
		NotaVentaDTO anulada = nota("2023030500126", "00120020000347");
		assertReemplazo(nota("2023030500126", "01230010000046"), anulada);
		NotaVentaDTO reemision = nota("2023030500126", "00120020000348");
		assertReemplazo(anulada, reemision);
		assertEquals("1", reemision.getEstado());
		// findFacturaPadre walks 348 → 347 → sale 102 and returns the header of that root sale.
		assertEquals(nota("2023030500126", "01230010000046").getId().getHeaderId(),
				servicio.findFacturaPadre(DIA, "00120020000348", "02").getId().getId());

		// Once processed, the day is left alone.
		Object[][] mas = { facturas[0], facturas[1], facturas[2], facturas[3], factura(349, "2023-03-05", "1712345678", 5, 0, 900, null, null) };
		// Rebuilds IFG126 with the same four invoices plus 349; with the IFG detail already PRO,
		// the second load must create no note for 349.
		crearIfg("IFG126", "2", mas);
		servicio.transCargarFacturasIFG(dia(126, DIA), DIA, local(126, "IFG126"), SRI);
		assertEquals(0, notas("2023030500126", "00120020000349").size());
		assertEquals(1, sesiones("IFG126"));
	}

	@Test
	public void diariaRegistraSusErroresYLaUnificadaFiltraPorLocal() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(128), DIA);
		servicio.transCargarFacturasIFG(dia(128, DIA), DIA, local(128, "IFG128"), SRI);
		// With no TLOG loaded for the day, the daily load ends in ERR with message TLOG NO
		// PROCESADO.
		assertEquals("ERR TLOG NO PROCESADO", detalleIfg(128).getEstadoProceso() + " " + detalleIfg(128).getMensaje());

		servicio.transCargarTLog(copiar("/tlog/TD0305.123", "TD0305.128"), dia(128, DIA));
		// Once the TLOG is loaded, a database that does not exist gives ERR ERROR CONEXION PC, so
		// the TLOG check is reported before the connection check.
		servicio.transCargarFacturasIFG(dia(128, DIA), DIA, local(128, "IFG128NOEXISTE"), SRI);
		assertEquals("ERR ERROR CONEXION PC", detalleIfg(128).getEstadoProceso() + " " + detalleIfg(128).getMensaje());

		// One database shared by stores: 701 carries CodigoLocal 128 and 702 carries 999.
		crearIfg("IFGUNI", "2", factura(701, "2023-03-05", "1712345678", 16.08, 1.08, 101, null, 128),
				factura(702, "2023-03-05", "1712345678", 3.24, 0, 102, null, 999));
		// The older-format load keeps rows of store 128 only: 701 replaces sale 101, and no note
		// for 702 is found for any store, as the 20230305 prefix shows.
		servicio.transCargarFacturasIFGAnterior(dia(128, DIA), DIA, local(128, "IFGUNI"), SRI);
		assertEquals("PRO", detalleIfg(128).getEstadoProceso());
		NotaVentaDTO factura = nota("2023030500128", "00120020000701");
		assertReemplazo(nota("2023030500128", "01230010000045"), factura);
		// Unlike the daily load, this one leaves the customer name null.
		assertNull(factura.getNombreCliente());
		assertEquals(0, notas("20230305", "00120020000702").size());
		assertEquals(1, sesiones("IFGUNI"));
	}

	@Test
	public void historicasOrdenanCreanElPeriodoYRecorrenLaCadena() throws Exception {
		cargarDia(127);
		// Invoices on 5, 6 and 7 March. 502 and 506 point at Trx 900 and 800, absent from the
		// TLOG, so they only test ordering.
		crearIfg("IFG127", "2", factura(502, "2023-03-05", "1712345678", 5, 0, 900, null, null),
				factura(506, "2023-03-05", "1712345678", 5, 0, 800, null, null),
				factura(501, "2023-03-06", "1712345678", 3.24, 0, 102, "Anulada", null),
				factura(503, "2023-03-07", "1712345678", 3.24, 0, 102, "Anulada", null));
		TLogS servicio = TLogFactory.getTLogService();
		// Rows in Term/Trx order, in the period of the day's TLOG.
		servicio.transCargarFacturasIFGHistorico(local(127, null), SRI, "2023-03-05", "localhost", "IFG127", "sa", "ifg");
		// Rows are processed in Term/Trx order, so 506 (Trx 800) gets header …1271 before 502 (Trx
		// 900) gets …1272, though 502 was inserted first. Historic header ids end in the bare
		// sequence, without "00".
		assertEquals("20230305001271", nota("2023030500127", "00120020000506").getId().getHeaderId());
		assertEquals("20230305001272", nota("2023030500127", "00120020000502").getId().getHeaderId());
		assertEquals("0815", cabecera("20230305001271").getHoraInicial());

		// A day without a period: the period is created; 501 replaces sale 102, sold the day before.
		servicio.transCargarFacturasIFGHistorico(local(127, null), SRI, "2023-03-06", "localhost", "IFG127", "sa", "ifg");
		// 6 March has no TLOG, so the load creates the period itself; 501 still finds sale 102
		// under the 5 March prefix.
		NotaVentaDTO primera = nota("2023030600127", "00120020000501");
		assertReemplazo(nota("2023030500127", "01230010000046"), primera);
		HeaderDTO header = cabecera(primera.getId().getHeaderId());
		// In a created period the header starts at 0000 on that day rather than at the 08:15 sale
		// time.
		assertEquals("0000", header.getHoraInicial());
		assertEquals(new GregorianCalendar(2023, 2, 6).getTime(), header.getFechaInicial());

		// 503 meets the annulled sale and replaces the annulled 501.
		servicio.transCargarFacturasIFGHistorico(local(127, null), SRI, "2023-03-07", "localhost", "IFG127", "sa", "ifg");
		assertReemplazo(nota("2023030600127", "00120020000501"), nota("2023030700127", "00120020000503"));

		// Formato anterior: the emission point is NumSM; 504 replaces sale 101, 505 walks sale 102, 501 and 503.
		crearIfg("IFG127A", "3", factura(504, "2023-03-08", "1712345678", 16.08, 1.08, 101, null, null),
				factura(505, "2023-03-08", "1712345678", 3.24, 0, 102, null, null));
		// Loaded from IFG127A, whose NumSM 3 makes the documents 00120030000504 and …505.
		servicio.transCargarFacturasIFGHistoricoAnterior(local(127, null), SRI, "2023-03-08", "localhost", "IFG127A", "sa", "ifg");
		assertReemplazo(nota("2023030500127", "01230010000045"), nota("2023030800127", "00120030000504"));
		assertReemplazo(nota("2023030700127", "00120020000503"), nota("2023030800127", "00120030000505"));
		// Both databases report only the checking session after all historic loads.
		assertEquals(1, sesiones("IFG127"));
		assertEquals(1, sesiones("IFG127A"));
	}
}
