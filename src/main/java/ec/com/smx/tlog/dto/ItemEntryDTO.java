/*
 * Carries one item-entry record's values: a composite key object, a link to its header, text
 * codes, single-character flags and numeric amounts. Each string setter stores its argument and
 * then cuts it to a fixed maximum length of 20, 10, 4, 3 or 1 characters, keeping only the leading
 * part. A getter therefore never returns more characters than that cap for a value written through
 * this class. Null and shorter values pass through unchanged, and numeric setters store the Double
 * as given. The constructor pre-creates the key object, and the header accessors are generated by
 * Lombok at compile time.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ItemEntryID;
import lombok.Getter;
import lombok.Setter;

/**
 * Extends SimpleAuditDTO, so whatever state that base class declares travels with each instance
 * alongside the fields below.
 */
public class ItemEntryDTO extends SimpleAuditDTO{

	/**
	 * Not null right after construction, because the constructor assigns a fresh ItemEntryID; only
	 * setId can make it null.
	 */
	private ItemEntryID id;
	/**
	 * Capped at 20 characters by setCodigoBarra. The field is private and has no other writer
	 * here, so the cap holds for every value set through this class.
	 */
	private String codigoBarra;
	/**
	 * Unlike the text fields, precio and the Double amounts further down may be null and are never
	 * bounded or rounded by their setters.
	 */
	private Double precio;
	private String codigoDepartamento;
	private String familia1;
	private String familia2;
	/**
	 * Each indicativo field, from here through indicativo47, is capped at one character by its
	 * setter, so it holds null, an empty string or exactly one character.
	 */
	private String indicativo10;
	private String indicativo11;
	private String indicativo12;
	private String indicativo13;
	private String indicativo14;
	private String indicativo15;
	private String indicativo16;
	private String indicativo17;
	private String indicativo18;
	private String indicativo19;
	private String indicativo110;
	private String indicativo111;
	private String indicativo112;
	private String indicativo113;
	private String indicativo114;
	private String indicativo115;
	private String indicativo20;
	private String indicativo21;
	private String indicativo22;
	private String indicativo23;
	private String indicativo24;
	private String indicativo25;
	private String indicativo26;
	private String indicativo27;
	private String indicativo28;
	private String indicativo29;
	private String indicativo210;
	private String indicativo211;
	private String indicativo212;
	private String indicativo213;
	private String indicativo214;
	private String indicativo215;
	private String indicativo3T;
	private String indicativo3O;
	/**
	 * Capped at four characters by setGrupo.
	 */
	private String grupo;	
	private Double dealQuantity;
	private Double priceMethod;
	private Double salesQuantity;	
	private Double salesPrice;
	private Double quantityOrWeigth;
	private String indicativo40;
	private String indicativo41;
	private String indicativo42;
	private String indicativo43;
	private String indicativo44;
	private String indicativo45;
	private String indicativo46;
	private String indicativo47;
	
	//Constructor
	public ItemEntryDTO() {
		// Creating the key here lets callers fill its parts through getId() without first building
		// an ItemEntryID; without it, getId() would return null on a new instance.
		this.id = new ItemEntryID();
	}

	public ItemEntryID getId() {
		// Returns the field itself, so changes made to the returned object change this DTO's key.
		return id;
	}

	/**
	 * Replaces the pre-built key object entirely; null is accepted and makes getId() return null
	 * afterwards.
	 */
	public void setId(ItemEntryID id) {
		this.id = id;
	}

	/**
	 * @return the codigoBarra
	 */
	public String getCodigoBarra() {
		// Returns the stored value, already cut to at most 20 characters if it came through
		// setCodigoBarra.
		return codigoBarra;
	}

	/**
	 * @param codigoBarra the codigoBarra to set
	 */
	public void setCodigoBarra(String codigoBarra) {
		// The argument is stored first and tested afterwards, so the cut applies to the value
		// already in the field, and a null argument simply clears it.
		this.codigoBarra = codigoBarra;
		// Length counts Java char units. A value of exactly 20 chars is kept whole; only 21 or
		// more triggers the cut.
		if(this.codigoBarra != null && this.codigoBarra.length() > 20){
			// substring(0, 20) keeps the first 20 chars, so "123456789012345678901234" (24 chars)
			// becomes "12345678901234567890". The tail is dropped with no error or log.
			this.codigoBarra = this.codigoBarra.substring(0, 20);
		}
	}

