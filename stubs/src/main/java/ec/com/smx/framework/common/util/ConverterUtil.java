/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date conversions; a text that does not parse gives null.
 */
public final class ConverterUtil {

	/** Pattern of parseStringToDate(String). */
	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

	private ConverterUtil() {
	}

	public static Date getCurrentDate() {
		return new Date();
	}

	public static Date parseStringToDate(String value) {
		return parseStringToDate(value, DEFAULT_DATE_PATTERN);
	}

	public static Date parseStringToDate(String value, String pattern) {
		if (value == null) {
			return null;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			return format.parse(value.trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
