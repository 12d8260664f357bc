/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.wrapper;

import java.io.InputStream;

/**
 * The record layout used to split lines into records and fields.
 */
public class SmartWrapper {

	public void startParams() {
		throw new UnsupportedOperationException("TLOG layout: finished by the TLOG load job");
	}

	public void startParams(InputStream layout) {
		throw new UnsupportedOperationException("layout loading: finished by the TLOG load job");
	}
}
