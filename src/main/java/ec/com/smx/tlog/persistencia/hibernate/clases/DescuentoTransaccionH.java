/*
 * Prepares AbstractaH for DescuentoTransaccionDTO. The constructor passes the base class the DTO's
 * package, alias, ordering value, simple class name and a debug flag taken from the message
 * resources.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;

public class DescuentoTransaccionH extends AbstractaH<DescuentoTransaccionDTO> {
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(DescuentoTransaccionH.class);
    
	 private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
	    private static final String  OBJ_ALIAS = "descuentoTransaccion"; 
	    private static final String  OBJ_ORDEN = ""; 
	    /**
	     * Resolves to "DescuentoTransaccionDTO"; the alias above uses the same name with a
	     * lowercase first letter.
	     */
	    private static final String OBJ_POJO = DescuentoTransaccionDTO.class.getSimpleName();
	    /**
	     * Evaluates to "from ec.com.smx.tlog.dto.DescuentoTransaccionDTO descuentoTransaccion".
	     */
	    private static final String QUERY = "from " + DTO_PACKAGE + "."+ OBJ_POJO + " " + OBJ_ALIAS;
	    
	    public DescuentoTransaccionH() {
	        super.setDtoPackage(DTO_PACKAGE);
	        super.setObjAlias(OBJ_ALIAS);
	        super.setObjOrden(OBJ_ORDEN);
	        super.setObjPojo(OBJ_POJO);
	        super.setIsdebug(DEBUG);

	    }
}
