package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.dto.ReservaSispeDTO;
import ec.com.smx.tlog.dto.id.ReservaSispeID;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Es la clase Dao-Hibernate que implementa utileria sobre
 * <b>ReservaSispeDTO</b>
 * 
 */
public class ReservaSISPEH extends AbstractaH<ReservaSispeDTO> {

	/** The Constant DEBUG. */
	private static final String DEBUG 		= TLogMessages.getString("tlog.activarLog");

	/** The Constant DTO_PACKAGE. */
	private static final String DTO_PACKAGE	= "ec.com.smx.tlog.dto";

	/** The Constant OBJ_ALIAS. */
	private static final String OBJ_ALIAS 	= "reservaSispe";

	/** The Constant OBJ_ORDEN. */
	private static final String OBJ_ORDEN 	= "";

	/** The Constant OBJ_POJO. */
	private static final String OBJ_POJO 	=  ReservaSispeDTO.class.getSimpleName();

	/**
	 * Instantiates a new reserva sispe h.
	 */
	public ReservaSISPEH() {
		// Uses the same configuration pattern as the sibling classes, with alias "reservaSispe".
		super();
		super.setDtoPackage(DTO_PACKAGE);
		super.setObjAlias(OBJ_ALIAS);
		super.setObjOrden(OBJ_ORDEN);
		super.setObjPojo(OBJ_POJO);
		super.setIsdebug(DEBUG);
	}

	/**
	 * Actualizar reserva sispe.
	 *
	 * @param idHeader the id header
	 * @param offSetX the off set x
	 * @param valorConciliado the valor conciliado
	 * @throws TLogException the t log exception
	 */
	public void actualizarReservaSISPE(String idHeader, Double offSetX, String valorConciliado) throws TLogException {
		// The key is composite, made of the header id plus the offset. Both must match a stored
		// row for the lookup to find it.
		ReservaSispeID id = new ReservaSispeID();
		id.setHeaderId(idHeader);
		id.setOffSetX(offSetX);

		// The result is used without a null check, so a row with this key must already exist.
		ReservaSispeDTO reservaSispeDTO = findById(ReservaSispeDTO.class, id);
		reservaSispeDTO.setConciliado(valorConciliado);
		// Every update made through this method is stamped with the fixed user id "FRM0" and the
		// current time, whoever the caller is.
		reservaSispeDTO.setLastModifierUserId("FRM0");
		reservaSispeDTO.setLastModificationDate(new Timestamp(new Date().getTime()));

		// All three fields are set before this single call, so they are passed to the update
		// together.
		actualizarObjeto(reservaSispeDTO);
	}

}
