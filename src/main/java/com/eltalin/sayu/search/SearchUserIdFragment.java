/*
 * Provides a user-ID search box without filters, following the same flow as the search part of
 * SearchSayuActivity. A text watcher flips the action label, and either the action text or the
 * keyboard search key runs searchUser3 on the trimmed input. When the input is blank, the action
 * closes the host activity instead.
 */
package com.eltalin.sayu.search;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseFragment;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.ScreenEntity;
import com.eltalin.base.network.entity.sayu.SearchUser;
import com.eltalin.base.widget.tui.TUIEditText;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.sayu.R;

import f8.RoomUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/sayu/SearchUserIdFragment")
public class SearchUserIdFragment extends BaseFragment {

    @Autowired
    int from;
    private List<ScreenEntity> screenList = new ArrayList<>();
    private TUIEditText searchEditText;
    private TextView actionTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user_id;
    }


    /**
     * Does nothing, so no data is fetched until a search is started.
     */
    @Override
    public void netWorkRequest() {

    }

    @Override
    public void installViews() {
        // Clears the base root's background so whatever lies behind this fragment shows through.
        mLlBaseRoot.setBackgroundColor(Color.TRANSPARENT);
        searchEditText = findViewById(R.id.et_id);
        actionTextView = findViewById(R.id.tv_cancel);
        actionTextView.setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String searchId = searchEditText.getText().toString().trim();
                // Blank or whitespace-only text shows the cancel label, otherwise the search
                // label; onClick applies the same test.
                actionTextView.setText("".equals(searchId)?"取消":"搜索");
            }
        });
        searchEditText.setOnEditorActionListener(this::handleSearchAction);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.tv_cancel) {
            String searchId = searchEditText.getText().toString().trim();
            if ("".equals(searchId)){
                // Finishes the hosting activity, not just this fragment.
                getActivity().finish();
                return;
            }
            searchUser3(searchId);

        }
    }

    /**
     * Returns true to consume the keyboard search action only when a non-blank ID was searched;
     * otherwise the editor keeps its default behaviour.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchId = searchEditText.getText().toString().trim() ;
            if (!TextUtils.isEmpty(searchId)){
                searchUser3(searchId);
                return true;
            }
        }
        return false;
    }

    public void searchUser3(String uid)
    {
        // Works like searchUser2 except that the page size comes from the base fragment's
        // PAGE_SIZE. Only the first result's profile is opened, and empty results and errors give
        // one not-found message.
        BizLayer.getInstance().getAccountModule().searchUser(uid, mCurrentPage, PAGE_SIZE, new AresSubscriber<List<SearchUser>>() {
            @Override
            public void onSuccess(List<SearchUser> strings) {

                if (strings == null || strings.isEmpty()) {
                    ToastUtil.showMessage("搜索的用户不存在");
                } else {
                    RoomUtils.openUserProfile(strings.get(0).getUid());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                ToastUtil.showMessage("搜索的用户不存在");
            }
        });
    }
}
