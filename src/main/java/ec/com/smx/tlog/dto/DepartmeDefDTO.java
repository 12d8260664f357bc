/*
 * Holds a department name keyed by a DepartmeDefID created at construction, so getId is non-null
 * until setId is given null.
 */
package ec.com.smx.tlog.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SimpleAuditDTO;
import ec.com.smx.tlog.dto.id.DepartmeDefID;

public class DepartmeDefDTO extends SimpleAuditDTO {

  private DepartmeDefID id = new DepartmeDefID();

  private String departmeName;  /* (Nombre del departamento) */


    @Override
    public DepartmeDefID getId() {
        return this.id;
    }

    public void setId(DepartmeDefID value) {
        this.id = value;
    }

    public String getDepartmeName() {
        return this.departmeName;
    }

    public void setDepartmeName(String value) {
        this.departmeName = value;
        // Names longer than 30 characters are cut to their first 30; null is stored as null.
        if(this.departmeName!=null && this.departmeName.length()>30){
            this.departmeName = this.departmeName.substring(0,30);
        }
    }
}
