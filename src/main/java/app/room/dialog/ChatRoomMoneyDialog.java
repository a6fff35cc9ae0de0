/*
 * Shows a centered, untitled dialog with an amount, an explanation and a unit label read from its
 * arguments, plus an icon that closes it. bindView fills the views and then calls initData, which
 * needs icon to be assigned already. The dialog cannot be dismissed by touching outside it.
 */
package app.room.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltalin.room.R;

import app.dialog2.BaseDialogFragment;

public class ChatRoomMoneyDialog extends BaseDialogFragment {
    public TextView amountText;
    public TextView explainText;
    public TextView unitText;
    public ImageView icon;

    @Override
    public void bindView(View view) {
        icon = findViewById(R.id.iv_image);
        amountText = findViewById(R.id.tv_money);
        explainText = findViewById(R.id.tv_explain);
        unitText = findViewById(R.id.tv_unit);

        // The argument keys do not match the view names: "capContent" feeds the explanation text
        // and "capTitler" feeds the unit text.
        String explain = getArguments().getString("capContent");
        String unit = getArguments().getString("capTitler");
        String amount = getArguments().getString("amount");
        amountText.setText(amount);
        explainText.setText(explain);
        unitText.setText(unit);
        initData();
    }


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_room_money_dialog;
    }

    /**
     * Must run after bindView has found icon, or the listener would be set on a null reference.
     */
    public final void initData() {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.theme_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside-touch cancel is turned off only while the host activity is alive and the dialog
        // has a window; otherwise the call is skipped.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed() && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
    }
}
