/*
 * Holds the stamp quantity recorded for one transaction, keyed by a TradingStampsID created at
 * construction and linked to a HeaderDTO; the accessors store and return values unchanged.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.TradingStampsID;

/**
 * Tabla de bonos de comercio (Timbres)
 */
public class TradingStampsDTO extends SimpleAuditDTO {

	private TradingStampsID id = new TradingStampsID();

	/**
	 * Cantidad de timbres
	 */
	private Double stamps;

	private HeaderDTO header;

	/**
	 * Covariant override returning the concrete key type in place of the inherited id type.
	 */
	@Override
	public TradingStampsID getId() {
		return this.id;
	}

	public void setId(TradingStampsID idValue) {
		this.id = idValue;
	}

	public Double getStamps() {
		return this.stamps;
	}

	public void setStamps(Double stampsValue) {
		this.stamps = stampsValue;
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO headerValue) {
		this.header = headerValue;
	}

}
