/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.exceptions;

/**
 * A line ends inside a transaction: it must be joined with the next line.
 */
public class TransactionBadFormedException extends Exception {

	private static final long serialVersionUID = 1L;

	public TransactionBadFormedException(String message) {
		super(message);
	}
}
