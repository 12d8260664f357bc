package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.PosTaxDTO;

/**
 * Sets up the parent for PosTaxDTO. All data access comes from AbstractaH.
 */
public class PosTaxH extends AbstractaH<PosTaxDTO>{
		/** The Constant DEBUG. */
		private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
		
		/** The Constant LOG. */
		private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(PosTaxH.class);
		
		/** The Constant DTO_PACKAGE. */
		private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
		
		/** The Constant OBJ_ALIAS. */
		private static final String OBJ_ALIAS 	= "posTaxDTO";
		
		/** The Constant OBJ_ORDEN. */
		private static final String OBJ_ORDEN 	= "";
		
		/** The Constant OBJ_POJO. */
		private static final String OBJ_POJO 	=  PosTaxDTO.class.getSimpleName();
		
		/** The Constant QUERY. */
		@SuppressWarnings("unused")
		private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
		
		/**
		 * Instantiates a new PosTaxH h.
		 */
		public PosTaxH(){
			super();
			super.setDtoPackage(DTO_PACKAGE);
			// The alias is "posTaxDTO", not the shorter form most sibling classes use. Query text
			// that refers to this alias must use that exact spelling.
			super.setObjAlias(OBJ_ALIAS);
			super.setObjOrden(OBJ_ORDEN);
			super.setObjPojo(OBJ_POJO);
			super.setIsdebug(DEBUG);
		}
}
