/*
 * Stores one MetaData object as JSON text in its own private SharedPreferences file, through a
 * singleton built with the first Context passed to getInstance. persist and update serialize the
 * object with GsonUtils and write it under the key from MetaData's TAG, committing synchronously,
 * and findOne reads that string and converts it back. A null argument is logged and skipped, and
 * deleteAll removes every key in the file.
 */
package com.fenriria.nepalpolice.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenriria.nepalpolice.arc_component.Repository;
import com.fenriria.nepalpolice.utils.GsonUtils;

import java.util.List;

import timber.log.Timber;

public class MetaManager implements Repository<MetaData> {

    public static final String TAG = "MetaManager";

    private Context context;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    // Shared preferences file name
    public static final String PREF_NAME = "PREFERENCE_META";

    private int PRIVATE_MODE = 0;

    public static MetaManager metaManager = null;

    private MetaManager(Context context) {
        this.context = context;
        initSharedPreferences();
    }

    public static MetaManager getInstance(Context context) {
        if (metaManager == null)
            metaManager = new MetaManager(context);
        return metaManager;
    }

    private void initSharedPreferences() {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }


    @Override
    public void persist(MetaData meta) {

        if (meta == null) {
            Timber.v(" cant persist");
            return;
        }

        // The object is non-null here, so GsonUtils.toString returns pretty-printed JSON rather
        // than null, and each write replaces the previous one under the same key.
        editor.putString(MetaData.Companion.getTAG(), GsonUtils.toString(meta));
        editor.commit();
    }

    @Override
    public void update(MetaData meta) {
        if (meta == null) {
            Timber.v(" cant update");
            return;
        }

        editor.putString(MetaData.Companion.getTAG(), GsonUtils.toString(meta));
        editor.commit();

    }

    @Override
    public void delete(MetaData metaData) {

    }

    @Override
    public MetaData findById(Object id) {
        return null;
    }

    @Override
    public MetaData findOne() {

        String meta = sharedPreferences.getString(MetaData.Companion.getTAG(), null);
        if (meta != null) {
            // Uses the GsonUtils overload that has no catch, so stored text Gson cannot read
            // throws instead of returning null.
            return GsonUtils.toObject(meta, MetaData.class);
        } else {
            Timber.v("Session is inactive");
        }
        return null;
    }

    @Override
    public List<MetaData> findAll() {
        return null;
    }

    @Override
    public void deleteAll() {
        editor.clear();
        editor.commit();
    }
}
