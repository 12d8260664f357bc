package ec.com.smx.tlog.commons.util;

import ec.com.smx.framework.common.util.ConverterUtil;
import ec.com.smx.tlog.commons.exception.TLogException;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaCreditoDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

public class JournalUtil {

	String expresion = "^\\d{1,2}/\\d{1,2}/\\d{1,2}\\s\\d{1,2}:\\d{1,2}\\s\\d{1,4}\\s\\d{1,2}\\s\\d{1,4}\\s\\d{1,6}$";
	private CabeceraFacturaAuxDTO cabeceraFacturaAuxDTO = new CabeceraFacturaAuxDTO();
	Collection<DetalleFacturaAuxDTO> detallesFactura = new ArrayList<DetalleFacturaAuxDTO>();
	String cabecera = "";
	String autorizacion = "";
	String autorizacionProcesoLocal = "";
	String caducidad = "";
	String contribuyente = "";
	String cliente = "";
	String direccion = "";
	String ruc = "";
	String subTotal = "";
	String tarifaCero = "";
	String tarifaDoce = "";
	String iva = "";
	String total = "";
	String totalString = "";
	String codigoDocumento = "";
	String establecimiento = "";
	String puntoEmision = "";
	String secuencial = "";
	String fechaEmision = "";
	String referencia = "";
	String caja = "";
	String codigoDocumentoModificado = "";
	String numeroDocumentoModificado = "";
	String numeroAutorizacionDocumentoSustento = "";
	String fechaEmisionDocumentoSustento = "";
	String descripcion = "";
	String codigo = "";
	String cantidad = "";
	String precio = "";
	String impuesto = "";
	String valorDescuento = "";
	Boolean registroIniciado;
	Boolean inicio;
	Boolean escribirXML;
	Boolean escribirCabecera;
	Boolean terminoCabecera;
	Boolean inicioDetalle;
	Boolean escribioCliente;
	Boolean escribioClienteF = false;

	String contenidoLog = "";

