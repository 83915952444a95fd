/*
 * Holds the screen's list of downloads and one Task per queued or running item, keyed by its
 * DownloadInfo. startDownload finds the item by url and save path, marks it WAITING, saves it and
 * queues a Task on a single-thread executor, so downloads run one at a time in start order. A Task
 * streams the file over HTTP and posts progress to its row through a main-thread Handler. finish
 * stores the end state, drops the task and tells the row. Stopping only sets a flag that the task
 * checks.
 */
package com.solriza.downloadlib.download;

import android.os.Handler;
import android.os.Looper;

import com.dorvodor.photographertools.common.downloadlib.FileUtils;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The downloads of the download screen: each runs on a background thread, one after the other,
 * keeps its state and progress in the "download" database and tells its row on the main thread.
 */
public class DownloadManager {
	private final List<DownloadInfo> downloadInfoList;
	private final DbManager db = x.getDb(new DbManager.DaoConfig().setDbName("download").setDbVersion(1));
	private final Map<DownloadInfo, Task> tasks = new ConcurrentHashMap<>();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler main = new Handler(Looper.getMainLooper());

	public DownloadManager(List<DownloadInfo> downloadInfoList) {
		this.downloadInfoList = downloadInfoList;
	}

	public int getDownloadListCount() {
		return downloadInfoList.size();
	}

	public DownloadInfo getDownloadInfo(int index) {
		return downloadInfoList.get(index);
	}

	public void updateDownloadInfo(int index) {
		save(downloadInfoList.get(index));
	}

	/**
	 * Starts the download of url into savePath, continuing a partial file when autoResume; a
	 * download already under way only reports to viewHolder from now on.
	 */
	public synchronized void startDownload(String url, String label, String savePath, boolean autoResume,
			boolean autoRename, DownloadViewHolder viewHolder) {
		DownloadInfo info = null;
		for (DownloadInfo each : downloadInfoList) {
			// The last matching item wins; with no match nothing starts and the holder is not
			// told.
			if (each.getUrl().equals(url) && each.getFileSavePath().equals(savePath)) info = each;
		}
		if (info == null) return;
		viewHolder.update(info);
		Task task = tasks.get(info);
		// A repeated start only rebinds the row, so a new view gets the updates of the transfer
		// already under way.
		if (task != null) {
			task.holder = viewHolder;
			return;
		}
		info.setState(DownloadState.WAITING);
		save(info);
		task = new Task(info, viewHolder, autoResume);
		tasks.put(info, task);
		viewHolder.onWaiting();
		executor.execute(task);
	}

	public void stopDownload(DownloadInfo info) {
		Task task = tasks.get(info);
		// Stopping is cooperative: a queued task stops before connecting and a running one at its
		// next read, while a finished task is no longer in the map.
		if (task != null) task.cancelled = true;
	}

	public synchronized void removeDownload(DownloadInfo info) throws DbException {
		stopDownload(info);
		downloadInfoList.remove(info);
		db.delete(info);
		new File(info.getFileSavePath()).delete();
	}

	public void removeAllDownloads() {
		// Walks a copy, because removeDownload shrinks the list; a failing delete is logged and
		// the rest go on.
		for (DownloadInfo info : downloadInfoList.toArray(new DownloadInfo[0])) {
			try {
				removeDownload(info);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	private void save(DownloadInfo info) {
		try {
			db.saveOrUpdate(info);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	private class Task implements Runnable {
		final DownloadInfo info;
		final boolean autoResume;
		volatile DownloadViewHolder holder;
		volatile boolean cancelled;

		Task(DownloadInfo info, DownloadViewHolder holder, boolean autoResume) {
			this.info = info;
			this.holder = holder;
			this.autoResume = autoResume;
		}

		@Override
		public void run() {
			File file = new File(info.getFileSavePath());
			try {
				if (cancelled) throw new Callback.CancelledException("stopped");
				info.setState(DownloadState.STARTED);
				main.post(() -> holder.onStarted());
				fetch(file);
				info.setProgress(100);
				// A .tar.gz archive is unpacked beside it, into a folder named after it.
				if (info.isUnzip() && file.getName().endsWith(".tar.gz")) {
					FileUtils.INSTANCE.doUnTarGz(file, info.getSdPath(), file.getName().replace(".tar.gz", ""));
				}
				finish(DownloadState.FINISHED, () -> holder.onSuccess(file));
			} catch (Callback.CancelledException e) {
				finish(DownloadState.STOPPED, () -> holder.onCancelled(e));
			} catch (Exception e) {
				finish(DownloadState.ERROR, () -> holder.onError(e, false));
			}
		}

		private void fetch(File file) throws IOException {
			// Resumes only when asked and bytes already exist: 3000 bytes on disk sends Range:
			// bytes=3000-.
			long have = autoResume && file.exists() ? file.length() : 0;
			HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
			if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
			int code = connection.getResponseCode();
			if (code >= 400) throw new IOException("HTTP " + code);
			// A server that ignores the range sends the whole file again.
			boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
			if (!append) have = 0;
			// A 206 reply's length counts only the rest, so the held bytes are added: 3000 held
			// plus 7000 sent gives 10000, and 5000 written reads 50%. An unknown length of -1 with
			// nothing held leaves total below 1, and progress is then not set.
			long total = have + connection.getContentLengthLong();
			File parent = file.getParentFile();
			if (parent != null) parent.mkdirs();
			try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
				byte[] buffer = new byte[8192];
				long current = have;
				int count;
				while ((count = in.read(buffer)) != -1) {
					if (cancelled) throw new Callback.CancelledException("stopped");
					out.write(buffer, 0, count);
					current += count;
					if (total > 0) info.setProgress((int) (current * 100 / total));
					final long loaded = current;
					// The lambda reads holder when it runs, so a row rebound by startDownload gets
					// the later updates.
					main.post(() -> holder.onLoading(total, loaded));
				}
			} finally {
				connection.disconnect();
			}
		}

		private void finish(DownloadState state, Runnable tell) {
			info.setState(state);
			tasks.remove(info);
			synchronized (DownloadManager.this) {
				// A download removed meanwhile is not written back; the lock is the same one
				// removeDownload holds.
				if (downloadInfoList.contains(info)) save(info);
			}
			main.post(tell);
		}
	}
}
