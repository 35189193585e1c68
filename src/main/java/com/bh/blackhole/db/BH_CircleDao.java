/*
 * Maps BH_Circle entities to rows of the BH__CIRCLE table for greenDAO: createTable and dropTable
 * manage the table, bindValues copies fields into an insert or update statement, and the
 * readEntity methods turn a cursor row back into an entity. Property ordinals, CREATE TABLE column
 * order, bind indices and cursor offsets share one sequence, so every column change must be made
 * in all four. SQLite assigns the key on insert and updateKeyAfterInsert stores it in the entity.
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
 * DAO for table "BH__CIRCLE".
*/
public class BH_CircleDao extends AbstractDao<BH_Circle, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not read
     * this constant.
     */
    public static final String TABLENAME = "BH__CIRCLE";

    /**
     * Properties of entity BH_Circle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, and the ordinal is the column's 0-based position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CircleId = new Property(1, Long.class, "circleId", false, "CIRCLE_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property HeadPhoto = new Property(3, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property Nick = new Property(4, String.class, "nick", false, "NICK");
        public final static Property Sex = new Property(5, byte.class, "sex", false, "SEX");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property IsLike = new Property(7, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
    }


    public BH_CircleDao(DaoConfig config) {
        super(config);
    }
    
    public BH_CircleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL gains IF NOT EXISTS, so an existing table is left alone
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Boxed fields become nullable columns, while sex and isLike are NOT NULL; time is TEXT,
        // not INTEGER, and AUTOINCREMENT stops reuse of deleted rows' ids.
        db.execSQL("CREATE TABLE " + constraint + "\"BH__CIRCLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CIRCLE_ID\" INTEGER ," + // 1: circleId
                "\"USER_ID\" INTEGER ," + // 2: userId
                "\"HEAD_PHOTO\" TEXT ," + // 3: headPhoto
                "\"NICK\" TEXT ," + // 4: nick
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"CONTENT\" TEXT ," + // 6: content
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 7: isLike
                "\"TIME\" TEXT );"); // 8: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table fails in execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__CIRCLE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Circle entity) {
        // Resets all parameters to NULL first, so each null field skipped below is written as NULL
        // and not as a value from an earlier binding of this statement.
        stmt.clearBindings();
 
        // Indices are 1-based while ordinals are 0-based, so ordinal k binds at k+1; leaving a
        // null id unbound lets SQLite choose the row id on insert.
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
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(4, headPhoto);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }
        // sex is always bound, its byte value widened to long, because the column is NOT NULL.
        stmt.bindLong(6, entity.getSex());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        // isLike is stored as 1 or 0; time, the last column at index 9, is text and stays NULL
        // when null.
        stmt.bindLong(8, entity.getIsLike() ? 1L: 0L);
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Circle entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // both in step.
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
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(4, headPhoto);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }
        stmt.bindLong(6, entity.getSex());
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getIsLike() ? 1L: 0L);
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column of this entity's _id; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Circle readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order at offset+k; sex is read as a short and cast to
        // byte, so a stored 300 would come back as 44, and any nonzero IS_LIKE reads as true.
        BH_Circle entity = new BH_Circle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // circleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPhoto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick
            (byte) cursor.getShort(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getShort(offset + 7) != 0, // isLike
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Circle entity, int offset) {
        // Refills an existing entity in place with the same offsets, null checks and casts as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCircleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setHeadPhoto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex((byte) cursor.getShort(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsLike(cursor.getShort(offset + 7) != 0);
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Circle entity, long rowId) {
        // Stores the SQLite row id in the entity after insert and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Circle entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Circle entity) {
        // Dereferences the entity, so a null one is not accepted, unlike getKey; a not yet
        // inserted entity reports no key.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
