package app.net.http.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.common.base.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests whose body is handed to a Handler.
 */
public class HttpClient {
    public static OkHttpClient client = new OkHttpClient();

    /** GETs url off the main thread, then sends a Message with this what and the body as "result". */
    public static void request(final Handler handler, String url, final int what) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.error("request failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bundle data = new Bundle();
                data.putString("result", response.body().string());
                Message msg = handler.obtainMessage(what);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }
}
