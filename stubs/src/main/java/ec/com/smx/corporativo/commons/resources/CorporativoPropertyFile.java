/* Stand-in for the maker's corporate library (ec.com.smx.corporativo), not available from any registry. */
package ec.com.smx.corporativo.commons.resources;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

/**
 * Lists the keys and values of a property bundle as text or HTML.
 */
public final class CorporativoPropertyFile {

	private CorporativoPropertyFile() {
	}

	public static void printProperties(ResourceBundle bundle, Locale locale, String bundleName) {
		System.out.println(getStringProperties(bundle, locale, bundleName));
	}

	public static String getStringProperties(ResourceBundle bundle, Locale locale, String bundleName) {
		StringBuilder text = new StringBuilder(bundleName).append(" [").append(locale).append("]\n");
		for (String key : new TreeSet<String>(bundle.keySet())) {
			text.append(key).append('=').append(bundle.getString(key)).append('\n');
		}
		return text.toString();
	}

	public static String getHtmlProperties(ResourceBundle bundle, Locale locale, String bundleName) {
		StringBuilder html = new StringBuilder("<table><caption>").append(escape(bundleName)).append(" [")
				.append(escape(locale.toString())).append("]</caption>");
		for (String key : new TreeSet<String>(bundle.keySet())) {
			html.append("<tr><td>").append(escape(key)).append("</td><td>").append(escape(bundle.getString(key)))
					.append("</td></tr>");
		}
		return html.append("</table>").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
