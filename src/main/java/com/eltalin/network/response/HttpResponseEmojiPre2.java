/*
 * Validates an emoji response in an Rx chain, throwing EmojiAresException when meta.status is not
 * 200 and otherwise passing the whole response through.
 */
package com.eltalin.network.response;

import rx.functions.Func1;

/**
 * 预处理服务端返回数据, 即处理response
 *
 */
public class HttpResponseEmojiPre2<T> implements Func1<EmojiHttpResponse<T>, EmojiHttpResponse> {

    @Override
    public EmojiHttpResponse call(EmojiHttpResponse<T> response) {
        if (response.meta.status != 200) {
            throw new EmojiAresException(response);
        }

        return response;
    }
}
