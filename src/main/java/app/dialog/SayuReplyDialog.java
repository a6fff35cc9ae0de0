/*
 * Lets the user answer a Sayu greeting. It reads a SayuReplyEntity from ParamCache and shows the
 * sender's avatar, name, age, bio and voice clip, with quick greeting words in a horizontal list.
 * Tapping a word copies it into the text box. Submit sends the trimmed text to the sender's uid
 * through the message service found with ARouter, and the dialog closes only on success. The
 * VoiceView is released when the view is torn down.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltalin.base.IService.message.IMessageService;
import com.eltalin.base.network.entity.VoiceEntity;
import com.eltalin.base.network.entity.sayu.SayuReplyEntity;
import com.eltalin.base.widget.app.VoiceView;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.main.R;

import app.cache.ParamCache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.greet.GreetWordAdapter;
import dialog.BaseDialog;
import messaging.MessageCallback;

public class SayuReplyDialog extends BaseDialog {

    public EditText contentEditText;
    public SayuReplyEntity sayuReply;

    /**
     * Kept as a field so onDestroyView can release it; it is null until bindView runs, hence the
     * null check there.
     */
    public VoiceView voiceView;

    /**
     * Replaces whatever the user has typed with the tapped word, so tapping two words in turn
     * leaves only the second.
     */
    private void fillGreetWord(BaseQuickAdapter adapter, View view, int position) {
        String word = (String) adapter.getItem(position);
        contentEditText.setText(word);
    }


    @Override
    public void bindView(View v) {
        // The entity must be in ParamCache under "sayu_reply_entity" before the dialog is shown;
        // if it is missing, the getContent call below fails.
        sayuReply = (SayuReplyEntity) ParamCache.get("sayu_reply_entity");
        RoundImageView avatar_riv = v.findViewById(R.id.avatar_riv);
        TextView nickNameTv = v.findViewById(R.id.nickname_tv);
        TextView infoTv = v.findViewById(R.id.info_tv);
        TextView signTv = v.findViewById(R.id.sign_tv);
        voiceView = v.findViewById(R.id.voice_view);

        RecyclerView lableRv = v.findViewById(R.id.lable_rv);
        GreetWordAdapter lableAdapter = new GreetWordAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lableRv.setLayoutManager(manager);
        lableRv.setAdapter(lableAdapter);

        contentEditText = v.findViewById(R.id.content_et);

        SayuReplyEntity.SayuReplyContent content = sayuReply.getContent();
        ImageLoader.loadAvatar(getActivity(), content.getAvatar(), avatar_riv);
        nickNameTv.setText(content.getNickName());
        // The age is followed by the 岁 suffix, so 23 shows as "23岁".
        infoTv.setText(content.getAge() + "岁");
        signTv.setText(content.getBio());

        VoiceEntity voiceEntity = new VoiceEntity();
        // The clip starts in the not-playing state, with its URL and length taken from the
        // content.
        voiceEntity.setPlay(false);
        voiceEntity.setVoiceURL(content.getVoiceURL());
        voiceEntity.setVoiceSeconds(content.getVoiceSeconds());
        voiceView.setVoiceInfo(voiceEntity);


        lableAdapter.setList(content.getQuickGreetWords());
        lableAdapter.setOnItemClickListener((adapter, view, position) -> {
            fillGreetWord(adapter, view, position);
        });

        v.findViewById(R.id.close_dialog).setOnClickListener(this);
        v.findViewById(R.id.submit_tv).setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_sayu_reply;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.close_dialog) {
            dismiss();
        } else if (v.getId() == R.id.submit_tv) {
            // Trimmed so a box holding only spaces counts as empty and shows the "please enter a
            // greeting" toast instead of sending.
            String content = contentEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showMessage("请输入问候语");
                return;
            }
            ARouter.getInstance().navigation(IMessageService.class).queryRecentMessages(String.valueOf(sayuReply.getContent().getSayuUid()), content, new MessageCallback() {
                @Override
                public void onSuccess() {
                    dismiss();
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (voiceView != null) {
            voiceView.release();
        }
    }
}
