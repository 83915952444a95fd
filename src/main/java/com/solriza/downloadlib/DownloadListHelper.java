/*
 * Changes the given items in place and saves nothing. FINISHED, STOPPED and ERROR items keep their
 * state, and an empty list is left as it is.
 */
package com.solriza.downloadlib;

import com.solriza.downloadlib.download.DownloadInfo;
import com.solriza.downloadlib.download.DownloadState;

import java.util.List;

/**
 * Readies the stored downloads for a new download screen.
 */
public final class DownloadListHelper {
	private DownloadListHelper() {
	}

	/**
	 * A download stored as waiting or started ran in an earlier screen and runs no more: it counts
	 * as stopped, so its row's start button starts it again.
	 */
	public static void prepare(List<DownloadInfo> items) {
		for (DownloadInfo item : items) {
			if (item.getState() == DownloadState.WAITING || item.getState() == DownloadState.STARTED) {
				item.setState(DownloadState.STOPPED);
			}
		}
	}
}
