// Stand-in for the voice-read ad SDK's (com.meltara.speech) download progress callback, as
// com.meltara.speech.o.DownloadResultListener implements it: finished, installed(package), progress(percent).
package com.meltara.speech.m0.s;

public interface b {
    void a();

    void a(String packageName);

    void a(int progress);
}
