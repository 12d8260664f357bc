/* Stand-in for the maker's corporate library (ec.com.smx.corporativo): its generic Hibernate DAO, not available from any registry. */
package ec.com.smx.corporativo.commons.hibernate.clases;

import ec.com.kruger.utilitario.dao.commons.annotations.BetweenIncludeRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.kruger.utilitario.dao.commons.exception.HibernateDAOException;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.framework.common.util.dto.RangeValue;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.sql.JoinType;
import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;

/**
 * Generic DAO over the transaction-bound session: writes, and searches by example. A search
 * matches every non-null mapped property and id part of the example, the RangeValue fields marked
 * with BetweenIncludeRestriction, the CriteriaSearch parameters and, for each non-empty collection
 * of the example, its first element (the collection is LEFT-joined under an alias equal to its
 * name, so the parents come back holding only the matching children).
 */
public class AbstractaH<T> {

	private SessionFactory sessionFactory;
	private String dtoPackage;
	private String objAlias;
	private String objOrden;
	private String objPojo;
	private String isdebug;

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	protected void setDtoPackage(String dtoPackage) {
		this.dtoPackage = dtoPackage;
	}

	protected void setObjAlias(String objAlias) {
		this.objAlias = objAlias;
	}

	protected void setObjOrden(String objOrden) {
		this.objOrden = objOrden;
	}

	protected void setObjPojo(String objPojo) {
		this.objPojo = objPojo;
	}

	protected void setIsdebug(String isdebug) {
		this.isdebug = isdebug;
	}

	protected Session getSession() {
		return sessionFactory.getCurrentSession();
	}

