/*
 * True only when both values differ from -1 and from each other: (3,5) is true, while (-1,5) and
 * (4,4) are false.
 */
package app.common;

public class ValueUtils {

    /**
     * 不一样的值
     */
    public static boolean isValidAndDifferent(int oldValue, int newValue) {
        return oldValue != -1 && newValue != -1 && oldValue != newValue;
    }
}
