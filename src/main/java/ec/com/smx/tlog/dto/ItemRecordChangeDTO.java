/*
 * Carries an old and a new text value for one record change, keyed by a composite id and linked to
 * a header. setOldData and setNewData each keep at most the first 100 characters of their input
 * and pass null and shorter strings through. The constructor pre-creates the id, and Lombok
 * generates the header accessors.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ItemRecordChangeID;
import lombok.Getter;
import lombok.Setter;

public class ItemRecordChangeDTO extends SimpleAuditDTO{
	
	private ItemRecordChangeID id;
	private String oldData;
	private String newData;
	
	public ItemRecordChangeDTO() {
		this.id = new ItemRecordChangeID();
	}
	
	public ItemRecordChangeID getId() {
		return id;
	}
	public void setId(ItemRecordChangeID id) {
		this.id = id;
	}
	public String getOldData() {
		return oldData;
	}
	public void setOldData(String oldData) {
		this.oldData = oldData;
		// A 150-character value keeps its first 100; a value of exactly 100 is kept whole.
		if(this.oldData != null && this.oldData.length() > 100){
			this.oldData = this.oldData.substring(0, 100);
		}
	}
	public String getNewData() {
		return newData;
	}
	public void setNewData(String newData) {
		this.newData = newData;
		if(this.newData != null && this.newData.length() > 100){
			this.newData = this.newData.substring(0, 100);
		}
	}
	
	@Getter
	@Setter
	private HeaderDTO header;
}
