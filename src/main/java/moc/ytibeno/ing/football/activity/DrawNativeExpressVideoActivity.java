/*
 * Runs a two-tab screen: a task list fetched over HTTP into mIBXRecyclerView, and a vertical pager
 * of express draw video ads in mRecyclerView. initView wires the views, registers the battery
 * receiver and asks the presenter for a token. onLoadTokenSuccess then starts the content request
 * and iBxQueryList, whose requests carry that token plus device info from getBase. robTask either
 * opens a task's detail page through goDetail or, on code 102, offers a dialog whose confirm calls
 * giveUpTask, which retries robTask and reloads the list. Rendered ads are appended to datas, a
 * list the pager adapter shares by reference, and stopLoadDrawAd destroys them.
 */
package moc.ytibeno.ing.football.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aiyingli.ibxmodule.IBXBatteryReceiver;
import com.ayl.deviceinfo.ActivityLifeCycle;
import com.ayl.deviceinfo.BaseInfo;
import com.ayl.deviceinfo.BatteryInfo;
import com.ayl.deviceinfo.NetInfo;
import com.ayl.deviceinfo.util.AllInfo;
import com.ayl.deviceinfo.util.NetWorkSpeedUtils;
import com.ayl.deviceinfo.util.PreferenceUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.common.ad_library.csj.TTAdManagerHolder;
import com.common.ad_library.csj.util.UIUtils;
import com.common.library.BaseApp;
import com.common.library.base.MVPBaseActivity;
import com.common.library.util.AndroidBug54971Workaround;
import com.common.library.util.DeviceIdUtils;
import com.common.library.util.ToastUtils;
import com.common.library.util.statusbar.SStatusBarUtil;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.bean.ADRecordInfo;
import moc.ytibeno.ing.football.bean.iBianxianContent;
import moc.ytibeno.ing.football.bean.iBianxianInfo;
import moc.ytibeno.ing.football.bean.iBianxianTaskInfo;
import moc.ytibeno.ing.football.mvp.NativeVideoPresenter;
import moc.ytibeno.ing.football.mvp.NativeVideoView;
import moc.ytibeno.ing.football.widget.dialog.BaseDialog;
import moc.ytibeno.ing.football.widget.dialog.TaskGiveupDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the NativeVideoView of its own NativeVideoPresenter. The presenter's token and content
 * callbacks fill mToken and mContent, which every HTTP request below reads.
 */
public class DrawNativeExpressVideoActivity extends MVPBaseActivity<NativeVideoView, NativeVideoPresenter> implements NativeVideoView {

    private static final String TAG = "DrawExpressActivity";

    private static final String LIST_URL = "https://api.aibianxian.net/igame/api/v1.0/cpa/getList";
    private static final String ROB_TASK_URL = "https://api.aibianxian.net/igame/api/v1.0/cpa/robTask";
    /**
     * Format string with three %s slots, filled in goDetail in the order taskId, taskType, token.
     */
    private static final String DETAIL_URL = "https://api.aibianxian.net/igameh5/#/cpadetail?taskId=%s&taskType=%s&token=%s&nextClose=1&ibxsdk=android";
    private TextView tvBtnText = null;
    private View statusBarView = null;
    private ImageView ivAdCenterLeft = null;
    private ImageView ivAdCenterRight = null;
    private static final String GIVE_UP_TASK_URL = "https://api.aibianxian.net/igame/api/v1.0/cpa/giveUpTask";

    private static final int TYPE_COMMON_ITEM = 1;
    private static final int TYPE_AD_ITEM = 2;

    /**
     * Number of ad videos played to completion. initView resets it to 0, onVideoAdComplete
     * increments it, and each playback start reads it to decide whether to request another batch.
     */
    private int loadAdCount;
    private RecyclerView mRecyclerView;
    private RecyclerView mIBXRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    /**
     * The same list instance is handed to MyAdapter, so adding to or clearing it here changes what
     * the pager shows once notifyDataSetChanged runs.
     */
    private List<Item> datas = new ArrayList<>();
    private TTAdNative mTTAdNative;
    private MyAdapter mAdapter;
    /**
     * Bound to the main looper; stopLoadDrawAd clears everything posted to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;

    /**
     * Sent as the "token" header of every request and placed in the detail URL; stays empty until
     * onLoadTokenSuccess replaces it.
     */
    private String mToken = "";
    /**
     * Passed as the client id to the AllInfo builder in getBase; empty until onLoadContentSuccess
     * runs.
     */
    private String mContent = "";

