/*
 * Binds red pack record rows with the record's nickname, creation time and amount, plus a unit
 * chosen once at construction from currencyType.
 */
package app.room.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.network.entity.chatroom.RedPackRecordList;
import com.eltalin.room.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class RedPackRecordAdapter extends BaseQuickAdapter<RedPackRecordList, BaseViewHolder> implements LoadMoreModule {

    public int currencyType;

    public RedPackRecordAdapter(int currencyType) {
        super(R.layout.layout_redpack_record_list);
        this.currencyType = currencyType;
    }

    @Override
    public void convert(BaseViewHolder helper, RedPackRecordList item) {

        TextView nameView = helper.getView(R.id.nickname_tv);
        nameView.setText(item.getNickname());


        TextView timeView = helper.getView(R.id.datetime_tv);
        timeView.setText(item.getCreate_time());

        TextView moneyView = helper.getView(R.id.num_tv);
        // The amount is shown through String.valueOf, with no decimal trimming.
        moneyView.setText(String.valueOf(item.getMoney()));

        TextView unitView = helper.getView(R.id.tv_unit);
        // currencyType 0 shows "钻" and any other value shows "U币", so one adapter serves both
        // currencies through its construction argument.
        unitView.setText(currencyType == 0 ? "钻" : "U币");
    }
}
