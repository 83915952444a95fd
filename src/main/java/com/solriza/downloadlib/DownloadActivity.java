/*
 * Shows the downloads of one file category. onCreate reads the category, URL list, target
 * directory and unzip flag from the intent, then opens the download database. It merges the
 * requested URLs into stored DownloadInfo records, reloads every stored record, and hands them to
 * a DownloadManager. The list adapter reads rows only through that manager. Each row's view holder
 * is also the manager's download callback and drives start, stop, open and delete. The downloads
 * and adapter fields are shared by onCreate, the adapter and the holders, so the manager must
 * exist before the adapter is set.
 */
package com.solriza.downloadlib;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.solriza.downloadlib.download.DownloadInfo;
import com.solriza.downloadlib.download.DownloadManager;
import com.solriza.downloadlib.download.DownloadState;
import com.solriza.downloadlib.download.DownloadViewHolder;
import com.solriza.downloadlib.download.DownloadedFileListener;
import com.solriza.downloadlib.download.ListenerHolder;
import com.dorvodor.common.AlertUtils;

import com.dorvodor.photographertools.common.R;

import common.ui.callback.Callback;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DownloadActivity extends BaseActivity {

	private ListView listView;

	private DownloadListAdapter adapter;
	/**
	 * Built at the end of onCreate; until then getCount reports 0. The delete actions and row
	 * callbacks all reach the manager through this field.
	 */
	private DownloadManager downloads;
	/**
	 * Directory from the intent; it becomes each new item's sdPath and the base for its save path.
	 */
	private String filePath;
	private ArrayList<String> urls;
	/**
	 * Copied onto every new item; false when the extra is absent.
	 */
	private boolean unzip;
	ImageView backButton;
	ImageView deleteButton;
	
	private DbManager database;
	/**
	 * Shown as the toolbar title, stored on new items and used in the database lookup; a non-null,
	 * non-empty intent extra replaces this default.
	 */
	String fileCategory = "Elevation";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
        // The database handle is needed by both createDownloadItems and the reload below, so it
        // must be obtained first.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("download");
        daoConfig.setDbVersion(1);
        database = x.getDb(daoConfig);
        String category = getIntent().getStringExtra("fileCategory");
        if (category != null && !category.equals("")) this.fileCategory = category;
        TextView centerTextView = findViewById(R.id.txt_toolbar_center);

        centerTextView.setText(this.fileCategory);
		urls = getIntent().getStringArrayListExtra("urls");
		filePath = getIntent().getStringExtra("filePath");
		unzip = getIntent().getBooleanExtra("unzip", false);
		listView = findViewById(R.id.lv_download);
		backButton = findViewById(R.id.iv_back);
		deleteButton = findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the OK callback acts: it removes every download from the manager and
                // redraws the list; cancel does nothing.
                AlertUtils.showConfirm(DownloadActivity.this, R.string.title_delete, 
                		R.string.message_delete, 
                		new Callback() {
					
					@Override
					public void run() {
						downloads.removeAllDownloads();
						adapter.notifyDataSetChanged();
					}
				}, R.string.button_ok, new Callback() {
					
					@Override
					public void run() {
						
					}
				}, R.string.button_cancel);
                
            }
        });
        deleteButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	finish();
            }
        });

    	// A null or empty extra leaves the copy empty, and createDownloadItems then returns before
    	// touching the database.
    	ArrayList<String> urlsCopy = new ArrayList<String>();
    	if (urls != null && urls.size() > 0) {
    		urlsCopy.clear();
    		urlsCopy.addAll(urls);
    	}
    	// The requested items are saved to the database here, and the findAll below reads them
    	// back together with earlier records.
    	createDownloadItems(urlsCopy);
    	ArrayList<DownloadInfo> downloadItems = new ArrayList<DownloadInfo>();
    	 try {
          // Loads every stored record, not only those of this category; a database error is
          // printed and leaves the list empty.
          List<DownloadInfo> values = database.findAll(DownloadInfo.class);
	      if (values !=null && values.size() > 0) {
	      	downloadItems.clear();
	      	downloadItems.addAll(values);
	      }
        } catch (DbException e) {
          e.printStackTrace();
        }
         // Every record is set to auto-start; those at progress 100 are marked FINISHED, unless
         // their file under sdPath is gone.
         for (int i = 0; i < downloadItems.size(); i++) {
            DownloadInfo item = downloadItems.get(i);
           if  (item.getProgress() == 100) {
        	   item.setState(DownloadState.FINISHED);
        	   File file = new File(item.getSdPath() + "/" + item.getFileName());
        	   if (!file.exists()) {
        		   // the downloaded file is gone, so it has to be fetched again
        		   item.setState(DownloadState.STOPPED);
        		   item.setProgress(0);
        		   // Rebuilds the name from the save path, e.g. sdPath /data/dl and save path
        		   // /data/dl/a.tar.gz give /a.tar.gz, then a.tar.gz once every slash is removed.
        		   item.setFileName( item.getFileSavePath().replace(item.getSdPath(), "").replace("/", ""));
        	   }
        	   downloadItems.set(i, item);
        	  
           }
           item.setAutoStart(true);
	       downloadItems.set(i, item);
          }

       DownloadListHelper.prepare(downloadItems);
      
        // The manager is built only after the records are final, because the adapter set next
        // reads rows only through it.
        downloads = new DownloadManager(downloadItems);
		adapter = new DownloadListAdapter();
		listView.setAdapter(adapter);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
	/**
	 * Builds one DownloadInfo per distinct URL and reconciles each with stored records that match
	 * on url, sdPath and category, saving the result. Returns the list, or null for null or empty
	 * input or after any exception.
	 */
	private ArrayList<DownloadInfo> createDownloadItems(ArrayList<String> urls) {
		ArrayList<DownloadInfo> downloadItems = null;

		if (urls == null || urls.size() == 0) return downloadItems;
		
		try {
	        // Duplicate URLs are dropped through a HashSet, which also loses the input order.
	        Set<String> uniqueValues = new HashSet<String>(urls);
	        ArrayList<String> uniqueItems = new ArrayList<String>(uniqueValues);
	        
			downloadItems = new ArrayList<DownloadInfo>();
			for (int i = 0; i < uniqueItems.size(); i++) {
				DownloadInfo item = new DownloadInfo();
				String url = uniqueItems.get(i);
	            item.setUrl(url);
				item.setUnzip(unzip);
	            // the file name is given after "fname=" in the url
	            String[] urlParts = url.split("fname=");	
				String path = filePath;
				String name = "";
				// Example: a URL ending in fname=dem1 gives name dem1.tar.gz and path
				// filePath/dem1.tar.gz, with no extra slash if filePath already ends in one. A
				// name that already contains .tar.gz is used as is. Without exactly one fname=
				// part, the name stays empty and the path equals filePath.
				if (urlParts.length == 2) {
					if (!urlParts[1].contains(".tar.gz")) {
						if (path.endsWith("/")) path += urlParts[1] + ".tar.gz";
						else path += "/"+urlParts[1] + ".tar.gz";
						name = urlParts[1] + ".tar.gz";
					}
					else {
						if (path.endsWith("/")) path += urlParts[1];
						else path += "/"+urlParts[1];
						name = urlParts[1];
					}
				}
				item.setSdPath(filePath);
				item.setFileSavePath(path);
				item.setFileCategory(fileCategory);
				item.setAutoResume(true);
				item.setAutoRename(false);
				item.setUnzip(unzip);
                item.setFileName(name);
				item.setLabel(name);
				item.setAutoStart(true);
				 // Current time plus the index keeps the ids of one call distinct, since the time
				 // never decreases while the index grows.
				 item.setId(System.currentTimeMillis() + i);
				downloadItems.add(item);
				
			}
			
			// merge the new items with the records already stored in the database
			for (int i = 0; i < downloadItems.size(); i++) {
				DownloadInfo item = downloadItems.get(i);
				org.xutils.db.Selector<DownloadInfo> queryItem = database.selector(DownloadInfo.class);
				queryItem.where("url", "=", item.getUrl());
				queryItem.and("sdPath", "=", item.getSdPath());
				queryItem.and("fileCategory", "=", item.getFileCategory());

				List<?> result = queryItem.findAll();
				if ( result!=null && result.size() > 0) {
					// With several matches, each stored record is deleted along with the file
					// named after the new item, and the fresh item is saved so the download starts
					// over.
					if (result.size() > 1) {
						for (int k = 0; k < result.size(); k++) {
							DownloadInfo stored = (DownloadInfo) result
									.get(k);
							File file = new File(stored.getSdPath() + "/" + item.getFileName());
							if (file.exists()) file.delete();
							database.delete(stored);
						}
						database.save(item);
						
					}
					else {
						// A single match is deleted and re-saved under the new id. It replaces the
						// new item unless it is at 100 and its file is missing, in which case the
						// fresh item is saved instead.
						DownloadInfo stored = (DownloadInfo) result.get(0);
						database.delete(stored);
						stored.setAutoStart(true);
						stored.setId(item.getId());
						if  (stored.getProgress() == 100) {
							stored.setState(DownloadState.FINISHED);
							File file = new File(stored.getSdPath() + "/" + stored.getFileName());
							if (file.exists()) item = stored;
						}
						else item = stored;
						downloadItems.set(i, item);
						database.save(item);
					}
				}
				else {
					// No stored match, so the new item is saved as is.
					database.save(item);
				}
			}
			
			
		} catch (Exception ex) {
			// Any failure, including database errors, is logged and yields null; records saved
			// before the failure stay in the database.
			LogUtil.e(ex.getMessage(), ex);
			return null;
		}

		return downloadItems;
	}

	/**
	 * List adapter whose rows come from the download manager; drawing a row can also start its
	 * download.
	 */
	private class DownloadListAdapter extends BaseAdapter {
		private final LayoutInflater inflater;
		private Context context;

		public DownloadListAdapter() {
			context = DownloadActivity.this.getBaseContext();
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return downloads == null ? 0 : downloads.getDownloadListCount();
		}

		@Override
		public Object getItem(int index) {
			return downloads.getDownloadInfo(index);
		}

		@Override
		public long getItemId(int index) {
			// The position doubles as the row id.
			return index;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			DownloadInfo item = downloads.getDownloadInfo(index);
			
			DownloadItemViewHolder holder = null;
			// A new row gets its own holder built with this item; a recycled row's holder is
			// rebound to the current item.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_download, null);
				holder = new DownloadItemViewHolder(convertView, item);
				convertView.setTag(holder);
				holder.refresh();
			}
			else {
				holder = (DownloadItemViewHolder) convertView.getTag();
				holder.update(item);
				// The layout tag is the SwipeState set by setupListeners; an open row is moved
				// back from its 85dp offset to 0 with no animation time.
				Object tag = holder.itemLayout.getTag();
				if (tag != null && tag instanceof SwipeGestureListener.SwipeState) {
					SwipeGestureListener.SwipeState l = (SwipeGestureListener.SwipeState) tag;
					if (l.open) {
						// close a recycled row that was left swiped open
						ObjectAnimator.ofFloat(holder.itemLayout, "translationX",
								-SwipeGestureListener.dpToPx(DownloadActivity.this, 85), 0).setDuration(0).start();
					}
				}
			}

			// Called on every bind, so the swipe state is reset to closed and tied to the current
			// position.
			holder.setupListeners(index, holder);
			// Auto-start fires once for an unfinished item: the start button click acts according
			// to the state, then the flag is cleared and the index passed to updateDownloadInfo,
			// so later redraws skip this step.
			if (item.isAutoStart() && item.getState().value() != DownloadState.FINISHED.value()) {
				holder.startButton.performClick();
				item.setAutoStart(false);
				downloads.updateDownloadInfo(index);
			}
			// Every state whose value is below FINISHED's gets startDownload with this holder as
			// callback on each bind; exceptions are ignored.
			if (item.getState().value() < DownloadState.FINISHED.value())  {
				try {
					downloads.startDownload(item.getUrl(), item.getFileName(), item.getFileSavePath(), item.isAutoResume(), item.isAutoRename(), holder);
				} catch (Exception ex) { }
			}
			return convertView;

		}

	}

	/**
	 * Row view holder that also serves as the manager's download callback; every callback just
	 * redraws the row from downloadInfo.
	 */
	public class DownloadItemViewHolder extends DownloadViewHolder {
		TextView nameText;
		TextView progressText;
		DonutProgress donutProgress;
		ImageView startButton;
		public Button deleteButton;
		public LinearLayout itemLayout;

		public DownloadItemViewHolder(View itemView, DownloadInfo downloadItem) {
			super(itemView, downloadItem);
			findViews(itemView);
		}

		public void refresh() {
			updateViews();

		}

		/**
		 * Running or waiting stops the download, and error or stopped starts it again. Finished
		 * hands the full path to the registered listener, if any, and closes the activity either
		 * way; e.g. sdPath /data/dl and fileName a.tar.gz give /data/dl/a.tar.gz.
		 */
		private void handleStartClick(View view) {
			DownloadState status = downloadInfo.getState();

			switch (status) {
			case STARTED:
			case WAITING:
				downloads.stopDownload(downloadInfo);
				break;
			case ERROR:
			case STOPPED:
				try {
					downloads.startDownload(downloadInfo.getUrl(), downloadInfo.getFileName(), downloadInfo.getFileSavePath(), downloadInfo.isAutoResume(), downloadInfo.isAutoRename(), this);
				} catch (Exception ex) {
				}

				break;
			case FINISHED:
				String filepath = downloadInfo.getSdPath();
				if (!filepath.endsWith("/")) filepath += "/";
				DownloadedFileListener mapListener = ListenerHolder.getInstance().getListener();
				if (mapListener != null) mapListener.onFileSelected(downloadInfo, filepath+downloadInfo.getFileName());
					
				finish();
			    break;
			}
		}

		private void updateViews() {
			if  (downloadInfo==null) return; 
			if (nameText != null)
				nameText.setText(downloadInfo.getFileName());
			if (progressText != null)
				progressText.setText(downloadInfo.getProgress() + "");
			
			if (donutProgress !=null)	{
				donutProgress.setProgress(downloadInfo.getProgress());

			}

			// Every branch replaces the progress number in progressText with a status label, so
			// the percentage shows only on the donut; this switch relies on startButton,
			// progressText and donutProgress being present in the row layout.
			DownloadState status = downloadInfo.getState();

			switch (status) {
			case ERROR:
			case STOPPED:
				startButton.setImageResource(R.drawable.label_play);
				progressText.setText(getString(R.string.text_paused));
				donutProgress.setVisibility(View.VISIBLE);
				break;
			case WAITING:
			case STARTED:
				startButton.setImageResource(R.drawable.label_pause);
				progressText.setText(getString(R.string.text_downloading));
				donutProgress.setVisibility(View.VISIBLE);
				break;
			case FINISHED:
				startButton.setImageResource(R.drawable.label_info);
				progressText.setText(getString(R.string.text_success));
				donutProgress.setVisibility(View.INVISIBLE);
				break;
			default:
				startButton.setImageResource(R.drawable.label_play);
				progressText.setText(getString(R.string.text_paused));
				donutProgress.setVisibility(View.VISIBLE);
				break;
			}
		}

		/**
		 * After confirmation the item is removed through the manager and the list is redrawn;
		 * errors are ignored and cancel does nothing.
		 */
		private void confirmDelete(View view) {
				ConfirmDialog.with(DownloadActivity.this).show(view, "Warning", "Are you sure to delete this file?", new ConfirmDialog.OnConfirmListener() {
				    @Override
				    public void onConfirm(String value) {
						try {
							downloads.removeDownload(downloadInfo);
							adapter.notifyDataSetChanged(); 
						} catch (Exception ex) {
						}
				    }
				    
				    @Override
				    public void onCancel() {
				    	
				    }
				});

			}			

		/**
		 * Stores a fresh, closed SwipeState holding the position as the layout tag, which getView
		 * reads when the row is recycled. Each call attaches a new touch listener with its own
		 * SwipeGestureListener.
		 */
		public void setupListeners(final int id, final DownloadItemViewHolder holder) {

			SwipeGestureListener.SwipeState l = new SwipeGestureListener.SwipeState();

			l.setPosition(id);
			l.setOpen(false);
			
			holder.itemLayout.setTag(l);
			holder.itemLayout.setOnTouchListener(new View.OnTouchListener() {
				SwipeGestureListener touchHelper = new SwipeGestureListener();
				
				final GestureDetector gestureDetector = new GestureDetector(
						touchHelper);

				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					// View and context are set on each event, before the detector can use the
					// helper.
					touchHelper.setView(holder.itemLayout);
					touchHelper.setContext(DownloadActivity.this);
					String action = MotionEvent.actionToString(motionEvent
							.getAction());
					// a cancelled gesture leaves the row either open or closed
					if (action.equals("ACTION_CANCEL")) {
						// Helper state 1 finishes the swipe with false and any other state with
						// true; afterwards every event goes to the gesture detector, whose result
						// is returned.
						if (touchHelper.state == 1)
							touchHelper.finishSwipe(false);
						else
							touchHelper.finishSwipe(true);
					}
					return gestureDetector.onTouchEvent(motionEvent);
				}
			});
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					confirmDelete(view);
				}
			});

		}

		/**
		 * Like the other download callbacks below, this only redraws; the row's content comes from
		 * downloadInfo, not from the callback arguments.
		 */
		@Override
		public void onWaiting() {
			refresh();
		}

		/**
		 * Runs from the constructor. It wires the start button to handleStartClick, and the
		 * refresh at the end draws the row's first state.
		 */
		private void findViews(View v) {
			nameText = v.findViewById(R.id.txt_name);
			progressText = v.findViewById(R.id.txt_progress);
			donutProgress = v.findViewById(R.id.donut_progress);
			startButton = v.findViewById(R.id.btn_start);
			deleteButton = v.findViewById(R.id.btn_delete);
			itemLayout = v.findViewById(R.id.llayout_item);
			startButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					handleStartClick(view);

				}
			});
			refresh();
		}

		@Override
		public void update(DownloadInfo item) {
			super.update(item);
			refresh();
		}

		@Override
		public void onStarted() {
			refresh();

		}

		@Override
		public void onLoading(long total, long current) {
			refresh();

		}

		@Override
		public void onSuccess(File outputFile) {
			refresh();

		}

		@Override
		public void onError(Throwable error, boolean isOnCallbackError) {
			refresh();
		}

		@Override
		public void onCancelled(org.xutils.common.Callback.CancelledException status) {
			refresh();
		}

	}
}
