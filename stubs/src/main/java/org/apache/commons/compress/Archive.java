/* Stand-in for an org.apache.commons.compress archiver API that was never published; it works over java.util.zip. */
package org.apache.commons.compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A zip archive: files added to it are written by save; an existing archive is read by unpack.
 */
public class Archive {

	private final List<File> files = new ArrayList<File>();
	private final File source;

	Archive(File source) {
		this.source = source;
	}

	public Archive add(File file) {
		files.add(file);
		return this;
	}

	/**
	 * Writes the added files, each under its own name, and closes the stream.
	 */
	public void save(OutputStream stream) throws ArchiveException {
		try (ZipOutputStream zip = new ZipOutputStream(stream)) {
			for (File file : files) {
				zip.putNextEntry(new ZipEntry(file.getName()));
				Files.copy(file.toPath(), zip);
				zip.closeEntry();
			}
		} catch (IOException e) {
			throw new ArchiveException("cannot write the archive", e);
		}
	}

	/**
	 * Extracts every entry of the archive into the directory.
	 */
	public void unpack(File directory) throws ArchiveException {
		try (InputStream in = new FileInputStream(source); ZipInputStream zip = new ZipInputStream(in)) {
			String root = directory.getCanonicalPath() + File.separator;
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				File target = new File(directory, entry.getName());
				if (!target.getCanonicalPath().startsWith(root)) {
					throw new ArchiveException("entry outside the directory: " + entry.getName());
				}
				if (entry.isDirectory()) {
					target.mkdirs();
					continue;
				}
				target.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(target)) {
					zip.transferTo(out);
				}
			}
		} catch (IOException e) {
			throw new ArchiveException("cannot read the archive " + source, e);
		}
	}
}
