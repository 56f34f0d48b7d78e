/*
 * Signs a RequestBaseBean. createSign puts clientType, version, timestamp, merchantId and a
 * key-sorted copy of data into a TreeMap. getSignCheckContentV1 then joins the map as key=value
 * pairs separated by &. rsa256Sign signs that text with SHA256withRSA under PRIVATE_KEY and
 * returns Base64. json2Map keeps nested map keys sorted, so the signed text has a fixed order.
 */
package com.zd.lzqrsdk.function

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.alibaba.fastjson.serializer.SerializerFeature
import com.blankj.utilcode.util.StringUtils
import com.zd.lzqrsdk.open.RequestBaseBean
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.SortedMap
import java.util.TreeMap

/**
 * 网络请求加签工具
 */
class Sign {
    /**
     * 加签私钥，请求RSA256（非PKCS1）加签。
     */
    val PRIVATE_KEY = "YOUR_PRIVATE_KEY";

    /**
     * 加签
     */
    fun createSign(requestBaseBean: RequestBaseBean): String? {
        val map: MutableMap<String, Any?> = TreeMap<String, Any?>()
        map["clientType"] = requestBaseBean.clientType
        map["version"] = requestBaseBean.version
        map["timestamp"] = requestBaseBean.timestamp
        map["merchantId"] = requestBaseBean.merchantId
        map["data"] = json2Map(requestBaseBean.data)
        val signV1 = getSignCheckContentV1(map)
        val rsa256 = rsa256Sign(signV1, PRIVATE_KEY,  "UTF-8")

        Log.e("tag", "$signV1 rsa256:$rsa256")
        return rsa256
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPrivateKeyFromPKCS8(algorithm: String?, encodedKey: ByteArray?): PrivateKey? {
        if (encodedKey == null || StringUtils.isEmpty(algorithm)) {
            return null
        }
        val privateKeFactory: KeyFactory = KeyFactory.getInstance(algorithm)
        // encodedKey holds Base64 text as bytes, so it is decoded to raw PKCS#8 bytes before the
        // spec is built; malformed Base64 makes decode throw IllegalArgumentException.
        val decode: ByteArray = android.util.Base64.decode(encodedKey, android.util.Base64.DEFAULT)

        return privateKeFactory.generatePrivate(PKCS8EncodedKeySpec(decode))
    }

    /**
     * 请求验签排序拼接处理
     */
    fun getSignCheckContentV1(params: MutableMap<String, Any?>?): String? {
        if (params == null) {
            return null
        }
        // Removing sign and sign_type mutates the caller's map, and an existing signature never
        // becomes part of the signed text.
        params.remove("sign")
        params.remove("sign_type")
        val content = StringBuffer()
        val keys: MutableList<String?> = ArrayList<String?>(params.keys)
        // Keys sort in case-sensitive natural order, e.g. {version=1, clientType=a} gives
        // clientType=a&version=1.
        if (keys.size > 1) {
            keys.sortBy { it }
        }
        for (i in keys.indices) {
            val key = keys[i]
            val entry1 = params[key].toString()
            // 拼接时，不包括最后一个&字符
            content.append((if (i == 0) "" else "&") + key + "=" + entry1)
        }
        return content.toString()
    }


    /**
     * Only the top level is copied into a TreeMap. ArrayList and Map values are round-tripped
     * through fastjson with MapSortField and OrderedField, so their nested keys come out sorted
     * and keep that order.
     */
    fun json2Map(json: SortedMap<String, *>): JSONObject? {
        val map: MutableMap<String, Any?> = TreeMap<String, Any?>()
        for (key in json.keys) {
            val obj = json[key]
            // Only java.util.ArrayList matches here; other List types fall to the last branch and
            // are stored unchanged.
            if (obj is ArrayList<*>) {
                val array: JSONArray = JSON.parseArray(JSON.toJSONString(obj))
                val arrayS: MutableList<Any?> = ArrayList<Any?>()
                for (`object` in array) {
                    if (`object` is String) {
                        arrayS.add(`object`)
                    } else {
                        val objects = JSON.parseObject(
                            JSON.toJSONString(
                                `object`,
                                SerializerFeature.MapSortField
                            ), Feature.OrderedField
                        )
                        arrayS.add(objects)
                    }
                }
                map[key.toString()] = arrayS
            } else if (obj is Map<*, *>) {
                map[key.toString()] = JSON.parseObject(
                    JSON.toJSONString(
                        obj,
                        SerializerFeature.MapSortField
                    ), Feature.OrderedField
                )
            } else {
                map[key.toString()] = obj
            }
        }

        return JSONObject(map)
    }


    /**
     * Any exception, including initSign receiving a null key from getPrivateKeyFromPKCS8, is
     * caught. The method then returns text naming the content and charset instead of a signature,
     * so callers get a String in every case.
     */
    fun rsa256Sign(content: String?, privateKey: String, charset: String): String {
        try {
            val priKey: PrivateKey? = getPrivateKeyFromPKCS8("RSA", privateKey.toByteArray())
            val signature = Signature.getInstance("SHA256WithRSA")
            signature.initSign(priKey)
            // An empty charset falls back to the platform default encoding. A null content throws
            // at !!, and the catch handles that too.
            if (StringUtils.isEmpty(charset)) {
                signature.update(content!!.toByteArray())
            } else {
                signature.update(content!!.toByteArray(Charset.forName(charset)))
            }
            val signed: ByteArray = signature.sign()
            // Base64.DEFAULT wraps the encoded signature into lines separated by line breaks.
            return String(android.util.Base64.encode(signed, android.util.Base64.DEFAULT))
        } catch (e: java.lang.Exception) {
            return "RSAcontent = $content; charset = $charset"
        }
    }

}
