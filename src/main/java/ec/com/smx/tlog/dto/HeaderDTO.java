/*
 * Holds one transaction header record keyed by a HeaderID, with its dates, times, numeric
 * counters, one-character flags and four related sets (notasVenta, notasCredito, descuentos,
 * lstReservaSispeDTOs) marked as left-join relations. Setters for the time and flag strings cut
 * input to a fixed length, and the date "S" accessors convert to and from text through
 * CorporativoUtil's year-month-day format. The getters prefixed np derive display strings from
 * grossPos, grossNeg and the first element of notasVenta, notasCredito or descuentos, formatted
 * with grouping and two decimals in the default locale. getNpValorTarifa0NC and
 * getNpValorTarifa0NV call getAuxNpTarifa12NC and getAuxNpTarifa12NV, so all these results depend
 * on the same sets and gross values being filled before they are read.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.BetweenIncludeRestriction;
import ec.com.kruger.utilitario.dao.commons.annotations.RelationField;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.framework.common.util.dto.RangeValue;
import ec.com.smx.tlog.dto.id.HeaderID;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * Extends SimpleAuditDTO and overrides its getId to return the HeaderID held here; the computed
 * amount getters recompute on each call and store nothing.
 */
public class HeaderDTO extends SimpleAuditDTO {

	/**
	 * Created eagerly, so getId returns an empty key object on a new instance until setId replaces
	 * it; setId accepts null as given.
	 */
	private HeaderID id = new HeaderID();
	private Integer codigoCompania;
	private Date fechaInicial;
	private Integer codigoLocal;
	/**
	 * Held to at most four characters by setHoraInicial.
	 */
	private String horaInicial;
	private Double offSetY;
	private Double offSetX;
	private Double terminal;
	private Double numeroTransaccion;
	private Date fechaTransaccion;
	/**
	 * Held to at most eight characters by setHoraTransaccion; getNpHoraTransaccion reads its first
	 * four.
	 */
	private String horaTransaccion;
	private Double tipoTransaccion;
	private Double numeroString;
	private Double operador;
	private Double password;
	private Double grossPos;
	private Double grossNeg;
	private Double ringTime;
	private Double tenderTi;
	private Double special;
	private Double inactive;
	/**
	 * Each indicativo field keeps, through its setter, at most its first character; null and empty
	 * strings are stored as given.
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
	private String indicativo116;
	private String indicativo117;
	private String indicativo118;
	private String indicativo119;
	private String indicativo120;
	private String indicativo121;
	private String indicativo122;
	private String indicativo123;
	private String indicativo124;
	private String indicativo125;
	private String indicativo126;
	private String indicativo127;
	private String indicativo128;
	private String indicativo129;
	private String indicativo130;
	private String indicativo131;
	private PeriodoDTO periodo;
    @RelationField(joinType = RelationField.JoinType.LEFT)	
    private Set notasVenta;
    @RelationField(joinType = RelationField.JoinType.LEFT)	
    private Set<ReservaSispeDTO> lstReservaSispeDTOs;
    @RelationField(joinType = RelationField.JoinType.LEFT)
    private Set descuentos;
    @RelationField(joinType = RelationField.JoinType.LEFT)
    private Set notasCredito;
    @BetweenIncludeRestriction(field = "fechaTransaccion")
    private RangeValue<Date> npRangoFechaTransaccion;
    /**
     * The amount fields from here have setters, but getNpValorTransaccion, the tarifa getters and
     * the IVA getters compute their results from the sets and gross values rather than returning
     * these fields, so setting them does not change what those getters return.
     */
    private String npValorTransaccion;
    private String npTarifa12NV;
    /**
     * getAuxNpTarifa12NV and getAuxNpTarifa12NC likewise compute unformatted Doubles instead of
     * returning these fields.
     */
    private Double auxNpTarifa12NV;
    private String npTarifa12NC;
    private Double auxNpTarifa12NC;
    private String npValorTarifa0NC;
    private String npValorTarifa0NV;
    private String npValorIvaNV;
    private String npValorIvaNC;
    private String npValorIva0;
    private String npHoraTransaccion;
    private String npNombreLocal;
    private String npNumeroAutorizacion;
    
	/**
	 * @return the id
	 */
	@Override
	public HeaderID getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(HeaderID id) {
		this.id = id;
	}

	/**
	 * @return the fechaInicial
	 */
	public Date getFechaInicial() {
		return fechaInicial;
	}

