package com.common.library.net.calllback;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Receives the whole server answer on success (never null, also when T is given as nullable), or a code and a
 * readable message on failure.
 */
public abstract class RequestCallBack<T> {
    public abstract void onSuccess(@NonNull T data) throws IOException;

    public abstract void onError(int code, String errorMsg);
}
