// Stand-in for the voice-read ad SDK's (com.meltara.speech) ad detail: the app that an ad downloads.
package com.meltara.speech.voicereadsdk.bean.resp;

public class SingleAdDetailResult {
    public String adName;
    public String packageName;
}