	private Boolean identificarLinea(String linea) {

		if (cabecera.equals("") && (linea.contains("USUARIO") || linea.contains("ADQUIRIENTE"))) {

			String lineaori = linea;
			escribirXML = true;
			linea = linea.replaceAll("\\*", "");
			linea = linea.replaceAll("USUARIO :", "");

			String clienteS = linea.trim().replace("ADQUIRIENTE", "CONSUMIDOR FINAL");
			cliente = "<cliente><![CDATA[" + clienteS;
			if (lineaori.contains("USUARIO")) {
				escribioCliente = true;
			} else {
				cliente += "]]></cliente>\n";
			}

			return true;
		}

		if (linea.trim().equals("AP ") || linea.trim().equals("AU01") || linea.trim().equals("AU03") || linea.trim().equals("AU04")
				|| linea.trim().equals("AU05") || linea.trim().contains("VALIVA") || linea.trim().contains("Deducible Comestibles:")
				|| linea.trim().contains("TOTAL DEDUCIBLE") || linea.trim().contains("E M I S O R") || linea.trim().contains("Efectivo Dolares ")
				|| linea.trim().contains("B063") || linea.trim().contains("B008") || linea.trim().contains("CAMBIO USD")
				|| linea.trim().startsWith("AV ") || linea.trim().startsWith("AN ") || linea.trim().startsWith("Formato Negocio:")) {
			return true;
		}

		 if (linea.contains("CED./RUC") || escribioCliente) {
		 if (linea.contains("CED./RUC")) {
		
		 linea = linea.replaceAll("CED./RUC:", "");
		 ruc = "<ruc>" + linea.trim() + "</ruc>\n";
		 cliente += "]]></cliente>\n";
		 escribioCliente = false;
		
		 } else if (escribioCliente) {
		 cliente += " " + linea.trim();
		 }
		
		 return true;
		}

		if (linea.length() >= 36) {
			if (linea.trim().substring(0, 3).equals("AV ") || linea.trim().contains("CALCULO 1") || linea.trim().contains("NOMBRE :")
					|| linea.trim().contains("CONTADO:")) {
				return true;
			}
		}

		if (linea.trim().contains("Cliente-F:")) {
			escribioClienteF = true;
			linea = linea.replace("Cliente-F:", "");
			cliente = "<cliente><![CDATA[" + linea;
			return true;
		}

		if (linea.trim().length() >= 36 && linea.substring(33, 34).equals(".")) {
			String expresionNumerico = "^\\d+$";
			if (linea.substring(0, 12).trim().matches(expresionNumerico)) {

				DetalleFacturaAuxDTO facturaAuxDTO = new DetalleFacturaAuxDTO();
				facturaAuxDTO.setCodigo(linea.substring(0, 12).trim());
				facturaAuxDTO.setDescripcion("<![CDATA[" + linea.substring(12, 27).trim() + "]]>");
				facturaAuxDTO.setImpuesto(linea.substring(37, 38).trim());
				// son varios productos del mismo codigo
				if (inicioDetalle) {

					Double precioUnitario = Double.parseDouble(linea.substring(27, 36).trim().replace(",", ""))
							/ Double.parseDouble(cantidad);

					if (linea.substring(36, 37).trim().equals("-")) {
						facturaAuxDTO.setPrecio("-" + precioUnitario.toString());
					} else {
						facturaAuxDTO.setPrecio(precioUnitario.toString());
					}

					facturaAuxDTO.setCantidad(cantidad.trim());
					inicioDetalle = false;
				} else {
					if (linea.substring(36, 37).trim().equals("-")) {
						facturaAuxDTO.setPrecio(
								"-" + linea.substring(27, 36).trim().replace(",", ""));
					}else{
						facturaAuxDTO.setPrecio(linea.substring(27, 36).trim().replace(",", ""));
					}
					
					facturaAuxDTO.setCantidad("1");
				}
				
				// agregar descuento
				facturaAuxDTO.setValorDescuento(valorDescuento);
				valorDescuento = "";
				detallesFactura.add(facturaAuxDTO);
			} else {
				if (linea.substring(36, 37).trim().equals("-")) {
					valorDescuento = "-" + linea.substring(27, 36).trim().replace(",", "");
				} else {
					valorDescuento = linea.substring(27, 36).trim().replace(",", "");
				}
			}

			return true;
		}

		if (linea.trim().length() >= 15) {
			// KG @
			if (linea.contains("KG @") && linea.contains("/KG")) {
				return true;
			}
		}

		// cantidad > 1
		if (linea.length() > 4) {
			if (linea.contains("@")) {
				cantidad = linea.substring(0, linea.indexOf("@")).replace(",", "");
				inicioDetalle = true;
				return true;
			}
		}

		if (linea.contains("SUB-TOTAL:")) {
			String aux = linea.replaceAll("SUB-TOTAL:", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				subTotal = "<subtot>-" + aux.trim().replace(",", "").replace("-", "") + "</subtot>" + "\n";
			} else {
				subTotal = "<subtot>" + aux.trim().replace(",", "").replace("-", "") + "</subtot>" + "\n";
			}

			return true;

		}

		if (linea.contains("TARIFA  0%      :")) {
			String aux = linea.replaceAll("TARIFA  0%      :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				tarifaCero = "<tar0>-" + aux.trim().replace(",", "").replace("-", "") + "</tar0>" + "\n";
			} else {
				tarifaCero = "<tar0>" + aux.trim().replace(",", "").replace("-", "") + "</tar0>" + "\n";
			}

			return true;
		}

		if (linea.contains("TARIFA 12%      :")) {
			String aux = linea.replaceAll("TARIFA 12%      :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				tarifaDoce = "<tar12>-" + aux.trim().replace(",", "").replace("-", "") + "</tar12>" + "\n";
			} else {
				tarifaDoce = "<tar12>" + aux.trim().replace(",", "").replace("-", "") + "</tar12>" + "\n";
			}
			return true;
		}

		if (linea.contains("12% I.V.A.      :")) {
			String aux = linea.replaceAll("12% I.V.A.      :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				iva = "<iva>-" + aux.trim().replace(",", "").replace("-", "") + "</iva>" + "\n";
			} else {
				iva = "<iva>" + aux.trim().replace(",", "").replace("-", "") + "</iva>" + "\n";
			}
			return true;

		}

		if (linea.contains("TOTAL USD   :")) {
			String aux = linea.replaceAll("TOTAL USD   :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				total = "<total>-" + aux.trim().replace(",", "").replace("-", "") + "</total>" + "\n";
				totalString = "-" + aux.trim().replace(",", "").replace("-", "");
			} else {
				total = "<total>" + aux.trim().replace(",", "").replace("-", "") + "</total>" + "\n";
				totalString = aux.trim().replace(",", "").replace("-", "");
			}
			return true;
		}

		if (linea.contains("No TRANS..:")) {
			linea = linea.replaceAll("No TRANS..:", "");
			String[] trans = new String[3];
			trans = linea.split("-");
			establecimiento = "<est>" + trans[0].trim() + "</est>" + "\n";
			puntoEmision = "<pemi>" + trans[1].trim() + "</pemi>" + "\n";
			secuencial = "<sec>" + XmlConverterUtil.leftPad(trans[2].trim(), 9, "0") + "</sec>" + "\n";
			return true;
		}

		if (linea.toUpperCase().contains("FACTURA NRO:")) {
			linea = linea.toUpperCase().replaceAll("FACTURA NRO:", "");
			String[] trans = new String[3];
			trans = linea.split("-");
			establecimiento = "<est>" + trans[0] + "</est>" + "\n";
			puntoEmision = "<pemi>" + trans[1] + "</pemi>" + "\n";
			secuencial = "<sec>" + XmlConverterUtil.leftPad(trans[2].trim(), 9, "0") + "</sec>" + "\n";
			codigoDocumento = "<coddoc>" + TLogConstantes.documentoFactura + "</coddoc>" + "\n";
			return true;
		}
		
		if (linea.contains("N O T A  D E  V E N T A")) {
			codigoDocumento = "<coddoc>" + TLogConstantes.documentoNotaVenta + "</coddoc>" + "\n";
			return true;
		}

		if (linea.contains("NOTA DE CREDITO No Int.. :")) {
			codigoDocumento = "<coddoc>" + TLogConstantes.documentoNotaCredito + "</coddoc>" + "\n";
			return true;
		}

		if (linea.contains("RECIBO DE CAJA")) {
			codigoDocumento = "<coddoc>" + TLogConstantes.documentoReciboCaja + "</coddoc>" + "\n";
			return true;
		}

		if (linea.contains("Ref.Nota.Venta")) {
			linea = linea.replaceAll("Ref.Nota.Venta", "");
			codigoDocumentoModificado = "<coddocmod>2</coddocmod>\n";
			numeroDocumentoModificado = "<numdocmod>" + linea.trim() + "</numdocmod>" + "\n";
			return true;
		}
		
		if (linea.contains("Ref.a.Factura")) {
			linea = linea.replaceAll("Ref.a.Factura", "");
			codigoDocumentoModificado = "<coddocmod>1</coddocmod>\n";
			numeroDocumentoModificado = "<numdocmod>" + linea.trim() + "</numdocmod>" + "\n";
			return true;
		}
		

		if (linea.trim().matches(expresion)) {
			referencia = linea.replace("/", "");
			referencia = "<ref>" + linea.trim() + "</ref>" + "\n";

			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			fechaEmision = "<femi>"
					+ df.format(ConverterUtil.parseStringToDate(linea.trim().substring(0, 8), "dd/MM/yy")) + "</femi>" + "\n";
			caja = "<caja>" + linea.substring(linea.indexOf(":") + 9, linea.indexOf(":") + 11) + "</caja>" + "\n";
			TLogLogger.LOG.info("Caja " + caja + "/ linea " + linea);
			return true;
		}

		// Aut SRI:
		if (linea.trim().contains("Aut SRI:")) {
			linea = linea.substring(linea.indexOf(":") + 1, linea.length());
			String aut = linea.substring(0, linea.indexOf(" "));
			linea = linea.substring(linea.indexOf(":") + 1, linea.length());
			String cad = linea.substring(0, linea.length());
			autorizacion = "<aut>" + aut + "</aut>" + "\n";
			caducidad = "<cadaut>" + cad + "</cadaut>" + "\n";
			return true;
		}

		// autorizació
		if (linea.trim().contains("Autorizaci")) {
			String aut = linea.substring(linea.indexOf(":") + 1, linea.length());
			autorizacion = "<aut>" + aut + "</aut>" + "\n";
			return true;
		}

		// lida del
		if (linea.trim().contains("lida del")) {
			String cad = linea.substring(linea.indexOf("lida") + 4, linea.length());
			caducidad = "<cadaut>" + cad + "</cadaut>" + "\n";
			return true;
		}

		if (linea.trim().contains("Resoluci")) {
			int pos = linea.indexOf(":");
			linea = linea.substring(pos + 1, linea.length());
			contribuyente = "<cont>" + linea.trim() + "</cont>" + "\n";
			return true;
		}

		if (linea.trim().contains("RUC-F:")) {
			linea = linea.replace("RUC-F:", "");
			cliente += "]]></cliente>" + "\n";
			escribioClienteF = false;
			ruc = "<ruc>" + linea + "</ruc>" + "\n";
			return true;
		}

	     if (escribioClienteF) {
	         cliente += " " + linea;
	     }
		
		if (!escribirCabecera && !linea.contains("=&gt;")
				&& (linea.contains("SUPERMAXI") || linea.contains("MEGAMAXI") || linea.contains("AKI") || linea.contains("GRAN AKI")
						|| linea.contains("JUGUETON") || linea.contains("JUGUETE"))) {
			cabecera = "<cabecera>" + linea.trim() + "\n";
			escribirXML = true;
			escribirCabecera = true;
			return true;
		} else if (escribirCabecera && !terminoCabecera) {
			if (linea.contains("USUARIO") || linea.contains("ADQUIRIENTE")) {
				if (!cabecera.contains("</cabecera>")) {
					String lineaori = linea;
					cabecera += "</cabecera>\n";
					linea = linea.replaceAll("USUARIO :", "");
					linea = linea.replaceAll("\\*", "");
					String clienteS = linea.trim().replace("ADQUIRIENTE", "CONSUMIDOR FINAL");
					cliente = "<cliente><![CDATA[" + clienteS;
					terminoCabecera = true;
					if (lineaori.contains("USUARIO")) {
						escribioCliente = true;
					} else {
						cliente += "]]></cliente>\n";
					}

					return true;
				}
			} else if (!terminoCabecera) {
				cabecera += linea.trim() + "\n";
				return true;
			}
		} else if ((linea.contains("USUARIO") || linea.contains("ADQUIRIENTE")) && cliente.equals("")) {
			String lineaori = linea;
			linea = linea.replaceAll("USUARIO :", "");
			linea = linea.replaceAll("\\*", "");
			String clienteS = linea.trim().replace("ADQUIRIENTE", "CONSUMIDOR FINAL");
			cliente = "<cliente><![CDATA[" + clienteS;
			if (lineaori.contains("USUARIO")) {
				escribioCliente = true;
			} else {
				cliente += "]]></cliente>\n";
			}

			return true;
		}
		return false;
	}

