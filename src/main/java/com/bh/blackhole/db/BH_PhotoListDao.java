/*
 * Maps BH_PhotoList objects to the five-column BH__PHOTO_LIST table for greenDAO's AbstractDao,
 * which calls bindValues when writing and readKey or readEntity when loading. Every column keeps
 * the same position in Properties, createTable, bindValues and readEntity, so a change to one must
 * be made in all four. All fields are nullable, and each null is stored as SQL NULL and read back
 * as null. After an insert, updateKeyAfterInsert stores the new row id in the entity.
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
 * DAO for table "BH__PHOTO_LIST".
*/
public class BH_PhotoListDao extends AbstractDao<BH_PhotoList, Long> {

    public static final String TABLENAME = "BH__PHOTO_LIST";

    /**
     * Properties of entity BH_PhotoList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals give the cursor position after the offset: id is at 0, userId at 1, and the
         * three photos at 2 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property PhotoOne = new Property(2, String.class, "photoOne", false, "PHOTO_ONE");
        public final static Property PhotoTwo = new Property(3, String.class, "photoTwo", false, "PHOTO_TWO");
        public final static Property PhotoThree = new Property(4, String.class, "photoThree", false, "PHOTO_THREE");
    }


    public BH_PhotoListDao(DaoConfig config) {
        super(config);
    }
    
    public BH_PhotoListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run against a database that already has the table, without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BH__PHOTO_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER ," + // 1: userId
                "\"PHOTO_ONE\" TEXT ," + // 2: photoOne
                "\"PHOTO_TWO\" TEXT ," + // 3: photoTwo
                "\"PHOTO_THREE\" TEXT );"); // 4: photoThree
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false makes the statement fail when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__PHOTO_LIST\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_PhotoList entity) {
        // Clearing before binding means any null field below stays unbound and is written as SQL
        // NULL, not as a value left over from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        // The photos bind at parameters 3 to 5, one above their column index, because SQL
        // parameters count from 1.
        String photoOne = entity.getPhotoOne();
        if (photoOne != null) {
            stmt.bindString(3, photoOne);
        }
        String photoTwo = entity.getPhotoTwo();
        if (photoTwo != null) {
            stmt.bindString(4, photoTwo);
        }
        String photoThree = entity.getPhotoThree();
        if (photoThree != null) {
            stmt.bindString(5, photoThree);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_PhotoList entity) {
        // Uses the same order and null handling as the DatabaseStatement overload; the two
        // overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        String photoOne = entity.getPhotoOne();
        if (photoOne != null) {
            stmt.bindString(3, photoOne);
        }
        String photoTwo = entity.getPhotoTwo();
        if (photoTwo != null) {
            stmt.bindString(4, photoTwo);
        }
        String photoThree = entity.getPhotoThree();
        if (photoThree != null) {
            stmt.bindString(5, photoThree);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0 and gives null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_PhotoList readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; for example, with offset 0 photoTwo comes from
        // column 3. A NULL photo becomes null.
        BH_PhotoList entity = new BH_PhotoList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // photoOne
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photoTwo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // photoThree
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_PhotoList entity, int offset) {
        // Refills the given object from every column, so a NULL in the row clears the matching
        // field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPhotoOne(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhotoTwo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhotoThree(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_PhotoList entity, long rowId) {
        // After an insert, the id that SQLite assigned goes into the entity, so later updates or
        // deletes address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_PhotoList entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_PhotoList entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements on rows of this type.
        return true;
    }
    
}