	/**
	 * @return the precio
	 */
	public Double getPrecio() {
		return precio;
	}

	/**
	 * @param precio the precio to set
	 */
	public void setPrecio(Double precio) {
		// Stored as given, with no cap, rounding or sign check.
		this.precio = precio;
	}

	public String getCodigoDepartamento() {
		return codigoDepartamento;
	}

	public void setCodigoDepartamento(String codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
		// Same store-then-cut pattern with a 10-character limit, so "ABCDEFGHIJKL" (12 chars) is
		// stored as "ABCDEFGHIJ".
		if(this.codigoDepartamento != null && this.codigoDepartamento.length() > 10){
			this.codigoDepartamento = this.codigoDepartamento.substring(0, 10);
		}
	}

	public String getFamilia1() {
		return familia1;
	}

	public void setFamilia1(String familia1) {
		// The limit is three characters: "12345" becomes "123", while "12" and "" are kept
		// unchanged.
		this.familia1 = familia1;
		if(this.familia1 != null && this.familia1.length() > 3){
			this.familia1 = this.familia1.substring(0, 3);
		}
	}

	public String getFamilia2() {
		return familia2;
	}

	public void setFamilia2(String familia2) {
		// Applies the same three-character cap as setFamilia1; each family field is trimmed on its
		// own and never checked against the other.
		this.familia2 = familia2;
		if(this.familia2 != null && this.familia2.length() > 3){
			this.familia2 = this.familia2.substring(0, 3);
		}
	}

	public String getIndicativo10() {
		return indicativo10;
	}

	public void setIndicativo10(String indicativo10) {
		this.indicativo10 = indicativo10;
		// Every one-character flag setter follows this shape. A longer input keeps only its first
		// char, so "XY" becomes "X" and "N" stays "N"; null and "" are stored as they are.
		if(this.indicativo10 != null && this.indicativo10.length() > 1){
			this.indicativo10 = this.indicativo10.substring(0, 1);
		}
	}

	public String getIndicativo11() {
		return indicativo11;
	}

	public void setIndicativo11(String indicativo11) {
		this.indicativo11 = indicativo11;
		if(this.indicativo11 != null && this.indicativo11.length() > 1){
			this.indicativo11 = this.indicativo11.substring(0, 1);
		}
	}

	public String getIndicativo12() {
		return indicativo12;
	}

	public void setIndicativo12(String indicativo12) {
		this.indicativo12 = indicativo12;
		if(this.indicativo12 != null && this.indicativo12.length() > 1){
			this.indicativo12 = this.indicativo12.substring(0, 1);
		}
	}

	public String getIndicativo13() {
		return indicativo13;
	}

	public void setIndicativo13(String indicativo13) {
		this.indicativo13 = indicativo13;
		if(this.indicativo13 != null && this.indicativo13.length() > 1){
			this.indicativo13 = this.indicativo13.substring(0, 1);
		}
	}

	public String getIndicativo14() {
		return indicativo14;
	}

	public void setIndicativo14(String indicativo14) {
		this.indicativo14 = indicativo14;
		if(this.indicativo14 != null && this.indicativo14.length() > 1){
			this.indicativo14 = this.indicativo14.substring(0, 1);
		}
	}

	public String getIndicativo15() {
		return indicativo15;
	}

	public void setIndicativo15(String indicativo15) {
		this.indicativo15 = indicativo15;
		if(this.indicativo15 != null && this.indicativo15.length() > 1){
			this.indicativo15 = this.indicativo15.substring(0, 1);
		}
	}

	public String getIndicativo16() {
		return indicativo16;
	}

	public void setIndicativo16(String indicativo16) {
		this.indicativo16 = indicativo16;
		if(this.indicativo16 != null && this.indicativo16.length() > 1){
			this.indicativo16 = this.indicativo16.substring(0, 1);
		}
	}

	public String getIndicativo17() {
		return indicativo17;
	}

	public void setIndicativo17(String indicativo17) {
		this.indicativo17 = indicativo17;
		if(this.indicativo17 != null && this.indicativo17.length() > 1){
			this.indicativo17 = this.indicativo17.substring(0, 1);
		}
	}

