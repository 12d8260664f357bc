package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;

/**
 * Sets up the parent for ProcesoLocalArchivoDTO. The alias, package and entity name are fixed at
 * class load.
 */
public class ProcesoLocalArchivoH  extends AbstractaH<ProcesoLocalArchivoDTO> {
	
	/** The Constant DEBUG. */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(ProcesoLocalArchivoH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS = "procesoLocalArchivo";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN = "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO =  ProcesoLocalArchivoDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ; 
	
	/**
	 * Instantiates a new proceso local archivo h.
	 */
	public ProcesoLocalArchivoH(){
		super();
		// With OBJ_POJO this yields "ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO", which must stay
		// equal to the imported DTO's full name.
		super.setDtoPackage(DTO_PACKAGE);
		super.setObjAlias(OBJ_ALIAS);
		// The same order value is passed to every instance, because it is a constant and not a
		// parameter.
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
}
