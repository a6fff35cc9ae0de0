/*
 * Shows a paged three-column grid of hall-of-fame entries loaded from the Sayu module using the
 * route-injected coin, period and rank types. loadHallOfFame asks for the page in the shared
 * mCurrentPage; page 1 replaces the list and later pages append. The adapter's load-more callback
 * moves to the next page and reloads, and tapping an item opens that user's profile.
 */
package com.eltalin.sayu.rank;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltalin.base.base.BaseActivity;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.sayu.HallOfFameEntity;
import com.eltalin.sayu.R;

import f8.RoomUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import ui.ranking.HallOfFameAdapter;

@Route(path = "/sayu/HallOfFameActivity")
public class HallOfFameActivity extends BaseActivity {

    public HallOfFameAdapter adapter;

    /**
     * Sent as the page size and also used as the last-page threshold.
     */
    public final int pageSize = 20;

    @Autowired
    int rankType;

    @Autowired
    int coinsType;

    @Autowired
    int periodsType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hall_of_fame;
    }

    @Override
    public void installViews() {
        mTitleBar.setTitle("名人堂");

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new HallOfFameAdapter();
        rvList.setAdapter(adapter);

        // The listener is set before the first load, so scrolling to the end can ask for page 2 as
        // soon as page 1 arrives.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);

        loadHallOfFame();

        adapter.setOnItemClickListener(this::onHallItemClick);
    }

    private void onHallItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Reads from the field adapter rather than the parameter; both refer to the same grid
        // adapter.
        HallOfFameEntity item = this.adapter.getItem(i);
        RoomUtils.openUserProfile(item.getUid());
    }

    private void loadNextPage() {
        // mCurrentPage is base-class state; it goes up before the request so the call asks for the
        // next page.
        mCurrentPage++;
        loadHallOfFame();
    }

    public final void loadHallOfFame() {
        BizLayer.getInstance().getSayuModule().loadHallFameList(coinsType, periodsType, rankType, mCurrentPage, pageSize,
                new AresSubscriber<List<HallOfFameEntity>>() {
                    @Override
                    public void onSuccess(List<HallOfFameEntity> result) {
                        // Page 1 replaces the data so a fresh load never keeps old rows; later
                        // pages append.
                        if (mCurrentPage == 1) {
                            adapter.setList(result);
                        } else {
                            adapter.addData(result);
                        }

                        adapter.getLoadMoreModule().loadMoreComplete();

                        // A short page ends load-more: 13 items against pageSize 20 ends it,
                        // exactly 20 leaves it open for another request, and a null result ends it
                        // too.
                        if (null == result || result.size() < pageSize) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
    }
}
