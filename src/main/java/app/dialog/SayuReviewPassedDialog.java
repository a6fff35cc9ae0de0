/*
 * Shows the before-receive state of a red bag from the RedBagConfig parcelable passed as
 * "intent_red_bag_config": its title, amount with unit, text and background image. Tapping the
 * image dismisses the dialog and posts a SayuReviewPassedOpenEvent carrying the config, while the
 * close button only dismisses.
 */
package app.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.entity.sayu.RedBagConfig;
import com.eltalin.base.rxbus.sayu.SayuReviewPassedOpenEvent;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.main.R;

import app.dialog2.BaseDialogFragment;

/**
 * Sayu审核通过后的弹窗
 */
public class SayuReviewPassedDialog extends BaseDialogFragment {

    public RedBagConfig redBagConfig;

    @Override
    public void bindView(View v) {

        // Arguments must hold the config, otherwise every setter below throws on the null
        // reference.
        redBagConfig = getArguments().getParcelable("intent_red_bag_config");

        TextView titleTv = v.findViewById(R.id.tv_title);
        TextView amountTv = v.findViewById(R.id.tv_amount);
        TextView contentTv = v.findViewById(R.id.tv_content);
        ImageView bgIv = v.findViewById(R.id.iv_background);
        Button closeBtn = v.findViewById(R.id.btn_close);

        titleTv.setText(redBagConfig.getBeforeReceiveTitle());
        amountTv.setText(redBagConfig.getBeforeReceiveMoneyNum() + redBagConfig.getBeforeReceiveMoneyUnit());
        contentTv.setText(redBagConfig.getBeforeReceiveText());
        ImageLoader.load(getActivity(), redBagConfig.getBeforeReceiveImg(), bgIv);

        closeBtn.setOnClickListener(v1 -> dismiss());

        bgIv.setOnClickListener(v1 -> {
            // The dialog is dismissed before the event is posted, so whatever handles the event
            // gets the same config shown here after the dialog has started closing.
            dismiss();
            RxBus.getDefault().post(new SayuReviewPassedOpenEvent(redBagConfig));
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_sayu_review_passed;
    }
}
