package ec.com.smx.tlog.persistencia;

import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.dto.ActualizacionCuposDTO;
import ec.com.smx.tlog.dto.CompraTarjetaDTO;
import ec.com.smx.tlog.dto.DataEntryDTO;
import ec.com.smx.tlog.dto.DatosAdicionalesDTO;
import ec.com.smx.tlog.dto.DepartmeDefDTO;
import ec.com.smx.tlog.dto.DescuentoItemDTO;
import ec.com.smx.tlog.dto.DescuentoTransaccionDTO;
import ec.com.smx.tlog.dto.DiscountDTO;
import ec.com.smx.tlog.dto.DonacionDTO;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.ItemEntryDTO;
import ec.com.smx.tlog.dto.ItemRecordChangeDTO;
import ec.com.smx.tlog.dto.ManagerOverrideDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.OperadorCelularDTO;
import ec.com.smx.tlog.dto.PeriodoDTO;
import ec.com.smx.tlog.dto.PosTaxDTO;
import ec.com.smx.tlog.dto.PriceChangeDTO;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.dto.RenovacionDTO;
import ec.com.smx.tlog.dto.StoreClosingDTO;
import ec.com.smx.tlog.dto.StoreDefDTO;
import ec.com.smx.tlog.dto.TarjetaCreditoDTO;
import ec.com.smx.tlog.dto.TaxDTO;
import ec.com.smx.tlog.dto.TenderDTO;
import ec.com.smx.tlog.dto.TenderDefDTO;
import ec.com.smx.tlog.dto.TillChangeDTO;
import ec.com.smx.tlog.dto.TradingStampsDTO;
import ec.com.smx.tlog.dto.UserDataDTO;
import ec.com.smx.tlog.dto.ValidacionAfiliadoDTO;

import java.util.Collection;
import java.util.List;

/**
 * <p>TLog - TLogP capa de Persistencia</p>
 */
public interface TLogP {

