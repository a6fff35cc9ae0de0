/*
 * Action menu for a user: it labels the mute action from the wheatState argument, forwards mute
 * and view-profile taps to an optional OnActionListener, and dismisses after every action.
 */
package app.room.dialog;

import android.view.View;
import android.widget.TextView;

import com.eltalin.room.R;

import app.actiondialog.BaseActionDialog;

public class VideoPkUserDialog extends BaseActionDialog{
    private OnActionListener listener;

    @Override
    public int getLayoutRes() {

        return R.layout.dialog_video_pk_user;
    }

    @Override
    public void bindView(View contentView) {
        // wheatState 1 shows the mute label and any other value the unmute label; getInt returns 0
        // when the key is absent.
        int wheatState=getArguments().getInt("wheatState");
        TextView silence = contentView.findViewById(R.id.tv_action_silence);
        TextView lookUserInfo = contentView.findViewById(R.id.tv_action_look_info);
        TextView cancel = contentView.findViewById(R.id.tv_action_cancel);

        silence.setText(wheatState==1?"禁音": "解除禁音");
        cancel.setOnClickListener(this);
        lookUserInfo.setOnClickListener(this);
        silence.setOnClickListener(this);


    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_action_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_action_look_info) {
                if (listener != null){
                    listener.onLookInfo();
                }
                dismiss();
        }
        else if (view.getId() == R.id.tv_action_silence) {
            if (listener != null){
                listener.onSilence();
            }
            dismiss();
        }
        super.onClick(view);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two forwarding actions; cancel has none.
     */
    public interface OnActionListener{
        void onSilence();
        void onLookInfo();
    }
}
