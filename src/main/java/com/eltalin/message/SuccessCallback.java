/*
 * Generic single-method callback that receives a value of type Result on success.
 */
package com.eltalin.message;

public interface SuccessCallback<Result> {
    void onSuccess(Result result);
}
