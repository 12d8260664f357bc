/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.result;

/**
 * The errors met while transforming one line.
 */
public class SmartErrors {

	private final Exception[] exceptions;

	public SmartErrors(Exception... exceptions) {
		this.exceptions = exceptions;
	}

	public Exception[] getExceptions() {
		return exceptions;
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (Exception exception : exceptions) {
			text.append(exception).append(' ');
		}
		return text.toString().trim();
	}
}
