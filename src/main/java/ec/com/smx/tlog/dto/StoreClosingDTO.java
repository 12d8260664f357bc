package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.tlog.dto.id.StoreClosingID;

import java.util.Date;

/**
 * horaCierre is a string capped at 8 characters. indicativo1 allows 2 characters, while
 * indicativo20 to indicativo27 allow 1 each. offSetX and fechaCierre are stored as given.
 */
public class StoreClosingDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty StoreClosingID, so getId() is non-null until setId receives null.
	 */
	private StoreClosingID id = new StoreClosingID();
	private Double offSetX;
	private Date fechaCierre;
	private String horaCierre;
	private String indicativo1;
	private String indicativo20;
	private String indicativo21;
	private String indicativo22;
	private String indicativo23;
	private String indicativo24;
	private String indicativo25;
	private String indicativo26;
	private String indicativo27;
		
	/**
	 * @return the id
	 */
	@Override
	public StoreClosingID getId() {
		return this.id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(StoreClosingID id) {
		this.id = id;
	}
	
	/**
	 * @return the offSetX
	 */
	public Double getOffSetX() {
		return this.offSetX;
	}
	
	/**
	 * @param offSetX the offSetX to set
	 */
	public void setOffSetX(Double offSetX) {
		this.offSetX = offSetX;
	}
	
	/**
	 * @return the fechaCierre
	 */
	public Date getFechaCierre() {
		return this.fechaCierre;
	}
	
	/**
	 * @param fechaCierre the fechaCierre to set
	 */
	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}
	
	/**
	 * @return the fechaCierre as a date string
	 */
	public String getFechaCierreS() {
		// A null fechaCierre gives null. Otherwise the date is formatted with
		// CorporativoUtil.getYMDDateFormat().
		return this.fechaCierre != null ? CorporativoUtil.getYMDDateFormat().format(this.fechaCierre) : null;
	}
	
	/**
	 * @param cadena the fechaCierre to set, as a date string
	 */
	public void setFechaCierreS(String cadena) {
		try{
			// A null string clears fechaCierre.
			this.fechaCierre = (cadena != null) ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
		}
		catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}
	
	/**
	 * @return the horaCierre
	 */
	public String getHoraCierre() {
		return this.horaCierre;
	}
	
	/**
	 * @param horaCierre the horaCierre to set
	 */
	public void setHoraCierre(String horaCierre) {
		this.horaCierre = horaCierre;
		// horaCierre is kept to 8 characters, so "12:30:45.123" becomes "12:30:45".
		if(this.horaCierre != null && this.horaCierre.length() > 8){
			this.horaCierre = this.horaCierre.substring(0,8);
		}
	}
	
	/**
	 * @return the indicativo1
	 */
	public String getIndicativo1() {
		return this.indicativo1;
	}
	
	/**
	 * @param indicativo1 the indicativo1 to set
	 */
	public void setIndicativo1(String indicativo1) {
		this.indicativo1 = indicativo1;
		// indicativo1 allows 2 characters, unlike indicativo20 to indicativo27.
		if(this.indicativo1 != null && this.indicativo1.length() > 2){
			this.indicativo1 = this.indicativo1.substring(0,2);
		}
	}
	
	/**
	 * @return the indicativo20
	 */
	public String getIndicativo20() {
		return this.indicativo20;
	}
	
	/**
	 * @param indicativo20 the indicativo20 to set
	 */
	public void setIndicativo20(String indicativo20) {
		this.indicativo20 = indicativo20;
		// Only the first character is kept, so "YES" becomes "Y". Null is stored unchanged.
		if(this.indicativo20 != null && this.indicativo20.length() > 1){
			this.indicativo20 = this.indicativo20.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo21
	 */
	public String getIndicativo21() {
		return this.indicativo21;
	}
	
	/**
	 * @param indicativo21 the indicativo21 to set
	 */
	public void setIndicativo21(String indicativo21) {
		this.indicativo21 = indicativo21;
		// This field is capped at 1 character, like indicativo20.
		if(this.indicativo21 != null && this.indicativo21.length() > 1){
			this.indicativo21 = this.indicativo21.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo22
	 */
	public String getIndicativo22() {
		return this.indicativo22;
	}
	
	/**
	 * @param indicativo22 the indicativo22 to set
	 */
	public void setIndicativo22(String indicativo22) {
		this.indicativo22 = indicativo22;
		// This field is capped at 1 character.
		if(this.indicativo22 != null && this.indicativo22.length() > 1){
			this.indicativo22 = this.indicativo22.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo23
	 */
	public String getIndicativo23() {
		return this.indicativo23;
	}
	
	/**
	 * @param indicativo23 the indicativo23 to set
	 */
	public void setIndicativo23(String indicativo23) {
		this.indicativo23 = indicativo23;
		// This field is capped at 1 character.
		if(this.indicativo23 != null && this.indicativo23.length() > 1){
			this.indicativo23 = this.indicativo23.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo24
	 */
	public String getIndicativo24() {
		return this.indicativo24;
	}
	
	/**
	 * @param indicativo24 the indicativo24 to set
	 */
	public void setIndicativo24(String indicativo24) {
		this.indicativo24 = indicativo24;
		// This field is capped at 1 character.
		if(this.indicativo24 != null && this.indicativo24.length() > 1){
			this.indicativo24 = this.indicativo24.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo25
	 */
	public String getIndicativo25() {
		return this.indicativo25;
	}
	
	/**
	 * @param indicativo25 the indicativo25 to set
	 */
	public void setIndicativo25(String indicativo25) {
		this.indicativo25 = indicativo25;
		// This field is capped at 1 character.
		if(this.indicativo25 != null && this.indicativo25.length() > 1){
			this.indicativo25 = this.indicativo25.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo26
	 */
	public String getIndicativo26() {
		return this.indicativo26;
	}
	
	/**
	 * @param indicativo26 the indicativo26 to set
	 */
	public void setIndicativo26(String indicativo26) {
		this.indicativo26 = indicativo26;
		// This field is capped at 1 character.
		if(this.indicativo26 != null && this.indicativo26.length() > 1){
			this.indicativo26 = this.indicativo26.substring(0,1);
		}
	}
	
	/**
	 * @return the indicativo27
	 */
	public String getIndicativo27() {
		return this.indicativo27;
	}
	
	/**
	 * @param indicativo27 the indicativo27 to set
	 */
	public void setIndicativo27(String indicativo27) {
		this.indicativo27 = indicativo27;
		// This field is capped at 1 character, the same as indicativo20 to indicativo26.
		if(this.indicativo27 != null && this.indicativo27.length() > 1){
			this.indicativo27 = this.indicativo27.substring(0,1);
		}
	}
}
