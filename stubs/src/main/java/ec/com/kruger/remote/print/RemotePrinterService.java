/* Stand-in for the maker's remote print server (ec.com.kruger.remote), a device that can't run here. */
package ec.com.kruger.remote.print;

import ec.com.kruger.common.xml.fo.OrientacionPaginaFoEnum;

import java.rmi.RemoteException;

import org.jdom.Document;

/**
 * Prints XSL-FO documents on a named printer.
 */
public class RemotePrinterService {

	public void imprimirFo(Document fo, OrientacionPaginaFoEnum orientacion, String nombreImpresora) throws RemoteException {
		throw new UnsupportedOperationException("printing: finished by the invoice printing job");
	}
}
