/*
 * Displays a title and a message from the "title" and "content" arguments, with one button that
 * closes the dialog.
 */
package app.dialog;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;

import com.eltalin.main.R;

import app.dialog2.BaseDialogFragment;

public class ReceivingFreeCurrencyDialog extends BaseDialogFragment {
    @Override
    public void bindView(View v) {
        // Arguments must be supplied, since getArguments returns null otherwise and the reads
        // below would throw.
        BaseBundle arguments = getArguments();
        String title = arguments.getString("title");
        String content = arguments.getString("content");
        TextView goldTitle = (TextView) v.findViewById(R.id.gold_receiving_free_currency_tv);
        TextView goldContent = (TextView) v.findViewById(R.id.message_receiving_free_currency_tv);

        goldTitle.setText(title);
        goldContent.setText(content);

        TextView serach = (TextView) v.findViewById(R.id.gold_receiving_free_submit_tv);
        // The button only dismisses, and nothing is reported back.
        serach.setOnClickListener(v1 -> dismiss());

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_receiving_free_currency;
    }
}
