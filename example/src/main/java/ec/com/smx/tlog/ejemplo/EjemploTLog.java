package ec.com.smx.tlog.ejemplo;

import ec.com.kruger.utilitario.dao.commons.dto.OrderBy;
import ec.com.smx.corporativo.admparamgeneral.dto.ConfiguracionLocalDTO;
import ec.com.smx.tlog.commons.factory.TLogFactory;
import ec.com.smx.tlog.dto.HeaderDTO;
import ec.com.smx.tlog.dto.NotaVentaDTO;
import ec.com.smx.tlog.dto.ProcesoLocalDTO;
import ec.com.smx.tlog.servicio.TLogS;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Loads a store's TLOG of 5 March 2023 (by default the sample example/TD0305.123, store 123) and
 * prints the headers found, the invoice totals and the terminals. Run from the project folder with
 * mvn -B -q compile exec:java -Pejemplo
 */
public class EjemploTLog {

	private static final Date FECHA = new GregorianCalendar(2023, 2, 5).getTime();

	public static void main(String[] args) throws Exception {
		File muestra = new File(args.length > 0 ? args[0] : "example/TD0305.123");
		// The store code is the 3 characters after the only dot of the full path, and the load
		// deletes the file: copy it to a new folder whose path holds no dot.
		File copia = new File(Files.createTempDirectory("tlog").toFile(), muestra.getName());
		Files.copy(muestra.toPath(), copia.toPath());
		Integer local = Integer.valueOf(muestra.getName().substring(muestra.getName().indexOf('.') + 1));

		TLogS servicio = TLogFactory.getTLogService();
		ConfiguracionLocalDTO tienda = new ConfiguracionLocalDTO();
		tienda.getId().setCodigoLocal(local);
		servicio.transCargarProcesoLocal(Collections.singleton(tienda), FECHA);
		ProcesoLocalDTO dia = new ProcesoLocalDTO();
		dia.getId().setCodigoCompania(1);
		dia.getId().setCodigoLocal(local);
		dia.getId().setFechaProceso(FECHA);
		servicio.transCargarTLog(copia.getAbsolutePath(), dia);
		System.out.println();

		HeaderDTO headers = new HeaderDTO();
		headers.setCodigoLocal(local);
		headers.setOrderByField(OrderBy.orderAsc(new String[] { "id.id" }));
		System.out.println("Headers of store " + local + ":");
		for (HeaderDTO header : servicio.findHeader(headers, null).getResults()) {
			System.out.printf("  %s  terminal %2.0f  transaction %4.0f  at %s  gross positive %6.2f negative %6.2f%n", header.getId().getId(), header.getTerminal(),
					header.getNumeroTransaccion(), header.getHoraTransaccion(), header.getGrossPos(), header.getGrossNeg());
		}

		HeaderDTO facturas = new HeaderDTO();
		facturas.setCodigoLocal(local);
		NotaVentaDTO factura = new NotaVentaDTO();
		factura.setTipo("02");
		facturas.setNotasVenta(Collections.singleton(factura));
		Object[] totales = servicio.findTotalesDocumentos(facturas);
		System.out.printf("Invoice totals: value %.2f, rate 0 %.2f, rate 12 %.2f, VAT 12 %.2f, gross positive %.2f negative %.2f%n", totales);

		HeaderDTO delDia = new HeaderDTO();
		delDia.setCodigoLocal(local);
		delDia.setFechaTransaccion(FECHA);
		System.out.println("Terminals: " + servicio.findHeaderTerminal(delDia));
	}
}
