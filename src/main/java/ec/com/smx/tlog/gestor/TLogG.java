package ec.com.smx.tlog.gestor;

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
 * Service contract for loading and querying the transaction log. Every method reports failure only
 * as the checked TLogException, so callers handle a single exception type. Methods with a
 * CriteriaSearch parameter take limit and ordering from it. findProcesoLocal is overloaded with
 * and without that parameter, so both paths must stay in step when filters change. The date-taking
 * loaders differ in type. cargarFacturasIFG, cargarFacturasIFGAnterior, cargarProcesoLocal and
 * cargarProcesoLocalParcial take java.util.Date. The historic loaders and
 * buscarReservaConciliacion take dates as String, so callers must format them before the call. The
 * totals methods return an untyped Object[], so callers depend on the element order the
 * implementation produces.
 */
public interface TLogG {

    /**
     * Método para obtener notas de venta
     * 
     * @param Objeto
     *            notaVentaDTO
     * @param limitAndOrder
     * @return Collector de objeto NotaVenta
     * @throws TLogException
     **/
    public Collection<NotaVentaDTO> findNotaVenta(NotaVentaDTO notaVentaDTO, final CriteriaSearch limitAndOrder) throws TLogException;

    /**
     * Metodo para Listar Header de Cliente.
     * 
     * @param headerDTO
     * @return
     * @throws TLogException
     */
    public SearchResultDTO<HeaderDTO> findHeaderCliente(HeaderDTO headerDTO) throws TLogException;

    /**
     * 
     * Método obtiene la lista de datos de cabecera
     * 
     **/
    public SearchResultDTO<HeaderDTO> findHeader(HeaderDTO headerDTO, final CriteriaSearch limitAndOrder) throws TLogException;

    /**
     * 
     * Método obtiene la lista de cantidad total sumadas para documentos
     * 
     **/
    public Object[] obtenerTotalesDocumentos(HeaderDTO headerDTO) throws TLogException;

    /**
     * 
     * Método obtiene la lista de cantidad total sumadas para documentos
     * filtradas por cliente.
     * 
     **/
    public Object[] obtenerTotalesDocumentosCliente(HeaderDTO headerDTO) throws TLogException;

    /**
     * Convierte el journal a xml
     * 
     * @param directorioJournal
     * @throws TLogException
     */
    public void convertirJournaltoXml(String directorioJournal) throws TLogException;

    /**
     * Método para guardar los datos de proceso local
     * 
     * @param procesoLocalDTO
     * @throws TLogException
     */
    public void guardarProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException;

    /**
     * Método para obtener un proceso local
     * 
     * @param Objeto
     *            procesoLocalDTO
     * @return Collector de objeto ProcesoLocalDTO
     * @throws TLogException
     **/
    public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException;

