/*
 * Shows the game rules layout with a close icon that dismisses the dialog; gravity and window
 * settings are left to the base class.
 */
package app.room.dialog;

import android.view.View;

import com.eltalin.room.R;

import app.dialog2.BaseDialogFragment;

public class GameRulesDialog extends BaseDialogFragment {

    @Override
    public void bindView(View view) {
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_game_rules;
    }
}
