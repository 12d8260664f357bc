/*
 * Configures the generic base AbstractaH for ValidacionAfiliadoDTO: each static constant is handed
 * to the matching base-class setter in the constructor, after super() has run.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.ValidacionAfiliadoDTO;

public class ValidacionAfiliadoH extends AbstractaH<ValidacionAfiliadoDTO> {

	private static final String DEBUG = TLogMessages.getString("tlog.activarLog");
	@SuppressWarnings("unused")
	private static final TLogMSGSystem LOG = TLogMSGSystem.getLogger(ValidacionAfiliadoH.class); // INICIALIZAR LOG
	private static final String DTO_PACKAGE = "ec.com.smx.tlog.dto";
	private static final String OBJ_ALIAS = "validacionAfiliado";
	private static final String OBJ_ORDEN = "";
	/**
	 * getSimpleName follows a rename of ValidacionAfiliadoDTO, but DTO_PACKAGE does not follow a
	 * move of its package, so the two must be kept in step by hand.
	 */
	private static final String OBJ_POJO = ValidacionAfiliadoDTO.class.getSimpleName();
	private static final String QUERY = "from " + DTO_PACKAGE + "." + OBJ_POJO + " " + OBJ_ALIAS;

	public ValidacionAfiliadoH() {
		super();
		this.setDtoPackage(DTO_PACKAGE);
		this.setObjAlias(OBJ_ALIAS);
		this.setObjOrden(OBJ_ORDEN);
		this.setObjPojo(OBJ_POJO);
		this.setIsdebug(DEBUG);
	}

}
