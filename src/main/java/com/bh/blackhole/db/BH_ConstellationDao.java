/*
 * Maps BH_Constellation objects to the three-column BH__CONSTELLATION table for greenDAO's
 * AbstractDao, which calls bindValues to write and readKey or readEntity to read. Column positions
 * match across Properties, createTable, bindValues and readEntity. The boolean isSelect is stored
 * as an integer: it is written as 1 or 0 and read back as true for any non-zero value. After an
 * insert, updateKeyAfterInsert puts the new row id into the entity.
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
 * DAO for table "BH__CONSTELLATION".
*/
public class BH_ConstellationDao extends AbstractDao<BH_Constellation, Long> {

    public static final String TABLENAME = "BH__CONSTELLATION";

    /**
     * Properties of entity BH_Constellation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Constellation = new Property(1, String.class, "constellation", false, "CONSTELLATION");
        /**
         * Declared as boolean.class but stored in an INTEGER column; bindValues and readEntity do
         * the conversion.
         */
        public final static Property IsSelect = new Property(2, boolean.class, "isSelect", false, "IS_SELECT");
    }


    public BH_ConstellationDao(DaoConfig config) {
        super(config);
    }
    
    public BH_ConstellationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_SELECT is NOT NULL, and bindValues always binds it, because a primitive field has no
        // null case.
        db.execSQL("CREATE TABLE " + constraint + "\"BH__CONSTELLATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONSTELLATION\" TEXT ," + // 1: constellation
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 2: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__CONSTELLATION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Constellation entity) {
        // Clearing first means an unbound id or constellation becomes SQL NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(2, constellation);
        }
        // This value is bound on every call: true becomes 1 and false becomes 0, at parameter 3
        // for column index 2.
        stmt.bindLong(3, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Constellation entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(2, constellation);
        }
        stmt.bindLong(3, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Constellation readEntity(Cursor cursor, int offset) {
        // Reads isSelect with getShort and tests for non-zero, so a stored 1 or 2 gives true and 0
        // gives false. The id and text columns map NULL to null.
        BH_Constellation entity = new BH_Constellation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // constellation
            cursor.getShort(offset + 2) != 0 // isSelect
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Constellation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConstellation(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Uses the same non-zero test as the constructor form. The column cannot be NULL, so no
        // null check is needed.
        entity.setIsSelect(cursor.getShort(offset + 2) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Constellation entity, long rowId) {
        // Stores the generated row id, after which hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Constellation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Constellation entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
