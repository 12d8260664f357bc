/*
 * Holds one credit note record as a bean on top of SimpleAuditDTO. It keeps a NotaCreditoID
 * identity, amounts and tax figures as Double, a HeaderDTO reference, and up to two NotaVentaDTO
 * references plus the referenced transaction's number, header key, offset and type. Most String
 * setters cut their input to a fixed maximum length instead of rejecting it, while Double and
 * object setters store what they get. The only derived value is the formatted absolute transaction
 * amount, rebuilt from valorTransaccion on each call to getNpValorTransaccion.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.NotaCreditoID;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NotaCreditoDTO extends SimpleAuditDTO {

	/**
	 * Starts as a fresh NotaCreditoID, so getId returns non-null unless setId(null) is called.
	 */
	private NotaCreditoID id = new NotaCreditoID();
	private String numeroNota;
	private Double montoVenta;
	private String numeroTransaccion;
	private String numeroRuc;
	private String numeroTransaccionReferencia;
	private Double subTotal2;
	private Double tarifa0;
	private Double tarifa12;
	private Double iva12;
	private Double valorTransaccion;
	private Double subTotal1;
	private Double descuentos;
	private String tipo;
	private String npValorTransaccion;
	private HeaderDTO header;
	/**
	 * Kept side by side with offSetXTransaccionReferencia, tipoTransaccionReferencia and the two
	 * NotaVentaDTO references; each has its own setter and none of them updates the others.
	 */
	private String headerIdTransaccionReferencia;
	private Double offSetXTransaccionReferencia;
	private String tipoTransaccionReferencia;
	private NotaVentaDTO notaVentaReferencia;
	private NotaVentaDTO documentoReferencia;
	private Integer cantidadItems;

	public NotaCreditoID getId() {
		return this.id;
	}

	public void setId(NotaCreditoID id) {
		this.id = id;
	}

	public String getNumeroNota() {
		return this.numeroNota;
	}

	public void setNumeroNota(String numeroNota) {
		this.numeroNota = numeroNota;
		// Null passes through unchanged; longer input keeps its first 10 characters, so the
		// 12-character "001002000123" becomes "0010020001".
		if (this.numeroNota != null && this.numeroNota.length() > 10) {
			this.numeroNota = this.numeroNota.substring(0, 10);
		}
	}

	public Double getMontoVenta() {
		return this.montoVenta;
	}

	public void setMontoVenta(Double montoVenta) {
		this.montoVenta = montoVenta;
	}

	public String getNumeroTransaccion() {
		return this.numeroTransaccion;
	}

	public void setNumeroTransaccion(String numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
		// Caps at 50 characters; shorter or null values are stored as given.
		if (this.numeroTransaccion != null && this.numeroTransaccion.length() > 50) {
			this.numeroTransaccion = this.numeroTransaccion.substring(0, 50);
		}
	}

	public String getNumeroRuc() {
		return this.numeroRuc;
	}

	public void setNumeroRuc(String numeroRuc) {
		this.numeroRuc = numeroRuc;
		// Keeps at most 14 characters; a 13-character value is stored whole.
		if (this.numeroRuc != null && this.numeroRuc.length() > 14) {
			this.numeroRuc = this.numeroRuc.substring(0, 14);
		}
	}

	public String getNumeroTransaccionReferencia() {
		return this.numeroTransaccionReferencia;
	}

	public void setNumeroTransaccionReferencia(String numeroTransaccionReferencia) {
		this.numeroTransaccionReferencia = numeroTransaccionReferencia;
		// Same 50-character cap as numeroTransaccion.
		if (this.numeroTransaccionReferencia != null && this.numeroTransaccionReferencia.length() > 50) {
			this.numeroTransaccionReferencia = this.numeroTransaccionReferencia.substring(0, 50);
		}
	}

	public Double getSubTotal2() {
		return this.subTotal2;
	}

	public void setSubTotal2(Double subTotal2) {
		this.subTotal2 = subTotal2;
	}

	public Double getTarifa0() {
		return this.tarifa0;
	}

	public void setTarifa0(Double tarifa0) {
		this.tarifa0 = tarifa0;
	}

	public Double getTarifa12() {
		return this.tarifa12;
	}

	public void setTarifa12(Double tarifa12) {
		this.tarifa12 = tarifa12;
	}

	public Double getIva12() {
		return this.iva12;
	}

	public void setIva12(Double iva12) {
		this.iva12 = iva12;
	}

	public Double getValorTransaccion() {
		return this.valorTransaccion;
	}

	public void setValorTransaccion(Double valorTransaccion) {
		this.valorTransaccion = valorTransaccion;
	}

	public Double getSubTotal1() {
		return this.subTotal1;
	}

	public void setSubTotal1(Double subTotal1) {
		this.subTotal1 = subTotal1;
	}

	public Double getDescuentos() {
		return this.descuentos;
	}

	public void setDescuentos(Double descuentos) {
		this.descuentos = descuentos;
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO header) {
		this.header = header;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
		// Keeps only the first 2 characters, so "NCX" becomes "NC".
		if (this.tipo != null && this.tipo.length() > 2) {
			this.tipo = this.tipo.substring(0, 2);
		}
	}

	public String getNpValorTransaccion() {
		// Groups the integer part in threes, keeps at least one integer digit and always shows
		// exactly two decimals.
		String pattern = "###,##0.00";
		// A default-locale instance, so the grouping and decimal symbols follow the JVM locale;
		// the cast below relies on it being a DecimalFormat.
		NumberFormat nf = NumberFormat.getNumberInstance();
		DecimalFormat twoDForm = (DecimalFormat)nf;
		twoDForm.applyPattern(pattern);
		// Formats the magnitude only: -1234.5 and 1234.5 both give "1,234.50" under comma grouping
		// and a dot decimal. valorTransaccion must be set first, or unboxing it throws
		// NullPointerException.
		return twoDForm.format(Math.abs(getValorTransaccion().doubleValue()));
	}

	public NotaVentaDTO getNotaVentaReferencia() {
		return this.notaVentaReferencia;
	}

	public void setNotaVentaReferencia(NotaVentaDTO notaVentaReferencia) {
		this.notaVentaReferencia = notaVentaReferencia;
	}

	public String getHeaderIdTransaccionReferencia() {
		return this.headerIdTransaccionReferencia;
	}

	public void setHeaderIdTransaccionReferencia(String headerIdTransaccionReferencia) {
		this.headerIdTransaccionReferencia = headerIdTransaccionReferencia;
		// Caps the header key at 22 characters.
		if (this.headerIdTransaccionReferencia != null && this.headerIdTransaccionReferencia.length() > 22) {
			this.headerIdTransaccionReferencia = this.headerIdTransaccionReferencia.substring(0, 22);
		}
	}

	public Double getOffSetXTransaccionReferencia() {
		return this.offSetXTransaccionReferencia;
	}

	public void setOffSetXTransaccionReferencia(Double offSetXTransaccionReferencia) {
		this.offSetXTransaccionReferencia = offSetXTransaccionReferencia;
	}

	public NotaVentaDTO getDocumentoReferencia() {
		return this.documentoReferencia;
	}

	public void setDocumentoReferencia(NotaVentaDTO documentoReferencia) {
		this.documentoReferencia = documentoReferencia;
	}

	public String getTipoTransaccionReferencia() {
		return this.tipoTransaccionReferencia;
	}

	public void setTipoTransaccionReferencia(String tipoTransaccionReferencia) {
		this.tipoTransaccionReferencia = tipoTransaccionReferencia;
		// Keeps one character, so "VX" becomes "V".
		if (this.tipoTransaccionReferencia != null && this.tipoTransaccionReferencia.length() > 1) {
			this.tipoTransaccionReferencia = this.tipoTransaccionReferencia.substring(0, 1);
		}
	}

	public Integer getCantidadItems() {
		return this.cantidadItems;
	}

	public void setCantidadItems(Integer cantidadItems) {
		this.cantidadItems = cantidadItems;
	}
}
