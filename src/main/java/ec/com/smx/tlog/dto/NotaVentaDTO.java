/*
 * Holds one sales note record as a bean on top of SimpleAuditDTO. It keeps a NotaVentaID identity,
 * amounts and tax figures as Double, single-character state flags, a customer name and a HeaderDTO
 * reference. It links in both directions to other NotaVentaDTO instances: the note it replaces and
 * the note replacing it. Each link is also stored as a document number, a header key and an
 * offset. String setters cut input to fixed maximum lengths. getNpValorTransaccion formats
 * valorTransaccion with its sign, which differs from the credit note version.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.NotaVentaID;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NotaVentaDTO extends SimpleAuditDTO {

	/**
	 * Starts as a fresh NotaVentaID, so getId is non-null until setId(null).
	 */
	private NotaVentaID id = new NotaVentaID();
	private String tipo;
	private String numeroDocumento;
	private String numeroRuc;
	private Double valorTransaccion;
	private Double subTotal1;
	private Double descuentos;
	private Double subTotal2;
	private Double tarifa0;
	private Double tarifa12;
	private Double iva12;
	private String estado;
	/**
	 * For each direction, the number, header key, offset and object reference are set separately,
	 * and nothing in this class keeps them consistent with each other.
	 */
	private String reemplazaA;
	private String reemplazadoPor;
	private String nombreCliente;
	private String procesado;
	private String npValorTransaccion;
	private String headerIdReemplazaA;
	private Double offSetXReemplazaA;
	private String headerIdReemplazadoPor;
	private Double offSetXReemplazadaPor;
	/**
	 * Stored as given, so two notes can reference each other; code that follows these links has to
	 * stop on its own.
	 */
	private NotaVentaDTO notaVentaReemplazaA;
	private NotaVentaDTO notaVentaReemplazaPor;
	private HeaderDTO header;
	private Integer cantidadItems;

	public NotaVentaID getId() {
		return this.id;
	}

	public void setId(NotaVentaID id) {
		this.id = id;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
		// Keeps up to 5 characters: "ABCDEF" becomes "ABCDE".
		if (this.tipo != null && this.tipo.length() > 5) {
			this.tipo = this.tipo.substring(0, 5);
		}
	}

	public String getNumeroDocumento() {
		return this.numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
		// Caps at 50 characters; null is stored as null.
		if (this.numeroDocumento != null && this.numeroDocumento.length() > 50) {
			this.numeroDocumento = this.numeroDocumento.substring(0, 50);
		}
	}

	public String getNumeroRuc() {
		return this.numeroRuc;
	}

	public void setNumeroRuc(String numeroRuc) {
		this.numeroRuc = numeroRuc;
		if (this.numeroRuc != null && this.numeroRuc.length() > 14) {
			this.numeroRuc = this.numeroRuc.substring(0, 14);
		}
	}

	public Double getValorTransaccion() {
		return this.valorTransaccion;
	}

	public void setValorTransaccion(Double valorTransaccion) {
		this.valorTransaccion = valorTransaccion;
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO header) {
		this.header = header;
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

	public String getEstado() {
		return this.estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
		// Only the first character survives, so "AB" is stored as "A".
		if (this.estado != null && this.estado.length() > 1) {
			this.estado = this.estado.substring(0, 1);
		}
	}

	public String getReemplazaA() {
		return this.reemplazaA;
	}

	public void setReemplazaA(String reemplazaA) {
		this.reemplazaA = reemplazaA;
		// Same 50-character cap as numeroDocumento; reemplazadoPor below follows the same rule.
		if (this.reemplazaA != null && this.reemplazaA.length() > 50) {
			this.reemplazaA = this.reemplazaA.substring(0, 50);
		}
	}

	public String getReemplazadoPor() {
		return this.reemplazadoPor;
	}

	public void setReemplazadoPor(String reemplazadoPor) {
		this.reemplazadoPor = reemplazadoPor;
		if (this.reemplazadoPor != null && this.reemplazadoPor.length() > 50) {
			this.reemplazadoPor = this.reemplazadoPor.substring(0, 50);
		}
	}

	public String getNombreCliente() {
		return this.nombreCliente;
	}

	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
		// Allows up to 80 characters; a longer name is cut, not rejected.
		if (this.nombreCliente != null && this.nombreCliente.length() > 80) {
			this.nombreCliente = this.nombreCliente.substring(0, 80);
		}
	}

	public String getProcesado() {
		return this.procesado;
	}

	public void setProcesado(String procesado) {
		this.procesado = procesado;
		// Single-character flag; any extra characters are dropped.
		if (this.procesado != null && this.procesado.length() > 1) {
			this.procesado = this.procesado.substring(0, 1);
		}
	}

	public String getNpValorTransaccion() {
		// Two fixed decimals, with grouping in threes and at least one integer digit.
		String pattern = "###,##0.00";
		// Uses the default locale's symbols, so output separators depend on the JVM locale.
		NumberFormat nf = NumberFormat.getNumberInstance();
		DecimalFormat twoDForm = (DecimalFormat)nf;
		twoDForm.applyPattern(pattern);
		// Keeps the sign: -1234.5 gives "-1,234.50" and 1234.5 gives "1,234.50" under comma
		// grouping and a dot decimal. The Double is passed as an Object, so a null
		// valorTransaccion is rejected by the formatter with an exception rather than formatted.
		return twoDForm.format(getValorTransaccion());
	}

	public NotaVentaDTO getNotaVentaReemplazaA() {
		return this.notaVentaReemplazaA;
	}

	public void setNotaVentaReemplazaA(NotaVentaDTO notaVentaReemplazaA) {
		this.notaVentaReemplazaA = notaVentaReemplazaA;
	}

	public NotaVentaDTO getNotaVentaReemplazaPor() {
		return this.notaVentaReemplazaPor;
	}

	public void setNotaVentaReemplazaPor(NotaVentaDTO notaVentaReemplazaPor) {
		this.notaVentaReemplazaPor = notaVentaReemplazaPor;
	}

	public String getHeaderIdReemplazaA() {
		return this.headerIdReemplazaA;
	}

	public void setHeaderIdReemplazaA(String headerIdReemplazaA) {
		this.headerIdReemplazaA = headerIdReemplazaA;
		// Header keys for both links are capped at 22 characters.
		if (this.headerIdReemplazaA != null && this.headerIdReemplazaA.length() > 22) {
			this.headerIdReemplazaA = this.headerIdReemplazaA.substring(0, 22);
		}
	}

	public Double getOffSetXReemplazaA() {
		return this.offSetXReemplazaA;
	}

	public void setOffSetXReemplazaA(Double offSetXReemplazaA) {
		this.offSetXReemplazaA = offSetXReemplazaA;
	}

	public String getHeaderIdReemplazadoPor() {
		return this.headerIdReemplazadoPor;
	}

	public void setHeaderIdReemplazadoPor(String headerIdReemplazadoPor) {
		this.headerIdReemplazadoPor = headerIdReemplazadoPor;
		if (this.headerIdReemplazadoPor != null && this.headerIdReemplazadoPor.length() > 22) {
			this.headerIdReemplazadoPor = this.headerIdReemplazadoPor.substring(0, 22);
		}
	}

	public Double getOffSetXReemplazadaPor() {
		return this.offSetXReemplazadaPor;
	}

	public void setOffSetXReemplazadaPor(Double offSetXReemplazadaPor) {
		this.offSetXReemplazadaPor = offSetXReemplazadaPor;
	}

	public Integer getCantidadItems() {
		return this.cantidadItems;
	}

	public void setCantidadItems(Integer cantidadItems) {
		this.cantidadItems = cantidadItems;
	}
}
