package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.RenovacionDTO;

/**
 * Sets up the parent for RenovacionDTO. Instances differ only in what the parent holds after
 * construction.
 */
public class RenovacionH  extends AbstractaH<RenovacionDTO> {
	
	/** The Constant DEBUG. */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(RenovacionH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS = "renovacion";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN = "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO =  RenovacionDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	@SuppressWarnings("unused")
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ; 
	
	/**
	 * Instantiates a new renovacion h.
	 */
	public RenovacionH(){
		super();
		// Worked example: "ec.com.smx.tlog.dto" + "." + "RenovacionDTO". Moving the DTO requires
		// changing DTO_PACKAGE, because it is not derived.
		super.setDtoPackage(DTO_PACKAGE);
		// "renovacion" is the alias placed after the entity name in QUERY.
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
}
