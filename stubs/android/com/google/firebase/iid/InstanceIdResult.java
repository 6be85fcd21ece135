// Stand-in for Firebase (com.google.firebase.iid / .messaging), which needs Google's service app: only the members this app calls; not the library's code.
package com.google.firebase.iid;

/** The result of FirebaseInstanceId.getInstanceId(). */
public interface InstanceIdResult {

    /** The token the app sends to its server to address this installation. */
    String getToken();
}