	private void limpiarVariables() {
		autorizacion = "";
		caducidad = "";
		contribuyente = "";
		cliente = "";
		direccion = "";
		ruc = "";
		subTotal = "";
		totalString = "";
		tarifaCero = "";
		tarifaDoce = "";
		iva = "";
		total = "";
		codigoDocumento = "";
		establecimiento = "";
		puntoEmision = "";
		secuencial = "";
		fechaEmision = "";
		referencia = "";
		caja = "";
		valorDescuento = "";
		codigoDocumentoModificado = "";
		numeroDocumentoModificado = "";
		numeroAutorizacionDocumentoSustento = "";
		fechaEmisionDocumentoSustento = "";

		escribirXML = false;
		inicioDetalle = false;
		escribioCliente = false;

		detallesFactura = new ArrayList<DetalleFacturaAuxDTO>();
	}

	private String construirDetalle() {

		StringBuffer detalles = new StringBuffer();

		// compensa entre si los items del mismo codigo cuyos valores se anulan
		for (DetalleFacturaAuxDTO facturaAuxDTO : detallesFactura) {
			for (DetalleFacturaAuxDTO facturaAuxDTO2 : detallesFactura) {
				if (facturaAuxDTO.getCodigo().equals(facturaAuxDTO2.getCodigo())) {
					if (!facturaAuxDTO.getCantidad().equals("0")) {
						Double precio = Double.parseDouble(facturaAuxDTO.getPrecio());
						Double precio2 = Double.parseDouble(facturaAuxDTO2.getPrecio());
						if (!facturaAuxDTO.getValorDescuento().equals("")){
							precio = Double.parseDouble(facturaAuxDTO.getPrecio()) + Double.parseDouble(facturaAuxDTO.getValorDescuento())
							/ Double.parseDouble(facturaAuxDTO.getCantidad());
						}
						
						if (!facturaAuxDTO2.getValorDescuento().equals("")){
							precio2 = Double.parseDouble(facturaAuxDTO2.getPrecio()) + Double.parseDouble(facturaAuxDTO2.getValorDescuento())
								/ Double.parseDouble(facturaAuxDTO2.getCantidad());
						}

						if (precio*Double.parseDouble(facturaAuxDTO.getCantidad()) + precio2*Double.parseDouble(facturaAuxDTO2.getCantidad()) == 0) {
							facturaAuxDTO.setCantidad("0");
							facturaAuxDTO2.setCantidad("0");
							break;
						}
						
						
						if ((precio + precio2) == 0) {
							if (Integer.parseInt(facturaAuxDTO.getCantidad()) > Integer.parseInt(facturaAuxDTO2.getCantidad())) {
								facturaAuxDTO.setCantidad(String
										.valueOf(Integer.parseInt(facturaAuxDTO.getCantidad()) - Integer.parseInt(facturaAuxDTO2.getCantidad())));
								if (!facturaAuxDTO.getValorDescuento().equals("") && !facturaAuxDTO2.getValorDescuento().equals("")){
									facturaAuxDTO.setValorDescuento(
										String.valueOf(Double.parseDouble(facturaAuxDTO.getValorDescuento()) + Double.parseDouble(facturaAuxDTO2.getValorDescuento())));
								}
								facturaAuxDTO2.setCantidad("0");
								break;
							} else {
								facturaAuxDTO2.setCantidad(String
										.valueOf(Integer.parseInt(facturaAuxDTO2.getCantidad()) - Integer.parseInt(facturaAuxDTO.getCantidad())));
								if (!facturaAuxDTO2.getValorDescuento().equals("") && !facturaAuxDTO.getValorDescuento().equals("")){
									facturaAuxDTO2.setValorDescuento(
										String.valueOf(Double.parseDouble(facturaAuxDTO2.getValorDescuento()) + Double.parseDouble(facturaAuxDTO.getValorDescuento())));
								}
								facturaAuxDTO.setCantidad("0");
								break;
							}
							
						}
					}
				}
			}
		}

		Double totalDetalle = new Double(0);
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		for (DetalleFacturaAuxDTO facturaAuxDTO : detallesFactura) {
			if (!facturaAuxDTO.getCantidad().equals("0")) {
				detalles.append("<detalle>\n");
				detalles.append("<codigo>" + facturaAuxDTO.getCodigo() + "</codigo>" + "\n");
				detalles.append("<descripcion>" + facturaAuxDTO.getDescripcion() + "</descripcion>" + "\n");
				detalles.append("<imp>" + facturaAuxDTO.getImpuesto() + "</imp>" + "\n");
				
				if (!facturaAuxDTO.getValorDescuento().equals("") ){
					Double precio = Double.parseDouble(facturaAuxDTO.getPrecio())
							+ Double.parseDouble(facturaAuxDTO.getValorDescuento()) / Double.parseDouble(facturaAuxDTO.getCantidad());
					detalles.append("<precio>" + precio.toString() + "</precio>" + "\n");
					facturaAuxDTO.setPrecio(precio.toString());
				}else{
					detalles.append("<precio>" + facturaAuxDTO.getPrecio() + "</precio>" + "\n");	
				}

				detalles.append("<cantidad>" + facturaAuxDTO.getCantidad() + "</cantidad>" + "\n");

				detalles.append("</detalle>\n");

				totalDetalle += (Double.parseDouble(facturaAuxDTO.getPrecio()) * Double.parseDouble(facturaAuxDTO.getCantidad()));
			}


		}
		
		if (!totalString.equals("") && !twoDForm.format(totalDetalle).equals(twoDForm.format(Double.parseDouble(totalString)))
				&& !(secuencial == null || secuencial.equals(""))) {
			contenidoLog = "Nombre:  " + cliente + "/Ruc:" + ruc + "/total: " + total + "/Total calculado: " + totalDetalle + "/Documento: "
					+ establecimiento + puntoEmision + secuencial + "\n";
		}

		return detalles.toString();
	}

