/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;

/**
 * One ordering of a search: a property path and its direction.
 */
public class OrderBy implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String field;
	private final boolean ascending;

	public OrderBy(String field, boolean ascending) {
		this.field = field;
		this.ascending = ascending;
	}

	public static OrderBy[] orderAsc(String[] fields) {
		return order(fields, true);
	}

	public static OrderBy[] orderDesc(String[] fields) {
		return order(fields, false);
	}

	private static OrderBy[] order(String[] fields, boolean ascending) {
		OrderBy[] orders = new OrderBy[fields.length];
		for (int i = 0; i < fields.length; i++) {
			orders[i] = new OrderBy(fields[i], ascending);
		}
		return orders;
	}

	public String getField() {
		return field;
	}

	public boolean isAscending() {
		return ascending;
	}
}
