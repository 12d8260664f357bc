/*
 * Carries the totals of one transaction: two subtotals, discounts, the bases at rate 0 and rate
 * 12, the 12 tax amount, the final value and the item count. It is a plain bean with no base
 * class, no id and no validation. Every field starts null and is only changed by callers; the
 * class computes no total from the others.
 */
package ec.com.smx.tlog.dto;

public class TotalTransaccionDTO {

	private Double subTotal1;

	private Double descuentos;

	private Double subTotal2;

	private Double tarifa0;

	private Double tarifa12;

	private Double iva12;

	private Double valorTransaccion;
	
	/**
	 * The only integer field; all money values are Double, so sums made from them carry binary
	 * rounding.
	 */
	private Integer cantidadItems;

	
	public Double getDescuentos() {
		return descuentos;
	}

	public void setDescuentos(Double descuentos) {
		this.descuentos = descuentos;
	}

	public Double getIva12() {
		return iva12;
	}

	public void setIva12(Double iva12) {
		this.iva12 = iva12;
	}

	public Double getSubTotal1() {
		return subTotal1;
	}

	public void setSubTotal1(Double subTotal1) {
		this.subTotal1 = subTotal1;
	}

	public Double getSubTotal2() {
		return subTotal2;
	}

	public void setSubTotal2(Double subTotal2) {
		this.subTotal2 = subTotal2;
	}

	public Double getTarifa0() {
		return tarifa0;
	}

	public void setTarifa0(Double tarifa0) {
		this.tarifa0 = tarifa0;
	}

	public Double getTarifa12() {
		return tarifa12;
	}

	public void setTarifa12(Double tarifa12) {
		this.tarifa12 = tarifa12;
	}

	public Double getValorTransaccion() {
		return valorTransaccion;
	}

	public void setValorTransaccion(Double valorTransaccion) {
		this.valorTransaccion = valorTransaccion;
	}

	public Integer getCantidadItems() {
		return cantidadItems;
	}

	public void setCantidadItems(Integer cantidadItems) {
		this.cantidadItems = cantidadItems;
	}

}
