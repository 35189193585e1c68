/*
 * Maps BH_Topic objects to the BH__TOPIC SQLite table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema, the two bindValues overloads write fields into statement parameters
 * 1 to 4, and readKey and the readEntity pair read cursor columns from a given offset. One column
 * order is shared by Properties, the CREATE TABLE text, the bind indices and the cursor offsets,
 * so a column change has to touch all of them together.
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
 * DAO for table "BH__TOPIC".
*/
public class BH_TopicDao extends AbstractDao<BH_Topic, Long> {

    public static final String TABLENAME = "BH__TOPIC";

    /**
     * Properties of entity BH_Topic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used by readEntity; adding one gives the bind
         * index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Photo = new Property(2, String.class, "photo", false, "PHOTO");
        public final static Property IsAdd = new Property(3, boolean.class, "isAdd", false, "IS_ADD");
    }


    public BH_TopicDao(DaoConfig config) {
        super(config);
    }
    
    public BH_TopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // it on an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BH__TOPIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"PHOTO\" TEXT ," + // 2: photo
                "\"IS_ADD\" INTEGER NOT NULL );"); // 3: isAdd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Topic entity) {
        // Clearing leaves every skipped parameter as SQL NULL, so a reused statement does not keep
        // a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the AUTOINCREMENT primary key picks the next row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(3, photo);
        }
        // The boolean is stored as 1 or 0 because the column is a NOT NULL INTEGER.
        stmt.bindLong(4, entity.getIsAdd() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Topic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(3, photo);
        }
        stmt.bindLong(4, entity.getIsAdd() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Topic readEntity(Cursor cursor, int offset) {
        // isAdd is true for any non-zero stored value; column 3 is NOT NULL, so it needs no null
        // check.
        BH_Topic entity = new BH_Topic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photo
            cursor.getShort(offset + 3) != 0 // isAdd
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Topic entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the overload that
        // builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsAdd(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Topic entity, long rowId) {
        // Example: an insert that SQLite assigns row id 7 sets the entity's id to 7 and returns 7
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Topic entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Topic entity) {
        // True only once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
