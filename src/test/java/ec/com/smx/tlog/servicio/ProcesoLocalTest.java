/*
 * Covers the store-day bookkeeping of the service. Registering a day per store creates a process
 * record and a PEN detail for each process type, and a repeated call adds nothing. The partial
 * load creates every type except TLG. Days, details and per-terminal archive rows are saved and
 * queried back by example plus an optional CriteriaSearch. The key classes reject a date text in
 * day/month/year form.
 */
package ec.com.smx.tlog.servicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static ec.com.smx.tlog.servicio.ServicioPrueba.detalle;
import static ec.com.smx.tlog.servicio.ServicioPrueba.dia;
import static ec.com.smx.tlog.servicio.ServicioPrueba.locales;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.util.ArchivoUtil;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.dto.id.PeriodoID;
import ec.com.smx.tlog.dto.id.ProcesoLocalArchivoID;
import ec.com.smx.tlog.dto.id.ProcesoLocalDetalleID;
import ec.com.smx.tlog.dto.id.ProcesoLocalID;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TreeSet;

import org.junit.Test;

public class ProcesoLocalTest {

	/**
	 * Collects the process types of a store-day, asserting each is still PEN; the TreeSet sorts
	 * them so the string comparison is stable.
	 */
	private static TreeSet<String> tiposPendientes(Integer local, Date fecha) throws Exception {
		TreeSet<String> tipos = new TreeSet<String>();
		for (ProcesoLocalDetalleDTO detalle : TLogFactory.getTLogService().findProcesoLocalDetalleCol(detalle(local, fecha, null), null)) {
			assertEquals("PEN", detalle.getEstadoProceso());
			tipos.add(detalle.getId().getTipoProceso());
		}
		return tipos;
	}

	@Test
	public void arrancaElServicioConSuSesion() throws Exception {
		assertNotNull(TLogFactory.getTLogService());
		assertNotNull(TLogFactory.getSessionFactory());
		// The service's utility works on the same SessionFactory the factory hands out.
		assertSame(TLogFactory.getSessionFactory(), TLogFactory.getTLogHUtil().getSessionFactory());
	}

	@Test
	public void cargaElDiaDeDosLocalesUnaSolaVez() throws Exception {
		Date fecha = new GregorianCalendar(2014, 0, 10).getTime();
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(301, 302), fecha);
		// The second call must not duplicate days or details.
		servicio.transCargarProcesoLocal(locales(301, 302), fecha);

		// dia(null, fecha) leaves the store out of the example, so the days of both stores match.
		assertEquals(2, servicio.findProcesoLocal(dia(null, fecha)).size());
		assertEquals("[EXC, IFG, JOR, TLG]", tiposPendientes(301, fecha).toString());
		assertEquals("[EXC, IFG, JOR, TLG]", tiposPendientes(302, fecha).toString());
		// Registering also creates the store-day folder on disk.
		assertTrue(new File(ArchivoUtil.obtenerRutaArchivo(fecha, "302")).isDirectory());
	}

	@Test
	public void cargaParcialAgregaSoloLosProcesosQueFaltan() throws Exception {
		Date fecha = new GregorianCalendar(2014, 0, 11).getTime();
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocalParcial(locales(303), fecha);
		// Repeating the partial load leaves the same three types.
		servicio.transCargarProcesoLocalParcial(locales(303), fecha);

		assertEquals("[EXC, IFG, JOR]", tiposPendientes(303, fecha).toString());
	}

	@Test
	public void guardaYBuscaDiasDetallesYArchivos() throws Exception {
		Date fecha = new GregorianCalendar(2014, 0, 12).getTime();
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(304), fecha);

		ProcesoLocalDTO proceso = servicio.findProcesoLocal(dia(304, fecha)).iterator().next();
		proceso.setNumeroAutorizacion("1112223334");
		servicio.transGuardarProcesoLocal(proceso);
		// The authorization number saved on the day is read back by store and date.
		assertEquals("1112223334", servicio.findNumeroAutorizacionPorLocal(1, 304, fecha));
		// Without a date the example matches every day of store 304; an empty CriteriaSearch adds
		// no filter.
		assertEquals(1, servicio.findProcesoLocal(dia(304, null), new CriteriaSearch()).size());

		ProcesoLocalDetalleDTO detalle = detalle(304, fecha, "EXC");
		detalle.setEstadoProceso("ERR");
		detalle.setMensaje("ERROR TRANSMISION");
		servicio.transGuardarProcesoLocalDetalle(detalle);
		CriteriaSearch enError = new CriteriaSearch();
		enError.addCriteriaSearchParameter(new CriteriaSearchParameter("estadoProceso", ComparatorTypeEnum.IN_COMPARATOR, new String[] { "ERR" }));
		assertEquals(1, servicio.findProcesoLocalDetalleCol(detalle(304, fecha, null), enError).size());
		// The text report lists the matching details, showing state ERR as ERROR.
		assertEquals("<errores><fecha>2014-01-12</fecha><registro><local>304</local><tipo>EXC</tipo><mensaje>ERROR TRANSMISION</mensaje>"
				+ "<estado>ERROR</estado></registro></errores>", servicio.findProcesoLocalDetalle(detalle(304, fecha, "EXC"), null));
		// A store with no details gives an empty string.
		assertEquals("", servicio.findProcesoLocalDetalle(detalle(399, fecha, null), null));

		for (Double terminal : new Double[] { 1d, 2d }) {
			ProcesoLocalArchivoDTO archivo = new ProcesoLocalArchivoDTO();
			archivo.getId().setCodigoCompania(1);
			archivo.getId().setCodigoLocal(304);
			archivo.getId().setFechaProceso(fecha);
			archivo.getId().setTipoProceso("JOR");
			archivo.getId().setTerminal(terminal);
			// Terminal 1 gets a file name and terminal 2 none.
			archivo.setNombreArchivo(terminal == 1d ? "EJ112.001.xml" : null);
			servicio.transGuardarProcesoLocalArchivo(archivo);
		}
		ProcesoLocalArchivoDTO ejemplo = new ProcesoLocalArchivoDTO();
		ejemplo.getId().setCodigoLocal(304);
		CriteriaSearch sinNombre = new CriteriaSearch();
		// IS_NULL on nombreArchivo leaves terminal 2 only.
		sinNombre.addCriteriaSearchParameter(new CriteriaSearchParameter("nombreArchivo", ComparatorTypeEnum.IS_NULL));
		Collection<ProcesoLocalArchivoDTO> archivos = servicio.findProcesoLocalArchivoCol(ejemplo, sinNombre);
		assertEquals(1, archivos.size());
		assertEquals(Double.valueOf(2), archivos.iterator().next().getId().getTerminal());
	}

	@Test
	public void unaFechaDeClaveMalEscritaSeRechaza() {
		// Left null, the date would drop out of the search example and every day would match.
		assertThrows(IllegalArgumentException.class, () -> new ProcesoLocalID().setFechaProcesoS("05/03/2014"));
		assertThrows(IllegalArgumentException.class, () -> new ProcesoLocalDetalleID().setFechaProcesoS("05/03/2014"));
		assertThrows(IllegalArgumentException.class, () -> new ProcesoLocalArchivoID().setFechaProcesoS("05/03/2014"));
		// PeriodoID follows the same rule on its initial date.
		assertThrows(IllegalArgumentException.class, () -> new PeriodoID().setFechaInicialS("05/03/2014"));
	}
}
