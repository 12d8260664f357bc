/*
 * Exception type for this module. Each constructor forwards its arguments unchanged to the parent
 * exception class. The message-only forms also pass an empty second argument. initTipoError stamps
 * instances with this module's own error category.
 */
package ec.com.smx.tlog.commons.exception;

import ec.com.smx.corporativo.commons.exception.SMXException;


public class TLogException extends SMXException{
	private static final long serialVersionUID = 6047712706186930080L;
	
	/**
	 * Second argument given to the parent by the constructors that take only a message, with or
	 * without a cause.
	 */
	private static final String VACIO = "";
	private static final String ERROR_TYPE = "AUDITORIA";
	public TLogException(final String mensaje){
		super(mensaje,VACIO);
	}
	
	public TLogException(final String mensaje, final Throwable cause){		
		super(mensaje,VACIO,cause);
		
	}
	
	public TLogException(final Throwable cause){		
		super(cause);		
	}
	
	/**
	 * Wraps another instance of this same type and forwards logSequence to the parent.
	 */
	public TLogException(final TLogException causa, final boolean logSequence) {
		super (causa,logSequence);
	}
	
	/**
	 * The error-code forms take either an array of parameters or a single parameter. Each also has
	 * a variant with logSequence, and all arguments are passed on as given.
	 */
	public TLogException(final String codigoError, final String[] parametrosError, final Throwable causa){
		super(codigoError, parametrosError, causa);
	}
	
	public TLogException(final String codigoError, final String[] parametrosError, final Throwable causa, final boolean logSequence) {
		super (codigoError, parametrosError,causa, logSequence);
	}
	
	public TLogException(final String codigoError, final String parametroError, final Throwable causa){
		super(codigoError, parametroError, causa);
	}
	
	public TLogException(final String codigoError, final String parametroError, final Throwable causa, final boolean logSequence) {
		super (codigoError, parametroError,causa, logSequence);
	}
	
	public TLogException(final String codigoError, final String[] parametrosError){
		super(codigoError, parametrosError);
	}
	
	public TLogException(final String codigoError, final String[] parametrosError, final boolean logSequence){
		super(codigoError, parametrosError,logSequence);
	}
	
	public TLogException(final String codigoError, final String parametroError){
		super(codigoError, parametroError);
	}
	
	public TLogException(final String codigoError, final String parametroError, final boolean logSequence){
		super(codigoError, parametroError,logSequence);
	}
	/**
	 * Stores ERROR_TYPE in the inherited tipoError field, so errors of this type carry that
	 * category.
	 */
	public void initTipoError(){
		tipoError = ERROR_TYPE;
	}

}