	/**
	 * M&eacute;todo para crear  
	 * @param dto
	 * @throws TLogException
	 */
	public void crearActualizacionCupos(ActualizacionCuposDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar  
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarActualizacionCupos(ActualizacionCuposDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear  
	 * @param dto
	 * @throws TLogException
	 */
	public void crearHeader(HeaderDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar  
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarHeader(HeaderDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear  
	 * @param dto
	 * @throws TLogException
	 */
	public void crearCompraTarjeta(CompraTarjetaDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar  
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarCompraTarjeta(CompraTarjetaDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear  
	 * @param dto
	 * @throws TLogException
	 */
	public void crearDataEntry(DataEntryDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar  
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarDataEntry(DataEntryDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear  
	 * @param dto
	 * @throws TLogException
	 */
	public void crearDatosAdicionales(DatosAdicionalesDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar  
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarDatosAdicionales(DatosAdicionalesDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear  
	 * @param dto
	 * @throws TLogException
	 */
	public void crearDescuentoItem(DescuentoItemDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarDescuentoItem(DescuentoItemDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearDescuentoTransaccion(DescuentoTransaccionDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarDescuentoTransaccion(DescuentoTransaccionDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearDiscount(DiscountDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarDiscount(DiscountDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearDonacion(DonacionDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarDonacion(DonacionDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearItemEntry(ItemEntryDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarItemEntry(ItemEntryDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearItemRecordChange(ItemRecordChangeDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarItemRecordChange(ItemRecordChangeDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearManagerOverride(ManagerOverrideDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarManagerOverride(ManagerOverrideDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearNotaCredito(NotaCreditoDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarNotaCredito(NotaCreditoDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearNotaVenta(NotaVentaDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearOperadorCelular(OperadorCelularDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarOperadorCelular(OperadorCelularDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearPriceChange(PriceChangeDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarPriceChange(PriceChangeDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearRenovacion(RenovacionDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarRenovacion(RenovacionDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearTarjetaCredito(TarjetaCreditoDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarTarjetaCredito(TarjetaCreditoDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearTax(TaxDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarTax(TaxDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearTender(TenderDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarTender(TenderDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearTillChange(TillChangeDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarTillChange(TillChangeDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearTradingStamps(TradingStampsDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarTradingStamps(TradingStampsDTO dto)
			throws TLogException;

	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearUserData(UserDataDTO dto)
			throws TLogException;
		
	/**
	 * M&eacute;todo para crear
	 * @param dto
	 * @throws TLogException
	 */
	public void crearValidacionAfiliado(ValidacionAfiliadoDTO dto)
			throws TLogException;
	
	/**
	 * M&eacute;todo para guardar
	 * @param dto
	 * @throws TLogException
	 */
	public void guardarValidacionAfiliado(ValidacionAfiliadoDTO dto)
			throws TLogException;
	
    /**
     * 
     * Método para guardar el periodo.
     * 
     * */
    public void guardarPeriodo(PeriodoDTO dto)
    		throws TLogException ;
	
	/**
	 * Método para obtener notas de venta
	 * @param Objeto notaVentaDTO
	 * @return Collector de objeto NotaVenta
	 * @throws TLogException
	 **/
	public Collection<NotaVentaDTO> findNotaVenta(NotaVentaDTO notaVentaDTO,final CriteriaSearch limitAndOrder)
    		throws TLogException;
	
    /**
     * 
     * Método para encontrar listado de facturas.
     * 
     * */
    public SearchResultDTO<HeaderDTO> findHeaderCliente(final HeaderDTO headerDTO) throws TLogException;
    
    /**
     * 
     * Método para encontrar listado de datos de cabecera.
     * 
     * */
    public SearchResultDTO<HeaderDTO> findHeader(final HeaderDTO headerDTO, final CriteriaSearch limitAndOrder) throws TLogException;
    
    /**
     * 
     * Método para encontrar el numero documentos en cada estado.
     * 
     * */
    public Object[] obtenerTotalesDocumentos(final HeaderDTO headerDTO) throws TLogException ;
    
    /**
     * 
     * Método para encontrar el numero documentos en cada estado filtrado por cliente.
     * 
     * */
    public Object[] obtenerTotalesDocumentosCliente(final HeaderDTO headerDTO) throws TLogException ;
    
    /**
     * Guarda los datos de proceso local
     * @param procesoLocalDTO
     * @throws TLogException
     */
    public void guardarProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException;
    
    /**
     * Método para obtener datos de proceso local
     * @param Objeto procesoLocalDTO
     * @return Collector de objeto ProcesoLocalDTO
     * @throws TLogException
     **/
    public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException;
    
    /**
     * Método para obtener datos de proceso local con tamanio de pagina
     * @param Objeto procesoLocalDTO
     * @return Collector de objeto ProcesoLocalDTO
     * @throws TLogException
     **/
    public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO, final CriteriaSearch limitAndOrder) throws TLogException;
    
    /**
     * Metodo para findHeader(HeaderDTO dto)
     * @param headerDTO
     * @return
     * @throws TLogException
     */
    public Collection<HeaderDTO> findHeader(final HeaderDTO headerDTO) throws TLogException;
    
    /**
     * Método para guardar una nota de venta
     * @param NotaVentaDTO notaVentaDTO
     * @throws TLogException
     * */
    public void guardarNotaVenta(NotaVentaDTO notaVentaDTO)
    		throws TLogException;
    
    /**
     * Método para obtener el periodo mediante el nombre del periodo del Journal.
     * @param periodoDTO
     * @return
     * @throws TLogException
     */
   public Collection<PeriodoDTO> findPeriodo(final PeriodoDTO periodoDTO)
		   throws TLogException;
   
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
   public Collection<ProcesoLocalDetalleDTO> findProcesoLocalDetalle(final ProcesoLocalDetalleDTO procesoLocalDetalleDTO,
			final CriteriaSearch limitAndOrder)
   		throws TLogException;
   
   /**
    * Metodo para listar los terminales de pago de una tienda
    * @param headerDTO
    * @return
    * @throws TLogException
    */
   public List findHeaderTerminal(final HeaderDTO headerDTO) 
		   throws TLogException;
   
   /**
    * Metodo para guardar un proceso local archivo dto
    * @param procesoLocalArchivoDTO
    * @throws TLogException
    */
   public void guardarProcesoLocalArchivo(
		   final ProcesoLocalArchivoDTO procesoLocalArchivoDTO) 
				   throws TLogException; 
   
   /**
    * Metodo para buscar el detalle de los procesos de carga por tipo de carga
    * @param procesoLocalArchivoDTO
    * @param limitAndOrder
    * @return
    * @throws TLogException
    */
   public Collection<ProcesoLocalArchivoDTO> findProcesoLocalArchivo(
		   final ProcesoLocalArchivoDTO procesoLocalArchivoDTO,
		   final CriteriaSearch limitAndOrder)
		   		throws TLogException;
   
   /**
    * Método para crear un store closing
    * @param dto
    * @throws TLogException
    */
   public void crearStoreClosing(
		   StoreClosingDTO dto)
				   throws TLogException;
   
   /**
    * Método para guardar un store closing
    * @param dto
    * @throws TLogException
    */
   public void guardarStoreClosing(
		   StoreClosingDTO dto)
				   throws TLogException;
   
   /**
    * Método para crear un pos tax
    * @param dto
    * @throws TLogException
    */
   public void crearPosTax(
		   PosTaxDTO dto)
				   throws TLogException;
   
   /**
    * Método para guardar un pos tax
    * @param dto
    * @throws TLogException
    */
   public void guardarPosTax(
		   PosTaxDTO dto)
				   throws TLogException;
   
   /**
    * Método para crear un DepartmeDef
    * @param dto
    * @throws TLogException
    */
   public void crearDepartmeDef(
		   DepartmeDefDTO dto)
				   throws TLogException;
   
   /**
    * Método para guardar un DepartmeDef
    * @param dto
    * @throws TLogException
    */
   public void guardarDepartmeDef(
		   DepartmeDefDTO dto)
				   throws TLogException;
   
   /**
    * Metodo para crear un Store Def
    * @param dto
    * @throws TLogException
    */
   public void crearStoreDef(
		   StoreDefDTO dto)
				   throws TLogException;
   
   /**
    * Método para guardar un Store Def
    * @param dto
    * @throws TLogException
    */
   public void guardarStoreDef(
		   StoreDefDTO dto)
				   throws TLogException;
   
   /**
    * Método para crear un TenderDef
    * @param dto
    * @throws TLogException
    */
   public void crearTenderDef(
		   TenderDefDTO dto)
				   throws TLogException;
   
   /**
    * Método para guardar un TenderDef
    * @param dto
    * @throws TLogException
    */
   public void guardarTenderDef(
		   TenderDefDTO dto)
				   throws TLogException; 
   
   /**
    * Método para buscar los headers en un rango de fechas.
    * @param headerDTO
    * @param limitAndOrder
    * @return
    * @throws TLogException
    */
   public Collection<HeaderDTO> findHeaderCriteria(HeaderDTO headerDTO, final CriteriaSearch limitAndOrder)
		   throws TLogException;
   
   /**
    * Buscar Header Sin Nota de Crédito
    * @param headerDTO
    * @return
    * @throws TLogException
    */
   public Collection<HeaderDTO> findHeaderSinNotaCredito(final HeaderDTO headerDTO)
   		throws TLogException;
   
   /**
    * Metodo para buscar las cabeceras por fechas confirmadas
    * @param fechaProceso
    * @param conciliado
    * @return
    * @throws TLogException
    */
   public Collection<HeaderDTO> findHeaderPorFechaConciliado(String fechaProceso, String conciliado)
   		throws TLogException;
   
   /**
    * Método para actualizar registro en sispe
    * @param idHeader
    * @param offSetX
    * @param valorConciliado
    * @throws TLogException
    */
   public void actualizarReservaSISPE( 
   		final String idHeader,
   		final Double offSetX,
   		final String valorConciliado) 
   				throws TLogException;
   
}
