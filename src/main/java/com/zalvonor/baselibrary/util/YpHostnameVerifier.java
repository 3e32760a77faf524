/*
 * Decides whether a server's certificate chain and a hostname are accepted. verify checks each
 * certificate's dates, its issuer name and its signature up to a self-signed last certificate. It
 * then requires the leaf's names to include a host that yopointTrustHost accepts. yopointTrustHost
 * reads the alternative server from OkHttpStack on every call, so its answer follows the current
 * setting.
 */
package com.zalvonor.baselibrary.util;

import com.zalvonor.baselibrary.network.OkHttpStack;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

/**
 * 服务器证书与主机校验: 证书链在有效期内、逐级签发相符并止于自签证书, 且证书名称覆盖应用调用的主机
 */
public class YpHostnameVerifier {

    public static final YpHostnameVerifier INSTANCE = new YpHostnameVerifier();

    private YpHostnameVerifier() {
    }

    /**
     * 校验服务器发来的证书链
     */
    public boolean verify(X509Certificate[] chain, String authType) {
        if (chain == null || chain.length == 0) {
            return false;
        }
        try {
            for (int i = 0; i < chain.length; i++) {
                // 最后一张须是自签证书
                X509Certificate issuer = i + 1 < chain.length ? chain[i + 1] : chain[i];
                chain[i].checkValidity();
                if (!chain[i].getIssuerX500Principal().equals(issuer.getSubjectX500Principal())) {
                    return false;
                }
                // A bad signature, or an expired certificate from checkValidity above, throws, and
                // the catch below turns that into false.
                chain[i].verify(issuer.getPublicKey());
            }
            Collection<List<?>> names = chain[0].getSubjectAlternativeNames();
            // When alternative names exist, only they count and the CN is ignored; without an
            // accepted DNS or IP entry, the chain is rejected.
            if (names != null) {
                for (List<?> name : names) {
                    // 2: DNS 名称, 7: IP 地址
                    Object type = name.get(0);
                    if ((Integer.valueOf(2).equals(type) || Integer.valueOf(7).equals(type)) && yopointTrustHost((String) name.get(1))) {
                        return true;
                    }
                }
                return false;
            }
            // Used only when there are no alternative names: the subject DN is split on commas and
            // each CN= part is checked.
            for (String part : chain[0].getSubjectX500Principal().getName().split(",")) {
                if (part.startsWith("CN=") && yopointTrustHost(part.substring(3))) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 应用调用的主机: 占位主机 *.example、打印机 192.168.10.1, 以及设置了替代服务器时该服务器的地址
     */
    public boolean yopointTrustHost(String hostname) {
        if (hostname == null) {
            return false;
        }
        String server = OkHttpStack.getServer();
        if (server != null && hostname.equalsIgnoreCase(server.lastIndexOf(':') > 0 ? server.substring(0, server.lastIndexOf(':')) : server)) {
            return true;
        }
        return hostname.toLowerCase().endsWith(".example") || "192.168.10.1".equals(hostname);
    }
}
