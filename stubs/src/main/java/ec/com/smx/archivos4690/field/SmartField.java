/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.field;

import java.util.Vector;

/**
 * One field of a record: its name, its text value and its special fields.
 */
public class SmartField {

	private final String name;
	private final String value;
	private final Vector<SmartField> specialFields = new Vector<SmartField>();

	public SmartField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public Vector<SmartField> getSpecialFields() {
		return specialFields;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof SmartField) {
			return value.equals(((SmartField) other).value);
		}
		return value.equals(other);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
