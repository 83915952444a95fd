/*
 * Holds one download's settings and progress as plain fields behind getters and setters.
 * DownloadManager saves it to its database, and its task changes state and progress from the
 * download thread while the rows read them.
 */
package com.solriza.downloadlib.download;

/**
 * One download of the download screen, as its database keeps it.
 */
public class DownloadInfo {
	private long id;
	/**
	 * Together with fileSavePath, picks the item that startDownload acts on.
	 */
	private String url;
	private String label;
	private String fileName;
	/** The file's path, name included. */
	private String fileSavePath;
	/** The folder the file is downloaded to. */
	private String sdPath;
	private String fileCategory;
	/**
	 * Percent done, from 0 to 100: the task sets current × 100 / total while reading and 100 at
	 * the end.
	 */
	private int progress;
	/**
	 * A new item counts as stopped, the same state DownloadListHelper gives to interrupted ones.
	 */
	private DownloadState state = DownloadState.STOPPED;
	private boolean autoResume;
	private boolean autoRename;
	private boolean autoStart;
	/**
	 * When set, a finished file whose name ends in .tar.gz is unpacked into sdPath.
	 */
	private boolean unzip;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public String getFileName() { return fileName; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public String getFileSavePath() { return fileSavePath; }
	public void setFileSavePath(String fileSavePath) { this.fileSavePath = fileSavePath; }
	public String getSdPath() { return sdPath; }
	public void setSdPath(String sdPath) { this.sdPath = sdPath; }
	public String getFileCategory() { return fileCategory; }
	public void setFileCategory(String fileCategory) { this.fileCategory = fileCategory; }
	public int getProgress() { return progress; }
	public void setProgress(int progress) { this.progress = progress; }
	public DownloadState getState() { return state; }
	public void setState(DownloadState state) { this.state = state; }
	public boolean isAutoResume() { return autoResume; }
	public void setAutoResume(boolean autoResume) { this.autoResume = autoResume; }
	public boolean isAutoRename() { return autoRename; }
	public void setAutoRename(boolean autoRename) { this.autoRename = autoRename; }
	public boolean isAutoStart() { return autoStart; }
	public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }
	public boolean isUnzip() { return unzip; }
	public void setUnzip(boolean unzip) { this.unzip = unzip; }
}
