package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.TenderDTO;

/**
 * The Class TenderH.
 */
public class TenderH extends AbstractaH<TenderDTO> {
	/** The Constant DEBUG. */
	private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(TenderH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS 	= "tender";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN 	= "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO 	=  TenderDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
	
	/**
	 * Instantiates a new tenderh
	 */
	public TenderH() {
		super();
		// With OBJ_POJO this yields "ec.com.smx.tlog.dto.TenderDTO". The package is a literal and
		// must track the DTO if it moves.
		super.setDtoPackage(DTO_PACKAGE);
		// "tender" is the alias placed after the entity name in QUERY. It differs from
		// TenderDefH's "tenderDefDTO".
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		// Read once at class load from "tlog.activarLog" and shared by every instance.
		super.setIsdebug(DEBUG);
	}
	
}
