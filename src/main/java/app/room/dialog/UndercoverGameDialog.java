/*
 * Drives the in-room undercover word game panel: an eight-seat grid, a tip line with a countdown,
 * the player's own word, and start/exit, close, minimize and finish-speaking buttons. bindView
 * reads roomId, fills the grid with eight empty seats and wires the clicks. It then calls
 * bindGameCallbacks, which registers timer, chat and game listeners on the GameChatManager
 * singleton before calling enter. The RoomController and GameHelper arrive only in onRoomReady.
 * Seat lists from onPlayersUpdated go through refreshSeats, which recomputes the firstSeat, inSeat
 * and alive flags; those flags and gameStarted choose the button icons and what taps are allowed.
 */
package app.room.dialog;

import app.game.round.GameHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GameChatManager;
import app.room.adapter.UndercoverAdapter;
import com.eltalin.base.AppSession;
import com.eltalin.base.base.DialogLauncher;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.rxbus.chatroom.UndercoverMinimizeEvent;
import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.room.R;
import app.dialog2.AgreementDialogContract;
import app.dialog2.BaseDialogFragment;
import app.game.room.RoomController;
import app.game.room.GameStatus;
import app.game.model.ChatMessage;
import app.game.model.Player;
import app.game.round.GameResult;
import app.game.round.VoteResult;
import app.common.GameChatManager.ChatListener;
import app.common.GameChatManager.TimerListener;
import app.common.GameChatManager.GameListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class UndercoverGameDialog extends BaseDialogFragment {

    /**
     * Room key read from the fragment arguments and passed to enter, exit and setInRoom on
     * GameChatManager; it stays null when the "roomId" argument is absent.
     */
    private String roomId;
    /**
     * Assigned only in onRoomReady. Every game-state call (takeSeat, startGame, syncSeats,
     * refreshState, resetGame, updateStatus) goes through it, so those paths run after the room is
     * ready.
     */
    private RoomController roomController;

    private UndercoverAdapter seatAdapter;
    private TextView tipView;
    private TextView timeView;
    private TextView myWordView;
    private ImageView closeView;
    private ImageView userActionView;
    private ImageView gameActionView;
    private View myWordLayout;
    /**
     * Received together with roomController in onRoomReady; used to submit votes and to end the
     * local player's speaking turn.
     */
    private GameHelper gameHelper;

    /**
     * True while a round runs. It is set from onGameEvent and chat messages, blocks seat taking,
     * and makes the action button exit instead of start.
     */
    private boolean gameStarted = false;
    /**
     * Becomes true only in onRoomReady; seat taps are refused with a toast while it is false.
     */
    private boolean connected = false;
    /**
     * Recomputed on every refreshSeats: firstSeat when the local user's seatNo is 0, inSeat when
     * the user appears in the player list at all, and alive copied from that entry.
     */
    private boolean firstSeat = false;
    private boolean inSeat = false;
    private boolean alive = false;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_undercover;
    }

    /**
     * Runs after super.onStart so the dialog window exists. It applies a light 0.1 dim and a fixed
     * size from dimension resources, and disables both outside-touch and back-key cancellation so
     * the panel closes only through its own buttons.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.1f;
            window.setAttributes(layoutParams);
            layoutParams.gravity = getGravity();
            layoutParams.width = (int) getContext().getResources().getDimension(R.dimen.dp_345);
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.dp_384);
            window.setAttributes(layoutParams);
        }
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void bindView(View contentView) {
        // Without arguments nothing is bound and no listeners are registered, so the panel stays
        // inert.
        if (null == getArguments()) return;
        roomId = getArguments().getString("roomId");
        RecyclerView seatView = findViewById(R.id.rv_game_seat);
        tipView = findViewById(R.id.tv_game_tip);
        timeView = findViewById(R.id.tv_time);
        ImageView zoomOutView = findViewById(R.id.iv_zoom_out);
        myWordView = findViewById(R.id.tv_my_word);
        closeView = findViewById(R.id.iv_close_game);
        userActionView = findViewById(R.id.iv_user_action);
        gameActionView = findViewById(R.id.iv_game_action);
        myWordLayout = findViewById(R.id.layout_my_word);
        // Four columns over eight seats give two rows. The grid starts with eight placeholder
        // Player objects so every seat cell renders before any player data arrives.
        int columnCount = 4;
        seatView.setLayoutManager(new GridLayoutManager(mActivity, columnCount));
        seatView.setAdapter(seatAdapter = new UndercoverAdapter());
        List<Player> seats = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            seats.add(new Player());
        }
        seatAdapter.setList(seats);
        // Runs after the adapter exists, because the registered callbacks write seats and flags
        // into it.
        bindGameCallbacks();
        findViewById(R.id.iv_game_rules).setOnClickListener(v -> DialogLauncher.showDialog(mActivity, GameRulesDialog.class));
        // While a round runs, closing first asks for confirmation and only calls exit on submit.
        // With no round, it releases the manager and dismisses at once.
        closeView.setOnClickListener(v -> {
            if (gameStarted) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_cancel", "取消");
                bundle.putString("intent_submit", "确定");
                bundle.putString("intent_content", "关闭游戏后本轮游戏直接结束，确定要关闭吗？");
                bundle.putString("intent_title", "关闭游戏");
                AgreementDialogContract contract = (AgreementDialogContract) DialogLauncher.showDialog(mActivity, AgreementDialogContract.class);
                contract.setArguments(bundle);
                contract.setListener(new AgreementDialogContract.DialogListener() {
                    @Override
                    public void selectCancel() {
                        contract.dismiss();
                    }

                    @Override
                    public void selectSubmit() {
                        GameChatManager.getInstance().exit(roomId);
                        dismiss();
                    }
                });
            } else {
                GameChatManager.getInstance().release();
                dismiss();
            }
        });
        // The same button starts the game only for the first-seat player before a round. In every
        // other state it releases the manager and closes, matching the icon chosen in refreshSeats
        // and onGameEvent.
        gameActionView.setOnClickListener(v -> {
            if (firstSeat && !gameStarted) {
                roomController.startGame();
            } else {
                GameChatManager.getInstance().release();
                dismiss();
            }
        });
        // Marks the manager as still in the room before dismissing, then posts an
        // UndercoverMinimizeEvent carrying this fragment's dialog.
        zoomOutView.setOnClickListener(v -> {
            GameChatManager.getInstance().setInRoom(true, roomId);
            dismiss();
            RxBus.getDefault().post(new UndercoverMinimizeEvent(getDialog()));
        });
        // Ends the local speaking turn early: it tells the helper, hides the button, cancels the
        // shared timer and hides the time label.
        userActionView.setOnClickListener(v -> {
            gameHelper.finishSpeaking();
            userActionView.setVisibility(View.GONE);
            GameChatManager.getInstance().cancelTimer();
            timeView.setVisibility(View.GONE);
        });
        // A seat tap must pass four checks in order: connected, seat empty, no round running,
        // manager isJoined. Only then does it reach takeSeat with the 0-based grid position. A tap
        // on an occupied seat returns silently, without a toast.
        seatAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!connected) {
                ToastUtil.showMessage("正在链接服务器，请稍后再试");
                return;
            }
            Player seat = seatAdapter.getItem(position);
            // A seat counts as occupied when its playerId is non-empty.
            if (null != seat && !TextUtils.isEmpty(seat.getPlayerId())) return;
            if (gameStarted) {
                ToastUtil.showMessage("游戏已开始");
                return;
            }
            if (!GameChatManager.getInstance().isJoined()) {
                ToastUtil.showMessage("请先上麦");
                return;
            }
            roomController.takeSeat(position);
        });
        seatAdapter.addChildClickViewIds(R.id.iv_vote);
        seatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_vote) {
                // One vote per round: the tip text itself records the vote, so once it starts with
                // the prefix written below, further taps are ignored until a later callback
                // replaces the tip. For example, tapping position 2 votes for that seat's playerId
                // and shows seat number 3.
                if (tipView.getText().toString().trim().startsWith("你已投给")) return;
                gameHelper.vote(seatAdapter.getItem(position).getPlayerId());
                tipView.setText("你已投给" + (position + 1) + "号玩家");
                seatAdapter.setVotedPosition(position);
                seatAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindGameCallbacks() {
        GameChatManager.getInstance().setTimerListener(new TimerListener() {
            @Override
            public void onTick2(String tip, long millisUntilFinished) {
                // The tip is rewritten only when it differs. The remaining time is rounded to the
                // nearest second: 2600 ms gives (2600+500)/1000 = 3, shown as "3s", and 2400 ms
                // gives 2.
                if (!TextUtils.equals(tip, tipView.getText().toString().trim())) {
                    tipView.setText(tip);
                }
                timeView.setText((millisUntilFinished + 500) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timeView.setVisibility(View.GONE);
                userActionView.setVisibility(View.GONE);
            }
        });
        GameChatManager.getInstance().setChatListener(new ChatListener() {
            @Override
            public void onConnected() {
                connected = false;
                dismiss();
            }

            @Override
            public void onChatError(String errorMsg) {
                connected = false;
                dismiss();
            }

            @Override
            public void onRoomReady(GameHelper helper, RoomController controller) {
                roomController = controller;
                gameHelper = helper;
                connected = true;
                controller.refreshState();
                myWordLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPlayersUpdated(List<Player> players) {
                refreshSeats(players);
            }

            @Override
            public void onPlayerJoined(List<Player> newPlayers) {
            }

            @Override
            public void onPlayersLeft(List<Player> leftPlayers) {
            }

            @Override
            public void onGameEvent(GameStatus status) {
                gameStarted = status.isStarted();
                if (gameStarted) {
                    roomController.syncSeats();
                    roomController.refreshState();
                } else {
                    if (status.getStatus() == 13) {
                        roomController.syncSeats();
                        roomController.refreshState();
                    } else {
                        roomController.updateStatus(13);
                    }
                    tipView.setText("凑齐3人就可以开始游戏哦~");
                }
                if (firstSeat && !gameStarted) {
                    gameActionView.setImageResource(R.mipmap.icon_start_game);
                } else {
                    gameActionView.setImageResource(R.mipmap.icon_exit_game);
                }
            }

            @Override
            public void onMessage(ChatMessage message) {
                // Type 1 flags a round as started. Type 4 resets all round UI and vote state to
                // defaults (voted position -1, voting off, null alive list). Any other type just
                // refreshes state.
                if (message.getType() == 1) {
                    tipView.setText("游戏即将开始，正在发牌~");
                    gameStarted = true;
                    gameActionView.setImageResource(R.mipmap.icon_exit_game);
                } else if (message.getType() == 4) {
                    gameStarted = false;
                    if (firstSeat) {
                        gameActionView.setImageResource(R.mipmap.icon_start_game);
                    }
                    roomController.resetGame();
                    tipView.setText("凑齐3人就可以开始游戏哦~");
                    timeView.setVisibility(View.GONE);
                    myWordLayout.setVisibility(View.GONE);
                    seatAdapter.setVotedPosition(-1);
                    seatAdapter.setVoteEnabled(false);
                    seatAdapter.setAlivePlayerIds(null);
                    ToastUtil.showMessage("游戏结束");
                } else {
                    roomController.refreshState();
                }
            }
        });
        GameChatManager.getInstance().setGameListener(new GameListener() {
            @Override
            public void onRoundChanged(int roundIndex, int currentIndex, int currentRound) {


            }

            @Override
            public void onSpeaking(String userId, int seconds) {
                String msg = null;
                if (!TextUtils.equals(userId, AppSession.getUserId())) {
                    List<Player> seats = seatAdapter.getData();
                    for (Player seat : seats) {
                        if (null != seat && TextUtils.equals(userId, seat.userId)) {
                            msg = (seatAdapter.getItemPosition(seat) + 1) + "号玩家正在发言…";
                            break;
                        }
                    }
                    userActionView.setVisibility(View.GONE);
                } else {
                    msg = "你正在发言…";
                    userActionView.setVisibility(View.VISIBLE);
                }
                showSpeech(msg, seconds);
            }

            @Override
            public void onDescribe(String word) {
                if (TextUtils.isEmpty(word)) {
                    myWordLayout.setVisibility(View.GONE);
                } else {
                    tipView.setText("描述时注意不要说出自己的词语哦~");
                    myWordView.setText(word);
                    myWordLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVotingStart(List<Player> players, int seconds) {
                if (inSeat && !alive) {
                    seatAdapter.setVoteEnabled(true);
                }
                List<String> alivePlayerIds = new ArrayList<>();
                for (Player player : players) {
                    if (null != player && !TextUtils.isEmpty(player.userId)) {
                        alivePlayerIds.add(player.userId);
                    }
                }
                seatAdapter.setAlivePlayerIds(alivePlayerIds);
                seatAdapter.notifyDataSetChanged();
                showSpeech("开始投票…", seconds);
            }

            @Override
            public void onVotingResults(List<VoteResult> results, List<Player> players, int seconds) {
                tipView.setText("投票结束");
                seatAdapter.setVotedPosition(-1);
                seatAdapter.setVoteEnabled(false);
                seatAdapter.setAlivePlayerIds(null);
                roomController.refreshState();
                if (null == results || results.size() == 0) {
                    ToastUtil.showMessage("所有玩家弃票，游戏结束!");
                    return;
                }
                VotingResultsDialog votingResultsDialog = new VotingResultsDialog();
                votingResultsDialog.setData(results, players, seconds);
                votingResultsDialog.show(mActivity.getSupportFragmentManager(), "VotingResultsDialog");
            }

            @Override
            public void onGameOver(List<GameResult> players) {
                myWordLayout.setVisibility(View.GONE);
                tipView.setText("凑齐3人就可以开始游戏哦~");
                roomController.resetGame();
                GameResultsDialog gameResultsDialog = (GameResultsDialog) DialogLauncher.showDialog(mActivity, GameResultsDialog.class);
                gameResultsDialog.showResults(players);
            }
        });
        GameChatManager.getInstance().enter(roomId);
    }

    /**
     * Rebuilds all eight seats from scratch. Each player goes to the slot given by getSeatIndex,
     * so seatIndex 3 fills the fourth cell. Indexes outside 0..7 are dropped, and a later player
     * with the same index overwrites an earlier one.
     */
    private void refreshSeats(List<Player> players) {
        List<Player> seats = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            seats.add(new Player());
        }
        for (int i = 0; i < players.size(); i++) {
            Player player = players.get(i);
            if (player.getSeatIndex() <= -1 || player.getSeatIndex() >= 8) continue;
            seats.set(player.getSeatIndex(), player);
        }
        seatAdapter.setList(seats);
        // check myself status
        alive = false;
        inSeat = false;
        firstSeat = false;
        // The local user is found by userId. firstSeat tests seatNo, a separate field from the
        // seatIndex used for placement.
        for (Player player : players) {
            if (null != player && TextUtils.equals(player.userId, AppSession.getUserId())) {
                alive = player.alive;
                inSeat = true;
                if (player.seatNo == 0) firstSeat = true;
                break;
            }
        }
        // 没开始并且是首麦，显示开始图标，否则显示退出图标
        if (!firstSeat || gameStarted) {
            gameActionView.setImageResource(R.mipmap.icon_exit_game);
        } else {
            gameActionView.setImageResource(R.mipmap.icon_start_game);
        }
        // 首麦才显示关闭按钮
        closeView.setVisibility(firstSeat ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty text leaves the tip and time labels unchanged, but the text and seconds are
     * still passed to GameChatManager.showTip.
     */
    private void showSpeech(String speech, int seconds) {
        if (!TextUtils.isEmpty(speech)) {
            tipView.setText(speech);
            timeView.setText(seconds + "s");
            timeView.setVisibility(View.VISIBLE);
        }
        GameChatManager.getInstance().showTip(speech, seconds);
    }
}
