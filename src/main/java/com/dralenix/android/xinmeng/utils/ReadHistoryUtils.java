package com.dralenix.android.xinmeng.utils;

import com.dralenix.android.xinmeng.api.entity.ReadHistoryEntity;
import com.dralenix.android.xinmeng.dao.GreenDaoManager;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The ids of the docs the user has opened, kept in memory for the list rows and in the database. */
public class ReadHistoryUtils {
    private static final Set<String> readIds = ConcurrentHashMap.newKeySet();

    /** Loads the stored history. */
    public static void init() {
        for (ReadHistoryEntity entity : GreenDaoManager.getInstance().getNewSession().getReadHistoryEntityDao().loadAll()) {
            readIds.add(entity.getId());
        }
    }

    public static boolean isRead(String id) {
        return id != null && readIds.contains(id);
    }

    public static void addRecord(ReadHistoryEntity entity) {
        readIds.add(entity.getId());
        GreenDaoManager.getInstance().getSession().getReadHistoryEntityDao().insertOrReplace(entity);
    }
}
