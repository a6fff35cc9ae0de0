/*
 * Shows chat room type names as single-choice chips: the chip whose text equals selectedType is
 * drawn selected and the rest unselected. Binding is done in onBindViewHolder instead of convert.
 * A tap stores the tapped item as the selection and redraws the whole list, so only one chip stays
 * highlighted.
 */
package app.room.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ChatRoomTypeSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The selection is held by its text and matched with equals against each item, so duplicate
     * names would all be highlighted.
     */
    public String selectedType;
    /**
     * Updated when the matching row is bound or when a chip is tapped; it stays 0 until one of
     * these happens.
     */
    public int selectedPosition=0;

    public int getSelectedPosition(){
        return selectedPosition;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public ChatRoomTypeSelectAdapter(String selectedType) {
        super(R.layout.item_select_chatroom_type);
        this.selectedType = selectedType;
    }

    @Override
    public void convert(BaseViewHolder holder, String s) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.setText(R.id.tv_name, getItem(position));
        // A null or empty selection draws every chip unselected.
        if (TextUtils.isEmpty(selectedType)) {
            ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.parseColor("#6D7278"));
            ((TextView) holder.findView(R.id.tv_name)).setBackgroundResource(R.drawable.audio_label_bg_unselected);
        } else {
            if (selectedType.equals(getItem(position))) {
                selectedPosition=position;
                ((TextView) holder.findView(R.id.tv_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                ((TextView) holder.findView(R.id.tv_name)).setBackgroundResource(R.drawable.audio_label_bg_selected);
            } else {
                ((TextView) holder.findView(R.id.tv_name)).setTextColor(Color.parseColor("#6D7278"));
                ((TextView) holder.findView(R.id.tv_name)).setBackgroundResource(R.drawable.audio_label_bg_unselected);
            }
        }

        // The new colors are applied at once. notifyDataSetChanged then rebinds all rows, which
        // resets the chip that was selected before.
        holder.findView(R.id.tv_name).setOnClickListener(v -> {
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
            holder.getView(R.id.tv_name).setBackgroundResource(R.drawable.audio_label_bg_selected);
            selectedPosition=position;
            setSelectedType(getItem(position));
            notifyDataSetChanged();
        });
    }
}
