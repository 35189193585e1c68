/*
 * Maps BH_Chat entities to rows of the BH__CHAT table for greenDAO: the static methods create and
 * drop the table, bindValues writes an entity's fields into a statement, and the readEntity
 * methods rebuild an entity from a cursor row. The CREATE TABLE column order, the Property
 * ordinals, the bind indices and the cursor offsets all follow one sequence, so a new or moved
 * column must change in each. The key comes from SQLite on insert and is copied back by
 * updateKeyAfterInsert.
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
 * DAO for table "BH__CHAT".
*/
public class BH_ChatDao extends AbstractDao<BH_Chat, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "BH__CHAT";

    /**
     * Properties of entity BH_Chat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's position in the row, counted from 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserHeadPhoto = new Property(2, String.class, "userHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static Property ToUserId = new Property(3, Long.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserNick = new Property(4, String.class, "toUserNick", false, "TO_USER_NICK");
        public final static Property ToUserHeadPhoto = new Property(5, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property IsSend = new Property(8, boolean.class, "isSend", false, "IS_SEND");
    }


    public BH_ChatDao(DaoConfig config) {
        super(config);
    }
    
    public BH_ChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Boxed fields get nullable columns and the primitives time and isSend get NOT NULL;
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BH__CHAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"USER_HEAD_PHOTO\" TEXT ," + // 2: userHeadPhoto
                "\"TO_USER_ID\" INTEGER ," + // 3: toUserId
                "\"TO_USER_NICK\" TEXT ," + // 4: toUserNick
                "\"TO_USER_HEAD_PHOTO\" TEXT ," + // 5: toUserHeadPhoto
                "\"CONTENT\" TEXT ," + // 6: content
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"IS_SEND\" INTEGER NOT NULL );"); // 8: isSend
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails in execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__CHAT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Chat entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null is
        // stored as NULL rather than a value left from an earlier binding of this statement.
        stmt.clearBindings();
 
        // Bind indices start at 1 while ordinals start at 0, so the field with ordinal k goes to
        // index k+1; id, ordinal 0, binds to 1, and an unbound null id lets SQLite assign one on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(3, userHeadPhoto);
        }
        Long toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindLong(4, toUserId);
        }
        String toUserNick = entity.getToUserNick();
        if (toUserNick != null) {
            stmt.bindString(5, toUserNick);
        }
        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(6, toUserHeadPhoto);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // time and isSend are always bound, since their columns are NOT NULL; the flag is stored
        // as 1 for true and 0 for false.
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getIsSend() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; the two
     * must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Chat entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(3, userHeadPhoto);
        }
        Long toUserId = entity.getToUserId();
        if (toUserId != null) {
            stmt.bindLong(4, toUserId);
        }
        String toUserNick = entity.getToUserNick();
        if (toUserNick != null) {
            stmt.bindString(5, toUserNick);
        }
        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(6, toUserHeadPhoto);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getIsSend() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column holding this entity's _id; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Chat readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, column offset+k for ordinal k; with offset 2,
        // content is read from column 8, and any nonzero IS_SEND reads as true.
        BH_Chat entity = new BH_Chat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userHeadPhoto
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // toUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toUserNick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // toUserHeadPhoto
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getLong(offset + 7), // time
            cursor.getShort(offset + 8) != 0 // isSend
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Chat entity, int offset) {
        // Fills an existing entity instead of making a new one, column by column, with the same
        // offsets and null rules as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserHeadPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setToUserNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToUserHeadPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setIsSend(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Chat entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so it now holds its key, and
        // returns that id as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Chat entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Chat entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; an entity not yet
        // inserted reports no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
