/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util.pdf;

import java.io.IOException;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.jdom.Document;
import org.jdom.JDOMException;

/**
 * Turns HTML into XHTML and XHTML into XSL-FO with a stylesheet.
 */
public class HtmltoPDF {

	public HtmltoPDF(String xslPath) throws JDOMException, IOException {
		throw new UnsupportedOperationException("XSL-FO: finished by the invoice printing job");
	}

	public Document html2Xhtml(String html, Object opciones) throws JDOMException, IOException {
		throw new UnsupportedOperationException("XSL-FO: finished by the invoice printing job");
	}

	public Document transformar(Document xhtml, Map<String, String> params) throws TransformerException {
		throw new UnsupportedOperationException("XSL-FO: finished by the invoice printing job");
	}
}
