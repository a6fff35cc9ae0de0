/*
 * Builds the settings screen as a list of typed entries and turns a tap on each entry into
 * navigation, a web page, or a confirm dialog. installViews fills a SettingAdapter with
 * SettingEntry rows, and its click listener sends every tap to onItemClicked, which switches on
 * the row's integer type rather than its position. The notice, privacy and message-delete rows
 * show tip flags read from MsgTipsStore; tapping one clears the stored flag and redraws that row.
 * The clear-cache and exit rows open a confirm dialog, and the two static listeners then do the
 * work through the activity's public adapter, messageService and helper methods.
 */
package com.eltalin.mine.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.mine.setting.SettingEntry;
import com.eltalin.base.rxbus.main.ExitAppEvent;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.mine.R;

import app.common.ClickUtils;
import app.common.DialogHelper;
import common.MsgTipsStore;
import common.WebCacheManager;

import navigation.LoginHelpNavigator;
import f8.RoomUtils;
import router.TeenagerModeLauncher;

import util.HashUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cache.FileCacheManager;

import setting.SettingAdapter;

import config.DeviceInfoProvider;

import dispatcher.CallEventDispatcher;

import eventbus.BusEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a router path. Rows are matched by type, so their display order in installViews
 * can change without touching onItemClicked, as long as each type stays unique.
 */
