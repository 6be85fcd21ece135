/*
 * Declares the storage operations for NotificationCollection: inserts, deletes and lookups by
 * click action, returning plain values for one-off calls and LiveData for observed ones.
 */
package com.fenriria.nepalpolice.room.dao;

import androidx.lifecycle.LiveData;

import com.fenriria.vaw.database.room.entity.NotificationCollection;

import java.util.List;

public interface NotificationDao {

    Long insert(NotificationCollection notification);

    void insertAll(List<NotificationCollection> notification);

    void delete(NotificationCollection notification);

    void deleteById(Long id);

    LiveData<List<NotificationCollection>> getAll();

    NotificationCollection findOne(String clickAction);

    LiveData<NotificationCollection> findOneByClickAction(String clickAction);

    LiveData<NotificationCollection> findOneOrderByDate();

    void deleteAll();

    void deleteByClickAction(String clickAction);

}