	/**
	 * @param fechaInicial
	 *            the fechaInicial to set
	 */
	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}

	/**
	 * @return the fechaInicialS
	 */
	public String getFechaInicialS() {
		// Returns fechaInicial as text in CorporativoUtil's year-month-day format, or null when no
		// date is set; setFechaInicialS reads the same format back.
		return fechaInicial != null? CorporativoUtil.getYMDDateFormat().format(fechaInicial): null;
	}

	/**
	 * @param cadena
	 *            the fechaInicialS to set
	 */
	public void setFechaInicialS(String cadena) {
		// Null text clears the date. Text that fails to parse throws IllegalArgumentException.
		try {
			this.fechaInicial = cadena != null? CorporativoUtil.getYMDDateFormat().parse(cadena): null;
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

	/**
	 * @return the codigoLocal
	 */
	public Integer getCodigoLocal() {
		return codigoLocal;
	}

	/**
	 * @param codigoLocal
	 *            the codigoLocal to set
	 */
	public void setCodigoLocal(Integer codigoLocal) {
		this.codigoLocal = codigoLocal;
	}

	/**
	 * @return the periodo
	 */
	public PeriodoDTO getPeriodo() {
		return periodo;
	}

	/**
	 * @param periodo
	 *            the periodo to set
	 */
	public void setPeriodo(PeriodoDTO periodo) {
		this.periodo = periodo;
	}

	/**
	 * @return the horaInicial
	 */
	public String getHoraInicial() {
		return horaInicial;
	}

	/**
	 * @param horaInicial
	 *            the horaInicial to set
	 */
	public void setHoraInicial(String horaInicial) {
		this.horaInicial = horaInicial;
		// Longer input keeps only its first four characters, e.g. "093015" becomes "0930"; null
		// and shorter strings are stored unchanged.
		if (this.horaInicial != null && this.horaInicial.length() > 4) 
			this.horaInicial = this.horaInicial.substring(0, 4);
	}

	/**
	 * @return the offSetY
	 */
	public Double getOffSetY() {
		return offSetY;
	}

	/**
	 * @param offSetY
	 *            the offSetY to set
	 */
	public void setOffSetY(Double offSetY) {
		this.offSetY = offSetY;
	}

	/**
	 * @return the offSetX
	 */
	public Double getOffSetX() {
		return offSetX;
	}

	/**
	 * @param offSetX
	 *            the offSetX to set
	 */
	public void setOffSetX(Double offSetX) {
		this.offSetX = offSetX;
	}

	/**
	 * @return the terminal
	 */
	public Double getTerminal() {
		return terminal;
	}

	/**
	 * @param terminal
	 *            the terminal to set
	 */
	public void setTerminal(Double terminal) {
		this.terminal = terminal;
	}

	/**
	 * @return the numeroTransaccion
	 */
	public Double getNumeroTransaccion() {
		return numeroTransaccion;
	}

	/**
	 * @param numeroTransaccion
	 *            the numeroTransaccion to set
	 */
	public void setNumeroTransaccion(Double numeroTransaccion) {
		this.numeroTransaccion = numeroTransaccion;
	}

	/**
	 * @return the fechaTransaccion
	 */
	public Date getFechaTransaccion() {
		return fechaTransaccion;
	}

	/**
	 * @param fechaTransaccion
	 *            the fechaTransaccion to set
	 */
	public void setFechaTransaccion(Date fechaTransaccion) {
		this.fechaTransaccion = fechaTransaccion;
	}

	/**
	 * @return the fechaTransaccionS
	 */
	public String getFechaTransaccionS() {
		// Same conversion as getFechaInicialS, applied to fechaTransaccion.
		return fechaTransaccion != null? CorporativoUtil.getYMDDateFormat().format(fechaTransaccion): null;
	}

	/**
	 * @param cadena
	 *            the fechaTransaccionS to set
	 */
	public void setFechaTransaccionS(String cadena) {
		// Null text clears the date. A parse failure throws IllegalArgumentException.
		try {
			this.fechaTransaccion = cadena != null? CorporativoUtil.getYMDDateFormat().parse(cadena): null;
		} catch (Exception e) { throw new IllegalArgumentException(e); }
	}

	/**
	 * @return the horaTransaccion
	 */
	public String getHoraTransaccion() {
		return horaTransaccion;
	}

	/**
	 * @param horaTransaccion
	 *            the horaTransaccion to set
	 */
	public void setHoraTransaccion(String horaTransaccion) {
		this.horaTransaccion = horaTransaccion;
		// Cut to eight characters, e.g. "1430590012" becomes "14305900"; getNpHoraTransaccion
		// later needs at least four.
		if (this.horaTransaccion != null && this.horaTransaccion.length() > 8) 
			this.horaTransaccion = this.horaTransaccion.substring(0, 8);
	}

	/**
	 * @return the tipoTransaccion
	 */
	public Double getTipoTransaccion() {
		return tipoTransaccion;
	}

	/**
	 * @param tipoTransaccion
	 *            the tipoTransaccion to set
	 */
	public void setTipoTransaccion(Double tipoTransaccion) {
		this.tipoTransaccion = tipoTransaccion;
	}

	/**
	 * @return the numeroString
	 */
	public Double getNumeroString() {
		return numeroString;
	}

	/**
	 * @param numeroString
	 *            the numeroString to set
	 */
	public void setNumeroString(Double numeroString) {
		this.numeroString = numeroString;
	}

	/**
	 * @return the operador
	 */
	public Double getOperador() {
		return operador;
	}

	/**
	 * @param operador
	 *            the operador to set
	 */
	public void setOperador(Double operador) {
		this.operador = operador;
	}

	/**
	 * @return the password
	 */
	public Double getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(Double password) {
		this.password = password;
	}

	/**
	 * @return the grossPos
	 */
	public Double getGrossPos() {
		return grossPos;
	}

	/**
	 * @param grossPos
	 *            the grossPos to set
	 */
	public void setGrossPos(Double grossPos) {
		this.grossPos = grossPos;
	}

	/**
	 * @return the grossNeg
	 */
	public Double getGrossNeg() {
		return grossNeg;
	}

	/**
	 * @param grossNeg
	 *            the grossNeg to set
	 */
	public void setGrossNeg(Double grossNeg) {
		this.grossNeg = grossNeg;
	}

	/**
	 * @return the ringTime
	 */
	public Double getRingTime() {
		return ringTime;
	}

	/**
	 * @param ringTime
	 *            the ringTime to set
	 */
	public void setRingTime(Double ringTime) {
		this.ringTime = ringTime;
	}

	/**
	 * @return the tenderTi
	 */
	public Double getTenderTi() {
		return tenderTi;
	}

	/**
	 * @param tenderTi
	 *            the tenderTi to set
	 */
	public void setTenderTi(Double tenderTi) {
		this.tenderTi = tenderTi;
	}

	/**
	 * @return the special
	 */
	public Double getSpecial() {
		return special;
	}

	/**
	 * @param special
	 *            the special to set
	 */
	public void setSpecial(Double special) {
		this.special = special;
	}

	/**
	 * @return the inactive
	 */
	public Double getInactive() {
		return inactive;
	}

	/**
	 * @param inactive
	 *            the inactive to set
	 */
	public void setInactive(Double inactive) {
		this.inactive = inactive;
	}

	/**
	 * @return the indicativo10
	 */
	public String getIndicativo10() {
		return indicativo10;
	}

	/**
	 * @param indicativo10 the indicativo to set
	 */
	public void setIndicativo10(String indicativo10) {
		this.indicativo10 = indicativo10;
		// Keeps only the first character, e.g. "SN" becomes "S"; every other indicativo setter
		// applies the same one-character cut.
		if (this.indicativo10 != null && this.indicativo10.length() > 1) 
			this.indicativo10 = this.indicativo10.substring(0, 1);
	}

	/**
	 * @return the indicativo11
	 */
	public String getIndicativo11() {
		return indicativo11;
	}

	/**
	 * @param indicativo11 the indicativo to set
	 */
	public void setIndicativo11(String indicativo11) {
		this.indicativo11 = indicativo11;
		if (this.indicativo11 != null && this.indicativo11.length() > 1) 
			this.indicativo11 = this.indicativo11.substring(0, 1);
	}

	/**
	 * @return the indicativo12
	 */
	public String getIndicativo12() {
		return indicativo12;
	}

	/**
	 * @param indicativo12 the indicativo to set
	 */
	public void setIndicativo12(String indicativo12) {
		this.indicativo12 = indicativo12;
		if (this.indicativo12 != null && this.indicativo12.length() > 1) 
			this.indicativo12 = this.indicativo12.substring(0, 1);
	}

	/**
	 * @return the indicativo13
	 */
	public String getIndicativo13() {
		return indicativo13;
	}

	/**
	 * @param indicativo13 the indicativo to set
	 */
	public void setIndicativo13(String indicativo13) {
		this.indicativo13 = indicativo13;
		if (this.indicativo13 != null && this.indicativo13.length() > 1) 
			this.indicativo13 = this.indicativo13.substring(0, 1);
	}

	/**
	 * @return the indicativo14
	 */
	public String getIndicativo14() {
		return indicativo14;
	}

	/**
	 * @param indicativo14 the indicativo to set
	 */
	public void setIndicativo14(String indicativo14) {
		this.indicativo14 = indicativo14;
		if (this.indicativo14 != null && this.indicativo14.length() > 1) 
			this.indicativo14 = this.indicativo14.substring(0, 1);
	}

	/**
	 * @return the indicativo15
	 */
	public String getIndicativo15() {
		return indicativo15;
	}

	/**
	 * @param indicativo15 the indicativo to set
	 */
	public void setIndicativo15(String indicativo15) {
		this.indicativo15 = indicativo15;
		if (this.indicativo15 != null && this.indicativo15.length() > 1) 
			this.indicativo15 = this.indicativo15.substring(0, 1);
	}

	/**
	 * @return the indicativo16
	 */
	public String getIndicativo16() {
		return indicativo16;
	}

	/**
	 * @param indicativo16 the indicativo to set
	 */
	public void setIndicativo16(String indicativo16) {
		this.indicativo16 = indicativo16;
		if (this.indicativo16 != null && this.indicativo16.length() > 1) 
			this.indicativo16 = this.indicativo16.substring(0, 1);
	}

	/**
	 * @return the indicativo17
	 */
	public String getIndicativo17() {
		return indicativo17;
	}

	/**
	 * @param indicativo17 the indicativo to set
	 */
	public void setIndicativo17(String indicativo17) {
		this.indicativo17 = indicativo17;
		if (this.indicativo17 != null && this.indicativo17.length() > 1) 
			this.indicativo17 = this.indicativo17.substring(0, 1);
	}

	/**
	 * @return the indicativo18
	 */
	public String getIndicativo18() {
		return indicativo18;
	}

	/**
	 * @param indicativo18 the indicativo to set
	 */
	public void setIndicativo18(String indicativo18) {
		this.indicativo18 = indicativo18;
		if (this.indicativo18 != null && this.indicativo18.length() > 1) 
			this.indicativo18 = this.indicativo18.substring(0, 1);
	}

	/**
	 * @return the indicativo19
	 */
	public String getIndicativo19() {
		return indicativo19;
	}

	/**
	 * @param indicativo19 the indicativo to set
	 */
	public void setIndicativo19(String indicativo19) {
		this.indicativo19 = indicativo19;
		if (this.indicativo19 != null && this.indicativo19.length() > 1) 
			this.indicativo19 = this.indicativo19.substring(0, 1);
	}

	/**
	 * @return the indicativo110
	 */
	public String getIndicativo110() {
		return indicativo110;
	}

	/**
	 * @param indicativo110 the indicativo to set
	 */
	public void setIndicativo110(String indicativo110) {
		this.indicativo110 = indicativo110;
		if (this.indicativo110 != null && this.indicativo110.length() > 1) 
			this.indicativo110 = this.indicativo110.substring(0, 1);
	}

	/**
	 * @return the indicativo111
	 */
	public String getIndicativo111() {
		return indicativo111;
	}

	/**
	 * @param indicativo111 the indicativo to set
	 */
	public void setIndicativo111(String indicativo111) {
		this.indicativo111 = indicativo111;
		if (this.indicativo111 != null && this.indicativo111.length() > 1) 
			this.indicativo111 = this.indicativo111.substring(0, 1);
	}

	/**
	 * @return the indicativo112
	 */
	public String getIndicativo112() {
		return indicativo112;
	}

	/**
	 * @param indicativo112 the indicativo to set
	 */
	public void setIndicativo112(String indicativo112) {
		this.indicativo112 = indicativo112;
		if (this.indicativo112 != null && this.indicativo112.length() > 1) 
			this.indicativo112 = this.indicativo112.substring(0, 1);
	}

	/**
	 * @return the indicativo113
	 */
	public String getIndicativo113() {
		return indicativo113;
	}

	/**
	 * @param indicativo113 the indicativo to set
	 */
	public void setIndicativo113(String indicativo113) {
		this.indicativo113 = indicativo113;
		if (this.indicativo113 != null && this.indicativo113.length() > 1) 
			this.indicativo113 = this.indicativo113.substring(0, 1);
	}

	/**
	 * @return the indicativo114
	 */
	public String getIndicativo114() {
		return indicativo114;
	}

	/**
	 * @param indicativo114 the indicativo to set
	 */
	public void setIndicativo114(String indicativo114) {
		this.indicativo114 = indicativo114;
		if (this.indicativo114 != null && this.indicativo114.length() > 1) 
			this.indicativo114 = this.indicativo114.substring(0, 1);
	}

	/**
	 * @return the indicativo115
	 */
	public String getIndicativo115() {
		return indicativo115;
	}

	/**
	 * @param indicativo115 the indicativo to set
	 */
	public void setIndicativo115(String indicativo115) {
		this.indicativo115 = indicativo115;
		if (this.indicativo115 != null && this.indicativo115.length() > 1) 
			this.indicativo115 = this.indicativo115.substring(0, 1);
	}

	/**
	 * @return the indicativo116
	 */
	public String getIndicativo116() {
		return indicativo116;
	}

	/**
	 * @param indicativo116 the indicativo to set
	 */
	public void setIndicativo116(String indicativo116) {
		this.indicativo116 = indicativo116;
		if (this.indicativo116 != null && this.indicativo116.length() > 1) 
			this.indicativo116 = this.indicativo116.substring(0, 1);
	}

	/**
	 * @return the indicativo117
	 */
	public String getIndicativo117() {
		return indicativo117;
	}

	/**
	 * @param indicativo117 the indicativo to set
	 */
	public void setIndicativo117(String indicativo117) {
		this.indicativo117 = indicativo117;
		if (this.indicativo117 != null && this.indicativo117.length() > 1) 
			this.indicativo117 = this.indicativo117.substring(0, 1);
	}

	/**
	 * @return the indicativo118
	 */
	public String getIndicativo118() {
		return indicativo118;
	}

	/**
	 * @param indicativo118 the indicativo to set
	 */
	public void setIndicativo118(String indicativo118) {
		this.indicativo118 = indicativo118;
		if (this.indicativo118 != null && this.indicativo118.length() > 1) 
			this.indicativo118 = this.indicativo118.substring(0, 1);
	}

	/**
	 * @return the indicativo119
	 */
	public String getIndicativo119() {
		return indicativo119;
	}

	/**
	 * @param indicativo119 the indicativo to set
	 */
	public void setIndicativo119(String indicativo119) {
		this.indicativo119 = indicativo119;
		if (this.indicativo119 != null && this.indicativo119.length() > 1) 
			this.indicativo119 = this.indicativo119.substring(0, 1);
	}

	/**
	 * @return the indicativo120
	 */
	public String getIndicativo120() {
		return indicativo120;
	}

	/**
	 * @param indicativo120 the indicativo to set
	 */
	public void setIndicativo120(String indicativo120) {
		this.indicativo120 = indicativo120;
		if (this.indicativo120 != null && this.indicativo120.length() > 1) 
			this.indicativo120 = this.indicativo120.substring(0, 1);
	}

	/**
	 * @return the indicativo121
	 */
	public String getIndicativo121() {
		return indicativo121;
	}

	/**
	 * @param indicativo121 the indicativo to set
	 */
	public void setIndicativo121(String indicativo121) {
		this.indicativo121 = indicativo121;
		if (this.indicativo121 != null && this.indicativo121.length() > 1) 
			this.indicativo121 = this.indicativo121.substring(0, 1);
	}

	/**
	 * @return the indicativo122
	 */
	public String getIndicativo122() {
		return indicativo122;
	}

	/**
	 * @param indicativo122 the indicativo to set
	 */
	public void setIndicativo122(String indicativo122) {
		this.indicativo122 = indicativo122;
		if (this.indicativo122 != null && this.indicativo122.length() > 1) 
			this.indicativo122 = this.indicativo122.substring(0, 1);
	}

	/**
	 * @return the indicativo123
	 */
	public String getIndicativo123() {
		return indicativo123;
	}

	/**
	 * @param indicativo123 the indicativo to set
	 */
	public void setIndicativo123(String indicativo123) {
		this.indicativo123 = indicativo123;
		if (this.indicativo123 != null && this.indicativo123.length() > 1) 
			this.indicativo123 = this.indicativo123.substring(0, 1);
	}

	/**
	 * @return the indicativo124
	 */
	public String getIndicativo124() {
		return indicativo124;
	}

	/**
	 * @param indicativo124 the indicativo to set
	 */
	public void setIndicativo124(String indicativo124) {
		this.indicativo124 = indicativo124;
		if (this.indicativo124 != null && this.indicativo124.length() > 1) 
			this.indicativo124 = this.indicativo124.substring(0, 1);
	}

	/**
	 * @return the indicativo125
	 */
	public String getIndicativo125() {
		return indicativo125;
	}

	/**
	 * @param indicativo125 the indicativo to set
	 */
	public void setIndicativo125(String indicativo125) {
		this.indicativo125 = indicativo125;
		if (this.indicativo125 != null && this.indicativo125.length() > 1) 
			this.indicativo125 = this.indicativo125.substring(0, 1);
	}

	/**
	 * @return the indicativo126
	 */
	public String getIndicativo126() {
		return indicativo126;
	}

	/**
	 * @param indicativo126 the indicativo to set
	 */
	public void setIndicativo126(String indicativo126) {
		this.indicativo126 = indicativo126;
		if (this.indicativo126 != null && this.indicativo126.length() > 1) 
			this.indicativo126 = this.indicativo126.substring(0, 1);
	}

	/**
	 * @return the indicativo127
	 */
	public String getIndicativo127() {
		return indicativo127;
	}

	/**
	 * @param indicativo127 the indicativo to set
	 */
	public void setIndicativo127(String indicativo127) {
		this.indicativo127 = indicativo127;
		if (this.indicativo127 != null && this.indicativo127.length() > 1) 
			this.indicativo127 = this.indicativo127.substring(0, 1);
	}

	/**
	 * @return the indicativo128
	 */
	public String getIndicativo128() {
		return indicativo128;
	}

	/**
	 * @param indicativo128 the indicativo to set
	 */
	public void setIndicativo128(String indicativo128) {
		this.indicativo128 = indicativo128;
		if (this.indicativo128 != null && this.indicativo128.length() > 1) 
			this.indicativo128 = this.indicativo128.substring(0, 1);
	}

	/**
	 * @return the indicativo129
	 */
	public String getIndicativo129() {
		return indicativo129;
	}

	/**
	 * @param indicativo129 the indicativo to set
	 */
	public void setIndicativo129(String indicativo129) {
		this.indicativo129 = indicativo129;
		if (this.indicativo129 != null && this.indicativo129.length() > 1) 
			this.indicativo129 = this.indicativo129.substring(0, 1);
	}

	/**
	 * @return the indicativo130
	 */
	public String getIndicativo130() {
		return indicativo130;
	}

	/**
	 * @param indicativo130 the indicativo to set
	 */
	public void setIndicativo130(String indicativo130) {
		this.indicativo130 = indicativo130;
		if (this.indicativo130 != null && this.indicativo130.length() > 1) 
			this.indicativo130 = this.indicativo130.substring(0, 1);
	}

	/**
	 * @return the indicativo131
	 */
	public String getIndicativo131() {
		return indicativo131;
	}

	/**
	 * @param indicativo131 the indicativo to set
	 */
	public void setIndicativo131(String indicativo131) {
		this.indicativo131 = indicativo131;
		if (this.indicativo131 != null && this.indicativo131.length() > 1) 
			this.indicativo131 = this.indicativo131.substring(0, 1);
	}


	/**
	 * Returns the stored set itself, so elements added or removed through it change what the np
	 * getters compute.
	 */
	public Set getNotasVenta() {
		return notasVenta;
	}


	public void setNotasVenta(Set notasVenta) {
		this.notasVenta = notasVenta;
	}


	public RangeValue<Date> getNpRangoFechaTransaccion() {
		return npRangoFechaTransaccion;
	}


	public void setNpRangoFechaTransaccion(RangeValue<Date> npRangoFechaTransaccion) {
		this.npRangoFechaTransaccion = npRangoFechaTransaccion;
	}


	/**
	 * Result is grossPos minus grossNeg, formatted with grouping and two decimals using the
	 * default locale's separators, e.g. 1234.5 minus 0 gives "1,234.50" under a US locale; either
	 * gross value being null throws NullPointerException on unboxing.
	 */
	public String getNpValorTransaccion() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        // The cast relies on getNumberInstance returning a DecimalFormat; applyPattern keeps that
        // instance's locale symbols, and rounding follows DecimalFormat's default half-even mode.
        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
		return twoDForm.format(grossPos-grossNeg);
	}


	public void setNpValorTransaccion(String npValorTransaccion) {
		this.npValorTransaccion = npValorTransaccion;
	}


	public Integer getCodigoCompania() {
		return codigoCompania;
	}


	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}


	public Set getDescuentos() {
		return descuentos;
	}


	public void setDescuentos(Set descuentos) {
		this.descuentos = descuentos;
	}


	public Set getNotasCredito() {
		return notasCredito;
	}


	public void setNotasCredito(Set notasCredito) {
		this.notasCredito = notasCredito;
	}


	/**
	 * Tarifa0 amount for the first credit note: its own tarifa0 made positive when present;
	 * otherwise, if a discount exists, what remains of the sign-flipped gross total after the
	 * discount's npIva12 and getAuxNpTarifa12NC, when that rounds above zero; any other case
	 * yields zero formatted as "0.00" in the default locale.
	 */
	public String getNpValorTarifa0NC() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        // The amounts compared are rounded with a fixed '.' separator and no grouping, so
        // Double.valueOf can read them back
        DecimalFormat redondeo = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Only the first credit note is read; without credit notes the discount set is never
        // consulted.
        if (notasCredito!=null && notasCredito.size()>0) {
        	NotaCreditoDTO notaCreditoDTO = (NotaCreditoDTO)notasCredito.toArray()[0];
        	if (notaCreditoDTO.getTarifa0()!=null) {
        		return twoDForm.format(Math.abs(notaCreditoDTO.getTarifa0()));
        	} else if(descuentos!=null && descuentos.size()>0){
        		DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        		// The comparison uses the two-decimal rounded text, so floating-point residues
        		// under half a cent do not count as positive. Example with no tarifa0 or tarifa12
        		// on the note: grossPos 0, grossNeg 150 and npIva12 12 give 150 after the sign
        		// flip, getAuxNpTarifa12NC returns 100, and 150 - 12 - 100 leaves 38, returned as
        		// "38.00"; with grossNeg 112 the remainder is 0, which is not above zero, so
        		// control falls through.
        		if(Double.valueOf(redondeo.format((((grossPos-grossNeg)*-1)-descuentoTransaccionDTO.getNpIva12()-this.getAuxNpTarifa12NC())))>0)
        			return twoDForm.format((((grossPos-grossNeg)*-1)-descuentoTransaccionDTO.getNpIva12()-this.getAuxNpTarifa12NC()));
        	}
        }
        // Reached with no credit notes, when the note lacks tarifa0 and no discount exists, or
        // when the remainder rounds to zero or below.
        return twoDForm.format(new Double(0.0));
	}


	public void setNpValorTarifa0NC(String npValorTarifa0NC) {
		this.npValorTarifa0NC = npValorTarifa0NC;
	}


	/**
	 * Sales-note counterpart of getNpValorTarifa0NC without sign flip or absolute value: the
	 * note's tarifa0 when present; otherwise, with a discount, grossPos - grossNeg - npIva12 -
	 * getAuxNpTarifa12NV when that rounds above zero; with no discount, the note's
	 * valorTransaccion.
	 */
	public String getNpValorTarifa0NV() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        // The amounts compared are rounded with a fixed '.' separator and no grouping, so
        // Double.valueOf can read them back
        DecimalFormat redondeo = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (notasVenta!=null && notasVenta.size()>0) {
        	NotaVentaDTO notaVentaDTO = (NotaVentaDTO)notasVenta.toArray()[0];
        	if (notaVentaDTO.getTarifa0()!=null) {
        		return twoDForm.format(notaVentaDTO.getTarifa0());
        	} else {
        		if(descuentos!=null && descuentos.size()>0) {
        			DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        			// Example: grossPos 150, grossNeg 0, npIva12 12 and no tarifa12 on the note
        			// make getAuxNpTarifa12NV yield 100, leaving 38, returned as "38.00"; a
        			// remainder of 0 or less falls through to "0.00".
        			if(Double.valueOf(redondeo.format((grossPos-grossNeg-descuentoTransaccionDTO.getNpIva12()-this.getAuxNpTarifa12NV())))>0)
            			return twoDForm.format((grossPos-grossNeg-descuentoTransaccionDTO.getNpIva12()-this.getAuxNpTarifa12NV()));
        		} else  {
        			// With no discount the note's full valorTransaccion is reported as the tarifa0
        			// amount.
        			return twoDForm.format(notaVentaDTO.getValorTransaccion());
        		}
        	}
        }
        return twoDForm.format(new Double(0.0));
	}


	public void setNpValorTarifa0NV(String npValorTarifa0NV) {
		this.npValorTarifa0NV = npValorTarifa0NV;
	}


	/**
	 * Tarifa12 base for the first credit note: its tarifa12 made positive when present; otherwise,
	 * with a discount, the smaller of npIva12 / 0.12 and the sign-flipped gross total minus
	 * npIva12, compared after rounding both to two decimals; otherwise "0.00".
	 */
	public String getNpTarifa12NC() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        // The amounts compared are rounded with a fixed '.' separator and no grouping, so
        // Double.valueOf can read them back
        DecimalFormat redondeo = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (notasCredito!=null && notasCredito.size()>0) {
        	NotaCreditoDTO notaCreditoDTO = (NotaCreditoDTO)notasCredito.toArray()[0];
        	if (notaCreditoDTO.getTarifa12()!=null) {
        		return twoDForm.format(Math.abs(notaCreditoDTO.getTarifa12()));
        	} else if(descuentos!=null && descuentos.size()>0){
        		DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        		
        		// Example: npIva12 12 gives 12 / 0.12 = 100; with grossPos 0 and grossNeg 90 the
        		// other candidate is 90 - 12 = 78, so 100 > 78 and "78.00" is returned. When both
        		// round to the same amount, the npIva12 / 0.12 branch is taken.
        		if(Double.valueOf(redondeo.format(descuentoTransaccionDTO.getNpIva12()/0.12))>Double.valueOf(redondeo.format((((grossPos-grossNeg)*-1)-descuentoTransaccionDTO.getNpIva12()))))
        			return twoDForm.format((((grossPos-grossNeg)*-1)-descuentoTransaccionDTO.getNpIva12()));
        		else 
        			return twoDForm.format(descuentoTransaccionDTO.getNpIva12()/0.12);
        	}
        }
        return twoDForm.format(new Double(0.0));
	}


	public void setNpTarifa12NC(String npTarifa12NC) {
		this.npTarifa12NC = npTarifa12NC;
	}


	/**
	 * Sales-note counterpart of getNpTarifa12NC without sign flip or absolute value; if the note
	 * has no tarifa12 and no discount exists it returns "0.00", not the note's valorTransaccion as
	 * getNpValorTarifa0NV does.
	 */
	public String getNpTarifa12NV() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        // The amounts compared are rounded with a fixed '.' separator and no grouping, so
        // Double.valueOf can read them back
        DecimalFormat redondeo = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        if (notasVenta!=null && notasVenta.size()>0) {
        	NotaVentaDTO notaVentaDTO = (NotaVentaDTO)notasVenta.toArray()[0];
        	if (notaVentaDTO.getTarifa12()!=null) {
        		return twoDForm.format(notaVentaDTO.getTarifa12());
        	} else {
        		if(descuentos!=null && descuentos.size()>0) {
        			DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        			
        			// Example: npIva12 6 gives 6 / 0.12 = 50, and grossPos 80 with grossNeg 0
        			// gives 80 - 6 = 74; 50 is not above 74, so "50.00" is returned.
        			if(Double.valueOf(redondeo.format(descuentoTransaccionDTO.getNpIva12()/0.12))>Double.valueOf(redondeo.format((grossPos-grossNeg-descuentoTransaccionDTO.getNpIva12()))))
            			return twoDForm.format((grossPos-grossNeg-descuentoTransaccionDTO.getNpIva12()));
            		else 
            			return twoDForm.format(descuentoTransaccionDTO.getNpIva12()/0.12);
        		}
        	}
        }
        return twoDForm.format(new Double(0.0));
	}


	public void setNpTarifa12NV(String npTarifa12NV) {
		this.npTarifa12NV = npTarifa12NV;
	}


	/**
	 * IVA amount of the first credit note, made positive when present; otherwise, with a discount,
	 * the discount's npIva12 as stored, without Math.abs; otherwise "0.00".
	 */
	public String getNpValorIvaNC() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        // The discount is read only when the first credit note has no iva12.
        if (notasCredito!=null && notasCredito.size()>0) {
        	NotaCreditoDTO notaCreditoDTO = (NotaCreditoDTO)notasCredito.toArray()[0];
        	if (notaCreditoDTO.getIva12()!=null) {
        		return twoDForm.format(Math.abs(notaCreditoDTO.getIva12()));
        	} else if(descuentos!=null && descuentos.size()>0){
        		DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        		return twoDForm.format(descuentoTransaccionDTO.getNpIva12());
        	}
        }
        return twoDForm.format(new Double(0.0));
	}


	public void setNpValorIvaNC(String npValorIvaNC) {
		this.npValorIvaNC = npValorIvaNC;
	}


	/**
	 * Same choice for the first sales note, with no absolute value anywhere: its iva12, else the
	 * first discount's npIva12, else "0.00".
	 */
	public String getNpValorIvaNV() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        if (notasVenta!=null && notasVenta.size()>0) {
        	NotaVentaDTO notaVentaDTO = (NotaVentaDTO)notasVenta.toArray()[0];
        	if (notaVentaDTO.getIva12()!=null) {
        		return twoDForm.format(notaVentaDTO.getIva12());
        	} else {
        		if(descuentos!=null && descuentos.size()>0) {
        			DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        			return twoDForm.format(descuentoTransaccionDTO.getNpIva12());
        		}
        	}
        }
        return twoDForm.format(new Double(0.0));
	}


	public void setNpValorIvaNV(String npValorIvaNV) {
		this.npValorIvaNV = npValorIvaNV;
	}


	/**
	 * Takes the first four characters of horaTransaccion and puts a colon between the pairs, e.g.
	 * "14305900" becomes "14:30"; a null value throws NullPointerException and fewer than four
	 * characters throw StringIndexOutOfBoundsException.
	 */
	public String getNpHoraTransaccion() {
		return horaTransaccion.substring(0,2)+":"+horaTransaccion.substring(2,4);
	}


	/**
	 * Unformatted Double matching getNpTarifa12NC, read by getNpValorTarifa0NC; it takes the same
	 * branches but compares raw doubles instead of two-decimal rounded text, so when both
	 * candidates round to the same cent it may return the other one, which then differs by less
	 * than a cent. Without credit notes, or with no tarifa12 and no discount, it returns 0.0.
	 */
	public Double getAuxNpTarifa12NC() {
		if (notasCredito!=null && notasCredito.size()>0) {
        	NotaCreditoDTO notaCreditoDTO = (NotaCreditoDTO)notasCredito.toArray()[0];
        	if (notaCreditoDTO.getTarifa12()!=null) {
        		return Math.abs(notaCreditoDTO.getTarifa12());
        	} else if(descuentos!=null && descuentos.size()>0){
        		DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        		
        		// Double.valueOf here only boxes the computed double, so this is a plain numeric
        		// comparison with no rounding.
        		if(Double.valueOf(descuentoTransaccionDTO.getNpIva12()/0.12)>Double.valueOf((((grossPos-grossNeg)*-1)-descuentoTransaccionDTO.getNpIva12())))
        			return ((grossPos-grossNeg)*-1)-descuentoTransaccionDTO.getNpIva12();
        		else 
        			return descuentoTransaccionDTO.getNpIva12()/0.12;
        	}
        }
        return new Double(0.0);
	}


	/**
	 * Unformatted Double matching getNpTarifa12NV, read by getNpValorTarifa0NV: the note's
	 * tarifa12 as stored, else the smaller of npIva12 / 0.12 and grossPos - grossNeg - npIva12,
	 * else 0.0.
	 */
	public Double getAuxNpTarifa12NV() {
		if (notasVenta!=null && notasVenta.size()>0) {
        	NotaVentaDTO notaVentaDTO = (NotaVentaDTO)notasVenta.toArray()[0];
        	if (notaVentaDTO.getTarifa12()!=null) {
        		return notaVentaDTO.getTarifa12();
        	} else {
        		if(descuentos!=null && descuentos.size()>0) {
        			DescuentoTransaccionDTO descuentoTransaccionDTO = (DescuentoTransaccionDTO)descuentos.toArray()[0];
        			
        			// Example: npIva12 12 and grossPos - grossNeg of 150 give candidates 100 and
        			// 138, so 100 is returned, and getNpValorTarifa0NV then subtracts it.
        			if(Double.valueOf(descuentoTransaccionDTO.getNpIva12()/0.12)>Double.valueOf((grossPos-grossNeg-descuentoTransaccionDTO.getNpIva12())))
            			return grossPos-grossNeg-descuentoTransaccionDTO.getNpIva12();
            		else 
            			return descuentoTransaccionDTO.getNpIva12()/0.12;
        		}
        	}
        }
        return new Double(0.0);
	}


	/**
	 * Returns zero formatted like the other amounts, "0.00" under a US locale or "0,00" where the
	 * default locale uses a decimal comma; no field is read.
	 */
	public String getNpValorIva0() {
		String pattern = "###,##0.00";
        NumberFormat nf = NumberFormat.getNumberInstance();

        DecimalFormat twoDForm = (DecimalFormat)nf;
        twoDForm.applyPattern(pattern);
        
        return twoDForm.format(new Double(0.0));
	}


	public String getNpNombreLocal() {
		return npNombreLocal;
	}


	public void setNpNombreLocal(String npNombreLocal) {
		this.npNombreLocal = npNombreLocal;
	}


	public String getNpNumeroAutorizacion() {
		return npNumeroAutorizacion;
	}


	public void setNpNumeroAutorizacion(String npNumeroAutorizacion) {
		this.npNumeroAutorizacion = npNumeroAutorizacion;
	}


	/**
	 * Returns the stored set itself; none of the computed amount getters read it.
	 */
	public Set<ReservaSispeDTO> getLstReservaSispeDTOs() {
		return lstReservaSispeDTOs;
	}


	public void setLstReservaSispeDTOs(Set<ReservaSispeDTO> lstReservaSispeDTOs) {
		this.lstReservaSispeDTOs = lstReservaSispeDTOs;
	}

}
