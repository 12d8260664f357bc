/* Stand-in for the maker's corporate library (ec.com.smx.corporativo), not available from any registry. */
package ec.com.smx.corporativo.commons.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Shared formats of the corporate applications.
 */
public final class CorporativoUtil {

	private CorporativoUtil() {
	}

	/**
	 * @return a new year-month-day formatter (yyyy-MM-dd), used both to format and to parse.
	 */
	public static DateFormat getYMDDateFormat() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		return format;
	}
}
