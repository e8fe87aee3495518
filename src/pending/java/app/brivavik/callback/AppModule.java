package app.brivavik.callback;

import android.app.Application;

import com.bumptech.glide.c_2;

public abstract class AppModule implements v5.a_2 {
    /**
     * Static provider that returns the Application held by contextModule.
     */
    public static Application getApplication(q5.a_2 contextModule) {
        Application p = c_2.p(contextModule.a);
        c_2.j(p);
        return p;
    }
}
