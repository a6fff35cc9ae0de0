/*
 * Lists quick-reply phrases, putting each string as-is into its row's text view.
 */
package app.room.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuickReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuickReplyAdapter() {
        super(R.layout.item_quick_reply);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_content, s);
    }
}
