package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.TaxID;

/**
 * Holds four amountTax values and four taxAmount values, labelled A to D. No setter computes or
 * checks one value against another, so keeping them consistent is up to the caller.
 */
public class TaxDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty TaxID, so getId() is non-null until setId receives null.
	 */
	private TaxID id = new TaxID();
	/**
	 * All eight amounts are nullable Doubles, stored without rounding or sign checks.
	 */
	private Double amountTaxA;
	private Double amountTaxB;
	private Double amountTaxC;
	private Double amountTaxD;
	private Double taxAmountA;
	private Double taxAmountB;
	private Double taxAmountC;
	private Double taxAmountD;
	private String tipo;
	private HeaderDTO header;
	
	/**
	 * @return the id
	 */
	@Override
	public TaxID getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(TaxID id) {
		this.id = id;
	}
	/**
	 * @return the amountTaxA
	 */
	public Double getAmountTaxA() {
		return this.amountTaxA;
	}
	/**
	 * @param amountTaxA the amountTaxA to set
	 */
	public void setAmountTaxA(Double amountTaxA) {
		this.amountTaxA = amountTaxA;
	}
	/**
	 * @return the amountTaxB
	 */
	public Double getAmountTaxB() {
		return this.amountTaxB;
	}
	/**
	 * @param amountTaxB the amountTaxB to set
	 */
	public void setAmountTaxB(Double amountTaxB) {
		this.amountTaxB = amountTaxB;
	}
	/**
	 * @return the amountTaxC
	 */
	public Double getAmountTaxC() {
		return this.amountTaxC;
	}
	/**
	 * @param amountTaxC the amountTaxC to set
	 */
	public void setAmountTaxC(Double amountTaxC) {
		this.amountTaxC = amountTaxC;
	}
	/**
	 * @return the amountTaxD
	 */
	public Double getAmountTaxD() {
		return this.amountTaxD;
	}
	/**
	 * @param amountTaxD the amountTaxD to set
	 */
	public void setAmountTaxD(Double amountTaxD) {
		this.amountTaxD = amountTaxD;
	}
	/**
	 * @return the taxAmountA
	 */
	public Double getTaxAmountA() {
		return this.taxAmountA;
	}
	/**
	 * @param taxAmountA the taxAmountA to set
	 */
	public void setTaxAmountA(Double taxAmountA) {
		this.taxAmountA = taxAmountA;
	}
	/**
	 * @return the taxAmountB
	 */
	public Double getTaxAmountB() {
		return this.taxAmountB;
	}
	/**
	 * @param taxAmountB the taxAmountB to set
	 */
	public void setTaxAmountB(Double taxAmountB) {
		this.taxAmountB = taxAmountB;
	}
	/**
	 * @return the taxAmountC
	 */
	public Double getTaxAmountC() {
		return this.taxAmountC;
	}
	/**
	 * @param taxAmountC the taxAmountC to set
	 */
	public void setTaxAmountC(Double taxAmountC) {
		this.taxAmountC = taxAmountC;
	}
	/**
	 * @return the taxAmountD
	 */
	public Double getTaxAmountD() {
		return this.taxAmountD;
	}
	/**
	 * @param taxAmountD the taxAmountD to set
	 */
	public void setTaxAmountD(Double taxAmountD) {
		this.taxAmountD = taxAmountD;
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
		// tipo keeps at most 2 characters, so "ABC" is stored as "AB". Null is stored unchanged.
		if(this.tipo != null && this.tipo.length() > 2){
			this.tipo = this.tipo.substring(0,2);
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
