package banner;

import android.content.Context;
import android.view.View;

/**
 * One page of an MZBannerView1: lays out its view, then binds the page's data to it.
 */
public interface ChatMessageItem<T> {

    View createView(Context context);

    void bindData(Context context, int position, T data);
}
