/*
 * Declares the Retrofit service contract through which the app reaches its backend: each abstract
 * method maps one HTTP verb and path to a typed response, and Retrofit builds the implementation
 * at runtime. Most endpoints answer with a BaseResult envelope parsed into a bean. All but two
 * methods return rx.Observable, so a request goes out only when a subscriber attaches, and each
 * new subscription sends it again. Request data enters in a few ways: query maps or single query
 * values for GET and DELETE, form fields for POST and PUT, and path segments, multipart parts or a
 * whole URL for the rest. No state is held here; the base URL belongs to the Retrofit instance
 * that creates the proxy.
 */
package moc.ytibeno.ing.football.mvp;

import com.common.library.base.BaseResult;

import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.bean.ADRecordInfo;
import moc.ytibeno.ing.football.bean.ActLeadABean;
import moc.ytibeno.ing.football.bean.AdAllBean;
import moc.ytibeno.ing.football.bean.AdTaskBean;
import moc.ytibeno.ing.football.bean.BannerBean;
import moc.ytibeno.ing.football.bean.BasicAnnouncement;
import moc.ytibeno.ing.football.bean.BasicInformationBean;
import moc.ytibeno.ing.football.bean.BigTurntableInfoBean;
import moc.ytibeno.ing.football.bean.BigTurntableListBean;
import moc.ytibeno.ing.football.bean.BlackIronTokenInfo;
import moc.ytibeno.ing.football.bean.BubbleOrderInfo;
import moc.ytibeno.ing.football.bean.BubbleReward;
import moc.ytibeno.ing.football.bean.BussnissDetailBean;
import moc.ytibeno.ing.football.bean.CUsInfo;
import moc.ytibeno.ing.football.bean.ClassGoodsItemBean;
import moc.ytibeno.ing.football.bean.ClassificationQSBean;
import moc.ytibeno.ing.football.bean.ClubInfoBean;
import moc.ytibeno.ing.football.bean.CountDownBean;
import moc.ytibeno.ing.football.bean.DataDTO;
import moc.ytibeno.ing.football.bean.DayRedInfo;
import moc.ytibeno.ing.football.bean.DayRedOrderInfo;
import moc.ytibeno.ing.football.bean.FeedDetailBean;
import moc.ytibeno.ing.football.bean.FreeLoopInfo;
import moc.ytibeno.ing.football.bean.GoldInfoBean;
import moc.ytibeno.ing.football.bean.GoldMallList;
import moc.ytibeno.ing.football.bean.GoldMallListData;
import moc.ytibeno.ing.football.bean.GoldRewardBean;
import moc.ytibeno.ing.football.bean.GoldTimeBean;
import moc.ytibeno.ing.football.bean.GoodsBean;
import moc.ytibeno.ing.football.bean.GoodsCartListsBean;
import moc.ytibeno.ing.football.bean.HomeDataBean;
import moc.ytibeno.ing.football.bean.HomeGoodsDataBeanItem;
import moc.ytibeno.ing.football.bean.HomePopupBean;
import moc.ytibeno.ing.football.bean.LoginBean;
import moc.ytibeno.ing.football.bean.LoginVersion;
import moc.ytibeno.ing.football.bean.MallTabMenuBean;
import moc.ytibeno.ing.football.bean.MatchUserList;
import moc.ytibeno.ing.football.bean.MatchesGiftInformation;
import moc.ytibeno.ing.football.bean.MyAuthorizationList;
import moc.ytibeno.ing.football.bean.OffLineAfterBean;
import moc.ytibeno.ing.football.bean.OrderPayBean;
import moc.ytibeno.ing.football.bean.PKInfo;
import moc.ytibeno.ing.football.bean.PkDataBean;
import moc.ytibeno.ing.football.bean.PkResult;
import moc.ytibeno.ing.football.bean.PrizeInfoBean;
import moc.ytibeno.ing.football.bean.QuestionBean;
import moc.ytibeno.ing.football.bean.QuestionClsBeanItem;
import moc.ytibeno.ing.football.bean.QuestionCommitBean;
import moc.ytibeno.ing.football.bean.QuestionListBean;
import moc.ytibeno.ing.football.bean.QusestionAnserBean;
import moc.ytibeno.ing.football.bean.RedRecordBean;
import moc.ytibeno.ing.football.bean.RedSaveInfoBean;
import moc.ytibeno.ing.football.bean.RedSaveSuccessBean;
import moc.ytibeno.ing.football.bean.RewardFiveBean;
import moc.ytibeno.ing.football.bean.RewardInfoBean;
import moc.ytibeno.ing.football.bean.RewardInfoOrder;
import moc.ytibeno.ing.football.bean.RewardItemBean;
import moc.ytibeno.ing.football.bean.RewardJjFh;
import moc.ytibeno.ing.football.bean.RewardMessage;
import moc.ytibeno.ing.football.bean.RewardTaskInfo;
import moc.ytibeno.ing.football.bean.RotorRecordBean;
import moc.ytibeno.ing.football.bean.ShareDataBean;
import moc.ytibeno.ing.football.bean.StoreListBean;
import moc.ytibeno.ing.football.bean.TCardValueBean;
import moc.ytibeno.ing.football.bean.TaskBean;
import moc.ytibeno.ing.football.bean.TaskHomeBean;
import moc.ytibeno.ing.football.bean.TaskItemBean;
import moc.ytibeno.ing.football.bean.TaskRewardBean;
import moc.ytibeno.ing.football.bean.TeamOInfo;
import moc.ytibeno.ing.football.bean.TeamProxyBean;
import moc.ytibeno.ing.football.bean.TeamStartQSBean;
import moc.ytibeno.ing.football.bean.TurntableStatistics;
import moc.ytibeno.ing.football.bean.VersionBean;
import moc.ytibeno.ing.football.bean.VipInoBeanItem;
import moc.ytibeno.ing.football.bean.WXUserBean;
import moc.ytibeno.ing.football.bean.WxApiBean;
import moc.ytibeno.ing.football.bean.WxPayBean;
import moc.ytibeno.ing.football.bean.iBianxianContent;
import moc.ytibeno.ing.football.bean.iBianxianInfo;
import moc.ytibeno.ing.football.bean.iBianxianTaskInfo;
import moc.ytibeno.ing.football.bean.storeDetailsInfo;
import moc.ytibeno.ing.football.util.UserInfo;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiInterface {

    //微信接口登陆
    @GET("/sns/oauth2/access_token")
    Observable<WxApiBean> login(@QueryMap Map<String, Object> map);

    /**
     * Shares the /sns prefix with login above. Like it, this method sends every map entry as a
     * query parameter, so the caller must supply each key the server expects; neither method names
     * any. Unlike the /yw_api endpoints, both are parsed straight into their beans with no
     * BaseResult envelope around them.
     */
    @GET("/sns/userinfo")
    Observable<WXUserBean> wxAuth(@QueryMap Map<String, Object> map);

    //获取二级分类下商品列表
    @GET("/yw_api/v1/goodsLists/")
    Observable<BaseResult<ClassGoodsItemBean>> classGoodsLists(@QueryMap Map<String,Object> map);

    //普通登陆返回数据
    @FormUrlEncoded
    @POST("/yw_api/v1/login/")
    Observable<BaseResult<LoginBean>> loginPhone(@FieldMap Map<String,Object> map);

    //手机登陆返回数据
    @Deprecated
    @FormUrlEncoded
    @POST("/yw_api/v1/login/")
    Observable<BaseResult<LoginBean>> phoneLogin(@FieldMap Map<String,Object> map);

    //手机号注册
    @Deprecated
    @FormUrlEncoded
    @POST("/yw_api/v1/registered/")
    Observable<BaseResult<LoginBean>> register(@FieldMap Map<String,Object> map);
    //手机号注册
    @FormUrlEncoded
    @POST("/yw_api/v1/registered/")
    Observable<BaseResult<LoginBean>> registered(@FieldMap Map<String,Object> map);
    /**
     * Takes no parameters, so the request is a bare GET whose answer depends on nothing the caller
     * passes. The LoginVersion bean arrives inside BaseResult, and the subscriber must unwrap it
     * from the envelope.
     */
    @GET("/yw_api/v3/shelfPackageControl")
    Observable<BaseResult<LoginVersion>> shelfPackageControl();

    /**
     * Another parameterless GET, with its data read into CUsInfo. This path has no trailing slash
     * while many of its neighbours do. Retrofit sends each path exactly as written, trailing slash
     * or not, so copy a path verbatim when adding a similar call.
     */
    @GET("/yw_api/v3/contactUs")
    Observable<BaseResult<CUsInfo>> contactUs();


    //获取验证码
    @FormUrlEncoded
    @POST("/yw_api/v1/sendSmsRegister/")
    Observable<BaseResult> sendSmsRegister(@Field("phone") String phone);


    //获取注册协议
    @GET("/yw_api/v1/registrationAgreement/")
    Observable<BaseResult<String>> registrationAgreement();

    //首页基础信息
    @GET("/yw_api/v1/homePageBasicInformation/")
    Observable<BaseResult<BasicInformationBean>> homePageBasicInformation();

    //首页数据
    @GET("/yw_api/v3/homeApi")
    Observable<BaseResult<HomeDataBean>> homeData();

    //获取个人资料
    @GET("/yw_api/v1/member/info/")
    Observable<BaseResult<UserInfo>> member();

    //领取训练任务
    @POST("/yw_api/v3/memberMatchV3/")
    Observable<BaseResult> memberMatchV2();

    //领取红包奖励
    @POST("/yw_api/v3/redEnvelopeRewardCollectionV2/")
    Observable<BaseResult<DayRedOrderInfo>> redEnvelopeRewardCollection();

    //领取短视频红包任务
    @POST("/yw_api/v3/shortVideoRedEnvelopeCollection/")
    Observable<BaseResult<DayRedOrderInfo>> shortVideoRedEnvelopeCollection();

    //购买新手红包任务
    @POST("/yw_api/v3/newcomerRedEnvelopeCollection/")
    Observable<BaseResult<String>> newcomerExperienceActivities();
    //限制红包详情
    @GET("/yw_api/v3/restrictRedPacketInformationInterface/")
    Observable<BaseResult<DayRedInfo>> restrictRedPacketInformationInterface();


    //短视频红包详情
    @GET("/yw_api/v3/shortVideoRedEnvelopeInformationInterface/")
    Observable<BaseResult<DayRedInfo>> shortVideoRedEnvelopeInformationInterface();


    //平台返现红包领钱
    @FormUrlEncoded
    @POST("/yw_api/v3/cashBackRedEnvelopeCollection/")
    Observable<BaseResult> cashBackRedEnvelopeCollection(@FieldMap Map<String,Object> map);

    //足球阵型更换
    @FormUrlEncoded
    @POST("/yw_api/v3/footballPositionSetV2/")
    Observable<BaseResult> footballPositionSetV2(@FieldMap Map<String,Object> map);

    //免费翻牌信息
    @GET("/yw_api/v3/freeFlopInformation/")
    Observable<BaseResult<RewardInfoOrder>> freeFlopInformation();

    //免费翻牌
    @POST("/yw_api/v3/freeFlops/")
    Observable<BaseResult> freeFlops(@Header("Yw_AVI") String avi);

    //新免费翻牌信息
    @GET("/yw_api/v3/newFlopGridInformation/")
    Observable<BaseResult<List<RewardItemBean>>> newFlopGridInformation();

    //新转盘支付宝支付
    @FormUrlEncoded
    @POST("/yw_api/v3/newTurntableAlipayPayment/")
    Observable<BaseResult<String>> newTurntableAlipayPayment(@FieldMap Map<String,Object> map);

    //新转盘微信支付
    @FormUrlEncoded
    @POST("/yw_api/v3/newTurntableWeChatPayment/")
    Observable<BaseResult<WxPayBean>> newTurntableWeChatPayment(@FieldMap Map<String,Object> map);

    //新转盘通知
    @GET("/yw_api/v3/newTurntableAnnouncement/")
    Observable<BaseResult<List<RewardMessage>>> newTurntableAnnouncement();

    //支付*****************************
    //阿里支付
    @FormUrlEncoded
    @POST("/yw_api/v3/aliPay/")
    Observable<BaseResult<String>> aliPay(@FieldMap Map<String,Object> map);


    //阿里支付VIP
    @FormUrlEncoded
    @POST("/yw_api/v3/vipAliPay/")
    Observable<BaseResult<String>> aliVipPay(@FieldMap Map<String,Object> map);


    //个人中心数据统计
    @GET("/yw_api/v1/personalCenterStatistics/")
    Observable<BaseResult<TeamProxyBean>> memberRevenueStatistics();

    //头部频道信息
    @GET("/yw_api/v3/headChannelInformation/")
    Observable<BaseResult<TeamOInfo>> headChannelInformation();

    //头部申请频道
    @POST("/yw_api/v3/headOfApplicationChannel/")
    Observable<BaseResult> headOfApplicationChannel();


    //获取商品列表
    @GET("/yw_api/v3/goods/lists/")
    Observable<BaseResult<GoodsBean>> goodsList(@QueryMap Map<String,Object> map);

    //商城菜单
    @GET("/yw_api/v3/goodsMenu")
    Observable<BaseResult<List<MallTabMenuBean>>> goodsMenu();

    //猜你喜欢商品列表
    @GET("/yw_api/v3/homeGoodsLists")
    Observable<BaseResult<List<HomeGoodsDataBeanItem>>> youMayAlsoLike(@QueryMap Map<String,Object> map);

    //猜你喜欢商品列表
    @Deprecated
    @GET("/yw_api/v3/youMayAlsoLike")
    Observable<BaseResult<List<HomeGoodsDataBeanItem>>> youMayAlsoLike1(@QueryMap Map<String,Object> map);

    //一级商品分类
    @GET("/yw_api/v1/primaryClassificationOfGoods/")
    Observable<BaseResult<List<ClassificationQSBean>>> primaryClassificationOfGoods();



    //修改密码
    @FormUrlEncoded
    @PUT("/yw_api/v1/member/updatedLoginPassword/")
    Observable<BaseResult> forgetPassword(@FieldMap Map<String,Object> map);



    //发送忘记密码短信
    @FormUrlEncoded
    @POST("/yw_api/v1/sendSmsForgetPassword/")
    Observable<BaseResult> sendSmsForgetPassword(@FieldMap Map<String,Object> map);

    //邀请码绑定渠道
    @FormUrlEncoded
    @POST("/yw_api/v3/bandChannel/")
    Observable<BaseResult<String>> bandChannel(@FieldMap Map<String,Object> map);
    //加入等级
    @POST("/yw_api/v2/grade/checked/")
    Observable<BaseResult> gradechecked();

    //版本更新信息
    @GET("/yw_api/v3/download/")
    Observable<BaseResult<VersionBean>> aboutVersion();

    //获取商家分类
    @GET("/yw_api/v3/navigationLists/")
    Observable<BaseResult<List<DataDTO>>> goodsCategory(@QueryMap Map<String,Object> map);

    //首页公告切换
    @GET("/yw_api/v1/announcement/index/")
    Observable<BaseResult<List<BasicAnnouncement>>> homeAnnouncementIndex();

    //首页广告
    @GET("/yw_api/v2/homeApi/")
    Observable<BaseResult<AdAllBean>> homeAdApi();


    //倒计时广告
    @GET("/yw_api/v2/countdown/")
    Observable<BaseResult<CountDownBean>> countdown();


    //团队中心
    @GET("/yw_api/v3/myClub/")
    Observable<BaseResult<ClubInfoBean>> myClub();

    //精品商家列表
    @GET("/yw_api/v1/storeList/")
    Observable<BaseResult<StoreListBean>> jingPingStoreList(@QueryMap Map<String,Object> map);


    //结算任务完成进度
    @GET("/yw_api/v3/receivingRewardInformation")
    Observable<BaseResult<RewardTaskInfo>> receivingRewardInformation();

    //红色冒泡任务
    @GET("/yw_api/v3/homeBubbleRewardInformation/")
    Observable<BaseResult<List<BubbleReward>>> homeBubbleRewardInformation();
    //红色冒泡任务领奖
    @FormUrlEncoded
    @POST("/yw_api/v3/homeBubbleRewardCollection/")
    Observable<BaseResult<BubbleOrderInfo>> homeBubbleRewardCollection(@Field("type")String type);

    //奖励翻倍
    @FormUrlEncoded
    @POST("/yw_api/v3/homeBubbleRewardsDoubled/")
    Observable<BaseResult> homeBubbleRewardsDoubled(@Header("Yw_AVI") String avi, @Field("association_id")String associationId);


    //领取浏览游戏
    @POST("/yw_api/v3/browseVideoGames/")
    Observable<BaseResult<String>> browseVideoGames();

    //开启老虎机获取id
    @POST("/yw_api/v3/receiveBonusRewards/")
    Observable<BaseResult<String>> receiveBonusRewards(@Header("Yw_AVI") String avi);


    //老虎机抽奖结果
    @FormUrlEncoded
    @POST("/yw_api/v3/flopIssue/")
    Observable<BaseResult<PrizeInfoBean>> flopIssue(@Field("association_id")String associationId);

    //老虎机抽奖结果翻倍
    @FormUrlEncoded
    @POST("/yw_api/v3/flopIssue/")
    Observable<BaseResult<PrizeInfoBean>> flopIssue(@Header("Yw_AVI") String avi,@Field("association_id")String associationId);

    //老虎机抽奖结果翻倍
    @FormUrlEncoded
    @POST("/yw_api/v3/flopDoubled/")
    Observable<BaseResult<PrizeInfoBean>> flopDoubled(@Field("association_id")String associationId);

    //老虎机抽奖结果翻倍
    @FormUrlEncoded
    @POST("/yw_api/v3/flopDoubled/")
    Observable<BaseResult<PrizeInfoBean>> flopDoubled(@Header("Yw_AVI") String avi,@Field("association_id")String associationId);

    //获取中奖通知
    @GET("/yw_api/v3/flopNotification/")
    Observable<BaseResult<List<RewardMessage>>> flopNotification();

    /**
     * Returns the same element type, RewardItemBean, as newFlopGridInformation, but from a
     * different path. The flopIssue and flopDoubled methods above are overloaded on the same two
     * paths: the one-argument forms post only association_id, and the two-argument forms also send
     * the Yw_AVI header. That header is the only difference between them on the wire.
     */
    @GET("/yw_api/v3/flop/")
    Observable<BaseResult<List<RewardItemBean>>> flopList();

    //签到
    @POST("/yw_api/v2/signIn/")
    Observable<BaseResult> signIn();

    //获取红包任务进度
    @GET("/yw_api/v3/redEnvelopeInformation")
    Observable<BaseResult<TaskRewardBean>> redEnvelopeInformation();

    //红包翻倍领取
    @FormUrlEncoded
    @POST("/yw_api/v3/redEnvelopeDoubledToReceive/")
    Observable<BaseResult<DayRedOrderInfo>> redEnvelopeDoubledToReceive(@Header("Yw_AVI") String avi,
            @Field("association_id") int associationId);

    //剩余红包领取
    @FormUrlEncoded
    @POST("/yw_api/v3/redEnvelopeRemainingToReceiveV2/")
    Observable<BaseResult<DayRedOrderInfo>> redEnvelopeRemainingToReceive(@Header("Yw_AVI") String avi,
            @Field("association_id") int associationId);

    //获取日常红包任务进度
    @GET("/yw_api/v3/earnEveryDayLists")
    Observable<BaseResult<List<TaskHomeBean>>> earnEveryDayLists();

    //获取日常每日任务进度
    @GET("/yw_api/v3/dailyTaskInformation")
    Observable<BaseResult<List<TaskItemBean>>> dailyTaskInformation();

    //获取一次性任务进度
    @GET("/yw_api/v3/taskCompletionQuery/")
    Observable<BaseResult<String>> taskCompletionQuery(@Query("type")String type);

    //获取新手任务进度
    @GET("/yw_api/v3/noviceTaskInformation")
    Observable<BaseResult<List<TaskItemBean>>> noviceTaskInformation();

    //获取广告观看收益
    @GET("/yw_api/v2/watchAdRevenueInfo/")
    Observable<BaseResult<AdTaskBean>> watchAdRevenueInfo();

    //提交广告观看
    @POST("/yw_api/v2/watchAd/")
    Observable<BaseResult> watchAd();

    //公告，PK规则等信息接口
    @GET("/yw_api/v3/pkInformationInterface/")
    Observable<BaseResult<PKInfo>> pkInformationInterface();

    //PK助力动画
    @POST("/yw_api/v3/watchAdsToIncreasePkTimes/")
    Observable<BaseResult> watchAdsToIncreasePkTimes(@Header("Yw_AVI") String avi);

    //PK
    @FormUrlEncoded
    @POST("/yw_api/v3/memberPk/")
    Observable<BaseResult<PkResult>> memberPk(@Field("match_id") int matchId);

    //PK消息列表
    @GET("/yw_api/v3/pkMessageNotification/")
    Observable<BaseResult<List<String>>> pkMessageNotification();

    //离线PK奖励
    @GET("/yw_api/v3/offlinePkRewards/")
    Observable<BaseResult<TaskBean>> offlinePkRewards();

    //离线收益翻倍领取
    @FormUrlEncoded
    @POST("/yw_api/v3/offlineIncomeDoubledToReceive/")
    Observable<BaseResult<OffLineAfterBean>> offlineIncomeDoubledToReceive(@Field("association_id") int associationId);

    //双红转盘信息
    @GET("/yw_api/v3/turntableBasicInformation/")
    Observable<BaseResult<FreeLoopInfo>> turntableBasicInformation();

    //双红转盘抽奖
    @POST("/yw_api/v3/turntableExtraction/")
    Observable<BaseResult<PrizeInfoBean>> turntableExtraction();

    //分红奖励信息
    @GET("/yw_api/v3/dividendRewardInformation/")
    Observable<BaseResult<RewardJjFh>> dividendRewardInformation();


    @Multipart
    @POST("/yw_api/upload/")
    Call<ResponseBody> upload(@Header("Yw-Sign") String sign, @Part MultipartBody.Part part);

    /**
     * Posts to the same upload path as the Call-based method above, but without the Yw-Sign header
     * and with any number of parts, each supplied whole by the caller. The response stays a raw
     * ResponseBody rather than a BaseResult, so the subscriber must parse and close it. An empty
     * list leaves the multipart body with no parts, which OkHttp's MultipartBody.Builder refuses
     * to build.
     */
    @Multipart
    @POST("/yw_api/upload/")
    Observable<ResponseBody> uploadFiles(@Part List<MultipartBody.Part> parts);

    @GET("/yw_api/v1/businessDetail/{id}")
    Observable<BaseResult<BussnissDetailBean>> businessDetail(@Path("id") String id);

    @GET("/yw_api/v3/goodsShortUrl/")
    Observable<BaseResult<String>> goodsShortUrl(@QueryMap Map<String,Object> map);

    /**
     * Built like businessDetail: the id fills {id} and is percent-encoded, under the v1 prefix
     * with no trailing slash. The response bean's type name starts with a lower-case letter and
     * must be referenced exactly as declared.
     */
    @GET("/yw_api/v1/storeDetails/{id}")
    Observable<BaseResult<storeDetailsInfo>> storeDetails(@Path("id") String id);

    /**
     * A bare GET on the v2 prefix whose data is a JSON array, parsed into a List of ActLeadABean.
     * An empty array gives an empty list.
     */
    @GET("/yw_api/v2/assetCollection/")
    Observable<BaseResult<List<ActLeadABean>>> assetCollection();

    //分享所需参数
    @GET("/yw_api/v3/shareLinkToGet")
    Observable<BaseResult<ShareDataBean>> shareLinkToGet(@QueryMap Map<String,Object> map);

    @POST("/yw_api/v2/receiveTalent/")
    Observable<BaseResult> receiveTalent();

    /**
     * Same shape as receiveTalent: an empty-body POST on the v2 prefix returning an untyped
     * BaseResult. Nothing here deduplicates calls, so each call and each new subscription to the
     * returned Observable sends a separate request.
     */
    @POST("/yw_api/v2/receiveYunli/")
    Observable<BaseResult> receiveYunli();

    //提交反馈
    @FormUrlEncoded
    @POST("/yw_api/v2/feedback/")
    Observable<BaseResult<QuestionCommitBean>> questionCommit(@FieldMap Map<String,Object> map);

    //获取反馈列表
    @GET("/yw_api/v2/feedback/")
    Observable<BaseResult<QuestionListBean>> feedback(@QueryMap Map<String,Object> map);

    //清空反馈
    @DELETE("/yw_api/v2/feedback/")
    Observable<BaseResult> feedbackClear();

    //微信绑定手机号
    @FormUrlEncoded
    @POST("/yw_api/v3/wechatBind")
    Observable<BaseResult> wechatBind(@FieldMap Map<String,Object> map);

    //taoke授权
    @FormUrlEncoded
    @POST("/yw_api/v3/taokeAuthorizationBinding")
    Observable<BaseResult> taokeAuthorizationBinding(@FieldMap Map<String,Object> map);

    //微信提现授权
    @FormUrlEncoded
    @POST("/yw_api/v3/weChatWithdrawalAuthorization/")
    Observable<BaseResult> weChatWithdrawalAuthorization(@FieldMap Map<String,Object> map);

    //我的授权信息
    @GET("/yw_api/v3/myAuthorizationList")
    Observable<BaseResult<MyAuthorizationList>> myAuthorizationList();

    //反馈详情
    @GET("/yw_api/v2/feedback/{id}")
    Observable<BaseResult<FeedDetailBean>> feedbackDetail(@Path("id") String id);

    //常见问题分类
    @GET("/yw_api/v2/commonProblemClassification/")
    Observable<BaseResult<List<QuestionClsBeanItem>>> commonProblemClassification();

    //常见问题列表
    @GET("/yw_api/v2/commonProblem/")
    Observable<BaseResult<QuestionBean>> commonProblem(@QueryMap Map<String,Object> map);

    //问题详情
    @GET("/yw_api/v2/commonProblem/{id}")
    Observable<BaseResult<QusestionAnserBean>> commonProblemDetail(@Path("id") String value);

    //广告位列表
    @GET("/yw_api/v3/advertise/")
    Observable<BaseResult<List<BannerBean>>> bannerAdvertise(@QueryMap Map<String,Object> map);

    //空投
    @FormUrlEncoded
    @POST("/yw_api/v2/airdrop/")
    Observable<BaseResult> airdrop(@FieldMap Map<String,Object> map);

    //大转盘信息
    @GET("/yw_api/v2/bigTurntableInfo/")
    Observable<BaseResult<BigTurntableInfoBean>> bigTurntableInfo();


    //中奖记录
    @GET("/yw_api/v3/prizeGet/")
    Observable<BaseResult<PrizeInfoBean>> prizeGet();

    //转盘统计
    @GET("/yw_api/v3/turntableStatistics/")
    Observable<BaseResult<TurntableStatistics>> turntableStatistics();

    //大转盘列表
    @GET("/yw_api/v2/bigTurntablePrizeAcquisition/")
    Observable<BaseResult<BigTurntableListBean>> bigTurntablePrizeAcquisition();

    //购物车列表
    @GET("/yw_api/v1/goodsCartItemListsV2/")
    Observable<BaseResult<GoodsCartListsBean>> goodsCartItemListsV2();

    //终极福利详情
    @GET("/yw_api/v2/rewardInfo/")
    Observable<BaseResult<RewardInfoBean>> rewardInfo();

    //储值红包详情
    @GET("/yw_api/v2/storedValueRedEnvelopeInfos/")
    Observable<BaseResult<RedSaveInfoBean>> storedValueRedEnvelopeInfos();

    //红包记录
    @GET("/yw_api/v2/storedValueRedEnvelopeRecords/")
    Observable<BaseResult<RedRecordBean>> storedValueRedEnvelopeRecords(@QueryMap Map<String, Object> map);

    //红包规则
    @GET("/yw_api/v2/storedValueRedEnvelopeRules/")
    Observable<BaseResult<String>> storedValueRedEnvelopeRules();

    //领取过期储值红包
    @POST("/yw_api/v2/storedValueRedEnvelopeReceiveExpired/")
    Observable<BaseResult<RedSaveSuccessBean>> storedValueRedEnvelopeReceiveExpired();

    //获取关注微信公众号文字
    @GET("/yw_api/v2/followWeChatDescription/")
    Observable<BaseResult<String>> followWeChatDescription();

    //领取关注微信红包
    @FormUrlEncoded
    @POST("/yw_api/v2/followWeChatReceive/")
    Observable<BaseResult> followWeChatReceive(@Field("code") String code);

    //删除购物车商品
    @DELETE("/yw_api/v3/deleteCartItem/")
    Observable<BaseResult> deleteCartItem(@QueryMap Map<String, Object> map);

    //完善核对信息
    @FormUrlEncoded
    @POST("/yw_api/v1/certificationSubmit/")
    Observable<BaseResult> certificationSubmit(@FieldMap Map<String, Object> map);

    //余额兑换金币
    @POST("/yw_api/v3/exchangeBalanceForGoldCoins/")
    @FormUrlEncoded
    Observable<BaseResult> exchangeBalanceForGoldCoins(@Field("money") String money);

    //金币信息
    @GET("/yw_api/v3/goldCoinsInfo/")
    Observable<BaseResult<GoldInfoBean>> goldCoinsInfo();

    //公告列表
    @GET("/yw_api/v3/announcement/list/")
    Observable<BaseResult<PkDataBean>> announcementList();

    //广告任务查看
    @POST("/yw_api/v1/advertising/viewing/recordV2/")
    Observable<BaseResult<ADRecordInfo>> advertisingViewingRecord();

    //广告观看记录
    @FormUrlEncoded
    @POST("/yw_api/v3/advertisingRecord/")
    Observable<BaseResult<Integer>> advertisingRecord(@Field("type") Integer type);

    //进入cplApi
    @POST("https://api.aibianxian.net/igame/api/v1.0/cplApi/access")
    Observable<BaseResult<iBianxianInfo>> advertisingViewingCplApi(@QueryMap Map<String,Object> map);

    //获取任务内容
    @GET("https://api.aibianxian.net/igame/api/v1.0/cpa/getLuaCInfo")
    Observable<BaseResult<iBianxianContent>> advertisingViewingCplContent(@QueryMap Map<String,Object> map);

    //获取任务列表
    @POST("https://api.aibianxian.net/igame/api/v1.0/cpa/getList")
    Observable<BaseResult<List<iBianxianTaskInfo>>> advertisingViewingCplList(@QueryMap Map<String,Object> map);

    //礼品卡支付宝支付
    @POST("/yw_api/v3/collectionCardAlipayPayment/")
    @FormUrlEncoded
    Observable<BaseResult<String>> collectionCardAlipayPayment(@FieldMap Map<String, Object> map);

    //礼品卡微信支付
    @POST("/yw_api/v3/collectionCardSnapsUpWeChatPayment/")
    @FormUrlEncoded
    Observable<BaseResult<WxPayBean>> collectionCardSnapsUpWeChatPayment(@FieldMap Map<String, Object> map);

    //礼品卡增长统计
    @GET("/yw_api/v3/collectionCardIncreaseStatistics/")
    Observable<BaseResult<TeamStartQSBean>> collectionCardIncrease();

    //礼品卡通知消息
    @GET("/yw_api/v3/collectionCardNotificationSpeaker/")
    Observable<BaseResult<List<String>>> collectionCardNotificationSpeaker();

    //礼品卡回收
    @FormUrlEncoded
    @POST("/yw_api/v3/collectionCardRecycling/")
    Observable<BaseResult> collectionCardRecycling(@Field("quantity") int quantity);

    //礼品卡价值统计
    @GET("/yw_api/v3/collectorsCardValueStatistics/")
    Observable<BaseResult<TCardValueBean>> collectorsCardValueStatistics();

    //球卡兑换支付宝支付
    @FormUrlEncoded
    @POST("/yw_api/v3/userCardAliPay/")
    Observable<BaseResult<String>> exchangeBallCardAlipayPayment(@Field("order_sn") String orderSn, @Field("id") String id);

    //球卡兑换微信支付
    @FormUrlEncoded
    @POST("/yw_api/v3/userCardWechatPay/")
    Observable<BaseResult<WxPayBean>> exchangeBallCardWeChatPay(@Field("order_sn") String orderSn, @Field("id") String id);

    //微信登陆
    @POST("/yw_api/v3/weChatLogin")
    @FormUrlEncoded
    Observable<BaseResult<LoginBean>> weChatLogin(@FieldMap Map<String, Object> map);
    //vip信息
    @GET("/yw_api/v3/vipInformation/")
    Observable<BaseResult<List<VipInoBeanItem>>> vipInformation();
    //vip下单
    @POST("/yw_api/v3/vipOrder/")
    @FormUrlEncoded
    Observable<BaseResult<OrderPayBean>> vipOrder(@FieldMap Map<String, Object> map);

    @POST("/yw_api/v3/vipWechatPay/")
    @FormUrlEncoded
    Observable<BaseResult<WxPayBean>> vipWechatPay(@FieldMap Map<String, Object> map);


    /**
     * An empty-body POST whose data is a list of RewardFiveBean. The list length comes from the
     * server's array, not from anything in this method, so callers cannot rely on a fixed count.
     */
    @POST("/yw_api/v3/vipFiveDraws/")
    Observable<BaseResult<List<RewardFiveBean>>> vipFiveDraws();

    //首页公告弹窗
    @GET("/yw_api/v3/homeAnnouncementPopup/")
    Observable<BaseResult<HomePopupBean>> homeAnnouncementPopup();

    //pk数据接口
    @GET("/yw_api/v3/matchInformationV3/")
    Observable<BaseResult<List<MatchUserList>>> matchInformation();

    //pk新手奖励接口
    @GET("/yw_api/v3/matchesGiftInformation/")
    Observable<BaseResult<MatchesGiftInformation>> matchesGiftInformation();

    //黑铁任务完成是否显示
    @GET("/yw_api/v3/assetIsDisplayed")
    Observable<BaseResult<String>> assetIsDisplayed();

    //淘宝授权链接接口
    @GET("/yw_api/v3/tkAuthLink")
    Observable<BaseResult<String>> tkAuthLink();

    //tk商品分享链接
    @POST("/yw_api/v3/tkGoodsStoredValue")
    @FormUrlEncoded
    Observable<BaseResult> tkGoodsStoredValue(@Field("goods_details") String url);

    /**
     * Sends the int argument as the form field purchases, written in decimal; for example, 3
     * becomes purchases=3. The parameter name id never appears in the request. The String inside
     * the returned envelope reaches the caller unparsed.
     */
    @FormUrlEncoded
    @POST("/yw_api/v3/newCarouselToPlaceAnOrder/")
    Observable<BaseResult<String>> newCarouselToPlaceAnOrder(@Field("purchases") int id);

    //新转盘下级活跃次数领取
    @POST("/yw_api/v3/newCarouselLowerLevelActiveTimesToReceive/")
    Observable<BaseResult> newCarouselLowerLevelActiveTimesToReceive();

    //金币商城商品列表
    @GET("/yw_api/v3/goldCoinMallProductListV2/")
    Observable<BaseResult<GoldMallList>> goldCoinMallProductList(@QueryMap Map<String, Object> map);

    //金币商城开放时间
    @GET("/yw_api/v3/goldCoinMallOpeningTimesV2/")
    Observable<BaseResult<GoldTimeBean>> goldCoinMallOpeningTimes();

    //参与抽奖
    @FormUrlEncoded
    @POST("/yw_api/v3/participateInTheDraw/")
    Observable<BaseResult<GoldMallListData>> participateInTheDraw(@Field("id") String id, @Field("number") String number);

    //用户中奖记录
    @GET("/yw_api/v3/goldCoinMallLotteryRecord/")
    Observable<BaseResult<RotorRecordBean>> goldCoinMallWinningRecord(@QueryMap Map<String, Object> map);

    //我的中奖信息
    @GET("/yw_api/v3/myWinningInformation/")
    Observable<BaseResult<GoldRewardBean>> myWinningInformation();

    //点击领奖
    @POST("/yw_api/v3/goldCoinShopPrizeCollection/")
    @FormUrlEncoded
    Observable<BaseResult> goldCoinShopPrizeCollection(@FieldMap Map<String,Object> map);

    //黑铁Token 信息
    @GET("/yw_api/v3/myClub/")
    Observable<BaseResult<BlackIronTokenInfo>> blackIronTokenInfo();

    //黑铁Token 规则
    @GET("/yw_api/v2/blackIronTokenRules/")
    Observable<BaseResult<String>> blackIronTokenRules();

    //支付宝绑定
    @FormUrlEncoded
    @POST("/yw_api/v3/aliBind")
    Observable<BaseResult> aliBind(@FieldMap Map<String, Object> map);

    //手机绑定 走微信登陆
    @FormUrlEncoded
    @POST("/yw_api/v3/bindPhone")
    Observable<BaseResult<LoginBean>> bindPhone(@FieldMap Map<String, Object> map);
    /**
     * Mirrors bindPhone above: a form-encoded POST of the caller's map on the v3 prefix, returning
     * a LoginBean. It therefore hands back the same bean type as the login and register methods.
     * No trailing slash follows the path.
     */
    @FormUrlEncoded
    @POST("/yw_api/v3/bindWechat")
    Observable<BaseResult<LoginBean>> bindWechat(@FieldMap Map<String, Object> map);

    //发送绑定手机验证码
    @FormUrlEncoded
    @POST("/yw_api/v3/sendBindPhone/")
    Observable<BaseResult> wxApiPhoneCode(@FieldMap Map<String, Object> map);

    /**
     * 支付宝实名认证
     */
    @GET("/yw_api/v1/aliCertification/")
    Observable<BaseResult<String>> aliCertification(@QueryMap Map<String, Object> map);

    /**
     * 支付宝实名认证结果查询
     */
    @FormUrlEncoded
    @POST("/yw_api/v1/aliCertificationInquire")
    Observable<BaseResult<String>> aliCertificationInquire(@FieldMap Map<String, Object> map);

    /**
     * 支付宝免密认证
     */
    @GET("/yw_api/v1/aliCertification/")
    Observable<BaseResult> alipayBind(@QueryMap Map<String, Object> map);

    @POST("/yw_api/v2/receiveActivity/")
    Observable<BaseResult> receiveActivity();

    //下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadApk(@Url String downloadUrl);
}
