/*
 * Codes shared across the module: company and default user, two-character record types, longer
 * subtype codes, document types, yes/no flags, the dash separator, process states and process type
 * tags. Only SEPARADOR is final; every other field can be reassigned by any code for the whole
 * process.
 */
package ec.com.smx.tlog.commons.util;


public class TLogConstantes {
	public static Integer codigoCompania = 1;
	public static String usuarioDefecto = "FRM0";

	/**
	 * Compared as strings, so the leading zeros are part of each code.
	 */
	public static String tlogTipoHeader= "00";
	public static String tlogTipoItemEntry = "01";
	public static String tlogTipoItemExtension= "02";
	public static String tlogTipoDiscount= "03";
	public static String tlogTipoVoidedDiscount= "04";
	public static String tlogTipoTender= "05";
	public static String tlogTipoTenderCorrection= "06";
	public static String tlogTipoNormalTax= "07";
	public static String tlogTipoTaxRefound= "08";
	public static String tlogTipoTenderCorrection2= "09";
	public static String tlogTipoManagerOverride= "10";
	public static String tlogTipoDataEntry= "11";
	public static String tlogTipoPriceChange= "12";
	public static String tlogTipoTillChange= "13";
	public static String tlogTipoItemRecordChange= "14";
	public static String tlogTipoTradingStamps= "15";
	public static String tlogTipoStoreClosing= "21";
	public static String tlogTipoDefinidoUsuario= "99";

	/**
	 * Four-character codes, except tlogTipoOperadorCelular, which has eight.
	 */
	public static String tlogTipoDescuentoTran = "0011";
	public static String tlogTipoDescuentoItem = "0010";
	public static String tlogTipoValidacionAfiliado = "0001";
	public static String tlogTipoCompraTarjeta = "0002";
	public static String tlogTipoActualizacionCupos = "0003";
	public static String tlogTipoRenovacion = "0004";
	public static String tlogTipoTarjetaCredito = "0005";
	public static String tlogTipoOperadorCelular = "20060815";
	public static String tlogTipoDonacion = "0007";
	public static String tlogTipoNotaCredito = "0008";
	public static String tlogTipoNotaVenta = "0009";
	public static String tlogTipoDatosAdicionales = "0012";
	public static String tlogTipoTotalesTrans = "0013";
	/**
	 * These share values with the record type codes above. For example, documentoFactura and
	 * tlogTipoItemExtension are both "02", so a code alone does not show which set it belongs to.
	 */
	public static String documentoNotaVenta = "01";
	public static String documentoReciboCaja = "03";
	public static String documentoFactura = "02";
	public static String documentoNotaCredito= "04";
	public static String documentoEgresoCaja = "05";
	public static String documentoGuiaRemision = "08";
	public static String documentoLiquidacionCompra = "13";
	public static String documentoNotaDebido = "14"; 
	
	/**
	 * Flags are the strings "1" and "0", the same values as documentoCorrecto and
	 * documentoAnulado.
	 */
	public static String valorSi = "1";
	public static String valorNo = "0";
	
	/**
	 * CadenaUtil splits and joins invoice numbers with this separator.
	 */
	public static final String SEPARADOR = "-";
	
	/**
	 * Process states are three-letter strings.
	 */
	public static String estadoPendiente = "PEN";
	
	public static String estadoIniciado = "INI";
	
	public static String estadoProcesado = "PRO";
	
	public static String estadoError = "ERR";
	
	public static String documentoCorrecto = "1";
	
	public static String documentoAnulado = "0";
	
	/**
	 * Process type tags are also three-letter strings.
	 */
	public static String procesoTipoTlog = "TLG";
	
	public static String procesoTipoJournal = "JOR"; 

	public static String procesoTipoException = "EXC";

	public static String procesoTipoIfg = "IFG";

}
