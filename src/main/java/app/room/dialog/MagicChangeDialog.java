/*
 * Lets the user pick a magic item from a paged grid and cast it on another user in the room.
 * bindView reads the room, target user id, magic type, avatar and name from the arguments, fills
 * the header and starts loading page 1. Reaching the end of the grid loads the next page through
 * the adapter's load-more module. Tapping an item moves the single selection, and submit asks for
 * confirmation before sending the chosen material id to the server.
 */
package app.room.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.MagicChangeBean;
import com.eltalin.base.network.entity.chatroom.MagicChangeList;
import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import app.room.adapter.MagicChangeAdapter;
import app.dialog2.AgreementDialogContract;
import dialog.BaseDialog;
import app.common.ClickUtils;
import util.ScreenUtils;

import java.util.List;

@SuppressLint("SetTextI18n")
public class MagicChangeDialog extends BaseDialog {

    public MagicChangeAdapter magicAdapter;
    /**
     * Index into the adapter's data of the chosen item. It starts at 0 to match the first item
     * that page 1 marks selected.
     */
    public int selectedIndex = 0;//选中的index
    public String roomId;
    public int magicType;
    public String userId;

    /**
     * Sets selected on the tapped bean and clears it on all others, redraws the whole list, then
     * stores the position for submit.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        List<MagicChangeBean> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            MagicChangeBean bean = datas.get(i);
            bean.setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        selectedIndex = position;
    }


    /**
     * Next page to request; it starts at 1 and is advanced only by loadNextPage.
     */
    public int page = 1;
    public final int pageSize = 10;


    /**
     * Increments before loading, so the first load-more asks for page 2.
     */
    private void loadNextPage() {
        page++;
        loadMagicMaterials();
    }

    public final int getTextWidth(String textContent){
        char[] chs = textContent.toCharArray();
        int width = 0;
        for(char c:chs){
            String str = String.valueOf(c);
            if (str.matches("[\u4e00-\u9fa5]")){
                width += 2;
                continue;
            }
            width++;
        }
        return width;
    }

    public final void loadMagicMaterials() {
        BizLayer.getInstance().getChatRoomModule().getMagicChangeMaterial(page, pageSize, new AresSubscriber<MagicChangeList>() {
            @Override
            public void onSuccess(MagicChangeList magicChangeList) {
                // A page shorter than pageSize ends load-more, e.g. 7 items when 10 were asked
                // for. A full page of 10 leaves it open, and the next request decides.
                List<MagicChangeBean> magicList = magicChangeList.getList();

                // Page 1 replaces the list and preselects its first item; later pages are appended
                // without touching the selection.
                if (page == 1) {
                    if (magicList != null && magicList.size() > 0) {
                        magicList.get(0).setSelected(true);
                    }
                    magicAdapter.setList(magicList);
                } else {
                    magicAdapter.addData(magicList);
                }

                // 每次加载更多数据后，标志当前加载完成
                magicAdapter.getLoadMoreModule().loadMoreComplete();

                // 判断是否加载完了所有item
                if (magicList != null && magicList.size() < pageSize) {
                    // 将Adapter提供的loadMoreEndView显示出来
                    magicAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        });
    }

    /**
     * Truncates by a weighted count: characters with codes 65 to 122 count 2, others count 3, and
     * copying stops once the count reaches 9. Example: "abcdefg" keeps a to e (count 10), while
     * three CJK characters reach exactly 9 and stop. An empty or null name returns "".
     */
    public final String truncateName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();//结果.
        char[] strtemp = userName.toCharArray();
        int count = 0;
        for (int i = 0; i < strtemp.length && count < 9; i++) {
            if (strtemp[i] > 64 && strtemp[i] < 123) {
                count += 2;
                sb.append(strtemp[i]);
            } else {
                count += 3;
                sb.append(strtemp[i]);
            }
        }
        return sb.toString();
    }

    /**
     * ClickUtils drops rapid repeated taps, and with no items loaded the dialog just closes.
     * Otherwise a confirmation dialog names the selected item, and only its submit button sends
     * the request.
     */
    public void submit() {
        if (ClickUtils.isFastClick())
            return;

        if (magicAdapter.getData().size() == 0) {
            dismissAllowingStateLoss();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("intent_cancel", "再想想");
        bundle.putString("intent_submit", "确定");
        bundle.putString("intent_content", "确定后ta的头像将变成" + magicAdapter.getData().get(selectedIndex).getIconName());
        AgreementDialogContract agreement = DialogLauncher.showDialog(mActivity, AgreementDialogContract.class);
        agreement.setArguments(bundle);
        agreement.setListener(new AgreementDialogContract.DialogListener() {
            @Override
            public void selectCancel() {
                agreement.dismiss();
            }

            @Override
            public void selectSubmit() {
                // The progress shown here is closed in onFinallyEnd; on success a toast appears
                // and this dialog closes.
                showMProgress("正在施法...");
                // The request carries the selected material id, the magic type, the room and
                // target user from the arguments, and a fixed 1.
                BizLayer.getInstance().getChatRoomModule().magicChanges(magicAdapter.getData().get(selectedIndex).getMaterialId(), magicType,
                        roomId, userId, 1, new AresSubscriber() {
                            @Override
                            public void onSuccess(Object o) {
                                ToastUtil.showMessage("施法成功");
                                dismiss();
                            }

                            @Override
                            public void onFinallyEnd() {
                                super.onFinallyEnd();
                                closeProgress();
                            }
                        });
            }
        });

    }

    @Override
    public void bindView(View view) {
        roomId = getArguments().getString("roomId");
        userId = getArguments().getString("userId");
        magicType = getArguments().getInt("magicType");
        String avator = getArguments().getString("avatar");
        String userName = getArguments().getString("username");
        RecyclerView magicList = view.findViewById(R.id.rl_magic);
        TextView textView = view.findViewById(R.id.tv_tip);
        RoundImageView head = view.findViewById(R.id.iv_head);
        // Names 6 or more width units long are shortened by truncateName and get "..." appended.
        // For example, "abcdefg" (width 7) becomes "abcde...", while "abcde" (width 5) is shown
        // whole.
        int textWidth = getTextWidth(userName);
        textView.setText("已选择用户“" + (textWidth >= 6 ? truncateName(userName) + "..." : userName) + "”，请选择下方魔法球施法。 ");
        ImageLoader.load(getContext(), avator, head);
        magicList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is assigned before loadMagicMaterials runs, because its callback writes into
        // magicAdapter.
        magicList.setAdapter(magicAdapter = new MagicChangeAdapter(getContext()));
        //初始化
        loadMagicMaterials();
        magicAdapter.setOnItemClickListener((adapter, view12, position) -> onItemSelected(adapter, view12, position));
        magicAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadNextPage();
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            submit();
        });
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_magic_change_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dims the background to 0.84 and spans the full screen width at the bottom, with the
            // dp_380 dimension as height; touching outside closes the dialog.
            lp.dimAmount = 0.84f;
            dialogWindow.setAttributes(lp);

            lp.gravity = getGravity();
            lp.width = ScreenUtils.getScreenWidth();
            lp.height = (int) getContext().getResources().getDimension(R.dimen.dp_380);
            dialogWindow.setAttributes(lp);
        }
        dialog.setCanceledOnTouchOutside(true);
    }
}
