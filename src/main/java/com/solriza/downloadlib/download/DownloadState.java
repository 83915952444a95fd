/*
 * Pairs each state with the int stored for it: value() gives that int and valueOf(int) maps it
 * back, so the numbers must stay fixed once rows are saved.
 */
package com.solriza.downloadlib.download;

/**
 * The state of a download, stored by its value.
 */
public enum DownloadState {
	WAITING(0), STARTED(1), FINISHED(2), STOPPED(3), ERROR(4);

	private final int value;

	DownloadState(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/** The state stored as value; an unknown value counts as stopped. */
	public static DownloadState valueOf(int value) {
		for (DownloadState state : values()) {
			if (state.value == value) return state;
		}
		return STOPPED;
	}
}
