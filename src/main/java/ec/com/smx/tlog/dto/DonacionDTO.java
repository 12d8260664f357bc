package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DonacionID;

/**
 * Donation record. entidad keeps 2 characters, and montoVenta is stored without checks.
 */
public class DonacionDTO extends SimpleAuditDTO {

    private DonacionID id = new DonacionID();
    private String entidad;     /* (Entidad) Codigo de entidad a la que se otorgara la donacion descrito previamente confirmacion de variable */
    private Double montoVenta;  /* (Monto venta) Monto de la venta con el cual se calculara el valor de la donacion */
    private HeaderDTO header;

    @Override
    public DonacionID getId() {
        return this.id;
    }

    public void setId(DonacionID value) {
        this.id = value;
    }

    public String getEntidad() {
        return this.entidad;
    }

    public void setEntidad(String value) {
        this.entidad = value;
        // Entity code cut to 2 characters, so ABC becomes AB. Null stays null.
        if (this.entidad != null && this.entidad.length() > 2) {
            this.entidad = this.entidad.substring(0, 2);
        }

    }

    public Double getMontoVenta() {
        return this.montoVenta;
    }

    public void setMontoVenta(Double value) {
        this.montoVenta = value;
    }

    public HeaderDTO getHeader() {
        return this.header;
    }

    public void setHeader(HeaderDTO value) {
        this.header = value;
    }
}
