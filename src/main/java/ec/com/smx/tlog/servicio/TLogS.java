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

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Interfaz de servicios de Tlog
 */
public interface TLogS {

	/**
	 * @param notaVentaDTO
	 * @param criteriaSearch
	 * @return
	 * @throws TLogException
	 */
	public Collection<NotaVentaDTO> findNotaVenta(NotaVentaDTO notaVentaDTO, CriteriaSearch criteriaSearch) throws TLogException;
	/**
	 * @param headerDTO
	 * @return
	 * @throws TLogException
	 */
	public SearchResultDTO<HeaderDTO> findHeaderCliente(HeaderDTO headerDTO) throws TLogException;
	
	/**
	 * @param headerDTO
	 * @param criteriaSearch
	 * @return
	 * @throws TLogException
	 */
	public SearchResultDTO<HeaderDTO> findHeader(HeaderDTO headerDTO, CriteriaSearch criteriaSearch) throws TLogException;
	
	/**
	 * @param headerDTO
	 * @return
	 * @throws TLogException
	 */
	public Object[] findTotalesDocumentos(HeaderDTO headerDTO) throws TLogException;
	
	
	/**
	 * @param headerDTO
	 * @return
	 * @throws TLogException
	 */
	public Object[] findTotalesDocumentosCliente(HeaderDTO headerDTO) throws TLogException;
	
	/**
	 * @param nombreArchivo
	 * @throws TLogException
	 */
	public void transConvertirJournaltoXml(String nombreArchivo) throws TLogException;
	
	/**
	 * @param procesoLocalDTO
	 * @throws TLogException
	 */
	public void transGuardarProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException;
	
	/**
	 * @param procesoLocalDTO
	 * @return
	 * @throws TLogException
	 */
	public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException;
	
