package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.StoreClosingDTO;

/**
 * Sets up the parent for StoreClosingDTO through its constructor alone.
 */
public class StoreClosingH extends AbstractaH<StoreClosingDTO>{
		/** The Constant DEBUG. */
		private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
		
		/** The Constant LOG. */
		private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(StoreClosingH.class);
		
		/** The Constant DTO_PACKAGE. */
		private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
		
		/** The Constant OBJ_ALIAS. */
		private static final String OBJ_ALIAS 	= "storeClosingDTO";
		
		/** The Constant OBJ_ORDEN. */
		private static final String OBJ_ORDEN 	= "";
		
		/** The Constant OBJ_POJO. */
		private static final String OBJ_POJO 	=  StoreClosingDTO.class.getSimpleName();
		
		/** The Constant QUERY. */
		private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
		
		/**
		 * Instantiates a new storeclosing h.
		 */
		public StoreClosingH(){
			super();
			// Together with OBJ_POJO this gives "ec.com.smx.tlog.dto.StoreClosingDTO". The package
			// part is a literal and does not follow a move of the DTO.
			super.setDtoPackage(DTO_PACKAGE);
			// The alias is "storeClosingDTO", with the DTO suffix. Query text built on it must
			// spell it that way.
			super.setObjAlias(OBJ_ALIAS);
			super.setObjOrden(OBJ_ORDEN);
			super.setObjPojo(OBJ_POJO);
			super.setIsdebug(DEBUG);
		}
}
