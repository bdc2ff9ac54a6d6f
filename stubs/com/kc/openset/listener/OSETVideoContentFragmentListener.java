// Stand-in for the OSET ad aggregator's video-content (short video feed) listener.
package com.kc.openset.listener;

import androidx.fragment.app.Fragment;

public interface OSETVideoContentFragmentListener {
    void onError(String errorCode, String errorMessage);

    void loadSuccess(Fragment fragment);

    void startVideo(int index, boolean isCache);

    void pauseVideo(int index, boolean isCache);

    void resumeVideo(int index, boolean isCache);

    void endVideo(int index, boolean isCache);
}
