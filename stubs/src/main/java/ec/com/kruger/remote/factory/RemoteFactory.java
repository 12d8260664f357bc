/* Stand-in for the maker's remote print server (ec.com.kruger.remote), a device that can't run here. */
package ec.com.kruger.remote.factory;

import ec.com.kruger.remote.print.RemotePrinterService;

/**
 * Access to the remote services.
 */
public final class RemoteFactory {

	private static final RemoteFactory INSTANCE = new RemoteFactory();

	private RemoteFactory() {
	}

	public static RemoteFactory getInstance() {
		return INSTANCE;
	}

	public RemotePrinterService getPrinterService() {
		return new RemotePrinterService();
	}
}
