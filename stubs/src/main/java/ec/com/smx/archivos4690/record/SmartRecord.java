/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.record;

import ec.com.smx.archivos4690.field.SmartField;

import java.util.Vector;

/**
 * One record: its fields in order, its sub-records and its raw text.
 */
public class SmartRecord {

	private final String text;
	private final Vector<SmartField> fields = new Vector<SmartField>();
	private final Vector<SmartRecord> records = new Vector<SmartRecord>();

	public SmartRecord(String text) {
		this.text = text;
	}

	public SmartField getFieldByName(String name) {
		for (SmartField field : fields) {
			if (field.getName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	public Vector<SmartField> getFields() {
		return fields;
	}

	public Vector<SmartRecord> getRecords() {
		return records;
	}

	@Override
	public String toString() {
		return text;
	}
}
