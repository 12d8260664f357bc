/*
 * Sets up AbstractaH for DataEntryDTO. Every instance gives the base class the same five static
 * values, so all DataEntryH objects share one configuration.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DataEntryDTO;

public class DataEntryH extends AbstractaH<DataEntryDTO> {
	 private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DataEntryH.class);
	    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
	    private static final String  OBJ_ALIAS = "dataEntry"; 
	    private static final String  OBJ_ORDEN = ""; 
	    /**
	     * Derived from the class, giving "DataEntryDTO"; together with DTO_PACKAGE it forms the
	     * fully qualified name used in QUERY.
	     */
	    private static final String OBJ_POJO = DataEntryDTO.class.getSimpleName();


	    /**
	     * Evaluates to "from ec.com.smx.tlog.dto.DataEntryDTO dataEntry".
	     */
	    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

	    public DataEntryH() {
	        super.setDtoPackage(DTO_PACKAGE);
	        super.setObjAlias(OBJ_ALIAS);
	        super.setObjOrden(OBJ_ORDEN);
	        super.setObjPojo(OBJ_POJO);
	        super.setIsdebug(DEBUG);
	    }
}
