/*
 * Carries one override record: a composite id, a Double amount, a reason text and a header link.
 * setReason keeps at most the first 30 characters of its input and lets null through, while the
 * amount is stored as given. The constructor pre-creates the id, so getId is non-null on a new
 * instance.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ManagerOverrideID;
import lombok.Getter;
import lombok.Setter;

public class ManagerOverrideDTO extends SimpleAuditDTO{
	
	private ManagerOverrideID id;
	private Double override;
	private String reason;
	
	public ManagerOverrideDTO() {
		
		this.id = new ManagerOverrideID();
	}
	public ManagerOverrideID getId() {
		return id;
	}
	public void setId(ManagerOverrideID id) {
		this.id = id;
	}
	public Double getOverride() {
		return override;
	}
	public void setOverride(Double override) {
		this.override = override;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
		// A 45-character reason keeps only its first 30; shorter text is stored whole.
		if(this.reason != null && this.reason.length() > 30){
			this.reason = this.reason.substring(0, 30);
		}
	}
	
	@Getter
	@Setter
	private HeaderDTO header;
}