    /**
     * Método para obtener un proceso local con criterio de limite
     * 
     * @param Objeto
     *            procesoLocalDTO
     * @return Collector de objeto ProcesoLocalDTO
     * @throws TLogException
     **/
    public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO, final CriteriaSearch limitAndOrder) throws TLogException;

    /**
     * Metodo para cargar los archivos de Journal a la base de datos
     * 
     * @param rutaArchivo
     *            , dtoProcesoLocal
     * @throws TLogException
     */
    public void cargarTLog(String rutaArchivo, ProcesoLocalDTO dtoProcesoLocal) throws TLogException;

    /**
     * Metodo para cargar los archivos de Journal
     * 
     * @param String
     *            rutaArchivo
     * @throws TLogException
     */
    public void transformarJournal(String rutaArchivo, ProcesoLocalDTO dtoProcesoLocalParam) throws TLogException;

    /**
     * Método para realizar el proceso de transformacion de la documentacion
     * 
     * @param String
     *            file
     * @param dto
     *            PRocesoLocalDTO
     * @throws TLogException
     */
    public void transformarException(String file, ProcesoLocalDTO procesoLocal) throws TLogException;

    /**
     * Carga las facturas emitidas en IFG
     * 
     * @param procesoLocalDTO
     * @param fecha
     * @param configuracionLocal
     * @param codigoInternoSRI
     * @throws TLogException
     */
    public void cargarFacturasIFG(ProcesoLocalDTO procesoLocalDTO, Date fecha, ConfiguracionLocalDTO configuracionLocal,
            Integer codigoInternoSRI) throws TLogException;
    
    /**
     * Guarda el proceso local detalle DTO
     * @param procesoLocalDetalleDTO
     * @throws TLogException
     */
    public void guardarProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO)
    		throws TLogException;
    
    /**
     * Metodo para buscar los xml en el tipo de función que se ejecuta
     * @param procesoLocalDetalleDTO
     * @param limitAndOrder
     * @throws TLogException
     */
    public String findProcesoLocalDetalle(final ProcesoLocalDetalleDTO procesoLocalDetalleDTO,
			final CriteriaSearch limitAndOrder)
    		throws TLogException;
    
    /**
     * 
     * Método para encontrar headers incluyendo los documentos en formato html(listado de facturas).
     * 
     * */
    public String findHeaderHtml(final HeaderDTO headerDTO, final UserDto userDto, final String codigoTransaccion) throws TLogException ;

    /**
     * 
     * Método para buscar el listado de xml de facturas por header.
     * * */
    public Collection<ProcesoLocalDetalleDTO> findProcesoLocalDetalleCol(
    		final ProcesoLocalDetalleDTO procesoLocalDetalleDTO,
    		final CriteriaSearch limitAndOrder) throws TLogException;

    /**
     * 
     * Método para cargar todo por local(facturas, notas de venta, devoluciones, etc).
     * 
     * */
    public void cargarProcesoLocal(Collection<ConfiguracionLocalDTO> configuraciones, final Date dia) throws TLogException;
    
    /**
     * 
     * Método para cargar todo por local de facturas anteriores(facturas, notas de venta, devoluciones, etc).
     * 
     * */
    public void cargarProcesoLocalParcial(Collection<ConfiguracionLocalDTO> configuraciones, final Date dia) throws TLogException;
    
    /**
     * Metodo para listar headers DTO
     * @param headerDTO
     * @return
     * @throws TLogException
     */
    public List findHeaderTerminal(final HeaderDTO headerDTO)
    		throws TLogException;
    
    /**
     * Método para verificar la carga del journal en base a los datos existentes en base de datos
     * @throws TLogException
     */
    public void verificarJournalCompleto()
    		throws TLogException;
      
    /**
     * Metodo para cargar los archivos ifg de un historico
     * @param configuracionLocal
     * @param codigoInternoSRI
     * @param fecha
     * @param ipServidor
     * @param nombreBD
     * @param usuarioBD
     * @throws TLogException
     */
    public void cargarFacturasIFGHistorico(ConfiguracionLocalDTO configuracionLocal, Integer codigoInternoSRI, String fecha,
    		   final String ipServidor, final String nombreBD, final String usuarioBD, final String passwordBD) throws TLogException;
    
    /**
     * Metodo para buscar el detalle de los procesos de carga por tipo de carga
     * @param procesoLocalArchivoDTO
     * @param limitAndOrder
     * @return
     * @throws TLogException
     */
    public Collection<ProcesoLocalArchivoDTO> findProcesoLocalArchivoCol(
    		final ProcesoLocalArchivoDTO procesoLocalArchivoDTO,
    		final CriteriaSearch limitAndOrder) throws TLogException;
    
    /**
     * Guarda un proceso local archivo dto
     * @param procesoLocalArchivoDTO
     * @throws TLogException
     */
    public void guardarProcesoLocalArchivo(ProcesoLocalArchivoDTO procesoLocalArchivoDTO)
    		throws TLogException;  
    
    /**
     * Metodo para cargar los archivos ifg puerto de un historico
     * @param configuracionLocal
     * @param codigoInternoSRI
     * @param fecha
     * @param ipServidor
     * @param nombreBD
     * @param usuarioBD
     * @throws TLogException
     */
    public void cargarFacturasIFGHistoricoAnterior(ConfiguracionLocalDTO configuracionLocal, 
    		Integer codigoInternoSRI, 
    		String fecha,
    		final String ipServidor, 
    		final String nombreBD, 
    		final String usuarioBD, 
    		final String passwordBD) throws TLogException;
    
    /**
     * Imprime las facturas en lote de forma asíncrona
     * @param headerDTO
     * @param plantillaJournal
     * @param plantillaFactura
     * @param desde
     * @param hasta
     * @param nombreImpresora
     * @throws TLogException
     */
    public void imprimirFacturasBatchAsincrono(
    		final HeaderDTO headerDTO,
    		final String plantillaJournal,
    		final String plantillaFactura,
    		final Integer desde,
    		final Integer hasta,
    		final String nombreImpresora) throws TLogException;
    
    /**
     * Método para guardar un NotaVentaDTO   
     * 
     * @param notaVentaDTO
     * @throws TLogException
     * */
    public void guardarNotaVenta(NotaVentaDTO notaVentaDTO)
    		throws TLogException;
    
    /**
     * Método de carga de notas de crédito
     * @param headerDTO
     * @throws TLogException
     */
    public void cargarNotasCredito(HeaderDTO headerDTO)
    		throws TLogException;

	/**
	 * Método de carga de facturas anteriores a la fecha
	 * 
	 * @param procesoLocalDTO
	 * @param fecha
	 * @param configuracionLocalDTO
	 * @param codigoInternoSRI
	 * @throws TLogException
	 */
    public void cargarFacturasIFGAnterior(ProcesoLocalDTO procesoLocalDTO,
			Date fecha, ConfiguracionLocalDTO configuracionLocalDTO,
			Integer codigoInternoSRI) throws TLogException;
    
    /**
     * Metodo para buscar una factura de tienda padre a partir de secuencial, fecha y local.
     * @param fecha
     * @param numeroDocumento
     * @param tipoDocumento
     * @return
     * @throws TLogException
     */
    public HeaderDTO buscarFacturaPadre(Date fecha, String numeroDocumento, String tipoDocumento)
    		throws TLogException;
    
    /**
     * Metodo para buscar el numero de autorizacion de facturacion por local y fecha.
     * @param codigoCompania
     * @param codigoLocal
     * @param fecha
     * @return
     * @throws TLogException
     */
    public String buscarNumeroAutorizacionPorLocal(Integer codigoCompania, Integer codigoLocal, Date fecha)
    		throws TLogException;
    
    /**
     * Metodo para buscar las reservas por conciliar sisper sispe
     * @param fechaProceso
     * @param conciliado
     * @return collector de headerDTO
     * @throws TLogException
     */
    public Collection<HeaderDTO> buscarReservaConciliacion(String fechaProceso, String conciliado)
    		throws TLogException;
    
    /**
     * Actualiza el estado de conciliacion de una reserva
     * @param idHeader
     * @param offSetX
     * @param valorConciliado
     * @throws TLogException
     */
    public void actualizarEstadoConciliadoReservaSISPE( 
    		final String idHeader,
    		final Double offSetX,
    		final String valorConciliado)
    				throws TLogException;
    
}
