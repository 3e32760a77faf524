/*
 * Adapts Volley's HttpStack interface to OkHttp. performRequest rewrites the URL with
 * getServerUrl, turns the Volley request into an OkHttp request, runs it on one of two
 * process-wide clients, and converts the OkHttp response back into the Apache HttpResponse that
 * Volley reads. The static clients are built lazily by initNet and torn down by releaseAll after
 * any call that throws, so the next request rebuilds them. Both clients share one TLS context, and
 * their trust manager and hostname verifier defer to YpHostnameVerifier. The static hadNet flag
 * carries the outcome of the last call into the next one in the short-timeout mode selected by
 * useShot.
 */
package com.zalvonor.baselibrary.network;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;
import com.zalvonor.baselibrary.BaseApplication;
import com.zalvonor.baselibrary.util.YpHostnameVerifier;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {

    /**
     * Base client created once per instance; both static clients are derived from it with
     * newBuilder.
     */
    private OkHttpClient mClient;
    /**
     * TLS context created once per instance in initNet and initialised with trustAllCerts, whose
     * checks go to YpHostnameVerifier.
     */
    SSLContext sslContext;

    /**
     * Shared by all threads and instances: it is set false when performRequest catches an
     * exception and only changes behaviour in shot mode, where a false value makes the next
     * request return a synthetic 500 without touching the network.
     */
    private static boolean hadNet = true;

    /**
     * Default client with an 8 s connect timeout and 40 s read and write timeouts.
     */
    private static OkHttpClient client;
    /**
     * Short-timeout client with a 2 s connect timeout and 20 s read and write timeouts; it is
     * built only while useShot is true.
     */
    private static OkHttpClient clientShot;

    /**
     * Read under the class lock at the start of each performRequest; turning it on makes that call
     * build clientShot if it is missing.
     */
    public static boolean useShot = false;

    /**
     * A single trust manager serves both as the SSL context's manager and as the explicit trust
     * manager handed to OkHttp. Every check is delegated to YpHostnameVerifier.verify, and both a
     * false result and any exception it throws become the same CertificateException, which fails
     * the handshake.
     */
    static TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        public void checkClientTrusted(final X509Certificate[] certs, final String authType) throws CertificateException {
            try {
                if (!YpHostnameVerifier.INSTANCE.verify(certs, authType)) {
                    throw new CertificateException("Certificate not valid or trusted.");
                }
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
        }

        public void checkServerTrusted(final X509Certificate[] certs, final String authType) throws CertificateException {
            try {
                if (!YpHostnameVerifier.INSTANCE.verify(certs, authType)) {
                    throw new CertificateException("Certificate not valid or trusted.");
                }
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
        }
    }};

    /**
     * Creating an instance makes sure the static clients exist, including after releaseAll has
     * cleared them.
     */
    public OkHttpStack() {
        initNet();
    }

    static Dns HTTP_DNS = new Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            if (hostname == null) throw new UnknownHostException("hostname == null");
            try {
                String host = hostname;
                if (host.indexOf("yopoint".intern()) >= 0) {
                    return yopointAddresses;
                }
                return Dns.SYSTEM.lookup(hostname);
            } catch (Exception e) {
                return Dns.SYSTEM.lookup(hostname);
            }
        }
    };

    static List<InetAddress> yopointAddresses = null;

    /**
     * Stops both static clients by shutting the dispatcher executor, evicting pooled connections
     * and closing any cache. Each client has its own try block, so a failure on the first still
     * lets the second be released. Both fields are nulled last so the next initNet rebuilds them.
     * Being static synchronized, it takes the same class lock that performRequest uses when
     * picking a client.
     */
    public static synchronized void releaseAll() {
        try {
            if (client != null) {
                if (client.dispatcher() != null && client.dispatcher().executorService() != null) {
                    client.dispatcher().executorService().shutdown();
                }
                if (client.connectionPool() != null)
                    client.connectionPool().evictAll();
                if (client.cache() != null)
                    client.cache().close();
            }
        } catch (Exception e) {

        }
        try {
            if (clientShot != null) {
                if (clientShot.dispatcher() != null && clientShot.dispatcher().executorService() != null) {
                    clientShot.dispatcher().executorService().shutdown();
                }
                if (clientShot.connectionPool() != null)
                    clientShot.connectionPool().evictAll();
                if (clientShot.cache() != null)
                    clientShot.cache().close();
            }
        } catch (Exception e) {

        }
        client = null;
        clientShot = null;
    }

    class NetInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            Request request = originRequest.newBuilder().addHeader("Connection".intern(), "close".intern()).build();
            return chain.proceed(request);
        }
    }

    /**
     * Fills in only what is missing: the base client, the TLS context, the default client, and the
     * short client when useShot is set. Existing objects are kept, so repeated calls are cheap.
     * performRequest calls it while holding the class lock. Any exception is printed and
     * swallowed, which leaves the remaining fields null.
     */
    private synchronized void initNet() {
        try {
            if (mClient == null) {
                mClient = new OkHttpClient.Builder()
                        .build();
            }
            if (sslContext == null) {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustAllCerts, new SecureRandom());
            }
            if (client == null) {
                client = mClient.newBuilder().retryOnConnectionFailure(true).readTimeout(40, TimeUnit.SECONDS).connectTimeout(8, TimeUnit.SECONDS).writeTimeout(40, TimeUnit.SECONDS)
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // A host is accepted only when the YpHostnameVerifier host check
                                // and the platform's default HTTPS hostname verifier both pass, so
                                // a host with a valid certificate that fails the first check is
                                // still rejected.
                                return YpHostnameVerifier.INSTANCE.yopointTrustHost(hostname)
                                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        }).sslSocketFactory(new MySSLSocketFactory(sslContext.getSocketFactory()), (X509TrustManager) trustAllCerts[0]).build();
            }
            // Created only in shot mode; while useShot is false clientShot stays null, and
            // performRequest does not use it in that mode.
            if (useShot && clientShot == null) {
                clientShot = mClient.newBuilder().retryOnConnectionFailure(true).readTimeout(20, TimeUnit.SECONDS)
                        .connectTimeout(2, TimeUnit.SECONDS).writeTimeout(20, TimeUnit.SECONDS)
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return YpHostnameVerifier.INSTANCE.yopointTrustHost(hostname)
                                        && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        }).sslSocketFactory(new MySSLSocketFactory(sslContext.getSocketFactory()), (X509TrustManager) trustAllCerts[0]).build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The entity reads directly from the OkHttp body stream, so the connection is held until
     * Volley consumes or closes that stream. contentLength is -1 when the server sent no length.
     * Only the top-level media type is kept: an "application/json; charset=utf-8" body gives the
     * content type "application".
     */
    private static HttpEntity entityFromOkHttpResponse(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header("Content-Encoding"));

        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

    /**
     * Maps Volley's method constants onto the OkHttp builder; the caller sets the URL afterwards.
     */
    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            // With a post body this becomes a POST using the legacy post content type; without one
            // the builder keeps its default method, GET.
            case com.android.volley.Request.Method.DEPRECATED_GET_OR_POST:
                // Ensure backwards compatibility.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;

            case com.android.volley.Request.Method.GET:
                builder.get();
                break;

            case com.android.volley.Request.Method.DELETE:
                builder.delete();
                break;

            // createRequestBody supplies the POST, PUT and PATCH bodies, so a POST without a body
            // still sends an empty one.
            case com.android.volley.Request.Method.POST:
                builder.post(createRequestBody(request));
                break;

            case com.android.volley.Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;

            case com.android.volley.Request.Method.HEAD:
                builder.head();
                break;

            case com.android.volley.Request.Method.OPTIONS:
                // OPTIONS and TRACE are set through method() with no body.
                builder.method("OPTIONS", null);
                break;

            case com.android.volley.Request.Method.TRACE:
                builder.method("TRACE", null);
                break;

            case com.android.volley.Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;

            default:
                // An unknown constant aborts the request; performRequest's catch turns this into a
                // 500 response and resets the clients.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Returns the request body with its content type. When getBody is null, POST gets a
     * zero-length body with that content type, and every other method gets null.
     */
    private static RequestBody createRequestBody(com.android.volley.Request r) throws AuthFailureError {
        final byte[] body = r.getBody();
        if (body == null) {
            if (r.getMethod() == com.android.volley.Request.Method.POST) {
                return RequestBody.create(MediaType.parse(r.getBodyContentType()), "".getBytes());
            }
            return null;
        }
        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * Converts OkHttp's protocol enum into the Apache version used in the status line. SPDY_3 is
     * reported as SPDY 3.1, and any constant not listed falls back to HTTP/1.0.
     */
    private static ProtocolVersion parseProtocol(final Protocol p) {
        switch (p) {
            case HTTP_1_0:
                return new ProtocolVersion("HTTP", 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion("HTTP", 1, 1);
            case SPDY_3:
                return new ProtocolVersion("SPDY", 3, 1);
            case HTTP_2:
                return new ProtocolVersion("HTTP", 2, 0);
        }
        return new ProtocolVersion("HTTP", 1, 0);
    }

    /**
     * 替代服务器: 系统属性 zalvonor.server (地址:端口), 未设置时为 null
     */
    public static String getServer() {
        String server = System.getProperty("zalvonor.server");
        // An empty property counts as unset, which turns rewriting off.
        return server == null || "".equals(server) ? null : server;
    }

    /**
     * 设置了替代服务器时, 应用调用的主机 (*.example、打印机 192.168.10.1 及百度坐标转换 api.map.baidu.com) 改为该服务器; 否则原样返回
     */
    public static String getServerUrl(String url) {
        String server = getServer();
        if (url == null || server == null) {
            return url;
        }
        return url.replaceFirst("^https?://([^/:?#]*\\.example|192\\.168\\.10\\.1|api\\.map\\.baidu\\.com)(:[0-9]+)?(?=[/?#]|$)", Matcher.quoteReplacement("https://" + server));
    }

    public static String getIpUrl(String url, String hostName, String ip) {
        if (url == null || hostName == null || ip == null) {
            return url;
        }
        return url.replaceFirst(hostName, ip);
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        HttpResponse response;
        String url = request.getUrl();
        // The substitute server from getServerUrl is applied before the OkHttp request is built.
        url = getServerUrl(url);
        try {
            request.getTimeoutMs();
            Request.Builder okHttpRequestBuilder = new Request.Builder();

            Map<String, String> headers = request.getHeaders();
            // Request headers are copied first and Volley's additional headers second. addHeader
            // appends, so a name present in both is sent twice rather than replaced.
            for (final String name : headers.keySet()) {
                okHttpRequestBuilder.addHeader(name, headers.get(name));
            }
            for (final String name : additionalHeaders.keySet()) {
                okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
            }

            // This is appended after the caller's headers, so a Connection value from the request,
            // such as RestTemplate's keep-alive, is sent alongside close.
            okHttpRequestBuilder.addHeader("Connection".intern(), "close".intern());

            setConnectionParametersForRequest(okHttpRequestBuilder, request);

            Request okHttpRequest = okHttpRequestBuilder
                    .url(url)
                    .build();
            Response okHttpResponse = null;

            OkHttpClient localClient;
            OkHttpClient localShot;
            boolean shot;
            // useShot and both client references are read under the class lock, the same lock
            // releaseAll takes, so a concurrent reset cannot clear them between the null check and
            // the copy. The local copies are then used outside the lock.
            synchronized (OkHttpStack.class) {
                shot = useShot;
                // Rebuilds when the default client is missing, or when shot mode is on and its
                // client is missing.
                if (client == null || shot && clientShot == null) {
                    initNet();
                }
                localClient = client;
                localShot = clientShot;
            }


            Call call = null;
            org.apache.http.StatusLine statusLine = null;
            // In shot mode a previous failure skips the network once. For example, a call throws
            // and hadNet becomes false; the next call returns a synthetic 500 "Please try again"
            // and sets hadNet back to true; the third call goes through clientShot again.
            if (shot) {
                if (hadNet) {
                    call = localShot.newCall(okHttpRequest);
                } else {
                    hadNet = true;
                    statusLine = new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 500, "Please try again");
                }
            } else {
                // A call on the default client always marks the network as available first.
                hadNet = true;
                call = localClient.newCall(okHttpRequest);
            }
            if (call != null) {
                // execute blocks the calling thread until response headers arrive or a timeout
                // throws.
                okHttpResponse = call.execute();
            }

            if (okHttpResponse != null) {
                org.apache.http.StatusLine responseStatus = new BasicStatusLine(parseProtocol(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
                statusLine = responseStatus;
            }
            response = new BasicHttpResponse(statusLine);
            if (okHttpResponse != null) {
                // Copies every response header in OkHttp's order, keeping repeated names.
                response.setEntity(entityFromOkHttpResponse(okHttpResponse));
                Headers responseHeaders = okHttpResponse.headers();
                if (responseHeaders != null) {
                    for (int i = 0, len = responseHeaders.size(); i < len; i++) {
                        final String name = responseHeaders.name(i), value = responseHeaders.value(i);
                        if (name != null) {
                            response.addHeader(new BasicHeader(name, value));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception marks the network as lost, which in shot mode short-circuits the next
            // request.
            if (hadNet) {
                hadNet = false;
            }
            org.apache.http.StatusLine statusLine = new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 500, e.getMessage());
            response = new BasicHttpResponse(statusLine);
            // Records the failure time in BaseApplication; RestTemplate's default error listener
            // reads this timestamp to limit network toasts to one per hour.
            BaseApplication.getInstance().setNetWorkErroMsgLastShowTime(System.currentTimeMillis());
            try {
                // Drops both clients so that the next request starts with fresh connections
                // through initNet.
                releaseAll();
            } catch (Exception ex) {
            }
            // IOException and AuthFailureError are rethrown for Volley to handle; any other
            // exception returns the synthetic 500 response built above.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            if (e instanceof AuthFailureError) {
                throw (AuthFailureError) e;
            }
        }
        return response;
    }
}
