/*
 * Binds the generic base AbstractaH to ActualizacionCuposDTO. At construction it hands the base
 * class the DTO's package, an alias, an ordering value, the class's simple name and a debug
 * setting read from the message resources.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.ActualizacionCuposDTO;

public class ActualizacionCuposH extends AbstractaH<ActualizacionCuposDTO> {
	  private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(ActualizacionCuposH.class);
	    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
	    private static final String  OBJ_ALIAS = "actualizacionCupos"; 
	    private static final String  OBJ_ORDEN = ""; 
	    /**
	     * getSimpleName yields "ActualizacionCuposDTO", so renaming the class is followed
	     * automatically. DTO_PACKAGE is a literal and must be edited if the DTO moves.
	     */
	    private static final String OBJ_POJO = ActualizacionCuposDTO.class.getSimpleName();
	    /**
	     * Builds "from ec.com.smx.tlog.dto.ActualizacionCuposDTO actualizacionCupos".
	     */
	    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

	    public ActualizacionCuposH() {
	        super.setDtoPackage(DTO_PACKAGE);
	        super.setObjAlias(OBJ_ALIAS);
	        super.setObjOrden(OBJ_ORDEN);
	        super.setObjPojo(OBJ_POJO);
	        super.setIsdebug(DEBUG);
	    }
	}
