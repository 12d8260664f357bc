/* Stand-in for the maker's corporate library (ec.com.smx.corporativo), not available from any registry. */
package ec.com.smx.corporativo.admparamgeneral.dto;

import java.io.Serializable;

/**
 * A store's configuration: its code, the store controller's FTP access and the IFG database.
 */
public class ConfiguracionLocalDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private ConfiguracionLocalID id = new ConfiguracionLocalID();
	private String ipControlador;
	private String usuarioFTP;
	private String passwordFTP;
	private String ipServicioCliente;
	private String nombreBddIfg;
	private String usuarioIfg;
	private String passwordIfg;

	public ConfiguracionLocalID getId() {
		return id;
	}

	public void setId(ConfiguracionLocalID id) {
		this.id = id;
	}

	public String getIpControlador() {
		return ipControlador;
	}

	public void setIpControlador(String ipControlador) {
		this.ipControlador = ipControlador;
	}

	public String getUsuarioFTP() {
		return usuarioFTP;
	}

	public void setUsuarioFTP(String usuarioFTP) {
		this.usuarioFTP = usuarioFTP;
	}

	public String getPasswordFTP() {
		return passwordFTP;
	}

	public void setPasswordFTP(String passwordFTP) {
		this.passwordFTP = passwordFTP;
	}

	public String getIpServicioCliente() {
		return ipServicioCliente;
	}

	public void setIpServicioCliente(String ipServicioCliente) {
		this.ipServicioCliente = ipServicioCliente;
	}

	public String getNombreBddIfg() {
		return nombreBddIfg;
	}

	public void setNombreBddIfg(String nombreBddIfg) {
		this.nombreBddIfg = nombreBddIfg;
	}

	public String getUsuarioIfg() {
		return usuarioIfg;
	}

	public void setUsuarioIfg(String usuarioIfg) {
		this.usuarioIfg = usuarioIfg;
	}

	public String getPasswordIfg() {
		return passwordIfg;
	}

	public void setPasswordIfg(String passwordIfg) {
		this.passwordIfg = passwordIfg;
	}

	/**
	 * Key of a store's configuration.
	 */
	public static class ConfiguracionLocalID implements Serializable {

		private static final long serialVersionUID = 1L;

		private Integer codigoLocal;

		public Integer getCodigoLocal() {
			return codigoLocal;
		}

		public void setCodigoLocal(Integer codigoLocal) {
			this.codigoLocal = codigoLocal;
		}
	}
}
