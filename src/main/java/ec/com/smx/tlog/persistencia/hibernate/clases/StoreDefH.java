package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.StoreDefDTO;

/**
 * The Class StoreDefH.
 */
public class StoreDefH extends AbstractaH<StoreDefDTO> {
	/** The Constant DEBUG. */
	private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(StoreDefH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS 	= "storeDefDTO";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN 	= "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO 	=  StoreDefDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
	
	/**
	 * Instantiates a new store definicion h.
	 */
	public StoreDefH() {
		super();
		// The package literal plus "StoreDefDTO" must give the imported class's full name,
		// "ec.com.smx.tlog.dto.StoreDefDTO".
		super.setDtoPackage(DTO_PACKAGE);
		// The alias keeps the "DTO" suffix, "storeDefDTO", unlike most sibling classes. Any query
		// using it must match exactly.
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		// DEBUG is fixed when the class loads, from the "tlog.activarLog" message key.
		super.setIsdebug(DEBUG);
	}
	
}
