/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a RangeValue field of a DTO: a search restricts the named property to that range, bounds
 * included.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BetweenIncludeRestriction {

	String field();
}
