/*
 * Downloads a URL's text on a new thread, stores it, parses it as a JSON map and delivers the map
 * to the listener on the main thread. The isfornt flag picks where the raw text is stored: the tag
 * content in UserConfig when true, the language in ApplicationBase when false. One shared instance
 * holds the listener, so the last one set gets every result. A failed download or parse produces
 * no callback.
 */
package com.sellatec.com.network;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.common.config.UserConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public class GetTagConfigManager {
    private Activity activity;

    private GetTagConfigManager(Activity a) {
        this.activity = a;
    }

    private static volatile GetTagConfigManager instance;

    /**
     * Double-checked locking on a volatile field. The Activity argument is not retained by the
     * process-wide instance.
     */
    public static GetTagConfigManager getInstance(Activity a) {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check keeps concurrent first calls from building two instances.
        if (instance == null) {
            synchronized (GetTagConfigManager.class) {
                if (instance == null) {
                    instance = new GetTagConfigManager(null);
                }
            }
        }

        return instance;
    }
    private OnGettagParams listener;

    public void setListener(OnGettagParams listener) {
        this.listener = listener;
    }

    public interface OnGettagParams {
        void onParamsReceived(Map map);
    }
    private static void emitConfig(String url, boolean isfornt, ObservableEmitter<Map> e) throws IOException {
        String content = fetchUrl(url);
        // The raw text is stored before parsing, so it is saved even when it is not valid JSON.
        // This storing runs on the background thread.
        if (isfornt) {
            UserConfig.getInstance().setTagContent(content);

        } else {
            ApplicationBase.setLanguage(content);
        }

        Map tagsJson = JSON.parseObject(content,Map.class);
        // Only one map is emitted, and onComplete is never called.
        e.onNext(tagsJson);
    }

    public static String fetchUrl(String urlString) throws IOException {
                ByteArrayOutputStream os = new ByteArrayOutputStream();

                URL url = new URL(urlString);
                URLConnection urlConnection = url.openConnection();
                // A URL whose connection is not an HttpURLConnection fails here with
                // ClassCastException.
                HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;

                InputStream is = null;
                try {
                    is = httpURLConnection.getInputStream();

                    byte[] buff = new byte[1024];

                    int read;
                    while ((read = is.read(buff)) != -1) {
                        os.write(buff, 0, read);
                    }
                } finally {
                    // Closing and disconnecting in finally also run when the read throws. The
                    // IOException still propagates, and Observable.create turns it into an error
                    // on the emitter.
                    if (is != null) {
                        is.close();
                    }
                    httpURLConnection.disconnect();
                }


        return new String(os.toByteArray());
    }

    public void requestConfig(String url, boolean isfornt){
            Observable<Map> oab = Observable.create(e -> GetTagConfigManager.emitConfig(url,isfornt, e));

            Observer<Map> obz = new Observer<Map>() {


                @Override
                public void onSubscribe(Disposable d) {

                }


                @Override
                public void onNext(Map value) {
                    // The listener is looked up at delivery time on the main thread, so a listener
                    // set after the request starts still receives the result.
                    if (listener != null){
                        listener.onParamsReceived(value);

                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            };

            oab.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(obz);

    }

}
