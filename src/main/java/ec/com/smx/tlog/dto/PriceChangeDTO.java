/*
 * Records one price change for a barcode: the old and new price and deal quantity as Double, a
 * PriceChangeID identity and a HeaderDTO reference. Only the barcode setter alters its input,
 * truncating it to 20 characters. Every other setter stores its argument as given, including null.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.PriceChangeID;

public class PriceChangeDTO extends SimpleAuditDTO {

	/**
	 * Starts as a fresh PriceChangeID, so getId is non-null until setId(null).
	 */
	private PriceChangeID id = new PriceChangeID();
	private String codigoBarra;
	private Double newDealQuantity;
	private Double newPrice;
	private Double oldDealQuantity;
	private Double oldPrice;
	private HeaderDTO header;

	public PriceChangeID getId() {
		return this.id;
	}

	public void setId(PriceChangeID id) {
		this.id = id;
	}

	public String getCodigoBarra() {
		return this.codigoBarra;
	}

	public void setCodigoBarra(String codigoBarra) {
		this.codigoBarra = codigoBarra;
		// Keeps the first 20 characters, so a 22-digit code loses its last two digits; null is
		// stored as null.
		if (this.codigoBarra != null && this.codigoBarra.length() > 20) {
			this.codigoBarra = this.codigoBarra.substring(0, 20);
		}
	}

	public Double getNewDealQuantity() {
		return this.newDealQuantity;
	}

	public void setNewDealQuantity(Double newDealQuantity) {
		this.newDealQuantity = newDealQuantity;
	}

	public Double getNewPrice() {
		return this.newPrice;
	}

	public void setNewPrice(Double newPrice) {
		this.newPrice = newPrice;
	}

	public Double getOldDealQuantity() {
		return this.oldDealQuantity;
	}

	public void setOldDealQuantity(Double oldDealQuantity) {
		this.oldDealQuantity = oldDealQuantity;
	}

	public Double getOldPrice() {
		return this.oldPrice;
	}

	public void setOldPrice(Double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO header) {
		this.header = header;
	}
}
