/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.hibernate;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;

import java.io.Serializable;

/**
 * One restriction: a property path, a comparator and its values.
 */
public class CriteriaSearchParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String parameterName;
	private final ComparatorTypeEnum comparatorType;
	private final Object[] parameterValues;

	public CriteriaSearchParameter(String parameterName, ComparatorTypeEnum comparatorType, Object... parameterValues) {
		this.parameterName = parameterName;
		this.comparatorType = comparatorType;
		this.parameterValues = parameterValues;
	}

	public String getParameterName() {
		return parameterName;
	}

	public ComparatorTypeEnum getComparatorType() {
		return comparatorType;
	}

	public Object[] getParameterValues() {
		return parameterValues;
	}
}
