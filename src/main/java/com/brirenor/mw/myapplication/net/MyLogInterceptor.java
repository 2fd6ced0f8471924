/*
 * OkHttp interceptor that writes a request and its response to the Logger line by line at the
 * chosen Level. NONE passes the call through untouched, and BASIC logs the request line and the
 * status line with timing. HEADERS also logs every header, and BODY adds the bodies. The request
 * body is logged from a buffer copy and the response through peekBody, so the response is returned
 * with its body still unread.
 */
package com.brirenor.mw.myapplication.net;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络日志: 按 Level 把请求和返回交给 Logger,不消耗返回的 body
 */
public class MyLogInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * volatile so a level changed on one thread is seen by calls on other threads; it is NONE
     * until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public MyLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public MyLogInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // Headers are logged at every level above BASIC, that is for HEADERS and BODY.
        boolean headers = level != Level.BASIC;
        RequestBody body = request.body();
        logger.log("--> " + request.method() + " " + request.url());
        if (headers) {
            logHeaders(request.headers());
        }
        if (level == Level.BODY && body != null) {
            // Multipart bodies are not copied; only their length is logged, and OkHttp reports -1
            // when that length is unknown.
            if (body instanceof MultipartBody) {
                // 上传文件时只记大小
                logger.log("(multipart " + body.contentLength() + "-byte body)");
            } else {
                Buffer buffer = new Buffer();
                // writeTo serializes the body into a separate Buffer, and the log line is read
                // from that copy.
                body.writeTo(buffer);
                logger.log(buffer.readUtf8());
            }
        }
        logger.log("--> END " + request.method());

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Nanoseconds divided by 1,000,000 give whole milliseconds; for example, 12,345,678 ns is
        // logged as 12ms.
        long ms = (System.nanoTime() - start) / 1000000L;
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        if (headers) {
            logHeaders(response.headers());
        }
        if (level == Level.BODY && response.body() != null) {
            MediaType type = response.body().contentType();
            // 下载安装包等二进制内容不打印
            boolean text = type == null || "text".equals(type.type()) || type.subtype().contains("json") || type.subtype().contains("xml");
            // peekBody copies at most 1024*1024 bytes, so a larger body is cut short in the log
            // while the caller still reads the full stream.
            logger.log(text ? response.peekBody(1024 * 1024).string() : "(" + type + " body omitted)");
        }
        logger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }
}
