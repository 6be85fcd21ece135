package com.fenriria.nepalpolice;

import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Test shadow (FmTest, PanicModeTest): SystemClock.sleep waits in real time, as on a device. The
 * foreground services poll a flag with SystemClock.sleep on their work thread; Robolectric's clock
 * would only jump ahead there, the loop would spin and starve ExoPlayer's and the main thread's
 * clock reads. The fake clock itself still moves only with the main looper.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleepClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
