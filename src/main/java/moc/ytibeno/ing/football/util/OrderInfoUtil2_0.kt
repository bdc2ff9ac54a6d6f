package moc.ytibeno.ing.football.util

import android.util.Base64
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/** Builds and signs the parameters of an Alipay sign-in (authV2) request. */
object OrderInfoUtil2_0 {
    fun buildAuthInfoMap(appId: String, pid: String, targetId: String, rsa2: Boolean): MutableMap<String, String> =
        mutableMapOf(
            "app_id" to appId, "pid" to pid, "apiname" to "com.alipay.account.auth", "methodname" to "alipay.open.auth.sdk.code.get",
            "app_name" to "mc", "biz_type" to "openservice", "product_id" to "APP_FAST_LOGIN", "scope" to "kuaijie",
            "target_id" to targetId, "auth_type" to "AUTHACCOUNT", "sign_type" to if (rsa2) "RSA2" else "RSA"
        )

    /** key=value pairs, values URL-encoded, in key order. */
    fun buildOrderParam(map: Map<String, String>): String =
        map.toSortedMap().entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }

    /** "sign=" and the URL-encoded RSA signature of the raw key=value pairs with the PKCS#8 private key (Base64). */
    fun getSign(map: Map<String, String>, privateKey: String, rsa2: Boolean): String {
        val content = map.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))
        val signature = Signature.getInstance(if (rsa2) "SHA256WithRSA" else "SHA1WithRSA")
        signature.initSign(key)
        signature.update(content.toByteArray())
        return "sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8")
    }
}
