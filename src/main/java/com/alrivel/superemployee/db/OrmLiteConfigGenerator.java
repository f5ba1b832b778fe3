/*
 * Writes ORMLite's table configuration for the listed entities to
 * app/src/main/res/raw/ormlite_config.txt, a path resolved against the process's working
 * directory.
 */
package com.alrivel.superemployee.db;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;
import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.db.bean.UserConfig;
import com.alrivel.superemployee.db.bean.Week;
import com.alrivel.superemployee.db.bean.Work;

import java.io.File;

/**
 * OrmLite配置文件生成类.
 */
public class OrmLiteConfigGenerator {

    //需要注册ORMLite的实体类
    private static final Class<?>[] ENTITY_CLASSES = new Class<?> [] {
        User.class,
        Work.class,
        Week.class,
        FollowWorkHome.class,
        UserConfig.class,
    };

    //配置文件目录
    private static final String TARGET_DIR = "app/src/main/res/raw";

    //配置文件名
    private static final String TARGET_NAME = "ormlite_config.txt";

    /**
     * Returns without writing when the target path exists as a file or the directory cannot be
     * created; otherwise writes the config for exactly the classes in ENTITY_CLASSES, which are
     * the same five entities EmployeeDbHelper registers.
     */
    public static void generateConfig(String[] args) throws Exception {
            File targetDir = new File(TARGET_DIR);
            File targetFile = new File(targetDir, TARGET_NAME);

            if (targetDir.exists()) {
                if (targetDir.isFile()) {
                    return;
                }
            } else if (!targetDir.mkdirs()) {
                return;
            }

            OrmLiteConfigUtil.writeConfigFile(targetFile, ENTITY_CLASSES);
    }
}
