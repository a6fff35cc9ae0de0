/*
 * Holds one shared game-room session: a game controller and an IM client, both created after a
 * game-login request, plus the UI listeners their events are forwarded to. enter() reuses a live
 * client for the same room. Otherwise it tears down the old client, logs in, builds the controller
 * and then the client, and connects. exit() leaves the room and calls release(), which disconnects
 * and resets most shared fields, including the instance itself. Speaking and vote events also
 * start a countdown whose ticks go to the timer listener. All fields except inRoom are static, so
 * every caller shares the same client, listeners and room id.
 */
package app.common;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltalin.base.AppSession;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.chatroom.GameLoginInfoData;
import app.AppGlobals;
import game.GameController;
import game.GameEventListener;
import game.GameResult;
import game.GameRoom;
import im.ImClient;
import im.ImConnection;
import im.ImEventListener;
import model.ChatMessage;
import model.PlayerInfo;
import app.dialog2.BaseDialogFragment;

import java.util.List;

public class GameChatManager {

    /**
     * release() sets this to null, so a later getInstance builds a fresh object whose inRoom
     * starts false. Static fields that release does not reset (players, roomId, and the chat, game
     * and timer listeners) carry over to it.
     */
    public static GameChatManager instance;
    public static GameController gameClient;
    public static ImClient imClient;
    public static List<PlayerInfo> players;
    public static ChatListener chatListener;
    public static GameListener gameListener;
    public static ResetListener finishListener;
    public static TimerListener timerListener;
    public static CountDownTimer countDownTimer;
    public static BaseDialogFragment dialog;
    /**
     * The only per-instance state; it is lost when release replaces the instance.
     */
    public boolean inRoom = false;
    public static boolean joined = false;
    public static String roomId;

