/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.transformation;

import ec.com.smx.archivos4690.result.SmartResoult;
import ec.com.smx.archivos4690.wrapper.SmartWrapper;

/**
 * Splits a line into records following a layout.
 */
public final class SmartTransformation {

	private SmartTransformation() {
	}

	public static SmartResoult transform(SmartWrapper wrapper, char[] transaction, int line) {
		throw new UnsupportedOperationException("TLOG transformation: finished by the TLOG load job");
	}

	public static SmartResoult transformExceptionLog(SmartWrapper wrapper, char[] line, int lineNumber) {
		throw new UnsupportedOperationException("exception-log transformation: finished by the exception-log job");
	}
}
