/*
 * Lets a user edit a chat room's cover image, name, announcement, type label and speak limit, then
 * submit only the fields that changed. installViews wires the views and starts two separate
 * requests, one for the room's current info and one for the type list. Both callbacks end in
 * refreshTypeSelection, so the type label is filled by whichever response arrives second. Tapping
 * complete checks the name, then either uploads a newly picked cover and saves with the returned
 * URL, or saves directly with an empty path. Shared state (roomInfo, typeList, selectedTypeIndex
 * and speakLimit) is filled by the callbacks and clicks, and saveRoomInfo reads it to build a diff
 * against the server values.
 */
package com.eltalin.room.activity;

import app.room.adapter.ChatRoomTypeSelectAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.ChatRoomEditInfoRequest;
import com.eltalin.base.network.entity.chatroom.ChatRoomEditInfoResponse;
import com.eltalin.base.network.entity.chatroom.ChatRoomType;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.network.response.HttpResponse;
import com.eltalin.room.R;

import util.LogUtil;
import util.ScreenUtils;

import java.util.ArrayList;

import item.ChatMessageItem;

import app.common.ClickUtils;
import app.common.PictureResultParser;

import picker.ImagePicker;

import upload.UploadManager;

/**
 * 编辑房间信息
 */
@Route(path = "/room/ChatRoomEditActivity")
public class ChatRoomEditActivity extends BaseActivity {

    public RoundImageView avatarView;
    public EditText roomNameInput;
    public EditText announcementInput;
    public ImageView deleteNameIcon;
    public TextView typeText;
    public TextView allPeopleText;
    public TextView managerText;
    public TextView noSpeakText;

    //房间信息审核状态
    public TextView announcementStatusText;   //公告状态
    public TextView nameStatusText;   //房间名称状态
    public TextView photoStatusText;  //房间封面

    /**
     * An index into typeList, not a type id, and -1 means nothing is chosen. It is set either by
     * matching roomInfo's type id in refreshTypeSelection or by the dialog pick, and both onClick
     * and saveRoomInfo check it.
     */
    public int selectedTypeIndex = -1;
    public String selectedLabel;
    //房间名
    public String title;
    //标签
    public LinearLayout typeContainer;

    /**
     * The server's type list and the labels copied from it are kept in the same order, so a dialog
     * position maps straight into typeList.
     */
    public ArrayList<ChatRoomType> typeList;
    public ArrayList<String> labelList;