    public static GameChatManager getInstance() {
        if (instance == null) {
            synchronized (GameChatManager.class) {
                if (instance == null) {
                    instance = new GameChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Unlike getInstance, this never creates an object, so it returns null before the first
     * getInstance and after release().
     */
    public static GameChatManager getCurrent() {
        return instance;
    }

    /**
     * Shuts the IM client down in the same disconnect, clearListeners, destroy order used by
     * enter(). It then cancels any countdown and clears the room flags, the dialog and the
     * controller.
     */
    public void release() {
        if(imClient!=null){
            imClient.disconnect();
            imClient.clearListeners();
            imClient.destroy();
            imClient = null;
        }
        cancelTimer();
        inRoom = false;
        dialog = null;
        gameClient = null;
        imClient = null;
        instance = null;
        joined = false;
        finishListener = null;
    }
    /**
     * The leave call and dialog dismissal happen only when an IM client exists. setInRoom(false)
     * fires finishListener.onReset before release() nulls that listener, so this order is what
     * lets the reset callback run.
     */
    public void exit(String roomId) {
        if (imClient != null) {
            imClient.leave();
            setInRoom(false,roomId);
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }

        }
        if (gameClient != null) {
            gameClient = null;
        }
        release();
    }

    public void enter(String roomId) {
        // Reuse path: a client that is not closed, for the room last recorded by setInRoom, is
        // resumed, and the chat listener gets onRoomReady at once, skipping login. For example,
        // calling enter("7") twice while the room "7" connection is open only resumes on the
        // second call.
        if (imClient != null && !imClient.isClosed()) { //仍连着同一房间时直接恢复
            if (TextUtils.equals(roomId, GameChatManager.roomId)) {
                if (chatListener != null)
                    chatListener.onRoomReady(gameClient, imClient);
                imClient.resume();
                return;
            }
        }
        // Any other client, whether for a different room or already closed, is shut down before a
        // fresh login replaces it.
        if(imClient!=null){
            imClient.disconnect();
            imClient.clearListeners();
            imClient.destroy();
            imClient = null;
        }

        BizLayer.getInstance().getChatRoomModule().gameLogin(new AresSubscriber<String>() {
            @Override
            public void onSuccess(String response) {
                // The response is a JSON string whose "data" field is parsed again as
                // GameLoginInfoData; this supplies the IM URL and token used by the builder below.
                JSONObject jsonObject = JSON.parseObject(response);
                final String data = jsonObject.getString("data");
                GameLoginInfoData infoData = JSON.parseObject(data, GameLoginInfoData.class);
                // The controller is stored first because the IM builder reads it through
                // getController(). Building the client before this line would hand it the previous
                // or a null controller.
                GameChatManager.setGameClient(new GameController(new GameEventListener() {
                    @Override
                    public void onRoomInfo(List<GameRoom> rooms, List<PlayerInfo> players, int expire) {
                        if (getGameListener() != null)
                            getGameListener().onRoomInfo(rooms, players, expire);
                    }

                    @Override
                    public void onGameState(int databaseGame, int gameStartCount, int nextGameStartTime) {
                        if (getGameListener() != null)
                            getGameListener().onGameState(databaseGame, gameStartCount, nextGameStartTime);
                    }

                    @Override
                    public void onSpeaking(String uid, int time) {
                        if (getGameListener() != null)
                            getGameListener().onSpeaking(uid, time);
                        // tip stays null when the uid matches no player in the roster, and showTip
                        // ignores an empty tip. Seat plus one is added numerically before the text
                        // is appended, so seat 2 shows as 3.
                        String tip = null;
                        if (!TextUtils.equals(uid, AppSession.getUserId())) {
                            // The roster comes from the latest onPlayerList callback, stored as a
                            // raw List, which is why each item is cast.
                            for (Object item : getPlayers()) {
                                PlayerInfo playerInfo = (PlayerInfo) item;
                                if (TextUtils.equals(playerInfo.uid, uid)) {
                                    tip = playerInfo.seat+1 + "号玩家正在发言…";
                                    break;
                                }
                            }
                        }
                        else {
                            tip = "你正在发言…";
                        }
                        showTip(tip,time);
                    }

                    @Override
                    public void onMessage(String message) {
                        if (getGameListener() != null)
                            getGameListener().onMessage(message);
                    }

                    @Override
                    public void onGameResult(List<GameResult> gameResults) {
                        if (getGameListener() != null)
                            getGameListener().onGameResult(gameResults);
                    }

                    @Override
                    public void onVoteStart(List<PlayerInfo> players, int expire) {

                        if (getGameListener() != null)
                            getGameListener().onVoteStart(players, expire);

                        // The vote countdown length in seconds is the expire value.
                        showTip("开始投票…",expire);
                    }
                }));
                GameChatManager.setImClient(new ImClient.Builder(AppGlobals.application)
                        .setUrl(infoData.getImUrl())
                        .setToken(infoData.getAccountSecToken())
                        .setUserId(AppSession.getUserId())
                        .setRoomId(roomId)
                        .setAutoConnect(true)
                        .setAutoReconnect(true)
                        .setGameController(getController())
                        .setListener(new ImEventListener() {

                            @Override
                            public void onMessage(ChatMessage message) {
                                if (getChatListener() != null)
                                    getChatListener().onMessage(message);
                                // A message of type 4 stops any running countdown after it has
                                // been forwarded.
                                if (message.getType()==4){
                                    cancelTimer();
                                }
                            }

                            @Override
                            public void onPlayerList(List<PlayerInfo> players) {
                                if (getChatListener() != null)
                                    getChatListener().onPlayerList(players);
                                // Keeps the roster so onSpeaking can map a uid to a seat.
                                getCurrent().setPlayers(players);
                            }

                            @Override
                            public void onPlayersChanged(List<PlayerInfo> players) {
                                if (getChatListener() != null)
                                    getChatListener().onPlayersChanged(players);

                            }

                            @Override
                            public void onNotice(String message) {
                                if (getChatListener() != null)
                                    getChatListener().onNotice(message);
                            }

                            @Override
                            public void onClosed() {
                                if (getChatListener() != null)
                                    getChatListener().onClosed();

                            }

                            @Override
                            public void onConnection(ImConnection client) {
                                if (getChatListener() != null)
                                    getChatListener().onConnection(client);
                            }

                            @Override
                            public void onPlayerConflict(List<PlayerInfo> conflictedPlayers) {
                                if (getChatListener() != null)
                                    getChatListener().onPlayerConflict(conflictedPlayers);
                            }

                            // Hands over the current controller and client, just as the reuse path
                            // in enter() does.
                            @Override
                            public void onReady() {
                                if (getChatListener() != null)
                                    getChatListener().onRoomReady(getController(), getImClient());
                            }
                        })
                        .build());
                // Starting the connection here is what sets the listener callbacks above in
                // motion.
                getImClient().connect();
            }
        });


    }

    public static ImClient getImClient() {
        return imClient;
    }

    public static void setImClient(ImClient imClient) {
        GameChatManager.imClient = imClient;
    }

    public static GameController getController() {
        return gameClient;
    }

    public static void setGameClient(GameController gameClient) {
        GameChatManager.gameClient = gameClient;
    }

    public boolean isInRoom() {
        return inRoom;
    }
    public boolean isJoined() {
        return joined;
    }
    /**
     * roomId is static and is assigned only here, so enter()'s reuse check compares against the
     * room from the last setInRoom call. Passing false also fires the reset listener.
     */
    public void setInRoom(boolean inRoom, String roomId) {
        this.inRoom = inRoom;
        GameChatManager.roomId = roomId;
        if (!inRoom&&finishListener!=null) {
            finishListener.onReset();
        }
    }
    public void setJoined(boolean isJoin) {
        joined = isJoin;
    }
    /**
     * this.finishListener writes the shared static field, so the value is the same for every
     * instance.
     */
    public void setFinishListener(ResetListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setChatListener(ChatListener listener) {
        chatListener = listener;
    }
    public void setTimerListener(TimerListener listener) {
        timerListener = listener;
    }

    public void setDialog(BaseDialogFragment dialog) {
        GameChatManager.dialog = dialog;
    }
    public BaseDialogFragment getDialog() {
        return dialog;
    }

    public static List getPlayers() {
        return players;
    }

    public static void setPlayers(List<PlayerInfo> playerInfoList) {
        players = playerInfoList;
    }

    public void setGameListener(GameListener listener) {
        gameListener = listener;
    }
    public static GameListener getGameListener() {
        return gameListener;
    }

    public static ChatListener getChatListener() {
        return chatListener;
    }
    public static TimerListener getTimerListener() {
        return timerListener;
    }
    /**
     * Receives the IM client's events, forwarded one to one, plus onRoomReady from both the reuse
     * path and onReady.
     */
    public interface ChatListener {

        void onMessage(ChatMessage message);

        void onPlayerList(List<PlayerInfo> players);

        void onPlayersChanged( List<PlayerInfo> players);

        void onNotice( String key);

        void onClosed();

        void onConnection(ImConnection controller);

        void onPlayerConflict(List<PlayerInfo> conflictedPlayers);

        void onRoomReady(GameController gameController, ImClient imClient);
    }
    /**
     * Receives the game controller's events unchanged. onSpeaking and onVoteStart also start a
     * countdown in this class.
     */
    public interface GameListener {

        void onRoomInfo(List<GameRoom> gameRooms, List<PlayerInfo> players, int expire);

        void onGameState(int databaseGame, int gameStartCount, int nextGameStartTime);

        void onSpeaking(String uid, int timestamp);

        void onMessage(String message);

        void onGameResult(List<GameResult> gameResults);

        void onVoteStart(List<PlayerInfo> players, int expire);
    }

    /**
     * Fed by showTip's countdown: onTick2 carries the tip and the remaining milliseconds.
     */
    public interface TimerListener {

        void onTick2(String tip, long millies);

        void onFinish();
    }
    /**
     * Called when setInRoom is passed false, including from exit().
     */
    public interface ResetListener {

        void onReset();

    }

    /**
     * time is in seconds: the timer runs time*1000 ms with 1000 ms ticks, so time 3 gives a 3000
     * ms countdown. Any earlier countdown is cancelled first, so only one runs at a time. An empty
     * or null tip starts nothing and leaves an existing countdown running.
     */
    public void showTip(String tip,int time){
        if (!TextUtils.isEmpty(tip)) {
            cancelTimer();
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millis) {
                    // A tick with less than 500 ms left is reported through onFinish instead of
                    // onTick2.
                    if (millis>=500){
                        if (getTimerListener() != null)
                            getTimerListener().onTick2(tip,millis);
                    }
                    else {
                        if (getTimerListener() != null)
                            getTimerListener().onFinish();
                    }

                }

                @Override
                public void onFinish() {
                    if (getTimerListener() != null)
                        getTimerListener().onFinish();
                }
            };
            countDownTimer.start();
        }
    }
    /**
     * Also used by showTip, release() and type-4 messages; nulling the field lets a later call do
     * nothing.
     */
    public void cancelTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    public String getRoomId(){
        return roomId;

    }
}
