/*
 * Holds H5 page route constants and static helpers for WeChat and Alipay payment, Alipay
 * authorization, and a three-level province/city/district picker. Payment and authorization run
 * the blocking SDK call on a new thread, then post the raw result map to mHandler on the main
 * looper, which shows a toast and posts a PayEvent or AliEvent on EventBus. The picker depends on
 * city data parsed off the main thread: sending MSG_LOAD_DATA to mHandler starts initJsonData,
 * which fills the three option lists and reports MSG_LOAD_SUCCESS or MSG_LOAD_FAILED. wxPay needs
 * registerWx first, because api stays null until then. All state lives in the companion object and
 * is shared process-wide.
 */
package moc.ytibeno.ing.football.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView

import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.common.library.BaseApp
import com.common.library.util.ToastUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.util.ArrayList

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.AuthResult
import moc.ytibeno.ing.football.bean.ChildrenDTO
import moc.ytibeno.ing.football.bean.ChildrenDTOX
import moc.ytibeno.ing.football.bean.CityLabelBean
import moc.ytibeno.ing.football.bean.PayResult
import moc.ytibeno.ing.football.bean.WxPayBean
import moc.ytibeno.ing.football.mvp.PayEvent

import org.greenrobot.eventbus.EventBus

/**
 * 公共页面地址获取
 */
