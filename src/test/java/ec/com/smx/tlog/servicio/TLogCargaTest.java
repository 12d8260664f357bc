/*
 * Most tests read what one load stored: cargarTLog registers store 123's day and loads the sample
 * TLOG once, and the tests then check that load's header ids, row counts per record type, notes,
 * archive and log, paged and ranged searches, RUC searches, totals, terminals and XML reports. The
 * helpers build example HeaderDTOs for store 123 and FECHA, optionally carrying one sales or
 * credit note, and strip the day prefix from header ids so assertions compare only time and line
 * number. The reporting test saves an authorization number on the shared store-day. The tests that
 * load stores 129 and 124 leave store 123's rows alone.
 */
package ec.com.smx.tlog.servicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static ec.com.smx.tlog.servicio.ServicioPrueba.detalle;
import static ec.com.smx.tlog.servicio.ServicioPrueba.dia;
import static ec.com.smx.tlog.servicio.ServicioPrueba.locales;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.framework.common.util.dto.RangeValue;
import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.PeriodoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

import org.hibernate.Session;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sample TLOG of store 123 (2023-03-05), loaded once; the searches read what it loaded.
 */
public class TLogCargaTest {

	/**
	 * GregorianCalendar months start at zero, so month 2 is March and this is 2023-03-05.
	 */
	private static final Date FECHA = new GregorianCalendar(2023, 2, 5).getTime();
	/** Header ids: yyyyMMdd, type 00, store, HHmm, line number. */
	private static final String DIA = "2023030500123";
	/**
	 * Folder of the copied TLOG, set by cargarTLog; the compression test looks there for the zip
	 * and the log.
	 */
	private static File carpeta;

