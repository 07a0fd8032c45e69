/*
 * Room database type whose one DAO accessor returns the history DAO. The static instance field is
 * not assigned in this type.
 */
package com.alvobex.amorepacificmall.data.room;

import androidx.room.RoomDatabase;

import app.history3.RecentDataDao;

public abstract class HistoryDatabase extends RoomDatabase
{
  public static HistoryDatabase instance;

  public abstract RecentDataDao searchDao();
}
