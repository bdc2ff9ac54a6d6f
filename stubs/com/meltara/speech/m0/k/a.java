// Stand-in for the voice-read ad SDK's (com.meltara.speech) JSON helper.
package com.meltara.speech.m0.k;

import com.google.gson.Gson;

public final class a {
    private static final Gson GSON = new Gson();

    private a() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