class PageToolUtils {
    interface OnResultToolListener {
        fun Result(
        )
    }
    companion object {
        /**
         * Routes are relative page paths; those ending in "=" expect the caller to append a value,
         * e.g. H5_MALL_DETAIL + "123" gives "pages/shop/goodDetails/goodDetails?id=123".
         */
        const val H5_MALL_TOOLS = "pages/club/props_shop"     //道具地址
        const val H5_MALL_REWARD_TOOLS = "pages/startcard/gold_snap_up/gold_snap_up?id="     //悬赏详情
        const val H5_MALL_RECORD_TOOLS = "pages/startcard/address_seting/address_seting?id="     //开奖记录详情
        const val H5_VIP_TOOLS = "pages/user/vip_rule"     //vip地址
        const val H5_VIP_TOOLS1 = "pages/user/vipRule"     //vip活动页面
        const val H5_PK_RECORD = "pages/club/pk_detail_history"     //pk记录
        const val H5_GLUE = "pages/introduction/index"     //我要入驻
        const val H5_ABOUTUS = "pages/user/set/about-us"     //关于我们
        const val H5_PACKET = "pages/user/myAssets/withdrawal"     //提现申请
        const val H5_PACKET_RECORD = "pages/user/myAssets/myAssets"     //资产明细
        const val H5_BALL = "pages/startcard/history/history"     //卡片优惠
        const val H5_BALL_DETAIL = "pages/startcard/play_detail/play_detail"     //卡片优惠详情
        const val H5_BALL_SHOP = "pages/startcard/snap_up_zone/snap_up_zone"     //卡抢购专区
        const val H5_BALL_DH = "pages/startcard/cash_in_advance/cash_in_advance"     //卡片预存抽卡
        const val H5_BALL_SEND = "pages/startcard/giving/giving"     //卡片赠送
        const val H5_BALL_FRIEND = "pages/user/myBallFriend/myBallFriend"     // 好友
        const val SNAP_UP_LIST = "pages/startcard/snap_up_list/snap_up_list"       //悬赏列表
        const val H5_SIGNUP = "pages/introduction/index"     //我要入驻-我申请的
        const val H5_myRebate = "pages/user/myDeduction"     //我的补贴
        const val H5_SIGNUPDetail = "pages/introduction/details?"     //我要入驻-详情
        const val H5_MSG = "pages/user/myMessage/myMessage"     //系统消息
        const val H5_USER_INFO = "pages/user/userInfo"     //个人信息
        const val H5_USRAUTH = "pages/user/auth/auth"     //实名认证
        const val H5_INVITE = "pages/user/invitateFriend"     // 邀请好友
        const val H5_ORDER = "pages/user/order/orderList?tabstatus="     //我的订单
        const val H5_SETTING = "pages/user/set/set"     //设置
        const val H5_GOLDScoreRecord = "pages/user/myAssets/goldScoreRecord"     //金额明细
        const val H5_CASHScoreRecord = "pages/user/myAssets/cashScoreRecord"     //积分明细
        const val H5_BeanScoreRecord = "pages/user/myAssets/beanScoreRecord"     //金币明细
        const val H5_INTSHOP = "pages/integral/shop/shop"     //积分商城
        const val H5_INTSTORE = "pages/store/store"     //积分实体店
        const val H5_GLUE_R = "pages/user/level"     //钻石进阶
        const val H5_GLUE_RANK = "pages/ranking/gold_ranking"     //砖石排行
        const val H5_MINE_PACKET = "pages/club/index"     //淘钻活动首页
        const val H5_ZJ = "pages/user/footprint"     //足迹
        const val H5_MALL_PZ = "pages/shop/snap-up/snap-up"     //适配路径
        const val H5_COLLECT = "pages/user/mycollect"     //我的收藏
        const val H5_MYTEAM = "pages/user/myTeam/myTeam"     //我的团队
        const val H5_MALL_XS = "pages/shop/dong-dong-purchase/dong-dong-purchase"     //限时特卖
        const val H5_MALL_99 = "pages/shop/nine-pieces-of-nine/nine-pieces-of-nine"     //9+9包邮
        const val H5_MALL_ZSZ = "pages/shop/fold-the-fold/fold-the-fold"     //折上折
        const val H5_MALL_SEARCH = "pages/shop/searchList/searchList"     //适配路径
        const val H5_MALL_CLS = "pages/shop/classify/classify?id="     //适配路径
        const val H5_MALL_CLS_ALL = "pages/shop/classify/classify"     //适配路径
        const val H5_MALL_SHOP_CARD = "pages/cart/cart"     //适配路径
        const val H5_MALL_SS = "pages/shop/real-time-list/real-time-list"     //县委地址
        const val H5_MALL_RANK = "pages/ranking/ranking"     //排行
        /**
         * Carries fixed mode and virtualShipment parameters and ends with list=, so the caller
         * appends the order list value.
         */
        const val H5_MALL_COMAIL = "pages/shop/goodsConfirmOrder/goodsConfirmOrder?mode=1&virtualShipment=0&list="     //去购买
        const val H5_MALL_DETAIL = "pages/shop/goodDetails/goodDetails?id="     //适配路径
        const val H5_START_DETAIL = "pages/club/players_start_detail?name="     //适配路径
        const val H5_RECORD_RE = "pages/suck/winning_record"     //中奖记录
        const val H5_RULE_RE = "pages/suck/rule"     //魂力奖励
        const val H5_QUESTION = "pages/user/questionList/questionList"     //问题列表
        /**
         * One when block in mHandler dispatches all five codes, so these three and the two SDK
         * flags below must stay distinct.
         */
        const val MSG_LOAD_DATA = 0x0001
        const val MSG_LOAD_SUCCESS = 0x0002
        const val MSG_LOAD_FAILED = 0x0003
        private const val SDK_AUTH_FLAG = 4
        private const val SDK_PAY_FLAG = 5


        /**
         * Creates the IWXAPI with a null app id, then registers the app; until this runs api is
         * null and wxPay sends nothing.
         */
        fun registerWx(context: Context) {
            api = WXAPIFactory.createWXAPI(context, null)
            api?.registerApp("YOUR_WX_APP_ID")

        }

        /**
         * Copies the server-side order fields into a PayReq; a null data gives all-null fields
         * because of the safe calls.
         */
        fun wxPay(data: WxPayBean?) {
            val req = PayReq()
            req.appId = data?.appid
            req.partnerId = data?.partnerid
            req.prepayId = data?.prepayid
            // Prefers package_ and falls back to packageX when package_ is null or empty, e.g.
            // package_ = "" and packageX = "p" gives "p".
            req.packageValue =
                if (TextUtils.isEmpty(data?.package_)) data?.packageX else data?.package_
            req.nonceStr = data?.noncestr
            req.timeStamp = data?.timestamp
            req.sign = data?.sign
            req.extData = "app data" // optional
            api?.sendReq(req)
        }
        /**
         * Set once on the main thread and never cleared, so only the first MSG_LOAD_DATA starts a
         * parse.
         */
        private var thread: Thread? = null
        /**
         * Written only by the handler, recording whether the last parse reported success or
         * failure.
         */
        private var isLoaded = false
        private var opv: OptionsPickerView<*>? = null
        /**
         * The three lists run in parallel: options2Items[p][c] is city c of province p, and
         * options3Items[p][c][d] is district d of that city. initJsonData keeps them aligned by
         * appending one entry per province and per city together.
         */
        private var options1Items: List<CityLabelBean> = ArrayList<CityLabelBean>() //省
        private val options2Items: ArrayList<ArrayList<ChildrenDTOX>> =
            ArrayList<ArrayList<ChildrenDTOX>>() //市
        private val options3Items: ArrayList<ArrayList<ArrayList<ChildrenDTO>>> =
            ArrayList<ArrayList<ArrayList<ChildrenDTO>>>() //区

        /**
         * Bound to the main looper, so toasts, EventBus posts and state changes run on the UI
         * thread whichever thread sent the message.
         */
        val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                //子线程完成后，发送handler给主线程进行处理
                when (msg.what) {
                    // Every message is handled on the main looper, so this check-then-start cannot
                    // start two parser threads.
                    MSG_LOAD_DATA -> if (thread == null) {//子线程开始解析
                        thread = Thread { initJsonData() }
                        thread!!.start()
                    }
                    MSG_LOAD_SUCCESS -> {
                        isLoaded = true
                    }
                    MSG_LOAD_FAILED -> {
                        isLoaded = false
                    }
                    SDK_PAY_FLAG -> {
                        // msg.obj is the result map that aliPay puts there from payV2.
                        val payResult =
                            PayResult(msg.obj as Map<String?, String?>)

                        val resultInfo = payResult.result
                        val resultStatus = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.show("支付宝支付成功")
                            EventBus.getDefault().post(PayEvent(0))
                        } else {
                            ToastUtils.show("支付宝支付失败")
                            EventBus.getDefault().post(PayEvent(1))

                        }
                        Log.e("shit", "handleMessage: $resultInfo",)
                    }
                    SDK_AUTH_FLAG -> {

                        val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                        // Success needs both status "9000" and result code "200". Only then is an
                        // AliEvent with the open id and user id posted; on any other result the
                        // user gets only a toast and no event is posted.
                        val resultStatus = authResult.resultStatus
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                                authResult.resultCode, "200"
                            )
                        ) {
                            val alipayOpenId = authResult.alipayOpenId
                            val userid = authResult.user_id
                            Log.e("shit", "handleMessage: $resultStatus", )
                            EventBus.getDefault().post(AliEvent(alipayOpenId, userid))
                        } else {
                            ToastUtils.show("支付宝授权失败")

                            // 其他状态值则为授权失败
                        }
                    }
                }
            }
        }

        /**
         * 支付宝支付业务示例
         */
        fun aliPay(context: Activity, info: String) {
            // PayTask.payV2 blocks until the payment flow ends, which is why it runs on its own
            // thread and hands its result to mHandler. info must be a complete signed order
            // string.
            val payRunnable = Runnable {
                val alipay = PayTask(context)
                val result: MutableMap<String, String> = alipay.payV2(info, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            // 必须异步调用
            val payThread = Thread(payRunnable)
            payThread.start()
        }

        // 必须异步调用授权
        /**
         * authV2 实现
         * 1.获取带有key的base 参数
         */
        fun onAliCer(
            context: Activity,
            appId: String,
            pid: String,
            privateKey: String
        ) {

            // The third argument is a Long plus a Double, so it becomes a Double string in
            // scientific form, e.g. 1000000000000 + 42.5 gives "1.0000000000425E12".
            val authInfoMap: MutableMap<String, String> = OrderInfoUtil2_0.buildAuthInfoMap(
                appId,
                pid,
                (System.currentTimeMillis() + Math.random() * 100).toString(),
                true
            )
            val info: String = OrderInfoUtil2_0.buildOrderParam(authInfoMap)
            val sign1 = OrderInfoUtil2_0.getSign(authInfoMap, privateKey, true) //是否rsa2
            // The parameter string and its signature, joined with '&', form the string passed to
            // authV2.
            val authInfo = "$info&$sign1"
            // authV2 blocks like payV2, so it runs on a new thread and reports through mHandler
            // with SDK_AUTH_FLAG.
            val authRunnable = Runnable {

                // 构造AuthTask 对象
                val authTask = AuthTask(context)
                // 调用授权接口，获取授权结果
                val result: MutableMap<String, String> = authTask.authV2(authInfo, true)
                val msg = Message()
                msg.what = SDK_AUTH_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }

            // 必须异步调用
            val authThread = Thread(authRunnable)
            authThread.start()
        }

        /**
         * Set only by registerWx; the safe calls in wxPay make the request a no-op while it is
         * null.
         */
        private var api: IWXAPI? = null
        /**
         * These hold the labels from the last picker selection and are overwritten each time the
         * user confirms.
         */
        var opt1tx: String = ""
        var opt2tx: String = ""
        var opt3tx: String = ""
        var area: String = ""
        fun getOpv(): OptionsPickerView<*>? {
            return opv
        }

        /**
         * Storing the picker here lets the submit button in the custom layout reach it after build
         * returns.
         */
        fun setOpv(opv: OptionsPickerView<*>?) {
            PageToolUtils.opv = opv
        }

        /**
         * Builds a new picker on each call, replacing the stored one. The select lambda fires when
         * returnData is called and receives the three chosen indexes.
         */
        fun showPickerView(context: Activity, listener: OnResultListener) { // 弹出选择器
            setOpv(OptionsPickerBuilder(context) { options1, options2, options3, v ->
                    opt1tx =
                        if (options1Items.size > 0) options1Items[options1].pickerViewText else ""
                    opt2tx =
                        if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1]
                            .get(options2).label else ""
                    opt3tx =
                        if (options2Items.size > 0 && options3Items[options1].size > 0 && options3Items[options1][options2].size > 0) options3Items[options1][options2][options3].label else ""
                    val area = opt1tx + " " + opt2tx + " " + opt3tx
                    listener.Result(opt1tx, opt2tx, opt3tx, area)
                    Log.e("shit", "showPickerView: " + area)
                }
                .setTitleText("城市选择")
                .setLayoutRes(R.layout.pickerview_options) { v ->
                    val btnSubmit: TextView =
                        v.findViewById<View>(R.id.btnSubmit) as TextView
                    // The custom layout replaces the default buttons, so this click must call
                    // returnData itself to fire the select lambda, then dismiss the picker.
                    btnSubmit.setOnClickListener { v ->
                        getOpv()!!.returnData()
                        getOpv()!!.dismiss()
                    }
                }
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build<Any>())


            // The casts satisfy the star-projected type of opv; the picker reads the three lists
            // as linked levels, so they must be set before show.
            getOpv()!!.setPicker(
                options1Items as List<Nothing>,
                options2Items as List<Nothing>,
                options3Items as List<Nothing>
            )
            getOpv()!!.show()
        }


        /**
         * Runs on the worker thread. It assigns the parsed provinces directly, then appends to
         * options2Items and options3Items without clearing them; this works because the thread
         * starts only once.
         */
        private fun initJsonData() { //解析数据
            val cityBeans = CityBean.loadCityJsonData(
                BaseApp.application
            )
            if (cityBeans != null) {
                options1Items = cityBeans //添加省
                var i = 0
                val size = cityBeans.size
                while (i < size) { //遍历省份
                    //遍历该省份的所有城市
                    val options2Items_01: ArrayList<ChildrenDTOX> =
                        ArrayList<ChildrenDTOX>()
                    val options3Items_01: ArrayList<ArrayList<ChildrenDTO>> =
                        ArrayList<ArrayList<ChildrenDTO>>()
                    // Each city adds its own entry and a fresh copy of its districts, so a
                    // province with no cities adds empty lists and keeps the indexes aligned.
                    for (c in cityBeans[i].children.indices) {
                        options2Items_01.add(cityBeans[i].children[c])
                        val options3Items_02: ArrayList<ChildrenDTO> =
                            ArrayList<ChildrenDTO>()
                        options3Items_02.addAll(cityBeans[i].children[c].children)
                        options3Items_01.add(options3Items_02)
                    }
                    options2Items.add(options2Items_01) //添加城市

                    options3Items.add(options3Items_01)
                    i++
                }
                // Reports back through mHandler, so isLoaded changes on the main thread.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
            } else {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
            }
        }


    }


    /**
     * Receives the province, city and district labels and the three joined with single spaces.
     */
    interface OnResultListener {
        //回调接口
        fun Result(op1: String, op2: String, op3: String, op: String)
    }
}
