/* Stand-in for an org.apache.commons.compress archiver API that was never published; it works over java.util.zip. */
package org.apache.commons.compress;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Creates archives; only the zip format is known.
 */
public final class ArchiverFactory {

	private static final int ZIP_SIGNATURE = 0x504B0304;

	private ArchiverFactory() {
	}

	public static Archive getInstance(String format) throws ArchiveException {
		if (!"zip".equalsIgnoreCase(format)) {
			throw new ArchiveException("unknown archive format: " + format);
		}
		return new Archive(null);
	}

	/**
	 * Opens an existing archive, whose format is read from its first bytes.
	 */
	public static Archive getInstance(File archive) throws ArchiveException {
		try (DataInputStream in = new DataInputStream(new FileInputStream(archive))) {
			if (in.readInt() != ZIP_SIGNATURE) {
				throw new ArchiveException("not a zip archive: " + archive);
			}
		} catch (IOException e) {
			throw new ArchiveException("cannot read " + archive, e);
		}
		return new Archive(archive);
	}
}
