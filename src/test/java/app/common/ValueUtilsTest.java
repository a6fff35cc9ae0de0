/*
 * Checks that isValidAndDifferent holds for two distinct values such as 3 and 5, and fails when
 * either value is -1 or both are equal.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValueUtilsTest {

    @Test
    public void onlyTwoSetValuesThatDifferCount() {
        assertTrue(ValueUtils.isValidAndDifferent(3, 5));
        assertFalse(ValueUtils.isValidAndDifferent(-1, 5));
        assertFalse(ValueUtils.isValidAndDifferent(3, -1));
        assertFalse(ValueUtils.isValidAndDifferent(4, 4));
    }
}
