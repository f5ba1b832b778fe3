/*
 * Gives callers a per-entity data access object over ORMLite without checked exceptions.
 * DaoWrapperFactory.create builds a DaoWrapperImpl, whose constructor fetches the entity's Dao
 * from the EmployeeDbHelper singleton and keeps it. Each operation first checks that Dao and then
 * makes one ORMLite call. If the Dao could not be obtained, or the call throws SQLException, the
 * message is logged and the method returns null, 0 or false. Callers therefore cannot tell a
 * failure from an empty result by the return value alone.
 */
package com.alrivel.superemployee.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.alrivel.superemployee.util.Logger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 数据访问封装类.
 *
 * @param <T> 实体类
 */
public interface DaoWrapper<T> {

    T queryById(Object id);

    List<T> queryByFilter(Map<String, Object> mapFilter, Map<String, Boolean> mapOrder);

    List<T> queryAll();

    boolean update(T entity);

    int updateRaw(String statement, String... arguments);

    int deleteByIds(Collection<Object> ids);

    boolean delete(T entity);

    boolean createIfNotExists(T entity);

    boolean createOrUpdate(T entity);

    Dao<T, Object> getDao() throws SQLException;

    //简单工厂
    class DaoWrapperFactory<T> {

        /**
         * Each call builds a new wrapper, but the Dao it holds comes from EmployeeDbHelper's
         * cache, so wrappers for the same entity class share one Dao while that cache holds it.
         */
        public static <T> DaoWrapper<T> create(Class<T> entityClass) {

            return new DaoWrapperImpl<T>(entityClass);
        }

        private static class DaoWrapperImpl<T> implements DaoWrapper<T> {

            private static final String TAG = DaoWrapperImpl.class.getSimpleName();

            private Class<T> entityClass;
            private Dao<T, Object> dao;

            /**
             * If getDao throws, the stack trace is printed and dao stays null, which makes every
             * method below skip the database and return its default.
             */
            private DaoWrapperImpl(Class<T> entityClass) {
                this.entityClass = entityClass;
                try {
                    this.dao = getDao();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Asks the helper on each call; the constructor calls it once and keeps the result in
             * the dao field for all other methods.
             */
            @Override
            public Dao<T, Object> getDao() throws SQLException {
                return EmployeeDbHelper.getInstance().getDao(entityClass);
            }

            /**
             * Returns null both when no row has this id and when the query fails.
             */
            @Override
            public T queryById(Object id) {
                T t = null;

                if (null != dao) {
                    try {
                        t = dao.queryForId(id);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return t;
            }

            /**
             * mapOrder keys are column names and values choose ascending (true) or descending;
             * orderBy is applied in the map's iteration order, so the first entry is the main sort
             * key, and the values must not be null because they are unboxed. Example: filter
             * {token: "a", gender: "m"} with order {userName: true} queries WHERE token = 'a' AND
             * gender = 'm' ORDER BY userName ascending.
             */
            @Override
            public List<T> queryByFilter(Map<String, Object> mapFilter,
                                         Map<String, Boolean> mapOrder) {
                List<T> list = null;

                if (null == dao) {
                    return list;
                }

                try {
                    QueryBuilder<T, Object> queryBuilder = dao.queryBuilder();
                    if (null != mapOrder) {
                        for (Map.Entry<String, Boolean> entry : mapOrder.entrySet()) {
                            queryBuilder.orderBy(entry.getKey(), entry.getValue());
                        }
                    }

                    // A null or empty filter leaves the query unrestricted. Each entry becomes a
                    // column = value clause, and the clauses are joined with AND.
                    if (null != mapFilter && !mapFilter.isEmpty()) {
                        Where<T, Object> where = queryBuilder.where();
                        for (Map.Entry<String, Object> entry : mapFilter.entrySet()) {
                            where.eq(entry.getKey(), entry.getValue());
                        }
                        where.and(mapFilter.size());
                    }

                    // An empty list means nothing matched; null is returned only for a missing dao
                    // or a thrown SQLException.
                    list = queryBuilder.query();
                } catch (SQLException e) {
                    Logger.debug(TAG, e.getMessage());
                }

                return list;
            }

            @Override
            public List<T> queryAll() {

                List<T> list = null;

                if (null != dao) {
                    try {
                        list = dao.queryForAll();
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return list;
            }

            /**
             * Same as queryAll but sorted by one column; ascending false sorts descending.
             */
            public List<T> queryAllOrdered(String columnName, boolean ascending) {
                List<T> list = null;

                if (null != dao) {
                    try {
                        list = dao.queryBuilder().orderBy(columnName, ascending).query();
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return list;
            }

            /**
             * True only when exactly one row was updated; an entity whose id has no row gives 0
             * and so false.
             */
            @Override
            public boolean update(T entity) {
                boolean flag = false;

                if (null != dao) {
                    try {
                        flag = (dao.update(entity) == 1);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return flag;
            }

            /**
             * Runs the statement with its ? placeholders bound to the arguments in order and
             * returns the changed row count, or 0 on failure.
             */
            @Override
            public int updateRaw(String statement, String... arguments) {
                int result = 0;

                if (null != dao) {
                    try {
                        result = dao.updateRaw(statement, arguments);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return result;
            }

            /**
             * Returns how many rows were deleted; ids with no matching row add nothing to the
             * count.
             */
            @Override
            public int deleteByIds(Collection<Object> ids) {
                int result = 0;

                if (null != dao) {
                    try {
                        result = dao.deleteIds(ids);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return result;
            }

            /**
             * tableName is joined verbatim into the statement. True only when at least one row was
             * removed, so clearing an already empty table returns false.
             */
            public boolean deleteFromTable(String tableName) {
                boolean flag = false;

                if (null != dao) {
                    try {
                        int result = dao.executeRaw("DELETE FROM " + tableName);
                        if (result > 0) {
                            flag = true;
                        }
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return flag;
            }

            /**
             * True only when exactly one row was deleted.
             */
            @Override
            public boolean delete(T entity) {
                boolean flag = false;

                if (null != dao) {
                    try {
                        flag = (dao.delete(entity) == 1);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return flag;
            }

            /**
             * ORMLite returns the stored row when the id already exists and the entity itself
             * after inserting it, so this is true in both cases and false only on failure.
             */
            @Override
            public boolean createIfNotExists(T entity) {
                boolean flag = false;

                if (null != dao) {
                    try {
                        T result = dao.createIfNotExists(entity);
                        flag = (null != result);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return flag;
            }

            /**
             * True whenever the call completes, whether it inserted or updated; the status is not
             * examined further.
             */
            @Override
            public boolean createOrUpdate(T entity) {
                boolean flag = false;

                if (null != dao) {
                    try {
                        Dao.CreateOrUpdateStatus status = dao.createOrUpdate(entity);
                        flag = (null != status);
                    } catch (SQLException e) {
                        Logger.debug(TAG, e.getMessage());
                    }
                }

                return flag;
            }
        }
    }
}
