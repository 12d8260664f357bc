/*
 * Holds one invoice item line as a bean of text fields, so numbers keep the form they had in the
 * journal and any parsing is left to whoever reads them; the getters and setters only read and
 * assign.
 */
package ec.com.smx.tlog.commons.util;

import java.io.Serializable;

/**
 * One item line of an invoice read from a store journal: code, description, tax flag, price, quantity and discount, as text.
 */
public class DetalleFacturaAuxDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigo;
	private String descripcion;
	private String impuesto;
	private String precio;
	private String cantidad;
	/**
	 * The only field with a starting value: a line whose discount is never set reads back as an
	 * empty string, while the other fields read back as null.
	 */
	private String valorDescuento = "";

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(String impuesto) {
		this.impuesto = impuesto;
	}

	public String getPrecio() {
		return precio;
	}

	public void setPrecio(String precio) {
		this.precio = precio;
	}

	public String getCantidad() {
		return cantidad;
	}

	public void setCantidad(String cantidad) {
		this.cantidad = cantidad;
	}

	public String getValorDescuento() {
		return valorDescuento;
	}

	public void setValorDescuento(String valorDescuento) {
		this.valorDescuento = valorDescuento;
	}
}
