/*
 * Ties together the schema for all ten tables. The static helpers create or drop every table by
 * calling each DAO's own createTable or dropTable. The constructor registers every DAO class with
 * the schema version, and newSession hands that registry to a DaoSession. OpenHelper creates the
 * tables when the database file is first made, while DevOpenHelper drops and rebuilds them all on
 * a version change, losing stored rows.
 */
package com.bh.blackhole.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** 
 * creates your DB for you - whichever version of it you need.
 */
public class DaoMaster extends AbstractDaoMaster {
    /** Current schema version of this GreenDAO structure. */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BH_ChatDao.createTable(db, ifNotExists);
        BH_CircleDao.createTable(db, ifNotExists);
        BH_CommentDao.createTable(db, ifNotExists);
        BH_ConstellationDao.createTable(db, ifNotExists);
        BH_IndexDao.createTable(db, ifNotExists);
        BH_LikeDao.createTable(db, ifNotExists);
        BH_PhotoListDao.createTable(db, ifNotExists);
        BH_TopicDao.createTable(db, ifNotExists);
        BH_UserDao.createTable(db, ifNotExists);
        BH_ValueDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets the drop run even where a table was never created.
        BH_ChatDao.dropTable(db, ifExists);
        BH_CircleDao.dropTable(db, ifExists);
        BH_CommentDao.dropTable(db, ifExists);
        BH_ConstellationDao.dropTable(db, ifExists);
        BH_IndexDao.dropTable(db, ifExists);
        BH_LikeDao.dropTable(db, ifExists);
        BH_PhotoListDao.dropTable(db, ifExists);
        BH_TopicDao.dropTable(db, ifExists);
        BH_UserDao.dropTable(db, ifExists);
        BH_ValueDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database runs onCreate or onUpgrade first if needed, so the session
        // sees the current schema.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and hands it to the main
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Registering builds one DaoConfig per DAO class in daoConfigMap, and every session made
        // here clones from that map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BH_ChatDao.class);
        registerDaoClass(BH_CircleDao.class);
        registerDaoClass(BH_CommentDao.class);
        registerDaoClass(BH_ConstellationDao.class);
        registerDaoClass(BH_IndexDao.class);
        registerDaoClass(BH_LikeDao.class);
        registerDaoClass(BH_PhotoListDao.class);
        registerDaoClass(BH_TopicDao.class);
        registerDaoClass(BH_UserDao.class);
        registerDaoClass(BH_ValueDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope means objects loaded with the same key within one session come back as the
        // same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is compared with the version stored in the file, and raising it
            // triggers onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            // onCreate runs only when the database file is new, so a plain CREATE TABLE without IF
            // NOT EXISTS is enough here.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with ifExists true, then re-creates the tables through onCreate. Every stored
            // row is lost, with no data carried over.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
