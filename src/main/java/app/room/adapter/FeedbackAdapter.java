/*
 * Lists feedback options, each with a text and a check box, and reports every check change, with
 * the option's feedbackId, to the single listener set through setListener.
 */
package app.room.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.FeedbackInfo;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackInfo, BaseViewHolder> {

    public OnFeedbackCheckedListener listener;

    public void setListener(OnFeedbackCheckedListener listener) {
        this.listener = listener;
    }

    public FeedbackAdapter() {
        super(R.layout.item_ktv_song_feedback);
    }

    @Override
    public void convert(BaseViewHolder holder, FeedbackInfo item) {
        holder.setText(R.id.tv_content, item.getFeedbackContent());
        CheckBox checkBox = holder.getView(R.id.check);
        // Each bind replaces the box's listener, so a recycled row reports the id of the item it
        // shows now.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is read when the box changes, so it can be set after binding; with
                // none set, changes are dropped.
                if (listener != null) {
                    listener.onFeedbackChecked(isChecked, item.getFeedbackId());
                }
            }
        });
    }

   public interface OnFeedbackCheckedListener {

        void onFeedbackChecked(boolean isChecked, int feedbackId);
    }
}
