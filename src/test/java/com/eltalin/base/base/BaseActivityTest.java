/*
 * Drives a small BaseActivity subclass through Robolectric to check what BaseActivity gives its
 * screens. Fields marked @Autowired are filled from the launch intent before installViews runs. A
 * view whose listener is the activity reaches onClick(int) with its id. Bus subscriptions made
 * through observerRxBus end when the activity is destroyed. ProbeActivity only records what it
 * sees. The nested ISyringe class follows ARouter's ClassName$$ARouter$$Autowired naming, and it
 * performs the injection.
 */
package com.eltalin.base.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.eltalin.base.R;
import com.eltalin.base.eventbus.base.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseActivityTest {

    /** A screen as the app writes them: a layout, a routed argument, a tap and a bus event. */
    public static class ProbeActivity extends BaseActivity {
        @Autowired
        String content;
        /**
         * Snapshot of content taken inside installViews, so the test can tell that injection had
         * already happened by then.
         */
        String contentAtInstall;
        final List<Integer> taps = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.base_layout_error;
        }

        @Override
        public void installViews() {
            contentAtInstall = content;
            // The activity itself is the listener, so the click must come back through
            // onClick(int) to be recorded.
            findViewById(R.id.base_error_retry).setOnClickListener(this);
            observerRxBus(String.class, events::add);
        }

        @Override
        public void onClick(int viewId) {
            super.onClick(viewId);
            taps.add(viewId);
        }
    }

    /** What arouter-compiler writes for ProbeActivity's @Autowired field. */
    public static class ProbeActivity$$ARouter$$Autowired implements ISyringe {
        @Override
        public void inject(Object target) {
            ProbeActivity substitute = (ProbeActivity) target;
            // Reads the same "content" extra key that start() puts into the intent.
            substitute.content = substitute.getIntent().getStringExtra("content");
        }
    }

    private ActivityController<ProbeActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProbeActivity.class);
        intent.putExtra("content", "routed");
        // setup() runs create, start, resume and visible, so installViews has already run when
        // this returns.
        return Robolectric.buildActivity(ProbeActivity.class, intent).setup();
    }

    @Test
    public void routedArgumentsArriveBeforeInstallViewsAndTapsReachOnClick() {
        ProbeActivity activity = start().get();

        activity.findViewById(R.id.base_error_retry).performClick();

        assertEquals("routed", activity.contentAtInstall);
        // Exactly one entry: the single click arrives once, with the retry view's id.
        assertEquals(List.of(R.id.base_error_retry), activity.taps);
    }

    @Test
    public void busEventsStopWhenTheScreenIsDestroyed() {
        ActivityController<ProbeActivity> controller = start();
        RxBus.getDefault().post("while shown");
        // The first post comes while the screen is shown and must be recorded. The second comes
        // after destroy and must not be.
        controller.pause().stop().destroy();
        RxBus.getDefault().post("after destroy");

        assertEquals(List.of("while shown"), controller.get().events);
    }
}
