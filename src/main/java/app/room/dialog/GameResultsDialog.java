/*
 * Shows the end-of-round result of a word game. For each result entry, it writes the word into the
 * winning or losing row and fills that row's avatar strip with the entry's players. showResults
 * posts its work through the base class's mHandler, so the view fields set in bindView must exist
 * by the time the posted task runs. onStart sizes the window to a fixed width with wrapped height
 * and dims the background.
 */
package app.room.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalin.room.R;
import com.eltalin.room.widget.GameAvatarView;

import java.util.List;

import app.dialog2.BaseDialogFragment;
import game.ResultItem;
import player.PlayerInfo;

@SuppressLint("SetTextI18n")
public class GameResultsDialog extends BaseDialogFragment {

    public ImageView resultIcon;
    public ImageView cancelIcon;
    public TextView victoryWord;
    public TextView failWord;
    public GameAvatarView victoryPlayers;
    public GameAvatarView failPlayers;

    /**
     * Centers the avatar strip before handing it the players, so the list is laid out centered.
     */
    public final void bindPlayers(List<PlayerInfo> players, GameAvatarView view) {
        view.setGravity(Gravity.CENTER);
        view.setPlayerList(players);
    }

    public void showResults(List<ResultItem> results) {

        // The work is posted rather than run inline, so results is read when the task runs.
        // Entries are processed in order, and a later entry for the same row overwrites the
        // earlier text and players.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < results.size(); i++) {
                    ResultItem resItem = results.get(i);

                    // Example: a civilian entry with status 0 and an undercover entry with status
                    // 1 give the civilian-fail icon, the civilian word in the fail row and the
                    // undercover word in the victory row. Types other than 0 and 1 are skipped.
                    int type = resItem.getType();
                    String text = resItem.getText();
                    int status = resItem.getStatus();
                    // type 0: civilian word, type 1: undercover word; status 1: winning side
                    if (type == 0) {
                        if (status == 1) {
                            // resultIcon is set only by civilian entries, so the picture follows
                            // the civilian side's outcome; undercover entries leave it unchanged.
                            resultIcon.setImageResource(R.mipmap.icon_civilian_victory);
                            victoryWord.setText("平民词:" + text);
                            victoryWord.setTextColor(Color.parseColor("#FF3ECBFF"));
                            bindPlayers(resItem.players, victoryPlayers);
                        } else {
                            resultIcon.setImageResource(R.mipmap.icon_civilian_fail);
                            failWord.setText("平民词:" + text);
                            failWord.setTextColor(Color.parseColor("#FF3ECBFF"));
                            bindPlayers(resItem.players, failPlayers);
                        }
                    } else if (type == 1) {
                        if (status == 1) {
                            victoryWord.setText("卧底词:" + text);
                            victoryWord.setTextColor(Color.parseColor("#FFFFB800"));
                            bindPlayers(resItem.players, victoryPlayers);
                        } else {
                            failWord.setText("卧底词:" + text);
                            failWord.setTextColor(Color.parseColor("#FFFFB800"));
                            bindPlayers(resItem.players, failPlayers);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bindView(View view) {
        resultIcon = view.findViewById(R.id.iv_game_results);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        victoryWord = view.findViewById(R.id.tv_victory_word);
        failWord = view.findViewById(R.id.tv_fail_word);
        victoryPlayers = view.findViewById(R.id.gv_victory_players);
        failPlayers = view.findViewById(R.id.gv_fail_players);

        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_results;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Attributes are applied twice: first with only the dim amount, then again after
            // gravity, width and height are set on the same object.
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);

            lp.gravity = getGravity();
            // The width comes from the dp_290 dimension resource, converted to pixels by
            // getDimension and truncated to an int.
            lp.width = (int) (getResources().getDimension(R.dimen.dp_290));
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
    }
}
