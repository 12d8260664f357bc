package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.tlog.dto.id.ProcesoLocalDetalleID;

import java.util.Date;
import java.util.Set;

/**
 * Ties a detail to its ProcesoLocalDTO through procesoLocal. String setters cut input to fixed
 * lengths, and the three dates can also be read and written as strings.
 */
public class ProcesoLocalDetalleDTO extends SimpleAuditDTO {
	/**
	 * The id starts as an empty ProcesoLocalDetalleID, so getId() is non-null until setId receives
	 * null.
	 */
	private ProcesoLocalDetalleID id = new ProcesoLocalDetalleID();
	private String estadoProceso;
	private Date fechaInicio;
	private Date fechaFinal;
	private ProcesoLocalDTO procesoLocal;
	private String mensaje;
	private String hostName;
	private Set detallesArchivo;	
	
	/**
	 * @return the id
	 */
	@Override
	public ProcesoLocalDetalleID getId() {
		return this.id;
	}
	
	/**
	 * @param id the id to set
	 */
	public void setId(ProcesoLocalDetalleID id) {
		this.id = id;
	}
	
	/**
	 * @return the estadoProceso
	 */
	public String getEstadoProceso() {
		return this.estadoProceso;
	}
	
	/**
	 * @param estadoProceso the estadoProceso to set
	 */
	public void setEstadoProceso(String estadoProceso) {
		this.estadoProceso = estadoProceso;
		// estadoProceso keeps at most 3 characters, so "ABCD" is stored as "ABC". Null is stored
		// unchanged.
		if(this.estadoProceso != null && this.estadoProceso.length() > 3){
			this.estadoProceso = this.estadoProceso.substring(0,3);
		}
	}
	
	/**
	 * @return the fechaInicio
	 */
	public Date getFechaInicio() {
		return this.fechaInicio;
	}
	
	/**
	 * @param fechaInicio the fechaInicio to set
	 */
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	
	/**
	 * @return the fechaInicio as a date string
	 */
	public String getFechaInicioS() {
		// A null date gives null, not an empty string. The text uses the format from
		// CorporativoUtil.getYMDDateFormat().
		return this.fechaInicio != null ? CorporativoUtil.getYMDDateFormat().format(this.fechaInicio) : null;
	}
	
	/**
	 * @param cadena the fechaInicio to set, as a date string
	 */
	public void setFechaInicioS(String cadena) {
		try{
			// A null string clears fechaInicio.
			this.fechaInicio = (cadena != null) ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
		}
		catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}
	
	/**
	 * @return the fechaFinal
	 */
	public Date getFechaFinal() {
		return this.fechaFinal;
	}
	
	/**
	 * @param fechaFinal the fechaFinal to set
	 */
	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}
	
	/**
	 * @return the fechaFinal as a date string
	 */
	public String getFechaFinalS() {
		// Uses the same formatter as getFechaInicioS, and a null date also gives null.
		return this.fechaFinal != null ? CorporativoUtil.getYMDDateFormat().format(this.fechaFinal) : null;
	}
	
	/**
	 * @param cadena the fechaFinal to set, as a date string
	 */
	public void setFechaFinalS(String cadena) {
		try{
			// A null string clears fechaFinal.
			this.fechaFinal = (cadena != null) ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
		}
		catch(Exception ex){
			throw new IllegalArgumentException(ex);
		}
	}
	
	/**
	 * @return the mensaje
	 */
	public String getMensaje() {
		return this.mensaje;
	}
	
	/**
	 * @param mensaje the mensaje to set
	 */
	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
		// Messages over 2000 characters keep only their first 2000.
		if(this.mensaje != null && this.mensaje.length() > 2000){
			this.mensaje = this.mensaje.substring(0,2000);
		}
	}
	
	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return this.hostName;
	}
	
	/**
	 * @param hostName the hostName to set
	 */
	public void setHostName(String hostName) {
		this.hostName = hostName;
		// Host names over 32 characters keep only their first 32. Shorter names and null are
		// stored as given.
		if(this.hostName != null && this.hostName.length() > 32){
			this.hostName = this.hostName.substring(0,32);
		}
	}
	
	/**
	 * @return the procesoLocal
	 */
	public ProcesoLocalDTO getProcesoLocal() {
		return this.procesoLocal;
	}
	
	/**
	 * @param procesoLocal the procesoLocal to set
	 */
	public void setProcesoLocal(ProcesoLocalDTO procesoLocal) {
		this.procesoLocal = procesoLocal;
	}
	
	/**
	 * @return the detallesArchivo
	 */
	public Set getDetallesArchivo() {
		return this.detallesArchivo;
	}
	
	/**
	 * @param detallesArchivo the detallesArchivo to set
	 */
	public void setDetallesArchivo(Set detallesArchivo) {
		this.detallesArchivo = detallesArchivo;
	}

}
