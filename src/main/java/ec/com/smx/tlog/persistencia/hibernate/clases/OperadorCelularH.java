/*
 * Configures the generic AbstractaH data-access base for OperadorCelularDTO: the constructor hands
 * the base the DTO package, query alias, an empty ordering, the entity's simple name and a debug
 * flag taken from the message resources.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.OperadorCelularDTO;

public class OperadorCelularH extends AbstractaH<OperadorCelularDTO>{
	
	/**
	 * Read once, when the class loads, from the resource key tlog.activarLog.
	 */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(OperadorCelularH.class);
	
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	private static final String OBJ_ALIAS = "operadorCelular";
	private static final String OBJ_ORDEN = "";
	private static final String OBJ_POJO =  OperadorCelularDTO.class.getSimpleName();
	@SuppressWarnings("unused")
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ; 
	
	public OperadorCelularH(){
		super();
		super.setDtoPackage(DTO_PACKAGE);
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}

}
