/* Stand-in for the maker's logging utility (ec.com.kruger.utilitario.loggin), not available from any registry. */
package ec.com.kruger.utilitario.loggin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gives the slf4j logger of a system.
 */
public final class KLogFactory {

	private KLogFactory() {
	}

	public static Logger getLog(String name) {
		return LoggerFactory.getLogger(name);
	}
}
