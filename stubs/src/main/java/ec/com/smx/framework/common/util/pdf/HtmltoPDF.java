/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util.pdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.input.SAXBuilder;
import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;

import ec.com.smx.framework.common.util.TransformerUtil;

/**
 * Turns HTML into XHTML (jsoup) and XHTML into XSL-FO with a stylesheet.
 */
public class HtmltoPDF {

	private final Document xsl;

	/**
	 * @param xslPath the XHTML to XSL-FO stylesheet, a classpath location or else a file path
	 */
	public HtmltoPDF(String xslPath) throws JDOMException, IOException {
		String recurso = xslPath.startsWith("/") ? xslPath.substring(1) : xslPath;
		InputStream in = HtmltoPDF.class.getClassLoader().getResourceAsStream(recurso);
		if (in == null) {
			File archivo = new File(xslPath);
			if (!archivo.isFile()) {
				throw new FileNotFoundException("stylesheet not found: " + xslPath);
			}
			xsl = new SAXBuilder().build(archivo);
		} else {
			try (InputStream stream = in) {
				xsl = new SAXBuilder().build(stream);
			}
		}
	}

	/**
	 * @return the HTML as an XHTML document (elements in the XHTML namespace)
	 */
	public Document html2Xhtml(String html, Object opciones) throws JDOMException, IOException {
		return new DOMBuilder().build(W3CDom.convert(Jsoup.parse(html)));
	}

	/**
	 * @return the XSL-FO document the stylesheet makes of the XHTML, each parameter an XSLT parameter
	 */
	public Document transformar(Document xhtml, Map<String, String> params) throws TransformerException {
		return TransformerUtil.transformar(xhtml, xsl, params);
	}
}
