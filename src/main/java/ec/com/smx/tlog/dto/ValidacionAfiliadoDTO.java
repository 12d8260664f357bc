/*
 * Records the result of validating an affiliate card: the card number, three quota amounts, an
 * authorization number, the card balance and two status codes, keyed by a ValidacionAfiliadoID and
 * linked to a HeaderDTO. Numeric setters store values as given, while each string setter truncates
 * after storing: 20 characters for the card number, 6 for the authorization number and 2 for each
 * status code. Truncation is silent and null stays null.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ValidacionAfiliadoID;

public class ValidacionAfiliadoDTO extends SimpleAuditDTO {

	private ValidacionAfiliadoID id = new ValidacionAfiliadoID();

	private String numeroTarjeta;

	private Double cupo1;

	private Double cupo2;

	private Double cupo3;

	private String numeroAutorizacion;

	private Double saldoTarjeta;

	private String estadoCobro;

	private String estadoTransaccion;

	private HeaderDTO header;

	/**
	 * Covariant override exposing the concrete key type in place of the inherited id type.
	 */
	@Override
	public ValidacionAfiliadoID getId() {
		return this.id;
	}

	public void setId(ValidacionAfiliadoID idValue) {
		this.id = idValue;
	}

	public String getNumeroTarjeta() {
		return this.numeroTarjeta;
	}

	public void setNumeroTarjeta(String numeroTarjetaValue) {
		this.numeroTarjeta = numeroTarjetaValue;
		// A 24-character input keeps its first 20; the cut counts characters, not digits, so
		// spaces or dashes use up part of the limit.
		if (this.numeroTarjeta != null && this.numeroTarjeta.length() > 20) {
			this.numeroTarjeta = this.numeroTarjeta.substring(0, 20);
		}
	}

	public Double getCupo1() {
		return this.cupo1;
	}

	public void setCupo1(Double cupo1Value) {
		this.cupo1 = cupo1Value;
	}

	public Double getCupo2() {
		return this.cupo2;
	}

	public void setCupo2(Double cupo2Value) {
		this.cupo2 = cupo2Value;
	}

	public Double getCupo3() {
		return this.cupo3;
	}

	public void setCupo3(Double cupo3Value) {
		this.cupo3 = cupo3Value;
	}

	public String getNumeroAutorizacion() {
		return this.numeroAutorizacion;
	}

	public void setNumeroAutorizacion(String numeroAutorizacionValue) {
		this.numeroAutorizacion = numeroAutorizacionValue;
		// Only the first 6 characters survive, so a longer authorization number is stored
		// shortened and no longer matches its source.
		if (this.numeroAutorizacion != null && this.numeroAutorizacion.length() > 6) {
			this.numeroAutorizacion = this.numeroAutorizacion.substring(0, 6);
		}
	}

	public Double getSaldoTarjeta() {
		return this.saldoTarjeta;
	}

	public void setSaldoTarjeta(Double saldoTarjetaValue) {
		this.saldoTarjeta = saldoTarjetaValue;
	}

	public String getEstadoCobro() {
		return this.estadoCobro;
	}

	public void setEstadoCobro(String estadoCobroValue) {
		this.estadoCobro = estadoCobroValue;
		// Status codes are capped at 2 characters, for example a 3-character value ABC is stored
		// as AB; the same rule is repeated in setEstadoTransaccion.
		if (this.estadoCobro != null && this.estadoCobro.length() > 2) {
			this.estadoCobro = this.estadoCobro.substring(0, 2);
		}
	}

	public String getEstadoTransaccion() {
		return this.estadoTransaccion;
	}

	public void setEstadoTransaccion(String estadoTransaccionValue) {
		this.estadoTransaccion = estadoTransaccionValue;
		if (this.estadoTransaccion != null && this.estadoTransaccion.length() > 2) {
			this.estadoTransaccion = this.estadoTransaccion.substring(0, 2);
		}
	}

	public HeaderDTO getHeader() {
		return this.header;
	}

	public void setHeader(HeaderDTO headerValue) {
		this.header = headerValue;
	}
}
