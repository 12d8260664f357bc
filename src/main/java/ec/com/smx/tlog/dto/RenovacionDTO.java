package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.RenovacionID;

/**
 * The string setters cut input to fixed lengths. montoVenta and header are stored exactly as
 * given.
 */
public class RenovacionDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty RenovacionID, so getId() is non-null until setId receives null.
	 */
	private RenovacionID id = new RenovacionID();
	private String numeroTarjeta;
	private Double montoVenta;	
	private String tipo;
	private HeaderDTO header;
	
	/**
	 * @return the id
	 */
	@Override
	public RenovacionID getId() {
		return this.id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(RenovacionID id) {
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
		// Card numbers over 20 characters keep their first 20. Null passes through unchanged.
		if(this.numeroTarjeta != null && this.numeroTarjeta.length() > 20){
			this.numeroTarjeta = this.numeroTarjeta.substring(0,20);
		}
	}
	
	/**
	 * @return the montoVenta
	 */
	public Double getMontoVenta() {
		return this.montoVenta;
	}
	
	/**
	 * @param montoVenta the montoVenta to set
	 */
	public void setMontoVenta(Double montoVenta) {
		this.montoVenta = montoVenta;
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
		// tipo holds at most 2 characters, so "ABC" is stored as "AB".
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
