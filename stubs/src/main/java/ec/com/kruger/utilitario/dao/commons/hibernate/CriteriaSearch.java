/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.hibernate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extra restrictions of a search, beyond the example's values.
 */
public class CriteriaSearch implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<CriteriaSearchParameter> criteriaSearchParameters = new ArrayList<CriteriaSearchParameter>();

	public void addCriteriaSearchParameter(CriteriaSearchParameter parameter) {
		criteriaSearchParameters.add(parameter);
	}

	public List<CriteriaSearchParameter> getCriteriaSearchParameters() {
		return criteriaSearchParameters;
	}
}
