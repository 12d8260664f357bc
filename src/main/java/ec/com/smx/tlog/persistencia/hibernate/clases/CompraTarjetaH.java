/*
 * Configures the shared base AbstractaH for CompraTarjetaDTO. The constructor passes the base
 * class a fixed package, alias, ordering value, simple class name and debug setting.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.CompraTarjetaDTO;

public class CompraTarjetaH extends AbstractaH<CompraTarjetaDTO> {
	  /**
	   * Read once when the class is initialized; being static final, the value stays fixed for
	   * every later instance.
	   */
	  private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	    private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(CompraTarjetaH.class);

	    private static final String  DTO_PACKAGE = "ec.com.smx.tlog.dto"; 
	    private static final String  OBJ_ALIAS = "compraTarjeta"; 
	    private static final String  OBJ_ORDEN = ""; 
	    private static final String OBJ_POJO = CompraTarjetaDTO.class.getSimpleName();

	    /**
	     * Concatenates to "from ec.com.smx.tlog.dto.CompraTarjetaDTO compraTarjeta".
	     */
	    private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

	    public CompraTarjetaH() {
	        super.setDtoPackage(DTO_PACKAGE);
	        super.setObjAlias(OBJ_ALIAS);
	        super.setObjOrden(OBJ_ORDEN);
	        super.setObjPojo(OBJ_POJO);
	        super.setIsdebug(DEBUG);
	    }
}
