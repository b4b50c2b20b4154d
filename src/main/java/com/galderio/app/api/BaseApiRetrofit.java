/*
 * Builds one OkHttpClient whose calls pass through three application interceptors in the order
 * they are added: headers, then cache control, then logging. Because of that order, the logger
 * sees the headers already added, and each reply comes back through the logger before the
 * cache-control rewrite. The logging step also acts on replies. A plaintext body is parsed as
 * BaseBean, and a logged-out message clears the stored login values and opens Loading_Activity.
 * The printLevel field is the shared switch for how much both loggers print. Callers reach the
 * client through getClient().
 */
package com.galderio.app.api;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.galderio.app.MyApp;
import com.galderio.app.base.BaseBean;
import com.galderio.base.persistentcookiejar.PersistentCookieJar;
import com.galderio.base.persistentcookiejar.cache.SetCookieCache;
import com.galderio.base.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.galderio.util.GsonHelper;
import com.galderio.util.IOUtils;
import com.galderio.util.LogUtils;
import com.galderio.util.MyHttpLoggingInterceptor;
import com.galderio.util.NetUtils;
import com.galderio.util.OkLogger;
import com.galderio.util.Tools;
import com.galderio.view.activity.Loading_Activity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

class BaseApiRetrofit {
    private final OkHttpClient mClient;
    /**
     * Read by both logForRequest and logForResponse. BODY prints headers and bodies, HEADERS
     * prints headers only, and any other level prints just the opening and END lines. It is
     * volatile so a change made on one thread is seen by interceptors running on others.
     */
    private volatile MyHttpLoggingInterceptor.Level printLevel = MyHttpLoggingInterceptor.Level.BODY;
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    OkHttpClient getClient() {
        return mClient;
    }

