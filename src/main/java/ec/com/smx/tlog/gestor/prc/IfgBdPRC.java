/*
 * Reads one day of invoice rows from a SQL Server IFG database over JDBC and stores each as a TLog
 * header with one sale note and one discount, mostly through logGImpl.getTrLogP().
 * cargarFacturasIFG and cargarFacturasIFGBaseUnificada claim a pending or failed IFG process
 * detail, mark it started, and close it as processed or error through
 * actualizarProcesoLocalDetalle. The two historic loads take server, database and credentials as
 * arguments and throw TLogException on failure. For each row, every loader first looks for an
 * earlier note of the same sale, annuls it, and links it to the new invoice.
 */
package ec.com.smx.tlog.gestor.prc;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.util.TLogConstantes;
import ec.com.smx.tlog.commons.util.TLogLogger;
import ec.com.smx.tlog.commons.util.XmlConverterUtil;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.PeriodoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.gestor.TLogGImpl;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

/**
 * Procesador del log IFG.
 * 
 */

public class IfgBdPRC implements TLogLogger{
	
	/**
	 * Gateway whose getTrLogP() serves the header, note, period and detail lookups and the header
	 * and note saves; detail saves go through TLogFactory.getTLogService() instead. It is the only
	 * instance state, and each method reads it again through getLogGImpl() on every call.
	 */
	private TLogGImpl logGImpl;
	
	public IfgBdPRC(TLogGImpl logGImpl){
		this.logGImpl = logGImpl;
	}
	
	public TLogGImpl getLogGImpl() {
		return logGImpl;
	}

	public void setLogGImpl(TLogGImpl logGImpl) {
		this.logGImpl = logGImpl;
	}
    
	/**
	 * Servicio que carga el IFG en la base de datos.
	 * 
	 *  @param procesoLocalDTO proceso en el cual se encuentra el IFG
	 *  @param fechaCarga fecha en la que se realiza la carga del ifg
	 *  @throws TLogException
	 */
	public void cargarFacturasIFG(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException{
		
		// MM/dd/yyyy renders the FechaEmision literal in the IFG query, and yyyyMMdd renders the
		// leading digits of each new header id. Both formatters are local to the call, so
		// concurrent calls never share a SimpleDateFormat.
		SimpleDateFormat dateMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat dateyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		
		// Search example for this process's IFG detail: the company, local and process date of
		// procesoLocalDTO, with the tipo fixed to the IFG process type.
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
		procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
		procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
		procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoIfg);
		// Only details in the pending or error state match. A detail already started or processed
		// is not loaded again, while one left in error is retried on the next call.
		String[] estado = {TLogConstantes.estadoPendiente, TLogConstantes.estadoError};
		CriteriaSearch criteriaSearch = new CriteriaSearch();
		criteriaSearch.addCriteriaSearchParameter(new CriteriaSearchParameter(
				"estadoProceso",
				ComparatorTypeEnum.IN_COMPARATOR,
				estado));
		
		// Goes through getTrLogP() with the state criteria. The detail is later saved and re-read
		// through the TLogFactory service.
		Collection<ProcesoLocalDetalleDTO> procesosCol = getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, criteriaSearch);
		
		// When no detail matches, the method returns without opening the IFG database or changing
		// any record. When several match, only the first in the collection's iteration order is
		// used.
		if(procesosCol != null && procesosCol.size() > 0){
			procesoBusqueda = (ProcesoLocalDetalleDTO)procesosCol.toArray()[0];
			// Clears any message left by an earlier failed run before the detail is marked as
			// started.
			procesoBusqueda.setMensaje(null);
			try {
				// Records the host running the load. If the name cannot be resolved, the exception
				// is swallowed and the detail keeps whatever hostName it already had.
				procesoBusqueda.setHostName(InetAddress.getLocalHost().getHostName());
			} catch (UnknownHostException e) {
			}
			// The started state and start time are saved before any IFG work. The detail then no
			// longer matches the pending-or-error filter used above.
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoIniciado);
			procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
			
			TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);	
			
			// Looks for a period of the configured local whose fechaFinal equals fechaCarga. Only
			// when none exists does it retry with fechaInicial equal to fechaCarga. The company is
			// always TLogConstantes.codigoCompania, not the detail's company.
			PeriodoDTO periodoDTO = new PeriodoDTO();
			periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
			periodoDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
			periodoDTO.setFechaFinal(fechaCarga);
			Collection<PeriodoDTO> periodoCol = getLogGImpl().getTrLogP().findPeriodo(periodoDTO);
			if(periodoCol == null || periodoCol.size() == 0){
				periodoDTO = new PeriodoDTO();
				periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				periodoDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				periodoDTO.getId().setFechaInicial(fechaCarga);
				periodoCol = getLogGImpl().getTrLogP().findPeriodo(periodoDTO);
			}
			
			// Zero periods or more than one both end the run as error with the TLOG NO PROCESADO
			// message, and the IFG connection is never opened.
			if(periodoCol == null || periodoCol.size() != 1){
				actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "TLOG NO PROCESADO",
						TLogConstantes.procesoTipoIfg);
			} else {
				
				// The single period supplies the company, initial date, local and initial hour
				// copied into every header written below.
				periodoDTO = (PeriodoDTO)periodoCol.toArray()[0];
				
				// Declared outside the try so the finally block can close whichever were opened.
				// cerrar skips those still null.
				Connection con = null;
				Statement stmt = null;
				ResultSet rs = null;
		    	try {
					// Loads the SQL Server JDBC driver class. If it is missing from the classpath,
					// the ClassNotFoundException branch records the detail as error.
					Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
					
					
					// The host, database, user and password all come from the local's
					// configuration, and the port is fixed at 1433 by obtenerUrlIfg.
					String connectionUrl = obtenerUrlIfg(configuracionLocalDTO);
					con = DriverManager.getConnection(connectionUrl);
					if(con != null){
						
						// Joins invoices to EncabezadoFijo by comparing PuntoEmision and NumSM as
						// integers, and to Cliente for the customer name. It keeps only invoices
						// whose FechaEmision equals fechaCarga as MM/dd/yyyy. There is no ORDER
						// BY, so the offsetY numbering follows whatever order the server returns.
						String sql =
								" SELECT NumFactura, PuntoEmision, FechaEmision, Cliente, Referencia, ValorTot, Descuento, IVA, RefNotaVenta, FechaVenta, Term, Trx, Operador, Anulada,  cliente.nombre nombreCliente "+
								  " FROM EncabezadoXFactura, EncabezadoFijo, Cliente "+
								  " WHERE  Convert(int,PuntoEmision) = convert(int,NumSM) and Cliente.id = EncabezadoXFactura.cliente "+
								  " and FechaEmision = '"+dateMMddyyyy.format(fechaCarga)+"'";
						
						stmt = con.createStatement();
						rs = stmt.executeQuery(sql);
						
						// Row counter starting at 0 and raised first thing in each pass, so the
						// first invoice gets 1. It feeds the header offSetY, the note and discount
						// offSetX, and the tail of the header id. In this load it never wraps.
						Double offsetY = new Double(0);
						while (rs.next()) {
							
							// Becomes "1" only when an earlier note was found and pointed at this
							// invoice. It ends up in the new note's procesado flag.
							String procesado = "0";
							
							offsetY = offsetY+1;
							// documentoReemplazado holds the number of the note this invoice
							// replaces, and notaReferencia holds that note. They stay empty and
							// null when no earlier note is found.
							String documentoReemplazado = "";
							NotaVentaDTO notaReferencia = null;
							
							// Example header identifying the original sale: the local, the first
							// ten characters of FechaVenta read as yyyy-MM-dd, terminal, operator
							// and transaction. Term, Operador and Trx are parsed as doubles, so a
							// non-numeric value throws and the whole load ends in the generic
							// error branch.
							HeaderDTO headerDTO = new HeaderDTO();
							headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
							headerDTO.setFechaTransaccion(ConverterUtil.parseStringToDate(rs.getString("FechaVenta").substring(0, 10),"yyyy-MM-dd"));
							headerDTO.setTerminal(Double.parseDouble(rs.getString("Term")));
							headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
							headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
							
							// A blank note rides on the example passed to findHeader. The first
							// header found is then checked for notes.
							headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
							headerDTO.getNotasVenta().add(new NotaVentaDTO());
							Collection<HeaderDTO> headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
							
							NotaVentaDTO notaVentaDTO;
							// Enters only when a header came back carrying at least one note. The
							// first note of its set is taken as the sale's earlier note.
							if(headerCol != null && headerCol.size() > 0 && ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta() != null 
									&& ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().size() > 0){
								notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
								
								// A note still in the correct state is annulled directly. Its
								// reemplazadoPor gets this invoice's 14-character document number,
								// built the same way as numeroDocumento further down.
								if(notaVentaDTO.getEstado().equals(TLogConstantes.documentoCorrecto)){
									
									notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
									notaVentaDTO.setReemplazadoPor(
											XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
											XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
											XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
									
									// Keeping the old number lets the new note point back through
									// reemplazaA. notaReferencia makes the new note copy the old
									// note's amounts instead of the IFG figures.
									documentoReemplazado = notaVentaDTO.getNumeroDocumento();
									notaReferencia = notaVentaDTO;
									procesado = "1";
									
								} else {
									
									// The earlier note is already annulled, so some later note may
									// already have replaced it.
									boolean encontro = false;
									
									// The chain starts from the found note's number. Each query
									// below looks for an annulled note with this row's operator
									// and transaction whose reemplazaA equals the current number.
									String documentoReemplaza = notaVentaDTO.getNumeroDocumento();
									
									// recorre la cadena de notas anuladas hasta la que aun no tiene reemplazo
									while (!encontro){
										headerDTO = new HeaderDTO();
										headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
										// Terminal 0 matches the headers these loaders write,
										// since every header built below is given terminal 0.
										headerDTO.setTerminal(new Double(0));
										headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
										headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
										
										headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
										NotaVentaDTO notaVentaAnulada = new NotaVentaDTO();
										notaVentaAnulada.setEstado(TLogConstantes.documentoAnulado);
										notaVentaAnulada.setReemplazaA(documentoReemplaza);
										
										headerDTO.getNotasVenta().add(notaVentaAnulada);
										headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
										
										// A found note that already has a non-empty reemplazadoPor
										// moves the chain one link on. The first without one is
										// annulled, pointed at this invoice, and ends the loop.
										// Example: A is replaced by B, B by C, and C has no
										// replacement; the queries return B, then C, and C is
										// marked.
										if(headerCol != null && headerCol.size() > 0){
											notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
											if(notaVentaDTO.getReemplazadoPor() != null && !notaVentaDTO.getReemplazadoPor().equals("")){
												documentoReemplaza = notaVentaDTO.getNumeroDocumento();
											} else {
												notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
												notaVentaDTO.setReemplazadoPor(
														XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
														XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
														XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
												
												documentoReemplazado = notaVentaDTO.getNumeroDocumento();
												notaReferencia = notaVentaDTO;
												encontro = true;
												procesado = "1";
											}
											
										}else{
											// With no next note, the loop stops with notaVentaDTO
											// null. No link fields are then written on either
											// side, procesado stays "0", and the amounts come from
											// the IFG row.
											encontro = true;
											notaVentaDTO = null;
										}
										
									}
								}
								
							}else{
								// No earlier note exists for this sale, so the invoice stands
								// alone with its own IFG amounts and no back-links.
								notaVentaDTO = null;
							}
							
							
							// The lookup example is dropped and a new header is built for the
							// invoice itself.
							headerDTO = new HeaderDTO();
							// The id is the yyyyMMdd of fechaCarga, the local code left-padded
							// with zeros to five digits, "00", and the integer part of offsetY.
							// offsetY.toString() gives "3.0" for the third row, and cutting at the
							// dot keeps "3". For local 42 that yields the eight date digits,
							// "00042", "00" and "3".
							headerDTO.getId().setId(dateyyyyMMdd.format(fechaCarga)+XmlConverterUtil.leftPad(configuracionLocalDTO.getId().getCodigoLocal().toString(), 5, "0")+"00"+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
							// Ties the header to the single period found earlier by copying its
							// company, initial date, local and initial hour.
							headerDTO.setCodigoCompania(periodoDTO.getId().getCodigoCompania());
							headerDTO.setFechaInicial(periodoDTO.getId().getFechaInicial());
							headerDTO.setCodigoLocal(periodoDTO.getId().getCodigoLocal());
							headerDTO.setHoraInicial(periodoDTO.getId().getHoraInicial());
							headerDTO.setOffSetY(offsetY);
							headerDTO.setOffSetX(new Double(0));
							// Every IFG header gets terminal 0, offSetX 0, hour "0000" and
							// transaction type 0. The original terminal survives only in the
							// lookup above.
							headerDTO.setTerminal(new Double(0));
							headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
							// The transaction date is fechaCarga, not FechaVenta, so a sale made
							// on another day is still filed under the load date.
							headerDTO.setFechaTransaccion(fechaCarga);
							headerDTO.setHoraTransaccion("0000");
							headerDTO.setTipoTransaccion(new Double(0));
							headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
							// grossPos takes the IFG total ValorTot, and grossNeg is always 0 in
							// these loads.
							headerDTO.setGrossPos(Double.parseDouble(rs.getString("ValorTot")));
							headerDTO.setGrossNeg(new Double(0));
							headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
							headerDTO.setDescuentos(new HashSet<DescuentoTransaccionDTO>());
							
							// The new note shares the header id and uses offsetY as its offSetX.
							// The discount below gets the same key.
							NotaVentaDTO notaVentaNuevaDTO = new NotaVentaDTO();
							notaVentaNuevaDTO.getId().setHeaderId(headerDTO.getId().getId());		
							notaVentaNuevaDTO.getId().setOffSetX(offsetY);
							notaVentaNuevaDTO.setTipo(TLogConstantes.documentoFactura);
							notaVentaNuevaDTO.setNombreCliente(rs.getString("nombreCliente"));
							notaVentaNuevaDTO.setProcesado(procesado);
							
							// Customer id padding: fewer than 10 characters are zero-padded to 10,
							// and 11 or 12 characters to 13. Exactly 10, 13 or more, or null are
							// stored unchanged. For example, "12345" becomes "0000012345".
							String numeroRuc = rs.getString("Cliente");
							if(numeroRuc != null && numeroRuc.length() < 10){
								notaVentaNuevaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 10, "0"));
							} else {
								if(numeroRuc != null && numeroRuc.length() > 10 && numeroRuc.length() < 13){
									notaVentaNuevaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 13, "0"));
								} else {
									notaVentaNuevaDTO.setNumeroRuc(numeroRuc);
								}
							}
							
							// codigoInternoSRI is padded to 4 characters, PuntoEmision to 3 and
							// NumFactura to 7, each with leading zeros. Codes 12, 1 and 345 give
							// "0012" + "001" + "0000345", that is "00120010000345". It is the same
							// string written into the old note's reemplazadoPor.
							notaVentaNuevaDTO.setNumeroDocumento(XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
									XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
													
							// A replaced note passes its value, IVA and both tariff bases to the
							// new invoice. The recorded amounts therefore stay those of the
							// original sale note.
							if(notaReferencia != null){
								notaVentaNuevaDTO.setValorTransaccion(notaReferencia.getValorTransaccion());
								notaVentaNuevaDTO.setIva12(notaReferencia.getIva12());
								notaVentaNuevaDTO.setTarifa12(notaReferencia.getTarifa12());
								notaVentaNuevaDTO.setTarifa0(notaReferencia.getTarifa0());
								
							} else {
								// Without a replaced note, the value and IVA come from the
								// ValorTot and IVA columns, parsed as doubles.
								notaVentaNuevaDTO.setValorTransaccion(Double.parseDouble(rs.getString("ValorTot")));
								notaVentaNuevaDTO.setIva12(Double.parseDouble(rs.getString("IVA")));
								
								// IVA/0.12 is the base that yields that IVA at a 0.12 rate. If IVA
								// plus that base is below the total, the rest is the zero-rate
								// base: IVA 12 and ValorTot 150 give tarifa12 100 and tarifa0 38.
								// Otherwise tarifa12 is ValorTot minus IVA and tarifa0 is 0, so
								// ValorTot 112 gives 100 and 0.
								if( Double.parseDouble(rs.getString("IVA"))+ (Double.parseDouble(rs.getString("IVA"))/0.12) <  Double.parseDouble(rs.getString("ValorTot"))){

									notaVentaNuevaDTO.setTarifa12((Double.parseDouble(rs.getString("IVA"))/0.12));
									notaVentaNuevaDTO.setTarifa0(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA"))-(Double.parseDouble(rs.getString("IVA"))/0.12));
									
								} else { 
									notaVentaNuevaDTO.setTarifa12(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA")));
									notaVentaNuevaDTO.setTarifa0(new Double(0));
								}
							} 
							
							// The note is annulled only when Anulada holds exactly the text
							// "Anulada". Null or any other value gives the correct state.
							if(rs.getString("Anulada") != null && rs.getString("Anulada").equals("Anulada")){
								notaVentaNuevaDTO.setEstado(TLogConstantes.documentoAnulado);
							} else {
								notaVentaNuevaDTO.setEstado(TLogConstantes.documentoCorrecto);
							}
							
							// reemplazaA comes from the earlier note when one was marked,
							// otherwise from RefNotaVenta. That reference is trimmed, and the 14
							// characters ending just before its last one are kept, dashes removed
							// and "0" put in front: "01-002-0000345" becomes "0010020000345". A
							// trimmed value shorter than 15 characters throws, sending the load to
							// the generic error branch.
							if(!documentoReemplazado.equals("")){
								notaVentaNuevaDTO.setReemplazaA(documentoReemplazado);
							} else if(rs.getString("RefNotaVenta") != null){
								String numeroNota = rs.getString("RefNotaVenta").trim();
								documentoReemplazado = numeroNota.substring(numeroNota.length()-15,numeroNota.length()-1);
								documentoReemplazado = "0"+documentoReemplazado.replaceAll("-", "");
								notaVentaNuevaDTO.setReemplazaA(documentoReemplazado);
							}
							
							// notaVentaDTO is non-null only when an earlier note was marked in
							// this row. The new note then records that note's header id and
							// offSetX.
							if(notaVentaDTO != null){
								notaVentaNuevaDTO.setHeaderIdReemplazaA(notaVentaDTO.getId().getHeaderId());
								notaVentaNuevaDTO.setOffSetXReemplazaA(notaVentaDTO.getId().getOffSetX());
								
							}
							
							
							headerDTO.getNotasVenta().add(notaVentaNuevaDTO);
							
							// Each invoice gets one discount with the same header id and offSetX
							// as its note, carrying the IVA amount under type "98".
							DescuentoTransaccionDTO descuentoTransaccionDTO = new DescuentoTransaccionDTO();
							descuentoTransaccionDTO.getId().setHeaderId(headerDTO.getId().getId());
							descuentoTransaccionDTO.getId().setOffSetX(offsetY);
							descuentoTransaccionDTO.setValorDescuento(Double.parseDouble(rs.getString("IVA")));
							descuentoTransaccionDTO.setTipoDescuento("98");
							headerDTO.getDescuentos().add(descuentoTransaccionDTO);
							
							// The header, its note and its discount go in one guardarHeader call.
							// The earlier note is updated only after that call.
							getLogGImpl().getTrLogP().guardarHeader(headerDTO);
							
							// The earlier note gets the new header id and offSetX as its forward
							// link. It is then saved together with the annulled state and
							// reemplazadoPor set above.
							if(notaVentaDTO != null){
								notaVentaDTO.setHeaderIdReemplazadoPor(notaVentaNuevaDTO.getId().getHeaderId());
								notaVentaDTO.setOffSetXReemplazadaPor(notaVentaNuevaDTO.getId().getOffSetX());
								
								getLogGImpl().getTrLogP().guardarNotaVenta(notaVentaDTO);
							}
							
						}
						
						// Reached only when every row was handled without an exception. An empty
						// result set also ends as processed.
						actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoProcesado, null,
								TLogConstantes.procesoTipoIfg);
						
					} else {
						// This branch records the connection error when getConnection hands back
						// null.
						actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "ERROR CONEXION PC",
								TLogConstantes.procesoTipoIfg);
					}
					
				} catch(ClassNotFoundException e){
					// Failures are recorded on the detail instead of being thrown: a missing
					// driver, any SQLException while connecting or reading, or any other exception
					// such as a bad number or a short RefNotaVenta. Only a TLogException from
					// actualizarProcesoLocalDetalle itself leaves the method.
					actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "CLASS NOT FOUND EXCEPTION",
							TLogConstantes.procesoTipoIfg);
				}catch(SQLException e){
					actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "ERROR CONEXION PC",
							TLogConstantes.procesoTipoIfg);
				}catch (Exception e) {
					actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "ERROR EXCEPCION PC",
							TLogConstantes.procesoTipoIfg);
				} finally {
					// Runs whether the load succeeded or failed, and closes the result set,
					// statement and connection in that order.
					cerrar(rs, stmt, con);
				}
			}
			
		}
		
	}
	
	/**
	 * Actualizar el proceso IFG.
	 * 
	 * @param procesoLocalDetalleDTO DTO del proceso.
	 * @param estado estado del proceso.
	 * @param mensaje mensaje del proceso.
	 * @param tipo tipo de proceso.
	 * @throws TLogException
	 */
	private void actualizarProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, String estado, String mensaje,
			String tipo) throws TLogException{
		
		// The passed DTO supplies only the company, local and process date. The record is re-read
		// by those and the given tipo, so the stored version is what gets changed. Only the first
		// result is used, and an empty collection makes the index 0 lookup throw.
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.getId().setCodigoCompania(procesoLocalDetalleDTO.getId().getCodigoCompania());
		procesoBusqueda.getId().setCodigoLocal(procesoLocalDetalleDTO.getId().getCodigoLocal());
		procesoBusqueda.getId().setFechaProceso(procesoLocalDetalleDTO.getId().getFechaProceso());
		procesoBusqueda.getId().setTipoProceso(tipo);
		procesoBusqueda = (ProcesoLocalDetalleDTO)TLogFactory.getTLogService().findProcesoLocalDetalleCol(procesoBusqueda, null).toArray()[0];
		procesoBusqueda.setEstadoProceso(estado);
		procesoBusqueda.setMensaje(mensaje);
		// Only the processed state stamps fechaFinal. Any other state, error included, moves
		// fechaInicio to now instead and leaves fechaFinal as stored.
		if(estado.equals(TLogConstantes.estadoProcesado)){
			procesoBusqueda.setFechaFinal(ConverterUtil.getCurrentDate());
		} else {
			procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
		}
		// Saved through the same TLogFactory service call that marked the detail as started.
		TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
	}

	/**
	 * Obtener la url para conectarse a la base de ifg
	 * 
	 * @param configuracionLocalDTO configuracion de logs
	 * @return URL del servidor del IFG
	 */
	public static String obtenerUrlIfg(ConfiguracionLocalDTO configuracionLocalDTO){
				
		// Plain concatenation: each field is inserted as it is, the port is fixed at 1433, and a
		// null field appears as the text "null" in the URL.
		return "jdbc:sqlserver://"+configuracionLocalDTO.getIpServicioCliente()+":1433;"
		  + "databaseName="+configuracionLocalDTO.getNombreBddIfg()+";"
		  + "user="+configuracionLocalDTO.getUsuarioIfg()+";"
		  + "password="+configuracionLocalDTO.getPasswordIfg()+";";
	}

	/**
	 * Cierra el result set, la sentencia y la conexion a la base de ifg que se hayan abierto.
	 * 
	 * @param recursos recursos a cerrar; los null se omiten.
	 */
	private static void cerrar(AutoCloseable... recursos){
		// Closes in the order given, which every caller passes as result set, statement,
		// connection. An exception from one close is swallowed so the later ones still run.
		for(AutoCloseable recurso : recursos){
			try {
				if(recurso != null){
					recurso.close();
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Servicio que carga el IFG historico en la base de datos.
	 * 
	 * @param configuracionLocalDTO configuracion del local
	 * @param codigoInternoSRI codigo interno SRI del local
	 * @param fecha fecha de la carga del ifg
	 * @throws TLogException
	 */
	public void cargarFacturasIFGHistoricas(ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha,String ipServidor, String nombreBD, String usuarioBD, String passwordBD) throws TLogException{
		
		// fecha is parsed with ConverterUtil.parseStringToDate's default format, both for the
		// period search and for fechaCarga. No process detail is claimed or updated in this load.
		SimpleDateFormat dateyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat dateMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
		
		PeriodoDTO periodoDTO = new PeriodoDTO();
		periodoDTO = new PeriodoDTO();
		// The period key is the fixed company, the configured local and the initial date taken
		// from fecha.
		periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		periodoDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
		periodoDTO.getId().setFechaInicial(ConverterUtil.parseStringToDate(fecha));
		Collection<PeriodoDTO> periodoCol = getLogGImpl().getTrLogP().findPeriodo(periodoDTO);
		// A missing period is saved from the search example itself, with company, local,
		// initial date and horaInicial "0000", as in the formato anterior load.
		if(periodoCol == null || periodoCol.size() == 0){
			periodoDTO.getId().setHoraInicial("0000");
			getLogGImpl().getTrLogP().guardarPeriodo(periodoDTO);
		} else {
			// When periods are found, the first one returned is used, with its stored horaInicial.
			periodoDTO = (PeriodoDTO)periodoCol.toArray()[0];
		}		
		Date fechaCarga = ConverterUtil.parseStringToDate(fecha);
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
    	try {
			// From here on, a failure is logged and rethrown as TLogException rather than recorded
			// on a detail.
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			
			
			// Server, database and credentials come from the arguments. The configuration supplies
			// only the local code here.
			String connectionUrl = "jdbc:sqlserver://"+ipServidor+":1433;"
			  + "databaseName="+nombreBD+";"
			  + "user="+usuarioBD+";"
			  + "password="+passwordBD+";";
			
			con = DriverManager.getConnection(connectionUrl);
			if(con != null){
				
				// offsetY starts at 0 and is raised to 1 before the first row is used.
				Double offsetY = new Double(0);			
				
				String ultimaFecha = null;
				stmt = null;
				rs = null;

				// Same join and date filter as the daily load, but ordered by emission date,
				// terminal and transaction. Repeated runs over the same data therefore number the
				// invoices alike.
				String sql =
					    " SELECT NumFactura, PuntoEmision, FechaEmision, Cliente, Referencia, ValorTot, Descuento, IVA, RefNotaVenta, FechaVenta, Term, Trx, Operador, Anulada,  cliente.nombre nombreCliente "+
						  " FROM EncabezadoXFactura, EncabezadoFijo, Cliente "+
						  " WHERE  Convert(int,PuntoEmision) = convert(int,NumSM) and Cliente.id = EncabezadoXFactura.cliente "+
						  " AND FechaEmision = '"+dateMMddyyyy.format(fechaCarga)+"' "+
						  " ORDER BY EncabezadoXFactura.FechaEmision, EncabezadoXFactura.Term, EncabezadoXFactura.Trx ";
				
				stmt = con.createStatement();
				rs = stmt.executeQuery(sql);
				
				while (rs.next()) {
					
					ultimaFecha = rs.getString("FechaVenta");
					
					String procesado = "0";
					
					// offsetY runs 1, 2, up to 99998. The next step would give 99999, which is
					// reset to 1, so that value never appears in an id.
					offsetY = offsetY+1;
					if(offsetY.equals(new Double(99999))){
						offsetY = new Double(1);
					}
					String documentoReemplazado = "";
					NotaVentaDTO notaReferencia = null;
					
					// Lookup of the original sale, built as in cargarFacturasIFG from local,
					// FechaVenta date, terminal, operator and transaction.
					HeaderDTO headerDTO = new HeaderDTO();
					headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					headerDTO.setFechaTransaccion(ConverterUtil.parseStringToDate(rs.getString("FechaVenta").substring(0, 10),"yyyy-MM-dd"));
					headerDTO.setTerminal(Double.parseDouble(rs.getString("Term")));
					headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
					headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
					
					headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
					headerDTO.getNotasVenta().add(new NotaVentaDTO());
					Collection<HeaderDTO> headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
					
					if(headerCol != null && headerCol.size() > 0 && ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta() != null 
							&& ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().size() > 0){
						// The earlier note lives only inside this block. Its forward link is
						// written onto it here, before the new header exists.
						NotaVentaDTO notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
						
						if(notaVentaDTO.getEstado().equals(TLogConstantes.documentoCorrecto)){
							
							notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
							notaVentaDTO.setReemplazadoPor(
									XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
									XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
									XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
							
							documentoReemplazado = notaVentaDTO.getNumeroDocumento();
							// The forward link uses the same formula as the new header id below:
							// yyyyMMdd of the FechaEmision date, tlogTipoHeader, the unpadded
							// local code and the integer part of offsetY. The two must stay in
							// step for the link to name the header this row creates.
							notaVentaDTO.setHeaderIdReemplazadoPor(dateyyyyMMdd.format(ConverterUtil.parseStringToDate(rs.getString("FechaEmision").substring(0, 10),"yyyy-MM-dd"))+TLogConstantes.tlogTipoHeader+configuracionLocalDTO.getId().getCodigoLocal().toString()+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
							notaVentaDTO.setOffSetXReemplazadaPor(new Double(0));
							
							// notaReferencia carries the annulled note to the save step. There
							// guardarNotaVenta writes it and its key is copied into the new note.
							notaReferencia = notaVentaDTO;
							procesado = "1";
							
							
						} else {
							
							boolean encontro = false;
							
							String documentoReemplaza = notaVentaDTO.getNumeroDocumento();
							
							// Same chain walk as the daily load: annulled notes with this operator
							// and transaction, followed through reemplazaA until one has no
							// reemplazadoPor.
							while (!encontro){
								headerDTO = new HeaderDTO();
								headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
								headerDTO.setTerminal(new Double(0));
								headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
								headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
								
								headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
								NotaVentaDTO notaVentaAnulada = new NotaVentaDTO();
								notaVentaAnulada.setEstado(TLogConstantes.documentoAnulado);
								notaVentaAnulada.setReemplazaA(documentoReemplaza);
								
								headerDTO.getNotasVenta().add(notaVentaAnulada);
								headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
								
								if(headerCol != null && headerCol.size() > 0){
									notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
									if(notaVentaDTO.getReemplazadoPor() != null && !notaVentaDTO.getReemplazadoPor().equals("")){
										documentoReemplaza = notaVentaDTO.getNumeroDocumento();
									} else {
										notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
										notaVentaDTO.setReemplazadoPor(
												XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
												XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
												XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
										
										documentoReemplazado = notaVentaDTO.getNumeroDocumento();
										// The end of the chain gets the same forward link and
										// offset as a note annulled directly above.
										notaVentaDTO.setHeaderIdReemplazadoPor(dateyyyyMMdd.format(ConverterUtil.parseStringToDate(rs.getString("FechaEmision").substring(0, 10),"yyyy-MM-dd"))+TLogConstantes.tlogTipoHeader+configuracionLocalDTO.getId().getCodigoLocal().toString()+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
										notaVentaDTO.setOffSetXReemplazadaPor(new Double(0));
										notaReferencia = notaVentaDTO;
										encontro = true;
										procesado = "1";
									}
									
								}else{
									// With no next note, notaReferencia stays null. The invoice
									// then uses its IFG amounts and procesado stays "0".
									encontro = true;
								}
								
							}
						}
						
					}
					
					
					headerDTO = new HeaderDTO();
					
					// Unlike the daily load, the transaction date is the row's FechaEmision and
					// the id is built from it. For local 42 on the seventh row, the id is the
					// eight date digits, tlogTipoHeader, "42" and "7".
					headerDTO.setFechaTransaccion(ConverterUtil.parseStringToDate(rs.getString("FechaEmision").substring(0, 10),"yyyy-MM-dd"));				
					headerDTO.getId().setId(dateyyyyMMdd.format(headerDTO.getFechaTransaccion())+TLogConstantes.tlogTipoHeader+configuracionLocalDTO.getId().getCodigoLocal().toString()+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
					// The header is tied to the period found or saved above through its company,
					// initial date, local and initial hour.
					headerDTO.setCodigoCompania(periodoDTO.getId().getCodigoCompania());
					headerDTO.setFechaInicial(periodoDTO.getId().getFechaInicial());
					headerDTO.setCodigoLocal(periodoDTO.getId().getCodigoLocal());
					headerDTO.setHoraInicial(periodoDTO.getId().getHoraInicial());
					headerDTO.setOffSetY(offsetY);
					headerDTO.setOffSetX(new Double(0));
					headerDTO.setTerminal(new Double(0));
					headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
					headerDTO.setHoraTransaccion("0000");
					headerDTO.setTipoTransaccion(new Double(0));
					headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
					headerDTO.setGrossPos(Double.parseDouble(rs.getString("ValorTot")));
					headerDTO.setGrossNeg(new Double(0));
					headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
					headerDTO.setDescuentos(new HashSet<DescuentoTransaccionDTO>());
					
					// The note for this invoice, keyed by the header id and offsetY, is filled as
					// in the daily load.
					NotaVentaDTO notaVentaDTO = new NotaVentaDTO();
					notaVentaDTO.getId().setHeaderId(headerDTO.getId().getId());		
					notaVentaDTO.getId().setOffSetX(offsetY);
					notaVentaDTO.setTipo(TLogConstantes.documentoFactura);
					notaVentaDTO.setNombreCliente(rs.getString("nombreCliente"));
					notaVentaDTO.setProcesado(procesado);
					
					// Same customer id padding as the daily load: under 10 characters to 10, 11 or
					// 12 characters to 13, anything else unchanged.
					String numeroRuc = rs.getString("Cliente");
					if(numeroRuc != null && numeroRuc.length() < 10){
						notaVentaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 10, "0"));
					} else {
						if(numeroRuc != null && numeroRuc.length() > 10 && numeroRuc.length() < 13){
							notaVentaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 13, "0"));
						} else {
							notaVentaDTO.setNumeroRuc(numeroRuc);
						}
					}
					
					// The document number is built from codigoInternoSRI, PuntoEmision and
					// NumFactura, exactly as in the daily load.
					notaVentaDTO.setNumeroDocumento(XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
							XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
											
					// With a replaced note, the new note copies its amounts and records its header
					// id and offSetX as reemplazaA keys. The old note is saved here, before
					// crearHeader stores the new header.
					if(notaReferencia != null){
						notaVentaDTO.setValorTransaccion(notaReferencia.getValorTransaccion());
						notaVentaDTO.setIva12(notaReferencia.getIva12());
						notaVentaDTO.setTarifa12(notaReferencia.getTarifa12());
						notaVentaDTO.setTarifa0(notaReferencia.getTarifa0());
						notaVentaDTO.setHeaderIdReemplazaA(notaReferencia.getId().getHeaderId());
						notaVentaDTO.setOffSetXReemplazaA(notaReferencia.getId().getOffSetX());
						
						getLogGImpl().getTrLogP().guardarNotaVenta(notaReferencia);
						
					} else {
						// Without a replaced note, the tariff split follows the same 0.12 rule as
						// cargarFacturasIFG.
						notaVentaDTO.setValorTransaccion(Double.parseDouble(rs.getString("ValorTot")));
						notaVentaDTO.setIva12(Double.parseDouble(rs.getString("IVA")));
						
						if( Double.parseDouble(rs.getString("IVA"))+ (Double.parseDouble(rs.getString("IVA"))/0.12) <  Double.parseDouble(rs.getString("ValorTot"))){

							notaVentaDTO.setTarifa12((Double.parseDouble(rs.getString("IVA"))/0.12));
							notaVentaDTO.setTarifa0(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA"))-(Double.parseDouble(rs.getString("IVA"))/0.12));
							
						} else { 
							notaVentaDTO.setTarifa12(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA")));
							notaVentaDTO.setTarifa0(new Double(0));
						}
					} 
					
					if(rs.getString("Anulada") != null && rs.getString("Anulada").equals("Anulada")){
						notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
					} else {
						notaVentaDTO.setEstado(TLogConstantes.documentoCorrecto);
					}
					
					// RefNotaVenta is also skipped when it holds the text "null" or "Transaccion
					// sin Nota de venta". Here the last 15 characters are kept, so
					// "001-002-0000345" becomes "00010020000345" after the dashes go and "0" is
					// added. A shorter value throws and is rethrown as TLogException.
					if(!documentoReemplazado.equals("")){
						notaVentaDTO.setReemplazaA(documentoReemplazado);
					} else if(rs.getString("RefNotaVenta") != null && !rs.getString("RefNotaVenta").equals("null") && !rs.getString("RefNotaVenta").equals("Transaccion sin Nota de venta")){
						String numeroNota = rs.getString("RefNotaVenta").trim();
						documentoReemplazado = numeroNota.substring(numeroNota.length()-15,numeroNota.length());
						documentoReemplazado = "0"+documentoReemplazado.replaceAll("-", "");
						notaVentaDTO.setReemplazaA(documentoReemplazado);
					}
					
					headerDTO.getNotasVenta().add(notaVentaDTO);
					
					// Keyed like the note, this discount carries the IVA amount with type "98".
					DescuentoTransaccionDTO descuentoTransaccionDTO = new DescuentoTransaccionDTO();
					descuentoTransaccionDTO.getId().setHeaderId(headerDTO.getId().getId());
					descuentoTransaccionDTO.getId().setOffSetX(offsetY);
					descuentoTransaccionDTO.setValorDescuento(Double.parseDouble(rs.getString("IVA")));
					descuentoTransaccionDTO.setTipoDescuento("98");
					headerDTO.getDescuentos().add(descuentoTransaccionDTO);
					
					// This load stores headers through crearHeader, where the daily loads call
					// guardarHeader.
					getLogGImpl().getTrLogP().crearHeader(headerDTO);
					
				}
				

				
			}
			
		} catch(ClassNotFoundException e){
			// LOG comes from the TLogLogger interface. The message prefix of the rethrown
			// TLogException names the kind of failure.
			LOG.error(e.getMessage());
			throw new TLogException("CLASS NOT FOUND EXCEPTION "+e.getMessage()+e.getStackTrace()+e.getCause());
		}catch(SQLException e){
			LOG.error(e.getMessage());
			throw new TLogException("SQL EXCEPTION "+e.getMessage()+e.getStackTrace()+e.getCause());
		}catch (Exception e) {
			LOG.error(e.getMessage());
			throw new TLogException("EXCEPCION NO ESPECIFICADA "+e.getMessage()+e.getStackTrace()+e.getCause());
		} finally {
			// Closes whatever was opened, whether the rows loaded or an exception was rethrown.
			cerrar(rs, stmt, con);
		}
	}
	
	/**
	 * Historic load for IFG databases whose invoice table has no PuntoEmision column, so the
	 * emission point is read once from EncabezadoFijo and applied to every row. Period handling,
	 * header ids, the chain walk and error handling otherwise follow cargarFacturasIFGHistoricas.
	 */
	public void cargarFacturasIFGHistoricasFormatoAnterior(ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha,String ipServidor, String nombreBD, String usuarioBD, String passwordBD) throws TLogException{
		
		SimpleDateFormat dateyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat dateMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
		
		PeriodoDTO periodoDTO = new PeriodoDTO();
		periodoDTO = new PeriodoDTO();
		periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		periodoDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
		periodoDTO.getId().setFechaInicial(ConverterUtil.parseStringToDate(fecha));
		// horaInicial "0000" is set before the search, so the example passed to findPeriodo
		// already carries it. The same example is saved when nothing matches.
		periodoDTO.getId().setHoraInicial("0000");
		Collection<PeriodoDTO> periodoCol = getLogGImpl().getTrLogP().findPeriodo(periodoDTO);
		if(periodoCol == null || periodoCol.size() == 0){
			getLogGImpl().getTrLogP().guardarPeriodo(periodoDTO);
		} else {
			periodoDTO = (PeriodoDTO)periodoCol.toArray()[0];
		}		
		Date fechaCarga = ConverterUtil.parseStringToDate(fecha);
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
    	try {
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			
			
			String connectionUrl = "jdbc:sqlserver://"+ipServidor+":1433;"
			  + "databaseName="+nombreBD+";"
			  + "user="+usuarioBD+";"
			  + "password="+passwordBD+";";
			
			con = DriverManager.getConnection(connectionUrl);
			if(con != null){
				
				// Each EncabezadoFijo row overwrites puntoEmision, so the last row returned wins.
				// With no rows, it stays null.
				String puntoEmision = null;
				String sql = "SELECT RucS, NumSM FROM EncabezadoFijo";
				stmt = con.createStatement();
				rs = stmt.executeQuery(sql);
				while (rs.next()) {
					puntoEmision = rs.getString("NumSM");			
				}
				
				// The first result set and statement are closed before the variables are reused,
				// because the finally block sees only the second pair.
				rs.close();
				stmt.close();

				// Invoices for the date are joined only to Cliente, ordered by emission date,
				// terminal and transaction as in the other historic load.
				sql =
					    " SELECT NumFactura, FechaEmision, Cliente, Referencia, ValorTot, Descuento, IVA, RefNotaVenta, FechaVenta, Term, Trx, Operador, Anulada,  cliente.nombre nombreCliente "+
						" FROM EncabezadoXFactura, Cliente "+
						" WHERE  Cliente.id = EncabezadoXFactura.cliente "+
						" AND FechaEmision = '"+dateMMddyyyy.format(fechaCarga)+"' "+
						" ORDER BY EncabezadoXFactura.FechaEmision, EncabezadoXFactura.Term, EncabezadoXFactura.Trx ";
				
				stmt = con.createStatement();
				rs = stmt.executeQuery(sql);
				
				Double offsetY = new Double(0);
				
				String ultimaFecha = null;
				while (rs.next()) {
					
					String procesado = "0";
					
					offsetY = offsetY+1;
					// Same wrap as the other historic load: after 99998 the counter goes back to
					// 1.
					if(offsetY.equals(new Double(99999))){
						offsetY = new Double(1);
					}
					String documentoReemplazado = "";
					NotaVentaDTO notaReferencia = null;
					
					HeaderDTO headerDTO = new HeaderDTO();
					headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					headerDTO.setFechaTransaccion(ConverterUtil.parseStringToDate(rs.getString("FechaVenta").substring(0, 10),"yyyy-MM-dd"));
					headerDTO.setTerminal(Double.parseDouble(rs.getString("Term")));
					headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
					headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
					
					headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
					headerDTO.getNotasVenta().add(new NotaVentaDTO());
					Collection<HeaderDTO> headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
					
					if(headerCol != null && headerCol.size() > 0 && ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta() != null 
							&& ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().size() > 0){
						NotaVentaDTO notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
						
						if(notaVentaDTO.getEstado().equals(TLogConstantes.documentoCorrecto)){
							
							notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
							// The replacing number uses the single puntoEmision from
							// EncabezadoFijo, not a column of the row.
							notaVentaDTO.setReemplazadoPor(
									XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
									XmlConverterUtil.leftPad(puntoEmision, 3, "0")+
									XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
							
							documentoReemplazado = notaVentaDTO.getNumeroDocumento();
							// The forward link uses the same formula as the header id built below,
							// so it names the header this row creates.
							notaVentaDTO.setHeaderIdReemplazadoPor(dateyyyyMMdd.format(ConverterUtil.parseStringToDate(rs.getString("FechaEmision").substring(0, 10),"yyyy-MM-dd"))+TLogConstantes.tlogTipoHeader+configuracionLocalDTO.getId().getCodigoLocal().toString()+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
							notaVentaDTO.setOffSetXReemplazadaPor(new Double(0));
							
							notaReferencia = notaVentaDTO;
							procesado = "1";
							
						} else {
							
							boolean encontro = false;
							
							String documentoReemplaza = notaVentaDTO.getNumeroDocumento();
							
							// Same chain walk over annulled notes with this row's operator and
							// transaction.
							while (!encontro){
								headerDTO = new HeaderDTO();
								headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
								headerDTO.setTerminal(new Double(0));
								headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
								headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
								
								headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
								NotaVentaDTO notaVentaAnulada = new NotaVentaDTO();
								notaVentaAnulada.setEstado(TLogConstantes.documentoAnulado);
								notaVentaAnulada.setReemplazaA(documentoReemplaza);
								
								headerDTO.getNotasVenta().add(notaVentaAnulada);
								headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
								
								if(headerCol != null && headerCol.size() > 0){
									notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
									if(notaVentaDTO.getReemplazadoPor() != null && !notaVentaDTO.getReemplazadoPor().equals("")){
										documentoReemplaza = notaVentaDTO.getNumeroDocumento();
									} else {
										notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
										notaVentaDTO.setReemplazadoPor(
												XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
												XmlConverterUtil.leftPad(puntoEmision, 3, "0")+
												XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
										
										documentoReemplazado = notaVentaDTO.getNumeroDocumento();
										notaVentaDTO.setHeaderIdReemplazadoPor(dateyyyyMMdd.format(ConverterUtil.parseStringToDate(rs.getString("FechaEmision").substring(0, 10),"yyyy-MM-dd"))+TLogConstantes.tlogTipoHeader+configuracionLocalDTO.getId().getCodigoLocal().toString()+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
										notaVentaDTO.setOffSetXReemplazadaPor(new Double(0));
										notaReferencia = notaVentaDTO;
										encontro = true;
										procesado = "1";
									}
									
								}else{
									// With no next note, notaReferencia stays null and the row's
									// own amounts are used.
									encontro = true;
								}
								
							}
						}
						
					}
					
					
					headerDTO = new HeaderDTO();
					
					headerDTO.setFechaTransaccion(ConverterUtil.parseStringToDate(rs.getString("FechaEmision").substring(0, 10),"yyyy-MM-dd"));				
					// Header id from the FechaEmision date, tlogTipoHeader, the unpadded local
					// code and the integer part of offsetY.
					headerDTO.getId().setId(dateyyyyMMdd.format(headerDTO.getFechaTransaccion())+TLogConstantes.tlogTipoHeader+configuracionLocalDTO.getId().getCodigoLocal().toString()+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
					headerDTO.setCodigoCompania(periodoDTO.getId().getCodigoCompania());
					headerDTO.setFechaInicial(periodoDTO.getId().getFechaInicial());
					headerDTO.setCodigoLocal(periodoDTO.getId().getCodigoLocal());
					headerDTO.setHoraInicial(periodoDTO.getId().getHoraInicial());
					headerDTO.setOffSetY(offsetY);
					headerDTO.setOffSetX(new Double(0));
					headerDTO.setTerminal(new Double(0));
					headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
					headerDTO.setHoraTransaccion("0000");
					headerDTO.setTipoTransaccion(new Double(0));
					headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
					headerDTO.setGrossPos(Double.parseDouble(rs.getString("ValorTot")));
					headerDTO.setGrossNeg(new Double(0));
					headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
					headerDTO.setDescuentos(new HashSet<DescuentoTransaccionDTO>());
					
					NotaVentaDTO notaVentaDTO = new NotaVentaDTO();
					notaVentaDTO.getId().setHeaderId(headerDTO.getId().getId());		
					notaVentaDTO.getId().setOffSetX(offsetY);
					notaVentaDTO.setTipo(TLogConstantes.documentoFactura);
					notaVentaDTO.setNombreCliente(rs.getString("nombreCliente"));
					notaVentaDTO.setProcesado(procesado);
					
					String numeroRuc = rs.getString("Cliente");
					if(numeroRuc != null && numeroRuc.length() < 10){
						notaVentaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 10, "0"));
					} else {
						if(numeroRuc != null && numeroRuc.length() > 10 && numeroRuc.length() < 13){
							notaVentaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 13, "0"));
						} else {
							notaVentaDTO.setNumeroRuc(numeroRuc);
						}
					}
					
					// Every invoice of this load shares the same three middle digits, taken from
					// puntoEmision.
					notaVentaDTO.setNumeroDocumento(XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+XmlConverterUtil.leftPad(puntoEmision, 3, "0")+
							XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
											
					if(notaReferencia != null){
						notaVentaDTO.setValorTransaccion(notaReferencia.getValorTransaccion());
						notaVentaDTO.setIva12(notaReferencia.getIva12());
						notaVentaDTO.setTarifa12(notaReferencia.getTarifa12());
						notaVentaDTO.setTarifa0(notaReferencia.getTarifa0());
						notaVentaDTO.setHeaderIdReemplazaA(notaReferencia.getId().getHeaderId());
						notaVentaDTO.setOffSetXReemplazaA(notaReferencia.getId().getOffSetX());
						
						// The annulled note is written before crearHeader stores the new header.
						getLogGImpl().getTrLogP().guardarNotaVenta(notaReferencia);
						
					} else {
						notaVentaDTO.setValorTransaccion(Double.parseDouble(rs.getString("ValorTot")));
						notaVentaDTO.setIva12(Double.parseDouble(rs.getString("IVA")));
						
						if( Double.parseDouble(rs.getString("IVA"))+ (Double.parseDouble(rs.getString("IVA"))/0.12) <  Double.parseDouble(rs.getString("ValorTot"))){

							notaVentaDTO.setTarifa12((Double.parseDouble(rs.getString("IVA"))/0.12));
							notaVentaDTO.setTarifa0(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA"))-(Double.parseDouble(rs.getString("IVA"))/0.12));
							
						} else { 
							notaVentaDTO.setTarifa12(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA")));
							notaVentaDTO.setTarifa0(new Double(0));
						}
					} 
					
					if(rs.getString("Anulada") != null && rs.getString("Anulada").equals("Anulada")){
						notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
					} else {
						notaVentaDTO.setEstado(TLogConstantes.documentoCorrecto);
					}
					
					if(!documentoReemplazado.equals("")){
						notaVentaDTO.setReemplazaA(documentoReemplazado);
					} else if(rs.getString("RefNotaVenta") != null && !rs.getString("RefNotaVenta").equals("null") && !rs.getString("RefNotaVenta").equals("Transaccion sin Nota de venta")){
						String numeroNota = rs.getString("RefNotaVenta").trim();
						documentoReemplazado = numeroNota.substring(numeroNota.length()-15,numeroNota.length());
						documentoReemplazado = "0"+documentoReemplazado.replaceAll("-", "");
						notaVentaDTO.setReemplazaA(documentoReemplazado);
					}
					
					headerDTO.getNotasVenta().add(notaVentaDTO);
					
					DescuentoTransaccionDTO descuentoTransaccionDTO = new DescuentoTransaccionDTO();
					descuentoTransaccionDTO.getId().setHeaderId(headerDTO.getId().getId());
					descuentoTransaccionDTO.getId().setOffSetX(offsetY);
					descuentoTransaccionDTO.setValorDescuento(Double.parseDouble(rs.getString("IVA")));
					descuentoTransaccionDTO.setTipoDescuento("98");
					headerDTO.getDescuentos().add(descuentoTransaccionDTO);
					
					// The header is stored with its note and discount by crearHeader.
					getLogGImpl().getTrLogP().crearHeader(headerDTO);
					
				}
				

				
			}
			
		} catch(ClassNotFoundException e){
			// Failures are logged and rethrown as TLogException with a prefix naming their kind.
			LOG.error(e.getMessage());
			throw new TLogException("CLASS NOT FOUND EXCEPTION "+e.getMessage()+e.getStackTrace()+e.getCause());
		}catch(SQLException e){
			LOG.error(e.getMessage());
			throw new TLogException("SQL EXCEPTION "+e.getMessage()+e.getStackTrace()+e.getCause());
		}catch (Exception e) {
			LOG.error(e.getMessage());
			throw new TLogException("EXCEPCION NO ESPECIFICADA "+e.getMessage()+e.getStackTrace()+e.getCause());
		} finally {
			cerrar(rs, stmt, con);
		}
	}
	
	/**
	 * Servicio que carga el IFG en la base de datos.
	 * 
	 *  @param procesoLocalDTO proceso en el cual se encuentra el IFG
	 *  @param fechaCarga fecha en la que se realiza la carga del ifg
	 *  @throws TLogException
	 */
	public void cargarFacturasIFGBaseUnificada(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException{
		
		// Same flow as cargarFacturasIFG, but the source database holds several locals. The query
		// filters EncabezadoXFactura by CodigoLocal and joins no other table.
		SimpleDateFormat dateMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat dateyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
		procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
		procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
		procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoIfg);
		// As in cargarFacturasIFG, only a pending or error IFG detail is picked up, and with none
		// the method does nothing.
		String[] estado = {TLogConstantes.estadoPendiente, TLogConstantes.estadoError};
		CriteriaSearch criteriaSearch = new CriteriaSearch();
		criteriaSearch.addCriteriaSearchParameter(new CriteriaSearchParameter(
				"estadoProceso",
				ComparatorTypeEnum.IN_COMPARATOR,
				estado));
		
		Collection<ProcesoLocalDetalleDTO> procesosCol = getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, criteriaSearch);
		
		if(procesosCol != null && procesosCol.size() > 0){
			procesoBusqueda = (ProcesoLocalDetalleDTO)procesosCol.toArray()[0];
			procesoBusqueda.setMensaje(null);
			try {
				procesoBusqueda.setHostName(InetAddress.getLocalHost().getHostName());
			} catch (UnknownHostException e) {
			}
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoIniciado);
			procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
			
			TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);	
			
			PeriodoDTO periodoDTO = new PeriodoDTO();
			periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
			periodoDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
			periodoDTO.setFechaFinal(fechaCarga);
			// The period is searched by fechaFinal first and by fechaInicial only when that finds
			// none. Exactly one must result.
			Collection<PeriodoDTO> periodoCol = getLogGImpl().getTrLogP().findPeriodo(periodoDTO);
			if(periodoCol == null || periodoCol.size() == 0){
				periodoDTO = new PeriodoDTO();
				periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				periodoDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				periodoDTO.getId().setFechaInicial(fechaCarga);
				periodoCol = getLogGImpl().getTrLogP().findPeriodo(periodoDTO);
			}
			
			if(periodoCol == null || periodoCol.size() != 1){
				actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "TLOG NO PROCESADO",
						TLogConstantes.procesoTipoIfg);
			} else {
				
				periodoDTO = (PeriodoDTO)periodoCol.toArray()[0];
				
				Connection con = null;
				Statement stmt = null;
				ResultSet rs = null;
		    	try {
					Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
					
					
					// Assembled inline in the same form that obtenerUrlIfg produces, from the
					// local's configuration.
					String connectionUrl = "jdbc:sqlserver://"+configuracionLocalDTO.getIpServicioCliente()+":1433;"
					  + "databaseName="+configuracionLocalDTO.getNombreBddIfg()+";"
					  + "user="+configuracionLocalDTO.getUsuarioIfg()+";"
					  + "password="+configuracionLocalDTO.getPasswordIfg()+";";
					con = DriverManager.getConnection(connectionUrl);
					if(con != null){
						
						// The local of procesoLocalDTO is inserted as a number in the WHERE
						// clause. The headers below take the local from the configuration instead.
						String sql =
								" SELECT CodigoLocal, NumFactura, PuntoEmision, FechaEmision, Cliente, Referencia, ValorTot, Descuento, IVA, RefNotaVenta, FechaVenta, Term, Trx, Operador, Anulada " +
								" FROM EncabezadoXFactura  WHERE  CodigoLocal = "+procesoLocalDTO.getId().getCodigoLocal()+" and FechaEmision = '"+dateMMddyyyy.format(fechaCarga)+"'";
						
						stmt = con.createStatement();
						rs = stmt.executeQuery(sql);
						
						// Row counter without the 99999 wrap of the historic loads.
						Double offsetY = new Double(0);
						while (rs.next()) {
							
							String procesado = "0";
							
							offsetY = offsetY+1;
							String documentoReemplazado = "";
							NotaVentaDTO notaReferencia = null;
							
							HeaderDTO headerDTO = new HeaderDTO();
							headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
							// The original sale is looked up by local, FechaVenta date, terminal,
							// operator and transaction.
							headerDTO.setFechaTransaccion(ConverterUtil.parseStringToDate(rs.getString("FechaVenta").substring(0, 10),"yyyy-MM-dd"));
							headerDTO.setTerminal(Double.parseDouble(rs.getString("Term")));
							headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
							headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
							
							headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
							headerDTO.getNotasVenta().add(new NotaVentaDTO());
							Collection<HeaderDTO> headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
							
							NotaVentaDTO notaVentaDTO;
							if(headerCol != null && headerCol.size() > 0 && ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta() != null 
									&& ((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().size() > 0){
								notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
								
								// A correct earlier note is annulled and pointed at this invoice
								// directly.
								if(notaVentaDTO.getEstado().equals(TLogConstantes.documentoCorrecto)){
									
									notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
									notaVentaDTO.setReemplazadoPor(
											XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
											XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
											XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
									
									documentoReemplazado = notaVentaDTO.getNumeroDocumento();
									notaReferencia = notaVentaDTO;
									procesado = "1";
									
								} else {
									
									boolean encontro = false;
									
									String documentoReemplaza = notaVentaDTO.getNumeroDocumento();
									
									// Same chain walk as cargarFacturasIFG over annulled notes
									// with this operator and transaction.
									while (!encontro){
										headerDTO = new HeaderDTO();
										headerDTO.setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
										headerDTO.setTerminal(new Double(0));
										headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
										headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
										
										headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
										NotaVentaDTO notaVentaAnulada = new NotaVentaDTO();
										notaVentaAnulada.setEstado(TLogConstantes.documentoAnulado);
										notaVentaAnulada.setReemplazaA(documentoReemplaza);
										
										headerDTO.getNotasVenta().add(notaVentaAnulada);
										headerCol = getLogGImpl().getTrLogP().findHeader(headerDTO);
										
										if(headerCol != null && headerCol.size() > 0){
											notaVentaDTO = (NotaVentaDTO)((HeaderDTO)headerCol.toArray()[0]).getNotasVenta().toArray()[0];
											if(notaVentaDTO.getReemplazadoPor() != null && !notaVentaDTO.getReemplazadoPor().equals("")){
												documentoReemplaza = notaVentaDTO.getNumeroDocumento();
											} else {
												notaVentaDTO.setEstado(TLogConstantes.documentoAnulado);
												notaVentaDTO.setReemplazadoPor(
														XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+
														XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
														XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
												
												documentoReemplazado = notaVentaDTO.getNumeroDocumento();
												notaReferencia = notaVentaDTO;
												encontro = true;
												procesado = "1";
											}
											
										}else{
											// With no next note, nothing is linked on either side.
											encontro = true;
											notaVentaDTO = null;
										}
										
									}
								}
								
							}else{
								notaVentaDTO = null;
							}
							
							
							headerDTO = new HeaderDTO();
							// Id built as in cargarFacturasIFG: the load date, the local padded to
							// five digits, "00", and offsetY's integer part.
							headerDTO.getId().setId(dateyyyyMMdd.format(fechaCarga)+XmlConverterUtil.leftPad(configuracionLocalDTO.getId().getCodigoLocal().toString(), 5, "0")+"00"+offsetY.toString().substring(0, offsetY.toString().indexOf(".")));
							headerDTO.setCodigoCompania(periodoDTO.getId().getCodigoCompania());
							headerDTO.setFechaInicial(periodoDTO.getId().getFechaInicial());
							headerDTO.setCodigoLocal(periodoDTO.getId().getCodigoLocal());
							headerDTO.setHoraInicial(periodoDTO.getId().getHoraInicial());
							headerDTO.setOffSetY(offsetY);
							headerDTO.setOffSetX(new Double(0));
							headerDTO.setTerminal(new Double(0));
							headerDTO.setNumeroTransaccion(Double.parseDouble(rs.getString("Trx")));
							// The transaction date is the load date, as in cargarFacturasIFG.
							headerDTO.setFechaTransaccion(fechaCarga);
							headerDTO.setHoraTransaccion("0000");
							headerDTO.setTipoTransaccion(new Double(0));
							headerDTO.setOperador(Double.parseDouble(rs.getString("Operador")));
							headerDTO.setGrossPos(Double.parseDouble(rs.getString("ValorTot")));
							headerDTO.setGrossNeg(new Double(0));
							headerDTO.setNotasVenta(new HashSet<NotaVentaDTO>());
							headerDTO.setDescuentos(new HashSet<DescuentoTransaccionDTO>());
							
							NotaVentaDTO notaVentaNuevaDTO = new NotaVentaDTO();
							notaVentaNuevaDTO.getId().setHeaderId(headerDTO.getId().getId());		
							notaVentaNuevaDTO.getId().setOffSetX(offsetY);
							notaVentaNuevaDTO.setTipo(TLogConstantes.documentoFactura);
							// No nombreCliente is set, because this query returns no customer
							// name.
							notaVentaNuevaDTO.setProcesado(procesado);
							
							String numeroRuc = rs.getString("Cliente");
							if(numeroRuc != null && numeroRuc.length() < 10){
								notaVentaNuevaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 10, "0"));
							} else {
								if(numeroRuc != null && numeroRuc.length() > 10 && numeroRuc.length() < 13){
									notaVentaNuevaDTO.setNumeroRuc(XmlConverterUtil.leftPad(numeroRuc, 13, "0"));
								} else {
									notaVentaNuevaDTO.setNumeroRuc(numeroRuc);
								}
							}
							
							notaVentaNuevaDTO.setNumeroDocumento(XmlConverterUtil.leftPad(codigoInternoSRI.toString(), 4, "0")+XmlConverterUtil.leftPad(rs.getString("PuntoEmision"), 3, "0")+
									XmlConverterUtil.leftPad(rs.getString("NumFactura"), 7, "0"));
													
							if(notaReferencia != null){
								notaVentaNuevaDTO.setValorTransaccion(notaReferencia.getValorTransaccion());
								notaVentaNuevaDTO.setIva12(notaReferencia.getIva12());
								notaVentaNuevaDTO.setTarifa12(notaReferencia.getTarifa12());
								notaVentaNuevaDTO.setTarifa0(notaReferencia.getTarifa0());
								
							} else {
								notaVentaNuevaDTO.setValorTransaccion(Double.parseDouble(rs.getString("ValorTot")));
								notaVentaNuevaDTO.setIva12(Double.parseDouble(rs.getString("IVA")));
								
								// Same 0.12 tariff split as cargarFacturasIFG when no earlier note
								// supplies the amounts.
								if( Double.parseDouble(rs.getString("IVA"))+ (Double.parseDouble(rs.getString("IVA"))/0.12) <  Double.parseDouble(rs.getString("ValorTot"))){

									notaVentaNuevaDTO.setTarifa12((Double.parseDouble(rs.getString("IVA"))/0.12));
									notaVentaNuevaDTO.setTarifa0(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA"))-(Double.parseDouble(rs.getString("IVA"))/0.12));
									
								} else { 
									notaVentaNuevaDTO.setTarifa12(Double.parseDouble(rs.getString("ValorTot"))-Double.parseDouble(rs.getString("IVA")));
									notaVentaNuevaDTO.setTarifa0(new Double(0));
								}
							} 
							
							if(rs.getString("Anulada") != null && rs.getString("Anulada").equals("Anulada")){
								notaVentaNuevaDTO.setEstado(TLogConstantes.documentoAnulado);
							} else {
								notaVentaNuevaDTO.setEstado(TLogConstantes.documentoCorrecto);
							}
							
							if(!documentoReemplazado.equals("")){
								notaVentaNuevaDTO.setReemplazaA(documentoReemplazado);
							} else if(rs.getString("RefNotaVenta") != null){
								String numeroNota = rs.getString("RefNotaVenta").trim();
								documentoReemplazado = numeroNota.substring(numeroNota.length()-15,numeroNota.length()-1);
								documentoReemplazado = "0"+documentoReemplazado.replaceAll("-", "");
								notaVentaNuevaDTO.setReemplazaA(documentoReemplazado);
							}
							
							if(notaVentaDTO != null){
								notaVentaNuevaDTO.setHeaderIdReemplazaA(notaVentaDTO.getId().getHeaderId());
								notaVentaNuevaDTO.setOffSetXReemplazaA(notaVentaDTO.getId().getOffSetX());
								
							}
							
							
							headerDTO.getNotasVenta().add(notaVentaNuevaDTO);
							
							DescuentoTransaccionDTO descuentoTransaccionDTO = new DescuentoTransaccionDTO();
							descuentoTransaccionDTO.getId().setHeaderId(headerDTO.getId().getId());
							descuentoTransaccionDTO.getId().setOffSetX(offsetY);
							descuentoTransaccionDTO.setValorDescuento(Double.parseDouble(rs.getString("IVA")));
							descuentoTransaccionDTO.setTipoDescuento("98");
							headerDTO.getDescuentos().add(descuentoTransaccionDTO);
							
							// The header is saved before the earlier note receives its forward
							// link.
							getLogGImpl().getTrLogP().guardarHeader(headerDTO);
							
							if(notaVentaDTO != null){
								notaVentaDTO.setHeaderIdReemplazadoPor(notaVentaNuevaDTO.getId().getHeaderId());
								notaVentaDTO.setOffSetXReemplazadaPor(notaVentaNuevaDTO.getId().getOffSetX());
								
								// The annulled note is written with the new header id and offSetX
								// as its forward link.
								getLogGImpl().getTrLogP().guardarNotaVenta(notaVentaDTO);
							}
							
						}
						
						// Marks the detail processed once every row has been handled.
						actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoProcesado, null,
								TLogConstantes.procesoTipoIfg);
						
					} else {
						actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "ERROR CONEXION PC",
								TLogConstantes.procesoTipoIfg);
					}
					
				} catch(ClassNotFoundException e){
					// Failures are recorded on the detail, as in cargarFacturasIFG, rather than
					// thrown.
					actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "CLASS NOT FOUND EXCEPTION",
							TLogConstantes.procesoTipoIfg);
				}catch(SQLException e){
					actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "ERROR CONEXION PC",
							TLogConstantes.procesoTipoIfg);
				}catch (Exception e) {
					actualizarProcesoLocalDetalle(procesoBusqueda, TLogConstantes.estadoError, "ERROR EXCEPCION PC",
							TLogConstantes.procesoTipoIfg);
				} finally {
					// Closes the result set, statement and connection, whichever were opened.
					cerrar(rs, stmt, con);
				}
			}
			
		}
		
	}
	
}
