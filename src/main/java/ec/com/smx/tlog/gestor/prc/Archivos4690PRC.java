package ec.com.smx.tlog.gestor.prc;

import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.archivos4690.exceptions.TransactionBadFormedException;
import ec.com.smx.archivos4690.field.SmartField;
import ec.com.smx.archivos4690.packfile.PackFileInputStream;
import ec.com.smx.archivos4690.record.SmartRecord;
import ec.com.smx.archivos4690.result.SmartResoult;
import ec.com.smx.archivos4690.transformation.SmartTransformation;
import ec.com.smx.archivos4690.wrapper.SmartWrapper;
import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.ArchivoUtil;
import ec.com.smx.tlog.commons.util.FilenameFilterUtil;
import ec.com.smx.tlog.commons.util.JournalUtil;
import ec.com.smx.tlog.commons.util.TLogConstantes;
import ec.com.smx.tlog.commons.util.TLogLogger;
import ec.com.smx.tlog.commons.util.TLogMSGSystem;
import ec.com.smx.tlog.commons.util.TLogUtil;
import ec.com.smx.tlog.dto.ActualizacionCuposDTO;
import ec.com.smx.tlog.dto.CompraTarjetaDTO;
import ec.com.smx.tlog.dto.DataEntryDTO;
import ec.com.smx.tlog.dto.DatosAdicionalesDTO;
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
import ec.com.smx.tlog.dto.PriceChangeDTO;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.dto.RenovacionDTO;
import ec.com.smx.tlog.dto.StoreClosingDTO;
import ec.com.smx.tlog.dto.TarjetaCreditoDTO;
import ec.com.smx.tlog.dto.TaxDTO;
import ec.com.smx.tlog.dto.TenderDTO;
import ec.com.smx.tlog.dto.TillChangeDTO;
import ec.com.smx.tlog.dto.TotalTransaccionDTO;
import ec.com.smx.tlog.dto.TradingStampsDTO;
import ec.com.smx.tlog.dto.ValidacionAfiliadoDTO;
import ec.com.smx.tlog.gestor.TLogGImpl;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class Archivos4690PRC implements TLogLogger{
	
	private TLogGImpl logGImpl;
	
	/**
	 * @param logGImpl
	 */
	public Archivos4690PRC(TLogGImpl logGImpl) {
		super();
		this.logGImpl = logGImpl;
	}
	
	/**
	 * Gets the logGImpl
	 * @return logGImpl
	 */
	public TLogGImpl getLogGImpl() {
		return logGImpl;
	}

	/**
	 * Sets the logGImpl
	 * @param logGImpl
	 */
	public void setLogGImpl(TLogGImpl logGImpl) {
		this.logGImpl = logGImpl;
	}

	/**
	 * Metodo para cargar el Tlog en la base
	 */
	public void cargarTLog(String tlogName, ProcesoLocalDTO procesoLocalDTO) throws TLogException {		
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
		procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
		procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
		procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoTlog);
		procesoBusqueda = (ProcesoLocalDetalleDTO)this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];
		procesoBusqueda.setMensaje(null);
		try{
			procesoBusqueda.setHostName(InetAddress.getLocalHost().getHostName());
		}catch(UnknownHostException e){
			//Si no se encuentra el host no importa
		}
		procesoBusqueda.setEstadoProceso(TLogConstantes.estadoIniciado);
		procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
		
		TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);		
		File fileArchivoOriginal = new File(tlogName);
		try {
			String rutaLog = tlogName.substring(0, tlogName.indexOf("."));
			rutaLog = rutaLog+".LOG";
			/*
			 * Inicializa el periodo del archivo como un momento en el tiempo.
			 * En el ciclo se va obteniendo los headers y de ahi se llena la fecha.
			 * Fecha inicio puede ser la fecha del head mas viejo y la fecha final el mas reciente.
			 */
			PeriodoDTO periodoDTO = inicializarPeriodo(fileArchivoOriginal.getAbsolutePath());
			periodoDTO = cargarTLog(periodoDTO, fileArchivoOriginal.getAbsolutePath(), rutaLog);
			periodoDTO.setNombreArchivo(tlogName);
			this.logGImpl.getTrLogP().guardarPeriodo(periodoDTO);
			// Se comprime el archivo si aun no existe el comprimido
			String nombreArchivoComprimido = fileArchivoOriginal.getAbsolutePath().replace(".", "").replace(TLogMessages.getString("ec.com.smx.tlog.archivos.tlog.descomprimido.prefijo"), TLogMessages.getString("ec.com.smx.tlog.archivos.tlog.prefijo"))+".zip";
			if(!new File(nombreArchivoComprimido).exists()){
				ArchivoUtil.comprimirArchivos(new File[]{fileArchivoOriginal}, nombreArchivoComprimido);
			}
			//Se borra el tlog copiado, para liberar espacio
			fileArchivoOriginal.delete();
			procesoBusqueda = new ProcesoLocalDetalleDTO();
			procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
			procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
			procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
			procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoTlog);
			procesoBusqueda = (ProcesoLocalDetalleDTO)this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];				
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoProcesado);
			procesoBusqueda.setFechaFinal(ConverterUtil.getCurrentDate());
			if(new File(rutaLog).length() > 0){
				procesoBusqueda.setMensaje("REVISE EL LOG "+rutaLog);
			}
			this.getLogGImpl().getTrLogP().guardarProcesoLocalDetalle(procesoBusqueda);
		} catch (Exception e) {
			LOG.error(e.getMessage());
			throw new TLogException(e);
		}		
	}

	/**
	 * Inicializa el periodo de archivo TLOG
	 * @param tlogname
	 * @return
	 */
	public PeriodoDTO inicializarPeriodo(String tlogname) throws TLogException{
		final PeriodoDTO periodoDTO = new PeriodoDTO();
		periodoDTO.getId().setCodigoLocal(Integer.parseInt(tlogname.substring(tlogname.indexOf(".") + 1, tlogname.indexOf(".") + 4)));
		periodoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		periodoDTO.setNombreArchivo(tlogname);
		return periodoDTO;
	}
	
	/**
	 * Procesa las transacciones del archivo TLOG y las guarda en la base;
	 * los errores de transformacion se escriben en el archivo rutaLog
	 */
	public PeriodoDTO cargarTLog(PeriodoDTO periodoDTO, String tlogname, String rutaLog) throws TLogException {
		final PackFileInputStream tlog;
		Boolean existsPeriodo = false;
		Date fechaFinal = null;
		String horaFinal = null;        
	    final File outFileName  = new File(rutaLog);
	    PrintStream outFile = null; 
	    try {
	    	outFileName.createNewFile(); 
	    	outFile = new PrintStream (outFileName);
        }catch(Exception e){
       		LOG.info("Error creando el archivo de salida..");
        	LOG.error(e.getMessage());
        	throw new TLogException(e);
        }
		try {
			tlog = new PackFileInputStream(tlogname);
		} catch (Exception e) {
			outFile.close();
			throw new TLogException(e);
		}

		final SmartWrapper wrapper = new SmartWrapper();
		try {
			wrapper.startParams();
		} catch (Exception e) {
			outFile.close();
			cerrarTLog(tlog);
			throw new TLogException(e);
		}
		String id = "";
		String registroDescuentoError = ""; 
		final String codigoLocal = tlogname.substring(tlogname.indexOf(".") + 1, tlogname.indexOf(".") + 4);
		final SimpleDateFormat formatoFechayyyyMMdd = new SimpleDateFormat("yyyyMMdd");
		//Debe ser seteado para reportar el numero de linea del ultimo registro
		int lineaProceso = 0;
		try {
			char [] transaction = tlog.readLineTLog();
			SmartResoult resoult=null;
			char [] transaction2 = null;
			for (int li = tlog.getLineNumber(); transaction != null; li = tlog.getLineNumber()) {
				// Debe ser actualizado con el numero de la linea actual
				lineaProceso = li;
				Boolean cargoNotaVenta = false;
				Boolean banderaProcesar = true;
				TLogMSGSystem.print("\rProcesing line "+li);					
				String contenidoTransaccion = new String(transaction); 
				if(contenidoTransaccion.equals("\"\"")){
					transaction = tlog.readLineTLog();
				}else{
					resoult = SmartTransformation.transform(wrapper, transaction, li);
					if((resoult != null)&&(resoult.getErrors() != null)){
						if(resoult.getErrors().getExceptions()[0] instanceof TransactionBadFormedException && (transaction2 = tlog.readLineTLog()) != null){
							transaction = this.concat(transaction, transaction2);
							banderaProcesar = false;
						}else{
							outFile.print("Procesing line "+li+"\n");
							outFile.print("Errors: "+resoult.getErrors().toString()+"\n");
							outFile.flush();
							transaction = tlog.readLineTLog();
						}
					}else{
						transaction2 = tlog.readLineTLog();
						if(transaction2 != null){
							String contenido2 = new String(transaction2);
							SmartResoult resoult2 = SmartTransformation.transform(wrapper, transaction2, li);
							if((resoult2 != null)&&(resoult2.getErrors() != null)){
								if(resoult2.getErrors().getExceptions()[0] instanceof TransactionBadFormedException){
									if(!contenido2.substring(0, 1).equals("\"")){
										transaction = this.concat(transaction, transaction2);
										banderaProcesar = false;
									}else{
										transaction = transaction2;								
									}
								}else{
									transaction = transaction2;								
								}
							}else{
								transaction = transaction2;								
							}
						}else{
							transaction = transaction2;								
						}
					}
					if(resoult != null && resoult.getResoultSet() != null && banderaProcesar){									
						TotalTransaccionDTO totalTransaccionDTO = null;
						SmartRecord record = (SmartRecord) resoult.getResoultSet().getRecords().elementAt(0);	                            
						if(record.getFieldByName("TYPE") != null){
							String tipo = record.getFieldByName("TYPE").toString();
							if(tipo.equals(TLogConstantes.tlogTipoHeader)){
								Double valorTransaccion = null;
								Double valorIVA = new Double(0);
								Double valorTransaccionItemEntry = new Double(0);
								Boolean reciboCaja = false;
								Double offset = null;
								HeaderDTO headerDTO;
								for(int i = 0; i < resoult.getResoultSet().getRecords().size(); i++){
									record = (SmartRecord) resoult.getResoultSet().getRecords().elementAt(i);
									tipo = record.getFieldByName("TYPE").toString();
									if(tipo.equals(TLogConstantes.tlogTipoHeader)){
										headerDTO = TLogUtil.convertRecordToHeader(record);
										id = formatoFechayyyyMMdd.format(headerDTO.getFechaTransaccion()) + tipo + codigoLocal + headerDTO.getHoraTransaccion() + li;
										headerDTO.setOffSetY(new Double(li));
										headerDTO.setCodigoLocal(Integer.parseInt(codigoLocal));
										headerDTO.getId().setId(id);
										headerDTO.setCodigoCompania(TLogConstantes.codigoCompania);
										valorTransaccion = headerDTO.getGrossPos() - headerDTO.getGrossNeg();
										offset = headerDTO.getOffSetX();
										
										if(!existsPeriodo){
											existsPeriodo = true;
											periodoDTO.getId().setFechaInicial(headerDTO.getFechaTransaccion());
											periodoDTO.getId().setHoraInicial(headerDTO.getHoraTransaccion());
											this.logGImpl.getTrLogP().guardarPeriodo(periodoDTO);
										}else{
											fechaFinal = headerDTO.getFechaTransaccion();
											horaFinal = headerDTO.getHoraTransaccion();
										}
										headerDTO.setFechaInicial(periodoDTO.getId().getFechaInicial());
										headerDTO.setHoraInicial(periodoDTO.getId().getHoraInicial());
										this.logGImpl.getTrLogP().crearHeader(headerDTO);
									}else if(tipo.equals(TLogConstantes.tlogTipoItemEntry)){
										ItemEntryDTO itemEntryDTO = TLogUtil.convertRecordToItemEntry(record);
										itemEntryDTO.getId().setHeaderId(id);
										if((itemEntryDTO.getIndicativo215() != null) && !itemEntryDTO.getIndicativo215().equals("0")){
											valorTransaccionItemEntry = valorTransaccionItemEntry - itemEntryDTO.getPrecio();
										}else{
											valorTransaccionItemEntry = valorTransaccionItemEntry + itemEntryDTO.getPrecio();
										}
										if(itemEntryDTO.getIndicativo3T().equals("4") && !itemEntryDTO.getCodigoBarra().equals("786104250822") && !itemEntryDTO.getCodigoBarra().equals("786104251536")){
											//Se requiere recibo de caja
											reciboCaja = true;
										}
										this.logGImpl.getTrLogP().crearItemEntry(itemEntryDTO);
									}else if(tipo.equals(TLogConstantes.tlogTipoDiscount)|| tipo.equals(TLogConstantes.tlogTipoVoidedDiscount)){
										DiscountDTO discountDTO = TLogUtil.convertRecordToDiscount(record);
										discountDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearDiscount(discountDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoTender)||
											tipo.equals(TLogConstantes.tlogTipoTenderCorrection)||
											tipo.equals(TLogConstantes.tlogTipoTenderCorrection2)){
										TenderDTO tenderDTO = TLogUtil.convertRecordToTender(record);
										tenderDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearTender(tenderDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoNormalTax)|| tipo.equals(TLogConstantes.tlogTipoTaxRefound)){
										TaxDTO taxDTO = TLogUtil.convertRecordToTax(record);
										taxDTO.getId().setHeaderId(id);										
										this.logGImpl.getTrLogP().crearTax(taxDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoManagerOverride)){
										ManagerOverrideDTO managerOverrideDTO = TLogUtil.convertRecordToManagerOverride(record);
										managerOverrideDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearManagerOverride(managerOverrideDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoDataEntry)){
										DataEntryDTO dataEntryDTO = TLogUtil.convertRecordToDataEntry(record);
										dataEntryDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearDataEntry(dataEntryDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoPriceChange)){
										PriceChangeDTO priceChangeDTO = TLogUtil.convertRecordToPriceChange(record);
										priceChangeDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearPriceChange(priceChangeDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoTillChange)){
										TillChangeDTO tillChangeDTO = TLogUtil.convertRecordToTillChange(record);
										tillChangeDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearTillChange(tillChangeDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoItemRecordChange)){
										ItemRecordChangeDTO itemRecordChangeDTO = TLogUtil.convertRecordToItemRecordChange(record);
										itemRecordChangeDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearItemRecordChange(itemRecordChangeDTO);
									} else if(tipo.equals(TLogConstantes.tlogTipoTradingStamps)){
										TradingStampsDTO tradingStampsDTO = TLogUtil.convertRecordToTradingStamps(record);
										tradingStampsDTO.getId().setHeaderId(id);
										this.logGImpl.getTrLogP().crearTradingStamps(tradingStampsDTO);
									}else if(tipo.equals(TLogConstantes.tlogTipoDefinidoUsuario)){
										for (int j = 0; j < record.getRecords().size(); j++) {
											SmartRecord subRecord = (SmartRecord) record.getRecords().elementAt(j);
											SmartField idSubRecord =  (SmartField)  subRecord.getFields().elementAt(0);
											String subtipo   = idSubRecord.getValue();										
											if(subtipo.equals(TLogConstantes.tlogTipoDescuentoTran)){
												DescuentoTransaccionDTO descuentoTransaccionDTO = TLogUtil.convertRecordToDescuentoTransaccion(record);
												descuentoTransaccionDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearDescuentoTransaccion(descuentoTransaccionDTO);
												valorIVA = descuentoTransaccionDTO.getValorDescuento();
											}else if(subtipo.equals(TLogConstantes.tlogTipoDescuentoItem)){
												DescuentoItemDTO descuentoItemDTO = TLogUtil.convertRecordToDescuentoItem(record);
												descuentoItemDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearDescuentoItem(descuentoItemDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoValidacionAfiliado)){
												ValidacionAfiliadoDTO validacionAfiliadoDTO = TLogUtil.convertRecordToValidacionAfiliado(record);
												validacionAfiliadoDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearValidacionAfiliado(validacionAfiliadoDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoCompraTarjeta)){
												CompraTarjetaDTO compraTarjetaDTO = TLogUtil.convertRecordToCompraTarjeta(record);
												compraTarjetaDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearCompraTarjeta(compraTarjetaDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoActualizacionCupos)){
												ActualizacionCuposDTO actualizacionCuposDTO = TLogUtil.convertRecordToActualizacionCupos(record);
												actualizacionCuposDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearActualizacionCupos(actualizacionCuposDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoRenovacion)){
												RenovacionDTO renovacionDTO = TLogUtil.convertRecordToRenovacion(record);
												renovacionDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearRenovacion(renovacionDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoTarjetaCredito)){
												TarjetaCreditoDTO tarjetaCreditoDTO = TLogUtil.convertRecordToTarjetaCredito(record);
												tarjetaCreditoDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearTarjetaCredito(tarjetaCreditoDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoOperadorCelular)){
												OperadorCelularDTO operadorCelularDTO = TLogUtil.convertRecordToOperadorCelular(record);
												operadorCelularDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearOperadorCelular(operadorCelularDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoDonacion)){
												DonacionDTO donacionDTO = TLogUtil.convertRecordToDonacion(record);
												donacionDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearDonacion(donacionDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoNotaCredito)){
												NotaCreditoDTO notaCreditoDTO = TLogUtil.convertRecordToNotaCredito(record);
												LOG.info("cREANDO NOTA DE CREDITO");
												notaCreditoDTO.getId().setHeaderId(id);	
												if(totalTransaccionDTO != null){
													notaCreditoDTO.setDescuentos(totalTransaccionDTO.getDescuentos());
													notaCreditoDTO.setIva12(totalTransaccionDTO.getIva12());
													notaCreditoDTO.setSubTotal1(totalTransaccionDTO.getSubTotal1());
													notaCreditoDTO.setSubTotal2(totalTransaccionDTO.getSubTotal2());
													notaCreditoDTO.setTarifa0(totalTransaccionDTO.getTarifa0());
													notaCreditoDTO.setTarifa12(totalTransaccionDTO.getTarifa12());
													notaCreditoDTO.setValorTransaccion(totalTransaccionDTO.getValorTransaccion());
													//se establece la cantidad de items de la transaccion
													notaCreditoDTO.setCantidadItems(totalTransaccionDTO.getCantidadItems());
													totalTransaccionDTO = null;
												}else{
													valorIVA = valorIVA * -1;
													notaCreditoDTO.setValorTransaccion(valorTransaccion);
													if((valorTransaccion - valorIVA - (valorIVA/0.12)) < 0){
														notaCreditoDTO.setTarifa0(valorTransaccion - valorIVA - (valorIVA/0.12));
													}else{
														notaCreditoDTO.setTarifa0(new Double(0));
													}
													notaCreditoDTO.setTarifa12(valorTransaccion - valorIVA - notaCreditoDTO.getTarifa0());
													notaCreditoDTO.setIva12(valorIVA);
													valorIVA = new Double(0);
												}
												if((notaCreditoDTO.getTipo() == null) || notaCreditoDTO.getTipo().equals("")){
													notaCreditoDTO.setTipo(TLogConstantes.documentoNotaCredito);
												}
												this.logGImpl.getTrLogP().crearNotaCredito(notaCreditoDTO);
												LOG.info("DESPUES DE GUARDAR");
											}else if(subtipo.equals(TLogConstantes.tlogTipoNotaVenta) && !cargoNotaVenta && (valorIVA != null)){
												cargoNotaVenta = true;
													if(valorTransaccion >= 0.0){
														NotaVentaDTO notaVentaDTO = TLogUtil.convertRecordToNotaVenta(record);
														notaVentaDTO.getId().setHeaderId(id);
														
														if(totalTransaccionDTO != null){
															notaVentaDTO.setDescuentos(totalTransaccionDTO.getDescuentos());
															notaVentaDTO.setIva12(totalTransaccionDTO.getIva12());
															notaVentaDTO.setSubTotal1(totalTransaccionDTO.getSubTotal1());
															notaVentaDTO.setSubTotal2(totalTransaccionDTO.getSubTotal2());
															notaVentaDTO.setTarifa0(totalTransaccionDTO.getTarifa0());
															notaVentaDTO.setTarifa12(totalTransaccionDTO.getTarifa12());
															notaVentaDTO.setValorTransaccion(totalTransaccionDTO.getValorTransaccion());
															//se establece la cantidad de items de la transaccion
															notaVentaDTO.setCantidadItems(totalTransaccionDTO.getCantidadItems());
															totalTransaccionDTO = null;
														}else{

															if(valorTransaccion.equals(new Double(0))){
																valorTransaccion = valorTransaccionItemEntry;
															}
															
															notaVentaDTO.setValorTransaccion(valorTransaccion);
															if((valorTransaccion - valorIVA - (valorIVA/0.12)) > 0){
																notaVentaDTO.setTarifa0(valorTransaccion - valorIVA - (valorIVA/0.12));
															}else{
																notaVentaDTO.setTarifa0(new Double(0));
															}
															notaVentaDTO.setTarifa12(valorTransaccion - valorIVA - notaVentaDTO.getTarifa0());
															notaVentaDTO.setIva12(valorIVA);
															valorIVA = new Double(0);
														}
														notaVentaDTO.setEstado(TLogConstantes.documentoCorrecto);
														reciboCaja = false;															
														this.logGImpl.getTrLogP().crearNotaVenta(notaVentaDTO);
													}
											}else if(subtipo.equals(TLogConstantes.tlogTipoDatosAdicionales)){
												DatosAdicionalesDTO datosAdicionalesDTO = TLogUtil.convertRecordToDatosAdicionales(record);
												datosAdicionalesDTO.getId().setHeaderId(id);
												this.logGImpl.getTrLogP().crearDatosAdicionales(datosAdicionalesDTO);
											}else if(subtipo.equals(TLogConstantes.tlogTipoTotalesTrans)){													
												totalTransaccionDTO = TLogUtil.convertRecordToTotalTransaccion(record);
											}
										}
									}
								}	
								if(reciboCaja){
									NotaVentaDTO notaVentaDTO = new NotaVentaDTO();
									notaVentaDTO.getId().setHeaderId(id);
									notaVentaDTO.getId().setOffSetX(offset);
									notaVentaDTO.setEstado(TLogConstantes.documentoCorrecto);
									notaVentaDTO.setNumeroDocumento("S/N");
									notaVentaDTO.setNumeroRuc("0");
									notaVentaDTO.setTipo(TLogConstantes.documentoReciboCaja);
									notaVentaDTO.setIva12(new Double(0));
									notaVentaDTO.setTarifa12(new Double(0));
									notaVentaDTO.setTarifa0(valorTransaccionItemEntry);
									notaVentaDTO.setValorTransaccion(valorTransaccionItemEntry);
									this.logGImpl.getTrLogP().crearNotaVenta(notaVentaDTO);
								}
							}else if(tipo.equals(TLogConstantes.tlogTipoStoreClosing)){
								StoreClosingDTO storeClosingDTO = TLogUtil.convertRecordToStoreClosing(record);
								storeClosingDTO.getId().setFechaInicial(periodoDTO.getId().getFechaInicial());
								storeClosingDTO.getId().setHoraInicial(periodoDTO.getId().getHoraInicial());
								storeClosingDTO.getId().setCodigoLocal(Integer.parseInt(codigoLocal));
								this.logGImpl.getTrLogP().crearStoreClosing(storeClosingDTO);
							}
						}
					}
				}
			}
		} catch (IOException e1) {
			LOG.error(e1.getMessage());
			outFile.close();
			cerrarTLog(tlog);
			throw new TLogException(e1);
		} catch (Exception e) {
			outFile.print("Procesing line "+lineaProceso+"headerid "+ id +"\n"+
					" registroDescuentoError: "+registroDescuentoError);
			LOG.error(outFile.toString());
			outFile.flush();
			outFile.close();
			cerrarTLog(tlog);
			LOG.error(e.getMessage());
			throw new TLogException(e);
		}
		try {
			outFile.close();
			tlog.close();
		    periodoDTO.setFechaFinal(fechaFinal);
			periodoDTO.setHoraFinal(horaFinal);
			this.logGImpl.getTrLogP().guardarPeriodo(periodoDTO);
            return periodoDTO;
		} catch (Exception e) {
			throw new TLogException(e);
		}
	}
	
	/** Cierra el TLOG de una carga que fallo; un error al cerrarlo solo se registra */
	private void cerrarTLog(PackFileInputStream tlog) {
		try {
			tlog.close();
		} catch (IOException e) {
			LOG.error(e.getMessage());
		}
	}

	public void convertirJournaltoXml(String nombreArchivo) throws TLogException{
		JournalUtil journalUtil = new JournalUtil();
		ArchivoUtil.crearArchivo(journalUtil.journalToXmlFinal(nombreArchivo)[1], nombreArchivo + ".xml");			
	}	

	/** Metodo para convertir los archivos a formato XML
	 * 
	 * @param directorio
	 * @param procesoLocalDTO
	 * @throws TLogException
	 */
	public void transformarJournal(String directorio, ProcesoLocalDTO procesoLocalDTO)  throws TLogException{
		HeaderDTO headerDTO = new HeaderDTO();
		headerDTO.setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
		headerDTO.setFechaTransaccion(procesoLocalDTO.getId().getFechaProceso());
		List terminales = this.getLogGImpl().getTrLogP().findHeaderTerminal(headerDTO);
		//Guarda los archivos a procesar.
		for (Object terminal : terminales ){
			if(!((Double)terminal).equals(new Double(0))){
				ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
				archivoDTO.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
				archivoDTO.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
				archivoDTO.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
				archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
				archivoDTO.getId().setTerminal((Double)terminal);
				archivoDTO.setNombreArchivo(null);				
				this.getLogGImpl().getTrLogP().guardarProcesoLocalArchivo(archivoDTO);
			}
		}
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
		procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
		procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
		procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
		procesoBusqueda = (ProcesoLocalDetalleDTO)this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];
		if((terminales != null) && (terminales.size() > 0) ){
			procesoBusqueda.setMensaje(null);
			try{
				procesoBusqueda.setHostName(InetAddress.getLocalHost().getHostName());
			}catch(UnknownHostException e){
				//Si no se encuentra el host no importa
			}
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoIniciado);
			procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
			TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
			File directorioJournal = new File(directorio);
			if(directorioJournal.isDirectory()){
				FilenameFilterUtil filter = new FilenameFilterUtil(TLogMessages.getString("ec.com.smx.tlog.archivos.journal.archivo.prefijo"), true);
				File[] archivos = directorioJournal.listFiles(filter);
				String numeroAutorizacion = "";
				if(archivos != null && archivos.length > 0){
					boolean numeroAutorizacionCopiado = false;
					boolean procesado = true;
					boolean existeArchivo = false; 					
					for (File archivo : archivos) {
						String nombreArchivoXML = archivo.getName()+".xml";
						nombreArchivoXML =nombreArchivoXML.replaceAll("A", "10");
						nombreArchivoXML =nombreArchivoXML.replaceAll("a", "10");
						nombreArchivoXML =nombreArchivoXML.replaceAll("B", "11");
						nombreArchivoXML =nombreArchivoXML.replaceAll("b", "11");
						nombreArchivoXML =nombreArchivoXML.replaceAll("C", "12");
						nombreArchivoXML =nombreArchivoXML.replaceAll("c", "12");
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(headerDTO.getFechaTransaccion());
						String diaProceso = String.valueOf(calendar.get(Calendar.DATE));
						if(diaProceso.length() == 1){
							diaProceso = "0"+diaProceso;
						}
						String mesProceso = String.valueOf(calendar.get(Calendar.MONTH)+1);
						if(mesProceso.equals("10")){
							mesProceso = "A";
						}else if(mesProceso.equals("11")){
							mesProceso = "B";
						}else if(mesProceso.equals("12")){
							mesProceso = "C";
						}
						String nombreArchivo = TLogMessages.getString("ec.com.smx.tlog.archivos.journal.archivo.prefijo")+mesProceso+diaProceso;
						if(!archivo.getName().toUpperCase().contains("XML")
								&& !archivo.getName().toUpperCase().contains("ZIP")
								&& !archivo.getName().toUpperCase().contains("LOG")
								&& archivo.getName().toUpperCase().startsWith(nombreArchivo)
								){
							if(archivo.length() <= 0){
								procesoBusqueda.setMensaje("JOURNAL CON TAMA\u00ef\u00bf\u00bdO 0");
								procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
								TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
								procesado = false;
								break;
							}else{
								existeArchivo = true;
								JournalUtil journalUtil = new JournalUtil();
								String[] resultado = journalUtil.journalToXmlFinal(archivo.getAbsolutePath());
								//Copia el numero de autorizacion
								String numeroAutorizacionTemp = resultado[0];
								if(numeroAutorizacion.equals("") && !numeroAutorizacionCopiado && !numeroAutorizacionTemp.equals("")){
									numeroAutorizacion = numeroAutorizacionTemp;
									numeroAutorizacionCopiado = true;
								}
								//Se borra el archivo ya procesado
								archivo.delete();
								ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
								archivoDTO.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
								archivoDTO.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
								archivoDTO.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
								archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
								archivoDTO.getId().setTerminal(new Double(archivo.getName().substring(archivo.getName().length() - 3, archivo.getName().length())));
								Collection<ProcesoLocalArchivoDTO> detalleArchivoCol = this.getLogGImpl().getTrLogP().findProcesoLocalArchivo(archivoDTO, null);
								if(detalleArchivoCol != null && detalleArchivoCol.size() > 0){
									archivoDTO = (ProcesoLocalArchivoDTO)detalleArchivoCol.toArray()[0];
								}
								archivoDTO.setContenidoArchivoXml(resultado[1].getBytes());
								archivoDTO.setNombreArchivo(nombreArchivoXML);
								this.getLogGImpl().getTrLogP().guardarProcesoLocalArchivo(archivoDTO);
							}
						}	
					}
					if(procesado){
						if(existeArchivo){
							procesoBusqueda= new ProcesoLocalDetalleDTO();
							procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
							procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
							procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
							procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
							procesoBusqueda = (ProcesoLocalDetalleDTO) this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];
							//Busco los procesos con los archivos no seteados, para ver si el proceso quedo completo
							ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
							archivoDTO.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
							archivoDTO.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
							archivoDTO.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
							archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
							CriteriaSearch criteriaSearch = new CriteriaSearch();
							criteriaSearch.addCriteriaSearchParameter(new CriteriaSearchParameter("nombreArchivo", ComparatorTypeEnum.IS_NULL));
							Collection<ProcesoLocalArchivoDTO> detalleArchivoCol = this.getLogGImpl().getTrLogP().findProcesoLocalArchivo(archivoDTO, criteriaSearch);
							if(detalleArchivoCol != null && detalleArchivoCol.size() > 0){
								procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
								procesoBusqueda.setMensaje("JOURNAL INCOMPLETO");
								procesoBusqueda.setFechaFinal(ConverterUtil.getCurrentDate());
								TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
								return;
							}
							procesoBusqueda.setEstadoProceso(TLogConstantes.estadoProcesado);
							procesoBusqueda.setFechaFinal(ConverterUtil.getCurrentDate());
							TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
							if(!numeroAutorizacion.equals("")){
								ProcesoLocalDTO localDTO = new ProcesoLocalDTO();
								localDTO.setId(procesoLocalDTO.getId());
								localDTO = (ProcesoLocalDTO)this.getLogGImpl().getTrLogP().findProcesoLocal(localDTO).toArray()[0];
								localDTO.setNumeroAutorizacion(numeroAutorizacion);
								TLogFactory.getTLogService().transGuardarProcesoLocal(localDTO);								
							}
						}else{
							procesoBusqueda.setMensaje("ARCHIVOS OTRA FECHA");
							procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
							TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
							procesado = false;
						}
					}
				}else{
					procesoBusqueda.setMensaje("NO EXISTEN ARCHIVOS EN EL DIRECTORIO");
					procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
					TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
				}
			}else{
				procesoBusqueda.setMensaje("NO EXISTE EL DIRECTORIO");
				procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
				TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
			}
		}else{
			procesoBusqueda.setMensaje("TLOG NO PROCESADO PARA VALIDACION");
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
			TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
		}
	}
	/** Metodo para convertir los archivos Exception a formato XML
	 * 
	 * @param directorio
	 * @param procesoLocalDTO
	 * @throws TLogException
	 */
	
	public void transformarException(String directorio, ProcesoLocalDTO procesoLocalDTO)  throws TLogException{
		String contenido;
		/**SE CONVIERTE EL ARCHIVO EXCEPTION A FORMATO XML*/
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
		procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
		procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
		procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoException);
		procesoBusqueda = (ProcesoLocalDetalleDTO)this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];		
		procesoBusqueda.setEstadoProceso(TLogConstantes.estadoIniciado);
		procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
		procesoBusqueda.setMensaje(null);
		try{
			procesoBusqueda.setHostName(InetAddress.getLocalHost().getHostName());
		}catch(UnknownHostException e){
			//Si no se encuentra el host no importa
		}		
		TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
		PackFileInputStream exceptionlog = null;
		contenido = "";
		try {
			exceptionlog = new PackFileInputStream(directorio);
			SmartResoult resoult;
			final SmartWrapper wrapper = new SmartWrapper();
			wrapper.startParams(this.getClass().getResourceAsStream("/ec/com/smx/tlog/plantillas/Exception.xml"));
            contenido = "<log>\n";
			contenido+="<exs>\n";
			char [] transaction = exceptionlog.readLine();
			for (int li = exceptionlog.getLineNumber(); transaction != null; li = exceptionlog.getLineNumber()) {
				try{
					resoult = SmartTransformation.transformExceptionLog(wrapper, transaction, li);	
					contenido+="<ex>";					
					if(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[0]).getFields().toArray()[0].toString().equals("4343")){
						contenido+="<te>CC</te>";
					}else{
						contenido+="<te>"+StringEscapeUtils.escapeXml(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[0]).getFields().toArray()[0].toString())+"</te>";
					}
					contenido+="<tr>"+StringEscapeUtils.escapeXml(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[1]).getFields().toArray()[0].toString())+"</tr>";
					contenido+="<fe>"+StringEscapeUtils.escapeXml(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[2]).getFields().toArray()[0].toString())+"</fe>";
					contenido+="<co>"+StringEscapeUtils.escapeXml(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[3]).getFields().toArray()[0].toString())+"</co>";
					contenido+="<op>"+StringEscapeUtils.escapeXml(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[4]).getFields().toArray()[0].toString())+"</op>";
					contenido+="<det>";
					for(int i=5; i<resoult.getResoultSet().getRecords().size(); i++){
						// Se omiten los registros con caracteres de control
						if(	(!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().equals(String.valueOf((char) 0))) &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0014") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0004") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0001") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0010") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\b") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0003") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0006") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u00ef\u00bf\u00bd") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0005") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0002") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\b") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0019") &&
							!((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().contains("\u0017") 
							){
							contenido+=StringEscapeUtils.escapeXml(((SmartRecord)resoult.getResoultSet().getRecords().toArray()[i]).toString().replaceAll("\"","").replace("/", ""));
							contenido+="/";
						}
					}
					contenido+="</det>";
					contenido+="</ex>"+" \n";
					transaction = exceptionlog.readLine();					
				}catch(Exception e){
					transaction = exceptionlog.readLine();																
				}
			}
			contenido+="</exs>\n";
			contenido+="</log>";
			exceptionlog.close();
			ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
			archivoDTO.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
			archivoDTO.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
			archivoDTO.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
			archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoException);
			archivoDTO.getId().setTerminal(new Double(0));
			Collection<ProcesoLocalArchivoDTO> detalleArchivoCol = this.getLogGImpl().getTrLogP().findProcesoLocalArchivo(archivoDTO, null);
			if(detalleArchivoCol != null && detalleArchivoCol.size() > 0){
				archivoDTO = (ProcesoLocalArchivoDTO)detalleArchivoCol.toArray()[0];
			}
			archivoDTO.setContenidoArchivoXml(contenido.getBytes());
			archivoDTO.setNombreArchivo(TLogMessages.getString("ec.com.smx.tlog.archivos.exception.archivo.nombre"));
			this.getLogGImpl().getTrLogP().guardarProcesoLocalArchivo(archivoDTO);
			
			procesoBusqueda = new ProcesoLocalDetalleDTO();
			procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
			procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
			procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
			procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoException);
			procesoBusqueda = (ProcesoLocalDetalleDTO)this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];		
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoProcesado);
			procesoBusqueda.setFechaFinal(ConverterUtil.getCurrentDate());
			TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
		} catch (Exception e) {
			try{
				exceptionlog.close();
			}catch(Exception e1){
				//Si el archivo no se abrio no hay nada que cerrar
			}
			procesoBusqueda = new ProcesoLocalDetalleDTO();
			procesoBusqueda.getId().setCodigoCompania(procesoLocalDTO.getId().getCodigoCompania());
			procesoBusqueda.getId().setCodigoLocal(procesoLocalDTO.getId().getCodigoLocal());
			procesoBusqueda.getId().setFechaProceso(procesoLocalDTO.getId().getFechaProceso());
			procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoException);
			procesoBusqueda = (ProcesoLocalDetalleDTO)this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null).toArray()[0];		
			procesoBusqueda.setMensaje("ERROR TRANSMISION");
			procesoBusqueda.setEstadoProceso(TLogConstantes.estadoError);
			procesoBusqueda.setFechaInicio(ConverterUtil.getCurrentDate());
			TLogFactory.getTLogService().transGuardarProcesoLocalDetalle(procesoBusqueda);
		}
	}	
	/**
	 * Verifica que el Journal de todos los procesos se encuentre completo
	 * @throws TLogException
	 */
	public void verificarJournalCompleto() throws TLogException{
		ProcesoLocalDetalleDTO procesoBusqueda = new ProcesoLocalDetalleDTO();
		procesoBusqueda.setEstadoProceso(TLogConstantes.estadoProcesado);
		procesoBusqueda.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
		procesoBusqueda.setDetallesArchivo(new HashSet<ProcesoLocalArchivoDTO>());
		procesoBusqueda.getDetallesArchivo().add(new ProcesoLocalArchivoDTO());
		Collection<ProcesoLocalDetalleDTO> procesosCol = this.getLogGImpl().getTrLogP().findProcesoLocalDetalle(procesoBusqueda, null);
		if(procesosCol != null && procesosCol.size() > 0){
			for (ProcesoLocalDetalleDTO detalleDTO : procesosCol) {
				if(detalleDTO.getDetallesArchivo() == null || detalleDTO.getDetallesArchivo().size() == 0){
					HeaderDTO headerDTO = new HeaderDTO();
					headerDTO.setCodigoLocal(detalleDTO.getId().getCodigoLocal());
					headerDTO.setFechaTransaccion(detalleDTO.getId().getFechaProceso());
					List terminales = this.getLogGImpl().getTrLogP().findHeaderTerminal(headerDTO);
					//Se ingresan los datos de los archivos asociados
					for (Object terminal : terminales ){
						if(!((Double)terminal).equals(new Double(0))){
							ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
							archivoDTO.getId().setCodigoCompania(detalleDTO.getId().getCodigoCompania());
							archivoDTO.getId().setCodigoLocal(detalleDTO.getId().getCodigoLocal());
							archivoDTO.getId().setFechaProceso(detalleDTO.getId().getFechaProceso());
							archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
							archivoDTO.getId().setTerminal((Double)terminal);
							archivoDTO.setNombreArchivo(null);				
							this.getLogGImpl().getTrLogP().guardarProcesoLocalArchivo(archivoDTO);
						}
					}
					File directorioJournal = new File(ArchivoUtil.obtenerRutaArchivo(detalleDTO.getId().getFechaProceso(), detalleDTO.getId().getCodigoLocal().toString()));
					FilenameFilterUtil filter = new FilenameFilterUtil(TLogMessages.getString("ec.com.smx.tlog.archivos.journal.archivo.prefijo"), true);
					File[] archivos = directorioJournal.listFiles(filter);
					if(archivos != null && archivos.length > 0){
						for (File archivo : archivos) {
							if(archivo.getName().toUpperCase().contains("XML")
									&& !archivo.getName().toUpperCase().contains("ZIP")
									&& !archivo.getName().toUpperCase().equals(TLogMessages.getString("ec.com.smx.tlog.archivos.exception.archivo.nombre"))){
								ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
								archivoDTO.getId().setCodigoCompania(detalleDTO.getId().getCodigoCompania());
								archivoDTO.getId().setCodigoLocal(detalleDTO.getId().getCodigoLocal());
								archivoDTO.getId().setFechaProceso(detalleDTO.getId().getFechaProceso());
								archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
								archivoDTO.getId().setTerminal(new Double(archivo.getName().substring(archivo.getName().length() - 7, archivo.getName().length() - 4)));
								Collection<ProcesoLocalArchivoDTO> detalleArchivoCol = this.getLogGImpl().getTrLogP().findProcesoLocalArchivo(archivoDTO, null);
								if(detalleArchivoCol != null && detalleArchivoCol.size() > 0){
									archivoDTO = (ProcesoLocalArchivoDTO)detalleArchivoCol.toArray()[0];
								}
								archivoDTO.setNombreArchivo(archivo.getName());
								this.getLogGImpl().getTrLogP().guardarProcesoLocalArchivo(archivoDTO);															
							}
						}							
					}
					//Busco los procesos con los archivos no seteados, para ver si el proceso quedo completo
					ProcesoLocalArchivoDTO archivoDTO = new ProcesoLocalArchivoDTO();
					archivoDTO.getId().setCodigoCompania(detalleDTO.getId().getCodigoCompania());
					archivoDTO.getId().setCodigoLocal(detalleDTO.getId().getCodigoLocal());
					archivoDTO.getId().setFechaProceso(detalleDTO.getId().getFechaProceso());
					archivoDTO.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
					CriteriaSearch criteriaSearch = new CriteriaSearch();
					criteriaSearch.addCriteriaSearchParameter(new CriteriaSearchParameter("nombreArchivo", ComparatorTypeEnum.IS_NULL));
					Collection<ProcesoLocalArchivoDTO> detalleArchivoCol = this.getLogGImpl().getTrLogP().findProcesoLocalArchivo(archivoDTO, criteriaSearch);
					if(detalleArchivoCol != null && detalleArchivoCol.size() > 0){
						detalleDTO.setEstadoProceso(TLogConstantes.estadoError);
						detalleDTO.setMensaje("JOURNAL INCOMPLETO");
						detalleDTO.setFechaInicio(ConverterUtil.getCurrentDate());
						detalleDTO.setFechaFinal(null);
						this.getLogGImpl().getTrLogP().guardarProcesoLocalDetalle(detalleDTO);
					}					
				}
			}
		}
		
	}	
	
	/**
	 * Concatena Linea de transaccion
	 * @param first
	 * @param second
	 * @return
	 */
    public char []concat(char [] first, char [] second) {
		char[] firstArray = first;
		char[] secondArray = second;
        int len = 0;               
        try{
	        len = len + firstArray.length;
        }catch(NullPointerException npe){
        	firstArray = new char[0];
        }
        try{
	        len = len + secondArray.length;        	
        }catch(NullPointerException npe){
        	secondArray = new char[0];
        }
        char[] ret = new char[len]; 
        int i=0;
        boolean done = false;
        while(!done){
            try{
            	ret[i] = firstArray[i];
            }catch(ArrayIndexOutOfBoundsException e1){
            	done = true;                
            }
            i++;
        }
        
        i = 0;
        done = false;
        while(!done){
            try{    	
            	ret[firstArray.length+i] = secondArray[i];        		
            }catch(ArrayIndexOutOfBoundsException e2){
            	done = true;                
            }
            i++;
        }
        return ret;
    }
}
