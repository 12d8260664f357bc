package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.PriceChangeDTO;

/**
 * Sets up the parent for PriceChangeDTO, using the same constants pattern as the other classes in
 * this package.
 */
public class PriceChangeH extends AbstractaH<PriceChangeDTO>{
		/** The Constant DEBUG. */
		private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");
		
		/** The Constant LOG. */
		private static final TLogMSGSystem LOG 	= TLogMSGSystem.getLogger(PriceChangeH.class);
		
		/** The Constant DTO_PACKAGE. */
		private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
		
		/** The Constant OBJ_ALIAS. */
		private static final String OBJ_ALIAS 	= "priceChange";
		
		/** The Constant OBJ_ORDEN. */
		private static final String OBJ_ORDEN 	= "";
		
		/** The Constant OBJ_POJO. */
		private static final String OBJ_POJO 	=  PriceChangeDTO.class.getSimpleName();
		
		/** The Constant QUERY. */
		@SuppressWarnings("unused")
		private static final String QUERY 		= "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS ;
		
		/**
		 * Instantiates a new PriceChangeH h.
		 */
		public PriceChangeH(){
			super();
			// Package and simple name together must name the real class,
			// "ec.com.smx.tlog.dto.PriceChangeDTO". Only the simple name updates itself on a
			// rename.
			super.setDtoPackage(DTO_PACKAGE);
			super.setObjAlias(OBJ_ALIAS);
			super.setObjOrden(OBJ_ORDEN);
			super.setObjPojo(OBJ_POJO);
			// DEBUG holds the string read from "tlog.activarLog" when this class loaded. A later
			// change to that message is not seen here.
			super.setIsdebug(DEBUG);
		}
}
