/*
 * Maps BH_Value objects to rows of the BH__VALUE SQLite table for greenDAO, which calls into these
 * methods. createTable and dropTable issue the DDL, the two bindValues variants fill insert and
 * update statements, and readKey and readEntity rebuild objects from a cursor. Column order is
 * shared by Properties, the CREATE statement, the one-based bind indexes and the zero-based cursor
 * offsets, so all four must change together.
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
 * DAO for table "BH__VALUE".
*/
public class BH_ValueDao extends AbstractDao<BH_Value, Long> {

    public static final String TABLENAME = "BH__VALUE";

    /**
     * Properties of entity BH_Value.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal matches the cursor offset in readEntity, e.g. Intimacy at ordinal 3 is read from
         * offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToUserId = new Property(1, Long.class, "toUserId", false, "TO_USER_ID");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property Intimacy = new Property(3, int.class, "intimacy", false, "INTIMACY");
        public final static Property Compatibility = new Property(4, int.class, "compatibility", false, "COMPATIBILITY");
        public final static Property Constellation = new Property(5, String.class, "constellation", false, "CONSTELLATION");
    }


    public BH_ValueDao(DaoConfig config) {
        super(config);
    }
    
    public BH_ValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BH__VALUE" (...),
        // so running it again does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BH__VALUE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 1: toUserId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"INTIMACY\" INTEGER NOT NULL ," + // 3: intimacy
                "\"COMPATIBILITY\" INTEGER NOT NULL ," + // 4: compatibility
                "\"CONSTELLATION\" TEXT NOT NULL );"); // 5: constellation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__VALUE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Value entity) {
        // Clearing first matters because a null id is left unbound. Without the clear, the
        // previous entity's id would stay at index 1. Left unbound, it goes in as NULL and
        // AUTOINCREMENT picks the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are one-based, so toUserId at ordinal 1 goes to index 2. These calls
        // unbox, so both ids must be set beforehand.
        stmt.bindLong(2, entity.getToUserId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getIntimacy());
        stmt.bindLong(5, entity.getCompatibility());
        stmt.bindString(6, entity.getConstellation());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Value entity) {
        // Same binding as the DatabaseStatement variant, for the platform statement type; keep the
        // two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getToUserId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getIntimacy());
        stmt.bindLong(5, entity.getCompatibility());
        stmt.bindString(6, entity.getConstellation());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Value readEntity(Cursor cursor, int offset) {
        // Only id is checked for NULL. The other columns are declared NOT NULL, so they are read
        // directly.
        BH_Value entity = new BH_Value( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // toUserId
            cursor.getLong(offset + 2), // userId
            cursor.getInt(offset + 3), // intimacy
            cursor.getInt(offset + 4), // compatibility
            cursor.getString(offset + 5) // constellation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Value entity, int offset) {
        // Refills an existing object in place, using the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToUserId(cursor.getLong(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setIntimacy(cursor.getInt(offset + 3));
        entity.setCompatibility(cursor.getInt(offset + 4));
        entity.setConstellation(cursor.getString(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Value entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so a later hasKey returns true and
        // updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Value entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Value entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update calls for this entity.
        return true;
    }
    
}
