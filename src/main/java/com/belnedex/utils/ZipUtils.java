/*
 * Extracts zip archives into a folder while reporting progress, and inflates raw deflate byte
 * arrays. unzipFolder first reads the archive once through countFiles to get the total for the
 * listener, then reads it again to extract. Entries whose resolved path would fall outside the
 * target folder are skipped.
 */
package com.belnedex.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {

	/**
	 * Opens and scans the whole archive just to count its file entries, leaving out directory
	 * entries.
	 */
	private static int countFiles(String fileName) throws IOException {
		Log.v("XZip", "GetFileCount");
		FileInputStream fis = new FileInputStream(fileName);
		ZipInputStream zipInputStream = new ZipInputStream(fis);
		ZipEntry chapterEntry = null;
		int noOfFiles = 0;
		try {
		while ((chapterEntry = zipInputStream.getNextEntry()) != null) {
			if (!chapterEntry.isDirectory())
				noOfFiles++;
		}
		} finally {
			zipInputStream.close();
		}

		return noOfFiles;
	}

	// rejects entry names such as "../x" that would land outside the target folder
	private static boolean isInside(File dir, File file) throws IOException {
		// Adding the separator stops a sibling such as /data/outx from passing as inside
		// /data/out.
		String dirPath = dir.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(dirPath);
	}

	/**
	 * Creates the target folder if needed. The archive is read twice, so the file at from must
	 * stay unchanged between the count and the extraction. An IOException from either pass stops
	 * the extraction with whatever files were already written.
	 */
	public static void unzipFolder(String from, String to,
			ZipProgressListener listener) throws IOException {
		File zipDir = new File(to);
		if (!zipDir.exists())
			zipDir.mkdirs();

		int noOfFiles = countFiles(from);
		Log.v("XZip", "UnZipFolder(String, String)");
		FileInputStream fis = new FileInputStream(from);
		ZipInputStream zipInputStream = new ZipInputStream(fis);
		ZipEntry chapterEntry = null;
		int fileCount = 0;
		try {
		while ((chapterEntry = zipInputStream.getNextEntry()) != null) {
			String fileName = chapterEntry.getName();
			// The counter and the listener call come before the path check, so entries skipped as
			// outside still count and are reported.
			fileCount++;
			if (listener != null)
				listener.onProgress(fileCount, noOfFiles, fileName);
			if (chapterEntry.isDirectory()) {
				// Directory entry names end with a slash, and removing it gives a clean folder
				// path. A directory outside the target is silently not created.
				fileName = fileName.substring(0, fileName.length() - 1);
				File newDir = new File(to + File.separator + fileName);
				if (isInside(zipDir, newDir)) {
					newDir.mkdirs();
				}
			} else {
				File destinationFile = new File(to + File.separator + fileName);
				if (!isInside(zipDir, destinationFile)) {
					continue;
				}
				// A missing file gets its parent folders created, because the archive may list a
				// file before its directory entry. An existing file is deleted, so each entry
				// replaces any earlier copy.
				if (!destinationFile.exists()) {
					File parent = destinationFile.getParentFile();
					if (parent != null && !parent.exists()) {
						parent.mkdirs();
					}

				} else {
					destinationFile.delete();
				}
				destinationFile.createNewFile();
				FileOutputStream fout = new FileOutputStream(destinationFile);
				try {
				byte[] buffer = new byte[1024];
				int iRead = -1;
				// A read on a ZipInputStream returns -1 at the end of the current entry, not of
				// the archive, so this loop copies exactly one entry.
				while ((iRead = zipInputStream.read(buffer)) != -1) {
					fout.write(buffer, 0, iRead);
					fout.flush();
				}
				} finally {
					fout.close();
				}
			}

		}
		} finally {
			zipInputStream.close();
		}

	}

	/**
	 * Returns the decompressed bytes, or null when the data is corrupt or ends before the
	 * compressed stream is complete. Output size is not limited in advance.
	 */
	public static byte[] inflate(byte[] data) {
		byte[] result = null;
		Inflater decompresser = new Inflater();
		try {
		decompresser.setInput(data);
		// Create an expandable byte array to hold the decompressed data
		ByteArrayOutputStream bos = new ByteArrayOutputStream(data.length);
		// Decompress the data
		byte[] buf = new byte[1024];
		// finished() becomes true only at the end of the compressed stream, so any bytes after it
		// are ignored.
		while (!decompresser.finished()) {
			try {
				int count = decompresser.inflate(buf);
				// truncated input can never finish
				if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					return null;
				}
				bos.write(buf, 0, count);
			} catch (DataFormatException e) {
				e.printStackTrace();
				return null;
			}
		}
		// Closing a ByteArrayOutputStream has no effect, so the empty catch loses nothing.
		try {
			bos.close();
		} catch (IOException e) {
		}

		result = bos.toByteArray();
		return result;
		} finally {
			// end releases the Inflater's native memory on every path, including the early null
			// returns.
			decompresser.end();
		}
	}

}
