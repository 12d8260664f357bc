/*
 * Builds Hibernate Criteria queries over HeaderDTO and its joined sales notes or credit notes. The
 * caller passes a HeaderDTO as a probe, and Example.create matches its non-null plain properties.
 * When notasVenta is non-null the sales-note path is taken, otherwise the credit-note path, and
 * only the first element of the chosen collection is read as the note filter. Totals come back as
 * one Object[] of sums and searches as lists. The client variants also match the complementary
 * form of the RUC from obtieneDocumentoComplementario. Most methods rethrow failures as
 * TLogException.
 */
package ec.com.smx.tlog.persistencia.hibernate.clases;

import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.smx.corporativo.commons.hibernate.clases.AbstractaH;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.TLogLogger;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.TenderDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;

/**
 * DAO for HeaderDTO. Generic helpers such as getCriteriaQuery, addRelations,
 * addExampleRestrictions and establecerOrden come from AbstractaH, which the constructor
 * configures.
 */
public class HeaderH extends AbstractaH<HeaderDTO>
{
	/**
	 * Debug switch read once from the tlog.activarLog message key when the class loads, then
	 * handed to the base class through setIsdebug.
	 */
	private static final String DEBUG			= TLogMessages.getString("tlog.activarLog");
	private static final TLogMSGSystem LOG		= TLogMSGSystem.getLogger(HeaderH.class); 
	private static final String DTO_PACKAGE 	= "ec.com.smx.tlog.dto"; 
	private static final String OBJ_ALIAS		= "header";
	private static final String OBJ_ORDEN		= ""; 
	private static final String OBJ_POJO		= HeaderDTO.class.getSimpleName();
	private static final String QUERY;	

	static
	{  
		// Yields the HQL text from ec.com.smx.tlog.dto.HeaderDTO header, joining the package, the
		// simple class name and the alias.
		QUERY = new StringBuilder().append("from ").append(DTO_PACKAGE).append(".").append(OBJ_POJO).append(" ").append(OBJ_ALIAS).toString();			 
	};

	public HeaderH()
	{
		// The base class gets its package, alias, empty default order and entity name here, before
		// any query method runs.
		super();
		setDtoPackage(DTO_PACKAGE);
		setObjAlias(OBJ_ALIAS);
		setObjOrden(OBJ_ORDEN);
		setObjPojo(OBJ_POJO);
		setIsdebug(DEBUG);
	}
	