    //禁言设置
    public int speakLimit = 0;
    /**
     * Injected by the router from the route's extras, and sent with both the load request and the
     * save request.
     */
    @Autowired
    String roomId;
    //房间信息
    public ChatRoomEditInfoResponse roomInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_chatroom;
    }

    @Override
    public void installViews() {
        mTitleBar.setBackground(Color.parseColor("#15132D"));
        mTitleBar.setTitle(R.string.room_edit);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftDrawable(R.mipmap.title_back_white);

        avatarView = (RoundImageView) findViewById(R.id.avatar_riv);
        roomNameInput = (EditText) findViewById(R.id.room_name_et);
        announcementInput = (EditText) findViewById(R.id.et_input_announcemnet);
        deleteNameIcon = (ImageView) findViewById(R.id.delete_name_iv);
        typeText = (TextView) findViewById(R.id.tv_chatroom_type);
        typeContainer = findViewById(R.id.ll_chatroom_type);
        allPeopleText = (TextView) findViewById(R.id.tv_all_people);
        managerText = (TextView) findViewById(R.id.tv_manager_and_service);
        noSpeakText = (TextView) findViewById(R.id.tv_no_speak);
        announcementStatusText = (TextView) findViewById(R.id.tv_announcement_status);
        nameStatusText = (TextView) findViewById(R.id.tv_name_status);
        photoStatusText = (TextView) findViewById(R.id.tv_photo_status);

        ChatMessageItem chatMessageItem = new ChatMessageItem(3, ScreenUtils.dp2px(15.0F), false);
        chatMessageItem.setEnabled(true);

        avatarView.setOnClickListener(this);
        deleteNameIcon.setOnClickListener(this);
        allPeopleText.setOnClickListener(this);
        managerText.setOnClickListener(this);
        noSpeakText.setOnClickListener(this);
        typeContainer.setOnClickListener(this);
        findViewById(R.id.iv_camera).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        // Hides the clear icon whenever the name field is empty, including right after
        // delete_name_iv clears it.
        ClickUtils.addTextChangedListener(roomNameInput, text -> {
            deleteNameIcon.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        });
        // Highlights the default 0 until the loaded room info replaces it.
        updateSpeakLimitView(speakLimit);

        loadRoomInfo();
        loadRoomTypes();
        labelList = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 matches the request code given to ImagePicker.with in onClick. The result code is not
        // checked, so only a null intent stops the handling.
        if (requestCode == 21 && data != null) {
            String imgPath = PictureResultParser.getPicturePath(data);
            // The local path rides on the view's tag, and the complete button reads it back to
            // choose between uploading and saving directly.
            avatarView.setTag(imgPath);
            ImageLoader.load(mActivity, imgPath, avatarView);
            // Once the avatar is disabled, the camera icon made visible here is the way to pick
            // again.
            avatarView.setEnabled(false);
            findViewById(R.id.iv_camera).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.delete_name_iv) {
            roomNameInput.setText("");
        } else if (view.getId() == R.id.tv_complete) {
            String imgPath = (String) avatarView.getTag();
            title = roomNameInput.getText().toString().trim();
            // The name is trimmed first, so a name made only of spaces is rejected.
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showMessage(R.string.room_input_name);
                return;
            }
            // Until the room info arrives there is nothing to diff against, so the tap is ignored
            // without a message.
            if (null == roomInfo) {
                return;
            }
            // 创建默认聊天室不用选
            if (roomInfo.getTypeId() != 3 && selectedTypeIndex == -1) {
                ToastUtil.showMessage(R.string.please_select_room_label_type);
            } else {
                if (TextUtils.isEmpty(imgPath)) {
                    saveRoomInfo("");
                } else {
                    uploadAvatar(imgPath);
                }
            }
        } else if (view.getId() == R.id.avatar_riv || view.getId() == R.id.iv_camera) {
            if (null == roomInfo) {
                return;
            }
            // An icon status of 0 blocks picking a new cover, while -1 and 1 allow it.
            if (roomInfo.getIconStatus() == 0) {
                ToastUtil.showMessage("图片正在审核中");
                return;
            }
            // The crop is a 300dp square with a 1:1 ratio, and the result comes back through
            // onActivityResult with code 21.
            ImagePicker.with(mActivity, 21).startCrop(true, ScreenUtils.dp2px(300.0F), ScreenUtils.dp2px(300.0F), 1, 1, "图片上传设置为房间封面");
        } else if (view.getId() == R.id.ll_chatroom_type) {
            showTypeDialog();
        } else if (view.getId() == R.id.tv_all_people) {
            updateSpeakLimitView(0);
        } else if (view.getId() == R.id.tv_manager_and_service) {
            updateSpeakLimitView(1);
        } else if (view.getId() == R.id.tv_no_speak) {
            updateSpeakLimitView(2);
        }
    }

    public final void loadRoomInfo() {
        BizLayer.getInstance().getChatRoomModule().getChatRoomEditInfo(roomId, new AresSubscriber<ChatRoomEditInfoResponse>() {
            @Override
            public void onSuccess(ChatRoomEditInfoResponse chatRoomEditInfoResponse) {
                showRoomInfo(chatRoomEditInfoResponse);
            }
        });
    }

    // 获取标签
    public final void loadRoomTypes() {
        // Labels are appended to labelList rather than replacing it, and a failed request shows no
        // toast.
        BizLayer.getInstance().getChatRoomModule().getChatRoomTypeList(1, new AresSubscriber<ArrayList<ChatRoomType>>() {
            @Override
            public void onSuccess(ArrayList<ChatRoomType> chatRoomTypes) {
                typeList = chatRoomTypes;
                for (int j = 0; j < typeList.size(); j++) {
                    labelList.add(typeList.get(j).getLabel());
                }
                // This call runs here and again in showRoomInfo, so the label resolves no matter
                // which of the two responses comes second.
                refreshTypeSelection();
            }

            @Override
            public boolean onErrorToast() {
                return false;
            }
        });
    }

    public final void showRoomInfo(ChatRoomEditInfoResponse chatRoomEditInfoResponse) {
        roomInfo = chatRoomEditInfoResponse;
        // Rooms of type id 3 hide the type row, which matches the check in onClick.
        if (3 == chatRoomEditInfoResponse.getTypeId()) {
            typeContainer.setVisibility(View.GONE);
        }
        String icon = chatRoomEditInfoResponse.getIcon();
        if (TextUtils.isEmpty(icon)) {
            findViewById(R.id.ll_default).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_default).setVisibility(View.GONE);
            ImageLoader.loadWithPlaceholder(avatarView.getContext(), icon, avatarView, R.mipmap.default_photo);
            findViewById(R.id.iv_camera).setVisibility(View.VISIBLE);
        }
        int announcementStatus = chatRoomEditInfoResponse.getAnnouncementStatus();
        int iconStatus = chatRoomEditInfoResponse.getIconStatus();
        int titleStatus = chatRoomEditInfoResponse.getTitleStatus();
        //房间公告和昵称审核中 无法编辑
        //状态 -1不通过，0审核中，1通过
        switch (announcementStatus) {
            case -1:
                announcementStatusText.setText(getString(R.string.room_check_failure));
                announcementStatusText.setVisibility(View.VISIBLE);
                break;
            case 0:
                announcementInput.setEnabled(false);
                announcementStatusText.setText(getString(R.string.room_checking));
                announcementStatusText.setVisibility(View.VISIBLE);
                break;
            case 1:
                announcementStatusText.setVisibility(View.GONE);
                break;
        }
        switch (titleStatus) {
            case -1:
                nameStatusText.setText(getString(R.string.room_check_failure));
                nameStatusText.setVisibility(View.VISIBLE);
                break;
            case 0:
                roomNameInput.setEnabled(false);
                nameStatusText.setText(getString(R.string.room_checking));
                nameStatusText.setVisibility(View.VISIBLE);
                break;
            case 1:
                nameStatusText.setVisibility(View.GONE);
                break;
        }
        // The icon status only drives the note here, because blocking the picker during review
        // happens in onClick.
        switch (iconStatus) {
            case -1:
                photoStatusText.setText(getString(R.string.room_check_failure));
                photoStatusText.setVisibility(View.VISIBLE);
                break;
            case 0:
                photoStatusText.setText(getString(R.string.room_checking));
                photoStatusText.setVisibility(View.VISIBLE);
                break;
            case 1:
                photoStatusText.setVisibility(View.GONE);
                break;
        }
        roomNameInput.setText(chatRoomEditInfoResponse.getTitle());
        announcementInput.setText(chatRoomEditInfoResponse.getAnnouncement());
        refreshTypeSelection();
        // The server's speak limit replaces the default and becomes the baseline that saveRoomInfo
        // compares against.
        updateSpeakLimitView(chatRoomEditInfoResponse.getSpeakLimits());
    }

    public final void showTypeDialog() {
        // 底部提示dialog
        Dialog bottomDialog = new Dialog(mActivity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_label, null);
        contentView.findViewById(R.id.tv_next_time).setVisibility(View.GONE);
        RecyclerView mRecyclerView1 = (RecyclerView) contentView.findViewById(R.id.rv_main);
        // The adapter is given the label currently shown, and the dialog's grid uses four columns.
        ChatRoomTypeSelectAdapter typeSelectAdapter = new ChatRoomTypeSelectAdapter(typeText.getText().toString());
        mRecyclerView1.setAdapter(typeSelectAdapter);
        mRecyclerView1.setLayoutManager(new GridLayoutManager(mActivity, 4));

        typeSelectAdapter.addData(labelList);
        // The chosen position is read from the adapter only when the confirm button is tapped.
        contentView.findViewById(R.id.tv_renzheng_now).setOnClickListener(view -> onTypeLabelSelected(typeSelectAdapter, bottomDialog, view));
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the content to the full screen width. This follows setContentView, which
        // attaches the view and gives it layout params.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    private void onTypeLabelSelected(ChatRoomTypeSelectAdapter chatRoomTypeSelectAdapter, Dialog dialog, View view) {
        try {
            // selectedTypeIndex is assigned before the label lookup, so it holds the adapter's
            // position even if the lookup throws. In that case the dialog stays open and the shown
            // label is unchanged.
            selectedTypeIndex = chatRoomTypeSelectAdapter.getSelectedPosition();
            selectedLabel = typeList.get(selectedTypeIndex).getLabel();
            typeText.setText(selectedLabel);
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    public final void refreshTypeSelection() {
        // Without both responses there is nothing to match, so the label stays hidden.
        if (null == roomInfo || typeList == null || typeList.size() == 0) {
            typeText.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getId() == roomInfo.getTypeId()) {
                selectedTypeIndex = i;
                // Setting i past the end stops the loop at the first matching id. If no id
                // matches, selectedTypeIndex keeps its earlier value.
                i = typeList.size();
            }
        }

        typeText.setVisibility(View.VISIBLE);
        // The range check guards against an index that is out of range for the current list.
        if (selectedTypeIndex > -1 && selectedTypeIndex < typeList.size()) {
            typeText.setText(typeList.get(selectedTypeIndex).getLabel());
        }
    }

    // 高亮当前禁言设置：0 全员，1 管理员和客服，2 禁言
    public final void updateSpeakLimitView(int value) {
        // The value is stored before highlighting so that saveRoomInfo sends the choice. A value
        // outside 0–2 is still stored but leaves all three options dimmed.
        this.speakLimit = value;
        allPeopleText.setTextColor(Color.parseColor("#8984BB"));
        managerText.setTextColor(Color.parseColor("#8984BB"));
        noSpeakText.setTextColor(Color.parseColor("#8984BB"));
        switch (value) {
            case 0:
                allPeopleText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                managerText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                noSpeakText.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    public final void uploadAvatar(String imgPath) {
        showMProgress();
        // The progress indicator stays up through the save. It closes when the upload fails or
        // when the save request finishes.
        UploadManager.getInstance().uploadFile("avatar", imgPath, new UploadManager.UploadCallback() {
            @Override
            public void uploadEnd() {
                LogUtil.log("ChatRoomEditActivity", "uploadEnd");
            }

            @Override
            public void uploadFail() {
                closeProgress();
                LogUtil.log("ChatRoomEditActivity", "uploadFail");
            }

            @Override
            public void uploadProgress(int progress) {
                LogUtil.log("ChatRoomEditActivity", "progress:  " + progress);
            }

            @Override
            public void uploadSuccess(String url) {
                // saveRoomInfo sends the uploaded URL, not the local path, as the icon.
                saveRoomInfo(url);
            }
        });
    }

    /**
     * Builds a request holding only the fields that differ from roomInfo, and roomId is always
     * set. roomInfo is non-null here because onClick returns early when it is null.
     */
    public final void saveRoomInfo(String imgPath) {
        //公告
        String notice = announcementInput.getText().toString();
        ChatRoomEditInfoRequest infoRequest = new ChatRoomEditInfoRequest();
        // An empty imgPath means no new cover was picked, so the icon is left out.
        if (!TextUtils.isEmpty(imgPath) && !roomInfo.getIcon().equals(imgPath)) {
            infoRequest.setIcon(imgPath);
        }
        infoRequest.setRoomid(roomId);
        if (!roomInfo.getTitle().equals(title)) {
            infoRequest.setTitle(title);
        }
        if (!roomInfo.getAnnouncement().equals(notice)) {
            infoRequest.setAnnouncement(notice);
        }
        if (selectedTypeIndex != -1) {
            // Example: if the server type is 2 and the user picks a type with id 5, "5" differs
            // from 2 and is sent. Picking the current type sends no type.
            String newLabelId = "" + typeList.get(selectedTypeIndex).getId();
            if (roomInfo.getTypeId() != Integer.parseInt(newLabelId)) {
                infoRequest.setTypeId(newLabelId);
            }
        }

        if (roomInfo.getSpeakLimits() != speakLimit) {
            // Example: if the server limit is 0 and the user taps no-speak, speakLimit becomes 2
            // and is sent as "2".
            infoRequest.setSpeakLimits("" + speakLimit);
        }
        BizLayer.getInstance().getChatRoomModule().updateChatRoomEditInfo(infoRequest, new AresSubscriber<HttpResponse>() {

            @Override
            public void onFinallyEnd() {
                // closeProgress runs here so the progress shown by uploadAvatar ends whether the
                // save succeeds or fails.
                super.onFinallyEnd();
                closeProgress();
            }

            @Override
            public void onSuccess(HttpResponse Response) {
                ToastUtil.showMessage(Response.content);
                // The activity closes only on success, after showing the server's message.
                finish();
            }
        });

    }

}
