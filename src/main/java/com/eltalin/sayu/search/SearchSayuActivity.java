/*
 * Lets the user either look up another user by a typed ID or pick one option per filter group and
 * send the chosen option IDs back through RxBus. installViews wires the input, the action text,
 * the submit button and the filter list, then calls initData. initData fills the list from a
 * process-wide cache in DeviceInfoProvider or, when that cache is empty, from the server with
 * default picks. Taps in the list go to selectFilterItem. Submit joins the selected IDs into a
 * comma string, posted as a SayuDynamicEvent when from is 40 or as a MakeFriendScreenEvent
 * otherwise.
 */
package com.eltalin.sayu.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.ScreenEntity;
import com.eltalin.base.network.entity.sayu.ScreenItemEntity;
import com.eltalin.base.network.entity.sayu.ScreenObjectEntity;
import com.eltalin.base.network.entity.sayu.SearchUser;
import com.eltalin.base.rxbus.sayu.MakeFriendScreenEvent;
import com.eltalin.base.rxbus.sayu.SayuDynamicEvent;
import com.eltalin.base.widget.tui.TUIEditText;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.sayu.R;

import f8.RoomUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import l8.ScreenAdapter;

import config.DeviceInfoProvider;

@Route(path = "/search/SearchSayuActivity")
public class SearchSayuActivity extends BaseActivity {

    /**
     * Injected by ARouter from the route extras; 40 selects the dynamic filter set and event, and
     * every other value selects the friend filter set.
     */
    @Autowired
    int from;

