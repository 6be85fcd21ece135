/*
 * Generic data-access contract for entities of type T: store, change, remove, list and look up by
 * key.
 */
package com.fenriria.nepalpolice.arc_component;

import java.util.List;

public interface Repository<T>{
    void persist(T entity);
    void update(T entity);
    void delete(T entity);
    void deleteAll();
    List<T> findAll();
    T findOne();
    T findById(Object key);
}
