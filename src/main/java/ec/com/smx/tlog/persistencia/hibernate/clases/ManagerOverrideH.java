/*
 * Provides the ManagerOverrideDTO data-access object by configuring the AbstractaH base class,
 * with no query methods of its own. The constructor sets the package, the alias managerOverride,
 * an empty order, the simple entity name and the tlog.activarLog debug flag.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.ManagerOverrideDTO;

public class ManagerOverrideH extends AbstractaH<ManagerOverrideDTO>
{
	private static final String DEBUG			= TLogMessages.getString("tlog.activarLog");
	private static final TLogMSGSystem LOG		= TLogMSGSystem.getLogger(ManagerOverrideH.class); 
	private static final String DTO_PACKAGE 	= "ec.com.smx.tlog.dto"; 
	private static final String OBJ_ALIAS		= "managerOverride";
	private static final String OBJ_ORDEN		= ""; 
	private static final String OBJ_POJO		= ManagerOverrideDTO.class.getSimpleName();
	private static final String QUERY;	

	static
	{  
		// Holds from ec.com.smx.tlog.dto.ManagerOverrideDTO managerOverride, composed once in this
		// static block.
		QUERY = new StringBuilder().append("from ").append(DTO_PACKAGE).append(".").append(OBJ_POJO).append(" ").append(OBJ_ALIAS).toString();			 
	};

	public ManagerOverrideH()
	{
		super();
		setDtoPackage(DTO_PACKAGE);
		setObjAlias(OBJ_ALIAS);
		setObjOrden(OBJ_ORDEN);
		setObjPojo(OBJ_POJO);
		setIsdebug(DEBUG);
	}
}
