/*
 * Holds one file handled by a local process: a ProcesoLocalArchivoID identity, a file name, the
 * raw XML content as bytes, a ProcesoLocalDetalleDTO link and a Date range. The range is bound by
 * the BetweenIncludeRestriction annotation to the path id.fechaProceso. Only the file name setter
 * changes its input.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.annotations.BetweenIncludeRestriction;
import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.framework.common.util.dto.RangeValue;
import ec.com.smx.tlog.dto.id.ProcesoLocalArchivoID;

import java.util.Date;

public class ProcesoLocalArchivoDTO extends SimpleAuditDTO {

	/**
	 * Starts as a fresh ProcesoLocalArchivoID, so getId is non-null until replaced.
	 */
	private ProcesoLocalArchivoID id = new ProcesoLocalArchivoID();

	private String nombreArchivo;

	private byte[] contenidoArchivoXml;

	private ProcesoLocalDetalleDTO procesoLocalDetalle;

	/**
	 * The path is a plain string, so renaming fechaProceso in ProcesoLocalArchivoID requires
	 * changing this text as well.
	 */
	@BetweenIncludeRestriction(field = "id.fechaProceso")
	private RangeValue<Date> npRangoFechaProceso;

	/**
	 * Overrides the supertype's getId to return the typed identity.
	 */
	@Override
	public ProcesoLocalArchivoID getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(ProcesoLocalArchivoID id) {
		this.id = id;
	}

	/**
	 * @return the nombreArchivo
	 */
	public String getNombreArchivo() {
		return nombreArchivo;
	}

	/**
	 * @param nombreArchivo the nombreArchivo to set
	 */
	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
		// Keeps the first 50 characters of the name; null passes through.
		if (this.nombreArchivo != null && this.nombreArchivo.length() > 50) {
			this.nombreArchivo = this.nombreArchivo.substring(0, 50);
		}
	}

	/**
	 * @return the contenidoArchivoXml
	 */
	public byte[] getContenidoArchivoXml() {
		return contenidoArchivoXml;
	}

	/**
	 * @param contenidoArchivoXml the contenidoArchivoXml to set
	 */
	public void setContenidoArchivoXml(byte[] contenidoArchivoXml) {
		// The array is kept by reference, not copied, so later changes to the caller's array show
		// through getContenidoArchivoXml.
		this.contenidoArchivoXml = contenidoArchivoXml;
	}

	/**
	 * @return the procesoLocalDetalle
	 */
	public ProcesoLocalDetalleDTO getProcesoLocalDetalle() {
		return procesoLocalDetalle;
	}

	/**
	 * @param procesoLocalDetalle the procesoLocalDetalle to set
	 */
	public void setProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalle) {
		this.procesoLocalDetalle = procesoLocalDetalle;
	}

	public RangeValue<Date> getNpRangoFechaProceso() {
		return this.npRangoFechaProceso;
	}

	public void setNpRangoFechaProceso(RangeValue<Date> npRangoFechaProceso) {
		this.npRangoFechaProceso = npRangoFechaProceso;
	}

}
