/*
 * Runs downloads through the shared Retrofit API service, fetching on the io scheduler.
 * downloadBitmap decodes the body into a Bitmap and hands it, or an error message, to the caller
 * on the main thread. downloadFile streams the body to a file on an io thread and reports nothing
 * back. Neither method keeps its subscription, so a started download cannot be cancelled from
 * here.
 */
package com.dralenix.android.xinmeng.api.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.api.RetrofitFactory;
import com.dralenix.android.xinmeng.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** Downloads of images and files by absolute URL. */
public class DownloadService {

    /** Decodes the image at url; the callback runs on the main thread. */
    public void downloadBitmap(String url, final HttpCallback<Bitmap> callback) {
        RetrofitFactory.getInstance().getAPIService().downloadBitmap(url)
                .map(new Function<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap apply(ResponseBody body) throws Exception {
                        // The try block closes the body stream after decoding, whether or not
                        // decoding succeeds.
                        try (InputStream in = body.byteStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            // BitmapFactory returns null for data it cannot decode. Throwing turns
                            // that into an error, so onError gets "not an image" instead of
                            // onSuccess getting null.
                            if (bitmap == null) {
                                throw new IllegalStateException("not an image");
                            }
                            return bitmap;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        callback.onSuccess(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage can be null, for example for an exception created without a
                        // message, so onError may receive null.
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    /** Saves the file at url as dirPath/fileName, in the background; a failure is only logged. */
    public void downloadFile(String url, final String dirPath, final String fileName) {
        // There is no observeOn, so the consumer below also runs on an io thread, and the file
        // write stays off the main thread.
        RetrofitFactory.getInstance().getAPIService().downloadImg(url)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody body) throws Exception {
                        File dir = new File(dirPath);
                        // The result is ignored. If the directory is still missing, opening the
                        // output stream throws, and RxJava passes that to the error consumer,
                        // which logs it.
                        dir.mkdirs();
                        // FileOutputStream replaces any file already at that name; both streams
                        // close when the block ends.
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                            FileUtils.copy(in, out);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.w("download", url + ": " + throwable.getMessage());
                    }
                });
    }
}
