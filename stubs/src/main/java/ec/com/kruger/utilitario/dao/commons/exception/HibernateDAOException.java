/* Stand-in for the maker's DAO framework (ec.com.kruger.utilitario.dao.commons), not available from any registry. */
package ec.com.kruger.utilitario.dao.commons.exception;

/**
 * Failure of a DAO operation.
 */
public class HibernateDAOException extends Exception {

	private static final long serialVersionUID = 1L;

	public HibernateDAOException(String message) {
		super(message);
	}

	public HibernateDAOException(Throwable cause) {
		super(cause);
	}

	public HibernateDAOException(String message, Throwable cause) {
		super(message, cause);
	}
}
