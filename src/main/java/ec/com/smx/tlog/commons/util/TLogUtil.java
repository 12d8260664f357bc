/*
 * Turns TLOG records, read as SmartRecord objects, into the DTOs the service returns, with one
 * static converter per record kind and no state shared between calls. Each converter builds a
 * fresh DTO, reads named fields from the record and, for most kinds, from its first nested
 * sub-record, and copies them into setters as text, as Double or Integer values, or as single
 * flags split out of a packed field. Numeric fields follow one rule: a field equal to the empty
 * string becomes null, or 0.00 for the offset, and any other text goes to Double.parseDouble or
 * Integer.parseInt, so text that is not a number throws NumberFormatException. Many amounts are
 * divided by 100.0 while counts, codes and rates are kept as parsed. The callers decide which
 * converter fits a record; nothing here checks the record kind.
 */
package ec.com.smx.tlog.commons.util;

import ec.com.smx.archivos4690.field.SmartField;
import ec.com.smx.archivos4690.record.SmartRecord;
import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.tlog.dto.ActualizacionCuposDTO;
import ec.com.smx.tlog.dto.CompraTarjetaDTO;
import ec.com.smx.tlog.dto.DataEntryDTO;
import ec.com.smx.tlog.dto.DatosAdicionalesDTO;
import ec.com.smx.tlog.dto.DescuentoItemDTO;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;
import ec.com.smx.tlog.dto.DiscountDTO;
import ec.com.smx.tlog.dto.DonacionDTO;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.ItemEntryDTO;
import ec.com.smx.tlog.dto.ItemRecordChangeDTO;
import ec.com.smx.tlog.dto.ManagerOverrideDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.OperadorCelularDTO;
import ec.com.smx.tlog.dto.PriceChangeDTO;
import ec.com.smx.tlog.dto.RenovacionDTO;
import ec.com.smx.tlog.dto.StoreClosingDTO;
import ec.com.smx.tlog.dto.TarjetaCreditoDTO;
import ec.com.smx.tlog.dto.TaxDTO;
import ec.com.smx.tlog.dto.TenderDTO;
import ec.com.smx.tlog.dto.TillChangeDTO;
import ec.com.smx.tlog.dto.TotalTransaccionDTO;
import ec.com.smx.tlog.dto.TradingStampsDTO;
import ec.com.smx.tlog.dto.ValidacionAfiliadoDTO;

import java.util.Date;

/**
 * Clase que contiene los metodos necesarios para transformar los registros de TLOG
 * a los objetos DTOs que devolverá la interfaces del servicio
 * 
 */
public class TLogUtil {
	
