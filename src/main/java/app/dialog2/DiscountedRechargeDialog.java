/*
 * Shows a discounted recharge offer passed in through the fragment arguments and lets the user
 * pick one of two payment options before opening a payment URL. bindView first binds the views,
 * then reads the serialized offer and a from-call flag, and dismisses at once if no offer was
 * given. The click handlers keep selectedPayType and the check marks in step through
 * updatePayType, and the submit handler builds the URL from the offer and the current choice.
 * onStart dims the background and sizes the window to its content.
 */
package app.dialog2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DiscountedGoodsAdapter;
import navigation.LoginHelpNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.base.R;
import com.eltalin.base.network.entity.FirstRechargeMessageBean;
import com.eltalin.base.network.entity.GoodsList;
import com.eltalin.base.widget.tui.TUILinearLayout;
import com.eltalin.imageloader.ImageLoader;

public class DiscountedRechargeDialog extends BaseDialogFragment {

    public ImageView topImage;
    public RecyclerView contentList;
    public TUILinearLayout wechatPayLayout;
    public ImageView wechatCheck;
    public TUILinearLayout alipayLayout;
    public ImageView alipayCheck;
    public FrameLayout submitLayout;
    public View closeButton;
    public TextView snappedUpText;

    /**
     * 1 is set by the WeChat row and 2 by the Alipay row; bindView overrides this default of 1
     * with 2 before any click can happen.
     */
    public int selectedPayType = 1;
    public boolean fromCallChat;

    public FirstRechargeMessageBean rechargeMessage;

    @Override
    public void bindView(View v) {
        initView();
        // Missing arguments and a missing "data" entry both give null, which the check below turns
        // into an immediate dismiss.
        rechargeMessage = (FirstRechargeMessageBean) (getArguments() == null ? null : getArguments().getSerializable("data"));
        fromCallChat = getArguments() != null && getArguments().getBoolean("isFromCallChat", false);
        // initView has already run, but no listener or content is set up on this path.
        if (rechargeMessage == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Starts with the second option selected and its check mark shown, so the field and the
        // icons agree from the first frame.
        selectedPayType = 2;
        updatePayType(2);

        wechatPayLayout.setOnClickListener(view -> {
            selectedPayType = 1;
            updatePayType(1);
        });

        alipayLayout.setOnClickListener(view -> {
            selectedPayType = 2;
            updatePayType(2);
        });

        submitLayout.setOnClickListener(view -> {

            // Maps the choice to a pay type code: 1 sends 6 and any other value sends 7. For
            // example, with the default choice 2 and a type id of 3 the URL ends in
            // ?paytype=7&typeid=3, and a "?" is always appended after the recharge URL.
            LoginHelpNavigator.openUrl(rechargeMessage.getRechargeUrl() + "?" + "paytype" + "=" + (selectedPayType == 1 ? "6" : "7") + "&" +
                    "typeid" + "=" + rechargeMessage.getTypeId(), fromCallChat);

            // The dialog closes right after handing off the URL, whether or not payment completes.
            dismissAllowingStateLoss();
        });

        closeButton.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });

        ImageLoader.load(getContext(), rechargeMessage.getTitleIcon(), topImage);
        BaseQuickAdapter<GoodsList, BaseViewHolder> goodsAdapter = new DiscountedGoodsAdapter(R.layout.item_discounted_recharge_layout);
        goodsAdapter.setList(rechargeMessage.getList());
        contentList.setAdapter(goodsAdapter);

        // Shows how many offers remain today, using the count from the offer as is.
        snappedUpText.setText("今日还剩" + rechargeMessage.getNum() + "份");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_discounted_recharge_gift_package;
    }

    /**
     * Must run before any listener is attached or updatePayType is called, since both use these
     * fields.
     */
    public final void initView() {
        topImage = findViewById(R.id.iv_top_img);
        contentList = findViewById(R.id.rv_content);
        wechatPayLayout = findViewById(R.id.ll_wechat_pay);
        wechatCheck = findViewById(R.id.iv_wechat_check);
        alipayLayout = findViewById(R.id.ll_alipay);
        alipayCheck = findViewById(R.id.iv_ali_check);
        submitLayout = findViewById(R.id.fl_submit);
        closeButton = findViewById(R.id.iv_close);
        snappedUpText = findViewById(R.id.tv_already_snapped_up);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is used without a null check, so this relies on the fragment showing as a
        // dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.5f;
            window.setAttributes(attributes);

            // The attributes are read again after the first write so the gravity and size changes
            // start from the updated values.
            attributes = window.getAttributes();
            attributes.gravity = getGravity();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 0 hides both check marks, 1 shows only the WeChat mark, and 2 shows only the Alipay mark;
     * any other value leaves the icons as they were.
     */
    public final void updatePayType(int i) {
        if (i == 0) {
            wechatCheck.setVisibility(View.INVISIBLE);
            alipayCheck.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            wechatCheck.setVisibility(View.VISIBLE);
            alipayCheck.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            wechatCheck.setVisibility(View.INVISIBLE);
            alipayCheck.setVisibility(View.VISIBLE);
        }
    }
}
