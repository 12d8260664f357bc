/*
 * Carries the discount data of one item: barcode, discount and surcharge percentages, several
 * prices, quantity, VAT value and a HeaderDTO. The setters for codigoBarra, precioVentaComparativo
 * and marca cut the value to a fixed length. Every numeric setter stores its value as given, null
 * included.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DescuentoItemID;

public class DescuentoItemDTO extends SimpleAuditDTO {
    /**
     * Initialized at construction so getId is non-null unless setId is passed null.
     */
    private DescuentoItemID id = new DescuentoItemID();
    private String codigoBarra;
    private Double porcentajeDescuento;
    private Double porcentajeRecargo;
    private Double precioEAMITEM;
    /**
     * The comparative sale price is kept as text, not as a number, up to 50 characters.
     */
    private String precioVentaComparativo;
    private String marca;
    private Double precioFinalProducto;
    private Integer cantidadItemsEntrada;
    private Double precioSinIva;
    private Double valorIva;
    private HeaderDTO header;

    @Override
    public DescuentoItemID getId() {
        return this.id;
    }

    public void setId(DescuentoItemID value) {
        this.id = value;
    }

    public String getCodigoBarra() {
        return this.codigoBarra;
    }

    public void setCodigoBarra(String value) {
        this.codigoBarra = value;
        // A 25-digit barcode keeps only its first 20 characters; null skips the check.
        if (this.codigoBarra != null && this.codigoBarra.length() > 20) {
            this.codigoBarra = this.codigoBarra.substring(0, 20);
        }

    }

    public Double getPorcentajeDescuento() {
        return this.porcentajeDescuento;
    }

    /**
     * Percentages are stored unchecked; no range such as 0 to 100 is enforced here.
     */
    public void setPorcentajeDescuento(Double value) {
        this.porcentajeDescuento = value;
    }

    public Double getPorcentajeRecargo() {
        return this.porcentajeRecargo;
    }

    public void setPorcentajeRecargo(Double value) {
        this.porcentajeRecargo = value;
    }

    public Double getPrecioEAMITEM() {
        return this.precioEAMITEM;
    }

    public void setPrecioEAMITEM(Double value) {
        this.precioEAMITEM = value;
    }

    public String getPrecioVentaComparativo() {
        return this.precioVentaComparativo;
    }

    public void setPrecioVentaComparativo(String value) {
        this.precioVentaComparativo = value;
        // Text longer than 50 characters is truncated to its first 50.
        if (this.precioVentaComparativo != null && this.precioVentaComparativo.length() > 50) {
            this.precioVentaComparativo = this.precioVentaComparativo.substring(0, 50);
        }

    }

    public String getMarca() {
        return this.marca;
    }

    public void setMarca(String value) {
        this.marca = value;
        // marca keeps at most 2 characters, so "ABC" becomes "AB".
        if (this.marca != null && this.marca.length() > 2) {
            this.marca = this.marca.substring(0, 2);
        }

    }

    public Double getPrecioFinalProducto() {
        return this.precioFinalProducto;
    }

    public void setPrecioFinalProducto(Double value) {
        this.precioFinalProducto = value;
    }

    public Integer getCantidadItemsEntrada() {
        return this.cantidadItemsEntrada;
    }

    /**
     * The quantity accepts null, zero or negative values as given.
     */
    public void setCantidadItemsEntrada(Integer value) {
        this.cantidadItemsEntrada = value;
    }

    public Double getPrecioSinIva() {
        return this.precioSinIva;
    }

    public void setPrecioSinIva(Double value) {
        this.precioSinIva = value;
    }

    public Double getValorIva() {
        return this.valorIva;
    }

    public void setValorIva(Double value) {
        this.valorIva = value;
    }

    public HeaderDTO getHeader() {
        return this.header;
    }

    /**
     * Stores the caller's header reference without copying it.
     */
    public void setHeader(HeaderDTO value) {
        this.header = value;
    }
}