	/**
	 * Builds the transaction header from the top-level record alone, reading no sub-record. The
	 * date comes from the DATETIME sub-fields, most numeric fields become Doubles or null, and the
	 * INDICAT1 flags are copied only when that field exists.
	 */
	public static HeaderDTO convertRecordToHeader(SmartRecord valor){
		HeaderDTO headerDTO = new HeaderDTO();
		// Position 0 of DATETIME's sub-fields is read as the date text and handed to
		// ConverterUtil.parseStringToDate with the pattern yyMMdd; the cast and the positional
		// index assume at least one SmartField there.
		Date fecha = ConverterUtil.parseStringToDate(((SmartField)valor.getFieldByName("DATETIME").getSpecialFields().toArray()[0]).getValue(),"yyMMdd");
		
		// The field object itself is compared with the empty string; when that holds the offset
		// becomes 0.00 instead of null, otherwise its toString text is parsed, so text 120 gives
		// 120.0.
		headerDTO.setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		// From here on an empty field yields null rather than 0.00, so callers must handle a null
		// terminal, transaction number or type.
		headerDTO.setTerminal(valor.getFieldByName("TERMINAL").equals("") ? null:Double.parseDouble(valor.getFieldByName("TERMINAL").toString()));
		headerDTO.setNumeroTransaccion(valor.getFieldByName("TRANSNUM").equals("") ? null:Double.parseDouble(valor.getFieldByName("TRANSNUM").toString()));
		headerDTO.setFechaTransaccion(fecha);
		// The time is position 1 of the same DATETIME sub-fields and is kept as text; the
		// empty-string test is made on the element object, not on its value.
		headerDTO.setHoraTransaccion(valor.getFieldByName("DATETIME").getSpecialFields().toArray()[1].equals("") ? null:((SmartField)valor.getFieldByName("DATETIME").getSpecialFields().toArray()[1]).getValue());
		
		headerDTO.setTipoTransaccion(valor.getFieldByName("TRANSTYPE").equals("") ? null:Double.parseDouble(valor.getFieldByName("TRANSTYPE").toString()));
		headerDTO.setNumeroString(valor.getFieldByName("NUMSTRIN").equals("") ? null:Double.parseDouble(valor.getFieldByName("NUMSTRIN").toString()));
		headerDTO.setOperador(valor.getFieldByName("OPERATOR").equals("") ? null:Double.parseDouble(valor.getFieldByName("OPERATOR").toString()));
		headerDTO.setPassword(valor.getFieldByName("PASSWORD").equals("") ? null:Double.parseDouble(valor.getFieldByName("PASSWORD").toString()));
		// Gross amounts are divided by 100.0, so text 12345 becomes 123.45; the neighbouring
		// counters and times are stored without that division.
		headerDTO.setGrossPos(valor.getFieldByName("GROSSPOS").equals("") ? null:Double.parseDouble(valor.getFieldByName("GROSSPOS").toString())/100.0);
		headerDTO.setGrossNeg(valor.getFieldByName("GROSSNEG").equals("") ? null:Double.parseDouble(valor.getFieldByName("GROSSNEG").toString())/100.0);
		headerDTO.setRingTime(valor.getFieldByName("RINGTIME").equals("") ? null:Double.parseDouble(valor.getFieldByName("RINGTIME").toString()));
		headerDTO.setTenderTi(valor.getFieldByName("TENDERTI").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDERTI").toString()));
		headerDTO.setSpecial(valor.getFieldByName("SPECIAL").equals("") ? null:Double.parseDouble(valor.getFieldByName("SPECIAL").toString()));
		headerDTO.setInactive(valor.getFieldByName("INACTIVE").equals("") ? null:Double.parseDouble(valor.getFieldByName("INACTIVE").toString()));
		
		// A missing INDICAT1 field leaves every indicator setter uncalled, so those DTO properties
		// keep whatever the constructor gave them.
		if (valor.getFieldByName("INDICAT1")!=null){
			// Each flag is taken by position: element n of the sub-field array goes to the setter
			// named Indicativo1 followed by n, so index 0 feeds Indicativo10 and index 31 feeds
			// Indicativo131. The mapping relies on getSpecialFields iterating in the same order on
			// every call, because the array is rebuilt for each line.
			headerDTO.setIndicativo10(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[0]).getValue());
			headerDTO.setIndicativo11(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[1]).getValue());
			headerDTO.setIndicativo12(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[2]).getValue());
			headerDTO.setIndicativo13(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[3]).getValue());
			headerDTO.setIndicativo14(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[4]).getValue());
			headerDTO.setIndicativo15(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[5]).getValue());
			headerDTO.setIndicativo16(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[6]).getValue());
			headerDTO.setIndicativo17(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[7]).getValue());
			headerDTO.setIndicativo18(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[8]).getValue());
			headerDTO.setIndicativo19(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[9]).getValue());
			headerDTO.setIndicativo110(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[10]).getValue());
			headerDTO.setIndicativo111(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[11]).getValue());
			headerDTO.setIndicativo112(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[12]).getValue());
			headerDTO.setIndicativo113(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[13]).getValue());
			headerDTO.setIndicativo114(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[14]).getValue());
			headerDTO.setIndicativo115(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[15]).getValue());
			headerDTO.setIndicativo116(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[16]).getValue());
			headerDTO.setIndicativo117(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[17]).getValue());
			headerDTO.setIndicativo118(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[18]).getValue());
			headerDTO.setIndicativo119(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[19]).getValue());
			headerDTO.setIndicativo120(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[20]).getValue());
			headerDTO.setIndicativo121(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[21]).getValue());
			headerDTO.setIndicativo122(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[22]).getValue());
			headerDTO.setIndicativo123(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[23]).getValue());
			headerDTO.setIndicativo124(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[24]).getValue());
			headerDTO.setIndicativo125(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[25]).getValue());
			headerDTO.setIndicativo126(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[26]).getValue());
			headerDTO.setIndicativo127(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[27]).getValue());
			headerDTO.setIndicativo128(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[28]).getValue());
			headerDTO.setIndicativo129(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[29]).getValue());
			headerDTO.setIndicativo130(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[30]).getValue());
			// Reading index 31 needs at least 32 sub-fields; a shorter list throws
			// ArrayIndexOutOfBoundsException on the first missing index, after the earlier setters
			// have already run.
			headerDTO.setIndicativo131(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[31]).getValue());
		}
		
		// The header DTO is returned without any check of how many fields were actually filled.
		return headerDTO;
	}
	
	/**
	 * Converts an item-sale record: flat fields and three indicator groups come from the record
	 * itself, then pricing details and a fourth indicator group come from its first sub-record.
	 */
	public static ItemEntryDTO convertRecordToItemEntry(SmartRecord valor){
		ItemEntryDTO itemEntryDTO = new ItemEntryDTO();
		
		// getId() is dereferenced right after construction, so this converter, like most below,
		// depends on the DTO supplying a non-null id object; an empty offset becomes 0.00.
		itemEntryDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		// The bar code is stored as the field's text with no numeric conversion, so its characters
		// are passed on unchanged.
		itemEntryDTO.setCodigoBarra(valor.getFieldByName("ITEMCODE").toString());
		// An empty price becomes 0.00 rather than null; otherwise it is scaled by 100, so text
		// 1999 becomes 19.99.
		itemEntryDTO.setPrecio(valor.getFieldByName("XPRICE").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("XPRICE").toString())/100.0);
		itemEntryDTO.setCodigoDepartamento(valor.getFieldByName("DEPARTME").toString());
		// FAMILYNU holds two sub-fields, position 0 for the first family and position 1 for the
		// second; both are null when the field compares equal to the empty string.
		itemEntryDTO.setFamilia1(valor.getFieldByName("FAMILYNU").equals("") ? null:((SmartField)valor.getFieldByName("FAMILYNU").getSpecialFields().toArray()[0]).getValue());
		itemEntryDTO.setFamilia2(valor.getFieldByName("FAMILYNU").equals("") ? null:((SmartField)valor.getFieldByName("FAMILYNU").getSpecialFields().toArray()[1]).getValue());
		
		// INDICAT1 here carries 16 flags, indices 0 to 15 mapped to Indicativo10 through
		// Indicativo115, fewer than the 32 the header reads.
		if (valor.getFieldByName("INDICAT1")!=null){
			itemEntryDTO.setIndicativo10(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[0]).getValue());
			itemEntryDTO.setIndicativo11(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[1]).getValue());
			itemEntryDTO.setIndicativo12(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[2]).getValue());
			itemEntryDTO.setIndicativo13(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[3]).getValue());
			itemEntryDTO.setIndicativo14(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[4]).getValue());
			itemEntryDTO.setIndicativo15(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[5]).getValue());
			itemEntryDTO.setIndicativo16(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[6]).getValue());
			itemEntryDTO.setIndicativo17(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[7]).getValue());
			itemEntryDTO.setIndicativo18(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[8]).getValue());
			itemEntryDTO.setIndicativo19(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[9]).getValue());
			itemEntryDTO.setIndicativo110(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[10]).getValue());
			itemEntryDTO.setIndicativo111(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[11]).getValue());
			itemEntryDTO.setIndicativo112(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[12]).getValue());
			itemEntryDTO.setIndicativo113(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[13]).getValue());
			itemEntryDTO.setIndicativo114(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[14]).getValue());
			itemEntryDTO.setIndicativo115(((SmartField)valor.getFieldByName("INDICAT1").getSpecialFields().toArray()[15]).getValue());
		}
		// INDICAT2 is split the same way into 16 flags, index n going to the setter Indicativo2
		// followed by n.
		if (valor.getFieldByName("INDICAT2")!=null){
			itemEntryDTO.setIndicativo20(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[0]).getValue());
			itemEntryDTO.setIndicativo21(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[1]).getValue());
			itemEntryDTO.setIndicativo22(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[2]).getValue());
			itemEntryDTO.setIndicativo23(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[3]).getValue());
			itemEntryDTO.setIndicativo24(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[4]).getValue());
			itemEntryDTO.setIndicativo25(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[5]).getValue());
			itemEntryDTO.setIndicativo26(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[6]).getValue());
			itemEntryDTO.setIndicativo27(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[7]).getValue());
			itemEntryDTO.setIndicativo28(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[8]).getValue());
			itemEntryDTO.setIndicativo29(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[9]).getValue());
			itemEntryDTO.setIndicativo210(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[10]).getValue());
			itemEntryDTO.setIndicativo211(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[11]).getValue());
			itemEntryDTO.setIndicativo212(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[12]).getValue());
			itemEntryDTO.setIndicativo213(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[13]).getValue());
			itemEntryDTO.setIndicativo214(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[14]).getValue());
			itemEntryDTO.setIndicativo215(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[15]).getValue());
		}
		// INDICAT3 has only two positions, stored under the setters ending in T and O in that
		// order.
		if(valor.getFieldByName("INDICAT3")!=null){
			itemEntryDTO.setIndicativo3T(((SmartField)valor.getFieldByName("INDICAT3").getSpecialFields().toArray()[0]).getValue());
			itemEntryDTO.setIndicativo3O(((SmartField)valor.getFieldByName("INDICAT3").getSpecialFields().toArray()[1]).getValue());
		}
		// The first nested record is taken with elementAt(0); the cast assumes that element is a
		// SmartRecord.
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		// Only a null element at position zero skips the pricing fields and the fourth indicator
		// group, leaving them unset.
		if(subRecord!=null){
			// Sub-record values are read with getValue() instead of toString(), and the group has
			// no empty check, so an empty group is stored as returned.
			itemEntryDTO.setGrupo(subRecord.getFieldByName("MPGROUP").getValue());
			// Deal quantity is stored as parsed, without the division by 100 used for the
			// top-level price.
			itemEntryDTO.setDealQuantity(subRecord.getFieldByName("DEALQUAN").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("DEALQUAN").getValue()));
			// The field name contains a space and must match the sub-record's field name exactly,
			// or getFieldByName will not find it.
			itemEntryDTO.setPriceMethod(subRecord.getFieldByName("PRICING METHOD").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("PRICING METHOD").getValue()));
			itemEntryDTO.setSalesQuantity(subRecord.getFieldByName("SALEQUAN").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SALEQUAN").getValue()));
			// The sale price from the sub-record is kept as parsed, so text 1999 stays 1999.0,
			// unlike XPRICE above.
			itemEntryDTO.setSalesPrice(subRecord.getFieldByName("SALEPRICE").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SALEPRICE").getValue()));
			itemEntryDTO.setQuantityOrWeigth(subRecord.getFieldByName("QTYORWGT").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("QTYORWGT").getValue()));
			
			//Sub indicativos
			if (subRecord.getFieldByName("INDICAT1")!=null){
				// The sub-record's INDICAT1 supplies eight flags, indices 0 to 7 mapped to
				// Indicativo40 through Indicativo47, so it needs at least eight sub-fields.
				itemEntryDTO.setIndicativo40(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[0]).getValue());
				itemEntryDTO.setIndicativo41(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[1]).getValue());
				itemEntryDTO.setIndicativo42(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[2]).getValue());
				itemEntryDTO.setIndicativo43(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[3]).getValue());
				itemEntryDTO.setIndicativo44(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[4]).getValue());
				itemEntryDTO.setIndicativo45(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[5]).getValue());
				itemEntryDTO.setIndicativo46(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[6]).getValue());
				itemEntryDTO.setIndicativo47(((SmartField)subRecord.getFieldByName("INDICAT1").getSpecialFields().toArray()[7]).getValue());
			}
		}
		
		// Returns the item even when the sub-record was null and only the top-level fields were
		// filled.
		return itemEntryDTO;
	}
	
	/**
	 * Converts a discount record using only top-level fields; the amount is scaled by 100, while
	 * group and type are parsed as Integer.
	 */
	public static DiscountDTO convertRecordToDiscount(SmartRecord valor){
		DiscountDTO discountDTO = new DiscountDTO();
		
		discountDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		// Text 250 becomes 2.50; an empty amount gives null.
		discountDTO.setCantidadDescuento(valor.getFieldByName("AMTDISCO").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTDISCO").toString())/100.0);
		// Integer.parseInt is used here, so a value with a decimal point or outside int range
		// throws NumberFormatException instead of being stored.
		discountDTO.setGrupo(valor.getFieldByName("DISGROUP").equals("") ? null:Integer.parseInt(valor.getFieldByName("DISGROUP").toString()));
		discountDTO.setImpuestoExento(valor.getFieldByName("TAXEXEMP").equals("") ? null:Double.parseDouble(valor.getFieldByName("TAXEXEMP").toString()));
		// The tax-exempt figure and the rate are kept as parsed, with no division by 100.
		discountDTO.setRata(valor.getFieldByName("DISRATE").equals("") ? null:Double.parseDouble(valor.getFieldByName("DISRATE").toString()));
		discountDTO.setTipo(valor.getFieldByName("TYPE").equals("") ? null:Integer.parseInt(valor.getFieldByName("TYPE").toString()));
		
		return discountDTO;
	}
	
	/**
	 * Converts a tender (payment) record from top-level fields only, keeping types, customer and
	 * status as text.
	 */
	public static TenderDTO convertRecordToTender(SmartRecord valor){
		TenderDTO tenderDTO = new TenderDTO();
		
		// Unlike the other converters, an empty offset here becomes null rather than 0.00, so code
		// reading this id must allow a null offset.
		tenderDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? null:Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		// Type and tender type stay as raw text, so any padding in the field is kept.
		tenderDTO.setTipo(valor.getFieldByName("TYPE").toString());
		tenderDTO.setTipoTender(valor.getFieldByName("TENDTYPE").toString());
		// Tender amount and fee are stored as parsed, with no division by 100, so text 500 stays
		// 500.0.
		tenderDTO.setAmountTender(valor.getFieldByName("AMTTENDE").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDE").toString()));
		tenderDTO.setCashingFeeAmount(valor.getFieldByName("AMTTNFEE").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTNFEE").toString()));
		tenderDTO.setCustomerNumber(valor.getFieldByName("CUSTOMER").toString());
		tenderDTO.setStatus(valor.getFieldByName("STATUS").toString());
		
		return tenderDTO;
	}
	
	/**
	 * Converts a tax record: four tax amounts and four taxable sale amounts, labelled A to D, each
	 * null when empty.
	 */
	public static TaxDTO convertRecordToTax(SmartRecord valor){
		TaxDTO taxDTO = new TaxDTO();
		
		taxDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		// None of the eight amounts is divided by 100, unlike the scaled amounts in the discount
		// and item converters.
		taxDTO.setAmountTaxA(valor.getFieldByName("AMTTAXA").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTAXA").toString()));
		taxDTO.setAmountTaxB(valor.getFieldByName("AMTTAXB").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTAXB").toString()));
		taxDTO.setAmountTaxC(valor.getFieldByName("AMTTAXC").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTAXC").toString()));
		taxDTO.setAmountTaxD(valor.getFieldByName("AMTTAXD").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTAXD").toString()));
		taxDTO.setTaxAmountA(valor.getFieldByName("AMTSALEA").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTSALEA").toString()));
		taxDTO.setTaxAmountB(valor.getFieldByName("AMTSALEB").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTSALEB").toString()));
		taxDTO.setTaxAmountC(valor.getFieldByName("AMTSALEC").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTSALEC").toString()));
		taxDTO.setTaxAmountD(valor.getFieldByName("AMTSALED").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTSALED").toString()));
		// The type is kept as text with no empty check, so an empty field gives its toString text,
		// not null.
		taxDTO.setTipo(valor.getFieldByName("TYPE").toString());
		
		return taxDTO;
	}
	
	/**
	 * Converts a manager-override record into the override value as a Double and the reason as
	 * text.
	 */
	public static ManagerOverrideDTO convertRecordToManagerOverride(SmartRecord valor){
		ManagerOverrideDTO managerOverrideDTO = new ManagerOverrideDTO();
		
		managerOverrideDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		managerOverrideDTO.setOverride(valor.getFieldByName("OVERRIDE").equals("") ? null:Double.parseDouble(valor.getFieldByName("OVERRIDE").toString()));
		managerOverrideDTO.setReason(valor.getFieldByName("REASON").toString());
		
		return managerOverrideDTO;
	}
	
	/**
	 * Copies six data-entry fields verbatim as text; none is parsed, so this converter raises no
	 * number-format errors.
	 */
	public static DataEntryDTO convertRecordToDataEntry(SmartRecord valor){
		DataEntryDTO dataEntryDTO = new DataEntryDTO();
		
		dataEntryDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		dataEntryDTO.setData1(valor.getFieldByName("DATA1").toString());
		dataEntryDTO.setData2(valor.getFieldByName("DATA2").toString());
		dataEntryDTO.setData3(valor.getFieldByName("DATA3").toString());
		dataEntryDTO.setData4(valor.getFieldByName("DATA4").toString());
		dataEntryDTO.setData5(valor.getFieldByName("DATA5").toString());
		dataEntryDTO.setData6(valor.getFieldByName("DATA6").toString());
		
		return dataEntryDTO;
	}
	
	/**
	 * Converts a price-change record holding the item code, old and new prices and old and new
	 * deal quantities.
	 */
	public static PriceChangeDTO convertRecordToPriceChange(SmartRecord valor){
		PriceChangeDTO priceChangeDTO = new PriceChangeDTO();
		
		priceChangeDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		priceChangeDTO.setCodigoBarra(valor.getFieldByName("ITEMCODE").toString());
		priceChangeDTO.setNewDealQuantity(valor.getFieldByName("NEWDEALQ").equals("") ? null:Double.parseDouble(valor.getFieldByName("NEWDEALQ").toString()));
		// Only the two prices are divided by 100, so text 1050 becomes 10.50; the deal quantities
		// keep their parsed values.
		priceChangeDTO.setNewPrice(valor.getFieldByName("NEWPRICE").equals("") ? null:Double.parseDouble(valor.getFieldByName("NEWPRICE").toString())/100.0);
		priceChangeDTO.setOldDealQuantity(valor.getFieldByName("OLDDEALQ").equals("") ? null:Double.parseDouble(valor.getFieldByName("OLDDEALQ").toString()));
		priceChangeDTO.setOldPrice(valor.getFieldByName("OLDPRICE").equals("") ? null:Double.parseDouble(valor.getFieldByName("OLDPRICE").toString())/100.0);
		
		return priceChangeDTO;
	}
	
	/**
	 * Converts a till-change record: counts and amounts of loans and pickups, plus eight tender
	 * type and amount pairs for each of the two groups.
	 */
	public static TillChangeDTO convertRecordToTillChange(SmartRecord valor){
		TillChangeDTO tillChangeDTO = new TillChangeDTO();
		
		tillChangeDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		// Loan and pickup counts and amounts are all kept as parsed, without scaling by 100.
		tillChangeDTO.setNumberLoan(valor.getFieldByName("NUMLOANS").equals("") ? null:Double.parseDouble(valor.getFieldByName("NUMLOANS").toString()));
		tillChangeDTO.setAmountLoan(valor.getFieldByName("AMTLOANS").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTLOANS").toString()));
		tillChangeDTO.setNumberPickup(valor.getFieldByName("NUMPKUPS").equals("") ? null:Double.parseDouble(valor.getFieldByName("NUMPKUPS").toString()));      
		tillChangeDTO.setAmountPickup(valor.getFieldByName("AMTPKUPS").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTPKUPS").toString()));      
		// Fields ending in L1 through L8 go to setters numbered 11 through 18, pairing each tender
		// type with the amount read on the next line.
		tillChangeDTO.setTendType11(valor.getFieldByName("TENDTYPL1").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL1").toString()));       
		tillChangeDTO.setAmountTend11(valor.getFieldByName("AMTTENDL1").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL1").toString()));      
		tillChangeDTO.setTendType12(valor.getFieldByName("TENDTYPL2").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL2").toString()));       
		tillChangeDTO.setAmountTend12(valor.getFieldByName("AMTTENDL2").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL2").toString()));      
		tillChangeDTO.setTendType13(valor.getFieldByName("TENDTYPL3").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL3").toString()));       
		tillChangeDTO.setAmountTend13(valor.getFieldByName("AMTTENDL3").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL3").toString()));      
		tillChangeDTO.setTendType14(valor.getFieldByName("TENDTYPL4").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL4").toString()));       
		tillChangeDTO.setAmountTend14(valor.getFieldByName("AMTTENDL4").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL4").toString()));      
		tillChangeDTO.setTendType15(valor.getFieldByName("TENDTYPL5").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL5").toString()));       
		tillChangeDTO.setAmountTend15(valor.getFieldByName("AMTTENDL5").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL5").toString()));      
		tillChangeDTO.setTendType16(valor.getFieldByName("TENDTYPL6").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL6").toString()));       
		tillChangeDTO.setAmountTend16(valor.getFieldByName("AMTTENDL6").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL6").toString()));      
		tillChangeDTO.setTendType17(valor.getFieldByName("TENDTYPL7").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL7").toString()));       
		tillChangeDTO.setAmountTend17(valor.getFieldByName("AMTTENDL7").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL7").toString()));      
		tillChangeDTO.setTendType18(valor.getFieldByName("TENDTYPL8").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPL8").toString()));       
		tillChangeDTO.setAmountTend18(valor.getFieldByName("AMTTENDL8").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDL8").toString()));      
		// Fields ending in P1 through P8 go to setters numbered 21 through 28 in the same
		// type-then-amount order; renaming a field breaks only its own pair.
		tillChangeDTO.setTendType21(valor.getFieldByName("TENDTYPP1").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP1").toString()));       
		tillChangeDTO.setAmountTend21(valor.getFieldByName("AMTTENDP1").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP1").toString()));      
		tillChangeDTO.setTendType22(valor.getFieldByName("TENDTYPP2").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP2").toString()));       
		tillChangeDTO.setAmountTend22(valor.getFieldByName("AMTTENDP2").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP2").toString()));      
		tillChangeDTO.setTendType23(valor.getFieldByName("TENDTYPP3").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP3").toString()));       
		tillChangeDTO.setAmountTend23(valor.getFieldByName("AMTTENDP3").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP3").toString()));      
		tillChangeDTO.setTendType24(valor.getFieldByName("TENDTYPP4").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP4").toString()));       
		tillChangeDTO.setAmountTend24(valor.getFieldByName("AMTTENDP4").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP4").toString()));      
		tillChangeDTO.setTendType25(valor.getFieldByName("TENDTYPP5").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP5").toString()));       
		tillChangeDTO.setAmountTend25(valor.getFieldByName("AMTTENDP5").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP5").toString()));      
		tillChangeDTO.setTendType26(valor.getFieldByName("TENDTYPP6").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP6").toString()));       
		tillChangeDTO.setAmountTend26(valor.getFieldByName("AMTTENDP6").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP6").toString()));      
		tillChangeDTO.setTendType27(valor.getFieldByName("TENDTYPP7").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP7").toString()));       
		tillChangeDTO.setAmountTend27(valor.getFieldByName("AMTTENDP7").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP7").toString()));      
		tillChangeDTO.setTendType28(valor.getFieldByName("TENDTYPP8").equals("") ? null:Double.parseDouble(valor.getFieldByName("TENDTYPP8").toString()));       
		tillChangeDTO.setAmountTend28(valor.getFieldByName("AMTTENDP8").equals("") ? null:Double.parseDouble(valor.getFieldByName("AMTTENDP8").toString()));      
		
		
		// All 36 fields must exist in the record; a missing one fails on the equals or toString
		// call for that line.
		return tillChangeDTO;
	}

	/**
	 * Converts an item-record-change entry into its old and new data, both kept verbatim as text.
	 */
	public static ItemRecordChangeDTO convertRecordToItemRecordChange(SmartRecord valor){
		ItemRecordChangeDTO itemRecordChangeDTO = new ItemRecordChangeDTO();
		
		itemRecordChangeDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		itemRecordChangeDTO.setOldData(valor.getFieldByName("OLDDATA").toString());
		itemRecordChangeDTO.setNewData(valor.getFieldByName("NEWDATA").toString());
		
		return itemRecordChangeDTO;
	}
	
	/**
	 * Converts a trading-stamps record into its stamp count, null when empty and not scaled.
	 */
	public static TradingStampsDTO convertRecordToTradingStamps(SmartRecord valor){
		TradingStampsDTO tradingStampsDTO = new TradingStampsDTO();
		
		tradingStampsDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		tradingStampsDTO.setStamps(valor.getFieldByName("STAMPS").equals("") ? null:Double.parseDouble(valor.getFieldByName("STAMPS").toString()));
		
		return tradingStampsDTO;
	}
	
	/**
	 * From here on converters read their business fields from the first sub-record, while only the
	 * offset comes from the top-level record.
	 */
	public static DescuentoTransaccionDTO convertRecordToDescuentoTransaccion(SmartRecord valor){
		DescuentoTransaccionDTO descuentoTransaccionDTO = new DescuentoTransaccionDTO();
		descuentoTransaccionDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		// This sub-record is used without a null check, so a null first element throws
		// NullPointerException on the next line.
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		// The discount value is scaled by 100, so text 75 becomes 0.75; the discount type stays as
		// text.
		descuentoTransaccionDTO.setValorDescuento(subRecord.getFieldByName("VALOR_DESCTO").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("VALOR_DESCTO").toString())/100.0);
		descuentoTransaccionDTO.setTipoDescuento(subRecord.getFieldByName("TIPO_DESCTO").toString());
		
		return descuentoTransaccionDTO;
	}
	
	/**
	 * Converts an item discount record from its first sub-record: bar code, percentages, prices,
	 * brand and quantity.
	 */
	public static DescuentoItemDTO convertRecordToDescuentoItem(SmartRecord valor){
		DescuentoItemDTO descuentoItemDTO = new DescuentoItemDTO();
		descuentoItemDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		descuentoItemDTO.setCodigoBarra(subRecord.getFieldByName("CODBAR").toString());
		// Discount and surcharge percentages are kept as parsed, with no division by 100, so text
		// 10 stays 10.0.
		descuentoItemDTO.setPorcentajeDescuento(subRecord.getFieldByName("DESCUENTO").equals("") ? null :Double.parseDouble(subRecord.getFieldByName("DESCUENTO").toString()));
		descuentoItemDTO.setPorcentajeRecargo(subRecord.getFieldByName("RECARGO").equals("") ? null :Double.parseDouble(subRecord.getFieldByName("RECARGO").toString()));
		// The EAMITEM price and the final price are scaled by 100, so text 4599 becomes 45.99.
		descuentoItemDTO.setPrecioEAMITEM(subRecord.getFieldByName("PRECIO_EAMITEMR").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("PRECIO_EAMITEMR").toString())/100.0);
		// The comparative sale price is kept as text, not parsed, unlike the other prices in this
		// record.
		descuentoItemDTO.setPrecioVentaComparativo(subRecord.getFieldByName("PVP").toString());
		descuentoItemDTO.setMarca(subRecord.getFieldByName("MARCA").toString());
		descuentoItemDTO.setPrecioFinalProducto(subRecord.getFieldByName("PRECIOFINAL").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("PRECIOFINAL").toString())/100.0);
		// The quantity is parsed as Integer, so a decimal text fails instead of being rounded.
		descuentoItemDTO.setCantidadItemsEntrada(subRecord.getFieldByName("CANTIDAD").equals("") ? null:Integer.parseInt(subRecord.getFieldByName("CANTIDAD").toString()));
		
		return descuentoItemDTO;
	}
	
	/**
	 * Converts an affiliate-validation sub-record: card number, three limits, authorization,
	 * balance and two status texts.
	 */
	public static ValidacionAfiliadoDTO convertRecordToValidacionAfiliado(SmartRecord valor){
		ValidacionAfiliadoDTO validacionAfiliadoDTO = new ValidacionAfiliadoDTO();
		validacionAfiliadoDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		validacionAfiliadoDTO.setNumeroTarjeta(subRecord.getFieldByName("TARJETA").toString());
		// Each of the three limits and the balance are scaled by 100 and become null when empty;
		// text 100000 becomes 1000.00.
		validacionAfiliadoDTO.setCupo1(subRecord.getFieldByName("CUPO1").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("CUPO1").toString())/100.0);
		validacionAfiliadoDTO.setCupo2(subRecord.getFieldByName("CUPO2").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("CUPO2").toString())/100.0);
		validacionAfiliadoDTO.setCupo3(subRecord.getFieldByName("CUPO3").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("CUPO3").toString())/100.0);
		validacionAfiliadoDTO.setNumeroAutorizacion(subRecord.getFieldByName("AUTORIZACION").toString());
		validacionAfiliadoDTO.setSaldoTarjeta(subRecord.getFieldByName("SALDO").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SALDO").toString())/100.0);
		validacionAfiliadoDTO.setEstadoCobro(subRecord.getFieldByName("STATUSCOBRO").toString());
		validacionAfiliadoDTO.setEstadoTransaccion(subRecord.getFieldByName("STATUSTRAN").toString());
		
		return validacionAfiliadoDTO;
	}
	
	/**
	 * Converts a card-purchase sub-record, mixing text fields, amounts scaled by 100, Integer
	 * counts and a Double sequence number.
	 */
	public static CompraTarjetaDTO convertRecordToCompraTarjeta(SmartRecord valor){
		CompraTarjetaDTO compraTarjetaDTO = new CompraTarjetaDTO();
		compraTarjetaDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		compraTarjetaDTO.setNumeroTarjeta(subRecord.getFieldByName("TARJETA").toString());
		compraTarjetaDTO.setNumeroVoucher(subRecord.getFieldByName("VOUCHER").toString());
		compraTarjetaDTO.setNumeroAutorizacion(subRecord.getFieldByName("AUTORIZACION").toString());
		// VAT and the card amount are scaled by 100, so text 1200 becomes 12.00.
		compraTarjetaDTO.setValorIva(subRecord.getFieldByName("IVA").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("IVA").toString())/100.0);
		// Instalments, months, grace months and account type are parsed as Integer and fail on
		// non-integer text.
		compraTarjetaDTO.setNumeroCoutas(subRecord.getFieldByName("CUOTAS").equals("") ? null:Integer.parseInt(subRecord.getFieldByName("CUOTAS").toString()));
		compraTarjetaDTO.setTipoLectura(subRecord.getFieldByName("TIPOLECTURA").toString());
		// The sequence number is parsed as Double and left unscaled, unlike the amounts.
		compraTarjetaDTO.setSecuencial(subRecord.getFieldByName("SECUENCIAL").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SECUENCIAL").toString()));
		compraTarjetaDTO.setNumeroMeses(subRecord.getFieldByName("MESES").equals("") ? null:Integer.parseInt(subRecord.getFieldByName("MESES").toString()));
		compraTarjetaDTO.setTipoMovimiento(subRecord.getFieldByName("TMOVIMIENTO").toString());
		compraTarjetaDTO.setTipoCredito(subRecord.getFieldByName("TCREDITO").toString());
		compraTarjetaDTO.setFormaPago(subRecord.getFieldByName("FORMAPAGO").toString());
		compraTarjetaDTO.setTipoDiferido(subRecord.getFieldByName("TDIFERIDO").toString());
		compraTarjetaDTO.setMesesGracia(subRecord.getFieldByName("MESESGRACIA").equals("") ? null:Integer.parseInt(subRecord.getFieldByName("MESESGRACIA").toString()));
		compraTarjetaDTO.setTipoCuenta(subRecord.getFieldByName("TCUENTA").equals("") ? null:Integer.parseInt(subRecord.getFieldByName("TCUENTA").toString()));
		compraTarjetaDTO.setTelefono(subRecord.getFieldByName("TELEFONO").toString());
		compraTarjetaDTO.setMontoTarjeta(subRecord.getFieldByName("MONTO").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("MONTO").toString())/100.0);
		compraTarjetaDTO.setTipo(subRecord.getFieldByName("TIPO").toString());
		
		return compraTarjetaDTO;
	}
	
	/**
	 * Reads the same sub-record fields, with the same scaling, as the affiliate-validation
	 * converter, but fills a limit-update DTO instead.
	 */
	public static ActualizacionCuposDTO convertRecordToActualizacionCupos(SmartRecord valor){
		ActualizacionCuposDTO actualizacionCuposDTO = new ActualizacionCuposDTO();
		actualizacionCuposDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		actualizacionCuposDTO.setNumeroTarjeta(subRecord.getFieldByName("TARJETA").toString());
		actualizacionCuposDTO.setCupo1(subRecord.getFieldByName("CUPO1").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("CUPO1").toString())/100.0);
		actualizacionCuposDTO.setCupo2(subRecord.getFieldByName("CUPO2").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("CUPO2").toString())/100.0);
		actualizacionCuposDTO.setCupo3(subRecord.getFieldByName("CUPO3").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("CUPO3").toString())/100.0);
		actualizacionCuposDTO.setNumeroAutorizacion(subRecord.getFieldByName("AUTORIZACION").toString());
		actualizacionCuposDTO.setSaldoTarjeta(subRecord.getFieldByName("SALDO").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SALDO").toString())/100.0);
		actualizacionCuposDTO.setEstadoCobro(subRecord.getFieldByName("STATUSCOBRO").toString());
		actualizacionCuposDTO.setEstadoTransaccion(subRecord.getFieldByName("STATUSTRAN").toString());
		
		return actualizacionCuposDTO;
	}
	
	/**
	 * Converts a renewal sub-record into card number, sale amount scaled by 100 and type text.
	 */
	public static RenovacionDTO convertRecordToRenovacion(SmartRecord valor){
		RenovacionDTO renovacionDto = new RenovacionDTO();
		renovacionDto.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		renovacionDto.setNumeroTarjeta(subRecord.getFieldByName("TARJETA").toString());
		renovacionDto.setMontoVenta(subRecord.getFieldByName("MONTOVENTA").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("MONTOVENTA").toString())/100.0);
		renovacionDto.setTipo(subRecord.getFieldByName("TIPO").toString());
		
		return renovacionDto;
	}
	
	/**
	 * Converts a credit-card sub-record; card, expiry, voucher, authorization and status stay as
	 * text, value and VAT are scaled by 100.
	 */
	public static TarjetaCreditoDTO convertRecordToTarjetaCredito(SmartRecord valor){
		TarjetaCreditoDTO tarjetaCreditoDTO = new TarjetaCreditoDTO();
		
		tarjetaCreditoDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		tarjetaCreditoDTO.setNumeroTarjeta(subRecord.getFieldByName("TARJETA").toString());
		// The expiry is stored as raw text with no date parsing, so its format passes through
		// unchanged.
		tarjetaCreditoDTO.setFechaVencimiento(subRecord.getFieldByName("FVENCIMIENTO").toString());
		tarjetaCreditoDTO.setNumeroVoucher(subRecord.getFieldByName("VOUCHER").toString());
		tarjetaCreditoDTO.setTipoCredito(subRecord.getFieldByName("TCREDITO").toString());
		tarjetaCreditoDTO.setNumeroAutorizacion(subRecord.getFieldByName("AUTORIZACION").toString());
		tarjetaCreditoDTO.setValor(subRecord.getFieldByName("VALOR").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("VALOR").toString())/100.0);
		tarjetaCreditoDTO.setNumeroMeses(subRecord.getFieldByName("MESES").equals("") ? null:Integer.parseInt(subRecord.getFieldByName("MESES").toString()));
		tarjetaCreditoDTO.setOffLine(subRecord.getFieldByName("OFFLINE").toString());
		tarjetaCreditoDTO.setIva(subRecord.getFieldByName("IVA").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("IVA").toString())/100.0);
		// TRACE is parsed as Double without scaling, and MESES on the line before is parsed as
		// Integer.
		tarjetaCreditoDTO.setTrace(subRecord.getFieldByName("TRACE").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("TRACE").toString()));
		tarjetaCreditoDTO.setEstado(subRecord.getFieldByName("ESTATUS").toString());
		tarjetaCreditoDTO.setTipoLectura(subRecord.getFieldByName("TLECTURA").toString());
		tarjetaCreditoDTO.setTipoCuenta(subRecord.getFieldByName("TCUENTA").toString());
		tarjetaCreditoDTO.setTipo(subRecord.getFieldByName("TIPO").toString());
		
		return tarjetaCreditoDTO;
	}
	
	/**
	 * Converts a mobile-operator sub-record; only the price is scaled by 100, while BIN and PIN
	 * length are plain Doubles.
	 */
	public static OperadorCelularDTO convertRecordToOperadorCelular(SmartRecord valor){

		OperadorCelularDTO operadorDTO = new OperadorCelularDTO();
		operadorDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		operadorDTO.setHora(subRecord.getFieldByName("HORA").toString());
		operadorDTO.setSigno(subRecord.getFieldByName("SIGNO").toString());
		operadorDTO.setIdOperador(subRecord.getFieldByName("OPERATOR").toString());
		operadorDTO.setIdServicio(subRecord.getFieldByName("SERVICE").toString());
		operadorDTO.setCodigoBarraArticulo(subRecord.getFieldByName("CODIGOBARRA").toString());
		operadorDTO.setPrecio(subRecord.getFieldByName("PRICE").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("PRICE").toString())/100.0);
		operadorDTO.setAprobacion(subRecord.getFieldByName("APROBACION").toString());
		operadorDTO.setPin(subRecord.getFieldByName("NUMBERPIN").toString());
		operadorDTO.setSecuencia(subRecord.getFieldByName("SECUENCETRX").toString());
		// BIN and PIN length are parsed as Double and not divided by 100; PIN, sequence and phone
		// stay as text.
		operadorDTO.setBin(subRecord.getFieldByName("BIN").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("BIN").toString()));
		operadorDTO.setLongitudPin(subRecord.getFieldByName("LONGPIN").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("LONGPIN").toString()));
		operadorDTO.setTelefono(subRecord.getFieldByName("TELEFONO").toString());

		return operadorDTO;
	}
	
	/**
	 * Converts a donation sub-record into the entity text and the amount, scaled by 100 so text 50
	 * becomes 0.50.
	 */
	public static DonacionDTO convertRecordToDonacion(SmartRecord valor){
		
		DonacionDTO donacionDTO = new DonacionDTO();
		donacionDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		donacionDTO.setEntidad(subRecord.getFieldByName("ENTIDAD").toString());
		donacionDTO.setMontoVenta(subRecord.getFieldByName("MONTO").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("MONTO").toString())/100.0);
		return donacionDTO;
	}
	
	/**
	 * Converts a credit-note sub-record, and SUBTIPO selects how its fields are read.
	 */
	public static NotaCreditoDTO convertRecordToNotaCredito(SmartRecord valor){
		NotaCreditoDTO notaCreditoDTO = new NotaCreditoDTO();
		notaCreditoDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		//TODO: Definir el parsing correcto de las notas de credito.
		//TODO: Podria ser que esta a veces venga en formato corto y a veces en formato largo
		//Dependeria si es nota de credito a un cliente existente o no
		String subTipo = subRecord.getFieldByName("SUBTIPO").toString();
		// A SUBTIPO equal to one of the two TLogConstantes document codes takes the long layout;
		// any other value, including an empty one, takes the short layout.
		if(subTipo!=null && (subTipo.equals(TLogConstantes.documentoNotaCredito) || subTipo.equals(TLogConstantes.documentoEgresoCaja))){
			// The long layout reads every field under its own name.
			notaCreditoDTO.setNumeroNota(subRecord.getFieldByName("NUMERONOTA").toString());
			notaCreditoDTO.setMontoVenta(subRecord.getFieldByName("MONTOVENTA").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("MONTOVENTA").toString())/100.0);
			notaCreditoDTO.setNumeroTransaccion(subRecord.getFieldByName("TRANCAJA").toString());
			// The identity number is normalised by the rules below; any text that fails the length
			// test is stored as it is.
			String numeroRuc = subRecord.getFieldByName("RUC").toString();
			// Normalisation applies only to text exactly 14 characters long whose first four
			// characters are not all blank.
			if(numeroRuc!=null && numeroRuc.length()==14 && !numeroRuc.substring(0,4).trim().equals("")){
			 	// The first four characters, trimmed, go to Integer.parseInt, so non-digit text
			 	// there throws NumberFormatException. When they are zero, as in 00000123456789,
			 	// the text after them is kept, giving 0123456789. Otherwise only the first
			 	// character is dropped, so 01790012345001 becomes 1790012345001.
			 	if(Integer.parseInt(numeroRuc.substring(0,4).trim())==0){
					//Es cedula de 10 digitos
			 		notaCreditoDTO.setNumeroRuc(numeroRuc.substring(4,numeroRuc.length()).trim());
			 	}
			 	else{
			 		//Es ruc de 13 digitos
			 		notaCreditoDTO.setNumeroRuc(numeroRuc.substring(1,numeroRuc.length()).trim());
			 	}
			}
			else{
				// Text of any other length, or with blank leading characters, is stored unchanged.
				notaCreditoDTO.setNumeroRuc(numeroRuc);
			}
			// The reference is tested on its trimmed first character; an empty or all-blank
			// reference makes substring(0,1) throw StringIndexOutOfBoundsException.
			String numeroNotaVenta = subRecord.getFieldByName("TRANREFERENCIA").toString();
			// A leading 0 keeps the reference whole and leaves the reference type unset.
			if(numeroNotaVenta.trim().substring(0,1).equals("0")){
				notaCreditoDTO.setNumeroTransaccionReferencia(subRecord.getFieldByName("TRANREFERENCIA").toString());
			}else{
				//La referencia trae el tipo en el primer caracter: se reemplaza por 0 y el tipo se guarda aparte
				notaCreditoDTO.setNumeroTransaccionReferencia("0"+numeroNotaVenta.substring(1,14));
				// Any other leading character is stored as the reference type, and the reference
				// becomes 0 followed by characters 1 to 13. For 70010010000123 that gives type 7
				// and reference 00010010000123; both steps use the untrimmed text, and the
				// substring needs at least 14 characters.
				notaCreditoDTO.setTipoTransaccionReferencia(numeroNotaVenta.substring(0, 1));
			}
			// In the long layout the DTO type is the SUBTIPO text itself.
			notaCreditoDTO.setTipo(subRecord.getFieldByName("SUBTIPO").toString());
		}
		else{
			// In the short layout each value is read from the field one name earlier than in the
			// long layout: SUBTIPO as the note number, NUMERONOTA as the amount scaled by 100,
			// MONTOVENTA as the transaction, TRANCAJA as the identity number and RUC as the
			// reference.
			notaCreditoDTO.setNumeroNota(subRecord.getFieldByName("SUBTIPO").toString());
			// Only this value is parsed, so text 2500 in NUMERONOTA becomes 25.00, and non-numeric
			// text there throws.
			notaCreditoDTO.setMontoVenta(subRecord.getFieldByName("NUMERONOTA").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("NUMERONOTA").toString())/100.0);
			notaCreditoDTO.setNumeroTransaccion(subRecord.getFieldByName("MONTOVENTA").toString());
			notaCreditoDTO.setNumeroRuc(subRecord.getFieldByName("TRANCAJA").toString());
			notaCreditoDTO.setNumeroTransaccionReferencia(subRecord.getFieldByName("RUC").toString());
			//TODO Definir como identificar el caso en que seria otro tipo de nota de credito con valores nulos
			notaCreditoDTO.setTipo(TLogConstantes.documentoNotaCredito);
		}
		
		return notaCreditoDTO;
	}
	
	/**
	 * Converts a sales-note sub-record into type, document number and identity number, applying
	 * the same 14-character identity normalisation as the credit-note converter.
	 */
	public static NotaVentaDTO convertRecordToNotaVenta(SmartRecord valor){
		NotaVentaDTO notaVentaDTO = new NotaVentaDTO();
		notaVentaDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		notaVentaDTO.setTipo(subRecord.getFieldByName("SUBTIPO").toString());
		//TODO: Ver si el numero de documento viene en formato largo, es decir a que tenga el tipo pegado.
		notaVentaDTO.setNumeroDocumento(subRecord.getFieldByName("NUMERODOCUMENTO").toString());
		// Any identity text that is not 14 characters long, or whose first four characters are
		// blank, is stored unchanged at the else branch.
		String numeroRuc = subRecord.getFieldByName("RUC").toString();
		if(numeroRuc!=null && numeroRuc.length()==14 && !numeroRuc.substring(0,4).trim().equals("")){
		 	if(Integer.parseInt(numeroRuc.substring(0,4).trim())==0){
				//Es cedula de 10 digitos
		 		notaVentaDTO.setNumeroRuc(numeroRuc.substring(4,numeroRuc.length()).trim());
		 	}
		 	else{
		 		//Es ruc de 13 digitos
		 		notaVentaDTO.setNumeroRuc(numeroRuc.substring(1,numeroRuc.length()).trim());
		 	}
		}
		else{
			// The raw identity text is stored here, including text shorter or longer than 14
			// characters.
			notaVentaDTO.setNumeroRuc(numeroRuc);
		}
		
		return notaVentaDTO;
	}
	
	/**
	 * Copies the type and three additional data fields from the first sub-record as text, parsing
	 * none of them.
	 */
	public static DatosAdicionalesDTO convertRecordToDatosAdicionales(SmartRecord valor){
		DatosAdicionalesDTO datosAdicionalesDTO = new DatosAdicionalesDTO();
		datosAdicionalesDTO.getId().setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		datosAdicionalesDTO.setTipo(subRecord.getFieldByName("TIPO").toString());
		datosAdicionalesDTO.setDato1(subRecord.getFieldByName("DATO1").toString());
		datosAdicionalesDTO.setDato2(subRecord.getFieldByName("DATO2").toString());
		datosAdicionalesDTO.setDato3(subRecord.getFieldByName("DATO3").toString());
		return datosAdicionalesDTO;
	}
	
	/**
	 * Converts a transaction-total sub-record; the top-level record is used only to reach its
	 * first sub-record, and no offset is read.
	 */
	public static TotalTransaccionDTO convertRecordToTotalTransaccion(SmartRecord valor){
		TotalTransaccionDTO totalTransaccionDTO = new TotalTransaccionDTO();
		// There is no null check, so a null first element throws on the first field read.
		SmartRecord subRecord =(SmartRecord)valor.getRecords().elementAt(0);
		// Every total, from the subtotals and discounts to the tax bases, VAT and final total, is
		// divided by 100, so text 11200 becomes 112.00.
		totalTransaccionDTO.setSubTotal1(subRecord.getFieldByName("SUBTOT1").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SUBTOT1").toString())/100.0);
		totalTransaccionDTO.setDescuentos(subRecord.getFieldByName("DESC").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("DESC").toString())/100.0);
		totalTransaccionDTO.setSubTotal2(subRecord.getFieldByName("SUBTOT2").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("SUBTOT2").toString())/100.0);
		totalTransaccionDTO.setTarifa0(subRecord.getFieldByName("TAR0").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("TAR0").toString())/100.0);
		totalTransaccionDTO.setTarifa12(subRecord.getFieldByName("TAR12").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("TAR12").toString())/100.0);
		totalTransaccionDTO.setIva12(subRecord.getFieldByName("IVA12").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("IVA12").toString())/100.0);
		totalTransaccionDTO.setValorTransaccion(subRecord.getFieldByName("TOTAL").equals("") ? null:Double.parseDouble(subRecord.getFieldByName("TOTAL").toString())/100.0);
		// The item count is optional: without a CANTIDAD field it stays unset.
		if (subRecord.getFieldByName("CANTIDAD")!=null){
			// Here the field's toString text, not the field object, is compared with the empty
			// string, and empty text becomes null.
			String cantidad = subRecord.getFieldByName("CANTIDAD").toString().equals("") ? null:subRecord.getFieldByName("CANTIDAD").toString();
			if (cantidad!=null && !cantidad.equals("")){
				// Only the first five characters are parsed, so text 00012xyz gives 12; text
				// shorter than five characters throws StringIndexOutOfBoundsException.
				totalTransaccionDTO.setCantidadItems(Integer.parseInt(cantidad.substring(0,5)));
			}
		}

		return totalTransaccionDTO;
	}
	
	/**
	 * Metodos para el manejo de los record de cierre de tienda
	 */
	
	public static StoreClosingDTO convertRecordToStoreClosing(SmartRecord valor){
		// Builds the store-closing DTO from the top-level record only: the date and time from
		// DATETIME, INDICAT1 as whole text, and INDICAT2 split into eight flags.
		StoreClosingDTO storeClosingDTO = new StoreClosingDTO();
		// The closing date is read exactly as in the header converter, from DATETIME position 0
		// with the pattern yyMMdd.
		Date fecha = ConverterUtil.parseStringToDate(((SmartField)valor.getFieldByName("DATETIME").getSpecialFields().toArray()[0]).getValue(),"yyMMdd");
		storeClosingDTO.setOffSetX(valor.getFieldByName("offsetx").equals("") ? new Double("0.00"):Double.parseDouble(valor.getFieldByName("offsetx").toString()));
		storeClosingDTO.setFechaCierre(fecha);
		// The closing time is DATETIME position 1 kept as text, and becomes null only when that
		// element compares equal to the empty string.
		storeClosingDTO.setHoraCierre(valor.getFieldByName("DATETIME").getSpecialFields().toArray()[1].equals("") ? null:((SmartField)valor.getFieldByName("DATETIME").getSpecialFields().toArray()[1]).getValue());
		// INDICAT1 is stored as one text value with no split and no null check, unlike the header
		// and item converters.
		storeClosingDTO.setIndicativo1(valor.getFieldByName("INDICAT1").toString());
		// INDICAT2 positions 0 to 7 go to Indicativo20 through Indicativo27, so a present field
		// must have at least eight sub-fields.
		if (valor.getFieldByName("INDICAT2")!=null){
			storeClosingDTO.setIndicativo20(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[0]).getValue());
			storeClosingDTO.setIndicativo21(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[1]).getValue());
			storeClosingDTO.setIndicativo22(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[2]).getValue());
			storeClosingDTO.setIndicativo23(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[3]).getValue());
			storeClosingDTO.setIndicativo24(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[4]).getValue());
			storeClosingDTO.setIndicativo25(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[5]).getValue());
			storeClosingDTO.setIndicativo26(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[6]).getValue());
			storeClosingDTO.setIndicativo27(((SmartField)valor.getFieldByName("INDICAT2").getSpecialFields().toArray()[7]).getValue());
		}
		
		// Returns the closing DTO; when INDICAT2 is missing, its eight flags keep their
		// constructor values.
		return storeClosingDTO;
		
	}

}
