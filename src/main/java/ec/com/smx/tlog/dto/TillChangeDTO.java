/*
 * Holds one till change record: loan and pickup totals plus a count and an amount for each coin
 * and bill denomination, keyed by a TillChangeID and linked to a HeaderDTO. All state sits in
 * private fields reached through plain getters and setters. No setter validates, converts or
 * derives a value, so each count and its matching amount are stored independently of each other.
 * The id starts as a fresh TillChangeID, so getId returns an object before setId is ever called,
 * while header stays null until setHeader is called.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.TillChangeID;

/**
 * Tabla de cambio a caja
 */

public class TillChangeDTO extends SimpleAuditDTO {

	/**
	 * Created eagerly so callers can fill the key through getId() without a null check first;
	 * setId replaces the whole key object, and passing null makes getId return null afterwards.
	 */
	private TillChangeID id = new TillChangeID();

	/**
	 * Cantidad de prestamos
	 */
	private Double numberLoan;
	/**
	 * Monto total Prestamo
	 */
	private Double amountLoan;
	/**
	 * Cantidad total Recolectada
	 */
	private Double numberPickup;
	/**
	 * Monto total Recolectado
	 */
	private Double amountPickup;

	/**
	 * Cantidad Unidades 0.01
	 */
	private Double tendType11;
	/**
	 * Monto Unidades 0.01
	 */
	private Double amountTend11;

	/**
	 * Cantidad Unidades 0.05
	 */
	private Double tendType12;
	/**
	 * Monto Unidades 0.05
	 */
	private Double amountTend12;

	/**
	 * Cantidad Unidades 0.10
	 */
	private Double tendType13;
	/**
	 * Monto Unidades 0.10
	 */
	private Double amountTend13;

	/**
	 * Cantidad Unidades 0.25
	 */
	private Double tendType14;
	/**
	 * Monto Unidades 0.25
	 */
	private Double amountTend14;

	/**
	 * Cantidad Unidades 0.50
	 */
	private Double tendType15;
	/**
	 * Monto Unidades 0.50
	 */
	private Double amountTend15;

	/**
	 * Cantidad Unidades 1.00
	 */
	private Double tendType16;
	/**
	 * Monto Unidades 1.00
	 */
	private Double amountTend16;

	/**
	 * Cantidad Unidades 2.00
	 */
	private Double tendType17;
	/**
	 * Monto Unidades 2.00
	 */
	private Double amountTend17;

	/**
	 * Cantidad Unidades Otro
	 */
	private Double tendType18;
	/**
	 * Monto Unidades Otro
	 */
	private Double amountTend18;

	/**
	 * Cantidad Billetes 1.00
	 */
	private Double tendType21;
	/**
	 * Monto Billetes 1.00
	 */
	private Double amountTend21;

	/**
	 * Cantidad Billetes 2.00
	 */
	private Double tendType22;
	/**
	 * Monto Billetes 2.00
	 */
	private Double amountTend22;

	/**
	 * Cantidad Billetes 5.00
	 */
	private Double tendType23;
	/**
	 * Monto Billetes 5.00
	 */
	private Double amountTend23;

	/**
	 * Cantidad Billetes 10.00
	 */
	private Double tendType24;
	/**
	 * Monto Billetes 10.00
	 */
	private Double amountTend24;

	/**
	 * Cantidad Billetes 20.00
	 */
	private Double tendType25;
	/**
	 * Monto Billetes 20.00
	 */
	private Double amountTend25;

	/**
	 * Cantidad Billetes 50.00
	 */
	private Double tendType26;

	/**
	 * Monto Billetes 50.00
	 */
	private Double amountTend26;

	/**
	 * Cantidad Billetes 100.00
	 */
	private Double tendType27;

	/**
	 * Monto Billetes 100.00
	 */
	private Double amountTend27;

	/**
	 * Cantidad Billetes Otros
	 */
	private Double tendType28;

	/**
	 * Monto Billetes Otros
	 */
	private Double amountTend28;

	/**
	 * Reference to the header record this till change belongs to; null until setHeader is called,
	 * and nothing in this class reads it.
	 */
	private HeaderDTO header;

