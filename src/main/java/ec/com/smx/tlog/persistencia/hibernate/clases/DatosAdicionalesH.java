/*
 * Ties AbstractaH to DatosAdicionalesDTO by passing it a package, alias, ordering, simple class
 * name and debug setting. The base class receives nothing else from here.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DatosAdicionalesDTO;

public class DatosAdicionalesH extends AbstractaH<DatosAdicionalesDTO> {
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DatosAdicionalesH.class);
    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto";  
    /**
     * The alias follows the entity name in QUERY, so QUERY and the value given to setObjAlias use
     * the same identifier.
     */
    private static final String  OBJ_ALIAS = "datosAdicionales"; 
    private static final String  OBJ_ORDEN = ""; 
    private static final String OBJ_POJO = DatosAdicionalesDTO.class.getSimpleName();
    /**
     * Yields "from ec.com.smx.tlog.dto.DatosAdicionalesDTO datosAdicionales".
     */
    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

    public DatosAdicionalesH() {
        super.setDtoPackage(DTO_PACKAGE);
        super.setObjAlias(OBJ_ALIAS);
        super.setObjOrden(OBJ_ORDEN);
        super.setObjPojo(OBJ_POJO);
        super.setIsdebug(DEBUG);
    }
}
