/*
 * Builds one Spring application context from two XML paths read through TLogMessages, and hands
 * out beans from it. The static block tries to build the context at class load and only logs a
 * failure. Every accessor calls activaFactory again before its lookup, and activaFactory does
 * nothing once a context exists, so a failed startup is retried on the next request. Any failure,
 * including a missing bean or a wrong cast, reaches the caller as a TLogException.
 */
package ec.com.smx.tlog.commons.factory;

import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogHUtil;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.servicio.TLogS;

import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;


public class TLogFactory {

	private static final TLogMSGSystem LOGGER = TLogMSGSystem.getLogger(TLogFactory.class);
	
	/**
	 * Shared by the whole process and null until activaFactory succeeds. Because it is public,
	 * other code can also read or replace it.
	 */
	public static ApplicationContext appContext = null;
	
	public static final String TLOG_SERVICIO = "tlogServiceTrans";
	
	private static final String TLOG_H_UTIL = "tLogHUtil";
	
	
	static {
		try {
			activaFactory();
		} catch (final TLogException e) {
			LOGGER.printError(":.activaFactory():.factory no inicializado", e);
		}
	}
	
	/**
	 * Builds the context only while appContext is null. If reading the paths or loading the XML
	 * throws, the exception is wrapped and appContext keeps its null value.
	 */
	private static void activaFactory() throws TLogException {
		try {
			if (TLogFactory.appContext == null){
				// A missing key comes back as the !key! placeholder rather than an error, so the
				// context build then fails on a path that does not exist.
				String pathXMLTLOG = TLogMessages.getString("ec.com.smx.tlog.commons.contextpath.spring");
				String pathXMLDataSource = TLogMessages.getString("ec.com.smx.tlog.commons.contextpath.datasource");
				TLogFactory.appContext = new ClassPathXmlApplicationContext(new String[] { pathXMLTLOG, pathXMLDataSource});
				LOGGER.printDebug( ":.activaFactory():.factory inicializado: "+appContext);
			}
		} catch (final Exception e) {
		    throw new TLogException(e);
		}
	}

	public static Object getBean(final String bean) throws TLogException {
		try {
			// Retries building the context here, so a failure in the static block does not leave
			// every later lookup with a null context. If building fails again, its cause surfaces
			// in a TLogException.
			TLogFactory.activaFactory();
			return TLogFactory.appContext.getBean(bean);
		} catch (final Exception e) {
			throw new TLogException(e);
		}
	}
	
	public static TLogS getTLogService() throws TLogException{
		try {
			// A bean that is not a TLogS fails the cast here and is wrapped like any other
			// failure. A TLogException from getBean is wrapped a second time.
			return (TLogS) TLogFactory.getBean(TLOG_SERVICIO);
		} catch(final Exception e){
			throw new TLogException(e);
		}
	}
	
	public static SessionFactory getSessionFactory() throws TLogException {
        try {
			activaFactory();
        	// The Hibernate session factory is reached through the TLogHUtil bean rather than
        	// being looked up as a bean itself.
        	return ((TLogHUtil) TLogFactory.appContext.getBean(TLOG_H_UTIL)).getSessionFactory();
        } catch (Exception e) {
        	throw new TLogException(e);
        }
	}
	
	public static TLogHUtil getTLogHUtil() throws TLogException {
		try {
			return (TLogHUtil)TLogFactory.getBean(TLOG_H_UTIL);
		} catch (final Exception e) {
		    throw new TLogException(e);
		}
	}
	
	
}
