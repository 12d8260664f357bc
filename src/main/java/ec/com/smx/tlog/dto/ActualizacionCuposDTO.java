/*
 * Carries one card-quota update record: the card number, three quota amounts, the host
 * authorization number, the card balance, the charge and transaction status codes, and a
 * HeaderDTO. Each String setter stores its value and then cuts it to a fixed maximum length, so a
 * getter never returns more characters than that limit. A null passes through unchanged. Double
 * fields are stored exactly as given, with no rounding or range check.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.ActualizacionCuposID;

public class ActualizacionCuposDTO extends SimpleAuditDTO {

    /**
     * Created at construction so getId returns a usable key object from the start; only
     * setId(null) can make it null.
     */
    private ActualizacionCuposID id = new ActualizacionCuposID();
    private String numeroTarjeta;           /* (NmroTarjeta) Número de la tarjeta */
    private Double cupo1;               		/* (Cupo 1)*/
    private Double cupo2;               		/* (Cupo 2)*/
    private Double cupo3;               		/* (Cupo 3) */
    private String numeroAutorizacion;    /* (NmroAutorizacion) Alfanumerico, numero entregado por host al autorizar la venta */
    private Double saldoTarjeta;          /* (SaldoTarjeta) Numerico */
    private String estadoCobro;           /* (EstadoCobro) Alfanumerico, código de respuesta obtenido durante la compra, (90 - Aprobado) */
    private String estadoTransaccion;     /* (EstadoTrx) Alfanumerico, identifica si la transacción fue autorizada o no */
    /**
     * Held by reference; setHeader stores the caller's object without copying it.
     */
    private HeaderDTO header;


    @Override
    public ActualizacionCuposID getId() {
        return this.id;
    }

    public void setId(ActualizacionCuposID value) {
        this.id = value;
    }

    public String getNumeroTarjeta() {
        return this.numeroTarjeta;
    }

    public void setNumeroTarjeta(String value) {
        this.numeroTarjeta = value;
        // The limit is 20: a 24-character value keeps its first 20 characters, and a value of 20
        // or fewer is kept whole.
        if(this.numeroTarjeta != null && this.numeroTarjeta.length() > 20){
            this.numeroTarjeta = this.numeroTarjeta.substring(0,20);
        }
    }

    public Double getCupo1() {
        return this.cupo1;
    }

    public void setCupo1(Double value) {
        this.cupo1 = value;
    }

    public Double getCupo2() {
        return this.cupo2;
    }

    public void setCupo2(Double value) {
        this.cupo2 = value;
    }

    public Double getCupo3() {
        return this.cupo3;
    }

    public void setCupo3(Double value) {
        this.cupo3 = value;
    }

    public String getNumeroAutorizacion() {
        return this.numeroAutorizacion;
    }

    public void setNumeroAutorizacion(String value) {
        this.numeroAutorizacion = value;
        // Keeps at most 6 characters, so "A1B2C3D4" becomes "A1B2C3".
        if(this.numeroAutorizacion != null && this.numeroAutorizacion.length() > 6){
            this.numeroAutorizacion = this.numeroAutorizacion.substring(0,6);
        }
    }

    public Double getSaldoTarjeta() {
        return this.saldoTarjeta;
    }

    public void setSaldoTarjeta(Double value) {
        this.saldoTarjeta = value;
    }

    public String getEstadoCobro() {
        return this.estadoCobro;
    }

    public void setEstadoCobro(String value) {
        this.estadoCobro = value;
        // Status codes keep at most 2 characters, so "900" would be stored as "90".
        if(this.estadoCobro != null && this.estadoCobro.length() > 2){
            this.estadoCobro = this.estadoCobro.substring(0,2);
        }
    }

    public String getEstadoTransaccion() {
        return this.estadoTransaccion;
    }

    public void setEstadoTransaccion(String value) {
        this.estadoTransaccion = value;
        // Same 2-character limit as estadoCobro.
        if(this.estadoTransaccion != null && this.estadoTransaccion.length() > 2){
            this.estadoTransaccion = this.estadoTransaccion.substring(0,2);
        }
    }

    public HeaderDTO getHeader() {
        return header;
    }

    public void setHeader(HeaderDTO header) {
        this.header = header;
    }
}