	/**
	 * Inserts the object (and what it cascades to), then writes it and detaches it, so a long load
	 * keeps the session small.
	 */
	public void crearObjeto(T dto) throws HibernateDAOException {
		try {
			getSession().save(dto);
			getSession().flush();
			getSession().evict(dto);
		} catch (RuntimeException e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * Inserts or updates the object (and what it cascades to), then writes it.
	 */
	public void crearOactualizarObjetoHibernate(T dto) throws HibernateDAOException {
		try {
			try {
				getSession().saveOrUpdate(dto);
			} catch (NonUniqueObjectException e) {
				getSession().merge(dto);
			}
			getSession().flush();
		} catch (RuntimeException e) {
			throw new HibernateDAOException(e);
		}
	}

	protected T findById(Class<T> clase, Serializable id) {
		return getSession().get(clase, id);
	}

	protected void actualizarObjeto(T dto) {
		getSession().update(dto);
		getSession().flush();
	}

	public Collection<T> findBySimpleCriteriaQuery(T dto) throws HibernateDAOException {
		return findBySimpleCriteriaQuery(dto, null, false, false);
	}

	public Collection<T> findBySimpleCriteriaQuery(T dto, CriteriaSearch criteriaSearch) throws HibernateDAOException {
		return findBySimpleCriteriaQuery(dto, criteriaSearch, false, false);
	}

	public Collection<T> findBySimpleCriteriaQuery(T dto, boolean clearCache, boolean enableLike) throws HibernateDAOException {
		return findBySimpleCriteriaQuery(dto, null, clearCache, enableLike);
	}

	@SuppressWarnings("unchecked")
	public Collection<T> findBySimpleCriteriaQuery(T dto, CriteriaSearch criteriaSearch, boolean clearCache, boolean enableLike)
			throws HibernateDAOException {
		try {
			Criteria criteria = getCriteriaQuery(dto, clearCache, enableLike);
			addCriteriaSearch(criteria, criteriaSearch);
			addRelations(dto, criteria, enableLike);
			return criteria.list();
		} catch (RuntimeException e) {
			throw new HibernateDAOException(e);
		}
	}

	public SearchResultDTO<T> findPagedResults(T dto, boolean clearCache, boolean enableLike) throws HibernateDAOException {
		return findPagedResults(dto, null, clearCache, enableLike);
	}

	/**
	 * The same search as findBySimpleCriteriaQuery, one page of it when the example is paginable,
	 * with the full count when it asks for it.
	 */
	@SuppressWarnings("unchecked")
	public SearchResultDTO<T> findPagedResults(T dto, CriteriaSearch criteriaSearch, boolean clearCache, boolean enableLike)
			throws HibernateDAOException {
		try {
			SimpleAuditDTO audit = (SimpleAuditDTO) dto;
			Criteria criteria = getCriteriaQuery(dto, clearCache, enableLike);
			addCriteriaSearch(criteria, criteriaSearch);
			addRelations(dto, criteria, enableLike);
			if (audit.getIsPaginable()) {
				criteria.setFirstResult(audit.getFirstResult());
				criteria.setMaxResults(audit.getMaxResults());
			}
			SearchResultDTO<T> searchResults = new SearchResultDTO<T>();
			List<T> results = criteria.list();
			searchResults.setResults(results);
			if (audit.getIsPaginable() && audit.getCountAgain()) {
				Criteria criteriaCount = createCriteria(dto, false);
				addExampleRestrictions(dto, criteriaCount, criteriaSearch, new StringBuilder(""), enableLike);
				addRelations(dto, criteriaCount, enableLike);
				criteriaCount.setProjection(Projections.rowCount());
				searchResults.setCountResults(Long.valueOf(criteriaCount.uniqueResult().toString()));
			} else {
				searchResults.setCountResults(Long.valueOf(results.size()));
			}
			return searchResults;
		} catch (RuntimeException e) {
			throw new HibernateDAOException(e);
		}
	}

	/**
	 * A criteria with the example's restrictions and its ordering, without relations.
	 */
	protected Criteria getCriteriaQuery(T dto, boolean clearCache, boolean enableLike) {
		Criteria criteria = createCriteria(dto, clearCache);
		addExampleRestrictions(dto, criteria, enableLike);
		establecerOrden(dto, criteria);
		return criteria;
	}

	/**
	 * A criteria on the example's entity, giving each root once. clearCache writes and empties
	 * the session first, so the search reads fresh objects.
	 */
	protected Criteria createCriteria(T dto, boolean clearCache) {
		if (clearCache) {
			getSession().flush();
			getSession().clear();
		}
		Criteria criteria = getSession().createCriteria(dto.getClass());
		criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
		return criteria;
	}

	protected void addExampleRestrictions(T dto, Criteria criteria, boolean enableLike) {
		addObjectRestrictions(dto, criteria, "", enableLike);
		for (Class<?> clase = dto.getClass(); clase != null; clase = clase.getSuperclass()) {
			for (Field field : clase.getDeclaredFields()) {
				BetweenIncludeRestriction between = field.getAnnotation(BetweenIncludeRestriction.class);
				if (between == null) {
					continue;
				}
				RangeValue<?> range = (RangeValue<?>) readField(field, dto);
				if (range == null) {
					continue;
				}
				if (range.getBottomValue() != null && range.getTopValue() != null) {
					criteria.add(Restrictions.between(between.field(), range.getBottomValue(), range.getTopValue()));
				} else if (range.getBottomValue() != null) {
					criteria.add(Restrictions.ge(between.field(), range.getBottomValue()));
				} else if (range.getTopValue() != null) {
					criteria.add(Restrictions.le(between.field(), range.getTopValue()));
				}
			}
		}
	}

	protected void addExampleRestrictions(T dto, Criteria criteria, CriteriaSearch criteriaSearch, StringBuilder path,
			boolean enableLike) {
		addExampleRestrictions(dto, criteria, enableLike);
		addCriteriaSearch(criteria, criteriaSearch);
	}

	/**
	 * Joins the example's relations; the parameters of criteriaSearch, when given, are added
	 * after the joins, so they may name the relation paths.
	 */
	protected void addRelations(T dto, Criteria criteria, CriteriaSearch criteriaSearch, boolean enableLike) {
		addRelations(dto, criteria, enableLike);
		addCriteriaSearch(criteria, criteriaSearch);
	}

	protected void addRelations(T dto, Criteria criteria, boolean enableLike) {
		ClassMetadata metadata = metadata(dto);
		String[] names = metadata.getPropertyNames();
		Type[] types = metadata.getPropertyTypes();
		for (int i = 0; i < names.length; i++) {
			if (!types[i].isCollectionType()) {
				continue;
			}
			Collection<?> relation = (Collection<?>) metadata.getPropertyValue(dto, names[i]);
			if (relation == null || relation.isEmpty()) {
				continue;
			}
			criteria.createAlias(names[i], names[i], joinType(dto.getClass(), names[i]));
			addObjectRestrictions(relation.iterator().next(), criteria, names[i] + ".", enableLike);
		}
	}

	protected void establecerOrden(T dto, Criteria criteria) {
		OrderBy[] orders = ((SimpleAuditDTO) dto).getOrderByField();
		if (orders == null) {
			return;
		}
		for (OrderBy order : orders) {
			criteria.addOrder(order.isAscending() ? Order.asc(order.getField()) : Order.desc(order.getField()));
		}
	}

	/**
	 * Restricts the non-null simple properties and id parts of an object, under a path prefix.
	 */
	private void addObjectRestrictions(Object object, Criteria criteria, String prefix, boolean enableLike) {
		ClassMetadata metadata = metadata(object);
		if (prefix.isEmpty()) {
			Example example = Example.create(object);
			if (enableLike) {
				example.enableLike();
			}
			criteria.add(example);
		} else {
			String[] names = metadata.getPropertyNames();
			Type[] types = metadata.getPropertyTypes();
			for (int i = 0; i < names.length; i++) {
				Object value = metadata.getPropertyValue(object, names[i]);
				if (value != null && !types[i].isAssociationType()) {
					criteria.add(enableLike && value instanceof String ? Restrictions.like(prefix + names[i], value)
							: Restrictions.eq(prefix + names[i], value));
				}
			}
		}
		Object id = metadata.getIdentifier(object, null);
		if (id == null) {
			return;
		}
		String idPath = prefix + metadata.getIdentifierPropertyName();
		if (metadata.getIdentifierType() instanceof CompositeType) {
			CompositeType idType = (CompositeType) metadata.getIdentifierType();
			String[] parts = idType.getPropertyNames();
			Object[] values = idType.getPropertyValues(id, (org.hibernate.engine.spi.SharedSessionContractImplementor) null);
			for (int i = 0; i < parts.length; i++) {
				if (values[i] != null) {
					criteria.add(Restrictions.eq(idPath + "." + parts[i], values[i]));
				}
			}
		} else {
			criteria.add(Restrictions.eq(idPath, id));
		}
	}

	private void addCriteriaSearch(Criteria criteria, CriteriaSearch criteriaSearch) {
		if (criteriaSearch == null) {
			return;
		}
		for (CriteriaSearchParameter parameter : criteriaSearch.getCriteriaSearchParameters()) {
			String name = parameter.getParameterName();
			Object[] values = parameter.getParameterValues();
			switch (parameter.getComparatorType()) {
			case IN_COMPARATOR:
				criteria.add(Restrictions.in(name, values));
				break;
			case NOT_IN_COMPARATOR:
				criteria.add(Restrictions.not(Restrictions.in(name, values)));
				break;
			case LIKE_START_COMPARATOR:
				Disjunction starts = Restrictions.disjunction();
				for (Object value : values) {
					starts.add(Restrictions.like(name, value + "%"));
				}
				criteria.add(starts);
				break;
			case IS_NULL:
				criteria.add(Restrictions.isNull(name));
				break;
			default:
				throw new IllegalArgumentException("comparator not supported: " + parameter.getComparatorType());
			}
		}
	}

	private ClassMetadata metadata(Object object) {
		ClassMetadata metadata = sessionFactory.getClassMetadata(object.getClass());
		if (metadata == null) {
			throw new IllegalArgumentException("not a mapped class: " + object.getClass().getName());
		}
		return metadata;
	}

	private static JoinType joinType(Class<?> clase, String property) {
		for (Class<?> actual = clase; actual != null; actual = actual.getSuperclass()) {
			try {
				RelationField relation = actual.getDeclaredField(property).getAnnotation(RelationField.class);
				if (relation != null && relation.joinType() == RelationField.JoinType.INNER) {
					return JoinType.INNER_JOIN;
				}
				return JoinType.LEFT_OUTER_JOIN;
			} catch (NoSuchFieldException e) {
				continue;
			}
		}
		return JoinType.LEFT_OUTER_JOIN;
	}

	private static Object readField(Field field, Object object) {
		try {
			field.setAccessible(true);
			return field.get(object);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
