/*
 * Maps an emoji response to its data payload in an Rx chain, throwing EmojiAresException whenever
 * meta.status is not 200.
 */
package com.eltalin.network.response;

import rx.functions.Func1;

/**
 * 预处理服务端返回数据, 即处理response
 *
 */
public class HttpResponseEmojiPre<T> implements Func1<EmojiHttpResponse<T>, T> {

    @Override
    public T call(EmojiHttpResponse<T> response) {
        if (response.meta.status != 200) {
            throw new EmojiAresException(response);
        }

        return response.data;
    }
}