	/**
	 * Covariant override: narrows the inherited id type to TillChangeID, so callers get the
	 * concrete key class without a cast.
	 */
	@Override
	public TillChangeID getId() {
		return this.id;
	}

	/**
	 * Swaps the key object itself rather than copying its fields, so later changes to the passed
	 * object are seen through getId.
	 */
	public void setId(TillChangeID idValue) {
		this.id = idValue;
	}

	/**
	 * Counts are held as Double rather than an integer type, so a fractional or null count is kept
	 * exactly as the caller set it.
	 */
	public Double getNumberLoan() {
		return this.numberLoan;
	}

	public void setNumberLoan(Double numberLoanValue) {
		this.numberLoan = numberLoanValue;
	}

	/**
	 * Loan amount is set separately from the loan count, and nothing here checks that the two
	 * agree or that either is non-negative.
	 */
	public Double getAmountLoan() {
		return this.amountLoan;
	}

	public void setAmountLoan(Double amountLoanValue) {
		this.amountLoan = amountLoanValue;
	}

	/**
	 * Pickup count and amount follow the same rule as the loan pair: two independent values the
	 * caller must keep consistent.
	 */
	public Double getNumberPickup() {
		return this.numberPickup;
	}

	public void setNumberPickup(Double numberPickupValue) {
		this.numberPickup = numberPickupValue;
	}

	public Double getAmountPickup() {
		return this.amountPickup;
	}

	public void setAmountPickup(Double amountPickupValue) {
		this.amountPickup = amountPickupValue;
	}

	/**
	 * Denomination fields come in pairs sharing a two-digit suffix: tendType holds the count and
	 * amountTend the amount, first digit 1 for coins and 2 for bills, second digit 1 to 8 running
	 * through the denominations with 8 as the catch-all other.
	 */
	public Double getTendType11() {
		return this.tendType11;
	}

	public void setTendType11(Double tendType11Value) {
		this.tendType11 = tendType11Value;
	}

	public Double getAmountTend11() {
		return this.amountTend11;
	}

	public void setAmountTend11(Double amountTend11Value) {
		this.amountTend11 = amountTend11Value;
	}

	public Double getTendType12() {
		return this.tendType12;
	}

	public void setTendType12(Double tendType12Value) {
		this.tendType12 = tendType12Value;
	}

	public Double getAmountTend12() {
		return this.amountTend12;
	}

	public void setAmountTend12(Double amountTend12Value) {
		this.amountTend12 = amountTend12Value;
	}

	public Double getTendType13() {
		return this.tendType13;
	}

	public void setTendType13(Double tendType13Value) {
		this.tendType13 = tendType13Value;
	}

	public Double getAmountTend13() {
		return this.amountTend13;
	}

	public void setAmountTend13(Double amountTend13Value) {
		this.amountTend13 = amountTend13Value;
	}

	public Double getTendType14() {
		return this.tendType14;
	}

	/**
	 * Nothing ties an amount to its count: four coins of 0.25 give an amount of 1.00 only if the
	 * caller also sets amountTend14 to 1.00 next to a tendType14 of 4.
	 */
	public void setTendType14(Double tendType14Value) {
		this.tendType14 = tendType14Value;
	}

	public Double getAmountTend14() {
		return this.amountTend14;
	}

	public void setAmountTend14(Double amountTend14Value) {
		this.amountTend14 = amountTend14Value;
	}

	public Double getTendType15() {
		return this.tendType15;
	}

	public void setTendType15(Double tendType15Value) {
		this.tendType15 = tendType15Value;
	}

	public Double getAmountTend15() {
		return this.amountTend15;
	}

	public void setAmountTend15(Double amountTend15Value) {
		this.amountTend15 = amountTend15Value;
	}

	public Double getTendType16() {
		return this.tendType16;
	}

	public void setTendType16(Double tendType16Value) {
		this.tendType16 = tendType16Value;
	}

	public Double getAmountTend16() {
		return this.amountTend16;
	}

	public void setAmountTend16(Double amountTend16Value) {
		this.amountTend16 = amountTend16Value;
	}

	public Double getTendType17() {
		return this.tendType17;
	}

	public void setTendType17(Double tendType17Value) {
		this.tendType17 = tendType17Value;
	}

