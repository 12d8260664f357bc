package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.CompraTarjetaID;

/**
 * Card purchase record. String setters keep at most their column width: numeroTarjeta 20,
 * numeroVoucher 8, numeroAutorizacion 6, telefono 16, and the coded fields 2. Null is stored as
 * null. Double and Integer setters store any value, negatives included, without checks.
 */
public class CompraTarjetaDTO extends SimpleAuditDTO {

    /**
     * Starts as an empty key object, so getId returns null only after setId(null).
     */
    private CompraTarjetaID id = new CompraTarjetaID();
    private String numeroTarjeta;       /* (NmroTarjeta) Número de la tarjeta de 16 digitos */
    private String numeroVoucher;       /* (NmroVoucher) Número o código de autorizacion otorgado por la tarjeta */
    private String numeroAutorizacion;  /* (NmroAutorizacion) Número o código de autorizacion otorgado por el host */
    private Double valorIva;            /* (ValorIva) Valor del Iva a aplicar para venta con crédito (Futuras referencias) */
    private Integer numeroCoutas;       /* (NmroCuotas) Número de coutas a pagar */
    private String tipoLectura;         /* (TipoLectura) */
    private Double secuencial;          /* (Secuencial) Identificador para la ejecución de la venta a crédito. En caso de que la transacción sea por contingencia la variable debe contener 0. */
    private Integer numeroMeses;        /* (NmroMeses) Número de meses a pagar */
    private String tipoMovimiento;      /* (TipoMovimiento) Tipo de movimiento del producto */
    private String tipoCredito;         /* (TipoCredito) Tipo de crédito. Ejemplo: corriente, óptimo, Inteligente */
    private String formaPago;           /* (FormaPago) Forma de pago. Ejemplo: Plazo fijo, por días, meses */
    private String tipoDiferido;        /* (TipoDiferido) Tipo diferido: Con intereses, sin intereses*/
    private Integer mesesGracia;        /* (MesesGracia) Meses de gracia otorgados: 0 25 53 */
    private Integer tipoCuenta;         /* (TipoCuenta) Número correspondiente al tipo de cuenta */
    private String telefono;            /* (Telefono) */
    private Double montoTarjeta;        /* (MontoTarjeta) */
    private String tipo;                /* (Tipo) Identifica si la compra fue hecha, por ejemplo por APC      */
    private HeaderDTO header;


    @Override
    public CompraTarjetaID getId() {
        return this.id;
    }

    public void setId(CompraTarjetaID value) {
        this.id = value;
    }

    public String getNumeroTarjeta() {
        return this.numeroTarjeta;
    }

    public void setNumeroTarjeta(String value) {
        this.numeroTarjeta = value;
        // Cut at 20 characters, so a 16-digit card number is kept whole.
        if(this.numeroTarjeta != null && this.numeroTarjeta.length() > 20){
            this.numeroTarjeta = this.numeroTarjeta.substring(0,20);
        }
    }

    public String getNumeroVoucher() {
        return this.numeroVoucher;
    }

    public void setNumeroVoucher(String value) {
        this.numeroVoucher = value;
        // Keeps the first 8 characters of the voucher, so 123456789 becomes 12345678.
        if(this.numeroVoucher != null && this.numeroVoucher.length() > 8){
            this.numeroVoucher = this.numeroVoucher.substring(0,8);
        }
    }

    public String getNumeroAutorizacion() {
        return this.numeroAutorizacion;
    }

    public void setNumeroAutorizacion(String value) {
        this.numeroAutorizacion = value;
        // Keeps only the first 6 characters of the authorization number.
        if(this.numeroAutorizacion != null && this.numeroAutorizacion.length() > 6){
            this.numeroAutorizacion = this.numeroAutorizacion.substring(0,6);
        }
    }

    public Double getValorIva() {
        return this.valorIva;
    }

    public void setValorIva(Double value) {
        this.valorIva = value;
    }

    public Integer getNumeroCoutas() {
        return this.numeroCoutas;
    }

    public void setNumeroCoutas(Integer value) {
        this.numeroCoutas = value;
    }

    public String getTipoLectura() {
        return this.tipoLectura;
    }

    public void setTipoLectura(String value) {
        this.tipoLectura = value;
        // Two-character code. A longer value is cut, not rejected.
        if(this.tipoLectura != null && this.tipoLectura.length() > 2){
            this.tipoLectura = this.tipoLectura.substring(0,2);
        }
    }

    public Double getSecuencial() {
        return this.secuencial;
    }

    public void setSecuencial(Double value) {
        // Stored as given. The 0 used for contingency is not set here and must come from the
        // caller.
        this.secuencial = value;
    }

    public Integer getNumeroMeses() {
        return this.numeroMeses;
    }

    public void setNumeroMeses(Integer value) {
        this.numeroMeses = value;
    }

    public String getTipoMovimiento() {
        return this.tipoMovimiento;
    }

    public void setTipoMovimiento(String value) {
        this.tipoMovimiento = value;
        // Two-character code, cut like tipoLectura.
        if(this.tipoMovimiento != null && this.tipoMovimiento.length() > 2){
            this.tipoMovimiento = this.tipoMovimiento.substring(0,2);
        }
    }

    public String getTipoCredito() {
        return this.tipoCredito;
    }

    public void setTipoCredito(String value) {
        this.tipoCredito = value;
        // Cut to 2 characters, so a name such as corriente would be stored as co.
        if(this.tipoCredito != null && this.tipoCredito.length() > 2){
            this.tipoCredito = this.tipoCredito.substring(0,2);
        }
    }

    public String getFormaPago() {
        return this.formaPago;
    }

    public void setFormaPago(String value) {
        this.formaPago = value;
        // Cut to 2 characters, so Plazo fijo would be stored as Pl.
        if(this.formaPago != null && this.formaPago.length() > 2){
            this.formaPago = this.formaPago.substring(0,2);
        }
    }

    public String getTipoDiferido() {
        return this.tipoDiferido;
    }

    public void setTipoDiferido(String value) {
        this.tipoDiferido = value;
        // Cut to 2 characters, so Con intereses would be stored as Co.
        if(this.tipoDiferido != null && this.tipoDiferido.length() > 2){
            this.tipoDiferido = this.tipoDiferido.substring(0,2);
        }
    }

    public Integer getMesesGracia() {
        return this.mesesGracia;
    }

    public void setMesesGracia(Integer value) {
        this.mesesGracia = value;
    }

    public Integer getTipoCuenta() {
        return this.tipoCuenta;
    }

    public void setTipoCuenta(Integer value) {
        this.tipoCuenta = value;
    }

    public String getTelefono() {
        return this.telefono;
    }

    public void setTelefono(String value) {
        this.telefono = value;
        // Keeps at most 16 characters of the phone number.
        if(this.telefono != null && this.telefono.length() > 16){
            this.telefono = this.telefono.substring(0,16);
        }
    }

    public Double getMontoTarjeta() {
        return this.montoTarjeta;
    }

    public void setMontoTarjeta(Double value) {
        this.montoTarjeta = value;
    }

    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String value) {
        this.tipo = value;
        // Cut to 2 characters, so APC becomes AP.
        if(this.tipo != null && this.tipo.length() > 2){
            this.tipo = this.tipo.substring(0,2);
        }
    }

    public HeaderDTO getHeader() {
        return header;
    }

    public void setHeader(HeaderDTO header) {
        this.header = header;
    }
}
