/*
 * Sends every server call of the app and turns each answer into one of two listener calls.
 * handleCall builds a form POST from the params, adds the session values read through
 * StoreUserData as headers, and enqueues the request on one shared OkHttp client. On the network
 * thread the answer is sorted in a fixed order: HTTP errors first, then answers whose status is
 * not "1", then a per-tag Gson parse in parse(). deliver then moves to the main thread, closes the
 * progress dialog, saves the user id from a login answer and calls onLoaded or onFailed.
 */
package add.Native.com.admodule;

import add.Native.com.admodule.models.CoinHistoryItem;
import add.Native.com.admodule.models.InfoItem;
import add.Native.com.admodule.models.RegisterItem;
import add.Native.com.admodule.models.TotalCoinsItem;
import add.Native.com.admodule.models.WithdrawItem;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnotix.geine.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's calls to its server: posts a call's params to {@code <server_url>api/<tag>} with the
 * stored session and hands the answer, parsed into the tag's model, to an {@link ErrorListner}
 * on the main thread.
 */
public class AddShow {

    /**
     * One client for every call, so all requests share its connection pool and worker threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Gson instances can be shared between threads, so this one serves every callback.
     */
    private static final Gson GSON = new Gson();

    /**
     * Makes call {@code tag} (Constants.TAG_*) with {@code params}, showing "Please wait..." while
     * it runs when {@code showProgress} and the context is an Activity.
     */
    public void handleCall(Context context, final int tag, Map<String, String> params,
                           final ErrorListner listener, boolean showProgress) {
        ProgressDialog dialog = null;
        // The dialog needs an Activity window. For any other Context, or when showProgress is
        // false, progress stays null and deliver skips the dismiss.
        if (showProgress && context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }
        // A final copy is needed because the callback classes below can only capture final locals,
        // and dialog is assigned twice.
        final ProgressDialog progress = dialog;
        final StoreUserData store = new StoreUserData(context);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty field, so the key still reaches the server.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        // The tag number is the last path segment: tag 5 goes to <server_url>api/5. An unset user
        // id or app value goes out as an empty header, because getString returns "" for missing
        // keys.
        Request request = new Request.Builder()
                .url(context.getString(R.string.server_url) + "api/" + tag)
                .header(Constants.HEADER_1, store.getString(Constants.USERID))
                .header(Constants.HEADER_2, store.getString(Constants.APP))
                .post(form.build())
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, which is why
        // every outcome goes through deliver.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(false, failure("Could not reach the server: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                // The body is read whole inside try-with-resources, so the response is closed on
                // every path below. code() and message() still work after closing.
                try (Response answer = response) {
                    body = answer.body().string();
                }
                // Example: a 200 answer {"status":"0","msg":"Not enough coins"} passes this check,
                // fails the refusal check, and its msg reaches onFailed.
                if (!response.isSuccessful()) {
                    deliver(false, failure("The server answered " + response.code() + " " + response.message()));
                } else if (isRefusal(body)) {
                    deliver(false, GSON.fromJson(body, InfoItem.class));
                } else {
                    Object result;
                    try {
                        // Gson returns null for an empty body, which also ends as "Unreadable
                        // answer from the server". Tags without a model never give null here,
                        // because their text itself is returned.
                        result = parse(tag, body);
                    } catch (JsonParseException e) {
                        result = null;
                    }
                    deliver(result != null, result != null ? result : failure("Unreadable answer from the server"));
                }
            }

            /** Dismisses the dialog and calls the listener on the main thread. */
            private void deliver(final boolean loaded, final Object result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before either listener method runs.
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                        if (!loaded) {
                            listener.onFailed(result);
                            return;
                        }
                        // Only a login answer is looked at here. Its user id is saved before
                        // onLoaded, so any call the listener starts next already sends it in
                        // HEADER_1.
                        RegisterItem.Data login = result instanceof RegisterItem ? ((RegisterItem) result).getData() : null;
                        if (login != null && login.getData() != null) {
                            store.setString(Constants.USERID, login.getData().getId());
                        }
                        listener.onLoaded(result);
                    }
                });
            }
        });
    }

    /** The answer as the tag's model, or its text for tags without one. */
    private static Object parse(int tag, String body) {
        // Several tags share InfoItem. Any tag not listed gets the raw body as a String, so its
        // listener must parse that text itself.
        switch (tag) {
            case Constants.TAG_LOGIN:
                return GSON.fromJson(body, RegisterItem.class);
            case Constants.TAG_COIN_HISTORY:
                return GSON.fromJson(body, CoinHistoryItem.class);
            case Constants.TAG_TOTAL_COINS:
                return GSON.fromJson(body, TotalCoinsItem.class);
            case Constants.TAG_WITHDRAW_HISTORY:
                return GSON.fromJson(body, WithdrawItem.class);
            case Constants.TAG_MAKE_REQUEST:
            case Constants.TAG_ADD_REWARDS:
                return GSON.fromJson(body, InfoItem.class);
            default:
                return body;
        }
    }

    /** Whether the answer is a JSON object whose status is not "1". */
    private static boolean isRefusal(String body) {
        try {
            JSONObject answer = new JSONObject(body);
            // Examples: {"status":"0"} is refused. {"status":1} gives "1" through optString, so it
            // is accepted. An object with no "status" key is accepted. Text that is not a JSON
            // object, such as an array, throws JSONException and counts as accepted.
            return answer.has("status") && !"1".equals(answer.optString("status"));
        } catch (JSONException e) {
            return false;
        }
    }

    private static InfoItem failure(String message) {
        // Status "0" marks these failures built on the device. onFailed callers read only the
        // message, through toString.
        return new InfoItem("0", message);
    }
}
