/*
 * Declares a Room DAO interface that has no query or update methods.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.room.Dao;

@Dao
public interface GlobalDao {
}
