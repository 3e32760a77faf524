/*
 * Fetches images for Universal Image Loader over OkHttp instead of the base downloader's own
 * connection. Each URI is first passed through OkHttpStack.getServerUrl. getStreamFromNetwork
 * builds and runs the request on the client from getClient. That client is built on first use with
 * the downloader's connect and read timeouts, a TLS context from OkHttpStack's trust managers, and
 * a hostname check that combines YpHostnameVerifier with the platform default.
 */
package com.zalvonor.baselibrary.network;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.zalvonor.baselibrary.util.YpHostnameVerifier;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ImageLoader 的网络图片下载：走 okhttp，证书和主机名的校验与 OkHttpStack 相同
 */
public class AuthImageDownloader extends BaseImageDownloader {

    /**
     * Static, so one client is shared by every downloader instance once any of them has built it.
     */
    private static OkHttpClient client;

    public AuthImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        Request request = new Request.Builder().url(OkHttpStack.getServerUrl(imageUri)).build();
        Response response = getClient().newCall(request).execute();
        ResponseBody body = response.body();
        // On a failed status or a missing body, the response is closed before throwing, which
        // releases its connection; the caller gets an IOException instead of a stream.
        if (!response.isSuccessful() || body == null) {
            response.close();
            throw new IOException("Image request failed with HTTP " + response.code() + ": " + imageUri);
        }
        // The body stays open until the returned stream is closed. contentLength is -1 when the
        // server sends no length.
        return new ContentLengthInputStream(body.byteStream(), (int) body.contentLength());
    }

    private synchronized OkHttpClient getClient() throws IOException {
        if (client == null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, OkHttpStack.trustAllCerts, new SecureRandom());
                client = new OkHttpClient.Builder()
                        .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                        .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // Both checks must pass: YpHostnameVerifier must accept the host,
                                // and the certificate must match it under the platform's default
                                // verifier.
                                return YpHostnameVerifier.INSTANCE.yopointTrustHost(hostname)
                                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .sslSocketFactory(new MySSLSocketFactory(sslContext.getSocketFactory()),
                                (X509TrustManager) OkHttpStack.trustAllCerts[0])
                        .build();
            } catch (Exception e) {
                // Setup failures surface as an ordinary download IOException, and client stays
                // null, so the next call tries again.
                throw new IOException(e);
            }
        }
        return client;
    }
}