	public String getIndicativo18() {
		return indicativo18;
	}

	public void setIndicativo18(String indicativo18) {
		this.indicativo18 = indicativo18;
		if(this.indicativo18 != null && this.indicativo18.length() > 1){
			this.indicativo18 = this.indicativo18.substring(0, 1);
		}
	}

	public String getIndicativo19() {
		return indicativo19;
	}

	public void setIndicativo19(String indicativo19) {
		this.indicativo19 = indicativo19;
		if(this.indicativo19 != null && this.indicativo19.length() > 1){
			this.indicativo19 = this.indicativo19.substring(0, 1);
		}
	}

	public String getIndicativo110() {
		return indicativo110;
	}

	public void setIndicativo110(String indicativo110) {
		this.indicativo110 = indicativo110;
		if(this.indicativo110 != null && this.indicativo110.length() > 1){
			this.indicativo110 = this.indicativo110.substring(0, 1);
		}
	}

	public String getIndicativo111() {
		return indicativo111;
	}

	public void setIndicativo111(String indicativo111) {
		this.indicativo111 = indicativo111;
		if(this.indicativo111 != null && this.indicativo111.length() > 1){
			this.indicativo111 = this.indicativo111.substring(0, 1);
		}
	}

	public String getIndicativo112() {
		return indicativo112;
	}

	public void setIndicativo112(String indicativo112) {
		this.indicativo112 = indicativo112;
		if(this.indicativo112 != null && this.indicativo112.length() > 1){
			this.indicativo112 = this.indicativo112.substring(0, 1);
		}
	}

	public String getIndicativo113() {
		return indicativo113;
	}

	public void setIndicativo113(String indicativo113) {
		this.indicativo113 = indicativo113;
		if(this.indicativo113 != null && this.indicativo113.length() > 1){
			this.indicativo113 = this.indicativo113.substring(0, 1);
		}
	}

	public String getIndicativo114() {
		return indicativo114;
	}

	public void setIndicativo114(String indicativo114) {
		this.indicativo114 = indicativo114;
		if(this.indicativo114 != null && this.indicativo114.length() > 1){
			this.indicativo114 = this.indicativo114.substring(0, 1);
		}
	}

	public String getIndicativo115() {
		return indicativo115;
	}

	public void setIndicativo115(String indicativo115) {
		this.indicativo115 = indicativo115;
		if(this.indicativo115 != null && this.indicativo115.length() > 1){
			this.indicativo115 = this.indicativo115.substring(0, 1);
		}
	}

	public String getIndicativo20() {
		return indicativo20;
	}

	public void setIndicativo20(String indicativo20) {
		// Starts the second numbered group of flags, which uses the same one-character cut, so
		// writing "AB" stores "A".
		this.indicativo20 = indicativo20;
		if(this.indicativo20 != null && this.indicativo20.length() > 1){
			this.indicativo20 = this.indicativo20.substring(0, 1);
		}
	}

	public String getIndicativo21() {
		return indicativo21;
	}

	public void setIndicativo21(String indicativo21) {
		this.indicativo21 = indicativo21;
		if(this.indicativo21 != null && this.indicativo21.length() > 1){
			this.indicativo21 = this.indicativo21.substring(0, 1);
		}
	}

	public String getIndicativo22() {
		return indicativo22;
	}

	public void setIndicativo22(String indicativo22) {
		this.indicativo22 = indicativo22;
		if(this.indicativo22 != null && this.indicativo22.length() > 1){
			this.indicativo22 = this.indicativo22.substring(0, 1);
		}
	}

	public String getIndicativo23() {
		return indicativo23;
	}

	public void setIndicativo23(String indicativo23) {
		this.indicativo23 = indicativo23;
		if(this.indicativo23 != null && this.indicativo23.length() > 1){
			this.indicativo23 = this.indicativo23.substring(0, 1);
		}
	}

	public String getIndicativo24() {
		return indicativo24;
	}

	public void setIndicativo24(String indicativo24) {
		this.indicativo24 = indicativo24;
		if(this.indicativo24 != null && this.indicativo24.length() > 1){
			this.indicativo24 = this.indicativo24.substring(0, 1);
		}
	}