	/**
	 * The store-day must be registered before transCargarTLog runs. The TLOG is copied into a new
	 * folder under its own name, so the load consumes the copy while the resource stays intact for
	 * the size comparison in the compression test.
	 */
	@BeforeClass
	public static void cargarTLog() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(123), FECHA);
		String ruta = ServicioPrueba.copiar("/tlog/TD0305.123", "TD0305.123");
		carpeta = new File(ruta).getParentFile();
		servicio.transCargarTLog(ruta, dia(123, FECHA));
	}

	/**
	 * Ascending order on id.id makes the id lists come back in file order, so they can be compared
	 * as strings.
	 */
	private static HeaderDTO header() {
		HeaderDTO header = new HeaderDTO();
		header.setCodigoLocal(123);
		header.setFechaTransaccion(FECHA);
		header.setOrderByField(OrderBy.orderAsc(new String[] { "id.id" }));
		return header;
	}

	/**
	 * Tests pass null for the field they don't filter on, either the type or the RUC.
	 */
	private static HeaderDTO conNotaVenta(String tipo, String ruc) {
		NotaVentaDTO nota = new NotaVentaDTO();
		nota.setTipo(tipo);
		nota.setNumeroRuc(ruc);
		HeaderDTO header = header();
		header.setNotasVenta(Collections.singleton(nota));
		return header;
	}

	private static HeaderDTO conNotaCredito(String tipo, String ruc) {
		NotaCreditoDTO nota = new NotaCreditoDTO();
		nota.setTipo(tipo);
		nota.setNumeroRuc(ruc);
		HeaderDTO header = header();
		header.setNotasCredito(Collections.singleton(nota));
		return header;
	}

	private static List<String> ids(Iterable<HeaderDTO> headers) {
		List<String> ids = new ArrayList<String>();
		for (HeaderDTO header : headers) {
			ids.add(header.getId().getId().substring(DIA.length()));
		}
		return ids;
	}

	/**
	 * Each element must be a Double, formatted with two decimals in Locale.ROOT so the separator
	 * is a dot; substring(1) drops the leading space, and an empty array makes it throw.
	 */
	private static String sumas(Object[] sumas) {
		StringBuilder texto = new StringBuilder();
		for (Object suma : sumas) {
			texto.append(String.format(Locale.ROOT, " %.2f", (Double) suma));
		}
		return texto.substring(1);
	}

	private static CriteriaSearch criterio(String campo, ComparatorTypeEnum comparador, Object... valores) {
		CriteriaSearch criterio = new CriteriaSearch();
		criterio.addCriteriaSearchParameter(new CriteriaSearchParameter(campo, comparador, valores));
		return criterio;
	}

	@Test
	public void cargaCadaTipoDeRegistroBajoLosHeadersDelArchivo() throws Exception {
		// Line 5 is continued on line 6, line 8 is unreadable, line 9 closes the store.
		assertEquals("[08151, 08302, 09003, 09304, 10006, 10157]", ids(TLogFactory.getTLogService().findHeader(header(), null).getResults()).toString());
		// Counts are gathered into one string and checked in one assertion, so a mismatch shows
		// every count; the HQL entity name is the record type plus "DTO".
		StringBuilder filas = new StringBuilder();
		Session session = TLogFactory.getSessionFactory().openSession();
		try {
			// The session only reads what the load stored.
			session.setDefaultReadOnly(true);
			for (String entidad : new String[] { "ItemEntry", "Discount", "Tender", "Tax", "ManagerOverride", "DataEntry", "PriceChange",
					"TillChange", "ItemRecordChange", "TradingStamps", "ValidacionAfiliado", "CompraTarjeta", "ActualizacionCupos", "Renovacion",
					"TarjetaCredito", "OperadorCelular", "Donacion", "DescuentoItem", "DescuentoTransaccion", "DatosAdicionales", "NotaVenta",
					"NotaCredito" }) {
				filas.append(' ').append(entidad).append('=').append(session.createQuery("select count(*) from " + entidad + "DTO r where r.id.headerId like :dia")
						.setParameter("dia", DIA + "%").uniqueResult());
			}
			assertEquals(" ItemEntry=7 Discount=1 Tender=5 Tax=4 ManagerOverride=1 DataEntry=1 PriceChange=1 TillChange=1 ItemRecordChange=1"
					+ " TradingStamps=1 ValidacionAfiliado=1 CompraTarjeta=1 ActualizacionCupos=1 Renovacion=1 TarjetaCredito=1 OperadorCelular=1"
					+ " Donacion=1 DescuentoItem=1 DescuentoTransaccion=1 DatosAdicionales=1 NotaVenta=3 NotaCredito=1", filas.toString());
			// Item entries under header 08151 sit at offsets 1 and 2.
			assertEquals("[1.0, 2.0]", session.createQuery("select r.id.offSetX from ItemEntryDTO r where r.id.headerId = :id order by 1")
					.setParameter("id", DIA + "08151").list().toString());
			assertEquals("[2200]", session.createQuery("select r.horaCierre from StoreClosingDTO r where r.id.codigoLocal = 123 and r.id.fechaInicial = :fecha")
					.setParameter("fecha", FECHA).list().toString());
			// The period runs from the first header's time (0815, header 08151) to the last one's
			// (1015, header 10157).
			PeriodoDTO periodo = (PeriodoDTO) session.createQuery("from PeriodoDTO p where p.id.codigoLocal = 123 and p.id.fechaInicial = :fecha")
					.setParameter("fecha", FECHA).uniqueResult();
			assertEquals("2023-03-05 0815 2023-03-05 1015", periodo.getId().getFechaInicial() + " " + periodo.getId().getHoraInicial() + " "
					+ periodo.getFechaFinal() + " " + periodo.getHoraFinal());
		} finally {
			session.close();
		}
	}

	@Test
	public void guardaLasNotasConSusMontosYElReciboDeCaja() throws Exception {
		NotaVentaDTO ejemplo = new NotaVentaDTO();
		ejemplo.setOrderByField(OrderBy.orderAsc(new String[] { "id.headerId" }));
		List<String> notas = new ArrayList<String>();
		// LIKE_START on DIA restricts the notes to this store and day.
		for (NotaVentaDTO nota : TLogFactory.getTLogService().findNotaVenta(ejemplo, criterio("id.headerId", ComparatorTypeEnum.LIKE_START_COMPARATOR, DIA))) {
			// Shape: header suffix@offset type document RUC value=tarifa0+tarifa12+iva12; for the
			// first note 5.00 + 9.00 + 1.08 = 15.08.
			notas.add(String.format(Locale.ROOT, "%s@%.0f %s %s %s %.2f=%.2f+%.2f+%.2f", nota.getId().getHeaderId().substring(DIA.length()),
					nota.getId().getOffSetX(), nota.getTipo(), nota.getNumeroDocumento(), nota.getNumeroRuc(), nota.getValorTransaccion(),
					nota.getTarifa0(), nota.getTarifa12(), nota.getIva12()));
		}
		// Totals from the 0013 record; amounts from the header and the IVA of record 0011; the recibo de caja of an item 4x.
		assertEquals("[08151@7 02 01230010000045 1712345678 15.08=5.00+9.00+1.08, 08302@6 02 01230010000046 1712345678001 3.24=1.00+2.00+0.24,"
				+ " 09003@0 03 S/N 0 25.50=25.50+0.00+0.00]", notas.toString());

		// Type 04 selects the single credit note, under header 09304.
		HeaderDTO devolucion = TLogFactory.getTLogService().findHeader(conNotaCredito("04", null), null).getResults().iterator().next();
		NotaCreditoDTO nota = (NotaCreditoDTO) devolucion.getNotasCredito().iterator().next();
		assertEquals(DIA + "09304", devolucion.getId().getId());
		// The credit note refers back to document 01230010000045, the 08151 invoice, and its
		// amounts are negative: 0.0 + -10.0 + -1.2 = -11.2.
		assertEquals("0000000012 1712345678 01230010000045 2 -11.2=0.0+-10.0+-1.2", nota.getNumeroNota() + " " + nota.getNumeroRuc() + " "
				+ nota.getNumeroTransaccionReferencia() + " " + nota.getTipoTransaccionReferencia() + " " + nota.getValorTransaccion() + "="
				+ nota.getTarifa0() + "+" + nota.getTarifa12() + "+" + nota.getIva12());
	}

	@Test
	public void comprimeElArchivoYDejaLaLineaErradaEnElLog() throws Exception {
		// The load removes the loaded file from its folder.
		assertFalse(new File(carpeta, "TD0305.123").exists());
		// The archive name is TL, the MMdd of the day and the store; its entry has the resource's
		// size, so the whole file was stored.
		try (ZipFile zip = new ZipFile(new File(carpeta, "TL0305123.zip"))) {
			assertEquals(Files.size(new File(getClass().getResource("/tlog/TD0305.123").toURI()).toPath()), zip.getEntry("TD0305.123").getSize());
		}
		String log = new String(Files.readAllBytes(new File(carpeta, "TD0305.LOG").toPath()));
		assertTrue(log, log.startsWith("Procesing line 8\nErrors: java.text.ParseException: line 8,"));

		// The TLG detail ends in PRO with a message pointing at the log's path.
		ProcesoLocalDetalleDTO tlg = TLogFactory.getTLogService().findProcesoLocalDetalleCol(detalle(123, FECHA, "TLG"), null).iterator().next();
		assertEquals("PRO REVISE EL LOG " + new File(carpeta, "TD0305.LOG").getAbsolutePath(), tlg.getEstadoProceso() + " " + tlg.getMensaje());
	}

	@Test
	public void buscaHeadersPaginadosConCriterioYRangoDeFechas() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		HeaderDTO pagina = header();
		pagina.setIsPaginable(true);
		// First result 2 with two per page gives the third and fourth of six headers; the count is
		// the total, 6, not the page size.
		pagina.setFirstResult(2);
		pagina.setMaxResults(2);
		SearchResultDTO<HeaderDTO> resultado = servicio.findHeader(pagina, null);
		assertEquals("[09003, 09304] de 6", ids(resultado.getResults()) + " de " + resultado.getCountResults());

		pagina.setFirstResult(0);
		// Terminals are compared as Doubles, so 12d; terminal 12 owns three of the day's headers.
		resultado = servicio.findHeader(pagina, criterio("terminal", ComparatorTypeEnum.IN_COMPARATOR, 12d));
		assertEquals("[08151, 08302] de 3", ids(resultado.getResults()) + " de " + resultado.getCountResults());

		HeaderDTO rango = new HeaderDTO();
		rango.setCodigoLocal(123);
		// 4 to 5 March covers the day and finds all 6; from 6 March with no end finds none.
		rango.setNpRangoFechaTransaccion(new RangeValue<Date>(new GregorianCalendar(2023, 2, 4).getTime(), FECHA));
		assertEquals(6, servicio.findHeader(rango, null).getResults().size());
		rango.setNpRangoFechaTransaccion(new RangeValue<Date>(new GregorianCalendar(2023, 2, 6).getTime(), null));
		assertEquals(0, servicio.findHeader(rango, null).getResults().size());
	}

	@Test
	public void buscaPorRucDeDiezOTreceDigitos() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		// One invoice carries the 10-digit RUC and the other the 13-digit one; each form finds
		// both.
		for (String ruc : new String[] { "1712345678", "1712345678001" }) {
			HeaderDTO cliente = conNotaVenta(null, ruc);
			cliente.setIsPaginable(true);
			cliente.setMaxResults(10);
			SearchResultDTO<HeaderDTO> resultado = servicio.findHeaderCliente(cliente);
			assertEquals(ruc, "[08151, 08302] de 2", ids(resultado.getResults()) + " de " + resultado.getCountResults());
			// The search leaves the RUC of the example as it was given.
			assertEquals(ruc, ((NotaVentaDTO) cliente.getNotasVenta().iterator().next()).getNumeroRuc());
		}
		// The credit note stores 1712345678, yet the 13-digit form finds it.
		assertEquals("[09304]", ids(servicio.findHeaderCliente(conNotaCredito(null, "1712345678001")).getResults()).toString());
	}

	@Test
	public void sumaLosTotalesDeNotasDeVentaYDeCredito() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		// valor, tarifa 0, tarifa 12, IVA 12, gross positive, gross negative
		assertEquals("18.32 6.00 11.00 1.32 19.32 1.00", sumas(servicio.findTotalesDocumentos(conNotaVenta("02", null))));
		// Filtered by RUC, findTotalesDocumentos keeps only the 15.08 invoice, while
		// findTotalesDocumentosCliente below also counts the 3.24 one with the 13-digit RUC.
		assertEquals("15.08 5.00 9.00 1.08 16.08 1.00", sumas(servicio.findTotalesDocumentos(conNotaVenta("02", "1712345678"))));
		assertEquals("18.32 6.00 11.00 1.32 19.32 1.00", sumas(servicio.findTotalesDocumentosCliente(conNotaVenta("02", "1712345678"))));
		// A credit note adds to the negative gross: 11.20 with positive 0.00.
		assertEquals("-11.20 0.00 -10.00 -1.20 0.00 11.20", sumas(servicio.findTotalesDocumentos(conNotaCredito("04", null))));
		assertEquals("-11.20 0.00 -10.00 -1.20 0.00 11.20", sumas(servicio.findTotalesDocumentosCliente(conNotaCredito(null, "1712345678001"))));
	}

	@Test
	public void listaLosTerminalesDelDia() throws Exception {
		// The returned collection's order isn't relied on, so it is sorted first.
		List<Double> terminales = new ArrayList<Double>(TLogFactory.getTLogService().findHeaderTerminal(header()));
		Collections.sort(terminales);
		assertEquals("[12.0, 13.0, 14.0]", terminales.toString());
	}

	@Test
	public void reportaFacturasYNotasDeCreditoEnXml() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		// The reports print the store-day's authorization number in <aut>, so it is saved before
		// they are built.
		ProcesoLocalDTO proceso = servicio.findProcesoLocal(dia(123, FECHA)).iterator().next();
		proceso.setNumeroAutorizacion("1110001112");
		servicio.transGuardarProcesoLocal(proceso);
		UserDto usuario = new UserDto();
		usuario.setUserCompleteName("ANA LOPEZ");

		// Only the first <fecha> element is removed, so the assertion doesn't depend on its value;
		// each record's own <fecha> stays.
		String facturas = servicio.findHeaderHtml(conNotaVenta("02", null), usuario, "02").replaceFirst("<fecha>[^<]*</fecha>", "");
		assertTrue(facturas, facturas.startsWith("<reporteventas><usuario>ANA LOPEZ</usuario><tipoDoc> FACTURAS</tipoDoc><registro><user>101.0</user>"
				+ "<cliente>null</cliente><items>2</items><fecha>2023-03-05</fecha><hora>08:15</hora><aut>1110001112</aut><numdoc>01230010000045</numdoc>"
				+ "<ruc>1712345678</ruc><razon>por definir origen</razon><tar0>5.0</tar0><tar12>9.0</tar12><desc>0</desc><iva0>0</iva0><iva12>1.08</iva12>"
				+ "<total>15.08</total><nombreLocal>123</nombreLocal></registro><registro>"));
		// Splitting on "<registro>" yields three pieces: the text before the first record plus two
		// records.
		assertEquals(facturas, 3, facturas.split("<registro>").length);

		assertEquals("<reporteventas><usuario>ANA LOPEZ</usuario><tipoDoc> NOTAS DE CREDITO</tipoDoc><registro><user>101.0</user><fecha>2023-03-05</fecha>"
				+ "<hora>09:30</hora><aut>1110001112</aut><numdoc>0103</numdoc><ruc>1712345678</ruc><razon>por definir origen</razon><tar0>0.0</tar0>"
				+ "<tar12>10.0</tar12><desc>0</desc><iva0>0</iva0><iva12>1.2</iva12><total>11.2</total><tipo></tipo><comprobante>01230010000045</comprobante>"
				+ "<nombreLocal>123</nombreLocal></registro></reporteventas>",
				servicio.findHeaderHtml(conNotaCredito("04", null), usuario, "04").replaceFirst("<fecha>[^<]*</fecha>", ""));
	}

	/**
	 * The timeout makes the test fail rather than wait without end if loading a cut file never
	 * returns.
	 */
	@Test(timeout = 30000)
	public void unArchivoQueTerminaDentroDeUnaTransaccionLaDejaEnElLog() throws Exception {
		// The sample's first five lines: line 5 is cut and the file ends there.
		File archivo = new File(ServicioPrueba.copiar("/tlog/TD0305.123", "TD0305.129"));
		Files.write(archivo.toPath(), Files.readAllLines(archivo.toPath(), StandardCharsets.ISO_8859_1).subList(0, 5), StandardCharsets.ISO_8859_1);
		TLogS servicio = TLogFactory.getTLogService();
		// Store 129 keeps this load apart from store 123's rows.
		servicio.transCargarProcesoLocal(locales(129), FECHA);
		servicio.transCargarTLog(archivo.getAbsolutePath(), dia(129, FECHA));

		HeaderDTO header = header();
		header.setCodigoLocal(129);
		// The four headers before the cut line are still stored.
		assertEquals("[08151, 08302, 09003, 09304]", ids(servicio.findHeader(header, null).getResults()).toString());
		String log = new String(Files.readAllBytes(new File(archivo.getParentFile(), "TD0305.LOG").toPath()));
		assertTrue(log, log.startsWith("Procesing line 5\nErrors: "));
	}

	@Test
	public void unTLogQueNoEstaDejaElDetalleIniciado() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(124), FECHA);
		try {
			// A new empty folder guarantees the file doesn't exist, so the load fails with
			// TLogException.
			servicio.transCargarTLog(new File(Files.createTempDirectory("tlog").toFile(), "TD0305.124").getAbsolutePath(), dia(124, FECHA));
			fail("se esperaba TLogException");
		} catch (TLogException e) {
			// After the failure the TLG detail is still in its initial state, INI.
			assertEquals("INI", servicio.findProcesoLocalDetalleCol(detalle(124, FECHA, "TLG"), null).iterator().next().getEstadoProceso());
		}
	}
}