	public Double getAmountTend17() {
		return this.amountTend17;
	}

	public void setAmountTend17(Double amountTend17Value) {
		this.amountTend17 = amountTend17Value;
	}

	/**
	 * Suffixes 18 and 28 gather denominations outside the fixed list, so their amount can't be
	 * worked out from the count and has to be stored as given.
	 */
	public Double getTendType18() {
		return this.tendType18;
	}

	public void setTendType18(Double tendType18Value) {
		this.tendType18 = tendType18Value;
	}

	public Double getAmountTend18() {
		return this.amountTend18;
	}

	public void setAmountTend18(Double amountTend18Value) {
		this.amountTend18 = amountTend18Value;
	}

	/**
	 * Bill pairs start at suffix 21; there is no 19 or 20, so code that walks the suffixes in
	 * order must jump from 18 straight to 21.
	 */
	public Double getTendType21() {
		return this.tendType21;
	}

	public void setTendType21(Double tendType21Value) {
		this.tendType21 = tendType21Value;
	}

	public Double getAmountTend21() {
		return this.amountTend21;
	}

	public void setAmountTend21(Double amountTend21Value) {
		this.amountTend21 = amountTend21Value;
	}

	public Double getTendType22() {
		return this.tendType22;
	}

	public void setTendType22(Double tendType22Value) {
		this.tendType22 = tendType22Value;
	}

	public Double getAmountTend22() {
		return this.amountTend22;
	}

	public void setAmountTend22(Double amountTend22Value) {
		this.amountTend22 = amountTend22Value;
	}

	public Double getTendType23() {
		return this.tendType23;
	}

	public void setTendType23(Double tendType23Value) {
		this.tendType23 = tendType23Value;
	}

	public Double getAmountTend23() {
		return this.amountTend23;
	}

	public void setAmountTend23(Double amountTend23Value) {
		this.amountTend23 = amountTend23Value;
	}

	public Double getTendType24() {
		return this.tendType24;
	}

	public void setTendType24(Double tendType24Value) {
		this.tendType24 = tendType24Value;
	}

	public Double getAmountTend24() {
		return this.amountTend24;
	}

	public void setAmountTend24(Double amountTend24Value) {
		this.amountTend24 = amountTend24Value;
	}

	public Double getTendType25() {
		return this.tendType25;
	}

	public void setTendType25(Double tendType25Value) {
		this.tendType25 = tendType25Value;
	}

	public Double getAmountTend25() {
		return this.amountTend25;
	}

	public void setAmountTend25(Double amountTend25Value) {
		this.amountTend25 = amountTend25Value;
	}

	public Double getTendType26() {
		return this.tendType26;
	}

	public void setTendType26(Double tendType26Value) {
		this.tendType26 = tendType26Value;
	}

	public Double getAmountTend26() {
		return this.amountTend26;
	}

	public void setAmountTend26(Double amountTend26Value) {
		this.amountTend26 = amountTend26Value;
	}

	public Double getTendType27() {
		return this.tendType27;
	}

	public void setTendType27(Double tendType27Value) {
		this.tendType27 = tendType27Value;
	}

	public Double getAmountTend27() {
		return this.amountTend27;
	}

	public void setAmountTend27(Double amountTend27Value) {
		this.amountTend27 = amountTend27Value;
	}

	/**
	 * Last pair: suffix 28 closes the bill range just as 18 closes the coin range, giving eight
	 * coin pairs and eight bill pairs.
	 */
	public Double getTendType28() {
		return this.tendType28;
	}

	public void setTendType28(Double tendType28Value) {
		this.tendType28 = tendType28Value;
	}

	public Double getAmountTend28() {
		return this.amountTend28;
	}

	public void setAmountTend28(Double amountTend28Value) {
		this.amountTend28 = amountTend28Value;
	}

	/**
	 * Returns the stored header reference itself, so changes made through it are visible to every
	 * holder of the same HeaderDTO.
	 */
	public HeaderDTO getHeader() {
		return this.header;
	}

	/**
	 * Only links the header; it does not copy header data into the id, so the key and the header
	 * can disagree unless the caller keeps them in step.
	 */
	public void setHeader(HeaderDTO headerValue) {
		this.header = headerValue;
	}

}