	public String getIndicativo25() {
		return indicativo25;
	}

	public void setIndicativo25(String indicativo25) {
		this.indicativo25 = indicativo25;
		if(this.indicativo25 != null && this.indicativo25.length() > 1){
			this.indicativo25 = this.indicativo25.substring(0, 1);
		}
	}

	public String getIndicativo26() {
		return indicativo26;
	}

	public void setIndicativo26(String indicativo26) {
		this.indicativo26 = indicativo26;
		if(this.indicativo26 != null && this.indicativo26.length() > 1){
			this.indicativo26 = this.indicativo26.substring(0, 1);
		}
	}

	public String getIndicativo27() {
		return indicativo27;
	}

	public void setIndicativo27(String indicativo27) {
		this.indicativo27 = indicativo27;
		if(this.indicativo27 != null && this.indicativo27.length() > 1){
			this.indicativo27 = this.indicativo27.substring(0, 1);
		}
	}

	public String getIndicativo28() {
		return indicativo28;
	}

	public void setIndicativo28(String indicativo28) {
		this.indicativo28 = indicativo28;
		if(this.indicativo28 != null && this.indicativo28.length() > 1){
			this.indicativo28 = this.indicativo28.substring(0, 1);
		}
	}

	public String getIndicativo29() {
		return indicativo29;
	}

	public void setIndicativo29(String indicativo29) {
		this.indicativo29 = indicativo29;
		if(this.indicativo29 != null && this.indicativo29.length() > 1){
			this.indicativo29 = this.indicativo29.substring(0, 1);
		}
	}

	public String getIndicativo210() {
		return indicativo210;
	}

	public void setIndicativo210(String indicativo210) {
		this.indicativo210 = indicativo210;
		if(this.indicativo210 != null && this.indicativo210.length() > 1){
			// Flags with three-digit suffixes such as indicativo210 follow the same one-character
			// rule as the two-digit ones.
			this.indicativo210 = this.indicativo210.substring(0, 1);
		}
	}

	public String getIndicativo211() {
		return indicativo211;
	}

	public void setIndicativo211(String indicativo211) {
		this.indicativo211 = indicativo211;
		if(this.indicativo211 != null && this.indicativo211.length() > 1){
			this.indicativo211 = this.indicativo211.substring(0, 1);
		}
	}

	public String getIndicativo212() {
		return indicativo212;
	}

	public void setIndicativo212(String indicativo212) {
		this.indicativo212 = indicativo212;
		if(this.indicativo212 != null && this.indicativo212.length() > 1){
			this.indicativo212 = this.indicativo212.substring(0, 1);
		}
	}

	public String getIndicativo213() {
		return indicativo213;
	}

	public void setIndicativo213(String indicativo213) {
		this.indicativo213 = indicativo213;
		if(this.indicativo213 != null && this.indicativo213.length() > 1){
			this.indicativo213 = this.indicativo213.substring(0, 1);
		}
	}

	public String getIndicativo214() {
		return indicativo214;
	}

	public void setIndicativo214(String indicativo214) {
		this.indicativo214 = indicativo214;
		if(this.indicativo214 != null && this.indicativo214.length() > 1){
			this.indicativo214 = this.indicativo214.substring(0, 1);
		}
	}

	public String getIndicativo215() {
		return indicativo215;
	}

	public void setIndicativo215(String indicativo215) {
		this.indicativo215 = indicativo215;
		if(this.indicativo215 != null && this.indicativo215.length() > 1){
			this.indicativo215 = this.indicativo215.substring(0, 1);
		}
	}

	public String getIndicativo3T() {
		return indicativo3T;
	}

	public void setIndicativo3T(String indicativo3T) {
		// indicativo3T and indicativo3O are truncated by the same one-character rule as the
		// numbered flags.
		this.indicativo3T = indicativo3T;
		if(this.indicativo3T != null && this.indicativo3T.length() > 1){
			this.indicativo3T = this.indicativo3T.substring(0, 1);
		}

	}

	public String getIndicativo3O() {
		return indicativo3O;
	}

