/*
 * Maps BH_Comment objects to the seven-column BH__COMMENT table for greenDAO's AbstractDao, which
 * drives inserts, updates and loads through the overrides here. Writing goes through bindValues,
 * which puts each field into a numbered statement parameter. Reading goes through readKey and the
 * two readEntity methods, which pull columns starting at a cursor offset. Column positions are the
 * same in Properties, createTable, bindValues and readEntity, so a column that is added or moved
 * must change in all four. After an insert, updateKeyAfterInsert copies the new row id back into
 * the entity.
 */
package com.bh.blackhole.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BH__COMMENT".
*/
public class BH_CommentDao extends AbstractDao<BH_Comment, Long> {

    public static final String TABLENAME = "BH__COMMENT";

    /**
     * Properties of entity BH_Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark _id as the primary key. The ordinal of each property is
         * its column index after the cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CircleId = new Property(1, Long.class, "circleId", false, "CIRCLE_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property UserNick = new Property(3, String.class, "userNick", false, "USER_NICK");
        public final static Property UserHead = new Property(4, String.class, "userHead", false, "USER_HEAD");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property Comment = new Property(6, String.class, "comment", false, "COMMENT");
    }


    public BH_CommentDao(DaoConfig config) {
        super(config);
    }
    
    public BH_CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so it
        // can run against an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BH__COMMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CIRCLE_ID\" INTEGER ," + // 1: circleId
                "\"USER_ID\" INTEGER ," + // 2: userId
                "\"USER_NICK\" TEXT ," + // 3: userNick
                "\"USER_HEAD\" TEXT ," + // 4: userHead
                "\"TIME\" TEXT ," + // 5: time
                "\"COMMENT\" TEXT );"); // 6: comment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Comment entity) {
        // The statement is reused between entities. Clearing it first means a null field below
        // stays unbound and is written as SQL NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // SQL parameters count from 1, so the field at column index n is bound at parameter n+1. A
        // null id leaves _id unbound, and on insert SQLite then assigns the next AUTOINCREMENT
        // value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(2, circleId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(4, userNick);
        }
        String userHead = entity.getUserHead();
        if (userHead != null) {
            stmt.bindString(5, userHead);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(7, comment);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Comment entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(2, circleId);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(4, userNick);
        }
        String userHead = entity.getUserHead();
        if (userHead != null) {
            stmt.bindString(5, userHead);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(6, time);
        }
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(7, comment);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset+0, and a NULL _id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Comment readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 0 userNick
        // comes from column 3, and with offset 7 it comes from column 10. NULL columns become
        // null.
        BH_Comment entity = new BH_Comment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // circleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNick
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userHead
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // comment
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Comment entity, int offset) {
        // Refills an existing entity in place using the same column layout, and overwrites every
        // field, including those that are NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCircleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserHead(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setComment(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Comment entity, long rowId) {
        // rowId is the id that SQLite returned for the insert, for example 42. Storing it makes
        // hasKey return true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Comment entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Comment entity) {
        // Requires a non-null entity. Returns true once the entity has an id, either set directly
        // or assigned by an insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements on these entities.
        return true;
    }
    
}
