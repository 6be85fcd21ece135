/*
 * Runs a listener's onFinish once, ten seconds after handleMyJob is called.
 */
package com.fenriria.nepalpolice.utils;

import android.os.Handler;

public class JobHandler {

    private static long DELAYED_TIME = 10000;

    public static void handleMyJob(JobDelayedListener jobDelayedListener) {

        // The no-argument Handler binds to the calling thread's Looper, so the callback runs on
        // that thread.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jobDelayedListener.onFinish();
            }
        }, DELAYED_TIME);

    }

    public interface JobDelayedListener {
        void onFinish();
    }
}
