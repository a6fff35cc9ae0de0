/*
 * Puts a vertical list of rows, one TextView per PopupItem, into the popup window that BasePopup
 * provides, and shows it below an anchor view. The Builder collects the Activity and the items.
 * The constructor hands the Activity to BasePopup, takes the Builder's item list and builds the
 * rows once. A tap on a row dismisses the menu first and then runs that item's action, so the
 * action runs with the menu already closed.
 */
package popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltalin.base.R;
import com.eltalin.base.widget.BasePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * A small menu that pops up by a view: one row per item; a tap closes the menu, then runs the
 * item's action. Made with PopupMenu.Builder.
 */
public class PopupMenu extends BasePopup {

    private final List<PopupItem> mItems;

    /**
     * mItems must be assigned before initPopupWindow runs, because it loops over the items to make
     * the rows.
     */
    protected PopupMenu(Builder builder) {
        super(builder.mActivity);
        mItems = builder.mItems;
        initPopupWindow();
    }

    @Override
    public void initPopupWindow() {
        // The base setup runs first, and the lines after it set this menu's content, size, focus
        // and dismiss listener.
        super.initPopupWindow();
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundResource(R.drawable.base_bg_dialog);
        // Each row is 44 dp tall and at least 100 dp wide; for example, at density 3 a row is 132
        // px tall.
        int height = dp(44);
        for (PopupItem item : mItems) {
            TextView row = new TextView(mContext);
            row.setText(item.title);
            row.setGravity(Gravity.CENTER);
            row.setMinWidth(dp(100));
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(ContextCompat.getColor(mContext, R.color.base_text_primary));
            // Each listener captures its own item, so a tap runs only that row's action. An item
            // with a null action just closes the menu.
            row.setOnClickListener(v -> {
                dismiss();
                if (item.action != null) {
                    item.action.run();
                }
            });
            // MATCH_PARENT lets every row span the width of the list, which wraps to its widest
            // row.
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        mView = list;
        popupWindow.setContentView(list);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable window with a background drawable set closes on a touch outside it or on
        // Back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The menu itself is the dismiss listener, so it is notified however the window closes.
        popupWindow.setOnDismissListener(this);
    }

    public void showAsDropDown(View anchor, int x, int y) {
        popupWindow.showAsDropDown(anchor, x, y);
    }

    /**
     * Converts dp to pixels and truncates: 44 dp at density 2.625 gives 115.5, which becomes 115.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /** Collects the screen and the items, then builds the menu. */
    public static class Builder {
        Activity mActivity;
        final List<PopupItem> mItems = new ArrayList<>();

        public Builder setContext(Context context) {
            // Unwraps ContextWrappers until an Activity is found. If the chain ends at something
            // else, the cast below throws, while a null context is stored as null.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            mActivity = (Activity) context;
            return this;
        }

        public Builder setActivity(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder addItem(PopupItem item) {
            mItems.add(item);
            return this;
        }

        /**
         * Each call makes a new menu over this Builder's item list.
         */
        public PopupMenu build() {
            return new PopupMenu(this);
        }
    }
}
