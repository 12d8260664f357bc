/*
 * Holds a single Double tax value keyed by a PosTaxID, which starts as a fresh instance; both
 * setters store their argument as given.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.PosTaxID;

public class PosTaxDTO extends SimpleAuditDTO {

	private PosTaxID id = new PosTaxID();
	private Double taxValue;

	public PosTaxID getId() {
		return this.id;
	}

	public void setId(PosTaxID id) {
		this.id = id;
	}

	public Double getTaxValue() {
		return this.taxValue;
	}

	public void setTaxValue(Double taxValue) {
		this.taxValue = taxValue;
	}
}
