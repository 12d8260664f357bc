/*
 * Holds one transaction-level discount: its amount, a type code cut to 2 characters and a
 * HeaderDTO. getNpIva12 derives its result from valorDescuento by rounding it to at most two
 * decimals.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DescuentoTransaccionID;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DescuentoTransaccionDTO extends SimpleAuditDTO {

    private DescuentoTransaccionID id = new DescuentoTransaccionID();
    private Double valorDescuento;   /* (Valor Descuento) Formato con 2 decimales                          */
    private String tipoDescuento;        /* (Tipo Descuento) Alfanumérico */
    private Double npIva12;             /* (NP. IVA 12%) Neto a Pagar */
    private HeaderDTO header;

    @Override
    public DescuentoTransaccionID getId() {
        return this.id;
    }

    public void setId(DescuentoTransaccionID value) {
        this.id = value;
    }

    public Double getValorDescuento() {
        return this.valorDescuento;
    }

    public void setValorDescuento(Double value) {
        this.valorDescuento = value;
    }

    public String getTipoDescuento() {
        return this.tipoDescuento;
    }

    public void setTipoDescuento(String value) {
        this.tipoDescuento = value;
        // Type codes longer than 2 characters keep only their first two.
        if (this.tipoDescuento != null && this.tipoDescuento.length() > 2) {
            this.tipoDescuento = this.tipoDescuento.substring(0, 2);
        }

    }

    public HeaderDTO getHeader() {
        return this.header;
    }

    public void setHeader(HeaderDTO value) {
        this.header = value;
    }

    /**
     * Formats valorDescuento with the pattern #.## and parses the text back. For example, 12.3456
     * becomes "12.35" and then 12.35, and 10.0 becomes "10" and then 10.0. A null valorDescuento
     * makes format throw instead of returning null.
     */
    public Double getNpIva12() {
        // Fixed '.' separator so the formatted value can be parsed back by Double.valueOf
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(this.valorDescuento));
    }
}
