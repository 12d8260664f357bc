/* Stand-in for the maker's corporate library (ec.com.smx.corporativo), not available from any registry. */
package ec.com.smx.corporativo.commons.exception;

/**
 * Checked base exception: the first String is the message (or error code), and every constructor sets the error type through initTipoError().
 */
public abstract class SMXException extends Exception {

	private static final long serialVersionUID = 1L;

	protected String tipoError;

	public SMXException(String codigoError, String parametroError) {
		this(codigoError, new String[] { parametroError }, null, false);
	}

	public SMXException(String codigoError, String parametroError, boolean logSequence) {
		this(codigoError, new String[] { parametroError }, null, logSequence);
	}

	public SMXException(String codigoError, String parametroError, Throwable causa) {
		this(codigoError, new String[] { parametroError }, causa, false);
	}

	public SMXException(String codigoError, String parametroError, Throwable causa, boolean logSequence) {
		this(codigoError, new String[] { parametroError }, causa, logSequence);
	}

	public SMXException(String codigoError, String[] parametrosError) {
		this(codigoError, parametrosError, null, false);
	}

	public SMXException(String codigoError, String[] parametrosError, boolean logSequence) {
		this(codigoError, parametrosError, null, logSequence);
	}

	public SMXException(String codigoError, String[] parametrosError, Throwable causa) {
		this(codigoError, parametrosError, causa, false);
	}

	public SMXException(Throwable causa) {
		this(causa == null ? null : causa.toString(), (String[]) null, causa, false);
	}

	public SMXException(Throwable causa, boolean logSequence) {
		this(causa == null ? null : causa.getMessage(), (String[]) null, causa, logSequence);
	}

	public SMXException(String codigoError, String[] parametrosError, Throwable causa, boolean logSequence) {
		super(codigoError, causa);
		initTipoError();
	}

	public abstract void initTipoError();
}