	public String registroJournalToXml(String html, HeaderDTO headerDTO) {

		limpiarVariables();
		
		registroIniciado = false;
		inicio = true;
		escribirXML = false;
		escribirCabecera = false;
		terminoCabecera = false;
		inicioDetalle = false;
		escribioCliente = false;

		String contenido = "";
		contenido = "<journal>";
		contenido += "<registros>\n";
		contenido += "<registro>\n";
		contenido += "<contenido><![CDATA[\n";

		int i = 0;
		
		StringTokenizer tokens = new StringTokenizer(html, "\n");
		while (tokens.hasMoreTokens()) {
			String in = tokens.nextToken();
			if (i > 2) {
				in = in.replaceAll("</pre>", "");
				in = in.replaceAll("</html>", "");
				in = in.replace("&amp;", " ");
				contenido += in;
				identificarLinea(in);
				
			}

			i++;
		}

		contenido += "  ]]></contenido>\n";

		contenido += cliente.equals("") ? "<cliente/> \n" : cliente;
		contenido += ruc.equals("") ? "<ruc/> \n" : ruc;
		contenido += establecimiento.equals("") ? "<est/> \n" : establecimiento;
		contenido += puntoEmision.equals("") ? "<pemi/> \n" : puntoEmision;
		contenido += caja.equals("") ? "<caja/> \n" : caja;
		contenido += secuencial.equals("") ? "<sec/> \n" : secuencial;
		contenido += codigoDocumento.equals("") ? "<coddoc/> \n" : codigoDocumento;
		contenido += codigoDocumentoModificado.equals("") ? "<coddocmod/> \n" : codigoDocumentoModificado;
		contenido += numeroDocumentoModificado.equals("") ? "<numdocmod/> \n" : numeroDocumentoModificado;
		contenido += referencia.equals("") ? "<ref/> \n" : referencia;
		contenido += fechaEmision.equals("") ? "<femi/> \n" : fechaEmision;
		contenido += autorizacion.equals("") ? "<aut/> \n" : autorizacion;
		contenido += caducidad.equals("") ? "<cadaut/> \n" : caducidad;
		contenido += contribuyente.equals("") ? "<cont/> \n" : contribuyente;

		if (subTotal.equals("") && headerDTO != null && headerDTO.getNotasVenta() != null && headerDTO.getNotasVenta().size() > 0) {
			contenido += "<subtot>" + ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getSubTotal1() + "</subtot>\n";
		} else if (subTotal.equals("")) {
			contenido += "<subtot/>";
		} else {
			contenido += subTotal;
		}

		if (tarifaCero.equals("") && headerDTO != null && headerDTO.getNotasVenta() != null && headerDTO.getNotasVenta().size() > 0) {
			contenido += "<tar0>" + ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getTarifa0() + "</tar0>\n";
		} else if (tarifaCero.equals("")) {
			contenido += "<tar0/>";
		} else {
			contenido += tarifaCero;
		}

		if (tarifaDoce.equals("") && headerDTO != null && headerDTO.getNotasVenta() != null && headerDTO.getNotasVenta().size() > 0) {
			contenido += "<tar12>" + ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getTarifa12() + "</tar12>\n";
		} else if (tarifaDoce.equals("")) {
			contenido += "<tar12/>";
		} else {
			contenido += tarifaDoce;
		}

		if (iva.equals("") && headerDTO != null && headerDTO.getNotasVenta() != null && headerDTO.getNotasVenta().size() > 0) {
			contenido += "<iva>" + ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getIva12() + "</iva>\n";
		} else if (iva.equals("")) {
			contenido += "<iva/>";
		} else {
			contenido += iva;
		}

		if (total.equals("") && headerDTO != null && headerDTO.getNotasVenta() != null && headerDTO.getNotasVenta().size() > 0) {
			contenido += "<total>" + ((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getValorTransaccion() + "</total>\n";
		} else if (total.equals("")) {
			contenido += "<total/>";
		} else {
			contenido += total;
		}

		if (detallesFactura != null && detallesFactura.size() > 0) {
			contenido += construirDetalle();
		}

		contenido += "</registro>\n";
		contenido += "</registros>\n";

		contenido += cabecera.equals("") ? "<cabecera/> \n" : cabecera;

		contenido += "</journal>\n";

		return contenido;
	}

	public String consultaJournalToXml(String html) {
		limpiarVariables();
		registroIniciado = false;
		inicio = true;
		escribirXML = false;
		escribirCabecera = false;
		terminoCabecera = false;
		inicioDetalle = false;
		escribioCliente = false;

		String contenido = "";

		StringTokenizer tokens = new StringTokenizer(html, "\n");
		while (tokens.hasMoreTokens()) {
			String in = tokens.nextToken();
			if (in.contains("<factura>")) {

				contenido += "<factura>\n";
				in = in.replaceAll("</factura>", "");
				identificarLinea(in);

			} else if (in.contains("</factura>")) {

				in = in.replaceAll("</factura>", "");
				identificarLinea(in);

				contenido += cliente.equals("") ? "<cliente/> \n" : cliente;
				contenido += ruc.equals("") ? "<ruc/> \n" : ruc;
				contenido += subTotal.equals("") ? "<subtot/> \n" : subTotal;
				contenido += tarifaCero.equals("") ? "<tar0/> \n" : tarifaCero;
				contenido += tarifaDoce.equals("") ? "<tar12/> \n" : tarifaDoce;
				contenido += iva.equals("") ? "<iva/> \n" : iva;
				contenido += total.equals("") ? "<total/> \n" : total;
				contenido += establecimiento.equals("") ? "<est/> \n" : establecimiento;
				contenido += puntoEmision.equals("") ? "<pemi/> \n" : puntoEmision;
				contenido += caja.equals("") ? "<caja/> \n" : caja;
				contenido += secuencial.equals("") ? "<sec/> \n" : secuencial;
				contenido += codigoDocumento.equals("") ? "<coddoc/> \n" : codigoDocumento;
				contenido += codigoDocumentoModificado.equals("") ? "<coddocmod/> \n" : codigoDocumentoModificado;
				contenido += numeroDocumentoModificado.equals("") ? "<numdocmod/> \n" : numeroDocumentoModificado;
				contenido += referencia.equals("") ? "<ref/> \n" : referencia;
				contenido += fechaEmision.equals("") ? "<femi/> \n" : fechaEmision;
				contenido += autorizacion.equals("") ? "<aut/> \n" : autorizacion;
				contenido += caducidad.equals("") ? "<cadaut/> \n" : caducidad;
				contenido += contribuyente.equals("") ? "<cont/> \n" : contribuyente;
				contenido += "</factura>\n";
				limpiarVariables();
			} else {
				identificarLinea(in);
			}

		}

		return contenido;
	}

	public String[] journalToXmlFinal(String fileName) throws TLogException {
		String[] resultado = new String[2];
		try {
			String contenido = "";

			List contenidoInput = FileUtils.readLines(new File(fileName));
			Iterator iteratorContenido = contenidoInput.iterator();
			registroIniciado = false;
			inicio = true;
			escribirXML = false;

			contenido = "<journal>";
			contenido += "<inicio><![CDATA[\n";

			int i = 0;
			while (iteratorContenido.hasNext()) {

				i++;
				String in = (String) iteratorContenido.next();
				
				if(autorizacionProcesoLocal == null || autorizacionProcesoLocal.equals("")){
					String aut = "";
					if (in.trim().contains("Aut SRI:")) {
						String linea = in;
						linea = linea.substring(linea.indexOf(":") + 1, linea.length());
						aut = linea.substring(0, linea.indexOf(" "));
						autorizacionProcesoLocal = aut;
					}else if (in.trim().contains("Autorizaci")) {
						String linea = in;
						aut = linea.substring(linea.indexOf(":") + 1, linea.length());
					}
					
					if(autorizacionProcesoLocal == null || autorizacionProcesoLocal.equals("")){
						autorizacionProcesoLocal = aut;
					}
				}
				

				if (in.trim().matches(expresion) && !registroIniciado) {

					if (inicio) {
						inicio = false;
						contenido += in + "\n";
						contenido += "]]></inicio>\n";
					}

					contenido += "<registros>\n";
					contenido += "<registro>\n";
					contenido += "<contenido><![CDATA[\n";
					registroIniciado = true;

				} else if (in.trim().matches(expresion) && registroIniciado) {

					contenido += in + "\n";
					contenido += "  ]]></contenido>\n";
					contenido += "</registro>\n";
					contenido += "<registro>\n";
					contenido += "<contenido><![CDATA[\n";

					limpiarVariables();

					continue;
				} else if (registroIniciado) {

					in = in.replaceAll("\u001b", " ");
					in = in.replace("\u0005", " ");
					in = in.replace("\u001b", " ");
					in = in.replace("\u0003", " ");
					in = in.replace("\u000c", " ");
					in = in.replace("\u00c2\u00a7", " ");
					in = in.replace("\u00e2\u20ac\u0161", " ");
					in = in.replace("\u00c3\u201e", "A");
					in = in.replace("\u00c2\u00a5", "N");
					in = in.replaceAll("\u00c3\u00a1", " ");
					in = in.replaceAll("\u00c2\u00bf", " ");
					in = in.replaceAll("&", " ");
					in = in.replaceAll("\u0001", " ");
					in = in.replaceAll("\u0011", " ");
					in = in.replaceAll("\u0001", " ");
					in = in.replaceAll("\u0001", " ");
					in = in.replaceAll("\u0006", " ");
					in = in.replaceAll("\u0001", " ");
					in = in.replaceAll("\u0010", " ");
					in = in.replaceAll("\u0001", " ");
					in = in.replaceAll("\u0018", " ");
					in = in.replaceAll("\u0013", " ");
					in = in.replaceAll("\b", " ");
					in = in.replaceAll("\u0002", " ");
					in = in.replaceAll("\u0017", " ");
					in = in.replaceAll("\u0014", " ");
					in = in.replaceAll("\u0007", " ");
					in = in.replaceAll("\b", " ");
					in = in.replaceAll("\u0019", " ");
					in = in.replaceAll("\u0002", " ");
					in = in.replaceAll("\u0012", " ");
					in = in.replaceAll("\u0012", " ");
					in = in.replaceAll("\u0004", " ");
					in = in.replaceAll("\b", " ");
					in = in.replaceAll("\u0012", " ");
					in = in.replaceAll("\u0007", " ");
					in = in.replaceAll("\u0002", " ");
					in = in.replaceAll("\u0013", " ");
					in = in.replaceAll("\u0007", " ");
					in = in.replaceAll("\u001a", " ");
					in = in.replaceAll("\u001a", " ");
					in = in.replaceAll("\u001b", " ");
					in = in.replaceAll("\u0003", " ");
					in = in.replaceAll("\u001b", " ");
					in = in.replaceAll("\u000c", " ");
					in = in.replaceAll("\u0005", " ");

					// la linea con usuario al
					// medio significa que es el merge de dos registros diferentes
					if ((in.contains("USUARIO") || in.contains("ADQUIRIENTE")) && !cliente.equals("")) {
						contenido += "  ]]></contenido>\n";
						contenido += "</registro>\n";
						contenido += "<registro>\n";
						contenido += "<contenido><![CDATA[\n";

						limpiarVariables();

						contenido += in + "\n";

					} else {
						contenido += in + "\n";
					}
					if (in.contains("USUARIO") || in.contains("ADQUIRIENTE")) {
						cliente = in;
					}

				} else if (!registroIniciado && inicio) {
					contenido += in + "\n";
				}
			}

			if (inicio) {
				contenido += "]]></inicio>\n";
			} else {
				contenido += "  ]]></contenido>\n";
				contenido += "</registro>\n";
				contenido += "</registros>\n";
			}

			contenido += "</journal>";

			resultado[0] = autorizacionProcesoLocal;
			resultado[1] = contenido;
			return resultado;

		} catch (Exception e) {
			TLogLogger.LOG.error(e.getMessage());
			resultado[0] = "";
			resultado[1] = "";
			return resultado;
		}
	}

	public NotaCreditoDTO registroJournalToNotaCredito(String html, NotaCreditoDTO notaCreditoDTO) {

		int i = 0;
		StringTokenizer tokens = new StringTokenizer(html, "\n");

		limpiarVariables();

		registroIniciado = false;
		inicio = true;
		escribirXML = false;
		escribirCabecera = false;
		terminoCabecera = false;
		inicioDetalle = false;
		escribioCliente = false;

		while (tokens.hasMoreTokens()) {
			String in = tokens.nextToken();

			if (i > 2) {

				in = in.replaceAll("</pre>", "");
				in = in.replaceAll("</html>", "");
				in = in.replace("&amp;", " ");
				identificarLineaValores(in);

			}

			i++;
		}

		// la linea de sub-total, tarifa o IVA que falta vale cero; sin la linea del total no hay nota de credito
		if (establecimiento != null && !establecimiento.equals("") && !total.equals("")) {
			notaCreditoDTO.setMontoVenta(Double.valueOf(total.replace("-", "")));
			notaCreditoDTO.setNumeroTransaccion(establecimiento + puntoEmision + secuencial);
			notaCreditoDTO.setNumeroRuc(ruc);
			notaCreditoDTO.setSubTotal2(Double.valueOf(StringUtils.defaultIfEmpty(subTotal, "0").replace("-", "")));
			notaCreditoDTO.setTarifa0(Double.valueOf(StringUtils.defaultIfEmpty(tarifaCero, "0").replace("-", "")));
			notaCreditoDTO.setTarifa12(Double.valueOf(StringUtils.defaultIfEmpty(tarifaDoce, "0").replace("-", "")));
			notaCreditoDTO.setIva12(Double.valueOf(StringUtils.defaultIfEmpty(iva, "0").replace("-", "")));
			notaCreditoDTO.setValorTransaccion(Double.valueOf(total.replace("-", "")));
			notaCreditoDTO.setSubTotal1(Double.valueOf(StringUtils.defaultIfEmpty(subTotal, "0").replace("-", "")));
			notaCreditoDTO.setDescuentos(0d);
		}
		return notaCreditoDTO;
	}

	private Boolean identificarLineaValores(String linea) {

		if (cabecera.equals("") && (linea.contains("USUARIO") || linea.contains("ADQUIRIENTE"))) {

			String lineaori = linea;
			escribirXML = true;
			linea = linea.replaceAll("\\*", "");
			linea = linea.replaceAll("USUARIO :", "");

			String clienteS = linea.trim().replace("ADQUIRIENTE", "CONSUMIDOR FINAL");
			cliente = "<![CDATA[" + clienteS;
			if (lineaori.contains("USUARIO")) {
				escribioCliente = true;
			} else {
				cliente += "]]>\n";
			}

			return true;
		}

		if (linea.trim().equals("AP ") || linea.trim().equals("AU01") || linea.trim().equals("AU03") || linea.trim().equals("AU04")
				|| linea.trim().equals("AU05") || linea.trim().contains("VALIVA") || linea.trim().contains("Deducible Comestibles:")
				|| linea.trim().contains("TOTAL DEDUCIBLE") || linea.trim().contains("E M I S O R") || linea.trim().contains("Efectivo Dolares ")
				|| linea.trim().contains("B063") || linea.trim().contains("B008") || linea.trim().contains("CAMBIO USD")
				|| linea.trim().startsWith("AV ") || linea.trim().startsWith("AN ") || linea.trim().startsWith("Formato Negocio:")) {
			return true;
		}

		 if (linea.contains("CED./RUC") || escribioCliente) {
		 if (linea.contains("CED./RUC")) {
		
		linea = linea.replaceAll("CED./RUC:", "");
		ruc = linea.trim();
		cliente += "]]>\n";
		escribioCliente = false;
		
		 } else if (escribioCliente) {
		 cliente += " " + linea.trim();
		 }
		
		 return true;
		}

		if (linea.length() >= 36) {
			if (linea.trim().substring(0, 3).equals("AV ") || linea.trim().contains("CALCULO 1") || linea.trim().contains("NOMBRE :")
					|| linea.trim().contains("CONTADO:")) {
				return true;
			}
		}

		if (linea.trim().contains("Cliente-F:")) {
			escribioClienteF = true;
			linea = linea.replace("Cliente-F:", "");
			cliente = "<![CDATA[" + linea;
			return true;
		}

		if (linea.trim().length() >= 36 && linea.substring(33, 34).equals(".")) {
			String expresionNumerico = "^\\d+$";
			
			if (linea.substring(0, 12).trim().matches(expresionNumerico)) {
				
				DetalleFacturaAuxDTO facturaAuxDTO = new DetalleFacturaAuxDTO();
				facturaAuxDTO.setCodigo(linea.substring(0, 12).trim());
				facturaAuxDTO.setDescripcion("<![CDATA[" + linea.substring(12, 27).trim() + "]]>");
				facturaAuxDTO.setImpuesto(linea.substring(37, 38).trim());
				// son varios productos del mismo codigo
				if (inicioDetalle) {

					Double precioUnitario = Double.parseDouble(linea.substring(27, 36).trim().replace(",", ""))
							/ Double.parseDouble(cantidad);

					if (linea.substring(36, 37).trim().equals("-")) {
						facturaAuxDTO.setPrecio("-" + precioUnitario.toString());
					} else {
						facturaAuxDTO.setPrecio(precioUnitario.toString());
					}

					facturaAuxDTO.setCantidad(cantidad.trim());
					inicioDetalle = false;
				} else {
					if (linea.substring(36, 37).trim().equals("-")) {
						facturaAuxDTO.setPrecio(
								"-" + linea.substring(27, 36).trim().replace(",", ""));
					}else{
						facturaAuxDTO.setPrecio(linea.substring(27, 36).trim().replace(",", ""));
					}
					
					facturaAuxDTO.setCantidad("1");
				}
				
				// agregar descuento
				facturaAuxDTO.setValorDescuento(valorDescuento);
				valorDescuento = "";
				detallesFactura.add(facturaAuxDTO);
			} else {
				if (linea.substring(36, 37).trim().equals("-")) {
					valorDescuento = "-" + linea.substring(27, 36).trim().replace(",", "");
				} else {
					valorDescuento = linea.substring(27, 36).trim().replace(",", "");
				}
			}

			return true;
		}

		if (linea.trim().length() >= 15) {
			// KG @
			if (linea.contains("KG @") && linea.contains("/KG")) {
				return true;
			}
		}

		// cantidad > 1
		if (linea.length() > 4) {
			if (linea.contains("@")) {
				cantidad = linea.substring(0, linea.indexOf("@")).replace(",", "");
				inicioDetalle = true;
				return true;
			}
		}

		if (linea.contains("SUB-TOTAL:")) {
			String aux = linea.replaceAll("SUB-TOTAL:", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				subTotal = "-" + aux.trim().replace(",", "").replace("-", "");
			} else {
				subTotal = aux.trim().replace(",", "").replace("-", "");
			}

			return true;

		}

		if (linea.contains("TARIFA  0%      :")) {
			String aux = linea.replaceAll("TARIFA  0%      :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				tarifaCero = "-" + aux.trim().replace(",", "").replace("-", "");
			} else {
				tarifaCero = aux.trim().replace(",", "").replace("-", "");
			}

			return true;
		}

		if (linea.contains("TARIFA 12%      :")) {
			String aux = linea.replaceAll("TARIFA 12%      :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				tarifaDoce = "-" + aux.trim().replace(",", "").replace("-", "");
			} else {
				tarifaDoce = aux.trim().replace(",", "").replace("-", "");
			}
			return true;
		}

		if (linea.contains("12% I.V.A.      :")) {
			String aux = linea.replaceAll("12% I.V.A.      :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				iva = "-" + aux.trim().replace(",", "").replace("-", "");
			} else {
				iva = aux.trim().replace(",", "").replace("-", "");
			}
			return true;

		}

		if (linea.contains("TOTAL USD   :")) {
			String aux = linea.replaceAll("TOTAL USD   :", "");

			if (linea.length() > 36 && linea.substring(36, 37).trim().equals("-")) {
				total = "-" + aux.trim().replace(",", "").replace("-", "");
				totalString = "-" + aux.trim().replace(",", "").replace("-", "");
			} else {
				total = aux.trim().replace(",", "").replace("-", "");
				totalString = aux.trim().replace(",", "").replace("-", "");
			}
			return true;
		}

		if (linea.contains("No TRANS..:")) {
			linea = linea.replaceAll("No TRANS..:", "");
			String[] trans = new String[3];
			trans = linea.split("-");
			establecimiento = trans[0].trim();
			puntoEmision = trans[1].trim();
			secuencial = XmlConverterUtil.leftPad(trans[2].trim(), 7, "0");
			return true;
		}
		
		if (linea.contains("N O T A  D E  V E N T A")) {
			codigoDocumento = TLogConstantes.documentoNotaVenta;
			return true;
		}

		if (linea.contains("NOTA DE CREDITO No Int.. :")) {
			codigoDocumento = TLogConstantes.documentoNotaCredito;
			return true;
		}

		if (linea.contains("RECIBO DE CAJA")) {
			codigoDocumento = TLogConstantes.documentoReciboCaja;
			return true;
		}

		if (linea.contains("Ref.Nota.Venta")) {
			linea = linea.replaceAll("Ref.Nota.Venta", "");
			codigoDocumentoModificado = "2";
			numeroDocumentoModificado = linea.trim();
			return true;
		}
		
		if (linea.contains("Ref.a.Factura")) {
			linea = linea.replaceAll("Ref.a.Factura", "");
			codigoDocumentoModificado = "1";
			numeroDocumentoModificado = linea.trim();
			return true;
		}
		
		

		if (linea.trim().contains("RUC-F:")) {
			linea = linea.replace("RUC-F:", "");
			cliente += "]]>" + "\n";
			escribioClienteF = false;
			ruc = linea;
			return true;
		}

	     if (escribioClienteF) {
	         cliente += " " + linea;
	     }
	     
		if (!escribirCabecera && !linea.contains("=&gt;")
				&& (linea.contains("SUPERMAXI") || linea.contains("MEGAMAXI") || linea.contains("AKI") || linea.contains("GRAN AKI")
						|| linea.contains("JUGUETON") || linea.contains("JUGUETE"))) {
			cabecera = "<cabecera>" + linea.trim() + "\n";
			escribirXML = true;
			escribirCabecera = true;
			return true;
		} else if (escribirCabecera && !terminoCabecera) {
			if (linea.contains("USUARIO") || linea.contains("ADQUIRIENTE")) {
				if (!cabecera.contains("</cabecera>")) {
					String lineaori = linea;
					cabecera += "</cabecera>\n";
					linea = linea.replaceAll("USUARIO :", "");
					linea = linea.replaceAll("\\*", "");
					String clienteS = linea.trim().replace("ADQUIRIENTE", "CONSUMIDOR FINAL");
					cliente = "<cliente><![CDATA[" + clienteS;
					terminoCabecera = true;
					if (lineaori.contains("USUARIO")) {
						escribioCliente = true;
					} else {
						cliente += "]]></cliente>\n";
					}

					return true;
				}
			} else if (!terminoCabecera) {
				cabecera += linea.trim() + "\n";
				return true;
			}
		} else if ((linea.contains("USUARIO") || linea.contains("ADQUIRIENTE")) && cliente.equals("")) {
			String lineaori = linea;
			linea = linea.replaceAll("USUARIO :", "");
			linea = linea.replaceAll("\\*", "");
			String clienteS = linea.trim().replace("ADQUIRIENTE", "CONSUMIDOR FINAL");
			cliente = "<cliente><![CDATA[" + clienteS;
			if (lineaori.contains("USUARIO")) {
				escribioCliente = true;
			} else {
				cliente += "]]>\n";
			}

			return true;
		}
		return false;
	}

	public CabeceraFacturaAuxDTO registroJournalToSimpleObject(String html, HeaderDTO headerDTO) {
		limpiarVariables();
		CabeceraFacturaAuxDTO cabeceraFacturaAuxDTOTMP = new CabeceraFacturaAuxDTO();
		registroIniciado = false;
		inicio = true;
		escribirXML = false;
		escribirCabecera = false;
		terminoCabecera = false;
		inicioDetalle = false;
		escribioCliente = false;

		int i = 0;

		StringTokenizer tokens = new StringTokenizer(html, "\n");
		while (tokens.hasMoreTokens()) {
			String in = tokens.nextToken();
			if (i > 2) {
				in = in.replaceAll("</pre>", "");
				in = in.replaceAll("</html>", "");
				in = in.replace("&amp;", " ");
				if (identificarLinea(in)) {
					identificarAtributo(in, cabeceraFacturaAuxDTOTMP);
				}
			}
			i++;
		}
		
		cabeceraFacturaAuxDTOTMP.setDescuentos(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getDescuentos());
		cabeceraFacturaAuxDTOTMP.setSubTotal(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getSubTotal1());
		cabeceraFacturaAuxDTOTMP.setTarifaCero(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getTarifa0());
		cabeceraFacturaAuxDTOTMP.setTarifaDoce(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getTarifa12());
		cabeceraFacturaAuxDTOTMP.setIva(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getIva12());
		cabeceraFacturaAuxDTOTMP.setTotal(((NotaVentaDTO) headerDTO.getNotasVenta().toArray()[0]).getValorTransaccion());
		cabeceraFacturaAuxDTOTMP.setCodigoLocal(headerDTO.getCodigoLocal());
		
		construirDetalle();

		cabeceraFacturaAuxDTOTMP.setLstDetalles(detallesFactura);

		return cabeceraFacturaAuxDTOTMP;
	}

	private Map<String, Object> identificarAtributo(String linea, CabeceraFacturaAuxDTO cabeceraFacturaAuxDTO) {
		TLogLogger.LOG.info(linea);
		Map<String, Object> map = new HashMap<String, Object>();
		if (StringUtils.contains(linea, ":")) {
			String[] attrValue = StringUtils.splitPreserveAllTokens(linea, ":");
			map.put(attrValue[0].trim(), attrValue[1].trim());

			if (StringUtils.equals(attrValue[0].trim(), "Cliente-F")) {
				cabeceraFacturaAuxDTO.setCliente(attrValue[1].trim());
			} else if (StringUtils.contains(attrValue[0].trim(), "RUC-F")) {
				cabeceraFacturaAuxDTO.setRuc(attrValue[1].trim());
			} else if (StringUtils.contains(attrValue[0].trim(), "SRI")) {
				cabeceraFacturaAuxDTO.setAutorizacion(StringUtils.substringBefore(attrValue[1].trim(), " "));
			}

		}
		if(linea.trim().startsWith("*") && (linea.contains("SUPERMAXI") || linea.contains("MEGAMAXI") || linea.contains("AKI") || linea.contains("GRAN AKI")
				|| linea.contains("JUGUETON") || linea.contains("JUGUETE"))){
			cabeceraFacturaAuxDTO.setNombreLocal(linea.trim().replace("*", ""));
		}
		return map;
	}

	public CabeceraFacturaAuxDTO getCabeceraFacturaAuxDTO() {
		return cabeceraFacturaAuxDTO;
	}

	public void setCabeceraFacturaAuxDTO(CabeceraFacturaAuxDTO cabeceraFacturaAuxDTO) {
		this.cabeceraFacturaAuxDTO = cabeceraFacturaAuxDTO;
	}

}
