/*
 * Adapts AbstractaH to DiscountDTO by handing it fixed package, alias, ordering, class name and
 * debug values in the constructor.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DiscountDTO;

public class DiscountH extends AbstractaH<DiscountDTO> {
	
	 /**
	  * Uses the same "tlog.activarLog" key as the other classes in this package, so they all pass
	  * whatever value that key holds.
	  */
	 private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DiscountH.class);

	    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
	    private static final String  OBJ_ALIAS = "discount"; 
	    private static final String  OBJ_ORDEN = ""; 
	    private static final String OBJ_POJO = DiscountDTO.class.getSimpleName();
	    /**
	     * Gives "from ec.com.smx.tlog.dto.DiscountDTO discount".
	     */
	    private static final String QUERY = "from " + DTO_PACKAGE + "."+ OBJ_POJO + " " + OBJ_ALIAS;

	    public DiscountH() {
	        super.setDtoPackage(DTO_PACKAGE);
	        super.setObjAlias(OBJ_ALIAS);
	        super.setObjOrden(OBJ_ORDEN);
	        super.setObjPojo(OBJ_POJO);
	        super.setIsdebug(DEBUG);

	    }

}
