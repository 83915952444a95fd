package com.dorvodor.photographertools.common.list;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvodor.photographertools.common.BaseActivity;
import com.dorvodor.photographertools.common.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import com.mikepenz.fastadapter.utils.ComparableItemListImpl;

import app.calendar.scroll.FileItem;
import app.common.DialogUtils;
import app.common.FileUtils;
import app.common.ShareUtils;
import app.common.Toaster;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfflineMapFastAdapterActivity extends BaseActivity {

	private FastAdapter<FileItem> fastAdapter;
	private final ComparableItemListImpl<FileItem> itemList = new ComparableItemListImpl<>(null);
	private SelectExtension<FileItem> selectExtension;
	private ItemAdapter<FileItem> listAdapter;
	// The action mode shown while items are selected; null when none is
	private ActionMode actionMode;
	// 0 = sorted by name, 1 = sorted by last modified date
	private int sortMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//create our adapters
		listAdapter = new ItemAdapter<>(itemList);
		fastAdapter = FastAdapter.with(listAdapter);

		selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);

		selectExtension.setSelectable(true);
		selectExtension.setMultiSelect(true);
		selectExtension.setSelectOnLongClick(true);

		setContentView(R.layout.file_list_recycler);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// This call's return value is ignored, so the extra has no effect.
		getIntent().getStringArrayListExtra("EXTRA_LIST");

		ActionBar actionBar = getSupportActionBar();

		setTitle(getIntent().getStringExtra("EXTRA_TITLE"));

		if (actionBar != null) {
			String subTitle = getIntent().getStringExtra("EXTRA_SUB_TITLE");

			actionBar.setSubtitle(subTitle);
			actionBar.setDisplayHomeAsUpEnabled(true);

			// The SDK check runs only when the action bar exists, and the title is shown only on
			// API 14 and above.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				actionBar.setDisplayShowTitleEnabled(true);
			}
		}

		fastAdapter.setOnPreClickListener((v, adapter, item, position) -> {
			// While an action mode is active, a click toggles the item's selection instead of
			// opening it, and the event is always consumed; the mode ends with the last selection.
			if (actionMode != null) {
				if (item.isSelected()) {
					selectExtension.deselect(position, null);
				} else {
					selectExtension.select(position, false, false);
				}
				if (selectExtension.getSelections().isEmpty()) {
					actionMode.finish();
				}

				return true;

			} else {
				return false;
			}
		});

		fastAdapter.setOnClickListener((v, adapter, item, position) -> {
			// A plain click returns the file name as the result only when nothing is selected
			// and no action mode is active; otherwise the click is passed on.
			if (selectExtension.getSelections().size() == 0 && actionMode == null) {
				Intent intent = new Intent();
				intent.putExtra("EXTRA_FILE", item.name);
				setResult(RESULT_OK, intent);
				finish();
				return true;
			} else {
				return false;
			}
		});

		fastAdapter.setOnPreLongClickListener((v, adapter, item, position) -> {
			// A long click starts the action mode; the selection extension then selects the item.
			if (actionMode == null) {
				actionMode = startSupportActionMode(new ActionModeCallback());
			}
			return false;
		});

		RecyclerView rv = findViewById(R.id.list);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setItemAnimator(new DefaultItemAnimator());
		rv.setAdapter(fastAdapter);

		List<FileItem> pathItems = new ArrayList<>();
		File[] filenames = FileUtils.listFilesFiltered(this, getIntent().getStringExtra("EXTRA_FOLDER"), getIntent().getStringExtra("EXTRA_SUFFIX"));

		// A null listing from FileUtils leaves the list empty instead of failing.
		if (filenames != null) {
			for (int i = 0; i < filenames.length; i++) {
				// The identifier is the index in the listing, so it is unique only within this
				// load.
				FileItem pathItem = new FileItem().bindFile(filenames[i]);
				pathItem.setIdentifier(i);
				pathItems.add(pathItem);
			}
		}

		listAdapter.set(pathItems);

		// The list starts sorted by date, so sortMode starts as 1, not the field's initial 0.
		sortByDate();

		// Selection state is restored only after the items are added, so saved positions map onto
		// the loaded list.
		fastAdapter.withSavedInstanceState(savedInstanceState);

		listAdapter.getItemFilter().setFilterPredicate((item, constraint) ->
				// Keeps the items whose name contains the query, ignoring case; the others are hidden.
				item.name.toLowerCase().contains(constraint.toString().toLowerCase()));

		// These calls run after the block above and override its title setting with false.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	private void sortByName() {
		itemList.withComparator(new Comparator<FileItem>() {
			@Override
			public int compare(FileItem lhs, FileItem rhs) {
				return compareByName(lhs, rhs);
			}

			public int compareByName(FileItem p1, FileItem p2) {
				return p1.name.compareToIgnoreCase(p2.name);
			}
		}, true);

		sortMode = 0;
	}

	private void sortByDate() {
		itemList.withComparator(new Comparator<FileItem>() {
			@Override
			public int compare(FileItem lhs, FileItem rhs) {
				return compareByDate(lhs, rhs);
			}

			public int compareByDate(FileItem p1, FileItem p2) {
				long ts1 = p1.file.lastModified();
				long ts2 = p2.file.lastModified();

				// Sorts newest first; for example, timestamps 200 and 100 give -1, so the file
				// stamped 200 comes first.
				return ts1 < ts2 ? 1 : ts1 > ts2 ? -1 : 0;
			}
		}, true);

		sortMode = 1;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		//add the values which need to be saved from the adapter to the bundle
		outState = fastAdapter.saveInstanceState(outState);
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
				Toaster.INSTANCE.showToast(OfflineMapFastAdapterActivity.this, getString(R.string.toast_sort_plans_by_last_modified_date));
				return super.onOptionsItemSelected(item);
			} else {
				sortByName();
				Toaster.INSTANCE.showToast(OfflineMapFastAdapterActivity.this, getString(R.string.toast_sort_plans_by_name));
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
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String newText) {
					listAdapter.filter(newText);
					return true;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					listAdapter.filter(newText);
					return true;
				}
			});
		} else {
			menu.findItem(R.id.search).setVisible(false);
		}

		return super.onCreateOptionsMenu(menu);
	}

	// Handles the contextual action mode shown while items are selected
	class ActionModeCallback implements ActionMode.Callback {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			mode.getMenuInflater().inflate(R.menu.list, menu);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			if (item.getItemId() == R.id.menu_select_all) {

				int count = fastAdapter.getItemCount();
				// Select all acts as a toggle: when every item is already selected, it clears the
				// selection instead.
				if (selectExtension.getSelections().size() == count) {
					selectExtension.deselect();
				} else {
					selectExtension.select();
				}
				return true;

			} else if (item.getItemId() == R.id.menu_share) {
				Set<FileItem> selections = selectExtension.getSelectedItems();

				List<String> list = new ArrayList<String>();
				for (FileItem pathItem : selections) {
					String fileName = pathItem.name;

					// The share path is built by plain concatenation, so EXTRA_FOLDER must end
					// with "/" and fileName must exclude the suffix for the path to match a file
					// on disk (in the storage root the list is read from).
					list.add(FileUtils.getStorageRoot(OfflineMapFastAdapterActivity.this).getPath() + "/" + getIntent().getStringExtra("EXTRA_FOLDER") + fileName + getIntent().getStringExtra("EXTRA_SUFFIX"));
				}

				ShareUtils.shareFiles(OfflineMapFastAdapterActivity.this, list);

				return true;
			} else if (item.getItemId() == R.id.menu_delete) {

				final Set<FileItem> selections = new HashSet<>(selectExtension.getSelectedItems());

				// With nothing selected, delete does nothing but still counts as handled.
				if (selections.size() > 0) {
					DialogUtils.INSTANCE.showOkCancelDialog(OfflineMapFastAdapterActivity.this, R.string.title_delete, R.string.message_delete, () -> {
						List<String> fileNames = new ArrayList<String>();

						for (FileItem pathItem : selections) {
							String fileName = pathItem.name;

							// Each selected item is removed from the list before any file is
							// deleted, so the rows vanish even if a later deleteFile call
							// fails.
							listAdapter.remove(listAdapter.getAdapterPosition(pathItem));

							fileNames.add(fileName);
						}

						// Files are deleted only after every selected row has been removed,
						// and only when the user confirms the dialog; the "no" callback does
						// nothing.
						for (String q : fileNames) {
							FileUtils.deleteFile(OfflineMapFastAdapterActivity.this, getIntent().getStringExtra("EXTRA_FOLDER"), q, getIntent().getStringExtra("EXTRA_SUFFIX"));
						}
						return Unit.INSTANCE;
					}, android.R.string.yes, () -> Unit.INSTANCE, android.R.string.no);

					// The action mode is closed right after the dialog is shown, without waiting
					// for the user to answer.
					mode.finish();
				}

				return true;
			} else {
				return false;
			}
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			selectExtension.deselect();
			actionMode = null;
		}
	}
}