	public void setIndicativo3O(String indicativo3O) {
		this.indicativo3O = indicativo3O;
		if(this.indicativo3O != null && this.indicativo3O.length() > 1){
			this.indicativo3O = this.indicativo3O.substring(0, 1);
		}
	}

	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
		// Four-character cap: "GRP001" is stored as "GRP0", while "GR" is kept whole.
		if(this.grupo != null && this.grupo.length() > 4){
			this.grupo = this.grupo.substring(0, 4);
		}
	}

	public Double getDealQuantity() {
		return dealQuantity;
	}

	/**
	 * This setter and the other Double setters below store their argument unchanged, including
	 * null, negative or NaN values.
	 */
	public void setDealQuantity(Double dealQuantity) {
		this.dealQuantity = dealQuantity;
	}

	public Double getPriceMethod() {
		return priceMethod;
	}

	public void setPriceMethod(Double priceMethod) {
		this.priceMethod = priceMethod;
	}

	public Double getSalesQuantity() {
		return salesQuantity;
	}

	public void setSalesQuantity(Double salesQuantity) {
		this.salesQuantity = salesQuantity;
	}

	public Double getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(Double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public Double getQuantityOrWeigth() {
		return quantityOrWeigth;
	}

	/**
	 * Stored as given like the other amounts; no conversion or rounding happens in this class.
	 */
	public void setQuantityOrWeigth(Double quantityOrWeigth) {
		this.quantityOrWeigth = quantityOrWeigth;
	}

	public String getIndicativo40() {
		return indicativo40;
	}

	public void setIndicativo40(String indicativo40) {
		// The last group of flags, indicativo40 to indicativo47, keeps the same one-character cap.
		this.indicativo40 = indicativo40;
		if(this.indicativo40 != null && this.indicativo40.length() > 1){
			this.indicativo40 = this.indicativo40.substring(0, 1);
		}
	}

	public String getIndicativo41() {
		return indicativo41;
	}

	public void setIndicativo41(String indicativo41) {
		this.indicativo41 = indicativo41;
		if(this.indicativo41 != null && this.indicativo41.length() > 1){
			this.indicativo41 = this.indicativo41.substring(0, 1);
		}
	}

	public String getIndicativo42() {
		return indicativo42;
	}

	public void setIndicativo42(String indicativo42) {
		this.indicativo42 = indicativo42;
		if(this.indicativo42 != null && this.indicativo42.length() > 1){
			this.indicativo42 = this.indicativo42.substring(0, 1);
		}
	}

	public String getIndicativo43() {
		return indicativo43;
	}

	public void setIndicativo43(String indicativo43) {
		this.indicativo43 = indicativo43;
		if(this.indicativo43 != null && this.indicativo43.length() > 1){
			this.indicativo43 = this.indicativo43.substring(0, 1);
		}
	}

	public String getIndicativo44() {
		return indicativo44;
	}

	public void setIndicativo44(String indicativo44) {
		this.indicativo44 = indicativo44;
		if(this.indicativo44 != null && this.indicativo44.length() > 1){
			this.indicativo44 = this.indicativo44.substring(0, 1);
		}
	}

	public String getIndicativo45() {
		return indicativo45;
	}

	public void setIndicativo45(String indicativo45) {
		this.indicativo45 = indicativo45;
		if(this.indicativo45 != null && this.indicativo45.length() > 1){
			this.indicativo45 = this.indicativo45.substring(0, 1);
		}
	}

	public String getIndicativo46() {
		return indicativo46;
	}

	public void setIndicativo46(String indicativo46) {
		this.indicativo46 = indicativo46;
		if(this.indicativo46 != null && this.indicativo46.length() > 1){
			this.indicativo46 = this.indicativo46.substring(0, 1);
		}
	}

	public String getIndicativo47() {
		return indicativo47;
	}

	public void setIndicativo47(String indicativo47) {
		// Last of the capped setters: "ZZ" would be stored as "Z".
		this.indicativo47 = indicativo47;
		if(this.indicativo47 != null && this.indicativo47.length() > 1){
			this.indicativo47 = this.indicativo47.substring(0, 1);
		}
	}
	
	/**
	 * Lombok generates public getHeader and setHeader for this field only. The other accessors are
	 * written by hand, which is where the length caps live, so header gets no check and stays null
	 * until set.
	 */
	@Getter
	@Setter
	private HeaderDTO header;
	
}
