/*
 * Configures AbstractaH for DonacionDTO; the constructor sets the base class's package, alias,
 * ordering, simple class name and debug setting from static constants.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DonacionDTO;

public class DonacionH extends AbstractaH<DonacionDTO>{
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DonacionH.class);

    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
    private static final String  OBJ_ALIAS = "donacion"; 
    private static final String  OBJ_ORDEN = ""; 
    private static final String OBJ_POJO = DonacionDTO.class.getSimpleName();

    /**
     * Builds "from ec.com.smx.tlog.dto.DonacionDTO donacion" from the package literal, the derived
     * class name and the alias.
     */
    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

    /**
     * Takes no arguments, so every DonacionH starts with the same base-class configuration.
     */
    public DonacionH() {
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);
    }

}
