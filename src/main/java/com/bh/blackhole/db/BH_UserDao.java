/*
 * Maps BH_User objects onto the BH__USER SQLite table for greenDAO's AbstractDao. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indices in both bindValues overloads
 * and the cursor offsets in readKey and both readEntity overloads all follow one six-column order.
 * Adding or moving a column means changing all of them together. Inserts leave a null id unbound
 * so SQLite assigns one, and updateKeyAfterInsert then copies that row id back into the entity.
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
 * DAO for table "BH__USER".
*/
public class BH_UserDao extends AbstractDao<BH_User, Long> {

    public static final String TABLENAME = "BH__USER";

    /**
     * Properties of entity BH_User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key (fourth argument true) and maps to _id; USER_ID is
         * an ordinary nullable integer.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property HeadPhoto = new Property(2, String.class, "headPhoto", false, "HEAD_PHOTO");
        public final static Property Nick = new Property(3, String.class, "nick", false, "NICK");
        /**
         * Declared as byte while the column is INTEGER NOT NULL, so reads cast the stored value
         * back to byte.
         */
        public final static Property Sex = new Property(4, byte.class, "sex", false, "SEX");
        public final static Property Sign = new Property(5, String.class, "sign", false, "SIGN");
    }


    public BH_UserDao(DaoConfig config) {
        super(config);
    }
    
    public BH_UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so the call causes no error when the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BH__USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"HEAD_PHOTO\" TEXT ," + // 2: headPhoto
                "\"NICK\" TEXT ," + // 3: nick
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"SIGN\" TEXT );"); // 5: sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__USER\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_User entity) {
        // Clearing resets every parameter to NULL, so each null field skipped below is stored as
        // SQL NULL rather than a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(3, headPhoto);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
        // Sex is bound without a check because it is a primitive; the byte widens to long, so a
        // value of 2 is stored as 2.
        stmt.bindLong(5, entity.getSex());
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String headPhoto = entity.getHeadPhoto();
        if (headPhoto != null) {
            stmt.bindString(3, headPhoto);
        }
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(4, nick);
        }
        stmt.bindLong(5, entity.getSex());
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_User readEntity(Cursor cursor, int offset) {
        // Example: a row with SEX 1 and a null NICK yields sex 1 and nick null. The byte cast
        // keeps only the low eight bits of the short, so a stored 300 would read as 44.
        BH_User entity = new BH_User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headPhoto
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nick
            (byte) cursor.getShort(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // sign
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_User entity, int offset) {
        // Refills a reused entity in place, using the same offsets and null handling as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setHeadPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNick(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex((byte) cursor.getShort(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_User entity, long rowId) {
        // The SQLite row id becomes both the entity's id and the returned key; for example, row 12
        // gives id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_User entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_User entity) {
        // True once an id is present, whether the caller set it or the insert did.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