	/**
	 * Sums note and header amounts for the headers that match the probe, returning six entries:
	 * valorTransaccion, tarifa0, tarifa12 and iva12 of the joined notes, then grossPos and
	 * grossNeg of the header.
	 */
	public Object[] obtenerTotalesDocumentos( HeaderDTO headerDTO ) throws TLogException {
		try
		{
			// Detaches every entity loaded in the current session before the aggregate runs.
			super.getSession().clear();
			
			// Example adds equality on the probe's non-null plain properties but does not cover
			// associations such as notasVenta, so the note filters are added explicitly below.
			Criteria criteria = getSession().createCriteria(HeaderDTO.class).add(Example.create(headerDTO));
			
			// A null notasVenta selects the credit-note path, which then needs notasCredito to be
			// non-null and non-empty; an empty collection fails at toArray()[0] and surfaces as
			// TLogException.
			if (headerDTO.getNotasVenta() != null ) {
				// createAlias makes an inner join, so headers without a sales note are left out,
				// and a header with several matching notes adds one row per note to each sum.
				criteria.createAlias("notasVenta", "notasVenta");
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getNumeroRuc() != null){
					criteria.add(Restrictions.eq("notasVenta.numeroRuc", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getNumeroRuc()));
				}
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getNumeroDocumento() != null){
					criteria.add(Restrictions.eq("notasVenta.numeroDocumento", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getNumeroDocumento()));
				}
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getTipo() != null){
					criteria.add(Restrictions.eq("notasVenta.tipo", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getTipo()));
				}
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getEstado() != null){
					criteria.add(Restrictions.eq("notasVenta.estado", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getEstado()));
				}
				// The array index follows this order: 0 valorTransaccion, 1 tarifa0, 2 tarifa12, 3
				// iva12, 4 grossPos, 5 grossNeg.
				criteria.setProjection(Projections.projectionList().add(Projections.sum("notasVenta.valorTransaccion")).add(Projections.sum("notasVenta.tarifa0")).
						add(Projections.sum("notasVenta.tarifa12")).add(Projections.sum("notasVenta.iva12")).
						add(Projections.sum("grossPos")).add(Projections.sum("grossNeg")));
			}else{
				// The credit-note path filters only on RUC, note number and type; it has no estado
				// filter.
				criteria.createAlias("notasCredito", "notasCredito");
				if(((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getNumeroRuc() != null){
					criteria.add(Restrictions.eq("notasCredito.numeroRuc", ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNumeroRuc()));
				}
				if(((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getNumeroNota() != null){
					criteria.add(Restrictions.eq("notasCredito.numeroNota", ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNumeroNota()));
				}
				if(((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getTipo() != null){
					criteria.add(Restrictions.eq("notasCredito.tipo", ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getTipo()));
				}
				criteria.setProjection(Projections.projectionList().add(Projections.sum("notasCredito.valorTransaccion")).add(Projections.sum("notasCredito.tarifa0")).
						add(Projections.sum("notasCredito.tarifa12")).add(Projections.sum("notasCredito.iva12")).
						add(Projections.sum("grossPos")).add(Projections.sum("grossNeg")));
			}
			
			// Each header filter is added only when its value is non-null, so a null field widens
			// the search.
			if(headerDTO.getCodigoLocal() != null ){
				criteria.add( Restrictions.eq( "codigoLocal", headerDTO.getCodigoLocal() ));
			}
			if(headerDTO.getNumeroTransaccion() != null){
				criteria.add( Restrictions.eq( "numeroTransaccion",  headerDTO.getNumeroTransaccion() ));
			}
			if(headerDTO.getTerminal() != null){
				criteria.add( Restrictions.eq( "terminal", headerDTO.getTerminal() ));
			}
			
            // between is inclusive at both ends of the range.
            if (headerDTO.getNpRangoFechaTransaccion() != null) {                    
            	criteria.add( Restrictions.between( "fechaTransaccion", headerDTO.getNpRangoFechaTransaccion().getBottomValue(),headerDTO.getNpRangoFechaTransaccion().getTopValue() ));
            }
            
			// An aggregate without grouping yields one row; when no rows match, the SQL sums are
			// null.
			return (Object[]) criteria.uniqueResult();
		}
		catch( Exception e)
		{
			// Only the message is logged before the cause is wrapped.
			TLogLogger.LOG.error(e.getMessage());
			throw new TLogException(e);
		} 
	}
	
	/**
	 * Returns headers whose first note matches the probe, with the note RUC equal to either the
	 * given value or its complement, so 0123456789 also finds 0123456789001.
	 */
	public SearchResultDTO<HeaderDTO> findHeaderCliente(final HeaderDTO headerDTO) throws TLogException {
			
			boolean clearCache = true;
			boolean enableLike = false;
			SearchResultDTO<HeaderDTO> searchResults=null;
			String rucOriginal = null;
			try
			{
				
				// Same path choice as elsewhere: the first sales note when notasVenta is non-null,
				// otherwise the first credit note.
				if (headerDTO.getNotasVenta() != null){
					rucOriginal = ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getNumeroRuc();
				}else{
					rucOriginal = ((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getNumeroRuc();
				}
				String ruc = obtieneDocumentoComplementario(rucOriginal);
				LOG.printDebug(":.valor ORIGEN "+ rucOriginal + ": valor COMPLEMENTARIO :"+ruc);
				
				// The RUC is cleared on the probe before the inherited builders read it, so the
				// only RUC condition is the OR added below; the value is put back after the
				// search.
				if (headerDTO.getNotasVenta() != null){
					((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).setNumeroRuc(null);
				}else{
					((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).setNumeroRuc(null);
				}
				Criteria criteria = getCriteriaQuery(headerDTO, clearCache, enableLike);
				
				addRelations(headerDTO, criteria, null, enableLike);
				
				// The note alias is not created in this method, so it must come from the criteria
				// built above; either form of the RUC matches.
				if (headerDTO.getNotasVenta() != null){
					criteria.add(Restrictions.or(Restrictions.eq("notasVenta.numeroRuc", rucOriginal),
												Restrictions.eq("notasVenta.numeroRuc", ruc)));
				}else{
					criteria.add(Restrictions.or(Restrictions.eq("notasCredito.numeroRuc", rucOriginal),
												Restrictions.eq("notasCredito.numeroRuc", ruc)));
				}
				
				searchResults= new SearchResultDTO<HeaderDTO>();
				
				// Paging applies only to the list query; the count below is built without first or
				// max results.
				if (headerDTO.getIsPaginable()) {
					criteria.setFirstResult(headerDTO.getFirstResult());
					criteria.setMaxResults(headerDTO.getMaxResults());
				}
				                                                                  
				searchResults.setResults((ArrayList<HeaderDTO>) criteria.list());
								
				// The total is recomputed only when paging and countAgain are both set, otherwise
				// countResults stays unset. The count criteria repeats the same example, relation
				// and RUC restrictions, so it counts what the list would return without paging.
				if( headerDTO.getIsPaginable() && headerDTO.getCountAgain()) {
					Criteria criteriaCount = createCriteria(headerDTO, clearCache);
					
					addExampleRestrictions( headerDTO, criteriaCount, enableLike );
					 
					addRelations( headerDTO, criteriaCount, null, enableLike );
					
					if (headerDTO.getNotasVenta() != null){
						criteriaCount.add(Restrictions.or(Restrictions.eq("notasVenta.numeroRuc", rucOriginal),
													Restrictions.eq("notasVenta.numeroRuc", ruc)));
					}else{
						criteriaCount.add(Restrictions.or(Restrictions.eq("notasCredito.numeroRuc", rucOriginal),
													Restrictions.eq("notasCredito.numeroRuc", ruc)));
					}
					
					criteriaCount.setProjection(Projections.rowCount());
					// Going through toString accepts the row count whether Hibernate returns it as
					// an Integer or a Long.
					searchResults.setCountResults(Long.valueOf(criteriaCount.uniqueResult().toString()));
					
				}
				
				// Restores the RUC cleared earlier, so after a successful call the caller's probe
				// is as it was; if an exception is thrown first, the RUC stays null.
				if (headerDTO.getNotasVenta() != null){
					((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).setNumeroRuc(rucOriginal);
				}else{
					((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).setNumeroRuc(rucOriginal);
				}
				
				return searchResults;
			}			
			catch( Exception ex)
			{
				throw new TLogException(ex);
			}		
	}
	
	/**
	 * Same six sums in the same order as obtenerTotalesDocumentos, except that a non-null note RUC
	 * matches either its original or its complementary form.
	 */
	public Object[] obtenerTotalesDocumentosCliente( HeaderDTO headerDTO ) throws TLogException {
		try
		{
			super.getSession().clear();
			String rucOriginal = null;
			String ruc = null;
			if (headerDTO.getNotasVenta() != null){
				rucOriginal = ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getNumeroRuc();
			}else{
				rucOriginal = ((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getNumeroRuc();
			}
			// For a null RUC the complement is null too, and the check below then skips the OR
			// filter.
			ruc = obtieneDocumentoComplementario(rucOriginal);
			LOG.printInfo(":.SUMA valor ORIGEN "+ rucOriginal + ": valor COMPLEMENTARIO :"+ruc);
			Criteria criteria = getSession().createCriteria(HeaderDTO.class).add(Example.create(headerDTO));
			
			
			if (headerDTO.getNotasVenta() != null ) {
				criteria.createAlias("notasVenta", "notasVenta");
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getNumeroRuc() != null){
					criteria.add(Restrictions.or(Restrictions.eq("notasVenta.numeroRuc", rucOriginal), Restrictions.eq("notasVenta.numeroRuc", ruc)));
				}
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getNumeroDocumento() != null){
					criteria.add(Restrictions.eq("notasVenta.numeroDocumento", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getNumeroDocumento()));
				}
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getTipo() != null){
					criteria.add(Restrictions.eq("notasVenta.tipo", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getTipo()));
				}
				if(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getEstado() != null){
					criteria.add(Restrictions.eq("notasVenta.estado", ((NotaVentaDTO)headerDTO.getNotasVenta().toArray()[0]).getEstado()));
				}
				criteria.setProjection(Projections.projectionList().add(Projections.sum("notasVenta.valorTransaccion")).add(Projections.sum("notasVenta.tarifa0")).
						add(Projections.sum("notasVenta.tarifa12")).add(Projections.sum("notasVenta.iva12")).
						add(Projections.sum("grossPos")).add(Projections.sum("grossNeg")));
			}else{
				criteria.createAlias("notasCredito", "notasCredito");
				if(((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getNumeroRuc() != null){
					criteria.add(Restrictions.or(Restrictions.eq("notasCredito.numeroRuc", rucOriginal), Restrictions.eq("notasCredito.numeroRuc", ruc)));
				}
				if(((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getNumeroNota() != null){
					criteria.add(Restrictions.eq("notasCredito.numeroNota", ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getNumeroNota()));
				}
				if(((NotaCreditoDTO) headerDTO.getNotasCredito().toArray()[0]).getTipo() != null){
					criteria.add(Restrictions.eq("notasCredito.tipo", ((NotaCreditoDTO)headerDTO.getNotasCredito().toArray()[0]).getTipo()));
				}
				criteria.setProjection(Projections.projectionList().add(Projections.sum("notasCredito.valorTransaccion")).add(Projections.sum("notasCredito.tarifa0")).
						add(Projections.sum("notasCredito.tarifa12")).add(Projections.sum("notasCredito.iva12")).
						add(Projections.sum("grossPos")).add(Projections.sum("grossNeg")));
			}
			if(headerDTO.getCodigoLocal() != null ){
				criteria.add( Restrictions.eq( "codigoLocal", headerDTO.getCodigoLocal() ));
			}
			if(headerDTO.getNumeroTransaccion() != null){
				criteria.add( Restrictions.eq( "numeroTransaccion",  headerDTO.getNumeroTransaccion() ));
			}
			if(headerDTO.getTerminal() != null){
				criteria.add( Restrictions.eq( "terminal", headerDTO.getTerminal() ));
			}
			if (headerDTO.getNpRangoFechaTransaccion() != null) {                    
            	criteria.add( Restrictions.between( "fechaTransaccion", headerDTO.getNpRangoFechaTransaccion().getBottomValue(),headerDTO.getNpRangoFechaTransaccion().getTopValue() ));
            }
			return (Object[]) criteria.uniqueResult();
		}
		catch( Exception e)
		{
			TLogLogger.LOG.error(e.getMessage());
			throw new TLogException(e);
		} 
	}
	
	/** Con 13 digitos devuelve los 10 primeros; con otra longitud agrega "001" al final */
	private String obtieneDocumentoComplementario(final String rucOriginal){
		// A null input is returned unchanged. For example, 0123456789001 (13 characters) gives
		// 0123456789 and 0123456789 gives 0123456789001. Any length other than 13, including 12 or
		// 14, gets the suffix, producing 15 or 17 characters.
		String ruc = rucOriginal;
		if(rucOriginal != null){
			if (rucOriginal.length() == 13) {
				ruc = ruc.substring(0, 10);
			} else {
				ruc = ruc+"001";
			}
		}
		return ruc;
	}
	
	/** Busca los terminales distintos del local y la fecha de transaccion indicados
	 * @param headerDTO
	 * @return listado de terminales
	 * @throws TLogException
	 */
	public List findHeaderTerminal(final HeaderDTO headerDTO) throws TLogException
	{		
		// Returns raw terminal values, not HeaderDTO objects, after clearing the session.
		try
		{
			super.getSession().clear();
			
			Criteria criteria = getSession().createCriteria(HeaderDTO.class).add(Example.create(headerDTO));
			// Both filters compare exactly, so fechaTransaccion must equal the stored value down
			// to the millisecond.
			criteria.add( Restrictions.eq( "codigoLocal", headerDTO.getCodigoLocal() ));
			criteria.add( Restrictions.eq( "fechaTransaccion",  headerDTO.getFechaTransaccion() ));
			// distinct over terminal collapses repeated terminals into one entry each.
			criteria.setProjection(Projections.distinct(Projections.property("terminal")));
			
			return criteria.list();
		}
		catch( Exception ex)
		{
			throw new TLogException(ex);
		}	
	}
	
	
	
	/** Busca las cabeceras que no contengan una nota de credito
	 * @param headerDTO
	 * @return listado de cabeceras
	 * @throws TLogException
	 */
	public Collection<HeaderDTO> findHeaderSinNotaCredito( HeaderDTO headerDTO) throws TLogException {
		try{
			Collection<HeaderDTO> resultado = new ArrayList<HeaderDTO>();
			
			// The root alias header is the name the subqueries and property restrictions below
			// refer to.
			Criteria criteria = this.getSession().createCriteria(HeaderDTO.class, "header");
			
			// This subquery lists every header id referenced by a credit note; NOT IN then keeps
			// only headers that have none.
			DetachedCriteria internoNotaCredito = DetachedCriteria.forClass(NotaCreditoDTO.class, "notaCredito");
			internoNotaCredito.setProjection(Projections.property("id.headerId"));
			
			Criterion criterionNotaCredito = Subqueries.propertyNotIn("header.id.id", internoNotaCredito);
			criteria.add(criterionNotaCredito);
			
			// The second subquery keeps only headers that have at least one tender row.
			DetachedCriteria internoTender = DetachedCriteria.forClass(TenderDTO.class, "tender");
			internoTender.setProjection(Projections.property("id.headerId"));
			
			Criterion criterionTender = Subqueries.propertyIn("header.id.id", internoTender);
			criteria.add(criterionTender);
			
			// Keeps headers whose grossPos is at most grossNeg: 10 against 10 passes, 12 against
			// 10 is dropped.
			criteria.add(Restrictions.leProperty("header.grossPos", "header.grossNeg"));
			
			// Without criteriaSearch the plain example restrictions are used, otherwise the
			// overload that takes the search criteria; true fills the same slot that
			// findHeaderCliente fills with enableLike.
			if (headerDTO.getCriteriaSearch() == null) {
				this.addExampleRestrictions(headerDTO, criteria, true);
			} else {
				this.addExampleRestrictions(headerDTO, criteria, headerDTO.getCriteriaSearch(), new StringBuilder(""), true);
			}
			 
			this.addRelations(headerDTO, criteria, false);	
			// Ordering is applied last, after every restriction.
			this.establecerOrden(headerDTO, criteria);
			resultado =  criteria.list();
			
			return resultado;
		} catch(Exception e){
			throw new TLogException(e);
		}
			
	}
	
	/** Busca las cabeceras con la fecha indicada
	 * @param fechaProceso
	 * 				fecha en formato yyyy-MM-dd
	 * @param conciliado 
	 * @return
	 * @throws TLogException
	 */
	@SuppressWarnings("unchecked")
	public Collection<HeaderDTO> findHeaderPorFechaTransaccion(String fechaProceso, String conciliado) throws TLogException{
		// There is no try block here: a bad date comes out as the TLogException from
		// obtenerFechaMinMax, and other failures propagate as thrown.
		Criteria criteria = getSession().createCriteria(HeaderDTO.class, "header");
		// Although this is a left join, the equality on reservasSispe.conciliado below drops
		// headers with no reservation, since their joined value is null. A header with several
		// matching reservations can appear once per reservation.
		criteria.createAlias("lstReservaSispeDTOs", "reservasSispe", Criteria.LEFT_JOIN);
		criteria.add(Restrictions.eq("reservasSispe.conciliado", conciliado));
		// Covers the whole day from 00:00:00.000 to 23:59:59.999, so transactions at any time on
		// that date match.
		criteria.add(Restrictions.between("header.fechaTransaccion", obtenerFechaMinMax(true, fechaProceso), obtenerFechaMinMax(false, fechaProceso)));
		return criteria.list();
	}
	
	
	/** obtiene una fecha del tipo MIN o MAX de 1 dia
	 * @param min
	 * @param fechaProceso
	 * @return
	 * @throws TLogException
	 */
	private Date obtenerFechaMinMax(boolean min, String fechaProceso) throws TLogException{
		// A new SimpleDateFormat is made on each call because the class is not thread-safe; the
		// day is read in the JVM's default time zone.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaProcesar = null;
		try {
			// A null or unparsable fechaProceso is wrapped as TLogException.
			fechaProcesar = df.parse(fechaProceso);
		} catch (Exception e) {
			throw new TLogException(e);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fechaProcesar);
		if (min) {
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
		} else {
			// This is the last millisecond of the day, so the caller's inclusive between covers
			// the full day.
			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
			calendar.set(Calendar.MILLISECOND, 999);
		}
		return calendar.getTime();
	}
	
}
