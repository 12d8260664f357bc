/*
 * Holds one record with an OperadorCelularID identity, a time string, a sign, operator and service
 * codes, an article barcode, a price, approval and sequence text, a PIN string with its numeric
 * length, a Double bin, a phone number and a HeaderDTO reference. Each String setter stores its
 * input cut to a fixed maximum and lets null through, while numeric and header setters store their
 * argument as given, so callers can pass oversized text without an error.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.OperadorCelularID;

public class OperadorCelularDTO extends SimpleAuditDTO {

	/**
	 * Starts as a fresh OperadorCelularID, so getId is non-null until replaced.
	 */
	private OperadorCelularID id = new OperadorCelularID();
	private String hora;
	private String signo;
	private String idOperador;
	private String idServicio;
	private String codigoBarraArticulo;
	private Double precio;
	private String aprobacion;
	private String pin;
	private String secuencia;
	private Double bin;
	private Double longitudPin;
	private String telefono;
	private HeaderDTO header;

	public OperadorCelularID getId() {
		return this.id;
	}

	public void setId(OperadorCelularID id) {
		this.id = id;
	}

	public String getHora() {
		return this.hora;
	}

	public void setHora(String hora) {
		this.hora = hora;
		// Keeps the first 6 characters: "1230451" is stored as "123045".
		if (this.hora != null && this.hora.length() > 6) {
			this.hora = this.hora.substring(0, 6);
		}
	}

	public String getSigno() {
		return this.signo;
	}

	public void setSigno(String signo) {
		this.signo = signo;
		// The sign, operator and service setters all cap at 2 characters, so "ABC" becomes "AB".
		if (this.signo != null && this.signo.length() > 2) {
			this.signo = this.signo.substring(0, 2);
		}
	}

	public String getIdOperador() {
		return this.idOperador;
	}

	public void setIdOperador(String idOperador) {
		this.idOperador = idOperador;
		if (this.idOperador != null && this.idOperador.length() > 2) {
			this.idOperador = this.idOperador.substring(0, 2);
		}
	}

	public String getIdServicio() {
		return this.idServicio;
	}

	public void setIdServicio(String idServicio) {
		this.idServicio = idServicio;
		if (this.idServicio != null && this.idServicio.length() > 2) {
			this.idServicio = this.idServicio.substring(0, 2);
		}
	}

	public String getCodigoBarraArticulo() {
		return this.codigoBarraArticulo;
	}

	public void setCodigoBarraArticulo(String codigoBarraArticulo) {
		this.codigoBarraArticulo = codigoBarraArticulo;
		// Barcode text is capped at 20 characters.
		if (this.codigoBarraArticulo != null && this.codigoBarraArticulo.length() > 20) {
			this.codigoBarraArticulo = this.codigoBarraArticulo.substring(0, 20);
		}
	}

	public Double getPrecio() {
		return this.precio;
	}

	public void setPrecio(Double precio) {
		this.precio = precio;
	}

	public String getAprobacion() {
		return this.aprobacion;
	}

	public void setAprobacion(String aprobacion) {
		this.aprobacion = aprobacion;
		// Approval text keeps at most 10 characters.
		if (this.aprobacion != null && this.aprobacion.length() > 10) {
			this.aprobacion = this.aprobacion.substring(0, 10);
		}
	}

	public String getPin() {
		return this.pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
		// Capped at 50 characters and held as a plain String; the getter returns the same text.
		if (this.pin != null && this.pin.length() > 50) {
			this.pin = this.pin.substring(0, 50);
		}
	}

	public String getSecuencia() {
		return this.secuencia;
	}

	public void setSecuencia(String secuencia) {
		this.secuencia = secuencia;
		// Sequence text keeps at most 10 characters.
		if (this.secuencia != null && this.secuencia.length() > 10) {
			this.secuencia = this.secuencia.substring(0, 10);
		}
	}

	public Double getBin() {
		return this.bin;
	}

	public void setBin(Double bin) {
		this.bin = bin;
	}

	public Double getLongitudPin() {
		return this.longitudPin;
	}

	public void setLongitudPin(Double longitudPin) {
		this.longitudPin = longitudPin;
	}

	public String getTelefono() {
		return this.telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
		// Phone text is capped at 20 characters; a shorter number is stored whole.
		if (this.telefono != null && this.telefono.length() > 20) {
			this.telefono = this.telefono.substring(0, 20);
		}
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO header) {
		this.header = header;
	}
}
