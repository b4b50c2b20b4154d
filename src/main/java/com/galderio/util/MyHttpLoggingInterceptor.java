/*
 * Logs each OkHttp call through java.util.logging. It logs the request line, then headers and body
 * as printLevel allows, then the response status with elapsed time, headers and body. At NONE, the
 * request goes straight on. The response is returned as received.
 */
package com.galderio.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * OkHttp 日志拦截器，按 printLevel 打印请求和响应
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,       //不打印log
        BASIC,      //只打印 请求首行 和 响应首行
        HEADERS,    //打印请求和响应的所有 Header
        BODY        //所有数据全部打印
    }

    /**
     * volatile, so a level set on one thread is seen by calls running on OkHttp's threads.
     */
    private volatile Level printLevel = Level.NONE;
    /**
     * Every message is logged at this level, and messages below the logger's threshold are
     * dropped.
     */
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public MyHttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // Each level includes the ones before it: BODY also logs headers, and every level except
        // NONE logs the request and status lines.
        boolean logHeaders = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean logBody = printLevel == Level.BODY;

        log("--> " + request.method() + ' ' + request.url());
        if (logHeaders) {
            log(request.headers().toString());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            Buffer buffer = new Buffer();
            // Writes the body into a separate buffer, which is decoded as UTF-8 whatever its
            // content type.
            requestBody.writeTo(buffer);
            log("\tbody:" + buffer.readUtf8());
        }

        // The elapsed time covers the rest of the chain, including later interceptors and the
        // network.
        long startNs = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            log(response.headers().toString());
        }
        if (logBody) {
            // peekBody copies up to 1048576 bytes without consuming the response, so the caller
            // can still read the full body.
            log("\tbody:" + response.peekBody(1024 * 1024).string());
        }
        return response;
    }
}
