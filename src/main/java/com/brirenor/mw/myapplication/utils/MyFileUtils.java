/*
 * File helpers for the app: resolving its external-storage directory, randomising upload names,
 * streaming an OkHttp download to disk with progress callbacks, announcing images to the media
 * scanner, turning Uris into paths, finding files by suffix, and guessing, reading and writing a
 * text file's charset. getFileCharset returns charset names of the kind GetBufferedReader and
 * StringtoFile take as strings. Most failures are logged through KLog and end in a fallback value;
 * GetBufferedReader throws instead.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.reponse.DownloadInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Response;

/**
 * 文件工具
 */
public class MyFileUtils {

    /**
     * 应用在外部存储的目录(下载的安装包、保存的图片),以"/"结尾
     */
    public static String getFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "mw");
        // The result of mkdirs is not checked, so the path comes back even if the directory could
        // not be created.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 随机文件名,保留扩展名 (上传时避免中文名乱码)
     */
    public static String getFileNameRandom(String name) {
        int dot = name.lastIndexOf('.');
        // Only the text from the last dot on is kept: "a.b.jpg" becomes 32 hex characters plus
        // ".jpg", and a name without a dot gets no extension.
        return UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : "");
    }

    /**
     * 把下载的返回写入 info.getFilePath(),进度通过 listener 回调(在调用线程)
     */
    public static void InputStreamToFilePath(Context ctx, DownloadInfo info, Response response, MyOnClick.download listener) {
        // A failed status or a missing body is reported once through fail with the HTTP code, and
        // no file is opened.
        if (!response.isSuccessful() || response.body() == null) {
            listener.fail(response.code(), "下载失败");
            if (response.body() != null) response.close();
            return;
        }
        // OkHttp reports -1 for an unknown length, and that value reaches setTotal and start
        // unchanged.
        long total = response.body().contentLength();
        info.setTotal(total);
        listener.start(total);
        InputStream in = response.body().byteStream();
        try (FileOutputStream out = new FileOutputStream(info.getFilePath())) {
            byte[] buf = new byte[8192];
            long progress = 0;
            int lastPercent = -1;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                progress += len;
                info.setProgress(progress);
                // loading fires only when the percentage changes, so listeners get at most one
                // call per value instead of one per 8 KB chunk.
                if (info.getPercentage() != lastPercent) {
                    lastPercent = info.getPercentage();
                    listener.loading(info);
                }
            }
            out.flush();
            // success runs only after the whole stream has been copied and flushed; an IOException
            // calls fail with code 0 instead.
            listener.success(info.getFilePath());
        } catch (IOException e) {
            KLog.log(e, "下载写文件失败");
            listener.fail(0, "下载失败");
        } finally {
            // Closing in finally releases the body and the connection whether the copy finished or
            // failed.
            response.close();
        }
    }

    /**
     * 通知相册有新图片
     */
    public static void galleryAddPic(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /**
     * content:// 或 file:// 的 Uri 转文件路径,取不到返回 ""
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; if the provider has no DATA column,
                // getColumnIndexOrThrow throws, and the catch below turns that into "".
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                return path == null ? "" : path;
            }
        } catch (Exception e) {
            KLog.log(e, "getPath");
        }
        return "";
    }

    /**
     * 递归找出 dir 下以 suffix 结尾的文件路径
     */
    public static ArrayList<String> myDFS(File dir, String suffix) {
        ArrayList<String> result = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a readable directory, and that ends this branch
        // with an empty list.
        if (files == null) return result;
        for (File f : files) {
            if (f.isDirectory()) {
                // Each subdirectory is searched recursively, and its matches are merged into this
                // level's list.
                result.addAll(myDFS(f, suffix));
            } else if (f.getName().endsWith(suffix)) {
                result.add(f.getAbsolutePath());
            }
        }
        return result;
    }

    /**
     * 文件编码: 有 BOM 按 BOM,能按 UTF-8 解码就是 UTF-8,否则 GBK
     */
    public static String getFileCharset(File file) {
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read into memory at its reported length.
            bytes = new byte[(int) file.length()];
            // read may return fewer bytes than asked for, so the loop keeps reading until the
            // buffer is full or the stream ends.
            int off = 0, n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) off += n;
        } catch (IOException e) {
            // A file that can't be read is reported as UTF-8.
            return "UTF-8";
        }
        // The byte order marks FF FE and FE FF select little- and big-endian UTF-16; a UTF-8 BOM
        // needs no check because it is valid UTF-8.
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xFF && (bytes[1] & 0xff) == 0xFE) return "UTF-16LE";
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xFE && (bytes[1] & 0xff) == 0xFF) return "UTF-16BE";
        try {
            // REPORT makes the decoder throw on any invalid sequence instead of substituting, so a
            // single bad byte anywhere gives GBK; an empty file decodes and counts as UTF-8.
            Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return "UTF-8";
        } catch (CharacterCodingException e) {
            return "GBK";
        }
    }

    public static BufferedReader GetBufferedReader(String filePath, String charset) throws IOException {
        // A missing file or an unknown charset name reaches the caller as IOException, and the
        // caller must close the reader.
        return new BufferedReader(new InputStreamReader(new FileInputStream(filePath), charset));
    }

    /**
     * 按行写入(覆盖原文件)
     */
    public static void StringtoFile(List<String> lines, String filePath, String charset) {
        // Every line, the last one included, ends with "\n"; an IOException is logged and may
        // leave the file partly written.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(filePath), charset)) {
            for (String line : lines) {
                writer.write(line);
                writer.write("\n");
            }
        } catch (IOException e) {
            KLog.log(e, "StringtoFile");
        }
    }
}
