package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.StoreDefID;

public class StoreDefDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty StoreDefID, so getId() is non-null until setId receives null.
	 */
	private StoreDefID id = new StoreDefID();
	private String storeName;
	
	/**
	 * @return the id
	 */
	@Override
	public StoreDefID getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(StoreDefID id) {
		this.id = id;
	}
	
	/**
	 * @return the storeName
	 */
	public String getStoreName() {
		return this.storeName;
	}
	/**
	 * @param storeName the storeName to set
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
		// Store names over 30 characters keep their first 30. Null is stored unchanged.
		if(this.storeName != null && this.storeName.length() > 30){
			this.storeName = this.storeName.substring(0,30);
		}
	}
}
