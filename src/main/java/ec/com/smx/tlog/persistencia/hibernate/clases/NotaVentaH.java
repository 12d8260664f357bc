package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.NotaVentaDTO;

/**
 * The Class NotaVentaH.
 */
public class NotaVentaH extends AbstractaH<NotaVentaDTO>{
	/** The Constant DEBUG. */
	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");

	/** The Constant LOG. */
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(NotaVentaH.class);

	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";

	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS = "notaVenta";

	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN = "";

	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO = NotaVentaDTO.class.getSimpleName();

	/** The Constant QUERY. */
	@SuppressWarnings("unused")
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

	/**
	 * Instantiates a new nota venta h.
	 */
	public NotaVentaH(){
		// The parent's no-argument constructor runs first, so the five settings below are applied
		// after it and replace anything it set.
		super();
		// DTO_PACKAGE + "." + OBJ_POJO gives "ec.com.smx.tlog.dto.NotaVentaDTO", the imported
		// class. The package is a literal and must be changed by hand if the DTO moves.
		super.setDtoPackage(DTO_PACKAGE);
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}
}
