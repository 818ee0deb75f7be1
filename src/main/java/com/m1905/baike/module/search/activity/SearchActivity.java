/*
 * Drives three fragments that share one container, switching between them by class simple name as
 * their tags. An empty box shows TopsFragment with the search records, typing shows LinksFragment
 * with suggestions, and a search shows ResultsFragment. onSwitch creates the target fragment or
 * forwards the keyword to the existing one, hides the others and commits at once. onSearch saves
 * the keyword as a record through TopsFragment and then switches to the results. The isSearch flag
 * stops the text watcher from reacting while onSearch rewrites the box.
 */
package com.m1905.baike.module.search.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.module.search.content.LinksFragment;
import com.m1905.baike.module.search.content.ResultsFragment;
import com.m1905.baike.module.search.content.TopsFragment;
import com.m1905.baike.module.search.listener.OnSearchListener;
import com.m1905.baike.widget.SearchView;
import com.umeng.analytics.MobclickAgent;

/**
 * 搜索：输入框为空时显示搜索记录，输入时显示联想词，搜索时显示结果并保存搜索记录
 */
public class SearchActivity extends BaseActivity implements OnSearchListener {

    SearchView searchView;

    /**
     * 搜索时改写输入框，不显示联想词
     */
    private boolean isSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchView = (SearchView) findViewById(R.id.sv_search);
        searchView.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set only while onSearch writes the keyword into the box, so that write does not
                // switch to suggestions.
                if (isSearch) {
                    return;
                }
                // Clearing the box returns to the records, with no keyword.
                if (TextUtils.isEmpty(s)) {
                    onSwitch(TopsFragment.class.getSimpleName(), null);
                } else {
                    onSwitch(LinksFragment.class.getSimpleName(), args(s.toString()));
                }
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning true marks the
                // action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // After a restore, the fragment manager brings back the earlier fragments, so TopsFragment
        // is added only on first creation.
        if (savedInstanceState == null) {
            onSwitch(TopsFragment.class.getSimpleName(), null);
        }
    }

    private static Bundle args(String keyword) {
        Bundle args = new Bundle();
        // Bundles sent to every fragment carry the keyword under this same key.
        args.putString(TopsFragment.ARG_KEYWORD, keyword);
        return args;
    }

    /**
     * 切换Fragment：没有时按关键词新建，已有时把关键词交给它，其余的隐藏
     */
    private void onSwitch(String tag, Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A keyword reaches newInstance only when the fragment is created; an existing fragment
        // gets it through its listener interface instead. Any tag that is not Links or Results
        // creates TopsFragment.
        if (fragment == null) {
            if (LinksFragment.class.getSimpleName().equals(tag)) {
                fragment = LinksFragment.newInstance(args);
            } else if (ResultsFragment.class.getSimpleName().equals(tag)) {
                fragment = ResultsFragment.newInstance(args);
            } else {
                fragment = TopsFragment.newInstance();
            }
            transaction.add(R.id.lyt_search_content, fragment, tag);
        } else if (fragment instanceof OnLinksListener) {
            ((OnLinksListener) fragment).onNewLinks(args);
        } else if (fragment instanceof OnResultsListener) {
            ((OnResultsListener) fragment).onNewResults(args);
        }
        // Hides every tag except the target; a fragment never added yet is skipped.
        for (String other : new String[]{TopsFragment.class.getSimpleName(),
                LinksFragment.class.getSimpleName(), ResultsFragment.class.getSimpleName()}) {
            Fragment hidden = fragmentManager.findFragmentByTag(other);
            if (hidden != null && hidden != fragment) {
                transaction.hide(hidden);
            }
        }
        transaction.show(fragment);
        // The transaction runs at once, so the fragment can be found by its tag as soon as this
        // returns, which onSearch relies on for TopsFragment.
        transaction.commitNow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's pause and resume calls are paired with the activity lifecycle for session
        // tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 搜索记录、联想词都从这里搜索：关键词写入输入框和搜索记录，显示结果
     */
    @Override
    public void onSearch(String keyword) {
        // Without the flag, setText would fire afterTextChanged and switch to suggestions just
        // before the results are shown.
        isSearch = true;
        searchView.setText(keyword);
        searchView.setSelectionEnd();
        isSearch = false;

        Bundle args = args(keyword);
        ((OnRecordsListener) getSupportFragmentManager().findFragmentByTag(TopsFragment.class
                .getSimpleName())).onNewRecord(args);
        onSwitch(ResultsFragment.class.getSimpleName(), args);
    }

    /**
     * 保存搜索记录
     */
    public interface OnRecordsListener {
        void onNewRecord(Bundle args);
    }

    /**
     * 按关键词显示联想词
     */
    public interface OnLinksListener {
        void onNewLinks(Bundle args);
    }

    /**
     * 按关键词显示搜索结果
     */
    public interface OnResultsListener {
        void onNewResults(Bundle args);
    }
}