    /**
     * Holds the same list reference as whichever DeviceInfoProvider cache it came from, so
     * selections changed here stay in that cache for the next open.
     */
    private List<ScreenEntity> screenList = new ArrayList<>();
    private ScreenAdapter screenAdapter;
    private TUIEditText searchEditText;
    private TextView actionTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_sayu;
    }


    public void initData() {
        //先取缓存的筛选项，没有再从服务器拉取数据
        if (from == 40) {
            screenList = DeviceInfoProvider.getInstance().dynamicFilterCache;
            // An empty cache triggers a fetch, and the result is stored back into the cache only
            // on success, so a failed fetch leaves the list empty and the next open tries again.
            if (screenList.size() == 0) {
                BizLayer.getInstance().getSayuModule().getSayuListFilterArg(String.valueOf(3), new AresSubscriber<ScreenObjectEntity>() {

                    @Override
                    public void onSuccess(ScreenObjectEntity model) {
                        screenList = model.getFilterTypes();
                        for (ScreenEntity mScreenEntity : screenList) {
                            if (mScreenEntity.getItemList().size() > 0) {
                                // Groups of type 2 default to the first item whose express value
                                // differs from the current user's gender as a string; for example,
                                // gender 1 with items expressing "1" and "2" selects the "2" item,
                                // and if every item matches, none is selected. Other non-empty
                                // groups default to their first item.
                                if (mScreenEntity.getType() == 2) {
                                    for (ScreenItemEntity itemEntity : mScreenEntity.getItemList()) {
                                        if (!Objects.equals(AppSession.getInstance().getUserInfo().getGender() + "", itemEntity.getExpress())) {
                                            itemEntity.setSelect(true);
                                            break;
                                        }
                                    }
                                } else {
                                    mScreenEntity.getItemList().get(0).setSelect(true);
                                }

                            }
                        }
                        // The adapter already exists when this callback runs because installViews
                        // creates it before calling initData.
                        screenAdapter.setList(screenList);
                        DeviceInfoProvider.getInstance().dynamicFilterCache = screenList;
                    }
                });
            } else {
                screenAdapter.setList(screenList);
            }
        } else {
            screenList = DeviceInfoProvider.getInstance().friendFilterCache;
            if (screenList.size() == 0) {
                BizLayer.getInstance().getSayuModule().getSayuListFilterArg(String.valueOf(4), new AresSubscriber<ScreenObjectEntity>() {

                    @Override
                    public void onSuccess(ScreenObjectEntity model) {
                        screenList = model.getFilterTypes();
                        for (ScreenEntity mScreenEntity : screenList) {
                            if (mScreenEntity.getItemList().size() > 0) {
                                if (mScreenEntity.getType() == 2) {
                                    for (ScreenItemEntity itemEntity : mScreenEntity.getItemList()) {
                                        if (!Objects.equals(AppSession.getInstance().getUserInfo().getGender() + "", itemEntity.getExpress())) {
                                            itemEntity.setSelect(true);
                                            break;
                                        }
                                    }
                                } else {
                                    mScreenEntity.getItemList().get(0).setSelect(true);
                                }

                            }
                        }
                        screenAdapter.setList(screenList);
                        DeviceInfoProvider.getInstance().friendFilterCache = screenList;
                    }
                });
            } else {
                screenAdapter.setList(screenList);
            }
        }

    }

    @Override
    public void installViews() {
        searchEditText = findViewById(R.id.et_id);
        actionTextView = findViewById(R.id.tv_cancel);
        // The list and submit view IDs come from the base module's resources, not from this
        // module's.
        RecyclerView mRecyclerView = findViewById(com.eltalin.base.R.id.list_rv);
        actionTextView.setOnClickListener(this);
        findViewById(com.eltalin.base.R.id.submit_tv).setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchId = searchEditText.getText().toString().trim();
                // Keeps the label in step with the input: blank or whitespace-only text shows the
                // cancel label, anything else the search label. onClick applies the same
                // trimmed-text test.
                actionTextView.setText("".equals(searchId) ? "取消" : "搜索");
            }
        });
        searchEditText.setOnEditorActionListener(this::handleSearchAction);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        screenAdapter = new ScreenAdapter();
        mRecyclerView.setAdapter(screenAdapter);
        screenAdapter.setOnItemSelectListener(this::selectFilterItem);

        // Must run after the adapter is set up, since initData and its callbacks push data
        // straight into screenAdapter.
        initData();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // The same view acts as cancel or search depending on whether the trimmed input is empty.
        if (vId == R.id.tv_cancel) {
            String searchId = searchEditText.getText().toString().trim();
            if ("".equals(searchId)) {
                finish();
                return;
            }
            searchUser2(searchId);
        } else if (vId == R.id.submit_tv) {
            // Collects selected item IDs across all groups in list order, each followed by a
            // comma.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < screenList.size(); i++) {
                for (ScreenItemEntity itemEntity : screenList.get(i).getItemList()) {
                    if (itemEntity.isSelect()) {
                        builder.append(itemEntity.getId()).append(",");
                    }
                }
            }
            String onLineFilterInfo = builder.toString();
            // Drops the trailing comma, e.g. selected IDs 5 and 9 give "5,9," and then "5,9". With
            // nothing selected the string stays empty and is still posted.
            if (!TextUtils.isEmpty(builder.toString())) {
                String subOnlineFilterInfo = builder.toString();
                onLineFilterInfo = subOnlineFilterInfo.substring(0, onLineFilterInfo.length() - 1);
            }
            if (from == 40) {
                RxBus.getDefault().post(new SayuDynamicEvent(onLineFilterInfo));
            } else {
                RxBus.getDefault().post(new MakeFriendScreenEvent(onLineFilterInfo, from));
            }
            finish();
        }
    }

    /**
     * Consumes the keyboard search action only when there is non-blank input; returning false
     * otherwise lets the editor apply its default handling.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchId = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(searchId)) {
                searchUser2(searchId);
                return true;
            }
        }
        return false;
    }

    /**
     * Makes each group single-choice: clears every item in the tapped group, marks the one at
     * itemPosition, then passes the whole list to the adapter again so it redraws.
     */
    private void selectFilterItem(int groupPosition, int itemPosition, ScreenItemEntity result) {
        List<ScreenItemEntity> itemList = screenList.get(groupPosition).getItemList();
        for (ScreenItemEntity itemEntity : itemList) {
            itemEntity.setSelect(false);
        }
        itemList.get(itemPosition).setSelect(true);
        screenAdapter.setList(screenList);
    }

    /**
     * Requests page mCurrentPage with 20 results and opens the profile of the first match only. A
     * null or empty result and a request error both show the same not-found message.
     */
    public void searchUser2(String uid) {
        BizLayer.getInstance().getAccountModule().searchUser(uid, mCurrentPage, 20, new AresSubscriber<List<SearchUser>>() {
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
