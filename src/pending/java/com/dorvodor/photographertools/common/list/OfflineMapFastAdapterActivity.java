package com.dorvodor.photographertools.common.list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.common.callback.Callback;
import com.dorvodor.common.FileUtils;
import com.dorvodor.common.ToastUtils;
import com.dorvodor.photographertools.common.BaseActivity;
import com.dorvodor.photographertools.common.DialogUtils;
import com.dorvodor.photographertools.common.R;
import com.dorvodor.photographertools.common.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class OfflineMapFastAdapterActivity extends BaseActivity {

	private com.mikepenz.a.b_2<FileItem> fastAdapter;
	private com.mikepenz.b.b_2 itemAdapter;
	private com.mikepenz.b.a_2 selectExtension;
	private com.mikepenz.a.a.d_2<FileItem> listAdapter;
	// 0 = sorted by name, 1 = sorted by last modified date
	private int sortMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//create our adapters
		fastAdapter = new com.mikepenz.a.b_2<>();
		itemAdapter = new com.mikepenz.b.b_2<>(fastAdapter, new com.mikepenz.b.b_2.b_3<FileItem>() {});

		selectExtension = new com.mikepenz.b.a_2(fastAdapter, R.menu.list, new ActionModeCallback());

		listAdapter = new com.mikepenz.a.a.d_2<>();

		fastAdapter.b(true);
		fastAdapter.e(true);
		fastAdapter.a(true);
		fastAdapter.c(true);

		setContentView(R.layout.file_list_recycler);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);

		// This call's return value is ignored, so the extra has no effect.
		getIntent().getStringArrayListExtra("EXTRA_LIST");

		ActionBar actionBar = f();

		setTitle(getIntent().getStringExtra("EXTRA_TITLE"));

		if (actionBar != null) {
			String subTitle = getIntent().getStringExtra("EXTRA_SUB_TITLE");

			actionBar.b(subTitle);
			actionBar.a(true);

			// The SDK check runs only when the action bar exists, and actionBar.c(true) is called
			// only on API 14 and above.
			if (Build.VERSION.SDK_INT >= 14) {
				actionBar.c(true);
			}
		}

		new com.mikepenz.materialize.b_2().a(OfflineMapFastAdapterActivity.this).a();

		fastAdapter.b(new com.mikepenz.a.b_2.c_2<FileItem>() {
			@Override
			public boolean a(View v, com.mikepenz.a.c_2<FileItem> adapter, FileItem item, int position) {
				// While an action mode is active, a click toggles the item's selection instead of
				// opening it, and the event is always consumed.
				if (selectExtension.a() != null) {
					Boolean selected = selectExtension.a(item);
					// A null from the selection extension is treated like true, so the toggle
					// still runs.
					if (selected == null || selected) {
						if (item.f()) {
							fastAdapter.k(position);
						} else {
							fastAdapter.j(position);
						}
					}

					return true;

				} else {
					return false;
				}
			}
		});

		fastAdapter.a(new com.mikepenz.a.b_2.c_2<FileItem>() {
			@Override
			public boolean a(View v, com.mikepenz.a.c_2<FileItem> adapter, FileItem item, int position) {
				// A plain click returns the file name as the result only when nothing is selected
				// and no action mode is active; otherwise the click is passed on.
				if (fastAdapter.c().size() == 0 && selectExtension.a() == null) {
					Intent intent = new Intent();
					intent.putExtra("EXTRA_FILE", item.fileName);
					setResult(RESULT_OK, intent);
					finish();
					return true;
				} else {
					return false;
				}
			}
		});

		fastAdapter.b(new com.mikepenz.a.b_2.f<FileItem>() {
			@Override
			public boolean a(View v, com.mikepenz.a.c_2<FileItem> adapter, FileItem item, int position) {
				// A long click counts as handled only when the selection extension returns a
				// non-null result for that position.
				return selectExtension.a(OfflineMapFastAdapterActivity.this, position) != null;
			}
		});

		RecyclerView rv = (RecyclerView) findViewById(R.id.list);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setItemAnimator(new com.mikepenz.c.d_2());
		rv.setAdapter(listAdapter.a(fastAdapter));

		List<FileItem> pathItems = new ArrayList<>();
		File[] filenames = FileUtils.listFiles(getIntent().getStringExtra("EXTRA_FOLDER"), getIntent().getStringExtra("EXTRA_SUFFIX"));

		// A null listing from FileUtils leaves the list empty instead of failing.
		if (filenames != null) {
			for (int i = 0; i < filenames.length; i++) {
				// The identifier is the index in the listing, so it is unique only within this
				// load.
				FileItem pathItem = new FileItem().withFile(filenames[i]).b(i);
				pathItems.add(pathItem);
			}
		}

		listAdapter.d(pathItems);

		// The list starts sorted by date, so sortMode starts as 1, not the field's initial 0.
		sortByDate();

		// Selection state is restored only after the items are added, so saved positions map onto
		// the loaded list.
		fastAdapter.a(savedInstanceState);

		listAdapter.a(new com.mikepenz.a.h.a_2<FileItem>() {
			@Override
			public boolean a(FileItem item, CharSequence constraint) {
				// Returns true for items to hide: those whose name does not contain the query,
				// ignoring case.
				return !item.fileName.toLowerCase().contains(constraint.toString().toLowerCase());
			}
		});

		// These calls run after the block above and override its actionBar.c(true) with false.
		f().a(true);
		f().c(false);
	}

	private void sortByName() {
		listAdapter.a(new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareByName((FileItem) lhs, (FileItem) rhs);
			}

			public int compareByName(FileItem p1, FileItem p2) {
				return p1.fileName.compareToIgnoreCase(p2.fileName);
			}
		});

		sortMode = 0;
	}

	private void sortByDate() {
		listAdapter.a(new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return compareByDate((FileItem) lhs, (FileItem) rhs);
			}

			public int compareByDate(FileItem p1, FileItem p2) {
				long ts1 = p1.file.lastModified();
				long ts2 = p2.file.lastModified();

				// Sorts newest first; for example, timestamps 200 and 100 give -1, so the file
				// stamped 200 comes first.
				return ts1 < ts2 ? 1 : ts1 > ts2 ? -1 : 0;
			}
		});

		sortMode = 1;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		//add the values which need to be saved from the adapter to the bundle
		outState = fastAdapter.b(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			onBackPressed();

			return true;

		} else if (id == R.id.menu_sort) {
			// The sort button switches between the two modes; each press swaps to the other one.
			if (sortMode == 0) {
				sortByDate();
				ToastUtils.showToast(OfflineMapFastAdapterActivity.this, getString(R.string.toast_sort_plans_by_last_modified_date));
				return super.onOptionsItemSelected(item);
			} else {
				sortByName();
				ToastUtils.showToast(OfflineMapFastAdapterActivity.this, getString(R.string.toast_sort_plans_by_name));
				return super.onOptionsItemSelected(item);
			}
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		// Back always returns RESULT_CANCELED, even while items are selected, so no file is passed
		// back.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.offline_region_list, menu);

		// Filter the list as the search query changes or is submitted
		if (Build.VERSION.SDK_INT >= 11) {
			SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

			searchView.setOnQueryTextListener(new SearchView.c_2() {
				@Override
				public boolean b(String newText) {
					listAdapter.a(newText);
					return true;
				}

				@Override
				public boolean a(String newText) {
					listAdapter.a(newText);
					return true;
				}
			});
		} else {
			menu.findItem(R.id.search).setVisible(false);
		}

		return super.onCreateOptionsMenu(menu);
	}

	// Handles the contextual action mode shown while items are selected
	class ActionModeCallback implements android.support.v7.view.b_2.a_2 {

		@Override
		public boolean a(android.support.v7.view.b_2 mode, Menu menu) {
			return true;
		}

		@Override
		public boolean b(android.support.v7.view.b_2 mode, Menu menu) {
			return false;
		}

		@Override
		public boolean a(android.support.v7.view.b_2 mode, MenuItem item) {
			if (item.getItemId() == R.id.menu_select_all) {

				int count = fastAdapter.k_();
				// Select all acts as a toggle: when every item is already selected, it clears the
				// selection instead.
				if (fastAdapter.c().size() == count) {
					fastAdapter.h();
				} else {
					fastAdapter.i();
				}
				return true;

			} else if (item.getItemId() == R.id.menu_share) {
				Set<FileItem> selections = fastAdapter.g();

				List<String> list = new ArrayList<String>();
				for (FileItem pathItem : selections) {
					String fileName = pathItem.fileName;

					// The share path is built by plain concatenation, so EXTRA_FOLDER must end
					// with "/" and fileName must exclude the suffix for the path to match a file
					// on disk.
					list.add(Environment.getExternalStorageDirectory().getPath() + "/" + getIntent().getStringExtra("EXTRA_FOLDER") + fileName + getIntent().getStringExtra("EXTRA_SUFFIX"));
				}

				ShareUtils.shareFiles(OfflineMapFastAdapterActivity.this, list);

				return true;
			} else if (item.getItemId() == R.id.menu_delete) {

				final Set<FileItem> selections = fastAdapter.g();

				// With nothing selected, delete does nothing but still counts as handled.
				if (selections.size() > 0) {
					DialogUtils.showConfirmDialog(OfflineMapFastAdapterActivity.this, R.string.title_delete, R.string.message_delete, new Callback() {
						@Override
						public void call() {
							List<String> quickPlans = new ArrayList<String>();

							for (FileItem pathItem : selections) {
								String quickPlan = pathItem.fileName;

								// Each selected item is removed from the list before any file is
								// deleted, so the rows vanish even if a later deleteFile call
								// fails.
								listAdapter.f(listAdapter.b(pathItem));

								quickPlans.add(quickPlan);
							}

							// Files are deleted only after every selected row has been removed,
							// and only when the user confirms the dialog; the "no" callback does
							// nothing.
							for (String q : quickPlans) {
								FileUtils.deleteFile(getIntent().getStringExtra("EXTRA_FOLDER"), q, getIntent().getStringExtra("EXTRA_SUFFIX"));
							}
						}
					}, android.R.string.yes, new Callback() {
						@Override
						public void call() { }
					}, android.R.string.no);

					// The action mode is closed right after the dialog is shown, without waiting
					// for the user to answer.
					mode.c();
				}

				return true;
			} else {
				return false;
			}
		}

		@Override
		public void a(android.support.v7.view.b_2 mode) {
		}
	}
}
