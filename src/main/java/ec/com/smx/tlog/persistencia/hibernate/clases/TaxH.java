package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.TaxDTO;

/**
 * Sets up the parent for TaxDTO. It adds nothing beyond the constructor.
 */
public class TaxH extends AbstractaH<TaxDTO>{
		/** The Constant DEBUG. */
		private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
		
		/** The Constant LOG. */
		private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(TaxH.class);
		
		/** The Constant DTO_PACKAGE. */
		private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
		
		/** The Constant OBJ_ALIAS. */
		private static final String OBJ_ALIAS 	= "tax";
		
		/** The Constant OBJ_ORDEN. */
		private static final String OBJ_ORDEN 	= "";
		
		/** The Constant OBJ_POJO. */
		private static final String OBJ_POJO 	=  TaxDTO.class.getSimpleName();
		
		/** The Constant QUERY. */
		@SuppressWarnings("unused")
		private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
		
		/**
		 * Instantiates a new TaxH h.
		 */
		public TaxH(){
			super();
			// DTO_PACKAGE and OBJ_POJO together give "ec.com.smx.tlog.dto.TaxDTO". Only OBJ_POJO
			// follows a rename automatically.
			super.setDtoPackage(DTO_PACKAGE);
			super.setObjAlias(OBJ_ALIAS);
			super.setObjOrden(OBJ_ORDEN);
			super.setObjPojo(OBJ_POJO);
			// The debug value comes from "tlog.activarLog" and is read once, when this class first
			// loads.
			super.setIsdebug(DEBUG);
		}
}
