package androidx.constraintlayout.core.parser;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Shared static helpers that the database open-helper delegate calls.
 */
public final class L1LlL11_2 {

    /** Runs four statements in order. */
    public static void l1Ll1lL(SupportSQLiteDatabase db, String first, String second, String third, String fourth) {
        db.execSQL(first);
        db.execSQL(second);
        db.execSQL(third);
        db.execSQL(fourth);
    }

    /** Puts the last column into the map and returns a new set sized for the foreign keys. */
    public static HashSet LLIIllL1I(HashMap columns, String name, TableInfo.Column column, int size) {
        columns.put(name, column);
        return new HashSet(size);
    }

    /** Joins the four parts into one string. */
    public static String LI1LLl(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }
}
