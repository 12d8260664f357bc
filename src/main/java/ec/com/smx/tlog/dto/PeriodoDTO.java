/*
 * Holds one period record: a PeriodoID identity, a final time as text, a final date and a file
 * name. The date is reachable both as a Date and as a String converted through
 * CorporativoUtil.getYMDDateFormat(), and both views read and write the same fechaFinal field.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.corporativo.commons.util.CorporativoUtil;
import ec.com.smx.tlog.dto.id.PeriodoID;

import java.util.Date;

public class PeriodoDTO extends SimpleAuditDTO {

	private PeriodoID id = new PeriodoID();
	private String horaFinal;
	private Date fechaFinal;
	private String nombreArchivo;

	public PeriodoID getId() {
		return this.id;
	}

	public void setId(PeriodoID id) {
		this.id = id;
	}

	public String getHoraFinal() {
		return this.horaFinal;
	}

	public void setHoraFinal(String horaFinal) {
		this.horaFinal = horaFinal;
		// Keeps the first 4 characters, so "12305" becomes "1230".
		if (this.horaFinal != null && this.horaFinal.length() > 4) {
			this.horaFinal = this.horaFinal.substring(0, 4);
		}
	}

	public Date getFechaFinal() {
		return this.fechaFinal;
	}

	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}

	public String getFechaFinalS() {
		// A null date yields null rather than text.
		return (this.fechaFinal != null) ? CorporativoUtil.getYMDDateFormat().format(this.fechaFinal) : null;
	}

	public void setFechaFinalS(String cadena) {
		try {
			// A null string clears the date. Parse failures are wrapped in
			// IllegalArgumentException, and since the assignment happens only after parsing
			// succeeds, the previous fechaFinal stays in place.
			this.fechaFinal = (cadena != null) ? CorporativoUtil.getYMDDateFormat().parse(cadena) : null;
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public String getNombreArchivo() {
		return this.nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		// Unlike horaFinal, the file name is stored without any length cap.
		this.nombreArchivo = nombreArchivo;
	}
}
