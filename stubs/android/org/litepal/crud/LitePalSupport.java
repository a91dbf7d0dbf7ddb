/* Stand-in for LitePal's org.litepal.crud.LitePalSupport: a model saved as one row of its class's table
 * (see org.litepal.LitePal for the mapping). */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Row id once saved or read; 0 before. */
    protected long baseObjId;

    /** Inserts the model (or updates its row when it was saved or read before) and writes the row id back. */
    public boolean save() {
        SQLiteDatabase db = LitePal.table(getClass());
        ContentValues values = LitePal.values(this);
        if (baseObjId > 0 && db.update(LitePal.q(getClass().getSimpleName()), values, "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(LitePal.q(getClass().getSimpleName()), null, values);
        if (id < 0) return false;
        LitePal.assignId(this, id);
        return true;
    }

    /** Writes this model's field values into the row with the given id; returns the number of rows changed. */
    public int update(long id) {
        SQLiteDatabase db = LitePal.table(getClass());
        return db.update(LitePal.q(getClass().getSimpleName()), LitePal.values(this), "id = ?",
                new String[]{String.valueOf(id)});
    }
}
