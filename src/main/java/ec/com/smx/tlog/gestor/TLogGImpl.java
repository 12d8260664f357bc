package ec.com.smx.tlog.gestor;

import ec.com.kruger.common.xml.fo.OrientacionPaginaFoEnum;
import ec.com.kruger.remote.factory.RemoteFactory;
import ec.com.kruger.remote.print.RemotePrinterService;
import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.kruger.utilitario.dao.commons.dto.SearchResultDTO;
import ec.com.kruger.utilitario.dao.commons.enumeration.ComparatorTypeEnum;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearch;
import ec.com.kruger.utilitario.dao.commons.hibernate.CriteriaSearchParameter;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.framework.common.util.TransformerUtil;
import ec.com.smx.framework.common.util.pdf.HtmltoPDF;
import ec.com.smx.framework.security.dto.UserDto;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.commons.resources.TLogMessages;
import ec.com.smx.tlog.commons.util.ArchivoUtil;
import ec.com.smx.tlog.commons.util.JournalUtil;
import ec.com.smx.tlog.commons.util.TLogConstantes;
import ec.com.smx.tlog.commons.util.TLogLogger;
import ec.com.smx.tlog.commons.util.XmlConverterUtil;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.PeriodoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalArchivoDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;
import ec.com.smx.tlog.gestor.prc.Archivos4690PRC;
import ec.com.smx.tlog.gestor.prc.DocumentosXMLPRC;
import ec.com.smx.tlog.gestor.prc.IfgBdPRC;
import ec.com.smx.tlog.persistencia.TLogP;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.jdom.Document;
import org.jdom.JDOMException;

public class TLogGImpl implements TLogG, TLogLogger {

	private TLogP trLogP;

	private Archivos4690PRC archivos4690PRC;

	private IfgBdPRC ifgBdPRC;
	
	private DocumentosXMLPRC documentosXMLPRC;

	public TLogGImpl() {

	}

	public void setTrLogP(TLogP trLogP) {
		this.trLogP = trLogP;
	}

	public TLogP getTrLogP() {
		return trLogP;
	}

	public Archivos4690PRC getArchivos4690PRC() {
		if (archivos4690PRC != null) {
			return archivos4690PRC;
		} else {
			return new Archivos4690PRC(this);
		}
	}

	public DocumentosXMLPRC getDocumentosXMLPRC() {
		if (documentosXMLPRC != null) {
			return documentosXMLPRC;
		} else {
			return new DocumentosXMLPRC(this);
		}
	}
	
	public IfgBdPRC getIfgBdPRC() {
		if (ifgBdPRC != null) {
			return ifgBdPRC;
		} else {
			return new IfgBdPRC(this);
		}
	}

	public void cargarTLog(String tlogName, ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		getArchivos4690PRC().cargarTLog(tlogName, procesoLocalDTO);
	}

	public PeriodoDTO inicializarPeriodo(String tlogname) throws TLogException {
		return getArchivos4690PRC().inicializarPeriodo(tlogname);
	}

	public void convertirJournaltoXml(String nombreArchivo) throws TLogException {
		getArchivos4690PRC().convertirJournaltoXml(nombreArchivo);
	}

	public void transformarJournal(String directorio, ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		getArchivos4690PRC().transformarJournal(directorio, procesoLocalDTO);
	}

	public void transformarException(String directorio, ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		getArchivos4690PRC().transformarException(directorio, procesoLocalDTO);

	}

	public Collection<NotaVentaDTO> findNotaVenta(NotaVentaDTO notaVentaDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogP.findNotaVenta(notaVentaDTO, criteriaSearch);
	}

	public SearchResultDTO<HeaderDTO> findHeaderCliente(HeaderDTO headerDTO) throws TLogException {
		return trLogP.findHeaderCliente(headerDTO);
	}

	public SearchResultDTO<HeaderDTO> findHeader(HeaderDTO headerDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogP.findHeader(headerDTO, criteriaSearch);
	}

	public Object[] obtenerTotalesDocumentos(HeaderDTO headerDTO) throws TLogException {
		return trLogP.obtenerTotalesDocumentos(headerDTO);
	}

	public Object[] obtenerTotalesDocumentosCliente(HeaderDTO headerDTO) throws TLogException {
		return trLogP.obtenerTotalesDocumentosCliente(headerDTO);
	}

