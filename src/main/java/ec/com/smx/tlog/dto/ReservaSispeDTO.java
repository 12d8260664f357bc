package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ReservaSispeID;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every string setter cuts to a fixed maximum length. valor, fechaCarga and headerDTO are stored
 * as given.
 */
public class ReservaSispeDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty ReservaSispeID, so getId() is non-null until setId receives null.
	 */
	ReservaSispeID id = new ReservaSispeID();
	private String numeroReserva;
	private String tipoProceso;
	/**
	 * valor is stored without any scaling or rounding.
	 */
	private BigDecimal valor;
	private String numeroDocumentoEmitido;
	private String formaPago;
	private String conciliado;
	private Date fechaCarga;
	private HeaderDTO headerDTO;

	
	/**
	 * @return the id
	 */
	@Override
	public ReservaSispeID getId() {
		return this.id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(ReservaSispeID id) {
		this.id = id;
	}
	
	/**
	 * @return the numeroReserva
	 */
	public String getNumeroReserva() {
		return this.numeroReserva;
	}
	
	/**
	 * @param numeroReserva the numeroReserva to set
	 */
	public void setNumeroReserva(String numeroReserva) {
		this.numeroReserva = numeroReserva;
		// numeroReserva keeps at most 6 characters, so "1234567" becomes "123456". Null is left
		// unchanged.
		if(this.numeroReserva != null && this.numeroReserva.length() > 6){
			this.numeroReserva = this.numeroReserva.substring(0,6);
		}
	}
	
	/**
	 * @return the tipoProceso
	 */
	public String getTipoProceso() {
		return this.tipoProceso;
	}
	
	/**
	 * @param tipoProceso the tipoProceso to set
	 */
	public void setTipoProceso(String tipoProceso) {
		this.tipoProceso = tipoProceso;
		// tipoProceso keeps at most 4 characters.
		if(this.tipoProceso != null && this.tipoProceso.length() > 4){
			this.tipoProceso = this.tipoProceso.substring(0,4);
		}
	}
	
	/**
	 * @return the valor
	 */
	public BigDecimal getValor() {
		return this.valor;
	}
	
	/**
	 * @param valor the valor to set
	 */
	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}
	
	/**
	 * @return the numeroDocumentoEmitido
	 */
	public String getNumeroDocumentoEmitido() {
		return this.numeroDocumentoEmitido;
	}
	
	/**
	 * @param numeroDocumentoEmitido the numeroDocumentoEmitido to set
	 */
	public void setNumeroDocumentoEmitido(String numeroDocumentoEmitido) {
		this.numeroDocumentoEmitido = numeroDocumentoEmitido;
		// numeroDocumentoEmitido keeps the first 16 characters of longer input.
		if(this.numeroDocumentoEmitido != null && this.numeroDocumentoEmitido.length() > 16){
			this.numeroDocumentoEmitido = this.numeroDocumentoEmitido.substring(0,16);
		}
	}
	
	/**
	 * @return the formaPago
	 */
	public String getFormaPago() {
		return this.formaPago;
	}
	
	/**
	 * @param formaPago the formaPago to set
	 */
	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
		// formaPago keeps at most 2 characters.
		if(this.formaPago != null && this.formaPago.length() > 2){
			this.formaPago = this.formaPago.substring(0,2);
		}
	}
	
	/**
	 * @return the conciliado
	 */
	public String getConciliado() {
		return this.conciliado;
	}
	
	/**
	 * @param conciliado the conciliado to set
	 */
	public void setConciliado(String conciliado) {
		this.conciliado = conciliado;
		// Only the first character survives, so "SI" is stored as "S". An empty string stays
		// empty.
		if(this.conciliado != null && this.conciliado.length() > 1){
			this.conciliado = this.conciliado.substring(0,1);
		}
	}
	
	/**
	 * @return the fechaCarga
	 */
	public Date getFechaCarga() {
		return this.fechaCarga;
	}
	
	/**
	 * @param fechaCarga the fechaCarga to set
	 */
	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}
	
	/**
	 * @return the headerDTO
	 */
	public HeaderDTO getHeaderDTO() {
		return this.headerDTO;
	}
	
	/**
	 * @param headerDTO the headerDTO to set
	 */
	public void setHeaderDTO(HeaderDTO headerDTO) {
		this.headerDTO = headerDTO;
	}

}
