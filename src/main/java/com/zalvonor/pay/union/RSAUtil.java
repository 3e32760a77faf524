/*
 * Checks a Base64 signature over a UTF-8 message against a public key read from the app's assets,
 * choosing the key by mode. verify loads the key on every call through loadPublicKey, which strips
 * PEM marker lines and whitespace before decoding the X.509 key. Any failure in either step ends
 * as false with a log line instead of an exception.
 */
package com.zalvonor.pay.union;

import android.util.Base64;
import android.util.Log;

import com.zalvonor.common.CommonApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * 银联支付结果验签：用银联公钥校验 SHA1withRSA 签名
 * <br/>公钥（Base64 编码的 X.509 公钥）放在 assets：正式环境 unionpay/product.key，测试环境 unionpay/test.key，
 * 没有公钥时验签不通过
 */
public class RSAUtil {

    private static final String TAG = "RSAUtil";
    //银联正式环境
    private static final String MODE_PRODUCT = "00";

    private RSAUtil() {
    }

    /**
     * @param msg    签名的原文
     * @param sign64 Base64 编码的签名
     * @param mode   "00" 正式环境，"01" 测试环境
     */
    public static boolean verify(String msg, String sign64, String mode) {
        try {
            // Any mode other than "00", null included, selects the test key.
            PublicKey publicKey = loadPublicKey(MODE_PRODUCT.equals(mode) ? "unionpay/product.key" : "unionpay/test.key");
            // Null inputs are checked after the key load, so a missing key and a null argument
            // both give false.
            if (publicKey == null || msg == null || sign64 == null) {
                return false;
            }
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            // The signature covers the exact bytes that were signed, so the message must be
            // encoded the same way, here as UTF-8.
            signature.update(msg.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign64, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "verify failed", e);
            return false;
        }
    }

    private static PublicKey loadPublicKey(String assetName) {
        InputStream in = null;
        try {
            in = CommonApplication.getContextObject().getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Removes marker lines of the form -----BEGIN PUBLIC KEY----- and all whitespace, so
            // both a PEM file and bare Base64 text decode to the same key bytes.
            String key = new String(out.toByteArray(), "UTF-8")
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            byte[] encoded = Base64.decode(key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            // A missing asset, bad Base64 and a malformed key all end here; verify then returns
            // false.
            Log.w(TAG, "no public key " + assetName);
            return null;
        } finally {
            // The stream is closed whether or not reading succeeded, and a failing close is
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
