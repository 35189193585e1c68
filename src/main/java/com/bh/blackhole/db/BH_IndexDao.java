/*
 * Maps BH_Index objects to the three-column BH__INDEX table for greenDAO's AbstractDao, which
 * binds statements through bindValues and builds objects through readKey and readEntity. Each
 * column keeps one position across Properties, createTable, bindValues and readEntity, so these
 * four must change together. The int icon is written as a long and read back with getInt. The id
 * returned by an insert is copied into the entity.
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
 * DAO for table "BH__INDEX".
*/
public class BH_IndexDao extends AbstractDao<BH_Index, Long> {

    public static final String TABLENAME = "BH__INDEX";

    /**
     * Properties of entity BH_Index.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * Ordinal 2 means icon is read from cursor column offset+2 and bound at parameter 3.
         */
        public final static Property Icon = new Property(2, int.class, "icon", false, "ICON");
    }


    public BH_IndexDao(DaoConfig config) {
        super(config);
    }
    
    public BH_IndexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ICON is NOT NULL to match the primitive int field, which cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"BH__INDEX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"ICON\" INTEGER NOT NULL );"); // 2: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__INDEX\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Index entity) {
        // Clearing first means a null id or title goes in as SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // The int widens to long without loss, so 7 binds as 7L. It is bound on every call because
        // it has no null case.
        stmt.bindLong(3, entity.getIcon());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Index entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getIcon());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0, and a NULL value maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Index readEntity(Cursor cursor, int offset) {
        // icon is read with getInt and no null check, which relies on the NOT NULL column. The id
        // and title columns map NULL to null.
        BH_Index entity = new BH_Index( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2) // icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Index entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.getInt(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Index entity, long rowId) {
        // Writes the id that SQLite assigned, so a later update of this object targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Index entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Index entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
