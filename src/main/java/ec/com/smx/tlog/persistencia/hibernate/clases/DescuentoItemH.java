/*
 * Binds AbstractaH to DescuentoItemDTO through five setter calls in the constructor, using values
 * fixed when the class is loaded.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DescuentoItemDTO;

public class DescuentoItemH extends AbstractaH<DescuentoItemDTO> {
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DescuentoItemH.class);
    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
    private static final String  OBJ_ALIAS = "descuentoItem"; 
    private static final String  OBJ_ORDEN = ""; 
    private static final String OBJ_POJO = DescuentoItemDTO.class.getSimpleName();
    /**
     * Produces "from ec.com.smx.tlog.dto.DescuentoItemDTO descuentoItem" by combining the package,
     * the simple class name and the alias.
     */
    private static final String QUERY = "from " + DTO_PACKAGE + "."+ OBJ_POJO + " " + OBJ_ALIAS;

    /**
     * Each new instance repeats the same configuration; none of the values depend on constructor
     * arguments.
     */
    public DescuentoItemH() {
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);

    }
}
