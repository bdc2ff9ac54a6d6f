/*
 * Turns download and install callbacks into events for SpeechWebLocationActivity. Progress and
 * completion become a "download_result" JSON built from the activity's current ad name and
 * package. A finished install becomes an "install_result" carrying the quoted package name.
 */
package com.meltara.speech.o;

import com.meltara.speech.voicereadsdk.bean.WebDownloadInfoBean;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

public class DownloadResultListener implements com.meltara.speech.m0.s.b {
    public final SpeechWebLocationActivity activity;

    public DownloadResultListener(SpeechWebLocationActivity activity) {
        this.activity = activity;
    }

    @Override // com.meltara.speech.m0.s.b
    public void a() {
        SingleAdDetailResult adDetail = this.activity.j_3;
        // Completion is sent as progress "100" with the boolean true, while progress updates pass
        // false.
        WebDownloadInfoBean webDownloadInfoBean = new WebDownloadInfoBean(adDetail.adName, adDetail.packageName, "100", true);
        this.activity.a("download_result", com.meltara.speech.m0.k.a.toJson(webDownloadInfoBean));
    }

    @Override // com.meltara.speech.m0.s.b
    public void a(String packageName) {
        // The quotes make the value a JSON string literal, e.g. a.b is sent as "a.b".
        this.activity.a("install_result", String.format("\"%s\"", packageName));
    }

    @Override // com.meltara.speech.m0.s.b
    public void a(int progress) {
        SingleAdDetailResult adDetail = this.activity.j_3;
        WebDownloadInfoBean webDownloadInfoBean = new WebDownloadInfoBean(adDetail.adName, adDetail.packageName, String.valueOf(progress), false);
        this.activity.a("download_result", com.meltara.speech.m0.k.a.toJson(webDownloadInfoBean));
    }
}
