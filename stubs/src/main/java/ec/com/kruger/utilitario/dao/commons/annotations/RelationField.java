/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a relation of a DTO and the join used when a search restricts it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RelationField {

	JoinType joinType() default JoinType.LEFT;

	enum JoinType {
		INNER, LEFT
	}
}
