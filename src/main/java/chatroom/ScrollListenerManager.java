/*
 * Keeps one static list of scroll listeners and calls each one, in the order they were added,
 * whenever notifyScrolled runs.
 */
package chatroom;

import java.util.ArrayList;
import java.util.List;

public class ScrollListenerManager {
    /**
     * The list is static, so every caller shares it, including those that reach it through the
     * singleton.
     */
    public static List<ScrollListener> listeners = new ArrayList<>();

    public interface ScrollListener {
        void onScrolled();
    }

    // 使用Java内部类的懒加载单例实现方式
    private static class InstanceHolder {
        private static final ScrollListenerManager INSTANCE = new ScrollListenerManager();
    }

    // 获取单例实例的公共方法
    public static ScrollListenerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    // 通知所有注册的监听器
    public void notifyScrolled() {
        // A listener that adds or removes listeners from inside onScrolled makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (ScrollListener listener : listeners) {
            listener.onScrolled();
        }
    }

    // 提供注册监听器的方法
    public void addListener(ScrollListener listener) {
        // Null and already registered listeners are ignored, so each listener is called once per
        // notification.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // 提供移除监听器的方法
    public void removeListener(ScrollListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
