package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.TarjetaCreditoID;

/**
 * String setters cut input to fixed lengths. The numeric fields and header are stored without
 * checks or rounding.
 */
public class TarjetaCreditoDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty TarjetaCreditoID, so getId() is non-null until setId receives
	 * null.
	 */
	private TarjetaCreditoID id = new TarjetaCreditoID();
	private String numeroTarjeta;
	/**
	 * fechaVencimiento is kept as text and never parsed, so any format up to 10 characters is
	 * accepted.
	 */
	private String fechaVencimiento;
	private String numeroVoucher;
	private String tipoCredito;
	private String numeroAutorizacion;
	private Double valor;
	/**
	 * numeroMeses may be null, and no range is enforced.
	 */
	private Integer numeroMeses;
	private String offLine;
	private Double iva;
	private Double trace;
	private String estado;
	private String tipoLectura;
	private String tipoCuenta;	
	private String tipo;
	private HeaderDTO header;
	/**
	 * @return the id
	 */
	@Override
	public TarjetaCreditoID getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(TarjetaCreditoID id) {
		this.id = id;
	}
	/**
	 * @return the numeroTarjeta
	 */
	public String getNumeroTarjeta() {
		return this.numeroTarjeta;
	}
	/**
	 * @param numeroTarjeta the numeroTarjeta to set
	 */
	public void setNumeroTarjeta(String numeroTarjeta) {
		this.numeroTarjeta = numeroTarjeta;
		// Card numbers over 20 characters keep their first 20.
		if(this.numeroTarjeta != null && this.numeroTarjeta.length() > 20){
			this.numeroTarjeta = this.numeroTarjeta.substring(0,20);
		}
	}
	/**
	 * @return the fechaVencimiento
	 */
	public String getFechaVencimiento() {
		return this.fechaVencimiento;
	}
	/**
	 * @param fechaVencimiento the fechaVencimiento to set
	 */
	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
		// Only the first 10 characters are kept, so "2025-12-31T00" becomes "2025-12-31".
		if(this.fechaVencimiento != null && this.fechaVencimiento.length() > 10){
			this.fechaVencimiento = this.fechaVencimiento.substring(0,10);
		}
	}
	/**
	 * @return the numeroVoucher
	 */
	public String getNumeroVoucher() {
		return this.numeroVoucher;
	}
	/**
	 * @param numeroVoucher the numeroVoucher to set
	 */
	public void setNumeroVoucher(String numeroVoucher) {
		this.numeroVoucher = numeroVoucher;
		// numeroVoucher keeps at most 8 characters.
		if(this.numeroVoucher != null && this.numeroVoucher.length() > 8){
			this.numeroVoucher = this.numeroVoucher.substring(0,8);
		}
	}
	/**
	 * @return the tipoCredito
	 */
	public String getTipoCredito() {
		return this.tipoCredito;
	}
	/**
	 * @param tipoCredito the tipoCredito to set
	 */
	public void setTipoCredito(String tipoCredito) {
		this.tipoCredito = tipoCredito;
		// tipoCredito keeps at most 2 characters.
		if(this.tipoCredito != null && this.tipoCredito.length() > 2){
			this.tipoCredito = this.tipoCredito.substring(0,2);
		}
	}
	/**
	 * @return the numeroAutorizacion
	 */
	public String getNumeroAutorizacion() {
		return this.numeroAutorizacion;
	}
	/**
	 * @param numeroAutorizacion the numeroAutorizacion to set
	 */
	public void setNumeroAutorizacion(String numeroAutorizacion) {
		this.numeroAutorizacion = numeroAutorizacion;
		// The cap here is 30 characters, while ProcesoLocalDTO cuts numeroAutorizacion to 20.
		if(this.numeroAutorizacion != null && this.numeroAutorizacion.length() > 30){
			this.numeroAutorizacion = this.numeroAutorizacion.substring(0,30);
		}
	}
	/**
	 * @return the valor
	 */
	public Double getValor() {
		return this.valor;
	}
	/**
	 * @param valor the valor to set
	 */
	public void setValor(Double valor) {
		this.valor = valor;
	}
	/**
	 * @return the numeroMeses
	 */
	public Integer getNumeroMeses() {
		return this.numeroMeses;
	}
	/**
	 * @param numeroMeses the numeroMeses to set
	 */
	public void setNumeroMeses(Integer numeroMeses) {
		this.numeroMeses = numeroMeses;
	}
	/**
	 * @return the offLine
	 */
	public String getOffLine() {
		return this.offLine;
	}
	/**
	 * @param offLine the offLine to set
	 */
	public void setOffLine(String offLine) {
		this.offLine = offLine;
		// offLine keeps only its first character.
		if(this.offLine != null && this.offLine.length() > 1){
			this.offLine = this.offLine.substring(0,1);
		}
	}
	/**
	 * @return the iva
	 */
	public Double getIva() {
		return this.iva;
	}
	/**
	 * @param iva the iva to set
	 */
	public void setIva(Double iva) {
		this.iva = iva;
	}
	/**
	 * @return the trace
	 */
	public Double getTrace() {
		return this.trace;
	}
	/**
	 * @param trace the trace to set
	 */
	public void setTrace(Double trace) {
		this.trace = trace;
	}
	/**
	 * @return the estado
	 */
	public String getEstado() {
		return this.estado;
	}
	/**
	 * @param estado the estado to set
	 */
	public void setEstado(String estado) {
		this.estado = estado;
		// estado keeps at most 2 characters.
		if(this.estado != null && this.estado.length() > 2){
			this.estado = this.estado.substring(0,2);
		}
	}	
	/**
	 * @return the tipoLectura
	 */
	public String getTipoLectura() {
		return this.tipoLectura;
	}
	/**
	 * @param tipoLectura the tipoLectura to set
	 */
	public void setTipoLectura(String tipoLectura) {
		this.tipoLectura = tipoLectura;
		// tipoLectura keeps at most 2 characters.
		if(this.tipoLectura != null && this.tipoLectura.length() > 2){
			this.tipoLectura = this.tipoLectura.substring(0,2);
		}
	}
	
	/**
	 * @return the tipoCuenta
	 */
	public String getTipoCuenta() {
		return this.tipoCuenta;
	}
	
	/**
	 * @param tipoCuenta the tipoCuenta to set
	 */
	public void setTipoCuenta(String tipoCuenta) {
		this.tipoCuenta = tipoCuenta;
		// tipoCuenta keeps at most 2 characters.
		if(this.tipoCuenta != null && this.tipoCuenta.length() > 2){
			this.tipoCuenta = this.tipoCuenta.substring(0,2);
		}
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
		// tipo keeps at most 2 characters, so "ABC" becomes "AB".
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
