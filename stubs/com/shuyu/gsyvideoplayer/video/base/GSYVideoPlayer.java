// Stand-in for GSYVideoPlayer's base player view: a FrameLayout holding Android's VideoView, which plays the URL given
// to setUp, with a cover view shown until the video is prepared. It takes GSYVideoManager's shared slot when it
// starts; touch controls are Android's MediaController.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private String url;
    private boolean looping;
    private boolean needOrientationUtils;
    private boolean started;
    private boolean pausedByPage;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            thumbContainer.setVisibility(GONE);
            GSYVideoManager.instance().onPrepared(this, mp);
        });
        videoView.setOnCompletionListener(mp -> {
            if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url);
        });
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        // The stub keeps only the URL: cacheWithPlay and title are ignored here, so the video
        // streams straight from the URL without the library's cache-while-playing.
        this.url = url;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setIsTouchWiget(boolean touchWiget) {
        videoView.setMediaController(touchWiget ? new MediaController(getContext()) : null);
    }

    public boolean isNeedOrientationUtils() {
        return needOrientationUtils;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this);
        thumbContainer.setVisibility(VISIBLE);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        started = true;
    }

    public void onVideoPause() {
        if (started) {
            videoView.pause();
            pausedByPage = true;
        }
    }

    public void onVideoResume() {
        if (pausedByPage) {
            pausedByPage = false;
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
        thumbContainer.setVisibility(VISIBLE);
        started = false;
        pausedByPage = false;
    }
}
