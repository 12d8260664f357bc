package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.TarjetaCreditoDTO;

/**
 * The Class TarjetaCreditoH.
 */
public class TarjetaCreditoH extends AbstractaH<TarjetaCreditoDTO> {
	/** The Constant DEBUG. */
	private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(TarjetaCreditoH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS 	= "tarjetaCredito";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN 	= "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO 	=  TarjetaCreditoDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
	
	/**
	 * Instantiates a new tarjeta credito h.
	 */
	public TarjetaCreditoH() {
		// The parent constructor runs first. The setters below then apply this class's constants
		// over it.
		super();
		// Worked example: "ec.com.smx.tlog.dto" + "." + "TarjetaCreditoDTO" names the imported
		// DTO. Keep the literal in step with the DTO's package.
		super.setDtoPackage(DTO_PACKAGE);
		// "tarjetaCredito" is the alias that follows the entity name in QUERY.
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
	
}