    /**
     * One page of the ad pager; onBindViewHolder picks how to fill the page from type.
     */
    private static class Item {
        public int type = 0;
        public TTNativeExpressAd ad;
        public int ImgId;
        public int videoId;

        public Item(int type, TTNativeExpressAd ad) {
            this.type = type;
            this.ad = ad;
        }
    }


    /**
     * 创建广告布局
     */
    private void loadExpressDrawNativeAd() {
        // The dialog is dismissed on both the error path and the load path of the listener below.
        showLoadingDialog();
        // Accepted express size is the screen width in dp and the height from UIUtils.getHeight.
        float width = UIUtils.getScreenWidthDp(this);
        float height = UIUtils.getHeight(this);
        // Asks for up to 3 ads per batch with the PRELOAD load type.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_DRAW_AD_CODE_ID")
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors are logged and shown as a toast; no retry is made.
                Log.d("shit",message);
                dismissLoadingDialog();
                ToastUtils.show(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                dismissLoadingDialog();
                // A null or empty batch adds nothing to datas and only shows a toast.
                if (ads == null || ads.isEmpty()) {
                    ToastUtils.show("当前观看人数过多，请稍后重试!");
                    return;
                }

                // Each ad gets its own video and interaction listeners and is then rendered; only
                // ads whose render succeeds reach datas.
                for (final TTNativeExpressAd ad : ads) {
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {

                        @Override
                        public void onVideoLoad() {
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                            //每隔 2 次加载一批广告
                            if (loadAdCount % 2 == 0) {
                                loadExpressDrawNativeAd();
                            }
                        }

                        @Override
                        public void onVideoAdPaused() {

                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }

                        @Override
                        public void onVideoAdComplete() {
                            // Incremented before the record call and the scroll, so the next
                            // page's start event already sees the new count.
                            loadAdCount++;
                            mPresenter.viewingRecord();
                            scrollToNextFunction();
                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss", "onClickRetry!");
                        }
                    });
                    // Set on every ad before rendering, together with the interaction listener
                    // below.
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // With no pages yet there is nothing to scroll past; otherwise the
                            // pager moves on from the failed ad.
                            if (datas.size() == 0) {
                                return;
                            }
                            scrollToNextFunction();
                        }

                        @Override
                        public void onAdClicked(View view, int type) {
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Pages are appended in render-success order, not in the order the
                            // batch returned them, and each success refreshes the whole list.
                            datas.add(new Item(TYPE_AD_ITEM, ad));
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    // Rendering ends in onRenderSuccess or onRenderFail of the listener set above.
                    ad.render();
                }
            }
        });
    }

    /**
     * Advances one page from the last attached child, only while its position is below size - 1.
     * With 5 items, a last child at 3 scrolls to 4, and at 4 it shows the bottom toast instead.
     */
    private void scrollToNextFunction() {
        // The last attached child is the lowest laid-out page, so its position plus one is the
        // page below it.
        int count = mRecyclerView.getChildCount();
        View itemView = mRecyclerView.getChildAt(count - 1);
        int position = mRecyclerView.getChildLayoutPosition(itemView);
        if (position < datas.size() - 1) {
            mRecyclerView.smoothScrollToPosition(position + 1);
        } else {
            ToastUtils.show("已滑动到底部了");
        }
    }

    /**
     * Mirror of scrollToNextFunction using the first attached child: a first child at 2 scrolls to
     * 1, and at 0 it shows the top toast instead.
     */
    private void scrollToTopFunction() {
        int firstPosition = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        if (firstPosition > 0) {
            mRecyclerView.smoothScrollToPosition(firstPosition - 1);
        } else {
            ToastUtils.show("已滑动到顶部了");
        }
    }

    @Override
    public void initView() {
        //设置没有标题栏
        try {
            // Both window-flag blocks catch any Throwable, so a failure leaves the flags as they
            // were and setup continues.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Throwable e) {

        }
        ivAdCenterLeft = findViewById(R.id.ivAdCenterLeft);
        ivAdCenterRight = findViewById(R.id.ivAdCenterRight);
        // Reset to 0 so the first ad playback start requests the next batch.
        loadAdCount = 0;
        // The layout workaround is applied only when a navigation bar is present.
        if (SStatusBarUtil.isNavigationBarExist(this)) {
            Log.e("shit", ": ====》" );
            AndroidBug54971Workaround.assistActivity(this);
        }
        ImageView back = findViewById(R.id.ic_arrow_left);
        tvBtnText = findViewById(R.id.tvBtnText);

        // The back arrow is looked up by id and wired only if the layout has it.
        if (back != null) {

            back.setOnClickListener(
                    v -> backPageAction());
        }
        mRecyclerView = findViewById(R.id.csj_recycler);

        // Vertical ViewPagerLayoutManager, so the ad list pages one item at a time.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        // The adapter receives datas itself, not a copy.
        mAdapter = new MyAdapter(datas);
        if (mLayoutManager != null) {
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        mRecyclerView.setAdapter(mAdapter);
        // Starts on the task tab: ad pager hidden, task list shown.
        mRecyclerView.setVisibility(View.GONE);
        mIBXRecyclerView = findViewById(R.id.iBianx_recycler);
        mIBXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIBXRecyclerView.setVisibility(View.VISIBLE);

        //取消全屏
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
            // Runs after the fullscreen flag was added above, so the window ends up without
            // FLAG_FULLSCREEN.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Throwable e) {

        }

        // Needs ivAdCenterLeft and ivAdCenterRight from the lookups above, or the listener setup
        // would fail with a null view.
        initListener();
        // mTTAdNative must exist before any batch load; loads are started only from the video tab
        // button, after this line.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        // onBindViewHolder builds its placeholder views with mContext.
        this.mContext = this;
        // Paired with unregisterReceiver in onDestroy.
        initReceiver();
        initAllInfo();
        // Starts the chain that ends in iBxQueryList; the loading dialog shown next is dismissed
        // by that request's outcomes.
        mPresenter.viewingToken();
        showLoadingDialog();
    }


    private void initAllInfo() {
        // Registered on the Application, so the callbacks are not bound to this activity's
        // lifetime.
        getApplication().registerActivityLifecycleCallbacks(new ActivityLifeCycle());
        // getBase later reads NetWorkSpeedUtils.getMaxSpeed, which this sampler feeds.
        new NetWorkSpeedUtils(getApplicationContext()).startShowNetSpeed();
    }


    /**
     * Final, so the instance registered in initReceiver is the same one unregistered in onDestroy.
     */
    private final IBXBatteryReceiver batteryReceiver = new IBXBatteryReceiver();

    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }


    /**
     * 创建一个布局
     *
     * @return v
     */
    private View getView() {
        // Used only for pages of TYPE_COMMON_ITEM, where onBindViewHolder casts it to VideoView.
        FullScreenVideoView v = new FullScreenVideoView(this);
        v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -26));
        return v;
    }

    @Override
    public void initListener() {

        // Task tab: swaps the tab icons, tears down the ad pager and shows the task list.
        ivAdCenterLeft.setOnClickListener(view -> {
            ivAdCenterLeft.setImageResource(R.mipmap.ic_taskgetmoney_sel);
            ivAdCenterRight.setImageResource(R.mipmap.ic_videogetmoney_nor);
            // Destroys every ad held in datas, drops pending handler posts and empties the list,
            // so the video tab starts again from its next batch.
            stopLoadDrawAd();
            datas.clear();
            mAdapter.notifyDataSetChanged();
            mIBXRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        });
        // Video tab: swaps the icons the other way and shows the ad pager.
        ivAdCenterRight.setOnClickListener(view -> {
            ivAdCenterLeft.setImageResource(R.mipmap.ic_taskgetmoney_nor);
            ivAdCenterRight.setImageResource(R.mipmap.ic_videogetmoney_sel);
            // Every switch to the video tab requests a fresh batch.
            loadExpressDrawNativeAd();
            mIBXRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        });

    }

    /**
     * Flattens the device info from AllInfo plus a fresh BatteryInfo into one JSON object, stores
     * its text in preferences under "base" and returns it. Maps are merged in list order, so a key
     * found in two maps keeps the later value, with battery fields last. Any exception returns an
     * empty JSONObject, so requests still go out with an empty base.
     */
    private JSONObject getBase() {
        try{
            AllInfo.InfoBuilder builder = new AllInfo.InfoBuilder(this).addClientId(mContent);
            final List<BaseInfo> data = builder.getAllInfo();
            for (BaseInfo baseInfo : data) {
                if (baseInfo instanceof NetInfo) {
                    NetInfo netInfo = (NetInfo) baseInfo;
                    // Adds downloadSpeed to the network map as the max speed divided by 1024; a
                    // max speed of 2048 gives 2.0.
                    netInfo.getMap().put("downloadSpeed", NetWorkSpeedUtils.getMaxSpeed() * 1.0f / 1024f);
                }
            }
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.buildParams();
            // Added to the local list, which feeds params below, and to the builder as well.
            data.add(batteryInfo);
            builder.addInfo(
                    batteryInfo
            );
            Map<String, Object> params = new HashMap<>();
            for (BaseInfo baseInfo : data) {
                params.putAll(baseInfo.getMap());
            }
            JSONObject jsonObject = new JSONObject(params);
            // The cached text is written before the object is returned.
            PreferenceUtil.putValue(this,"base","base",jsonObject.toString());
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private void iBxQueryList() {
        // Each request method builds its own client with 5 s connect, read and write timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        try {
            // Body shape: {"oaid": device id, "base": getBase(), "params": {"page": 1, "limit":
            // 10}}, so only the first page of 10 tasks is asked for.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oaid", DeviceIdUtils.getDeviceId(BaseApp.application));
            jsonObject.put("base",getBase());
            JSONObject params = new JSONObject();
            params.put("page", 1);
            params.put("limit", 10);
            jsonObject.put("params", params);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(LIST_URL)
                    .addHeader("token", mToken)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            // OkHttp runs these callbacks off the main thread, which is why the adapter swap is
            // posted with runOnUiThread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, e.getMessage());
                    dismissLoadingDialog();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        String content = response.body().string();
                        Log.e(TAG, "cpa list = " + content);
                        JSONObject res = new JSONObject(content);
                        int code = res.getInt("code");
                        // Only code 200 replaces the list; every other code and every failure just
                        // dismisses the loading dialog.
                        if (code == 200) {
                            JSONArray data = res.getJSONArray("data");
                            final List<Map<String, String>> list = new ArrayList<>(data.length());
                            for (int i = 0; i < data.length(); i++) {
                                // getString throws if any of the eight fields is missing; the
                                // catch below then drops the whole response and leaves the
                                // previous adapter in place.
                                JSONObject obj = (JSONObject) data.get(i);
                                Map<String, String> map = new HashMap<>(3);
                                map.put("icon", obj.getString("appIcon"));
                                map.put("name", obj.getString("appName"));
                                map.put("price", obj.getString("price"));
                                map.put("orderId", obj.getString("orderId"));
                                map.put("taskType", obj.getString("taskType"));
                                map.put("remainNum", obj.getString("remainNum"));
                                map.put("running", obj.getString("running"));
                                map.put("unit", obj.getString("unit"));
                                list.add(map);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each successful response installs a new adapter, replacing
                                    // the previous list wholesale.
                                    IBXAdapter adapter = new IBXAdapter(list, DrawNativeExpressVideoActivity.this);
                                    mIBXRecyclerView.setAdapter(adapter);
                                    // This, the branches below and the failures dismiss the loading
                                    // dialog shown in initView.
                                    dismissLoadingDialog();
                                }
                            });
                        } else if (code == -1) {
                            dismissLoadingDialog();
                        } else {
                            dismissLoadingDialog();
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Claims one task using the orderId and taskType from a list entry's map. Code 200 opens its
     * detail page; code 102 returns another task in data and offers a dialog whose confirm gives
     * that task up. A network failure does nothing.
     */
    public void robTask(Map<String, String> mapClicked) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oaid", DeviceIdUtils.getDeviceId(BaseApp.application));
            jsonObject.put("base",getBase());
            JSONObject params = new JSONObject();
            // mapClicked must hold orderId and taskType, the keys iBxQueryList puts in each entry.
            params.put("orderId", mapClicked.get("orderId"));
            params.put("taskType", mapClicked.get("taskType"));
            jsonObject.put("params", params);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(ROB_TASK_URL)
                    .addHeader("token", mToken)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        String content = response.body().string();
                        Log.e(TAG, "rob task = " + content);
                        JSONObject res = new JSONObject(content);
                        int code = res.getInt("code");
                        if (code == 200) {
                            // optString yields an empty string for a missing field, so goDetail
                            // still runs with blanks.
                            JSONObject json = res.getJSONObject("data");
                            Map<String, String> map = new HashMap<>(3);
                            map.put("name", json.optString("appName"));
                            map.put("price", json.optString("price"));
                            map.put("taskId", json.optString("taskId"));
                            map.put("orderId", json.optString("orderId"));
                            map.put("taskType", json.optString("taskType"));
                            goDetail(map);

                        }
                        // Separate check after the 200 branch; one code value can only match one
                        // of them.
                        if (code == 102) {
                            String msg = res.getString("msg");
                            JSONObject json = res.getJSONObject("data");
                            Map<String, String> mapDoing = new HashMap<>(3);
                            mapDoing.put("icon", json.optString("appIcon"));
                            mapDoing.put("name", json.optString("appName"));
                            mapDoing.put("price", json.optString("price"));
                            mapDoing.put("taskId", json.optString("taskId"));
                            mapDoing.put("orderId", json.optString("orderId"));
                            mapDoing.put("taskType", json.optString("taskType"));
                            // The dialog is built on the UI thread because this callback runs on
                            // an OkHttp thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TaskGiveupDialog mTaskGiveupDialog = new TaskGiveupDialog(DrawNativeExpressVideoActivity.this);
                                    mTaskGiveupDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(int type) {
                                            // Both maps are passed: mapDoing names the task to
                                            // give up, mapClicked the task to claim afterwards.
                                            giveUpTask(mapClicked, mapDoing);
                                        }
                                    });
                                    mTaskGiveupDialog.show();
                                }
                            });

                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts mapDoing's taskId and taskType to the give-up endpoint. On code 200 it claims
     * mapClicked again through robTask and reloads the task list; a network failure shows a toast.
     */
    public void giveUpTask(Map<String, String> mapClicked, Map<String, String> mapDoing) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(5, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oaid", DeviceIdUtils.getDeviceId(BaseApp.application));
            jsonObject.put("base",getBase());
            JSONObject params = new JSONObject();
            params.put("taskId", mapDoing.get("taskId"));
            params.put("taskType", mapDoing.get("taskType"));
            jsonObject.put("params", params);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(GIVE_UP_TASK_URL)
                    .addHeader("token", mToken)
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.show("当前网络异常");
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        String content = response.body().string();
                        Log.e(TAG, "give_up task = " + content);
                        JSONObject res = new JSONObject(content);
                        int code = res.getInt("code");
                        if (code == 200) {
                            // The two requests are enqueued one after the other and nothing orders
                            // their responses.
                            robTask(mapClicked);
                            iBxQueryList();
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the UI thread because robTask calls it from its OkHttp callback.
     */
    private void goDetail(Map<String, String> map) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Trace: taskId "12", taskType "1" and the current token fill the three %s slots
                // in that order.
                String url = String.format(DETAIL_URL, map.get("taskId"), map.get("taskType"), mToken);
                // token is masked in the log
                Log.e(TAG, "detail url = " + String.format(DETAIL_URL, map.get("taskId"), map.get("taskType"), "***"));
                ListH5FragmentActivity.start(DrawNativeExpressVideoActivity.this, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Teardown: unregister the battery receiver, destroy held ads, then detach the pager
        // listener.
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
        stopLoadDrawAd();
        if (mLayoutManager != null) {
            mLayoutManager.setOnViewPagerListener(null);
        }
    }

    /**
     * Destroys each non-null ad in datas but leaves the list itself unchanged; the task-tab
     * handler clears it afterwards.
     */
    private void stopLoadDrawAd() {
        if (datas != null) {
            for (Item model : datas) {
                if (model != null && model.ad != null) {
                    model.ad.destroy();
                }
            }
        }
        // A null token removes every pending callback and message on mHandler.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Inner class, so it reaches mContext, getView and changeUIVisibility of the activity.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        List<Item> datas;

        public MyAdapter(List<Item> datas) {
            this.datas = datas;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Every view type inflates the same item_view_pager layout; only the content added in
            // onBindViewHolder differs.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Empty placeholder, kept when datas is null or an ad item has no ad.
            View v = new View(mContext);
            Item model = null;
            if (datas != null) {
                model = datas.get(i);
                if (model.type == TYPE_COMMON_ITEM) {

                    viewHolder.img_thumb.setImageResource(model.ImgId);
                    VideoView v1 = (VideoView) getView();
                    v1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + model.videoId));
                    v = v1;
                } else if (model.type == TYPE_AD_ITEM && model.ad != null) {
                    // The ad's own express view, so rebinding the same item reuses the same view
                    // instance.
                    v = model.ad.getExpressAdView();
                }
            }
            // Old content is cleared first, then v is detached from any previous parent, because
            // adding a view that already has a parent throws IllegalStateException.
            viewHolder.videoLayout.removeAllViews();
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            viewHolder.videoLayout.addView(v);
            // Visibility is left alone when no model was found.
            if (model != null) {
                changeUIVisibility(viewHolder, model.type);
            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @Override
        public int getItemViewType(int position) {
            Log.d(TAG, "getItemViewType--" + position);
            // The item's type, 1 or 2, doubles as the RecyclerView view type.
            return datas.get(position).type;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootView;
            ImageView img_play, img_thumb;
            FrameLayout videoLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoLayout = itemView.findViewById(R.id.video_layout);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }

    }

    /**
     * Ad pages hide the play icon and thumbnail; every other type shows both.
     */
    private void changeUIVisibility(MyAdapter.ViewHolder holder, int type) {
        boolean visibilable = (type != TYPE_AD_ITEM);
        Log.d(TAG, "是否展示：visibilable=" + visibilable);
        holder.img_play.setVisibility(visibilable ? View.VISIBLE : View.GONE);
        holder.img_thumb.setVisibility(visibilable ? View.VISIBLE : View.GONE);
    }

    @Override
    protected NativeVideoPresenter createPresenter() {
        return new NativeVideoPresenter();
    }

    @Override
    public void onLoadSuccess(ADRecordInfo data) {

    }

    @Override
    public void onLoadError(int type, String errorMsg) {

    }

    @Override
    public void onLoadTaskListSuccess(List<iBianxianTaskInfo> data) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_draw_native_video;
    }

    /**
     * A null token repeats the token request each time. Otherwise the content request and
     * iBxQueryList start together, and the list request does not wait for onLoadContentSuccess, so
     * its base info may still carry the empty mContent.
     */
    @Override
    public void onLoadTokenSuccess(iBianxianInfo data) {
        mToken = data.getToken();
        if (mToken == null) {
            mPresenter.viewingToken();
        } else {
            mPresenter.viewingContent(mToken);
            iBxQueryList();
        }
    }

    @Override
    public void onLoadContentSuccess(iBianxianContent data) {
        // Read by later getBase calls as the client id.
        mContent = data.getContent();
    }
}
