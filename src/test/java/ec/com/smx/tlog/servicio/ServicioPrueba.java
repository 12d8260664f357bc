package ec.com.smx.tlog.servicio;

import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDetalleDTO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Data the service tests share: stores, store-days, details and input files.
 */
final class ServicioPrueba {

	private ServicioPrueba() {
	}

	static Collection<ConfiguracionLocalDTO> locales(Integer... codigos) {
		List<ConfiguracionLocalDTO> locales = new ArrayList<ConfiguracionLocalDTO>();
		for (Integer codigo : codigos) {
			ConfiguracionLocalDTO local = new ConfiguracionLocalDTO();
			local.getId().setCodigoLocal(codigo);
			locales.add(local);
		}
		return locales;
	}

	static ProcesoLocalDTO dia(Integer local, Date fecha) {
		ProcesoLocalDTO proceso = new ProcesoLocalDTO();
		proceso.getId().setCodigoCompania(1);
		proceso.getId().setCodigoLocal(local);
		proceso.getId().setFechaProceso(fecha);
		return proceso;
	}

	static ProcesoLocalDetalleDTO detalle(Integer local, Date fecha, String tipo) {
		ProcesoLocalDetalleDTO detalle = new ProcesoLocalDetalleDTO();
		detalle.getId().setCodigoCompania(1);
		detalle.getId().setCodigoLocal(local);
		detalle.getId().setFechaProceso(fecha);
		detalle.getId().setTipoProceso(tipo);
		return detalle;
	}

	/**
	 * Copies a test resource to a new work folder whose path holds no dot, under the given name.
	 * @return the copy's absolute path
	 */
	static String copiar(String recurso, String nombre) throws IOException {
		File carpeta = Files.createTempDirectory("tlog").toFile();
		File copia = new File(carpeta, nombre);
		try (InputStream in = ServicioPrueba.class.getResourceAsStream(recurso)) {
			Files.copy(in, copia.toPath());
		}
		return copia.getAbsolutePath();
	}
}
