package com.eltalin.base.network;

import android.text.TextUtils;

import com.eltalin.guaizhu.pbase.util.ToastUtil;
import com.eltalin.network.response.AresException;
import com.eltalin.network.response.EmojiAresException;

import rx.Subscriber;

/**
 * Subscriber of a module call: onSuccess with the reply's data, onError with the server's code and
 * message (-1 when the server was not reached), then onFinallyEnd. Called on the main thread.
 */
public abstract class AresSubscriber<T> extends Subscriber<T> {

    /** Code given to onError when no server reply was read. */
    public static final int CODE_NETWORK = -1;

    public abstract void onSuccess(T data);

    /**
     * Toasts the message unless onErrorToast() returns false.
     */
    public void onError(int code, String msg) {
        if (onErrorToast() && !TextUtils.isEmpty(msg)) {
            ToastUtil.showMessage(msg);
        }
    }

    public boolean onErrorToast() {
        return true;
    }

    /** Runs once after the success or the error. */
    public void onFinallyEnd() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        onFinallyEnd();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof AresException) {
            onError(((AresException) e).getCode(), e.getMessage());
        } else if (e instanceof EmojiAresException) {
            onError(((EmojiAresException) e).getCode(), e.getMessage());
        } else {
            e.printStackTrace();
            onError(CODE_NETWORK, "网络异常，请稍后重试");
        }
        onFinallyEnd();
    }
}
