/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.enumeration;

/**
 * Comparators of a CriteriaSearchParameter.
 */
public enum ComparatorTypeEnum {
	IN_COMPARATOR, NOT_IN_COMPARATOR, LIKE_START_COMPARATOR, IS_NULL
}
