package listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallevex.lovedays.R;
import com.rallevex.utils.ui.FeedbackActivity;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Clicks of the feedback screen: action 0 (back) closes it, action 1 (submit) posts the text of
 * etEmail and etContent with FeedbackActivity.buildRequest. submitting blocks a second post while one runs; the screen closes once the server
 * answers, and a failed post can be sent again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;
    public final int action;

    public ActionClickListener(FeedbackActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            activity.finish();
            return;
        }
        if (activity.submitting) {
            return;
        }
        String content = ((TextView) activity.findViewById(R.id.etContent)).getText().toString();
        Request request;
        try {
            String email = ((TextView) activity.findViewById(R.id.etEmail)).getText().toString();
            request = FeedbackActivity.buildRequest(activity, email, content);
        } catch (JSONException e) {
            return;
        }
        activity.submitting = true;
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.submitting = false;
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                response.close();
                activity.submitting = false;
                activity.runOnUiThread(activity::finish);
            }
        });
    }
}
