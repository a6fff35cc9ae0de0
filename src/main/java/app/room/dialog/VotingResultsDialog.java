/*
 * Shows one voting round's outcome: the vote list, the first entry of players as the player voted
 * out with avatar, seat icon and role label, and a countdown that closes the dialog. setData has
 * to be called before the dialog is shown, since bindView reads the stored fields and dismisses at
 * once when players or results are null. The timer is cancelled in onDestroyView so its callbacks
 * stop once the views are gone.
 */
package app.room.dialog;

import app.room.adapter.VotingResultsAdapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.commonwidget.RoundImageView;
import com.eltalin.imageloader.ImageLoader;
import com.eltalin.room.R;

import java.util.List;

import app.dialog2.BaseDialogFragment;
import app.game.round.VoteResult;
import app.game.model.Player;

@SuppressLint("SetTextI18n")
public class VotingResultsDialog extends BaseDialogFragment {
    private List<VoteResult> resultItems;
    private List<Player> players;
    private int seconds;
    /**
     * Eight seat icons, indexed directly by a player's 0-based seatNo.
     */
    private int[] seatIcons = new int[]{
            R.mipmap.icon_game_seat1,
            R.mipmap.icon_game_seat2,
            R.mipmap.icon_game_seat3,
            R.mipmap.icon_game_seat4,
            R.mipmap.icon_game_seat5,
            R.mipmap.icon_game_seat6,
            R.mipmap.icon_game_seat7,
            R.mipmap.icon_game_seat8
    };

    private TextView countdownView;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_voting_results;
    }

    @Override
    public void bindView(View contentView) {
        showResults();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.5f;
            window.setAttributes(layoutParams);
            layoutParams.gravity = getGravity();
            layoutParams.width = (int) getResources().getDimension(R.dimen.dp_290);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    private void showResults(){
        if (null == players || null == resultItems) {
            dismissAllowingStateLoss();
            return;
        }
        TextView messageView = findViewById(R.id.tv_message);
        countdownView = findViewById(R.id.tv_time);
        RecyclerView resultsView = findViewById(R.id.rv_voting_results);
        RoundImageView avatarView = findViewById(R.id.riv_avatar);
        ImageView seatNumberView = findViewById(R.id.iv_seat_number);

        VotingResultsAdapter votingResultsAdapter = new VotingResultsAdapter();
        resultsView.setLayoutManager(new LinearLayoutManager(mActivity));
        resultsView.setAdapter(votingResultsAdapter);
        if (null != resultItems) {
            votingResultsAdapter.setList(resultItems);
        }
        if (null != players && players.size() > 0) {
            // Only the first player is reported as out. The label uses seatNo + 1, so seatNo 0
            // reads as seat 1. Role 0, role 1 and any other value map to three different role
            // labels.
            Player player = players.get(0);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(player.seatNo + 1);
            stringBuilder.append("号玩家【");
            Integer role = player.getRole();
            if (role == 0) {
                stringBuilder.append("平民");
            } else if (role == 1) {
                stringBuilder.append("卧底");
            } else {
                stringBuilder.append("白板");
            }
            stringBuilder.append("】出局");
            if (TextUtils.isEmpty(stringBuilder)) {
                messageView.setText("该轮游戏【无人出局】");
                seatNumberView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
            } else {
                messageView.setText(stringBuilder.toString());
                seatNumberView.setImageResource(seatIcons[player.seatNo]);
                ImageLoader.load(mActivity, player.avatar, avatarView);
                seatNumberView.setVisibility(View.VISIBLE);
                avatarView.setVisibility(View.VISIBLE);
            }
        } else {
            messageView.setText("该轮游戏【无人出局】");
            seatNumberView.setVisibility(View.GONE);
            avatarView.setVisibility(View.GONE);
        }
        // Any earlier timer is cancelled before a new one starts, so only one countdown drives the
        // label.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countdownView.setText(seconds + "s");
        // Counts seconds*1000 ms in 1 s steps, and each tick shows the nearest whole second (4600
        // ms gives 5s). A tick under 500 ms dismisses at once instead of showing 0s, and onFinish
        // dismisses as a fallback.
        countDownTimer = new CountDownTimer(seconds*1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if(millisUntilFinished>=500){
                    countdownView.setText((millisUntilFinished + 500) / 1000 + "s");
                }else {
                    dismissAllowingStateLoss();
                }

            }

            @Override
            public void onFinish() {
                dismissAllowingStateLoss();
            }
        }.start();
    }

    /**
     * Stores the three values for showResults, which runs from bindView; the seconds value sets
     * the countdown length.
     */
    public void setData(List<VoteResult> resultItems, List<Player> players, int seconds) {
        this.resultItems = resultItems;
        this.players = players;
        this.seconds = seconds;
    }
}
