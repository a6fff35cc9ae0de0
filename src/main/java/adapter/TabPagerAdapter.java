package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Titled fragment pages for the tab screens; the same paging as TabFragmentAdapter.
 */
public class TabPagerAdapter extends TabFragmentAdapter {

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
