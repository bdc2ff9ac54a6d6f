// Stand-in for the OSET ad aggregator's information-feed listener.
package com.kc.openset;

import android.view.View;

import java.util.List;

public interface OSETInformationListener {
    void onShow(View view);

    void onError(String code, String message);

    void onClick(View view);

    void onClose(View view);

    void loadSuccess(List<View> views);

    void onRenderSuess(View view);

    void onRenderFail(View view);

    void onItemError(String code, String message);

    void onVideoPlayError(View view, String code, String message);
}
