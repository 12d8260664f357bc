/* Stand-in for the maker's framework library (ec.com.smx.framework), not available from any registry. */
package ec.com.smx.framework.common.util;

/**
 * The environment the program runs in, from the system property "ambiente" (or the environment
 * variable AMBIENTE): CONSOLA, DESARROLLO, PRUEBAS, PRODUCCION, or "" when none is set.
 */
public final class EnvironmentUtil {

	private EnvironmentUtil() {
	}

	public static String getCurrentEnvironment() {
		String env = System.getProperty("ambiente", System.getenv("AMBIENTE"));
		return env == null ? "" : env.trim().toUpperCase();
	}
}
