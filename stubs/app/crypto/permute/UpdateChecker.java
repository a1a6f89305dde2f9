/*
 * The source is only sent as the query value, e.g. source=GOOGLE_PLAY. An update counts as
 * available only when latestVersionCode is strictly above the installed versionCode, so equal
 * codes give false. A missing key or a malformed answer goes to onFailed.
 */
package app.crypto.permute;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.belnotix.geine.R;

import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Stand-in for the app-store update library (the store can't be had here): it asks the app's
 * server (the server_url setting) for the latest version, compares its version code with the
 * installed one and reports on the main thread.
 */
public class UpdateChecker {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateSource source;
    private Listener listener;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public UpdateChecker setSource(UpdateSource source) {
        this.source = source;
        return this;
    }

    public UpdateChecker setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        Request request = new Request.Builder()
                .url(context.getString(R.string.server_url) + "version?source=" + source).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    PackageInfo installed = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
                    final UpdateInfo info = new UpdateInfo(json.getString("latestVersion"),
                            json.getInt("latestVersionCode"), json.optString("releaseNotes"),
                            new URL(json.getString("url")));
                    final boolean available = info.getLatestVersionCode() > installed.versionCode;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(info, available);
                        }
                    });
                } catch (Exception e) {
                    fail(e.toString());
                }
            }
        });
    }

    private void fail(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(new UpdateError(message));
            }
        });
    }

    public interface Listener {

        void onSuccess(UpdateInfo update, Boolean isUpdateAvailable);

        void onFailed(UpdateError error);
    }
}
