/*
 * Checks stored data for sales notes, SISPE reservations and header rate breakdowns. Rows are
 * saved either through the service's trans methods or directly in a Hibernate session from
 * TLogFactory, committed, then read back through the service finders. nota builds a minimal
 * type-01 note, and conDescuento saves a header with a note and a discount and reloads it.
 */
package ec.com.smx.tlog.servicio;

import static org.junit.Assert.assertEquals;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ReservaSispeDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.junit.Test;

public class NotaVentaReservaTest {

	/**
	 * Every note sits at offset 3, so notes differ only by header id, document number and value.
	 */
	private static NotaVentaDTO nota(String headerId, String numeroDocumento, Double valor) {
		NotaVentaDTO nota = new NotaVentaDTO();
		nota.getId().setHeaderId(headerId);
		nota.getId().setOffSetX(3d);
		nota.setTipo("01");
		nota.setNumeroDocumento(numeroDocumento);
		nota.setValorTransaccion(valor);
		return nota;
	}

	/**
	 * Keeps the collection's order, so the ordering assertion sees the finder's order.
	 */
	private static List<String> documentos(Collection<NotaVentaDTO> notas) {
		List<String> documentos = new ArrayList<String>();
		for (NotaVentaDTO nota : notas) {
			documentos.add(nota.getNumeroDocumento());
		}
		return documentos;
	}

	@Test
	public void guardaYBuscaNotasDeVentaPorPrefijoOrdenadas() throws Exception {
		TLogS servicio = TLogFactory.getTLogService();
		// Two notes on header ids starting 2014012000004, saved in reverse order, and one on 21
		// January.
		servicio.transGuardarNotaVenta(nota("201401200000401120002", "00010010000002", 7.5));
		servicio.transGuardarNotaVenta(nota("201401200000401120001", "00010010000001", 7.5));
		servicio.transGuardarNotaVenta(nota("201401210000401120001", "00010010000003", 7.5));

		NotaVentaDTO ejemplo = new NotaVentaDTO();
		ejemplo.setValorTransaccion(7.5);
		// An example with only the value set matches all three.
		assertEquals(3, servicio.findNotaVenta(ejemplo, null).size());

		CriteriaSearch delDia = new CriteriaSearch();
		delDia.addCriteriaSearchParameter(new CriteriaSearchParameter("id.headerId", ComparatorTypeEnum.LIKE_START_COMPARATOR,
				new String[] { "2014012000004" }));
		ejemplo.setOrderByField(OrderBy.orderAsc(new String[] { "id.headerId" }));
		// The prefix drops the 21 January note, and ascending id.headerId puts …001 first though
		// it was saved second.
		assertEquals("[00010010000001, 00010010000002]", documentos(servicio.findNotaVenta(ejemplo, delDia)).toString());
	}

	@Test
	public void concilaUnaReservaYLaEncuentraPorSuNuevoEstado() throws Exception {
		HeaderDTO header = new HeaderDTO();
		header.getId().setId("201402030000405123401");
		header.setCodigoLocal(405);
		header.setFechaTransaccion(new GregorianCalendar(2014, 1, 3).getTime());
		Session session = TLogFactory.getSessionFactory().openSession();
		// Header and two unreconciled reservations are committed and the session closed before the
		// service reads them.
		Transaction transaction = session.beginTransaction();
		session.save(header);
		for (Double offSetX : new Double[] { 4d, 5d }) {
			ReservaSispeDTO reserva = new ReservaSispeDTO();
			reserva.getId().setHeaderId(header.getId().getId());
			reserva.getId().setOffSetX(offSetX);
			reserva.setNumeroReserva("R" + offSetX.intValue());
			reserva.setConciliado("N");
			session.save(reserva);
		}
		transaction.commit();
		session.close();

		TLogS servicio = TLogFactory.getTLogService();
		// Date text and state N select the 3 February header with both N reservations.
		assertEquals(2, servicio.findReservaConciliacion("2014-02-03", "N").size());
		// Only offset 5 moves to S; the test expects the service to record FRM0 as its last
		// modifier.
		servicio.transActualizarReservaSISPE(header.getId().getId(), 5d, "S");

		Collection<HeaderDTO> conciliadas = servicio.findReservaConciliacion("2014-02-03", "S");
		assertEquals(1, conciliadas.size());
		ReservaSispeDTO reserva = (ReservaSispeDTO) conciliadas.iterator().next().getLstReservaSispeDTOs().iterator().next();
		assertEquals("R5", reserva.getNumeroReserva());
		assertEquals("FRM0", reserva.getLastModifierUserId());
		assertEquals(1, servicio.findReservaConciliacion("2014-02-03", "N").size());
	}

	/**
	 * Saves header, note (sales or credit) and a discount of 12 at offset 4 in one transaction,
	 * then returns the header as the service finds it.
	 */
	private static HeaderDTO conDescuento(String headerId, double grossPos, double grossNeg, Object nota) throws Exception {
		HeaderDTO header = new HeaderDTO();
		header.getId().setId(headerId);
		header.setGrossPos(grossPos);
		header.setGrossNeg(grossNeg);
		DescuentoTransaccionDTO descuento = new DescuentoTransaccionDTO();
		descuento.getId().setHeaderId(headerId);
		descuento.getId().setOffSetX(4d);
		descuento.setValorDescuento(12d);
		Session session = TLogFactory.getSessionFactory().openSession();
		Transaction transaction = session.beginTransaction();
		session.save(header);
		session.save(nota);
		session.save(descuento);
		transaction.commit();
		session.close();
		return TLogFactory.getTLogService().findHeader(header, null).getResults().iterator().next();
	}

	@Test
	public void desglosaTarifasDeNotasConDescuentoDeMilOMas() throws Exception {
		Locale locale = Locale.getDefault();
		// US locale fixes comma grouping and dot decimals in the formatted values; finally
		// restores the default for other tests.
		Locale.setDefault(Locale.US);
		try {
			HeaderDTO venta = conDescuento("201402040000405123401", 1500d, 0d, nota("201402040000405123401", "00010010000009", 1500d));
			// Gross 1500 and discount 12 give 12 / 0.12 = 100 at 12% and 1500 − 100 − 12 = 1388 at
			// 0%.
			assertEquals("1,388.00 100.00", venta.getNpValorTarifa0NV() + " " + venta.getNpTarifa12NV());

			NotaCreditoDTO credito = new NotaCreditoDTO();
			credito.getId().setHeaderId("201402040000405123402");
			credito.getId().setOffSetX(3d);
			HeaderDTO devolucion = conDescuento("201402040000405123402", 0d, 1500d, credito);
			// A return with gross negative 1500 breaks down the same way into the credit-note
			// fields.
			assertEquals("1,388.00 100.00", devolucion.getNpValorTarifa0NC() + " " + devolucion.getNpTarifa12NC());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
