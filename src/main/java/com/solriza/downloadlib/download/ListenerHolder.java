/*
 * One eagerly created shared instance holds the picked-file listener; getListener returns null
 * while none is held.
 */
package com.solriza.downloadlib.download;

/**
 * Holds the listener of the download screen's picked file.
 */
public class ListenerHolder {
	private static final ListenerHolder instance = new ListenerHolder();

	private DownloadedFileListener listener;

	public static ListenerHolder getInstance() {
		return instance;
	}

	public DownloadedFileListener getListener() {
		return listener;
	}
}
