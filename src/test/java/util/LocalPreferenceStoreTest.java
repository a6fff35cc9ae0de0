/*
 * Puts one value of each supported type into LocalPreferenceStore and reads each back, with a
 * default of the same type, as that boxed type. It also checks that a missing key gives the
 * default and that putting null makes the default come back.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class LocalPreferenceStoreTest {

    @Test
    public void valuesRoundTripByType() {
        // The store is only obtained after AppGlobals.context holds the test Application.
        AppGlobals.context = RuntimeEnvironment.getApplication();
        LocalPreferenceStore store = LocalPreferenceStore.getInstance();
        store.put("s", "text");
        store.put("i", 7);
        store.put("b", Boolean.TRUE);
        store.put("l", 9L);
        store.put("f", 1.5f);
        assertEquals("text", store.get("s", ""));
        assertEquals(Integer.valueOf(7), store.get("i", 0));
        assertEquals(Boolean.TRUE, store.get("b", false));
        assertEquals(Long.valueOf(9L), store.get("l", 0L));
        assertEquals(Float.valueOf(1.5f), store.get("f", 0f));
        // getInt reads the same stored int as get, without boxing.
        assertEquals(7, store.getInt("i", 0));
        assertEquals("none", store.getString("missing", "none"));
        // After null is stored under "s", get falls back to its default, so the earlier "text" no
        // longer comes back.
        store.put("s", null);
        assertEquals("gone", store.get("s", "gone"));
    }
}
