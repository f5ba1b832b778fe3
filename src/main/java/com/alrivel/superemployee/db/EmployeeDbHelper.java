/*
 * Opens the employee.db SQLite database through ORMLite and hands out one cached Dao per entity
 * class. A single lazily built instance, using the application context from AppUtils, serves the
 * whole app. A fresh install creates a table for each registered entity, while an older database
 * is brought to the current schema step by step in onUpgrade.
 */
package com.alrivel.superemployee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.UserConfig;
import com.alrivel.superemployee.db.bean.Week;
import com.alrivel.superemployee.db.bean.Work;
import com.alrivel.superemployee.util.AppUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 数据库Helper类.
 */
public class EmployeeDbHelper extends OrmLiteSqliteOpenHelper {

    public static final String DB_NAME = "employee.db";

    /**
     * Raising this requires a matching case in onUpgrade for databases still at the previous
     * version.
     */
    private static final int DB_VERSION = 3;

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built helper.
     */
    private static volatile EmployeeDbHelper instance;

    private final Map<String, Dao> daoCache = new HashMap<>();
    private List<Class<?>> entityClasses = new ArrayList<>();

    public EmployeeDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        registerEntities();
    }

    public static synchronized EmployeeDbHelper getInstance() {
        if (instance == null) {
            synchronized (EmployeeDbHelper.class) {
                if (instance == null) {
                    instance = new EmployeeDbHelper(AppUtils.getContext());
                }
            }
        }

        return instance;
    }

    /**
     * onCreate creates the tables in this order; the list is frozen afterwards so it cannot change
     * later.
     */
    private void registerEntities() {
        entityClasses.add(User.class);
        entityClasses.add(Work.class);
        entityClasses.add(Week.class);
        entityClasses.add(FollowWorkHome.class);
        entityClasses.add(UserConfig.class);

        entityClasses = Collections.unmodifiableList(entityClasses);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // A failing createTable ends the loop, so the tables after it are not created, and the
        // error is only printed.
        try {
            Iterator<Class<?>> iterator = entityClasses.iterator();
            while (iterator.hasNext()) {
                TableUtils.createTable(connectionSource, iterator.next());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Case 1 has no break, so a version-1 database runs both steps and a version-2 database
        // only the second; version 3 needs nothing. week_id matches ORMLite's default column name
        // for User's foreign week field.
        switch (oldVersion) {
            case 1:
                database.execSQL("alter table user add column identityTag varchar");
                try {
                    TableUtils.createTable(connectionSource, UserConfig.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            case 2:
                database.execSQL("alter table user add column weekPayTag varchar");
                database.execSQL("alter table work add column badgeStatus interger");
                database.execSQL("alter table work add column badgeImage varchar");
                database.execSQL("alter table work add column badgeRemark varchar");
                try {
                    TableUtils.createTable(connectionSource, Week.class);
                    database.execSQL("alter table user add column week_id varchar");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cached by simple class name: the first request for a class asks ORMLite for the Dao and
     * later requests reuse it.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        D dao = null;

        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = (D) daoCache.get(className);
        }

        if (null == dao) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }

        return dao;
    }

    /**
     * Clearing the cache after closing makes the next getDao build fresh Dao objects.
     */
    @Override
    public void close() {
        super.close();
        daoCache.clear();
    }
}
