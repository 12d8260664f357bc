/*
 * Runs the exception-log transformation for a store-day and checks both outcomes. A readable log
 * is stored as one XML file record, with the EXC detail marked PRO. A missing file leaves the
 * detail in ERR. Each test uses its own store and date, so their records do not meet in the shared
 * data.
 */
package ec.com.smx.tlog.servicio;

import static ec.com.smx.tlog.servicio.ServicioPrueba.detalle;
import static ec.com.smx.tlog.servicio.ServicioPrueba.dia;
import static ec.com.smx.tlog.servicio.ServicioPrueba.locales;
import static org.junit.Assert.assertEquals;

import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ExceptionLogTest {

	private static ProcesoLocalDetalleDTO detalleExc(Integer local, Date fecha) throws Exception {
		// Finds the EXC detail of a store and date and takes the first match; if no record exists,
		// next throws NoSuchElementException.
		return TLogFactory.getTLogService().findProcesoLocalDetalleCol(detalle(local, fecha, "EXC"), null).iterator().next();
	}

	@Test
	public void guardaElLogDeExcepcionesComoXml() throws Exception {
		Date fecha = new GregorianCalendar(2014, 3, 1).getTime();
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(311), fecha);

		servicio.transTransformarException(ServicioPrueba.copiar("/tlog/EXCEPLOG.DAT", "EXCEPLOG.DAT"), dia(311, fecha));

		ProcesoLocalArchivoDTO ejemplo = new ProcesoLocalArchivoDTO();
		ejemplo.getId().setCodigoLocal(311);
		ejemplo.getId().setTipoProceso("EXC");
		Collection<ProcesoLocalArchivoDTO> archivos = servicio.findProcesoLocalArchivoCol(ejemplo, null);
		assertEquals(1, archivos.size());
		ProcesoLocalArchivoDTO archivo = archivos.iterator().next();
		// The XML file record is stored under terminal 0.
		assertEquals(Double.valueOf(0), archivo.getId().getTerminal());
		assertEquals("EXCEPLOG.XML", archivo.getNombreArchivo());
		// Each exception becomes an ex element holding terminal, transaction, date and time, code,
		// operator and detail, and each element is followed by a space and a newline.
		assertEquals("<log>\n<exs>\n"
				+ "<ex><te>CC</te><tr>0012</tr><fe>05/03/23 08:20</fe><co>0041</co><op>101</op><det>PRECIO MODIFICADO/ITEM 786100000001/</det></ex> \n"
				+ "<ex><te>12</te><tr>0102</tr><fe>05/03/23 08:31</fe><co>0007</co><op>101</op><det>CLAVE INVALIDA/OPERADOR 101/FECHA 050323/</det></ex> \n"
				+ "<ex><te>13</te><tr>0302</tr><fe>05/03/23 10:15</fe><co>0003</co><op>102</op><det>CAJON ABIERTO/MONTO 20.00/</det></ex> \n"
				+ "</exs>\n</log>", new String(archivo.getContenidoArchivoXml()));
		assertEquals("PRO", detalleExc(311, fecha).getEstadoProceso());
	}

	@Test
	public void unArchivoQueNoExisteDejaElProcesoEnError() throws Exception {
		Date fecha = new GregorianCalendar(2014, 3, 2).getTime();
		TLogS servicio = TLogFactory.getTLogService();
		servicio.transCargarProcesoLocal(locales(312), fecha);

		// A path that does not exist is recorded in the detail record instead of being thrown to
		// the caller.
		servicio.transTransformarException("/no/existe/EXCEPLOG.DAT", dia(312, fecha));

		ProcesoLocalDetalleDTO detalle = detalleExc(312, fecha);
		assertEquals("ERR", detalle.getEstadoProceso());
		assertEquals("ERROR TRANSMISION", detalle.getMensaje());
	}
}
