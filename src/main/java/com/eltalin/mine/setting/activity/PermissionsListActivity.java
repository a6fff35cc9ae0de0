/*
 * Lists system permissions with their status and opens the matching system or vendor settings page
 * on tap. onResume rebuilds the whole list each time the screen comes back, so statuses refresh
 * after the user returns from a settings page. PermissionItem.type picks both the tap action in
 * installViews and the status label in PermissionAdapter.convert. Items made with the
 * three-argument constructor keep type 0 and go to PermissionHelper's generic settings page.
 */
package com.eltalin.mine.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.mine.R;

import permission.PermissionHelper;

import util.BackgroundPermissionHelper;
import util.DeviceUtil;
import util.NotificationPermissionHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import common.PermissionPageHelper;

import app.AppGlobals;

public class PermissionsListActivity extends BaseActivity {
    public PermissionAdapter adapter;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, PermissionsListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_permissions;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("系统权限管理");
        RecyclerView rv = findViewById(R.id.list_rv);
        rv.setAdapter(adapter = new PermissionAdapter());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's data at the clicked position, so it is whatever
            // the latest onResume put into the list.
            PermissionItem item = (PermissionItem) (adapter.getData().get(position));
            if (item.type == 1) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppGlobals.context.getPackageName()));
                mActivity.startActivityForResult(intent, 65536);
            } else if (item.type == 2) {
                NotificationPermissionHelper.openSettings(this);
            } else if (item.type == 3) {
                // Auto-start (type 3) uses the vendor permission page on vivo devices and
                // DeviceUtil's notification settings on all others.
                if (DeviceUtil.getBrand().equals("vivo")) {
                    PermissionPageHelper.openPermissionPage(this);
                } else {
                    DeviceUtil.openNotificationSettings(this);
                }
            } else if (item.type == 4) {
                PermissionPageHelper.openPermissionPage(this);
            } else if (item.type == 5) {
                PermissionPageHelper.openPermissionPage(this);
            } else if (item.type == 6) {
                // Type 6 rechecks first: if background running is already allowed, it marks the
                // item and redraws only that row instead of opening settings.
                if (isBackgroundPermissionGranted()) {
                    item.granted = true;
                    this.adapter.notifyItemChanged(position);
                    ToastUtil.showMessage("已成功设置");
                } else {
                    BackgroundPermissionHelper.openSettings(this);
                }
            } else {
                // Types 0 and any unknown type land here: storage, camera, microphone and contacts
                // all open the same settings page.
                PermissionHelper.getInstance().openSettings(mActivity);
            }
        });

        TextView tv = findViewById(R.id.label);
        // Html.fromHtml colours only the bracketed title; the click listener covers the whole
        // TextView.
        tv.setText(Html.fromHtml("你可以在<font color='#2FC2FF'>《权限说明》</font>中了解到权限的详细应用说明"));
        tv.setOnClickListener(v -> openPermissionDetails(v));
    }

    private void openPermissionDetails(View v) {
        PermissionsDetailsActivity.start(mActivity);
    }

    public final boolean isBackgroundPermissionGranted() {
        return BackgroundPermissionHelper.isGranted(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        List<PermissionItem> list = new ArrayList<>();
        list.add(new PermissionItem("允许应用通知", "用于私信消息提醒，好友上线通知，来电提醒等功能", DeviceUtil.isNotificationEnabled(), 2));
        list.add(new PermissionItem("允许后台持续运行", "确保不会因耗电限制被系统关掉软件导致无法收到消息和来电提醒", isBackgroundPermissionGranted(), 6));
        // Types 3, 4 and 5 are passed false because no check is made for them; convert shows the
        // fixed "去设置" label for them either way.
        list.add(new PermissionItem("允许后台自启动", "用于软件被系统关掉后可自行启动以确保正常收到消息和来电提醒", false, 3));
        list.add(new PermissionItem("允许后台弹出页面", "用于软件在后台时收到来电提醒后自动弹出接听页面", false, 4));
        list.add(new PermissionItem("允许锁屏显示", "用于手机锁屏时收到来电提醒后自动弹出接听页面", false, 5));

        list.add(new PermissionItem("存储权限", "用于发送动态上传头像等功能访问您的相册内容",
                PermissionHelper.getInstance().isPermissionGranted(mActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        list.add(new PermissionItem("相机", "用于发送动态上传头像等功能拍摄照片", PermissionHelper.getInstance().isPermissionGranted(mActivity, android.Manifest.permission.CAMERA)));
        list.add(new PermissionItem("麦克风", "用于发送动态录制视频，音视频通话，聊天室上卖等录制您的声音",
                PermissionHelper.getInstance().isPermissionGranted(mActivity, android.Manifest.permission.RECORD_AUDIO)));
        list.add(new PermissionItem("悬浮窗权限", "用于房间最小化和语音通话最小化的悬浮窗功能", Settings.canDrawOverlays(mActivity), 1));
        // Contacts counts as granted only when both read and write are granted.
        list.add(new PermissionItem("通讯录权限", "用于你设置电话转接时，将转接电话保存到您的通讯录",
                PermissionHelper.getInstance().isPermissionGranted(mActivity, android.Manifest.permission.READ_CONTACTS)
                        && PermissionHelper.getInstance().isPermissionGranted(mActivity, android.Manifest.permission.WRITE_CONTACTS)));
        adapter.setList(list);
    }

    public static class PermissionItem {
        public String title;
        public String desc;
        public boolean granted;
        public int type;

        /**
         * type is left at its default of 0, which sends the tap to the generic settings page and
         * makes convert show the allowed or not-allowed label.
         */
        public PermissionItem(String title, String desc, boolean granted) {
            this.title = title;
            this.desc = desc;
            this.granted = granted;
        }

        public PermissionItem(String title, String desc, boolean granted, int type) {
            this.title = title;
            this.desc = desc;
            this.granted = granted;
            this.type = type;
        }
    }


    public static class PermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

        public PermissionAdapter() {
            super(R.layout.item_system_permissions);
        }

        @Override
        public void convert(BaseViewHolder helper, PermissionItem item) {
            helper.setText(R.id.title_desc, item.desc);
            helper.setText(R.id.title_tv, item.title);
            // Types 0, 1 and 2 show granted state as text, grey when granted and blue when not;
            // every other type gets the fixed "去设置" prompt in grey.
            if (item.type == 0 || item.type == 1 || item.type == 2) {
                helper.setText(R.id.content_tv, item.granted ? "允许访问" : "未允许访问");
                helper.setTextColor(R.id.content_tv, Color.parseColor(item.granted ? "#E5E5E5" : "#34C4FF"));
            } else {
                helper.setText(R.id.content_tv, "去设置");
                helper.setTextColor(R.id.content_tv, Color.parseColor("#E5E5E5"));
            }
            // This runs after the branch above and overrides it for type 6: a granted type-6 item
            // first gets "去设置", then "已设置" in grey.
            if (item.type == 6) {
                helper.setText(R.id.content_tv, item.granted ? "已设置" : "未设置");
                helper.setTextColor(R.id.content_tv, Color.parseColor(item.granted ? "#E5E5E5" : "#34C4FF"));
            }
        }
    }
}
