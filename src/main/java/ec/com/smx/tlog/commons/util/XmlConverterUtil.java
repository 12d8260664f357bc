/*
 * Builds report XML as plain strings by concatenation, with no parser or schema. The first
 * converter writes one <registro> per local process detail under <errores>, turning status codes
 * into words. The second writes a <reporteventas> header, then one <registro> per transaction
 * header. Invoices and sales notes read the header's first NotaVentaDTO, and every other document
 * type is handled as a credit note from its first NotaCreditoDTO. Both loops in the second
 * converter fetch the authorization number through the TLog service, keyed by company, local and
 * date. The pad helpers grow a string to a minimum length.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * <p>
 * Application utility for Reports.
 * </p>
 */
public class XmlConverterUtil {
	
	/**
	 * Metodo que convierte lista de detalles de procesos locales en estructura XML
	 * @param procesoCol lista de detalles de procesos locales
	 * @return cadena XML con el estado del proceso en cada local
	 * @throws TLogException
	 */
	public static String convertCollectionDetalleProcesotoXml(Collection<ProcesoLocalDetalleDTO> procesoCol) throws TLogException {
		String contenidoXml = "<errores>";
		// The collection must be non-empty: the date is taken from its first element only and
		// written once, and an empty collection makes toArray()[0] throw.
		contenidoXml += "<fecha>" + ((ProcesoLocalDetalleDTO)procesoCol.toArray()[0]).getId().getFechaProcesoS() + "</fecha>";
		for (ProcesoLocalDetalleDTO detalleDTO : procesoCol) {
			contenidoXml += "<registro>";
			// Only the message goes through escapeXml; local and type are written as their string
			// forms.
			contenidoXml += "<local>"+detalleDTO.getId().getCodigoLocal()+"</local>";
			contenidoXml += "<tipo>"+detalleDTO.getId().getTipoProceso()+"</tipo>";
			contenidoXml += "<mensaje>"+StringEscapeUtils.escapeXml(detalleDTO.getMensaje())+"</mensaje>";
			contenidoXml += "<estado>";
			// The status must be non-null; a code other than INI, PRO, PEN or ERR leaves
			// <estado></estado> empty.
			if ((detalleDTO.getEstadoProceso()).equals("INI")) {
				contenidoXml += "INICIADO";
			} else
			if ((detalleDTO.getEstadoProceso()).equals("PRO")) {
				contenidoXml += "PROCESADO";
			} else
			if ((detalleDTO.getEstadoProceso()).equals("PEN")) {
				contenidoXml += "PENDIENTE";
			} else 
			if ((detalleDTO.getEstadoProceso()).equals("ERR")) {
				contenidoXml += "ERROR";
			}
			contenidoXml += "</estado>";
			contenidoXml += "</registro>";
		}
		contenidoXml += "</errores>";
		return contenidoXml;
	}
	
