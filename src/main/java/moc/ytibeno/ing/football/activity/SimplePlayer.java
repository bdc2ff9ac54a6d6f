/*
 * Plays one video full-page from the launching intent's "loadUrl" extra with a
 * StandardGSYVideoPlayer. initView sets up the player, its thumbnail, the rotation helper and the
 * button handlers, then starts playback; the lifecycle methods pause, resume and release it. The
 * fullscreen button closes the page, and the back button goes through onBackPressed. Each click
 * passes through ClickLimitAspect before its action runs.
 */
package moc.ytibeno.ing.football.activity;

import android.view.View;
import android.widget.ImageView;

import com.common.library.base.BaseActivity;
import com.common.library.clicklimt.aspectj.ClickLimitAspect;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moc.ytibeno.ing.football.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class SimplePlayer extends BaseActivity {

    /**
     * Set in initView; the lifecycle and back methods use it without a null check, so initView
     * must have run first.
     */
    StandardGSYVideoPlayer videoPlayer;

    OrientationUtils orientationUtils;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_simple_play;
    }


    @Override
    protected void initView() {
        videoPlayer = findViewById(R.id.videoPlayer);

        // No default is given, so a missing extra passes a null url to setUp.
        String url = getIntent().getStringExtra("loadUrl");

        videoPlayer.setUp(url, true, "视频详情");

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail view gets no image here, only a center-crop scale type.
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //全屏按键直接关闭页面
        videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        videoPlayer.setIsTouchWiget(false);
        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new BackClickListener(this));

        //设置旋转
        videoPlayer.setNeedOrientationUtils(true);

        //start prepare
        videoPlayer.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the page leaves the foreground; onResume resumes it.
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
        // GSYVideoManager is shared, so this releases every video it holds, not only this page's
        // player.
        GSYVideoManager.releaseAllVideos();
        // orientationUtils is set only in initView, hence the null check.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //移除播放回调
        videoPlayer.setVideoAllCallBack(null);
        // The callback is cleared before super.onBackPressed, which by default finishes the
        // activity.
        super.onBackPressed();
    }

    /**
     * Handles the fullscreen button by finishing the activity instead of entering fullscreen.
     */
    static class FullscreenClickListener implements View.OnClickListener {
        final SimplePlayer player;

        FullscreenClickListener(final SimplePlayer player) {
            this.player = player;
        }


        /**
         * Describes onClick for each click's join point; the static initializer fills it when the
         * class loads, before any click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private static void ajc$preClinit$0() {
            Factory factory = new Factory(
                    "SimplePlayer.java",
                    FullscreenClickListener.class
            );
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "moc.ytibeno.ing.football.activity.SimplePlayer$FullscreenClickListener",
                            "android.view.View",
                            "v",
                            "",
                            "void"),
                    52);
        }

        static {
            ajc$preClinit$0();
        }

        static final void onClick_aroundBody0(FullscreenClickListener listener,
                                              View v,
                                              JoinPoint jP) {
            // The action itself, reached only through AjcClosure1.run when the aspect proceeds.
            listener.player.finish();
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
                // The array order (listener, view, join point) matches the indices AjcClosure1.run
                // reads back.
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
                clickLimitAspect.processJoinPoint(proceedingJoinPoint);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            // Rethrows any Throwable from the aspect or the action unchanged; the generic cast
            // lets checked exceptions pass without a throws clause.
            throw (T) t;
        }

        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                // Unpacks the state built in onClick and runs the finish action; it returns null
                // because onClick has no result.
                FullscreenClickListener.onClick_aroundBody0((FullscreenClickListener) state[0],
                        (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
    }

    /**
     * Routes the player's back button to the activity's onBackPressed, so it gets the same
     * callback clearing as the system back key.
     */
    static class BackClickListener implements View.OnClickListener {
        final SimplePlayer player;

        BackClickListener(final SimplePlayer player) {
            this.player = player;
        }


        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private static void ajc$preClinit$0() {
            Factory factory = new Factory("SimplePlayer.java", BackClickListener.class);
            // Same join point setup as FullscreenClickListener, for this class's onClick.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "moc.ytibeno.ing.football.activity.SimplePlayer$BackClickListener", "android.view.View", "v", "", "void"), 61);
        }

        static {
            ajc$preClinit$0();
        }

        static final void onClick_aroundBody0(BackClickListener listener,
                                              View v,
                                              JoinPoint jP) {
            // Calls the overridden onBackPressed, so the player's callback is cleared before the
            // page closes.
            listener.player.onBackPressed();
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
                clickLimitAspect.processJoinPoint(proceedingJoinPoint);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }

        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                BackClickListener.onClick_aroundBody0((BackClickListener) state[0],
                        (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
    }
}
