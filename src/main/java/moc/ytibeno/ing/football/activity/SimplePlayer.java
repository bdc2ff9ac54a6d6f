package moc.ytibeno.ing.football.activity;

import android.view.View;
import android.widget.ImageView;

import com.common.library.base.BaseActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moc.ytibeno.ing.football.R;

public class SimplePlayer extends BaseActivity {

    StandardGSYVideoPlayer videoPlayer;

    OrientationUtils orientationUtils;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_simple_play;
    }


    @Override
    protected void initView() {
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.videoPlayer);

        // Null if the starting intent carried no "loadUrl" extra.
        String url = getIntent().getStringExtra("loadUrl");

        videoPlayer.setUp(url, true, "视频详情");

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //全屏按键直接关闭页面
        videoPlayer.getFullscreenButton().setOnClickListener(new SimplePlayer$1(this));
        videoPlayer.setIsTouchWiget(false);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new SimplePlayer$2(this));

        //设置旋转
        videoPlayer.setNeedOrientationUtils(true);

        //start prepare
        videoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are kept paired with the activity lifecycle so playback stops while the
        // page is hidden.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is shared, so this releases every video, not just this page's player.
        GSYVideoManager.releaseAllVideos();
        // The null check covers an initView that failed before orientationUtils was created.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //移除播放回调
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

}
