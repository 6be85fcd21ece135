/*
 * Keeps a single string token in a private SharedPreferences file behind a lazily created
 * singleton. getInstance builds the instance with the first Context it receives and returns that
 * same instance afterwards, so later contexts are not used. persist and update write the same key
 * and commit at once, findOne reads it back or gives null when nothing is stored, and deleteAll
 * empties the file. A null token is logged and not written.
 */
package com.fenriria.nepalpolice.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenriria.nepalpolice.arc_component.Repository;

import java.util.List;

import timber.log.Timber;

public class FcmPrefManager implements Repository<String> {

    public static final String TAG = "FcmPrefManager";

    private Context context;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    // Shared preferences file name
    public static final String PREF_NAME = "PREFERENCE_FCM";

    /**
     * Zero is the value of Context.MODE_PRIVATE, so the file belongs to this app alone.
     */
    private int PRIVATE_MODE = 0;

    public static FcmPrefManager manager = null;

    private FcmPrefManager(Context context) {
        this.context = context;
        initSharedPreferences();
    }

    public static FcmPrefManager getInstance(Context context) {
        if (manager == null)
            manager = new FcmPrefManager(context);
        return manager;
    }

    private void initSharedPreferences() {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is obtained here and reused by every write.
        editor = sharedPreferences.edit();
    }


    @Override
    public void persist(String token) {

        if (token == null) {
            Timber.v(" cant persist");
            return;
        }

        editor.putString(TAG, token);
        editor.commit();
    }

    @Override
    public void update(String token) {

        if (token == null) {
            Timber.v(" cant update");
            return;
        }

        editor.putString(TAG, token);
        editor.commit();

    }

    @Override
    public void delete(String data) {

    }

    @Override
    public String findById(Object id) {
        return null;
    }

    @Override
    public String findOne() {
        return sharedPreferences.getString(TAG, null);
    }

    @Override
    public List<String> findAll() {
        return null;
    }

    @Override
    public void deleteAll() {
        editor.clear();
        editor.commit();
    }
}
