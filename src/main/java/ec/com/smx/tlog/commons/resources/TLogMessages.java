/*
 * Loads this module's resource bundle once at class load, choosing a locale from the current
 * environment name, and answers key lookups from it. The three listing methods pass that same
 * bundle, locale and base name to CorporativoPropertyFile.
 */
package ec.com.smx.tlog.commons.resources;

import ec.com.smx.corporativo.commons.resources.CorporativoPropertyFile;
import ec.com.smx.framework.common.util.EnvironmentUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;


public class TLogMessages {
	private static String  bundleNAME = "ec.com.smx.tlog.commons.resources.TLOGAplicacion";
	private static ResourceBundle resourceBUNDLE = null;
	/**
	 * Empty-language locale, kept when the environment matches none of the four known names.
	 */
	private static Locale locale = new Locale("");
	
	static {
		final String env = EnvironmentUtil.getCurrentEnvironment();
		// env must not be null, since equals is called on it. Each known environment maps to a
		// three-letter language code, so getBundle looks for a bundle with suffix _con, _des, _pru
		// or _pro.
		if (env.equals("CONSOLA"))
			locale = new Locale("con");
		else if (env.equals("DESARROLLO"))
			locale = new Locale("des");
		else if (env.equals("PRUEBAS"))
			locale = new Locale("pru");
		else if (env.equals("PRODUCCION"))
			locale = new Locale("pro");
		
		// If no bundle is found, getBundle throws MissingResourceException and the class fails to
		// initialize.
		resourceBUNDLE = ResourceBundle.getBundle(TLogMessages.bundleNAME, locale);
	}
	
	
	public static String getString(final String key) { 
		try {         
			return TLogMessages.resourceBUNDLE.getString(key);
		}catch(final MissingResourceException e) {   		 
			// A missing key returns the key between exclamation marks instead of throwing. For
			// example, key a.b gives !a.b!.
			return '!' + key + '!';
		}      
	}

	
	public static void printProperties(){
		CorporativoPropertyFile.printProperties(resourceBUNDLE, locale, bundleNAME);
	}
	
	public static String getStringProperties(){
		return CorporativoPropertyFile.getStringProperties(resourceBUNDLE, locale, bundleNAME);
	}
	
	public static String getHtmlProperties(){
		return CorporativoPropertyFile.getHtmlProperties(resourceBUNDLE, locale, bundleNAME);
	}
	
}
