package com.dralenix.android.xinmeng.dao;

import com.dralenix.android.xinmeng.utils.Utils;

import java.io.File;

/**
 * Opens the app's database (the file AppConfigHelper copies from the assets) on first use, so that
 * the copy comes before greenDAO would create the file.
 */
public class GreenDaoManager {
    public static final String DB_NAME = "news5d54fe70c4aab2a73a563728Android.db";

    private static final GreenDaoManager INSTANCE = new GreenDaoManager();

    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static GreenDaoManager getInstance() {
        return INSTANCE;
    }

    private synchronized DaoMaster getMaster() {
        if (daoMaster == null) {
            // On the first start AppConfigHelper copies the shipped database into place; opening it
            // before that would create an empty one instead, so a caller waits a moment for it.
            File file = Utils.getApp().getDatabasePath(DB_NAME);
            // Thread.sleep waits in real time, also where SystemClock runs on a test's clock.
            for (int i = 0; i < 50 && !file.exists(); i++) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            daoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(Utils.getApp(), DB_NAME).getWritableDb());
            daoSession = daoMaster.newSession();
        }
        return daoMaster;
    }

    /** The shared session. */
    public DaoSession getSession() {
        getMaster();
        return daoSession;
    }

    /** A session of its own, with a fresh identity scope. */
    public DaoSession getNewSession() {
        return getMaster().newSession();
    }
}
