/*
 * Carries one journal invoice between the reading code and its callers as a mutable bean. Each
 * getter returns the field as stored and each setter assigns its argument with no check or
 * conversion, so every field stays null until set and nulls pass through unchanged. Money values
 * are Double objects rather than primitives, and the item lines hang off it as
 * DetalleFacturaAuxDTO objects.
 */
package ec.com.smx.tlog.commons.util;

import java.io.Serializable;
import java.util.Collection;

/**
 * Invoice read from a store journal: customer, RUC, authorisation, store, totals and item lines.
 */
public class CabeceraFacturaAuxDTO implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization does not derive a version from the class shape; adding or
	 * removing fields keeps old streams readable, with the absent fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private String cliente;
	private String ruc;
	private String autorizacion;
	private String nombreLocal;
	private Integer codigoLocal;
	private Double subTotal;
	private Double descuentos;
	private Double tarifaCero;
	private Double tarifaDoce;
	private Double iva;
	private Double total;
	private Collection<DetalleFacturaAuxDTO> lstDetalles;

	public String getCliente() {
		return cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	public String getRuc() {
		return ruc;
	}

	public void setRuc(String ruc) {
		this.ruc = ruc;
	}

	public String getAutorizacion() {
		return autorizacion;
	}

	public void setAutorizacion(String autorizacion) {
		this.autorizacion = autorizacion;
	}

	public String getNombreLocal() {
		return nombreLocal;
	}

	public void setNombreLocal(String nombreLocal) {
		this.nombreLocal = nombreLocal;
	}

	public Integer getCodigoLocal() {
		return codigoLocal;
	}

	public void setCodigoLocal(Integer codigoLocal) {
		this.codigoLocal = codigoLocal;
	}

	public Double getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(Double subTotal) {
		this.subTotal = subTotal;
	}

	public Double getDescuentos() {
		return descuentos;
	}

	public void setDescuentos(Double descuentos) {
		this.descuentos = descuentos;
	}

	public Double getTarifaCero() {
		return tarifaCero;
	}

	public void setTarifaCero(Double tarifaCero) {
		this.tarifaCero = tarifaCero;
	}

	public Double getTarifaDoce() {
		return tarifaDoce;
	}

	public void setTarifaDoce(Double tarifaDoce) {
		this.tarifaDoce = tarifaDoce;
	}

	public Double getIva() {
		return iva;
	}

	public void setIva(Double iva) {
		this.iva = iva;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	public Collection<DetalleFacturaAuxDTO> getLstDetalles() {
		return lstDetalles;
	}

	/**
	 * Keeps the caller's collection itself, not a copy, so later changes to that collection show
	 * through getLstDetalles.
	 */
	public void setLstDetalles(Collection<DetalleFacturaAuxDTO> lstDetalles) {
		this.lstDetalles = lstDetalles;
	}
}
