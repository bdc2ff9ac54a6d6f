// Stand-in for the voice-read ad SDK's (com.meltara.speech) ad web page: a WebView page whose scripts receive the
// download events (a(event, json) calls the page's function of that name with the JSON).
package com.meltara.speech.voicereadsdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

public class SpeechWebLocationActivity extends Activity {
    public SingleAdDetailResult j_3;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
    }

    public void a(String event, String json) {
        runOnUiThread(() -> webView.evaluateJavascript(event + "(" + json + ")", null));
    }
}