@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseActivity {
    /**
     * Public so that ClearCacheListener can replace the clear-cache row after the caches are
     * emptied.
     */
    public SettingAdapter adapter;

    /**
     * Injected by ARouter's Autowired. In the code here it is used only by ExitAppListener.
     */
    @Autowired
    IMessageService messageService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle(mActivity.getString(R.string.setting_str));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.setting_rv);
        adapter = new SettingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Add order is display order. The first constructor argument is the type that
        // onItemClicked switches on, and each type here appears once: 1 to 7 and 10 to 18, except
        // 8 and 9.
        List<SettingEntry> data = new ArrayList<>();
        data.add(new SettingEntry(1, mActivity.getString(R.string.setting_account_security)));
        // Tip flags are read once, when the list is built. They change only when the row is
        // tapped.
        data.add(new SettingEntry(2, mActivity.getString(R.string.setting_notice)).setMsgTips(MsgTipsStore.getNoticeTip()));
        data.add(new SettingEntry(3, mActivity.getString(R.string.setting_privacy)).setMsgTips(MsgTipsStore.getPrivacyTip()));
        data.add(new SettingEntry(12, mActivity.getString(R.string.setting_permission)));
        data.add(new SettingEntry(4, mActivity.getString(R.string.setting_msg_delete)).setMsgTips(MsgTipsStore.getMsgDeleteTip()));
        data.add(new SettingEntry(13, mActivity.getString(R.string.setting_beauty)));
        data.add(new SettingEntry(5, mActivity.getString(R.string.setting_black_list)));
        data.add(new SettingEntry(6, mActivity.getString(R.string.setting_teenagers)));
        // The third argument is the cache-size text from computeCacheSize, measured once when the
        // screen opens.
        data.add(new SettingEntry(7, mActivity.getString(R.string.setting_clear_catch), computeCacheSize()));
        data.add(new SettingEntry(14, mActivity.getString(R.string.setting_network_zhend)));
        data.add(new SettingEntry(15, "个人信息收集与使用清单"));
        data.add(new SettingEntry(16, "个人信息第三方共享清单"));
        data.add(new SettingEntry(18, "隐私政策（摘要）"));
        data.add(new SettingEntry(17, "个人信息与隐私保护"));
        data.add(new SettingEntry(10, mActivity.getString(R.string.setting_about_us)).setMsgTips(DeviceInfoProvider.getInstance().getAboutUsTip()));
        data.add(new SettingEntry(11, mActivity.getString(R.string.setting_exit_app)));
        adapter.addData(data);
        // The lambda captures the local data list. onItemClicked reads each row's type from that
        // list by position.
        adapter.setOnItemClickListener(
                (baseAdapter, itemView, position) -> onItemClicked(data, baseAdapter, itemView, position));
    }

    private void onItemClicked(List<SettingEntry> data,
                               BaseQuickAdapter baseAdapter, View itemView, int position) {
        // Taps that come too fast after the previous one are dropped, so a double tap cannot open
        // two screens or two dialogs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The row is taken from the adapter's own list, so setMsgTips below changes the row object
        // being shown.
        SettingEntry item = (SettingEntry) baseAdapter.getData().get(position);
        switch (data.get(position).getType()) {
            case 1:
                AccountSecurityActivity.start(mActivity);
                break;
            case 2:
                NewMsgNotifySetActivity.starter.start(mActivity);
                // The stored flag is cleared first and then read back into the row, so the row
                // shows what was saved. notifyItemChanged then redraws only that row.
                MsgTipsStore.setNoticeTip(false);
                item.setMsgTips(MsgTipsStore.getNoticeTip());
                adapter.notifyItemChanged(position);
                break;
            case 3:
                PrivacyActivity.start(mActivity);
                MsgTipsStore.setPrivacyTip(false);
                item.setMsgTips(MsgTipsStore.getPrivacyTip());
                adapter.notifyItemChanged(position);
                break;
            case 4:
                MessageDeleteActivity.start(mActivity);
                MsgTipsStore.setMsgDeleteTip(false);
                item.setMsgTips(MsgTipsStore.getMsgDeleteTip());
                adapter.notifyItemChanged(position);
                break;
            case 5:
                BlackListActivity.start(mActivity);
                break;
            case 7:
                // Only asks for confirmation. The caches are cleared in
                // ClearCacheListener.onSureClick, and cancel does nothing.
                DialogHelper.show(mActivity, mActivity.getString(R.string.setting_cache_lebel)
                        , mActivity.getString(R.string.cancel), mActivity.getString(R.string.sure)
                        , new ClearCacheListener(this));
                break;
            case 10:
                AboutUsActivity.start(mActivity);
                break;
            case 11:
                DialogHelper.show(mActivity, mActivity.getString(R.string.setting_exit_lebel)
                        , mActivity.getString(R.string.cancel), mActivity.getString(R.string.sure)
                        , new ExitAppListener(this));
                break;
            case 9:
                openUrl("market://details?id=" + getPackageName());
                break;
            case 12:
                PermissionsListActivity.start(mActivity);
                break;
            case 13:
                RoomUtils.startBeautyEditActivity();
                break;
            case 14:
                NetworkDiagActivity.start(this);
                break;
            case 6:
                TeenagerModeLauncher.open();
                break;
            case 18:
                // 隐私政策（摘要）
                LoginHelpNavigator.openWebPage("https://" + getString(com.eltalin.base.R.string.api_domain) + "/html/member/privacy_policy/zhaiyao.html");
                break;
            case 16:
                // 个人信息第三方共享清单
                LoginHelpNavigator.openWebPage(String.format(getString(com.eltalin.base.R.string.privacy_policy_index3)
                        , getString(com.eltalin.base.R.string.api_domain)));
                break;
            case 15:
                // 个人信息收集与使用清单
                LoginHelpNavigator.openWebPage(String.format(getString(com.eltalin.base.R.string.privacy_policy_userInfo)
                        , getString(com.eltalin.base.R.string.api_domain)));
                break;
            case 17:
                // 个人信息与隐私保护
                UserAgreementActivity.start(mActivity);
                break;
            default:
                break;
        }
    }

    public final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            openUrl("http://" + url);
        }
    }

    public final void clearCache() {
        // A temporary WebView on the application context exists only to call clearCache(true),
        // which also removes disk files. Cookies and WebStorage data are then deleted globally,
        // and the view is destroyed.
        WebView webView = new WebView(getApplicationContext());
        webView.clearCache(true);
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        webView.destroy();
    }

    /**
     * Adds the image-loader, file and web cache sizes. The sum goes through HashUtils.hash, and
     * the returned string is used as the row's subtitle text.
     */
    public String computeCacheSize() {
        long imageCacheSize = ImageLoader.getCacheSize(mActivity);
        long totalSize = FileCacheManager.getInstance().getSize() + imageCacheSize
                + WebCacheManager.getInstance().getCacheSize();
        return HashUtils.hash(totalSize);
    }

    /**
     * Position of the clear-cache entry in the list, 7 when it is not found.
     */
    public final int findClearCacheIndex() {
        // Looks up the row by type 7 rather than by a fixed index, so the replacement lands on the
        // clear-cache row wherever it sits in the list.
        List<SettingEntry> data = adapter.getData();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            if (data.get(i).getType() == 7) {
                return i;
            }
        }
        return 7;
    }

    /**
     * A static nested class holding an explicit activity reference instead of an implicit outer
     * instance. Cancel is a no-op.
     */
    private static class ClearCacheListener implements DialogHelper.ConfirmListener {
        private final SettingActivity activity;

        private ClearCacheListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancelClick() {

        }

        @Override
        public void onSureClick() {
            // Clears the WebView data first, then the image-loader, file and web caches, then
            // shows a toast. The row is replaced with a literal "0M" rather than recomputing the
            // size.
            activity.clearCache();
            ImageLoader.clearCache(activity.mActivity);
            FileCacheManager.getInstance().clear();
            WebCacheManager.getInstance().clearCache();
            ToastUtil.showMessage(R.string.str_clear_catch);
            activity.adapter.setData(activity.findClearCacheIndex(), new SettingEntry(7
                    , activity.mActivity.getString(R.string.setting_clear_catch), "0M"));
        }
    }

    private static class ExitAppListener implements DialogHelper.ConfirmListener {
        private final SettingActivity activity;

        private ExitAppListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancelClick() {

        }

        @Override
        public void onSureClick() {
            // In order, it calls connect on the message service, posts an ExitAppEvent on RxBus,
            // dispatches an "exit_app" BusEvent with a null payload, and finishes this activity.
            activity.messageService.connect();
            RxBus.getDefault().post(new ExitAppEvent());
            CallEventDispatcher.dispatch(new BusEvent("exit_app", null));
            activity.finish();
        }
    }

}
