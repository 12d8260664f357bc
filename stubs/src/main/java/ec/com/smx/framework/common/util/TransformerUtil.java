/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.transform.JDOMResult;
import org.jdom.transform.JDOMSource;

/**
 * XML helpers over JDOM 1: templates, parsing, XSLT and serialisation.
 */
public final class TransformerUtil {

	private TransformerUtil() {
	}

	/**
	 * @return the text of a template, found on the classpath or else as a file path.
	 */
	public static String obtenerPlantillaHTML(String nombre) {
		String recurso = nombre.startsWith("/") ? nombre.substring(1) : nombre;
		try (InputStream in = TransformerUtil.class.getClassLoader().getResourceAsStream(recurso)) {
			if (in != null) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			return new String(Files.readAllBytes(new File(nombre).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException("template not found: " + nombre, e);
		}
	}

	public static Document stringToXML(String xml) {
		try {
			return new SAXBuilder().build(new StringReader(xml));
		} catch (JDOMException | IOException e) {
			throw new IllegalArgumentException("not well-formed XML: " + e.getMessage(), e);
		}
	}

	/**
	 * Applies the stylesheet to the document; each parameter becomes an XSLT parameter.
	 */
	public static Document transformar(Document xml, Document xsl, Map<String, ?> params) throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer(new JDOMSource(xsl));
		if (params != null) {
			for (Map.Entry<String, ?> param : params.entrySet()) {
				if (param.getValue() != null) {
					transformer.setParameter(param.getKey(), param.getValue());
				}
			}
		}
		JDOMResult result = new JDOMResult();
		transformer.transform(new JDOMSource(xml), result);
		return result.getDocument();
	}

	/**
	 * @return the document as text: the XML declaration on its own line, then the content as it
	 *         is (not indented); null for no document.
	 */
	public static String xmlToString(Document doc) {
		if (doc == null) {
			return null;
		}
		Format format = Format.getRawFormat();
		format.setLineSeparator("\n");
		format.setEncoding("UTF-8");
		return new XMLOutputter(format).outputString(doc);
	}
}
