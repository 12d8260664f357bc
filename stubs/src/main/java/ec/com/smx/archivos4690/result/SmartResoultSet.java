/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.result;

import ec.com.smx.archivos4690.record.SmartRecord;

import java.util.Vector;

/**
 * The records of one transformed line, in order.
 */
public class SmartResoultSet {

	private final Vector<SmartRecord> records = new Vector<SmartRecord>();

	public Vector<SmartRecord> getRecords() {
		return records;
	}
}
