/*
 * Hosts the feedback screen and builds the HTTP request that carries a submission. onCreate styles
 * the status bar, inflates the layout and wires the back button, submit button and content field
 * to listener objects that take this activity and an index. buildRequest combines the user's email
 * and content with the app version, device model, current time, locale and package name into a
 * JSON body. It returns an OkHttp POST to the feedback endpoint.
 */
package com.rallevex.utils.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.rallevex.lovedays.R;

import java.util.Locale;

import listener.ActionClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.EventTextWatcher;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * 反馈活动，该界面用于用户提交意见和建议。
 */
public final class FeedbackActivity extends AppCompatActivity {

    public static final int initialFlag = 0;
    /**
     * Declared volatile, so a write from one thread is seen by reads on another without locking.
     */
    public volatile boolean submitting;

    /**
     * Builds the feedback POST. The intent extras feedbackUrl, feedbackUrlId and feedbackUrlKey
     * override the defaults. A missing URL falls back to the feedback_url setting, and a missing id or
     * key is sent as an empty header.
     */
    public static final Request buildRequest(FeedbackActivity activity,
                                         String email,
                                         String content) throws JSONException {
        Locale locale;
        // getLocales() exists from API 24, and its first entry is the primary locale. Older
        // versions read the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = activity.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = activity.getResources().getConfiguration().locale;
        }

        Object versionResult;
        // Any Throwable goes through ResultKt.createFailure, and a Result.Failure counts as no version. Either that or
        // a null versionName falls back to "1.0".
        try {
            versionResult = activity.getPackageManager()
                    .getPackageInfo(activity.getApplication().getPackageName(), 0).versionName;
        } catch (Throwable e) {
            versionResult = ResultKt.createFailure(e);
        }
        String versionName = (String) (versionResult instanceof Result.Failure ? null : versionResult);
        String version = versionName == null ? "1.0" : versionName;

        String countryCode = locale.getCountry();
        String languageCode = locale.getLanguage();
        String packageName = activity.getApplication().getPackageName();
        String device = Build.MODEL;
        // Milliseconds since the epoch, written as a decimal string.
        String datetime = String.valueOf(System.currentTimeMillis());
        // Each put returns the same object, so the calls chain. On Android's org.json a null value
        // removes the key, so a null email or content is left out of the body.
        JSONObject json = (new JSONObject())
                .put("email", email)
                .put("content", content)
                .put("version", version)
                .put("device", device)
                .put("datetime", datetime)
                .put("countryCode", countryCode)
                .put("languageCode", languageCode)
                .put("packageName", packageName)
                .put("appID", "")
                .put("app", "LoveDays")
                .put("os", "Android");
        String body = json.toString();

        String feedbackUrl = activity.getIntent().getStringExtra("feedbackUrl");
        if (feedbackUrl == null || feedbackUrl.isEmpty()) {
            feedbackUrl = activity.getString(R.string.feedback_url);
        }

        // The JSON string is sent with content type application/json.
        RequestBody requestBody = RequestBody.create(body, MediaType.get("application/json"));
        Request.Builder builder = new Request.Builder();
        // Request.Builder.url throws IllegalArgumentException when the string is not a valid http
        // or https URL.
        builder.url(feedbackUrl);

        String feedbackUrlId = activity.getIntent().getStringExtra("feedbackUrlId");
        builder.addHeader("X-LC-Id", feedbackUrlId == null ? "" : feedbackUrlId);
        String feedbackUrlKey = activity.getIntent().getStringExtra("feedbackUrlKey");
        builder.addHeader("X-LC-Key", feedbackUrlKey != null ? feedbackUrlKey : "");
        builder.method("POST", requestBody);
        return builder.build();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window changes run before super.onCreate and only from API 23. The OR keeps the
        // decor view's existing visibility flags.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().setStatusBarColor(-1);
            this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | 8192);
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);
        // The same listener class receives index 0 for the back button and index 1 for the submit
        // button.
        this.findViewById(R.id.ivBack).setOnClickListener(new ActionClickListener(this, 0));
        this.findViewById(R.id.btnSubmit).setOnClickListener(new ActionClickListener(this, 1));
        View contentView = this.findViewById(R.id.etContent);

        // The cast requires etContent to be a TextView or a subclass such as EditText; any other
        // view throws ClassCastException.
        TextView etContent = (TextView) contentView;

        // The watcher receives this activity and index 2.
        etContent.addTextChangedListener(new EventTextWatcher(this, 2));
    }


}
