package com.elnetix;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elnetix.utils.MyLifecycleHandler;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;

/**
 * @notice MyApplication class
 */
public class MyApplication extends Application {
    public static final String TAG = MyApplication.class.getSimpleName();
    public static MyApplication appInstance;

    /* Request queue for Volley Lib */
    private RequestQueue mRequestQueue;
    public static MyLifecycleHandler myLifecycleHandler;

    public static boolean isAppRunning = false;

    public static HashMap<String, String> msgHashMap;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so getInstance() returns this object from here on; before onCreate runs it
        // returns null.
        appInstance = this;

        //Allocate msg HashMap
        msgHashMap = new HashMap<>();

        // Registered once for the whole process, so it sees every activity's lifecycle events.
        myLifecycleHandler = new MyLifecycleHandler();
        registerActivityLifecycleCallbacks(myLifecycleHandler);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The Realm file will be located in Context.getFilesDir() with name "chatAPI.realm"
        Realm.init(this);

        // Realm.init must run before this builder. On any schema change the local file is deleted
        // and rebuilt instead of migrated, so its data is lost.
        RealmConfiguration config = new RealmConfiguration.Builder().name("chatAPI.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);

        Realm.getDefaultInstance().setAutoRefresh(true);
    }

    /**
     * @notice Singleton class means only single instance of the class is exists
     * @return Instance of MyApplication
     */
    public static synchronized MyApplication getInstance() {
        return appInstance;
    }

    /**
     * @param tag A Tag for Volley Request
     * @param req A Request to be placed in Queue
     * @notice Pass Request to Queue
     */
    public <T> void addToRequestQueue(String tag, Request<T> req) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // The queue is created on first use, so the first request sent also builds it.
        getRequestQueue().add(req);
    }

    /**
     * @return the lazily created Volley RequestQueue
     * @notice Get RequestQueue
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * @param req Request whose retry policy is replaced
     * @notice Override Default Retry
     */
    public <T> void setRequestTimeout(Request<T> req) {
        // Each attempt waits up to 30000 ms, retried with Volley's default count and backoff.
        req.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
    }
}
