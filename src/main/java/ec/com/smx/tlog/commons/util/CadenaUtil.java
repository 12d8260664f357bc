/*
 * Formats transaction keys and converts invoice numbers. formatoCadena renders a line from date,
 * time, store, terminal, transaction and operator. The other two methods convert between a dashed
 * invoice number and a dash-free document number. One shared instance is exposed through
 * getInstancia, and the class holds no state.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.smx.tlog.commons.exception.TLogException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class CadenaUtil {

	private static final CadenaUtil CADENA_UTIL = new CadenaUtil();

	public static CadenaUtil getInstancia() {
		return CADENA_UTIL;
	}

	/**
	 * terminal and transaccion must not be null, and horaTransaccion needs at least four
	 * characters. formatoNumero 1 includes the operator, 2 omits it, and any other value returns
	 * null. A null operador prints as the text null, because it is boxed to a null Integer and
	 * String.valueOf gives "null", which is already four long.
	 */
	public String formatoCadena(final Date fechaTransaccion, final String horaTransaccion, final Integer codigoLocal, final Double terminal, final Double transaccion, final Double operador, final int formatoNumero) {
		final SimpleDateFormat formatddMMyy = new SimpleDateFormat("d/MM/yy");
		
		String operadorTMP = String.valueOf(operador == null ? null : operador.intValue());
		operadorTMP = leftPad(operadorTMP, 4, "0");

		String terminalTMP = String.valueOf(terminal.intValue());
		terminalTMP = leftPad(terminalTMP, 2, "0");

		String transaccionTMP = String.valueOf(transaccion.intValue());
		transaccionTMP = leftPad(transaccionTMP, 4, "0");

		String cadena = null;
		switch (formatoNumero) {
			case 1:
				// Example: hora "0930", store 45, terminal 3.0, transaction 57.0, operator 12.0
				// gives date + " 09:30 045 03 0057 0012". A literal 0 always precedes the store,
				// so 123 becomes 0123.
				cadena = formatddMMyy.format(fechaTransaccion) + " " + horaTransaccion.substring(0, 2) + ":" + horaTransaccion.substring(2, 4) + " 0" + codigoLocal + " " + terminalTMP + " " + transaccionTMP + " " + operadorTMP;
				TLogLogger.LOG.info("filtro " + cadena);
				break;
			case 2:
				cadena = formatddMMyy.format(fechaTransaccion) + " " + horaTransaccion.substring(0, 2) + ":" + horaTransaccion.substring(2, 4) + " 0" + codigoLocal + " " + terminalTMP + " " + transaccionTMP;
				break;
			default:
				break;
		}

		return cadena;
	}

	/**
	 * str must not be null and padChar must not be empty. Strings at or over size are returned
	 * unchanged. For example, ("7", 4, "0") gives "0007" and ("12345", 4, "0") stays "12345".
	 */
	public String leftPad(final String str, final int size, final String padChar) {
		String padded = str;
		while (padded.length() < size) {
			padded = padChar + padded;
		}
		return padded.toString();
	}

	
    public String numeroFacturaToNumeroDocumento(final String numeroFactura) throws TLogException {
    	// split treats adjacent dashes as one and returns null for null input. Too few parts or a
    	// null input then fails inside the try and is wrapped in TLogException.
    	final String[] partesFactura = StringUtils.split(numeroFactura, TLogConstantes.SEPARADOR);
    	final String charLocal;
    	final String charPuntoEmision;
    	final String charSecFactura;
    	try {
    		charLocal = StringUtils.leftPad(partesFactura[0], 4, "0");
    		charPuntoEmision = partesFactura[1];
    		charSecFactura = StringUtils.right(partesFactura[2], 7);
    	} catch (Exception e) {
			throw new TLogException("No se pudo convertir el n&uacute;mero de factura a n&uacute;mero de documento", e);
		}
    	// Joined with no separator. For example, "001-002-000001234" becomes 0001 + 002 + 0001234,
    	// giving "00010020001234".
    	final String numeroDocumento = StringUtils.join(new String[]{charLocal, charPuntoEmision, charSecFactura});
    	return numeroDocumento;
    }
    
    /**
     * Reverses the conversion: it keeps the last three store digits, adds dashes, and left-pads
     * the sequence to nine. For example, "00010020001234" gives "001-002-000001234".
     */
    public String numeroDocumentoTonumeroFactura(final String numeroDocumento) throws TLogException {
    	String charLocal = StringUtils.substring(numeroDocumento,0,4);
    	String charPuntoEmision = StringUtils.substring(numeroDocumento, 4, 7);
    	// A null argument fails here, outside the try, so it is not wrapped in TLogException.
    	String charSecFactura = StringUtils.substring(numeroDocumento, 7, numeroDocumento.length());
    	try {
        	charLocal = StringUtils.right(charLocal, 3) + TLogConstantes.SEPARADOR;	
    		charPuntoEmision = charPuntoEmision + TLogConstantes.SEPARADOR;
    		charSecFactura = StringUtils.leftPad(charSecFactura, 9, "0");
    	} catch (Exception e) {
			throw new TLogException("No se pudo convertir el n&uacute;mero de documento a n&uacute;mero de factura", e);
		}
    	final String numeroDocumentoF = StringUtils.join(new String[] { charLocal, charPuntoEmision, charSecFactura });
    	return numeroDocumentoF;
    }
    
}
