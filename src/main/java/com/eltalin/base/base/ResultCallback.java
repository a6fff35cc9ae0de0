package com.eltalin.base.base;

/** Hands back the result of a job that finishes later. */
public interface ResultCallback<T> {
    void call(T result);
}
