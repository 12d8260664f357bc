package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;

/**
 * Sets up the parent for ProcesoLocalDTO with the shared package and a fixed alias.
 */
public class ProcesoLocalH extends AbstractaH<ProcesoLocalDTO> {
	
	/** The Constant DEBUG. */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(ProcesoLocalH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS = "procesoLocal";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN = "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO =  ProcesoLocalDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ; 
	
	/**
	 * Instantiates a new proceso local h.
	 */
	public ProcesoLocalH(){
		super();
		// The package literal and the simple name from ProcesoLocalDTO.class must together form
		// the class's full name, "ec.com.smx.tlog.dto.ProcesoLocalDTO".
		super.setDtoPackage(DTO_PACKAGE);
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		// The debug setting is read once at class load from "tlog.activarLog", not per instance.
		super.setIsdebug(DEBUG);
	}
}
