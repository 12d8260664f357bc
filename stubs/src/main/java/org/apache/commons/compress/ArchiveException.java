/* Stand-in for an org.apache.commons.compress archiver API that was never published; it works over java.util.zip. */
package org.apache.commons.compress;

/**
 * Failure to create, write or read an archive.
 */
public class ArchiveException extends Exception {

	private static final long serialVersionUID = 1L;

	public ArchiveException(String message) {
		super(message);
	}

	public ArchiveException(String message, Throwable cause) {
		super(message, cause);
	}
}
