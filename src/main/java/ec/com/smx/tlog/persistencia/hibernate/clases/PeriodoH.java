package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.PeriodoDTO;

public class PeriodoH extends AbstractaH<PeriodoDTO>{
	/** The Constant DEBUG. */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	
	/** The Constant LOG. */
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(PeriodoH.class);
	
	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	
	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS = "periodo";
	
	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN = "";
	
	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO =  PeriodoDTO.class.getSimpleName();
	
	/**
	 * Worked value: "from ec.com.smx.tlog.dto.PeriodoDTO periodo". OBJ_ALIAS follows the entity
	 * name in this query text.
	 */
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ; 
	
	/**
	 * Instantiates a new periodo h.
	 */
	public PeriodoH(){
		// Every setter below takes a constant, so all instances of this class are configured the
		// same way.
		super();
		super.setDtoPackage(DTO_PACKAGE);
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
}
