/*
 * Checks the message bundle lookups: a present key returns its value, a missing key comes back
 * wrapped in exclamation marks instead of failing, and the full listing appears both as key=value
 * text and as adjacent HTML table cells.
 */
package ec.com.smx.tlog.commons.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TLogMessagesTest {

	@Test
	public void leeUnaClavePresenteYMarcaUnaAusente() {
		assertEquals("/", TLogMessages.getString("ec.com.smx.tlog.separador.directorio"));
		assertEquals("!no.existe!", TLogMessages.getString("no.existe"));
	}

	@Test
	public void listaLaConfiguracionEnTextoYHtml() {
		assertTrue(TLogMessages.getStringProperties().contains("ec.com.smx.tlog.archivos.local.prefijo=L"));
		assertTrue(TLogMessages.getHtmlProperties().contains("<td>ec.com.smx.tlog.archivos.local.prefijo</td><td>L</td>"));
	}
}
