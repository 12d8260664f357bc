/*
 * Implements TLogS as a thin pass-through: each method hands its arguments unchanged, in the same
 * order, to the TLogG held in trLogG and returns that call's result, or nothing for void methods.
 * trLogG is the only state and is filled in through setTrLogG, so that setter has to run before
 * any service call; until then each method throws NullPointerException. No argument is checked, no
 * result is altered, and any TLogException from the manager reaches the caller as thrown.
 */
package ec.com.smx.tlog.servicio;

import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.gestor.TLogG;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Implementacion de la Interfaz TLogS
 * 
 */
public class TLogSImpl implements TLogS {

	/*Interfaz a cargo de brindar los servicios necesarios*/
	TLogG trLogG;
	
	
	/**
	 * @param trLogG el trLogG a establecer
	 */
	public void setTrLogG(TLogG trLogG) {
		// Stores the reference without checking it, so passing null makes every later call fail
		// with NullPointerException, and calling it again swaps the manager for all later calls on
		// this instance.
		this.trLogG = trLogG;
	}


	public Collection<NotaVentaDTO> findNotaVenta(NotaVentaDTO notaVentaDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogG.findNotaVenta(notaVentaDTO, criteriaSearch);
	}


	public SearchResultDTO<HeaderDTO> findHeaderCliente(HeaderDTO headerDTO) throws TLogException {
		return trLogG.findHeaderCliente(headerDTO);
	}


	public SearchResultDTO<HeaderDTO> findHeader(HeaderDTO headerDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogG.findHeader(headerDTO, criteriaSearch);
	}


	/**
	 * The service name uses find, but the manager method is obtenerTotalesDocumentos; the Object[]
	 * comes back without its length or element types being checked here.
	 */
	public Object[] findTotalesDocumentos(HeaderDTO headerDTO) throws TLogException {
		return trLogG.obtenerTotalesDocumentos(headerDTO);
	}


	/**
	 * Same pass-through as findTotalesDocumentos, routed to obtenerTotalesDocumentosCliente.
	 */
	public Object[] findTotalesDocumentosCliente(HeaderDTO headerDTO) throws TLogException  {
		return trLogG.obtenerTotalesDocumentosCliente(headerDTO);
	}


	public void transConvertirJournaltoXml(String nombreArchivo) throws TLogException {
		trLogG.convertirJournaltoXml(nombreArchivo);
	}


