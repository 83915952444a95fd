/*
 * A row holds its view and its download and implements the callbacks DownloadManager sends. It
 * gets onWaiting when queued, then onStarted, then onLoading for each chunk read. It ends with one
 * of onSuccess, onError or onCancelled; a download stopped while queued goes from onWaiting
 * straight to onCancelled.
 */
package com.solriza.downloadlib.download;

import android.view.View;

import org.xutils.common.Callback;

import java.io.File;

/**
 * A row of the download list: DownloadManager tells it of its download's progress, on the main
 * thread.
 */
public abstract class DownloadViewHolder {
	protected DownloadInfo downloadInfo;
	protected View view;

	public DownloadViewHolder(View view, DownloadInfo downloadInfo) {
		this.view = view;
		this.downloadInfo = downloadInfo;
	}

	public void update(DownloadInfo downloadInfo) {
		this.downloadInfo = downloadInfo;
	}

	public abstract void onWaiting();

	public abstract void onStarted();

	public abstract void onLoading(long total, long current);

	public abstract void onSuccess(File outputFile);

	public abstract void onError(Throwable error, boolean isOnCallbackError);

	public abstract void onCancelled(Callback.CancelledException status);
}
