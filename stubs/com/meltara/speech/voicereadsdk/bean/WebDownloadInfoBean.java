// Stand-in for the voice-read ad SDK's (com.meltara.speech) download state sent to its web page.
package com.meltara.speech.voicereadsdk.bean;

public class WebDownloadInfoBean {
    private final String adName;
    private final String packageName;
    private final String progress;
    private final boolean finished;

    public WebDownloadInfoBean(String adName, String packageName, String progress, boolean finished) {
        this.adName = adName;
        this.packageName = packageName;
        this.progress = progress;
        this.finished = finished;
    }
}
