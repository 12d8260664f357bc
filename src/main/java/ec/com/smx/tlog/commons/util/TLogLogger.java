/*
 * Provides one shared SLF4J logger, named by a configured identifier and resolved once when the
 * interface initializes.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.kruger.utilitario.loggin.KLogFactory;
import ec.com.smx.tlog.commons.resources.TLogMessages;

import org.slf4j.Logger;

public interface TLogLogger {
	public static final Logger LOG = KLogFactory.getLog(TLogMessages.getString("ec.com.smx.auditoria.sistema.identificador"));
}