	public void guardarProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		trLogP.guardarProcesoLocal(procesoLocalDTO);
	}

	public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO) throws TLogException {
		return trLogP.findProcesoLocal(procesoLocalDTO);
	}

	public Collection<ProcesoLocalDTO> findProcesoLocal(ProcesoLocalDTO procesoLocalDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogP.findProcesoLocal(procesoLocalDTO, criteriaSearch);
	}

	public void guardarProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO) throws TLogException {
		trLogP.guardarProcesoLocalDetalle(procesoLocalDetalleDTO);

	}

	public List findHeaderTerminal(HeaderDTO headerDTO) throws TLogException {
		return trLogP.findHeaderTerminal(headerDTO);
	}

	public Collection<ProcesoLocalArchivoDTO> findProcesoLocalArchivoCol(ProcesoLocalArchivoDTO procesoLocalArchivoDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogP.findProcesoLocalArchivo(procesoLocalArchivoDTO, criteriaSearch);
	}

	public void guardarProcesoLocalArchivo(ProcesoLocalArchivoDTO procesoLocalArchivoDTO) throws TLogException {
		trLogP.guardarProcesoLocalArchivo(procesoLocalArchivoDTO);
	}
	
	public String findHeaderHtml(HeaderDTO headerDTO, UserDto usuario, String tipoDocumento) throws TLogException {
		return getDocumentosXMLPRC().findHeaderHtml(headerDTO, usuario, tipoDocumento);
	}

	public void cargarFacturasIFG(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException {
		getIfgBdPRC().cargarFacturasIFG(procesoLocalDTO, fechaCarga, configuracionLocalDTO, codigoInternoSRI);
	}

	public void cargarFacturasIFGHistorico(ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha, String ipServidor, String nombreBD, String usuarioBD,
			String passwordBD) throws TLogException {
		getIfgBdPRC().cargarFacturasIFGHistoricas(configuracionLocalDTO, codigoInternoSRI, fecha, ipServidor, nombreBD, usuarioBD, passwordBD);
	}

	public void cargarFacturasIFGHistoricoAnterior(ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI, String fecha, String ipServidor, String nombreBD, String usuarioBD,
			String passwordBD) throws TLogException {
		getIfgBdPRC().cargarFacturasIFGHistoricasFormatoAnterior(configuracionLocalDTO, codigoInternoSRI, fecha, ipServidor, nombreBD, usuarioBD, passwordBD);
	}

	public String findProcesoLocalDetalle(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, CriteriaSearch criteriaSearch) throws TLogException {
		Collection<ProcesoLocalDetalleDTO> procesoCol = trLogP.findProcesoLocalDetalle(procesoLocalDetalleDTO, criteriaSearch);
		if (procesoCol != null && procesoCol.size() > 0) {
			String contenidoXml = XmlConverterUtil.convertCollectionDetalleProcesotoXml(procesoCol);
			return contenidoXml;
		}
		return "";
	}

	public Collection<ProcesoLocalDetalleDTO> findProcesoLocalDetalleCol(ProcesoLocalDetalleDTO procesoLocalDetalleDTO, CriteriaSearch criteriaSearch) throws TLogException {
		return trLogP.findProcesoLocalDetalle(procesoLocalDetalleDTO, criteriaSearch);
	}

	public void cargarProcesoLocal(Collection<ConfiguracionLocalDTO> configuracionLocalCol, Date fecha) throws TLogException {
		String separador = TLogMessages.getString("ec.com.smx.tlog.separador.directorio");
		ProcesoLocalDTO procesoLocalDTO = new ProcesoLocalDTO();
		procesoLocalDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		procesoLocalDTO.getId().setFechaProceso(fecha);
		Collection<ProcesoLocalDTO> procesoLocalCol = TLogFactory.getTLogService().findProcesoLocal(procesoLocalDTO);
		if (procesoLocalCol != null && procesoLocalCol.size() != 0) {
			for (ConfiguracionLocalDTO configuracionLocalDTO : configuracionLocalCol) {
				LOG.info("local {}", configuracionLocalDTO.getId().getCodigoLocal());

				Boolean crearRegistro = true;

				for (ProcesoLocalDTO localDTO : procesoLocalCol) {
					if (localDTO.getId().getCodigoLocal().equals(configuracionLocalDTO.getId().getCodigoLocal())) {
						crearRegistro = false;
						break;
					}
				}
				if (crearRegistro) {

					SimpleDateFormat formatoFechayyyy = new SimpleDateFormat("yyyy");
					SimpleDateFormat formatoFechayyyyMMdd = new SimpleDateFormat("yyyyMMdd");

					String directorioDestino;

					if (TLogMessages.getString("ec.com.smx.ambiente.actual").equals(TLogMessages.getString("ec.com.smx.ambiente.as400"))) {

						directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path.destino") + formatoFechayyyy.format(fecha) + separador
								+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
								+ formatoFechayyyyMMdd.format(fecha) + separador;
					} else {
						directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path") + formatoFechayyyy.format(fecha) + separador
								+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
								+ formatoFechayyyyMMdd.format(fecha) + separador;
					}

					LOG.info("Directorio a crear: {}", directorioDestino);
					ArchivoUtil.asegurarDirectorio(directorioDestino);

					procesoLocalDTO = new ProcesoLocalDTO();
					procesoLocalDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					procesoLocalDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					procesoLocalDTO.getId().setFechaProceso(fecha);
					procesoLocalDTO.setDetalles(new HashSet<ProcesoLocalDetalleDTO>());

					ProcesoLocalDetalleDTO localDetalleDTOTlog = null;
					ProcesoLocalDetalleDTO localDetalleDTOJournal = null;
					ProcesoLocalDetalleDTO localDetalleDTOExc = null;
					ProcesoLocalDetalleDTO localDetalleDTOIFG = null;

					localDetalleDTOTlog = new ProcesoLocalDetalleDTO();
					localDetalleDTOTlog.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					localDetalleDTOTlog.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					localDetalleDTOTlog.getId().setFechaProceso(fecha);
					localDetalleDTOTlog.getId().setTipoProceso(TLogConstantes.procesoTipoTlog);
					localDetalleDTOTlog.setEstadoProceso(TLogConstantes.estadoPendiente);
					procesoLocalDTO.getDetalles().add(localDetalleDTOTlog);

					localDetalleDTOJournal = new ProcesoLocalDetalleDTO();
					localDetalleDTOJournal.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					localDetalleDTOJournal.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					localDetalleDTOJournal.getId().setFechaProceso(fecha);
					localDetalleDTOJournal.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
					localDetalleDTOJournal.setEstadoProceso(TLogConstantes.estadoPendiente);
					procesoLocalDTO.getDetalles().add(localDetalleDTOJournal);

					localDetalleDTOExc = new ProcesoLocalDetalleDTO();
					localDetalleDTOExc.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					localDetalleDTOExc.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					localDetalleDTOExc.getId().setFechaProceso(fecha);
					localDetalleDTOExc.getId().setTipoProceso(TLogConstantes.procesoTipoException);
					localDetalleDTOExc.setEstadoProceso(TLogConstantes.estadoPendiente);
					procesoLocalDTO.getDetalles().add(localDetalleDTOExc);

					localDetalleDTOIFG = new ProcesoLocalDetalleDTO();
					localDetalleDTOIFG.getId().setCodigoCompania(TLogConstantes.codigoCompania);
					localDetalleDTOIFG.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
					localDetalleDTOIFG.getId().setFechaProceso(fecha);
					localDetalleDTOIFG.getId().setTipoProceso(TLogConstantes.procesoTipoIfg);
					localDetalleDTOIFG.setEstadoProceso(TLogConstantes.estadoPendiente);
					procesoLocalDTO.getDetalles().add(localDetalleDTOIFG);

					getTrLogP().guardarProcesoLocal(procesoLocalDTO);
				}

				SimpleDateFormat formatoFechayyyy = new SimpleDateFormat("yyyy");
				SimpleDateFormat formatoFechayyyyMMdd = new SimpleDateFormat("yyyyMMdd");

				String directorioDestino;

				if (TLogMessages.getString("ec.com.smx.ambiente.actual").equals(TLogMessages.getString("ec.com.smx.ambiente.as400"))) {

					directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path.destino") + formatoFechayyyy.format(fecha) + separador
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
							+ formatoFechayyyyMMdd.format(fecha) + separador;
				} else {
					directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path") + formatoFechayyyy.format(fecha) + separador
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
							+ formatoFechayyyyMMdd.format(fecha) + separador;
				}

				LOG.info("Directorio a crear: {}", directorioDestino);
				ArchivoUtil.asegurarDirectorio(directorioDestino);
			}

		} else {

			for (ConfiguracionLocalDTO configuracionLocalDTO : configuracionLocalCol) {
				LOG.info("local {}", configuracionLocalDTO.getId().getCodigoLocal());

				SimpleDateFormat formatoFechayyyy = new SimpleDateFormat("yyyy");
				SimpleDateFormat formatoFechayyyyMMdd = new SimpleDateFormat("yyyyMMdd");

				String directorioDestino;

				if (TLogMessages.getString("ec.com.smx.ambiente.actual").equals(TLogMessages.getString("ec.com.smx.ambiente.as400"))) {

					directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path.destino") + formatoFechayyyy.format(fecha) + separador
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
							+ formatoFechayyyyMMdd.format(fecha) + separador;
				} else {
					directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path") + formatoFechayyyy.format(fecha) + separador
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
							+ formatoFechayyyyMMdd.format(fecha) + separador;
				}

				LOG.info("Directorio a crear: {}", directorioDestino);
				ArchivoUtil.asegurarDirectorio(directorioDestino);

				procesoLocalDTO = new ProcesoLocalDTO();
				procesoLocalDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				procesoLocalDTO.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				procesoLocalDTO.getId().setFechaProceso(fecha);
				procesoLocalDTO.setDetalles(new HashSet<ProcesoLocalDetalleDTO>());

				ProcesoLocalDetalleDTO localDetalleDTOTlog = null;
				ProcesoLocalDetalleDTO localDetalleDTOJournal = null;
				ProcesoLocalDetalleDTO localDetalleDTOExc = null;
				ProcesoLocalDetalleDTO localDetalleDTOIFG = null;

				localDetalleDTOTlog = new ProcesoLocalDetalleDTO();
				localDetalleDTOTlog.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOTlog.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOTlog.getId().setFechaProceso(fecha);
				localDetalleDTOTlog.getId().setTipoProceso(TLogConstantes.procesoTipoTlog);
				localDetalleDTOTlog.setEstadoProceso(TLogConstantes.estadoPendiente);
				procesoLocalDTO.getDetalles().add(localDetalleDTOTlog);

				localDetalleDTOJournal = new ProcesoLocalDetalleDTO();
				localDetalleDTOJournal.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOJournal.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOJournal.getId().setFechaProceso(fecha);
				localDetalleDTOJournal.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
				localDetalleDTOJournal.setEstadoProceso(TLogConstantes.estadoPendiente);
				procesoLocalDTO.getDetalles().add(localDetalleDTOJournal);

				localDetalleDTOExc = new ProcesoLocalDetalleDTO();
				localDetalleDTOExc.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOExc.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOExc.getId().setFechaProceso(fecha);
				localDetalleDTOExc.getId().setTipoProceso(TLogConstantes.procesoTipoException);
				localDetalleDTOExc.setEstadoProceso(TLogConstantes.estadoPendiente);
				procesoLocalDTO.getDetalles().add(localDetalleDTOExc);

				localDetalleDTOIFG = new ProcesoLocalDetalleDTO();
				localDetalleDTOIFG.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOIFG.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOIFG.getId().setFechaProceso(fecha);
				localDetalleDTOIFG.getId().setTipoProceso(TLogConstantes.procesoTipoIfg);
				localDetalleDTOIFG.setEstadoProceso(TLogConstantes.estadoPendiente);
				procesoLocalDTO.getDetalles().add(localDetalleDTOIFG);

				getTrLogP().guardarProcesoLocal(procesoLocalDTO);

			}

		}

	}

	public void cargarProcesoLocalParcial(Collection<ConfiguracionLocalDTO> configuracionLocalCol, Date fecha) throws TLogException {
		String separador = TLogMessages.getString("ec.com.smx.tlog.separador.directorio");

		ProcesoLocalDetalleDTO procesoLocalDetalleDTO = new ProcesoLocalDetalleDTO();
		procesoLocalDetalleDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		procesoLocalDetalleDTO.getId().setFechaProceso(fecha);
		CriteriaSearch criteriaSearch = new CriteriaSearch();
		criteriaSearch.addCriteriaSearchParameter(new CriteriaSearchParameter("id.tipoProceso", ComparatorTypeEnum.NOT_IN_COMPARATOR, new String[] { TLogConstantes.procesoTipoTlog }));

		Collection<ProcesoLocalDetalleDTO> procesoLocalDetalleDTOCol = TLogFactory.getTLogService().findProcesoLocalDetalleCol(procesoLocalDetalleDTO, criteriaSearch);

		for (ConfiguracionLocalDTO configuracionLocalDTO : configuracionLocalCol) {
			Boolean crearRegistro = true;
			for (ProcesoLocalDetalleDTO procesoLocalDetalle : procesoLocalDetalleDTOCol) {
				if (procesoLocalDetalle.getId().getCodigoLocal().equals(configuracionLocalDTO.getId().getCodigoLocal())) {
					crearRegistro = false;
					break;
				}
			}

			if (crearRegistro) {

				SimpleDateFormat formatoFechayyyy = new SimpleDateFormat("yyyy");
				SimpleDateFormat formatoFechayyyyMMdd = new SimpleDateFormat("yyyyMMdd");

				String directorioDestino;

				if (TLogMessages.getString("ec.com.smx.ambiente.actual").equals(TLogMessages.getString("ec.com.smx.ambiente.as400"))) {

					directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path.destino") + formatoFechayyyy.format(fecha) + separador
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
							+ formatoFechayyyyMMdd.format(fecha) + separador;
				} else {
					directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path") + formatoFechayyyy.format(fecha) + separador
							+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
							+ formatoFechayyyyMMdd.format(fecha) + separador;
				}

				LOG.info("Directorio a crear: {}", directorioDestino);
				ArchivoUtil.asegurarDirectorio(directorioDestino);

				ProcesoLocalDetalleDTO localDetalleDTOJournal = null;
				ProcesoLocalDetalleDTO localDetalleDTOExc = null;
				ProcesoLocalDetalleDTO localDetalleDTOIFG = null;

				localDetalleDTOJournal = new ProcesoLocalDetalleDTO();
				localDetalleDTOJournal.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOJournal.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOJournal.getId().setFechaProceso(fecha);
				localDetalleDTOJournal.getId().setTipoProceso(TLogConstantes.procesoTipoJournal);
				localDetalleDTOJournal.setEstadoProceso(TLogConstantes.estadoPendiente);
				getTrLogP().guardarProcesoLocalDetalle(localDetalleDTOJournal);

				localDetalleDTOExc = new ProcesoLocalDetalleDTO();
				localDetalleDTOExc.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOExc.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOExc.getId().setFechaProceso(fecha);
				localDetalleDTOExc.getId().setTipoProceso(TLogConstantes.procesoTipoException);
				localDetalleDTOExc.setEstadoProceso(TLogConstantes.estadoPendiente);
				getTrLogP().guardarProcesoLocalDetalle(localDetalleDTOExc);

				localDetalleDTOIFG = new ProcesoLocalDetalleDTO();
				localDetalleDTOIFG.getId().setCodigoCompania(TLogConstantes.codigoCompania);
				localDetalleDTOIFG.getId().setCodigoLocal(configuracionLocalDTO.getId().getCodigoLocal());
				localDetalleDTOIFG.getId().setFechaProceso(fecha);
				localDetalleDTOIFG.getId().setTipoProceso(TLogConstantes.procesoTipoIfg);
				localDetalleDTOIFG.setEstadoProceso(TLogConstantes.estadoPendiente);
				getTrLogP().guardarProcesoLocalDetalle(localDetalleDTOIFG);

			}

			SimpleDateFormat formatoFechayyyy = new SimpleDateFormat("yyyy");
			SimpleDateFormat formatoFechayyyyMMdd = new SimpleDateFormat("yyyyMMdd");

			String directorioDestino;

			if (TLogMessages.getString("ec.com.smx.ambiente.actual").equals(TLogMessages.getString("ec.com.smx.ambiente.as400"))) {

				directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path.destino") + formatoFechayyyy.format(fecha) + separador
						+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
						+ formatoFechayyyyMMdd.format(fecha) + separador;
			} else {
				directorioDestino = TLogMessages.getString("ec.com.smx.tlog.archivos.locales.path") + formatoFechayyyy.format(fecha) + separador
						+ TLogMessages.getString("ec.com.smx.tlog.archivos.local.prefijo") + configuracionLocalDTO.getId().getCodigoLocal().toString() + separador
						+ formatoFechayyyyMMdd.format(fecha) + separador;
			}

			LOG.info("Directorio a crear: {}", directorioDestino);
			ArchivoUtil.asegurarDirectorio(directorioDestino);

		}
	}

	public void verificarJournalCompleto() throws TLogException {
		getArchivos4690PRC().verificarJournalCompleto();
	}
	
	public void imprimirFacturasBatchAsincrono(HeaderDTO headerDTO, String plantillaJournal, String plantillaFactura,
			Integer desde, Integer hasta, String nombreImpresora) throws TLogException {
		
		Collection<HeaderDTO> headerCol = trLogP.findHeaderCriteria(headerDTO, null);

		Document docXSLJournal = TransformerUtil.stringToXML(TransformerUtil.obtenerPlantillaHTML(plantillaJournal));
		Document docXSLFactura = TransformerUtil.stringToXML(TransformerUtil.obtenerPlantillaHTML(plantillaFactura));
		RemotePrinterService remotePrinterService = RemoteFactory.getInstance().getPrinterService();
		HashMap<String, String> parametrospdf = new HashMap<String, String>();
		parametrospdf.put("page-number-print-in-footer", "true");

		HtmltoPDF htmltoPDF = null;
		try {
			htmltoPDF = new HtmltoPDF(TLogMessages.getString("ec.com.smx.tlog.xsl.pdf"));
		} catch (FileNotFoundException e1) {
			throw new TLogException(e1);
		} catch (JDOMException e1) {
			throw new TLogException(e1);
		} catch (IOException e1) {
			throw new TLogException(e1);
		}

		Integer contador = 0;

		for (HeaderDTO headerActual : headerCol) {
			contador++;
			// desde = 0 imprime todos; si no, solo el rango [desde, hasta]
			if (desde == 0 || (contador >= desde && contador <= hasta)) {

				if (!headerActual.getTerminal().equals(new Double(0))) {
					String terminal = String.valueOf(headerActual.getTerminal().intValue());
					terminal = StringUtils.leftPad(terminal, 2, "0");
					String transaccion = String.valueOf(headerActual.getNumeroTransaccion().intValue());
					transaccion = StringUtils.leftPad(transaccion, 4, "0");

					String operador = String.valueOf(headerActual.getOperador().intValue());
					operador = StringUtils.leftPad(operador, 4, "0");

					SimpleDateFormat formatddMMyy = new SimpleDateFormat("d/MM/yy");
					String cadena = formatddMMyy.format(headerActual.getFechaTransaccion()) + " "
							+ headerActual.getHoraTransaccion().substring(0, 2) + ":"
							+ headerActual.getHoraTransaccion().substring(2, 4) + " 0"
							+ headerActual.getCodigoLocal() + " " + terminal + " " + transaccion + " " + operador;

					String contenidoXML = obtenerContenidoXML(headerActual.getFechaTransaccion(),
							headerActual.getCodigoLocal(), TLogConstantes.procesoTipoJournal, new Double(terminal));
					if (contenidoXML != null && !contenidoXML.equals("")) {
						Document docXML = TransformerUtil.stringToXML(contenidoXML);
						Map<String, Object> parametros = new HashMap<String, Object>();
						parametros.put("filtro", cadena);

						try {
							Document result = TransformerUtil.transformar(docXML, docXSLJournal, parametros);
							String html = TransformerUtil.xmlToString(result);
							if (headerActual
									.getNotasVenta() != null
									&& ((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0])
											.getTipo()
											.equals(TLogConstantes.documentoFactura)) {
								JournalUtil journalUtil = new JournalUtil();
								contenidoXML = journalUtil.registroJournalToXml(html, headerActual);
								docXML = TransformerUtil.stringToXML(contenidoXML);

								parametros.put("filtro", cadena);
								NotaVentaDTO nota = ((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0]);
								String serieNumero = nota.getNumeroDocumento().substring(1, 4) + "-"
										+ nota.getNumeroDocumento().substring(4, 7) + "-"
										+ nota.getNumeroDocumento().substring(7, 14);
								
								parametros.put("factura", serieNumero);

								result = TransformerUtil.transformar(docXML, docXSLFactura, parametros);
								html = TransformerUtil.xmlToString(result);
								html = html.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");

								Document xhtml = htmltoPDF.html2Xhtml(html, null);
								Document fo = htmltoPDF.transformar(xhtml, parametrospdf);

								remotePrinterService.imprimirFo(fo, OrientacionPaginaFoEnum.VERTICAL, nombreImpresora);

							}

						} catch (TransformerException e) {
							throw new TLogException(e);
						} catch (RemoteException e) {
							throw new TLogException(e);
						} catch (JDOMException e) {
							throw new TLogException(e);
						} catch (IOException e) {
							throw new TLogException(e);
						}
					}

				} else {
					HeaderDTO headerBusqueda = new HeaderDTO();
					NotaVentaDTO notaVentaDTO = new NotaVentaDTO();
					headerBusqueda.setCodigoLocal(headerActual.getCodigoLocal());
					if (((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0]).getReemplazaA() != null
							&& !((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0]).getReemplazaA().equals("")) {
						notaVentaDTO.getId().setHeaderId(
								((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0]).getHeaderIdReemplazaA());
						notaVentaDTO.getId().setOffSetX(
								((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0]).getOffSetXReemplazaA());
						headerBusqueda.setNotasVenta(new HashSet<NotaVentaDTO>());
						headerBusqueda.getNotasVenta().add(notaVentaDTO);
						Collection<HeaderDTO> resultado = trLogP.findHeader(headerBusqueda);
						if (!resultado
								.isEmpty()) {
							headerBusqueda = (HeaderDTO) resultado.toArray()[0];
							String terminal = String.valueOf(headerBusqueda.getTerminal().intValue());
							terminal = StringUtils.leftPad(terminal, 2, "0");
							String transaccion = String.valueOf(headerBusqueda.getNumeroTransaccion().intValue());
							transaccion = StringUtils.leftPad(transaccion, 4, "0");

							String operador = String.valueOf(headerBusqueda.getOperador().intValue());
							operador = StringUtils.leftPad(operador, 4, "0");

							SimpleDateFormat formatddMMyy = new SimpleDateFormat("d/MM/yy");
							String cadena = formatddMMyy.format(headerBusqueda.getFechaTransaccion()) + " "
									+ headerBusqueda.getHoraTransaccion().substring(0, 2) + ":"
									+ headerBusqueda.getHoraTransaccion().substring(2, 4) + " 0"
									+ headerBusqueda.getCodigoLocal() + " " + terminal + " " + transaccion + " "
									+ operador;

							String contenidoXML = obtenerContenidoXML(headerBusqueda.getFechaTransaccion(),
									headerActual.getCodigoLocal(), TLogConstantes.procesoTipoJournal,
									new Double(terminal));

							if (contenidoXML != null && !contenidoXML.equals("")) {
								Document docXML = TransformerUtil.stringToXML(contenidoXML);
								HashMap<String, String> parametros = new HashMap<String, String>();
								parametros.put("filtro", cadena);
								try {
									Document result = TransformerUtil.transformar(docXML, docXSLJournal, parametros);
									String html = TransformerUtil.xmlToString(result);

									JournalUtil journalUtil = new JournalUtil();
									contenidoXML = journalUtil.registroJournalToXml(html, headerBusqueda);
									docXML = TransformerUtil.stringToXML(contenidoXML);
									parametros = new HashMap<String, String>();
									parametros.put("filtro", cadena);

									NotaVentaDTO nota = ((NotaVentaDTO) headerActual.getNotasVenta().toArray()[0]);
									
									String serieNumero = nota.getNumeroDocumento().substring(1, 4) + "-"
											+ nota.getNumeroDocumento().substring(4, 7) + "-"
											+ nota.getNumeroDocumento().substring(7, 14);
									
									parametros.put("factura", serieNumero);
									parametros.put("rucComprador", nota.getNumeroRuc());
									parametros.put("cliente", nota.getNombreCliente());

									result = TransformerUtil.transformar(docXML, docXSLFactura, parametros);
									html = TransformerUtil.xmlToString(result);
									html = html.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "");

									Document xhtml = htmltoPDF.html2Xhtml(html, null);
									Document fo = htmltoPDF.transformar(xhtml, parametrospdf);

									remotePrinterService.imprimirFo(fo, OrientacionPaginaFoEnum.VERTICAL,
											nombreImpresora);

								} catch (TransformerException e) {
									throw new TLogException(e);
								} catch (FileNotFoundException e) {
									throw new TLogException(e);
								} catch (JDOMException e) {
									throw new TLogException(e);
								} catch (IOException e) {
									throw new TLogException(e);
								}
							}
						}
					}

				}
			}

		}

	}

	public String obtenerContenidoXML(Date fecha, Integer codigoLocal, String tipoProceso, Double terminal)
			throws TLogException {

		ProcesoLocalArchivoDTO procesoLocalArchivoDTO = new ProcesoLocalArchivoDTO();

		procesoLocalArchivoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		procesoLocalArchivoDTO.getId().setCodigoLocal(codigoLocal);
		procesoLocalArchivoDTO.getId().setFechaProceso(fecha);
		procesoLocalArchivoDTO.getId().setTipoProceso(tipoProceso);
		procesoLocalArchivoDTO.getId().setTerminal(terminal);
		Collection<ProcesoLocalArchivoDTO> archivosCol = trLogP.findProcesoLocalArchivo(procesoLocalArchivoDTO, null);
		if (archivosCol != null && archivosCol.size() > 0) {
			return new String(((ProcesoLocalArchivoDTO) archivosCol.toArray()[0]).getContenidoArchivoXml());
		}

		return "";

	}


	public void guardarNotaVenta(NotaVentaDTO notaVentaDTO) throws TLogException {
		trLogP.guardarNotaVenta(notaVentaDTO);
	}

	public void cargarNotasCredito(HeaderDTO headerDTO) throws TLogException {
		Collection<HeaderDTO> headerCol = trLogP.findHeaderSinNotaCredito(headerDTO);

		SimpleDateFormat formatddMMyy = new SimpleDateFormat("d/MM/yy");

		JournalUtil journalUtil = new JournalUtil();

		LOG.info("Total Notas de Credito " + headerCol.size());

		for (HeaderDTO headerDTO2 : headerCol) {
			// guarda la nota de credito
			String terminal = String.valueOf(headerDTO2.getTerminal().intValue());
			terminal = leftPad(terminal, 2, "0");
			String transaccion = String.valueOf(headerDTO2.getNumeroTransaccion().intValue());
			transaccion = leftPad(transaccion, 4, "0");

			String operador = String.valueOf(headerDTO2.getOperador().intValue());
			operador = leftPad(operador, 4, "0");

			String cadena = formatddMMyy.format(headerDTO2.getFechaTransaccion()) + " "
					+ headerDTO2.getHoraTransaccion().substring(0, 2) + ":"
					+ headerDTO2.getHoraTransaccion().substring(2, 4) + " 0" + headerDTO2.getCodigoLocal() + " "
					+ terminal + " " + transaccion + " " + operador;
			String cadena1 = formatddMMyy.format(headerDTO2.getFechaTransaccion()) + " "
					+ headerDTO2.getHoraTransaccion().substring(0, 2) + ":"
					+ headerDTO2.getHoraTransaccion().substring(2, 4) + " 0" + headerDTO2.getCodigoLocal() + " "
					+ terminal + " " + transaccion;
			LOG.info("headerDTO2 " + headerDTO2.getId().getId());
			/* carga el contenido de la plantilla xsl del journal */
			String contenidoXSL = TransformerUtil
					.obtenerPlantillaHTML(TLogMessages.getString("ec.com.smx.tlog.plantilla.journal"));

			String contenidoXML = obtenerContenidoXML(headerDTO2.getFechaTransaccion(),
					headerDTO2.getCodigoLocal().toString(), TLogConstantes.procesoTipoJournal, new Double(terminal));

			if (contenidoXML != null && !contenidoXML.equals("")) {
				// reemplaza caracteres de control que impiden parsear el xml
				contenidoXML = contenidoXML.replaceAll("\u001A", " ");
				contenidoXML = contenidoXML.replaceAll("\u001B", " ");
				contenidoXML = contenidoXML.replaceAll("\u0003", " ");
				contenidoXML = contenidoXML.replaceAll("\u001B", " ");
				contenidoXML = contenidoXML.replaceAll("\f", " ");
				contenidoXML = contenidoXML.replaceAll("\u0005", " ");

				Document docXML = TransformerUtil.stringToXML(contenidoXML);

				Document docXSL = TransformerUtil.stringToXML(contenidoXSL);

				/* añade los parametros para la transformacion */
				Document result = null;
				HashMap<String, String> parametros = new HashMap<String, String>();
				parametros.put("filtro", cadena);
				parametros.put("filtro1", cadena1);
				LOG.info(" headerDTO2.getId().getId().substring(0,13)" + headerDTO2.getId().getId().substring(0, 13));

				try {
					result = TransformerUtil.transformar(docXML, docXSL, parametros);

				} catch (TransformerException e) {
					LOG.error(e.toString());
					continue;
				}
				String html = TransformerUtil.xmlToString(result);

				NotaCreditoDTO notaCreditoDTO = new NotaCreditoDTO();

				notaCreditoDTO = journalUtil.registroJournalToNotaCredito(html, notaCreditoDTO);

				if (notaCreditoDTO.getNumeroTransaccion() != null && !notaCreditoDTO.getNumeroTransaccion().equals("")) {

					notaCreditoDTO.getId().setHeaderId(headerDTO2.getId().getId());
					notaCreditoDTO.getId().setOffSetX(1.0);
					notaCreditoDTO.setNumeroNota("0");
					notaCreditoDTO.setTipo("04");

					LOG.info("notaCreditoDTO.getValorTransaccion()" + notaCreditoDTO.getValorTransaccion());
					LOG.info("notaCreditoDTO.getNumeroRuc()" + notaCreditoDTO.getNumeroRuc());

					// consulta la factura asociada

					NotaVentaDTO notaVentaDTO = new NotaVentaDTO();

					notaVentaDTO.setValorTransaccion(notaCreditoDTO.getValorTransaccion());

					CriteriaSearch criteriaSearch = new CriteriaSearch();
					criteriaSearch.addCriteriaSearchParameter(new CriteriaSearchParameter("id.headerId",
							ComparatorTypeEnum.LIKE_START_COMPARATOR, new String[] {headerDTO2.getId().getId()
									.substring(0, 13) }));

					notaVentaDTO.setOrderByField(OrderBy.orderAsc(new String[] { "id.headerId" }));

					Collection<NotaVentaDTO> notas = trLogP.findNotaVenta(notaVentaDTO, criteriaSearch);

					if (notas != null && !notas.isEmpty()) {

						notaCreditoDTO.setNumeroTransaccionReferencia(((NotaVentaDTO)notas.toArray()[0]).getNumeroDocumento());
						
						LOG.info("Encontro la nota " + notas.size());

					} else {
						LOG.info("No Encontro la nota");
					}

					LOG.info("contenido html " + html);

					trLogP.crearNotaCredito(notaCreditoDTO);

				} else {

					LOG.info("No es nota credito " + html);
				}

			} else {

				LOG.info("no tiene archivo xml  " + headerDTO2.getId().getId());
			}

		}

	}

	private static final String rightPad(String str, int size, String padChar) {

		StringBuffer padded = new StringBuffer(str);
		while (padded.length() < size) {
			padded.append(padChar);
		}
		return padded.toString();
	}

	private static final String leftPad(String str, int size, String padChar) {

		String padded = str;
		while (padded.length() < size) {
			padded = padChar + padded;
		}
		return padded.toString();
	}


	private String obtenerContenidoXML(Date fecha, String codigoLocal, String tipoProceso, Double terminal) throws TLogException {

		ProcesoLocalArchivoDTO procesoLocalArchivoDTO = new ProcesoLocalArchivoDTO();

		procesoLocalArchivoDTO.getId().setCodigoCompania(TLogConstantes.codigoCompania);
		procesoLocalArchivoDTO.getId().setCodigoLocal(Integer.parseInt(codigoLocal));
		procesoLocalArchivoDTO.getId().setFechaProceso(fecha);
		procesoLocalArchivoDTO.getId().setTipoProceso(tipoProceso);
		procesoLocalArchivoDTO.getId().setTerminal(terminal);

		Collection<ProcesoLocalArchivoDTO> archivosCol = trLogP.findProcesoLocalArchivo(procesoLocalArchivoDTO, null);
		if (archivosCol != null && archivosCol.size() > 0 && ((ProcesoLocalArchivoDTO) archivosCol.toArray()[0]).getContenidoArchivoXml() != null) {
			return new String(((ProcesoLocalArchivoDTO) archivosCol.toArray()[0]).getContenidoArchivoXml());
		}
		return "";
	}

	public void cargarFacturasIFGAnterior(ProcesoLocalDTO procesoLocalDTO, Date fechaCarga, ConfiguracionLocalDTO configuracionLocalDTO, Integer codigoInternoSRI) throws TLogException {
		getIfgBdPRC().cargarFacturasIFGBaseUnificada(procesoLocalDTO, fechaCarga, configuracionLocalDTO, codigoInternoSRI);
	}

	public HeaderDTO buscarFacturaPadre(Date fechaTransaccion, String numeroDocumento, String tipoDocumento) throws TLogException {
		NotaVentaDTO notaVentaDTOSRC = new NotaVentaDTO();
		notaVentaDTOSRC.setNumeroDocumento(numeroDocumento);
		notaVentaDTOSRC.setTipo(tipoDocumento);
		HeaderDTO headerDTOSRC = new HeaderDTO();
		headerDTOSRC.setFechaTransaccion(fechaTransaccion);
		headerDTOSRC.setNotasVenta(new HashSet<NotaVentaDTO>());
		headerDTOSRC.getNotasVenta().add(notaVentaDTOSRC);

		HeaderDTO headerDTOTMP = null;
		NotaVentaDTO notaVentaDTOTMP = null;
		Collection<HeaderDTO> lst = trLogP.findHeader(headerDTOSRC);
		if (CollectionUtils.isNotEmpty(lst)) {
			headerDTOTMP = lst.iterator().next();
			notaVentaDTOTMP = (NotaVentaDTO) headerDTOTMP.getNotasVenta().iterator().next();
			if (notaVentaDTOTMP.getHeaderIdReemplazaA() != null && notaVentaDTOTMP.getOffSetXReemplazaA() != null) {
				LOG.info("tiene una nota venta padre");
				return findRootInvoice(notaVentaDTOTMP.getHeaderIdReemplazaA(), notaVentaDTOTMP.getOffSetXReemplazaA(), notaVentaDTOTMP.getReemplazaA());
			}
		}
		return null;
	}

	private HeaderDTO findRootInvoice(String headerIdReemplazaA, Double offSetXReemplazaA, String notaVentaReemplazaA) throws TLogException {
		HeaderDTO headerDTORoot = null;
		HeaderDTO headerDTOSRC = new HeaderDTO();
		NotaVentaDTO notaVentaDTOSRC = new NotaVentaDTO();

		headerDTOSRC.getId().setId(headerIdReemplazaA);
		headerDTOSRC.setNotasVenta(new HashSet<NotaVentaDTO>());
		headerDTOSRC.getNotasVenta().add(notaVentaDTOSRC);

		Collection<HeaderDTO> lst = trLogP.findHeader(headerDTOSRC);
		if (CollectionUtils.isNotEmpty(lst)) {
			headerDTOSRC = lst.iterator().next();
			notaVentaDTOSRC = (NotaVentaDTO) headerDTOSRC.getNotasVenta().iterator().next();
			if (notaVentaDTOSRC.getHeaderIdReemplazaA() != null && notaVentaDTOSRC.getOffSetXReemplazaA() != null && notaVentaDTOSRC.getReemplazaA() != null) {
				headerDTORoot = findRootInvoice(notaVentaDTOSRC.getHeaderIdReemplazaA(), notaVentaDTOSRC.getOffSetXReemplazaA(), notaVentaDTOSRC.getReemplazaA());
			} else {
				return headerDTOSRC;
			}
		}
		return headerDTORoot;
	}

	public String buscarNumeroAutorizacionPorLocal(Integer codigoCompania, Integer codigoLocal, Date fechaTransaccion) throws TLogException {
		String numeroAutorizacion = null;
		ProcesoLocalDTO procesoLocalDTO = new ProcesoLocalDTO();
		procesoLocalDTO.getId().setCodigoCompania(codigoCompania);
		procesoLocalDTO.getId().setCodigoLocal(codigoLocal);
		procesoLocalDTO.getId().setFechaProceso(fechaTransaccion);
		procesoLocalDTO.setOrderByField(OrderBy.orderDesc(new String[] { "id.fechaProceso" }));
		Collection<ProcesoLocalDTO> lst = trLogP.findProcesoLocal(procesoLocalDTO, null);
		if (CollectionUtils.isNotEmpty(lst)) {
			ProcesoLocalDTO procesoLocalDTOTMP = lst.iterator().next();
			numeroAutorizacion = procesoLocalDTOTMP.getNumeroAutorizacion();
		}
		return numeroAutorizacion;

	}



	public Collection<HeaderDTO> buscarReservaConciliacion(String fechaProceso, String conciliado) throws TLogException {
		return trLogP.findHeaderPorFechaConciliado(fechaProceso, conciliado);
	}
	
	public void actualizarEstadoConciliadoReservaSISPE(String idHeader,Double offSetX,String valorConciliado) throws TLogException{
		trLogP.actualizarReservaSISPE(idHeader,offSetX,valorConciliado);
	}

}
