/*
 * Configures AbstractaH for DepartmeDefDTO; the constructor copies the static package, alias,
 * ordering, class name and debug setting into the base class.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DepartmeDefDTO;

public class DepartmeDefH extends AbstractaH<DepartmeDefDTO> {
	/**
	 * Looked up from TLogMessages under "tlog.activarLog" once, at class initialization, and
	 * passed unchanged as a String to setIsdebug.
	 */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DepartmeDefH.class);
    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
    private static final String  OBJ_ALIAS = "departmeDef"; 
    private static final String  OBJ_ORDEN = ""; 
    /**
     * Taken from the class literal, so it tracks a rename of DepartmeDefDTO. The package literal
     * above must be edited by hand if the DTO moves.
     */
    private static final String OBJ_POJO = DepartmeDefDTO.class.getSimpleName();
    /**
     * Yields "from ec.com.smx.tlog.dto.DepartmeDefDTO departmeDef".
     */
    private static final String QUERY = "from " + DTO_PACKAGE + "."+ OBJ_POJO + " " + OBJ_ALIAS;

    public DepartmeDefH() {
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);

    }
}
