// Stand-in for Firebase (com.google.firebase.iid / .messaging), which needs Google's service app: only the members this app calls; not the library's code.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * This installation's messaging token. Without Google's service there is no real FCM token, so
 * the token is made here: a random id, the same for the whole process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = "local-" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** A task already completed with this installation's token. */
    public Task<InstanceIdResult> getInstanceId() {
        final String value = token;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return value;
            }

            @Override
            public String toString() {
                return "InstanceIdResult{token=" + value + '}';
            }
        });
    }
}
