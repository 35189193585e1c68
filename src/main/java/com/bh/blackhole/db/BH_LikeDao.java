/*
 * Maps BH_Like objects to the five-column BH__LIKE table for greenDAO's AbstractDao, which calls
 * bindValues on insert and update and calls readKey or readEntity when loading. Columns keep the
 * same positions in Properties, createTable, bindValues and readEntity. The three flags are
 * written as 1 or 0 and read back as true for any non-zero value, while a null id or circleId is
 * stored as SQL NULL. After an insert, updateKeyAfterInsert records the new row id in the entity.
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
 * DAO for table "BH__LIKE".
*/
public class BH_LikeDao extends AbstractDao<BH_Like, Long> {

    public static final String TABLENAME = "BH__LIKE";

    /**
     * Properties of entity BH_Like.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CircleId = new Property(1, Long.class, "circleId", false, "CIRCLE_ID");
        /**
         * The three flag properties are declared boolean but are stored in INTEGER columns at
         * ordinals 2 to 4.
         */
        public final static Property IsLike = new Property(2, boolean.class, "isLike", false, "IS_LIKE");
        public final static Property IsCollect = new Property(3, boolean.class, "isCollect", false, "IS_COLLECT");
        public final static Property IsFeeling = new Property(4, boolean.class, "isFeeling", false, "IS_FEELING");
    }


    public BH_LikeDao(DaoConfig config) {
        super(config);
    }
    
    public BH_LikeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the flag columns are NOT NULL; _id and CIRCLE_ID accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BH__LIKE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CIRCLE_ID\" INTEGER ," + // 1: circleId
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 2: isLike
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 3: isCollect
                "\"IS_FEELING\" INTEGER NOT NULL );"); // 4: isFeeling
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BH__LIKE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BH_Like entity) {
        // Clearing first means an unbound id or circleId becomes SQL NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(2, circleId);
        }
        // The flags bind at parameters 3 to 5 for columns 2 to 4. For example, isLike true,
        // isCollect false and isFeeling true bind as 1, 0 and 1.
        stmt.bindLong(3, entity.getIsLike() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsCollect() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsFeeling() ? 1L: 0L);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BH_Like entity) {
        // Same bindings as the DatabaseStatement overload, but for the platform statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long circleId = entity.getCircleId();
        if (circleId != null) {
            stmt.bindLong(2, circleId);
        }
        stmt.bindLong(3, entity.getIsLike() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsCollect() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsFeeling() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BH_Like readEntity(Cursor cursor, int offset) {
        // The flags are read with getShort and a non-zero test, so stored values 1, 0, 1 give
        // true, false, true. The id and circleId columns map NULL to null.
        BH_Like entity = new BH_Like( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // circleId
            cursor.getShort(offset + 2) != 0, // isLike
            cursor.getShort(offset + 3) != 0, // isCollect
            cursor.getShort(offset + 4) != 0 // isFeeling
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BH_Like entity, int offset) {
        // Overwrites all five fields of the given entity from the row, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCircleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIsLike(cursor.getShort(offset + 2) != 0);
        entity.setIsCollect(cursor.getShort(offset + 3) != 0);
        entity.setIsFeeling(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    public final Long updateKeyAfterInsert(BH_Like entity, long rowId) {
        // Copies the row id returned by the insert into the entity, for example 5, and returns it
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BH_Like entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BH_Like entity) {
        // Requires a non-null entity. Returns true once an id is set or has been assigned by an
        // insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
