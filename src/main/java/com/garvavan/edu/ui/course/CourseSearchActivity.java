/*
 * Runs a course search screen that switches between search history and a result list held by
 * CourseSearchListFragment. Typed text is debounced through a Handler and sent to the fragment as
 * a Bundle of first flag, type and keyword. History lives in the presenter and is re-read after
 * each change. EventBus links the two classes. The fragment's first empty result turns on live
 * typing search for non-first screens, and its result clicks post the keyword back to be saved in
 * history.
 */
package com.garvavan.edu.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvavan.arch.base.BasePresenter;
import com.garvavan.arch.lib.storage.Storage;
import com.garvavan.daggerarch.activity.DaggerMvpActivity;
import com.garvavan.edu.R;
import com.garvavan.edu.common.display.ToastUtils;
import com.garvavan.edu.common.values.TrackingValues;
import com.garvavan.edu.presenter.course.CourseSearchPresenter;
import com.garvavan.edu.presenter.course.CourseSearchView;
import com.garvavan.ui.widget.a.DelegateAdapter;
import com.garvavan.ui.widget.a.HeaderFooterAdapter;
import com.garvavan.ui.widget.a.ItemViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSearchActivity extends DaggerMvpActivity implements CourseSearchView {

	private Toolbar toolbar;
	private TextView cancelView;
	private EditText searchInput;
	private FrameLayout searchListView;
	private LinearLayout historyLayout;
	private TextView noHistoryView;
	private RecyclerView historyRecycler;
	private ImageView clearHistoryButton;


	CourseSearchListFragment listFragment;
	CourseSearchPresenter presenter;

	private HeaderFooterAdapter<String> historyAdapter;
	private List<String> historyList;

	/**
	 * Read from the intent; 1 is the default when no extra is given. Value 1 chooses the
	 * configured hint and opens on history, and any other value opens directly on results for
	 * keyword.
	 */
	private int firstLaunch = 1;
	/**
	 * Picks the hint for non-first screens (1, 2 or 3); with 0 or any other value the hint is left
	 * as the layout sets it.
	 */
	private int searchType = 0;
	private String keyword = null;

	Storage configManager;

	protected CourseSearchPresenter getCoursePresenter() {
		return presenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// readIntent must run before initViews because the hint branch reads firstLaunch and
		// searchType. listFragment must exist before initViews, which adds it to the container.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_search);
		EventBus.getDefault().register(this);

		readIntent();

		listFragment = new CourseSearchListFragment();
		initViews();
		if(firstLaunch == 1) {
			presenter.refreshHistoryView();
			showKeyboard();
		} else {
			// setText fires the text watcher too, but on a non-first screen the watcher skips the
			// debounced search while firstSearch is true, so the search below runs just once.
			searchInput.setText(keyword);
			searchInput.setSelection(keyword == null ? 0 : keyword.length());
			showSearchResults(keyword == null ? "" : keyword);
		}
	}

	/**
	 * Cleared only by the first EmptyMarker event; until then, typing does not trigger searches on
	 * non-first screens.
	 */
	private boolean firstSearch = true;

	private void showKeyboard() {
		// Delayed 100 ms so the focus request and showSoftInput run once the window is laid out.
		getWindow().getDecorView().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					searchInput.setFocusable(true);
					searchInput.setFocusableInTouchMode(true);
					searchInput.requestFocus();

					imm.showSoftInput(searchInput, 0);
				}
			}
		}, 100);
	}

	private void readIntent() {
		if(getIntent() != null) {
			firstLaunch = getIntent().getIntExtra("first_key", 1);
			searchType = getIntent().getIntExtra("type_key", 0);
			keyword = getIntent().getStringExtra("keyword_key");
		}
	}

	private void initViews() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		cancelView.setOnClickListener(v -> handleCancel());
		searchListView = (FrameLayout) findViewById(R.id.ll_search_list_view);
		searchInput = (EditText) findViewById(R.id.et_search_key);
		searchInput.setOnEditorActionListener(editorActionListener);
		searchInput.addTextChangedListener(textWatcher);
		if(firstLaunch == 1) {
			// The hint comes from storage, with the bundled string as the fallback when nothing is
			// stored.
			searchInput.setHint(configManager.getString("key_search_tool_tips", getString(R.string.search_tips)));
		} else {
			if(searchType == 1) {
				searchInput.setHint("搜索课程");
			} else if(searchType == 2) {
				searchInput.setHint("搜索文章");
			} else if(searchType == 3) {
				searchInput.setHint("搜索直播");
			}
		}

		noHistoryView = (TextView) findViewById(R.id.tv_no_search_history);
		historyLayout = (LinearLayout) findViewById(R.id.ll_search_history);
		clearHistoryButton = (ImageView) findViewById(R.id.iv_history_clear);
		clearHistoryButton.setOnClickListener(v -> clearHistory());
		historyRecycler = (RecyclerView) findViewById(R.id.rv_search_history_list);
		historyRecycler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
		historyAdapter = new HistoryListAdapter();
		historyRecycler.setAdapter(historyAdapter);
		// The fragment is added to the same container whose visibility showList and the
		// show-history methods toggle.
		getSupportFragmentManager().beginTransaction().add(R.id.ll_search_list_view, listFragment).commit();
	}

	private Handler handler = new Handler();
	/**
	 * Runs once typing has paused: non-empty text searches for it as typed, untrimmed and not
	 * added to history, while empty text brings history back.
	 */
	private Runnable searchRunnable = new Runnable() {
		@Override
		public void run() {
			if (!TextUtils.isEmpty(searchInput.getText().toString())) {
				showSearchResults(searchInput.getText().toString());
			} else {
				presenter.refreshHistoryView();
			}
		}
	};

	TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				doSearch();
			}
			// Returning false leaves the key event unconsumed, so the editor's default action
			// handling still runs.
			return false;
		}
	};

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(final Editable s) {
			if (!TextUtils.isEmpty(s.toString())) {
				// Debounce: search only after typing pauses, skipped until the first result arrives unless on the first page
				if(!firstSearch || firstLaunch == 1) {
					if (searchRunnable != null) {
						// Each keystroke cancels the pending run and starts a new 400 ms wait. For
						// example, typing "a" then "b" 200 ms apart gives one search for "ab", 400
						// ms after the "b".
						handler.removeCallbacks(searchRunnable);
					}
					handler.postDelayed(searchRunnable, 400);
				}
			} else {
				// Empty text refreshes history at once, but a search already posted is not
				// cancelled; the runnable then rechecks the text and refreshes history again.
				presenter.refreshHistoryView();
			}
		}
	};

	private void clearHistory() {
		presenter.clearSearchHistory();
		historyAdapter.clear();
		showEmptySearchHistory();
	}

	private void handleCancel() {
		//点击取消键时，若搜索列表为显示状态，清空搜索框，若隐藏则关闭搜索页面。
		if (searchListView.getVisibility() == View.VISIBLE) {
			// Clearing the text also fires afterTextChanged, which refreshes history as well.
			searchInput.setText("");
			presenter.refreshHistoryView();
		} else {
			finish();
		}
	}

	private void doSearch() {
		hideKeyboard();
		// Whitespace-only input counts as empty and only shows a toast; otherwise the trimmed text
		// is saved to history and then searched.
		if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
			ToastUtils.getInstance().show("搜索内容不能为空");
		} else {
			presenter.addSearchHistory(searchInput.getText().toString().trim());
			showSearchResults(searchInput.getText().toString().trim());
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	private void showSearchResults(String keyword) {
		Bundle bundle = new Bundle();
		bundle.putInt("first_key", firstLaunch);
		bundle.putInt("type_key", searchType);
		bundle.putString("keyword_key", keyword);

		// The fragment's arguments are replaced each time, and initRecycler reads them back, so
		// this Bundle is the only way a new keyword reaches the list.
		listFragment.setArguments(bundle);
		listFragment.initRecycler();
		showList();
	}

	@Override
	protected BasePresenter createPresenter() {
		return getCoursePresenter();
	}

	@Override
	protected void onDestroy() {
		// Drops any pending debounced search so it cannot run against views or a presenter that
		// are being torn down.
		handler.removeCallbacks(searchRunnable);
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void showEmptySearchHistory() {
		// Each of the three show methods makes exactly one panel visible: no-history text, history
		// list, or search results.
		noHistoryView.setVisibility(View.VISIBLE);
		historyLayout.setVisibility(View.GONE);
		searchListView.setVisibility(View.GONE);
	}

	@Override
	public void showSearchHistory() {
		noHistoryView.setVisibility(View.GONE);
		historyLayout.setVisibility(View.VISIBLE);
		searchListView.setVisibility(View.GONE);

		// The adapter's list is re-read from the presenter rather than edited in place, keeping
		// the two in step.
		historyList = presenter.getSearchHistory();
		historyAdapter.setItems(historyList);
	}

	public void showList() {
		noHistoryView.setVisibility(View.GONE);
		historyLayout.setVisibility(View.GONE);
		searchListView.setVisibility(View.VISIBLE);
	}


	class HistoryListAdapter extends DelegateAdapter<String> {

		@Override
		public View onCreateView(ViewGroup parent) {
			return LayoutInflater.from(CourseSearchActivity.this).inflate(R.layout.item_search_history_list,
					parent, false);
		}

		@Override
		public void onBindView(ItemViewHolder holder, String data, final int position) {
			holder.setText(R.id.tv_history, data);
			// The position is captured at bind time, and after the delete the list is reloaded
			// from the presenter; the panel switches to the empty state when none remain.
			holder.findView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenter.removeSearchHistory(position);
					historyList = presenter.getSearchHistory();
					historyAdapter.setItems(historyList);
					if (historyList.isEmpty()) {
						showEmptySearchHistory();
					}
				}
			});
			holder.findView(R.id.ll_item_layout).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// setText starts the debounced search through the text watcher, when it is
					// allowed, and the trimmed text is saved to history straight away.
					searchInput.setText(data);
					searchInput.setSelection(searchInput.getText().toString().length());
					hideKeyboard();
					presenter.addSearchHistory(searchInput.getText().toString().trim());
				}
			});
		}
	}



	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSearchFirstFinished(TrackingValues.EmptyMarker empty) {
		// Posted by the fragment's first empty result; from then on, typing searches on non-first
		// screens too.
		if(firstSearch) {
			firstSearch = false;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAddHistory(TrackingValues.StringValue value) {
		// The fragment posts the current keyword when a result is opened, so the keyword that led
		// to the opened item goes into history.
		presenter.addSearchHistory(value.value);
	}
}
