package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.TenderDefDTO;

/**
 * Sets up the parent for TenderDefDTO, with every setting taken from a constant.
 */
public class TenderDefH extends AbstractaH<TenderDefDTO> {
	/** The Constant DEBUG. */
	private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(TenderDefH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS 	= "tenderDefDTO";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN 	= "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO 	=  TenderDefDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
	
	/**
	 * Instantiates a new tender def h.
	 */
	public TenderDefH() {
		super();
		// Worked example: the literal package plus "TenderDefDTO" must equal the imported class's
		// full name, "ec.com.smx.tlog.dto.TenderDefDTO".
		super.setDtoPackage(DTO_PACKAGE);
		// The alias keeps the suffix, "tenderDefDTO". It is distinct from TenderH's "tender", so
		// the two are not interchangeable in query text.
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
	
}
