package ec.com.smx.tlog.dto.id;

import java.io.Serializable;

public class ValidacionAfiliadoID implements Serializable {

	private String headerId;
	
	private Double offSetX;

	/**
	 * @return the headerId
	 */
	public String getHeaderId() {
		return headerId;
	}

	/**
	 * @param headerId the headerId to set
	 */
	public void setHeaderId(String headerId) {
		this.headerId = headerId;
		// Tamaño maximo del campo
		if(this.headerId != null && this.headerId.length()>22){
			// Longer ids are cut, not rejected: a 30-character value keeps its first 22; null is
			// stored as is.
			this.headerId = this.headerId.substring(0, 22);
		}
		
	}

	/**
	 * @return the offSetX
	 */
	public Double getOffSetX() {
		return offSetX;
	}

	/**
	 * @param offSetX the offSetX to set
	 */
	public void setOffSetX(Double offSetX) {
		this.offSetX = offSetX;
	}

	
}