	public void transGuardarProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		trLogG.guardarProcesoLocal(procesoLocalDTO);
	}


	/**
	 * The two findProcesoLocal overloads stay separate all the way to the manager: this
	 * one-argument form calls the manager's one-argument method rather than passing a null
	 * CriteriaSearch.
	 */
	public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		return trLogG.findProcesoLocal(procesoLocalDTO);
	}


	public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogG.findProcesoLocal(procesoLocalDTO, criteriaSearch);
	}


	public void transCargarTLog(String tlogName, ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		trLogG.cargarTLog(tlogName, procesoLocalDTO);
	}


	public void transTransformarJournal(String directorio, ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		trLogG.transformarJournal(directorio, procesoLocalDTO);
	}


	public void transTransformarException(String directorio, ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		trLogG.transformarException(directorio, procesoLocalDTO);
	}


	/**
	 * All four arguments are forwarded as given, including a null fechaCarga or codigoInternoSRI;
	 * this layer does not check them.
	 */
	public void transCargarFacturasIFG(ProcesoLocalDTO procesoLocalDTO,	Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException {
		trLogG.cargarFacturasIFG(procesoLocalDTO, fechaCarga, configuracionLocalDTO, codigoInternoSRI);
	}


	public void transGuardarProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO) throws TLogException {
		trLogG.guardarProcesoLocalDetalle(procesoLocalDetalleDTO);
	}


	public String findProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogG.findProcesoLocalDetalle(procesoLocalDetalleDTO, criteriaSearch);
	}


	public Collection<ProcesoLocalDetalleDTO> findProcesoLocalDetalleCol(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogG.findProcesoLocalDetalleCol(procesoLocalDetalleDTO, criteriaSearch);
	}


	public String findHeaderHtml(HeaderDTO headerDTO, UserDto usuario, String tipoDocumento) throws TLogException {
		return trLogG.findHeaderHtml(headerDTO, usuario, tipoDocumento);
	}


	/**
	 * The full and partial loads differ only in which manager method is called; the configuration
	 * collection is passed by reference and not copied here.
	 */
	public void transCargarProcesoLocal(Collection<ConfiguracionLocalDTO> configuracionLocalCol,	Date fecha) throws TLogException {
		trLogG.cargarProcesoLocal(configuracionLocalCol, fecha);
	}


	public void transCargarProcesoLocalParcial(Collection<ConfiguracionLocalDTO> configuracionLocalCol,	Date fecha) throws TLogException {
		trLogG.cargarProcesoLocalParcial(configuracionLocalCol, fecha);
	}


	/**
	 * Returns a raw List, so callers get no element type from this signature and must cast what
	 * they read.
	 */
	public List findHeaderTerminal(HeaderDTO headerDTO) throws TLogException {
		return trLogG.findHeaderTerminal(headerDTO);
	}


	/**
	 * Takes no input, so what gets verified depends wholly on the manager.
	 */
	public void transVerificarJournalCompleto() throws TLogException  {
		trLogG.verificarJournalCompleto();
	}


	/**
	 * Seven arguments, four of them adjacent Strings, are forwarded in declared order; the
	 * compiler cannot catch two swapped Strings, so this order must match the manager's signature
	 * exactly.
	 */
	public void transCargarFacturasIFGHistorico(
			ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha, String ipServidor, String nombreBD, String usuarioBD, String passwordBD) throws TLogException {
		trLogG.cargarFacturasIFGHistorico(configuracionLocalDTO, codigoInternoSRI, fecha, ipServidor, nombreBD, usuarioBD, passwordBD);		
	}


	/**
	 * Same forwarding as transCargarFacturasIFGHistorico, aimed at
	 * cargarFacturasIFGHistoricoAnterior.
	 */
	public void transCargarFacturasIFGHistoricoAnterior(
			ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha, String ipServidor, String nombreBD, String usuarioBD, String passwordBD) throws TLogException {
		trLogG.cargarFacturasIFGHistoricoAnterior(configuracionLocalDTO, codigoInternoSRI, fecha, ipServidor, nombreBD, usuarioBD, passwordBD);
	}


	public Collection<ProcesoLocalArchivoDTO> findProcesoLocalArchivoCol(ProcesoLocalArchivoDTO procesoLocalArchivoDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogG.findProcesoLocalArchivoCol(procesoLocalArchivoDTO, criteriaSearch);
	}


	public void transGuardarProcesoLocalArchivo(ProcesoLocalArchivoDTO procesoLocalArchivoDTO) throws TLogException {
		trLogG.guardarProcesoLocalArchivo(procesoLocalArchivoDTO);
	}


	/**
	 * desde and hasta are Integer objects passed without range or order checks, so a null or
	 * reversed pair reaches the manager untouched.
	 */
	public void transImprimirFacturasBatchAsincrono(HeaderDTO headerDTO, String plantillaJournal, String plantillaFactura, Integer desde, Integer hasta, String nombreImpresora) throws TLogException {
		trLogG.imprimirFacturasBatchAsincrono(headerDTO, plantillaJournal, plantillaFactura, desde, hasta, nombreImpresora);
	}


	public void transGuardarNotaVenta(NotaVentaDTO notaVentaDTO) throws TLogException {
		trLogG.guardarNotaVenta(notaVentaDTO);	
	}


	public void transCargarNotasCredito(HeaderDTO headerDTO) throws TLogException  {
		trLogG.cargarNotasCredito(headerDTO);
	}


	public void transCargarFacturasIFGAnterior(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException  {
		trLogG.cargarFacturasIFGAnterior(procesoLocalDTO, fechaCarga, configuracionLocalDTO, codigoInternoSRI);
	}


	/**
	 * From here on, find methods map to manager methods named buscar; the HeaderDTO is returned
	 * exactly as the manager gives it, null included.
	 */
	public HeaderDTO findFacturaPadre(Date fechaTransaccion, String numeroDocumento, String tipoDocumento) throws TLogException {
		return trLogG.buscarFacturaPadre(fechaTransaccion, numeroDocumento, tipoDocumento);
	}


	public String findNumeroAutorizacionPorLocal(Integer codigoCompania, Integer codigoLocal, Date fechaTransaccion) throws TLogException  {
		return trLogG.buscarNumeroAutorizacionPorLocal(codigoCompania, codigoLocal, fechaTransaccion);
	}


	public Collection<HeaderDTO> findReservaConciliacion(String fechaProceso, String conciliado) throws TLogException  {
		return trLogG.buscarReservaConciliacion(fechaProceso,conciliado);
	}


	/**
	 * Maps to actualizarEstadoConciliadoReservaSISPE and passes offSetX as a Double object, so a
	 * null value is forwarded rather than turned into zero.
	 */
	public void transActualizarReservaSISPE(String idHeader, Double offSetX, String valorConciliado) throws TLogException  {
		trLogG.actualizarEstadoConciliadoReservaSISPE(idHeader,offSetX,valorConciliado);
	}	
}