	/**
	 * Metodo que convierte lista de headers en estructura XML
	 * @param headerCol lista de headers de transacciones
	 * @return cadena XML con la transaccion en cada local
	 * @throws TLogException
	 */
	public static String convertCollectionHeadertoXml(Collection<HeaderDTO> headerCol, String tipoDocumento, UserDto usuario) throws TLogException {
		String numeroAutorizacion;
		Date ultimaFecha;
		Integer ultimoLocal = null;
		SimpleDateFormat formatyyyyMMddHHmmss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		
		String contenidoXml = "<reporteventas>";
		contenidoXml += "<fecha>" + formatyyyyMMddHHmmss.format(ConverterUtil.getCurrentDate()) + "</fecha>";
		contenidoXml += "<usuario>" + StringEscapeUtils.escapeXml(usuario.getUserCompleteName()) + "</usuario>";
		// tipoDocumento must be non-null since equals is called on it. The label keeps its leading
		// space, and an unknown document type leaves it empty and, below, falls into the credit
		// note branch.
		String tipoDoc = "";
		if (tipoDocumento.equals(TLogConstantes.documentoFactura)) {
			tipoDoc = " FACTURAS";
		} else
		if (tipoDocumento.equals(TLogConstantes.documentoNotaVenta)) {
			tipoDoc = " NOTAS DE VENTA";
		} else
		if (tipoDocumento.equals(TLogConstantes.documentoNotaCredito)) {
			tipoDoc = " NOTAS DE CREDITO";
		}
		contenidoXml += "<tipoDoc>" + tipoDoc + "</tipoDoc>";
		if (tipoDocumento.equals(TLogConstantes.documentoFactura) 
				|| tipoDocumento.equals(TLogConstantes.documentoNotaVenta)) {
			// null marks that no lookup has run yet; after the first lookup the number is non-null
			// (possibly ""), so ultimaFecha is never compared while still null.
			numeroAutorizacion = null;
			ultimaFecha = null;
			for (HeaderDTO headerDTO : headerCol) {
				// The authorization number is looked up only for the first header or when the date
				// or the local differs from the previous header's. Dates D1, D1, D2 cause two
				// lookups, so headers must be grouped by date and local. findProcesoLocal must
				// return at least one result.
				if ((numeroAutorizacion==null)||(!ultimaFecha.equals(headerDTO.getFechaTransaccion()))||(!headerDTO.getCodigoLocal().equals(ultimoLocal))) {
					ProcesoLocalDTO procesoLocalDTO = new ProcesoLocalDTO();
					procesoLocalDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					procesoLocalDTO.getId().setCodigoLocal(headerDTO.getCodigoLocal());
					procesoLocalDTO.getId().setFechaProceso(headerDTO.getFechaTransaccion());
					procesoLocalDTO = (ProcesoLocalDTO) TLogFactory.getTLogService().findProcesoLocal(procesoLocalDTO).toArray()[0];
					// A missing or empty authorization is written as an empty <aut> rather than
					// the text "null".
					if (procesoLocalDTO.getNumeroAutorizacion()!=null 
							&& !procesoLocalDTO.getNumeroAutorizacion().equals(""))  {
						numeroAutorizacion = procesoLocalDTO.getNumeroAutorizacion();
					} else {
						numeroAutorizacion = ""; 
					}
					ultimaFecha	= headerDTO.getFechaTransaccion();
					ultimoLocal = headerDTO.getCodigoLocal();
				}
				contenidoXml += "<registro>";
				contenidoXml += "<user>" + headerDTO.getOperador()+"</user>";
				// Each header needs at least one sales note; only the first is read, and the
				// client name is the only escaped field of the record.
				contenidoXml += "<cliente>" + StringEscapeUtils.escapeXml(((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getNombreCliente())+"</cliente>";
				contenidoXml += "<items>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getCantidadItems()+"</items>";
				contenidoXml += "<fecha>" + headerDTO.getFechaTransaccionS()+"</fecha>";
				contenidoXml += "<hora>" + headerDTO.getNpHoraTransaccion()+"</hora>";
				contenidoXml += "<aut>" + numeroAutorizacion +"</aut>";
				contenidoXml += "<numdoc>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getNumeroDocumento()+"</numdoc>";
				contenidoXml += "<ruc>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getNumeroRuc() + "</ruc>";
				// <razon>, <desc> and <iva0> carry fixed literal values, not data from the header.
				contenidoXml += "<razon>por definir origen</razon>";
				contenidoXml += "<tar0>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getTarifa0() + "</tar0>";
				contenidoXml += "<tar12>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getTarifa12() + "</tar12>";
				contenidoXml += "<desc>0</desc>";
				contenidoXml += "<iva0>0</iva0>";
				contenidoXml += "<iva12>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getIva12() + "</iva12>";
				contenidoXml += "<total>" + ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getValorTransaccion() + "</total>";	
				// The element named nombreLocal carries the local code.
				contenidoXml += "<nombreLocal>" + headerDTO.getCodigoLocal() + "</nombreLocal>";
				contenidoXml += "</registro>";
			}
		} else {
			// Here "" is the no-lookup-yet marker, so when a local has no authorization the number
			// stays "" and the next header repeats the lookup even with the same date and local:
			// two such headers cost two service calls.
			numeroAutorizacion = "";				
			ultimaFecha = null;
			for (HeaderDTO headerDTO : headerCol) {
				if (((numeroAutorizacion.equals(""))) || (!ultimaFecha.equals(headerDTO.getFechaTransaccion())) || (!headerDTO.getCodigoLocal().equals(ultimoLocal))) {
					ProcesoLocalDTO procesoLocalDTO = new ProcesoLocalDTO();
					procesoLocalDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					procesoLocalDTO.getId().setCodigoLocal(headerDTO.getCodigoLocal());
					procesoLocalDTO.getId().setFechaProceso(headerDTO.getFechaTransaccion());
					// The first result of the search is used; an empty result makes toArray()[0]
					// throw.
					procesoLocalDTO = (ProcesoLocalDTO) TLogFactory.getTLogService().findProcesoLocal(procesoLocalDTO).toArray()[0];
					if (procesoLocalDTO.getNumeroAutorizacion()!=null && !procesoLocalDTO.getNumeroAutorizacion().equals(""))  {
						numeroAutorizacion = procesoLocalDTO.getNumeroAutorizacion();
					} else {
						numeroAutorizacion = ""; 
					}
					ultimaFecha	= headerDTO.getFechaTransaccion();
					ultimoLocal = headerDTO.getCodigoLocal();
				}

				contenidoXml += "<registro>";
				contenidoXml += "<user>"+ headerDTO.getOperador()+"</user>";
				contenidoXml += "<fecha>"+ headerDTO.getFechaTransaccionS()+"</fecha>";
				contenidoXml += "<hora>"+ headerDTO.getNpHoraTransaccion()+"</hora>";
				contenidoXml += "<aut>"+ numeroAutorizacion+"</aut>";
				contenidoXml += "<numdoc>"+ ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNumeroTransaccion()+"</numdoc>";
				contenidoXml += "<ruc>"+ ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNumeroRuc()+"</ruc>";
				contenidoXml += "<razon>por definir origen</razon>";
				// Amounts are written as absolute doubles, so -12.5 becomes 12.5 and a whole 10
				// prints as 10.0; each value must be non-null.
				contenidoXml += "<tar0>"+ Math.abs(((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getTarifa0().doubleValue())+"</tar0>";
				contenidoXml += "<tar12>"+ Math.abs(((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getTarifa12().doubleValue())+"</tar12>";
				contenidoXml += "<desc>0</desc>";
				contenidoXml += "<iva0>0</iva0>";
				contenidoXml += "<iva12>"+ Math.abs(((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getIva12().doubleValue())+"</iva12>";
				contenidoXml += "<total>"+ Math.abs(((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getValorTransaccion().doubleValue())+"</total>";
				// The prefix is "FAC - " when the referenced note's type is an invoice, "NV - "
				// for any other type, and empty when there is no reference.
				String tipo = "";
				if (((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNotaVentaReferencia() != null) {
					if (((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNotaVentaReferencia().getTipo().equals(TLogConstantes.documentoFactura)) {
						tipo = "FAC - ";
					} else {
						tipo = "NV - ";
					}
				}
				contenidoXml += "<tipo>" + tipo +"</tipo>";
				// The reference number is written even without a referenced note; a null value is
				// concatenated as the text "null".
				contenidoXml += "<comprobante>" + ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNumeroTransaccionReferencia() +"</comprobante>";
				contenidoXml += "<nombreLocal>" + headerDTO.getCodigoLocal() +"</nombreLocal>";
				contenidoXml += "</registro>";	
			}	
		}
		contenidoXml += "</reporteventas>";
		return contenidoXml;
	}
	
	/**
	 * Appends padChar until the length reaches size; a string already that long is returned
	 * unchanged, and a multi-character padChar can overshoot, e.g. ("ab", 5, "xy") gives "abxyxy".
	 * padChar must be non-empty for the loop to end.
	 */
	public static final String rightPad(String str, int size, String padChar) {
        StringBuffer padded = new StringBuffer(str);
        while (padded.length() < size) {
          padded.append(padChar);
        }
        return padded.toString();
      }	
	
    /**
     * Prepends padChar until the length reaches size, e.g. ("7", 3, "0") gives "007"; the same
     * length and overshoot rules as rightPad apply.
     */
    public static final String leftPad(String str, int size, String padChar) {
        String padded = str;
        while (padded.length() < size) {
          padded = padChar + padded;
        }
        return padded.toString();
      }		
	
}
