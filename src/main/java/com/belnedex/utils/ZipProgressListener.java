/*
 * Callback that unzipFolder calls once for each zip entry, before that entry is extracted.
 */
package com.belnedex.utils;

public interface ZipProgressListener {
	/**
	 * fileCount starts at 1 and counts every entry, while totalCount counts only file entries, so
	 * fileCount can exceed totalCount when the archive holds directories.
	 */
	public void onProgress(int fileCount, int totalCount, String fileName);
}
