/*
 * Gets the picked item along with its file's path.
 */
package com.solriza.downloadlib.download;

/**
 * Told of the downloaded file that the user picks on the download screen.
 */
public interface DownloadedFileListener {
	void onFileSelected(DownloadInfo info, String path);
}
