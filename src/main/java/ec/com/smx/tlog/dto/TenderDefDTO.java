package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.TenderDefID;

public class TenderDefDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty TenderDefID, so getId() is non-null until setId receives null.
	 */
	private TenderDefID id = new TenderDefID();
	private String tenderName;

	/**
	 * @return the id
	 */
	@Override
	public TenderDefID getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(TenderDefID id) {
		this.id = id;
	}
	/**
	 * @return the tenderName
	 */
	public String getTenderName() {
		return this.tenderName;
	}
	/**
	 * @param tenderName the tenderName to set
	 */
	public void setTenderName(String tenderName) {
		this.tenderName = tenderName;
		// Tender names over 30 characters keep their first 30, the same limit as
		// StoreDefDTO.storeName.
		if(this.tenderName != null && this.tenderName.length() > 30){
			this.tenderName = this.tenderName.substring(0,30);
		}
	}	
}
