/*
 * Creates and opens the app's SQLite file, which holds one likesave table keyed by galleryId. The
 * helper opens the file when a caller first asks for a database, and onCreate builds the table
 * only when the file does not exist yet.
 */
package net.talrotro.chinese_art_gallery.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {

    private static final String DATABASENAME = "zhenbaoguan.db";
    private static final int DATABASEVERSION = 1;

    public Database(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    private static final String CREATE_TABLE_LIKE = "create table if not exists likesave(" +
            "galleryId varchar not null primary key," +
            "paintingName varchar," +
            "age varchar," +
            "overallLevel varchar," +
            "author varchar," +
            "des varchar," +
            "originalUrl varchar," +
            "snapUrl varchar," +
            "isSaved integer," +
            "updateTime datetime," +
            "isCollection integer)";

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This setting applies only to the current connection, and onCreate runs only when the
        // file is first created.
        db.execSQL("PRAGMA foreign_keys=ON");
        db.execSQL(CREATE_TABLE_LIKE);
    }

    /**
     * The body is empty, so raising DATABASEVERSION changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