	/**
	 * @param procesoLocalDTO
	 * @param criteriaSearch
	 * @return
	 * @throws TLogException
	 */
	public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO, CriteriaSearch criteriaSearch) throws TLogException;
	
	/**
	 * @param tlogName
	 * @param procesoLocalDTO
	 * @throws TLogException
	 */
	public void transCargarTLog(String tlogName, ProcesoLocalDTO procesoLocalDTO) throws TLogException;
	
	/**
	 * @param directorio
	 * @param procesoLocalDTO
	 * @throws TLogException
	 */
	public void transTransformarJournal(String directorio, ProcesoLocalDTO procesoLocalDTO) throws TLogException;
	
	/**
	 * @param directorio
	 * @param procesoLocalDTO
	 * @throws TLogException
	 */
	public void transTransformarException(String directorio, ProcesoLocalDTO procesoLocalDTO) throws TLogException;
	
	/**
	 * @param procesoLocalDTO
	 * @param fechaCarga
	 * @param configuracionLocalDTO
	 * @param codigoInternoSRI
	 * @throws TLogException
	 */
	public void transCargarFacturasIFG(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException;
	
	/**
	 * @param procesoLocalDetalleDTO
	 * @throws TLogException
	 */
	public void transGuardarProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO) throws TLogException;
	
	/**
	 * @param procesoLocalDetalleDTO
	 * @param criteriaSearch
	 * @return
	 * @throws TLogException
	 */
	public String findProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, CriteriaSearch criteriaSearch) throws TLogException;
	
	/**
	 * @param procesoLocalDetalleDTO
	 * @param criteriaSearch
	 * @return
	 * @throws TLogException
	 */
	public Collection<ProcesoLocalDetalleDTO> findProcesoLocalDetalleCol(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, CriteriaSearch criteriaSearch) throws TLogException;
	
	/**
	 * @param headerDTO
	 * @param usuario
	 * @param tipoDocumento
	 * @return
	 * @throws TLogException
	 */
	public String findHeaderHtml(HeaderDTO headerDTO, UserDto usuario, String tipoDocumento) throws TLogException;

	/**
	 * @param configuracionLocalCol
	 * @param fecha
	 * @throws TLogException
	 */
	public void transCargarProcesoLocal(Collection<ConfiguracionLocalDTO> configuracionLocalCol, Date fecha) throws TLogException;
	
	/**
	 * @param configuracionLocalCol
	 * @param fecha
	 * @throws TLogException
	 */
	public void transCargarProcesoLocalParcial(Collection<ConfiguracionLocalDTO> configuracionLocalCol, Date fecha) throws TLogException;

	/**
	 * Devuelve un Reporte con el Header para todas las terminales del LOcal
	 * @param headerDTO
	 * @return
	 * @throws TLogException
	 */
	public List findHeaderTerminal(HeaderDTO headerDTO) throws TLogException;
	
	/**
	 * @throws TLogException
	 */
	public void transVerificarJournalCompleto() throws TLogException ;
	
	/**
	 * @param configuracionLocalDTO
	 * @param codigoInternoSRI
	 * @param fecha
	 * @param ipServidor
	 * @param nombreBD
	 * @param usuarioBD
	 * @param passwordBD
	 * @throws TLogException
	 */
	public void transCargarFacturasIFGHistorico(ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha, String ipServidor, String nombreBD, String usuarioBD, String passwordBD) throws TLogException ;
	
	/**
	 * @param configuracionLocalDTO
	 * @param codigoInternoSRI
	 * @param fecha
	 * @param ipServidor
	 * @param nombreBD
	 * @param usuarioBD
	 * @param passwordBD
	 * @throws TLogException
	 */
	public void transCargarFacturasIFGHistoricoAnterior(ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha, String ipServidor, String nombreBD, String usuarioBD, String passwordBD) throws TLogException;

	/**
	 * @param procesoLocalArchivoDTO
	 * @param criteriaSearch
	 * @return
	 * @throws TLogException
	 */
	public Collection<ProcesoLocalArchivoDTO> findProcesoLocalArchivoCol(ProcesoLocalArchivoDTO procesoLocalArchivoDTO, CriteriaSearch criteriaSearch) throws TLogException;
	
	/**
	 * @param procesoLocalArchivoDTO
	 * @throws TLogException
	 */
	public void transGuardarProcesoLocalArchivo(ProcesoLocalArchivoDTO procesoLocalArchivoDTO) throws TLogException;
	
	/**
	 * @param headerDTO
	 * @param plantillaJournal
	 * @param plantillaFactura
	 * @param desde
	 * @param hasta
	 * @param nombreImpresora
	 * @throws TLogException
	 */
	public void transImprimirFacturasBatchAsincrono(HeaderDTO headerDTO, String plantillaJournal, String plantillaFactura, Integer desde, Integer hasta, String nombreImpresora) throws TLogException;
	
	/**
	 * @param notaVentaDTO
	 * @throws TLogException
	 */
	public void transGuardarNotaVenta(NotaVentaDTO notaVentaDTO) throws TLogException;

	/**
	 * @param headerDTO
	 * @throws TLogException
	 */
	public void transCargarNotasCredito(HeaderDTO headerDTO) throws TLogException;
	
	/**
	 * @param procesoLocalDTO
	 * @param fechaCarga
	 * @param configuracionLocalDTO
	 * @param codigoInternoSRI
	 * @throws TLogException
	 */
	public void transCargarFacturasIFGAnterior(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException;

	/**
	 * @param fechaTransaccion
	 * @param numeroDocumento
	 * @param tipoDocumento
	 * @return
	 * @throws TLogException
	 */
	public HeaderDTO findFacturaPadre(Date fechaTransaccion, String numeroDocumento, String tipoDocumento) throws TLogException;
	
	/**
	 * @param codigoCompania
	 * @param codigoLocal
	 * @param fechaTransaccion
	 * @return
	 * @throws TLogException
	 */
	public String findNumeroAutorizacionPorLocal(Integer codigoCompania, Integer codigoLocal, Date fechaTransaccion) throws TLogException;

	/**
	 * @param fechaProceso
	 * @param conciliado
	 * @return
	 * @throws TLogException
	 */
	public Collection<HeaderDTO> findReservaConciliacion(String fechaProceso, String conciliado) throws TLogException;
	
	/**
	 * @param idHeader
	 * @param offSetX
	 * @param valorConciliado
	 * @throws TLogException
	 */
	public void transActualizarReservaSISPE(String idHeader, Double offSetX, String valorConciliado) throws TLogException;
	
}
