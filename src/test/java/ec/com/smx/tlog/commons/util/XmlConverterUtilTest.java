/*
 * Builds XML reports through XmlConverterUtil and reads them back with JDOM. reporteFacturas first
 * registers both store-days and then gives each one its own authorization number in the stored
 * process record. Only after that does it convert one header per store, so the report has to pick
 * each header's authorization by its store and date. The second test checks that ampersands and
 * angle brackets in user, customer and message texts come back unchanged.
 */
package ec.com.smx.tlog.commons.util;

import static org.junit.Assert.assertEquals;

import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.servicio.TLogS;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * The invoice report of stores 461 and 462 on 20 May 2014, each store-day with its own
 * authorization, and the report of process errors.
 */
public class XmlConverterUtilTest {

	/**
	 * Calendar months count from 0, so 4 is May.
	 */
	private static final Date FECHA = new GregorianCalendar(2014, 4, 20).getTime();

	private static Element leer(String xml) throws Exception {
		// SAXBuilder throws on malformed XML, so an unescaped & or < in a report fails the test
		// here.
		return new SAXBuilder().build(new StringReader(xml)).getRootElement();
	}

	/** The invoice report of one header of each store, after registering both store-days. */
	private static Element reporteFacturas(String usuario, String cliente) throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		List<ConfiguracionLocalDTO> locales = new ArrayList<ConfiguracionLocalDTO>();
		List<HeaderDTO> headers = new ArrayList<HeaderDTO>();
		for (Integer local : new Integer[] { 461, 462 }) {
			ConfiguracionLocalDTO configuracion = new ConfiguracionLocalDTO();
			configuracion.getId().setCodigoLocal(local);
			locales.add(configuracion);

			NotaVentaDTO nota = new NotaVentaDTO();
			nota.setNombreCliente(cliente);
			HeaderDTO header = new HeaderDTO();
			header.setCodigoLocal(local);
			header.setFechaTransaccion(FECHA);
			header.setHoraTransaccion("0815");
			header.setNotasVenta(new HashSet<NotaVentaDTO>(Collections.singleton(nota)));
			headers.add(header);
		}
		// Registers both store-days first, because findProcesoLocal below expects those records to
		// exist.
		servicio.transCargarProcesoLocal(locales, FECHA);
		for (ConfiguracionLocalDTO configuracion : locales) {
			ProcesoLocalDTO ejemplo = new ProcesoLocalDTO();
			ejemplo.getId().setCodigoCompania(1);
			ejemplo.getId().setCodigoLocal(configuracion.getId().getCodigoLocal());
			ejemplo.getId().setFechaProceso(FECHA);
			ProcesoLocalDTO proceso = servicio.findProcesoLocal(ejemplo).iterator().next();
			// The store code followed by 0000001, so store 461 gives 4610000001 and the two stores
			// can be told apart in the report.
			proceso.setNumeroAutorizacion(configuracion.getId().getCodigoLocal() + "0000001");
			// Saved so that the converter, which reads the stored record, sees the number.
			servicio.transGuardarProcesoLocal(proceso);
		}
		UserDto userDto = new UserDto();
		userDto.setUserCompleteName(usuario);
		return leer(XmlConverterUtil.convertCollectionHeadertoXml(headers, TLogConstantes.documentoFactura, userDto));
	}

	@Test
	public void reportaCadaLocalConSuAutorizacion() throws Exception {
		List<?> registros = reporteFacturas("ANA LOPEZ", "JUAN PEREZ").getChildren("registro");
		// Records come in the order of the headers list, with store 461 first.
		assertEquals("4610000001", ((Element) registros.get(0)).getChildText("aut"));
		assertEquals("4620000001", ((Element) registros.get(1)).getChildText("aut"));
	}

	@Test
	public void escapaLosTextosQueInserta() throws Exception {
		Element reporte = reporteFacturas("LOPEZ & CIA", "<PEREZ> & HIJOS");
		assertEquals("LOPEZ & CIA", reporte.getChildText("usuario"));
		assertEquals("<PEREZ> & HIJOS", reporte.getChild("registro").getChildText("cliente"));

		ProcesoLocalDetalleDTO detalle = new ProcesoLocalDetalleDTO();
		detalle.getId().setFechaProceso(FECHA);
		detalle.getId().setCodigoLocal(461);
		// A TLG process detail in ERR state, carrying a message with an ampersand and angle
		// brackets.
		detalle.getId().setTipoProceso("TLG");
		detalle.setEstadoProceso("ERR");
		detalle.setMensaje("REVISE EL LOG L461 & <20140520>");
		assertEquals("REVISE EL LOG L461 & <20140520>",
				leer(XmlConverterUtil.convertCollectionDetalleProcesotoXml(Collections.singleton(detalle))).getChild("registro").getChildText("mensaje"));
	}
}
