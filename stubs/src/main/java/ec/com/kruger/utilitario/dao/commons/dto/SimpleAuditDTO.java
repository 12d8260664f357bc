/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.dto;

import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of every persisted DTO: audit fields plus the search options (paging, ordering, criteria)
 * read by the generic DAO. Only the audit fields may be mapped.
 */
public abstract class SimpleAuditDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String lastModifierUserId;
	private Date lastModificationDate;
	private transient boolean isPaginable;
	private transient Integer firstResult = 0;
	private transient Integer maxResults = 0;
	private transient boolean countAgain = true;
	private transient OrderBy[] orderByField;
	private transient CriteriaSearch criteriaSearch;

	public abstract Object getId();

	public String getLastModifierUserId() {
		return lastModifierUserId;
	}

	public void setLastModifierUserId(String lastModifierUserId) {
		this.lastModifierUserId = lastModifierUserId;
	}

	public Date getLastModificationDate() {
		return lastModificationDate;
	}

	public void setLastModificationDate(Date lastModificationDate) {
		this.lastModificationDate = lastModificationDate;
	}

	public boolean getIsPaginable() {
		return isPaginable;
	}

	public void setIsPaginable(boolean isPaginable) {
		this.isPaginable = isPaginable;
	}

	public Integer getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(Integer firstResult) {
		this.firstResult = firstResult;
	}

	public Integer getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(Integer maxResults) {
		this.maxResults = maxResults;
	}

	public boolean getCountAgain() {
		return countAgain;
	}

	public void setCountAgain(boolean countAgain) {
		this.countAgain = countAgain;
	}

	public OrderBy[] getOrderByField() {
		return orderByField;
	}

	public void setOrderByField(OrderBy[] orderByField) {
		this.orderByField = orderByField;
	}

	public CriteriaSearch getCriteriaSearch() {
		return criteriaSearch;
	}

	public void setCriteriaSearch(CriteriaSearch criteriaSearch) {
		this.criteriaSearch = criteriaSearch;
	}
}
