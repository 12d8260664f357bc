/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.result;

/**
 * Outcome of transforming one line: either its records or its errors.
 */
public class SmartResoult {

	private final SmartResoultSet resoultSet;
	private final SmartErrors errors;

	public SmartResoult(SmartResoultSet resoultSet, SmartErrors errors) {
		this.resoultSet = resoultSet;
		this.errors = errors;
	}

	public SmartResoultSet getResoultSet() {
		return resoultSet;
	}

	public SmartErrors getErrors() {
		return errors;
	}
}