    /**
     * Offline, the request is given max-age 0 with max-stale 365 days, so the cache may answer
     * with any stored entry up to a year old. Network availability is checked again after proceed,
     * so the response branch can differ from the request branch if connectivity changes mid-call.
     */
    Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = chain -> {
        CacheControl.Builder builder = new CacheControl.Builder();
        builder.maxAge(0, TimeUnit.SECONDS);
        builder.maxStale(365, TimeUnit.DAYS);
        CacheControl cacheControl = builder.build();
        Request request = chain.request();
        if (!NetUtils.isNetworkAvailable(MyApp.getContext())) {
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        Response originalResponse = chain.proceed(request);
        if (NetUtils.isNetworkAvailable(MyApp.getContext())) {
            int maxAge = 0;
            // 有网络时 设置缓存超时时间0个小时
            return originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public ,max-age=" + maxAge)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
            return originalResponse.newBuilder()
                    .removeHeader("Prama")
                    .header("Cache-Control", "poublic, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    };

    BaseApiRetrofit() {
        // 指定缓存路径,缓存大小10Mb;
        File cacheFile = new File(MyApp.getContext().getCacheDir(), "response");
        // 1024 * 1024 * 10 = 10,485,760 bytes, kept under the app's cache directory.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10);


        PersistentCookieJar cookieJar=new PersistentCookieJar(new SetCookieCache(),new SharedPrefsCookiePersistor(MyApp.getContext()));

        //  添加请求头拦截器
        Interceptor headerInterceptor = chain -> {
            Request originalRequest;
            // The token is read from shared preferences on every request, so a login or logout
            // takes effect without rebuilding the client. An empty token sends only the JSON
            // content type.
            if (Tools.isEmpty(Tools.getSharedPreferencesValues(MyApp.applicationContext,"token"))){
                 originalRequest = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .build();
            }else {
                // When a token exists, register_name and version must also be stored. If either
                // read returns null, requireNonNull throws NullPointerException out of the
                // interceptor and the call fails.
                originalRequest = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .addHeader("token", Objects.requireNonNull(Tools.getSharedPreferencesValues(MyApp.applicationContext,"token")))
                        .addHeader("register_name",Objects.requireNonNull(Tools.getSharedPreferencesValues(MyApp.applicationContext,"register_name")))
                        .addHeader("version",Objects.requireNonNull(Tools.getSharedPreferencesValues(MyApp.applicationContext,"version")))
                        .build();
            }

            return chain.proceed(originalRequest);
        };

        MyHttpLoggingInterceptor loggingInterceptor=new MyHttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(MyHttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        // The header interceptor is added first so the token is in place before the cache and
        // logging steps run. All three are application interceptors, so the logger sees replies
        // served from the cache as well as from the network.
        mClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
                .addInterceptor(new LoggingInterceptor())
                .cache(cache)
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * Times the call, then logs both the request and the response once the reply is back, so the
     * request lines are printed after the round trip.
     */
    class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();//请求发起的时间

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();//收到响应的时间

            //打印参数
            logForRequest(request, chain.connection());
            //这里不能直接使用response.body().string()的方式输出日志
            //因为response.body().string()之后，response中的流会被关闭，程序会报错，我们需要创建出一
            //个新的response给应用层处理
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            // peekBody above copies at most 1,048,576 bytes without consuming the original, so
            // logForResponse can still read the body; a longer body is logged cut short.
            // Nanoseconds divided by 1e6 give milliseconds to one decimal, e.g. 12,345,678 ns
            // prints 12.3ms.
            LogUtils.sf(String.format("接收响应: [%s] %n返回json:【%s】 %.1fms%n%s",
                    response.request().url(),
                    responseBody.string(),
                    ((t2 - t1) / 1e6d),
                    response.headers()
            ));
            // Truncates rather than rounds: 12,345,678 ns gives 12.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

            //打印返回值
            return logForResponse(response,tookMs);
        }

    }


    /**
     * In BODY mode with a plaintext type, the whole body is read into memory and logged, then
     * checked for a logged-out message. Any exception is logged, and the response is returned with
     * a body that can still be read.
     */
    private Response logForResponse(Response response,long tookMs) {
        //===>response
        Response clone = response.newBuilder().build();
        // newBuilder passes the same body object, not a copy of its bytes, so reading body here
        // drains the original response's stream. That is why a body rebuilt from the read bytes
        // goes on the returned response.
        ResponseBody body = clone.body();
        boolean logBody = printLevel == MyHttpLoggingInterceptor.Level.BODY;
        // Body logging sits inside the header branch, so it needs BODY; at HEADERS the method
        // stops after the headers.
        boolean logHeaders = printLevel == MyHttpLoggingInterceptor.Level.BODY || printLevel == MyHttpLoggingInterceptor.Level.HEADERS;
        try {

            Tools.log("<-- "
                    + clone.code()
                    + ' '
                    + clone.message()
                    + ' '
                    + clone.request().url()
                    + " (" + tookMs + "ms）");

            if (logHeaders) {
                Headers headers = clone.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    Tools.log("\t" + headers.name(i) + ": " + headers.value(i));
                }
                Tools.log(" ");
                // hasBody is false for replies that carry no body under HTTP rules, such as a HEAD
                // response or status 204 or 304.
                if (logBody && HttpHeaders.hasBody(clone)) {
                    if (body == null) return response;
                    if (isPlaintext(body.contentType())) {
                        // Reads the whole body into memory and decodes it with the content type's
                        // charset, UTF-8 when none is named.
                        byte[] bytes = IOUtils.toByteArray(body.byteStream());
                        MediaType contentType = body.contentType();
                        String responseBody = new String(bytes, getCharset(contentType));
                        Tools.log("\tbody:" + responseBody);

                        body = ResponseBody.create(body.contentType(), bytes);
                        // 登录失效时清除登录信息并回到启动页
                        Type beanType=new TypeToken<BaseBean>(){}.getType();
                        // Text that is not a JSON object makes fromJson throw into the catch
                        // below. Empty text yields null, so getMsg throws into the same catch.
                        // Either way the rebuilt body is still returned after.
                        BaseBean baseBean=GsonHelper.gson.fromJson(responseBody,beanType);
                        if (!Tools.isEmpty(baseBean.getMsg())){
                            // Only these three exact messages count as logged out; any other msg
                            // leaves the stored values alone. The activity starts from the
                            // application context, which Android allows only with
                            // FLAG_ACTIVITY_NEW_TASK.
                            if (baseBean.getMsg().equals("登录过期")||baseBean.getMsg().equals("未登录")||baseBean.getMsg().equals("请先登录")){
                                Tools.setSharedPreferencesValues(MyApp.applicationContext,"token","");
                                Tools.setSharedPreferencesValues(MyApp.applicationContext,"r_token","");
                                Tools.setSharedPreferencesValues(MyApp.applicationContext,"is_pay","0");
                                MyApp.applicationContext.startActivity(new Intent(MyApp.applicationContext, Loading_Activity.class).putExtra("logout","logout").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                        // Returning here still runs finally, so END HTTP is logged.
                        return response.newBuilder().body(body).build();
                    } else {
                        Tools.log("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            Tools.log("<-- END HTTP");
        }
        //<===response
        // body is the rebuilt copy once the plaintext body was read, even if parsing it failed.
        return response.newBuilder().body(body).build();
    }
    /**
     * Prints method, URL and protocol first. At HEADERS or BODY it then prints the headers, and at
     * BODY a plaintext body. Exceptions inside the try are only logged, so logging never fails the
     * call.
     */
    private void logForRequest(Request request, Connection connection) throws IOException {
        boolean logBody = printLevel == MyHttpLoggingInterceptor.Level.BODY;
        boolean logHeaders = printLevel == MyHttpLoggingInterceptor.Level.BODY || printLevel == MyHttpLoggingInterceptor.Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        // chain.connection() is null for application interceptors such as LoggingInterceptor, so
        // there the HTTP/1.1 fallback is what gets printed.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            //===>request
            LogUtils.v("--> " + request.method() + ' ' + request.url() + ' ' + protocol);
            if (logHeaders) {
                if (hasRequestBody) {
                    // Request body headers are only present when installed as a network interceptor. Force
                    // them to be included (when available) so there values are known.
                    if (requestBody.contentType() != null) {
                        LogUtils.v("\tContent-Type: " + requestBody.contentType());
                    }
                    // A length of -1 means the length is unknown, as for a streamed body, so no
                    // line is printed.
                    if (requestBody.contentLength() != -1) {
                        LogUtils.v("\tContent-Length: " + requestBody.contentLength());
                    }
                }
                Headers headers = request.headers();
                for (int i = 0, count = headers.size(); i < count; i++) {
                    String name = headers.name(i);
                    // Skip headers from the request body as they are explicitly logged above.
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        // 不输出登录凭证
                        String value = "token".equalsIgnoreCase(name) ? "██" : headers.value(i);
                        LogUtils.v("\t" + name + ": " + value);
                    }
                }
                LogUtils.v(" ");
                if (logBody && hasRequestBody) {
                    if (isPlaintext(requestBody.contentType())) {
                        bodyToString(request);
                    } else {
                        LogUtils.v("\tbody: maybe [binary body], omitted!");
                    }
                }
            }
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            LogUtils.v("--> END " + request.method());
        }
    }
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        subtype = subtype.toLowerCase();
        return subtype.contains("x-www-form-urlencoded")
                || subtype.contains("json")
                || subtype.contains("xml")
                || subtype.contains("html");
    }

    private void bodyToString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) return;
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            LogUtils.v("\tbody:" + buffer.readString(getCharset(body.contentType())));
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
    }
    private static Charset getCharset(MediaType contentType) {
        // charset(UTF8) returns UTF-8 when the type names no charset, so application/json gives
        // UTF-8, and text/plain; charset=ISO-8859-1 gives ISO-8859-1. A null type also gives
        // UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

}
