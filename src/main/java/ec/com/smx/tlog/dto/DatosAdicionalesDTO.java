package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DatosAdicionalesID;

/**
 * Additional data row. tipo keeps 4 characters and dato1 to dato3 keep 6. Null is stored as null.
 */
public class DatosAdicionalesDTO extends SimpleAuditDTO {

  private DatosAdicionalesID id = new DatosAdicionalesID();
  private String tipo;   /* (Tipo) Nombre del tipo de dato. Ej: tipo de entidad                         */
  private String dato1;  /* (Dato 1) Código del Dato. Ej: Nombre del banco                              */
  private String dato2;  /* (Dato 2) Valor del dato. Ej: Banco del pacífico                             */
  private String dato3;  /* (Dato 3) Cualquier otra información útil para el comprobante. Ej: alianza   */
  private HeaderDTO header;

  @Override
  public DatosAdicionalesID getId() {
    return this.id;
  }

  public void setId(DatosAdicionalesID value) {
    this.id = value;
  }

  public String getTipo() {
    return this.tipo;
  }

  public void setTipo(String value) {
    this.tipo = value;
    if(this.tipo != null && this.tipo.length() > 4){
      this.tipo = this.tipo.substring(0,4);
    }
  }

  public String getDato1() {
    return this.dato1;
  }

  public void setDato1(String value) {
    this.dato1 = value;
    // Code cut to its first 6 characters.
    if(this.dato1 != null && this.dato1.length() > 6){
      this.dato1 = this.dato1.substring(0,6);
    }
  }

  public String getDato2() {
    return this.dato2;
  }

  public void setDato2(String value) {
    this.dato2 = value;
    // Cut to 6 characters, so Banco del pacífico is stored as "Banco " with its trailing space.
    if(this.dato2 != null && this.dato2.length() > 6){
      this.dato2 = this.dato2.substring(0,6);
    }
  }

  public String getDato3() {
    return this.dato3;
  }

  public void setDato3(String value) {
    this.dato3 = value;
    // Same 6-character cut as dato1 and dato2.
    if(this.dato3 != null && this.dato3.length() > 6){
      this.dato3 = this.dato3.substring(0,6);
    }
  }

  public HeaderDTO getHeader() {
    return this.header;
  }

  public void setHeader(HeaderDTO value) {
    this.header = value;
  }
}
