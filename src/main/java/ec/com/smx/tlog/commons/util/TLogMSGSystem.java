/*
 * Wraps one log4j Logger per requested name and keeps a single level in static fields shared by
 * all instances. The getLogger factories shorten class and object names through tomaNombreFiltrado
 * and use plain strings as given. The level starts from the value TLogMessages returns for
 * tlog.activarLog and changes through setSBool or setNivel. The level only gates the static
 * print(String) to standard output, while the instance methods pass straight to log4j.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.smx.tlog.commons.resources.TLogMessages;

import java.io.PrintStream;

import org.apache.log4j.Logger;

public final class TLogMSGSystem {

	private TLogMSGSystem(Class clase, String sBool) {
		super();

		// setSBool is static, so building a logger with a debug flag sets the level for every
		// instance; the one-argument getLogger overloads pass the configured flag and keep it.
		setSBool(sBool);
		className = tomaNombreFiltrado(clase.getName());
		logClass = Logger.getLogger(className);

	}

	private TLogMSGSystem(Class clase) {
		// Passing the current sBool reruns setSBool, so the level is recomputed from the flag:
		// after setNivel("INFORMACION") with the flag "false", creating a logger here drops the
		// level back to ERROR.
		this(clase, sBool);
	}

	private TLogMSGSystem(Object obj, String sBool) {
		super();

		setSBool(sBool);
		className = tomaNombreFiltrado(obj.getClass().getName());
		logClass = Logger.getLogger(className);
	}

	private TLogMSGSystem(Object obj) {
		this(obj, sBool);
	}

	private TLogMSGSystem(String nombre, String sBool) {
		super();

		setSBool(sBool);
		// Unlike the class and object constructors, the given name is not shortened.
		className = nombre;
		logClass = Logger.getLogger(className);
	}

	private TLogMSGSystem(String nombre) {
		this(nombre, sBool);
	}

	public static String getSBool() {
		return sBool;
	}

	/**
	 * Any value other than exactly "true", null included, selects ERROR; the numeric level and its
	 * label are always updated together.
	 */
	public static void setSBool(String bool) {
		sBool = bool;

		if (sBool != null && sBool.equals(SNIVEL_TRUE)) {
			nivel = NIVEL_DEBUG;
			sNivel = SNIVEL_DEBUG;
		} else {
			nivel = NIVEL_ERROR;
			sNivel = SNIVEL_ERROR;
		}
	}

	public static String getSMsg() {
		return sMsg;
	}

	public static void setSMsg(String msg) {
		sMsg = msg;
	}

	public static TLogMessages getSpf() {
		return spf;
	}

	public static void setSpf(TLogMessages mspf) {
		spf = mspf;
	}

	public static final TLogMSGSystem getLogger(Class name) {
		return new TLogMSGSystem(name);
	}

	public static final TLogMSGSystem getLogger(Class name, String debugActive) {
		return new TLogMSGSystem(name, debugActive);
	}

	public static final TLogMSGSystem getLogger(Object obj) {
		return new TLogMSGSystem(obj);
	}

	public static final TLogMSGSystem getLogger(Object obj, String debugActive) {
		return new TLogMSGSystem(obj, debugActive);
	}

	public static final TLogMSGSystem getLogger(String name) {
		return new TLogMSGSystem(name);
	}

	public static final TLogMSGSystem getLogger(String name, String debugActive) {
		return new TLogMSGSystem(name, debugActive);
	}

	public static final String getNivel() {
		return sNivel;
	}

	/**
	 * Reads the raw flag, not the level, so setNivel("DEBUG") with the flag "false" makes
	 * print(String) write while this still returns false.
	 */
	public static Boolean isSystemOutPrintEnable() {
		if (SNIVEL_TRUE.equals(sBool)) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * To print with system out without class instance
	 */
	public static void print(String mensaje) {
		// DEBUG (4) is the highest level, so the message reaches standard output only while the
		// level is DEBUG.
		if (nivel >= NIVEL_DEBUG) {
			out.println(mensaje);
		}
	}

	/*
	 * To print without class instance
	 */
	public static void print(Object msg) {
		LOG.info(msg);
	}

	/*
	 * To print without class instance
	 */
	public static void print(Exception msg) {
		LOG.error("Exception", msg);
	}

	/**
	 * Instance methods call this logger directly and never consult the static level, so log4j's
	 * configured level does the filtering.
	 */
	public final void printError(String mensaje, Exception e) {
		logClass.error(mensaje, e);
	}

	public final void printError(Object obj) {
		logClass.error(obj);
	}

	public final void printError(Throwable excepcion) {
		logClass.error("ERROR", excepcion);
	}

	public final void printInfo(String mensaje) {
		logClass.info(mensaje);
	}

	public final void printInfo(Object obj) {
		logClass.info(obj);
	}

	public final void printAlert(String mensaje) {
		logClass.warn(mensaje);
	}

	public final void printAlert(Object obj) {
		logClass.warn(obj);
	}

	public final void printDebug(String mensaje) {
		logClass.debug(mensaje);
	}

	public final void printDebug(Object obj) {
		logClass.debug(obj);
	}

	/**
	 * "true" and "DEBUG" map to 4, "false" and "ERROR" to 1, "ALERTA" to 2 and "INFORMACION" to 3;
	 * null or any other text leaves the level unchanged. The flag sBool is not touched, so the
	 * next setSBool or one-argument getLogger recomputes the level from it.
	 */
	public static final void setNivel(String valorNivel) {
		if (valorNivel == null) {
			return;
		}

		if (valorNivel.equals(SNIVEL_TRUE)) {
			nivel = NIVEL_DEBUG;
			sNivel = SNIVEL_DEBUG;
		} else if (valorNivel.equals(SNIVEL_FALSE)) {
			nivel = NIVEL_ERROR;
			sNivel = SNIVEL_ERROR;
		} else if (valorNivel.equals(SNIVEL_ERROR)) {
			nivel = NIVEL_ERROR;
			sNivel = SNIVEL_ERROR;
		} else if (valorNivel.equals(SNIVEL_WARNING)) {
			nivel = NIVEL_WARNING;
			sNivel = SNIVEL_WARNING;
		} else if (valorNivel.equals(SNIVEL_INFO)) {
			nivel = NIVEL_INFO;
			sNivel = SNIVEL_INFO;
		} else if (valorNivel.equals(SNIVEL_DEBUG)) {
			nivel = NIVEL_DEBUG;
			sNivel = SNIVEL_DEBUG;
		}
	}

	/**
	 * Keeps the shortest dotted tail whose length with its leading dot reaches 20; names under 20
	 * characters or without a dot come back whole. For
	 * "ec.com.smx.tlog.commons.util.TLogMSGSystem" the tail grows from ".TLogMSGSystem" (14) to
	 * ".util.TLogMSGSystem" (19) to ".commons.util.TLogMSGSystem" (27), and
	 * "commons.util.TLogMSGSystem" is returned.
	 */
	private static final String tomaNombreFiltrado(String nombre) {
		if (nombre == null || nombre.length() < NAME_LOGGER_LENGTH) {
			return nombre;
		}

		int indiceUltimoPunto = nombre.lastIndexOf(PUNTO);

		if (indiceUltimoPunto < 0) {
			return nombre;
		}

		while (indiceUltimoPunto > 0
				&& nombre.substring(indiceUltimoPunto).length() < NAME_LOGGER_LENGTH) {
			int indiceUltimoPuntoIzquierda = nombre.substring(0,
					indiceUltimoPunto).lastIndexOf(PUNTO, indiceUltimoPunto);

			if (indiceUltimoPuntoIzquierda > 0
					&& nombre.substring(indiceUltimoPunto + 1).length() < NAME_LOGGER_LENGTH) {
				indiceUltimoPunto = indiceUltimoPuntoIzquierda;
			} else {
				// no quedan mas puntos a la izquierda
				break;
			}
		}
		return nombre.substring(indiceUltimoPunto + 1);
	}

	// Constantes
	private static TLogMessages spf = new TLogMessages();
	/**
	 * Static fields initialize in textual order, so the flag is read when the class loads, before
	 * the static block below uses it.
	 */
	private static String sBool = TLogMessages.getString("tlog.activarLog");
	private static String sMsg = "";
	private static final Logger LOG = Logger.getLogger("SMX.LOG");
	private static final int NIVEL_ERROR = 1;
	private static final int NIVEL_WARNING = 2;
	private static final int NIVEL_INFO = 3;
	private static final int NIVEL_DEBUG = 4;
	private static final int NAME_LOGGER_LENGTH = 20;
	private static final String PUNTO = ".";
	private static final String SNIVEL_ERROR = "ERROR";
	private static final String SNIVEL_WARNING = "ALERTA";
	private static final String SNIVEL_INFO = "INFORMACION";
	private static final String SNIVEL_DEBUG = "DEBUG";
	private static final String SNIVEL_TRUE = "true";
	private static final String SNIVEL_FALSE = "false";

	private static String sNivel = "";
	private Logger logClass = null;
	private String className = "SMX.LOG";
	private static int nivel = NIVEL_DEBUG;

	/**
	 * The stream is captured once at class load; a later System.setOut does not redirect
	 * print(String).
	 */
	private static PrintStream out = System.out;

	static {
		if (sBool != null && sBool.equals(SNIVEL_TRUE)) {
			nivel = NIVEL_DEBUG;
			sNivel = SNIVEL_DEBUG;
		} else {
			nivel = NIVEL_ERROR;
			sNivel = SNIVEL_ERROR;
		}
	}
}
