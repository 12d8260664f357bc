/*
 * Stores one discount entry as plain values: an integer type code, a product-group code, a rate, a
 * discount amount, an exempt-tax amount and a HeaderDTO. No setter trims, rounds or validates, so
 * every value, null included, is kept as given.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DiscountID;

public class DiscountDTO extends SimpleAuditDTO {

    /**
     * Created at construction, so getId is non-null until setId is passed null.
     */
    private DiscountID id = new DiscountID();
    /**
     * The field comment lists the values 1, 2 and 3, but setTipo accepts any Integer.
     */
    private Integer tipo;               /* (Tipo de descuento) Tipo de descuento: 1=artículo; 2=Línea; 3=Venta */
    private Integer grupo;              /* (Grupo de descuento) Código de la línea de producto vendido (sector, linea, grupo) */
    private Double rata;                /* (Taza) Porcentaje del descuento */
    private Double cantidadDescuento;   /* (Cantidad) */
    private Double impuestoExento;      /* (Impuesto exento) */
    private HeaderDTO header;

    @Override
    public DiscountID getId() {
        return this.id;
    }

    public void setId(DiscountID value) {
        this.id = value;
    }

    public Integer getTipo() {
        return this.tipo;
    }

    public void setTipo(Integer value) {
        this.tipo = value;
    }

    public Integer getGrupo() {
        return this.grupo;
    }

    public void setGrupo(Integer value) {
        this.grupo = value;
    }

    public Double getRata() {
        return this.rata;
    }

    /**
     * rata is stored as given; nothing here relates it to cantidadDescuento.
     */
    public void setRata(Double value) {
        this.rata = value;
    }

    public Double getCantidadDescuento() {
        return this.cantidadDescuento;
    }

    public void setCantidadDescuento(Double value) {
        this.cantidadDescuento = value;
    }

    public Double getImpuestoExento() {
        return this.impuestoExento;
    }

    public void setImpuestoExento(Double value) {
        this.impuestoExento = value;
    }

    public HeaderDTO getHeader() {
        return this.header;
    }

    public void setHeader(HeaderDTO value) {
        this.header = value;
    }
}
