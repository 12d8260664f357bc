package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.TenderID;

/**
 * tipo, tipoTender and status are capped at 2 characters, and customerNumber at 50. The amounts
 * and header are stored as given.
 */
public class TenderDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty TenderID, so getId() is non-null until setId receives null.
	 */
	private TenderID id = new TenderID();
	private String tipo;
	private String tipoTender;
	/**
	 * amountTender and cashingFeeAmount are nullable Doubles with no rounding or sign checks.
	 */
	private Double amountTender;
	private Double cashingFeeAmount;
	private String customerNumber;
	private String status;
	private HeaderDTO header;
	/**
	 * @return the id
	 */
	@Override
	public TenderID getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(TenderID id) {
		this.id = id;
	}
	
	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return this.tipo;
	}
	/**
	 * @param tipo the tipo to set
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
		// tipo keeps at most 2 characters.
		if(this.tipo != null && this.tipo.length() > 2){
			this.tipo = this.tipo.substring(0,2);
		}
	}
	
	/**
	 * @return the tipoTender
	 */
	public String getTipoTender() {
		return this.tipoTender;
	}
	/**
	 * @param tipoTender the tipoTender to set
	 */
	public void setTipoTender(String tipoTender) {
		this.tipoTender = tipoTender;
		// tipoTender keeps at most 2 characters, separately from tipo.
		if(this.tipoTender != null && this.tipoTender.length() > 2){
			this.tipoTender = this.tipoTender.substring(0,2);
		}
	}
	
	/**
	 * @return the amountTender
	 */
	public Double getAmountTender() {
		return this.amountTender;
	}
	/**
	 * @param amountTender the amountTender to set
	 */
	public void setAmountTender(Double amountTender) {
		this.amountTender = amountTender;
	}
	
	/**
	 * @return the cashingFeeAmount
	 */
	public Double getCashingFeeAmount() {
		return this.cashingFeeAmount;
	}
	/**
	 * @param cashingFeeAmount the cashingFeeAmount to set
	 */
	public void setCashingFeeAmount(Double cashingFeeAmount) {
		this.cashingFeeAmount = cashingFeeAmount;
	}
	
	/**
	 * @return the customerNumber
	 */
	public String getCustomerNumber() {
		return this.customerNumber;
	}
	/**
	 * @param customerNumber the customerNumber to set
	 */
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
		// customerNumber keeps the first 50 characters of longer input.
		if(this.customerNumber != null && this.customerNumber.length() > 50){
			this.customerNumber = this.customerNumber.substring(0,50);
		}
	}
	
	/**
	 * @return the status
	 */
	public String getStatus() {
		return this.status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
		// status keeps at most 2 characters. Null is stored unchanged.
		if(this.status != null && this.status.length() > 2){
			this.status = this.status.substring(0,2);
		}
	}
	
	/**
	 * @return the header
	 */
	public HeaderDTO getHeader() {
		return this.header;
	}
	/**
	 * @param header the header to set
	 */
	public void setHeader(HeaderDTO header) {
		this.header = header;
	}	
}
