package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ProcesoLocalID;

import java.util.Set;

public class ProcesoLocalDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty ProcesoLocalID, so getId() is non-null until setId receives null.
	 */
	private ProcesoLocalID id = new ProcesoLocalID();
	private String numeroAutorizacion;
	private Set detalles;
	
	/**
	 * @return the id
	 */
	@Override
	public ProcesoLocalID getId() {
		return this.id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(ProcesoLocalID id) {
		this.id = id;
	}
	/**
	 * @return the detalles
	 */
	public Set getDetalles() {
		return this.detalles;
	}
	/**
	 * @param detalles the detalles to set
	 */
	public void setDetalles(Set detalles) {
		this.detalles = detalles;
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
		// Only the first 20 characters are kept, so a 24-character value loses its last 4. Null is
		// stored unchanged.
		if(this.numeroAutorizacion != null && this.numeroAutorizacion.length() > 20){
			this.numeroAutorizacion = this.numeroAutorizacion.substring(0,20);
		}
	}

}
