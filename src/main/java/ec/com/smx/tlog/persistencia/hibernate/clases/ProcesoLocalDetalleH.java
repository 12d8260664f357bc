package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

/**
 * Sets up the parent for ProcesoLocalDetalleDTO. It has no methods beyond the constructor.
 */
public class ProcesoLocalDetalleH  extends AbstractaH<ProcesoLocalDetalleDTO> {
	
	/** The Constant DEBUG. */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(ProcesoLocalDetalleH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS = "procesoLocalDetalle";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN = "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO =  ProcesoLocalDetalleDTO.class.getSimpleName();
	
	/** The Constant QUERY. */
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ; 
	
	/**
	 * Instantiates a new proceso local detalle h.
	 */
	public ProcesoLocalDetalleH(){
		super();
		// Worked example: the package plus "ProcesoLocalDetalleDTO" gives
		// "ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO". The literal package must track the DTO's
		// real package.
		super.setDtoPackage(DTO_PACKAGE);
		// "procesoLocalDetalle" is the alias that follows the entity name in QUERY.
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
}
