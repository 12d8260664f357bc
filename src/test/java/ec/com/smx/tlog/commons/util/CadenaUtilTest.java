/*
 * Checks CadenaUtil's conversions between invoice and document numbers and the journal filter text
 * it builds.
 */
package ec.com.smx.tlog.commons.util;

import static org.junit.Assert.assertEquals;

import ec.com.smx.tlog.commons.exception.TLogException;

import java.util.GregorianCalendar;

import org.junit.Test;

public class CadenaUtilTest {

	private final CadenaUtil cadenaUtil = CadenaUtil.getInstancia();

	@Test
	public void convierteNumeroDeFacturaYDocumentoEnAmbosSentidos() throws TLogException {
		// The parts 001, 002 and 000001234 become 0001, 002 and the last seven digits 0001234,
		// giving 14 characters; the reverse call restores the dashed form.
		assertEquals("00010020001234", cadenaUtil.numeroFacturaToNumeroDocumento("001-002-000001234"));
		assertEquals("001-002-000001234", cadenaUtil.numeroDocumentoTonumeroFactura("00010020001234"));
	}

	@Test(expected = TLogException.class)
	public void numeroDeFacturaConMenosDeTresPartesFalla() throws TLogException {
		cadenaUtil.numeroFacturaToNumeroDocumento("001-002");
	}

	@Test
	public void formatoCadenaArmaElFiltroDelJournal() {
		java.util.Date fecha = new GregorianCalendar(2014, 2, 5).getTime();
		// The date is written as d/MM/yy and 1025 as 10:25, then 123, 5, 34 and 456 are
		// zero-padded to 4, 2, 4 and 4 digits; mode 2 drops the last number.
		assertEquals("5/03/14 10:25 0123 05 0034 0456", cadenaUtil.formatoCadena(fecha, "1025", 123, 5d, 34d, 456d, 1));
		assertEquals("5/03/14 10:25 0123 05 0034", cadenaUtil.formatoCadena(fecha, "1025", 123, 5d, 34d, 456d, 2));
	}
}
