/*
 * Reads and writes rows of the likesave table that Database creates, turning LikeDao objects into
 * column values and back. The constructor opens a writable connection, and every query goes
 * through getInstance, which reopens the connection if it has been closed. Rows are keyed by
 * galleryId: insertLikeSave writes or overwrites a row, updateLikeSave and deleteLikeSave act only
 * on an existing row with that id, and the read methods rebuild LikeDao objects column by column.
 * updateTime is stored as Timestamp text and parsed back through Utils.getdate.
 */
package net.talrotro.chinese_art_gallery.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.sql.Timestamp;
import java.util.ArrayList;

import net.talrotro.chinese_art_gallery.dao.LikeDao;
import net.talrotro.chinese_art_gallery.utils.Utils;

public class DatebaseUtil {

    private SQLiteDatabase db;
    private Database datebase;
    public Context context;
    private SharedPreferences preferences;

    public DatebaseUtil(Context context, SharedPreferences preferences) {
        this.context = context;
        datebase = new Database(context);
        this.preferences = preferences;
        if (db == null) {
            db = datebase.getWritableDatabase();
        }
    }

    /**
     * Returns the cached connection. It asks the helper for a new writable one when the field is
     * null or the connection is closed, for example after close().
     */
    public SQLiteDatabase getInstance() {
        /*
         * 打开数据库
         * */
        if (db == null || !db.isOpen()) {
            db = datebase.getWritableDatabase();
        }
        return db;
    }

    /**
     * 插入点赞
     */
    public Long insertLikeSave(LikeDao saveDao) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("galleryId", saveDao.getGalleryId());
        contentValues.put("paintingName", saveDao.getPaintingName());
        contentValues.put("age", saveDao.getAge());
        contentValues.put("overallLevel", saveDao.getOverallLevel());
        contentValues.put("author", saveDao.getAuthor());
        contentValues.put("des", saveDao.getDes());
        contentValues.put("originalUrl", saveDao.getOriginalUrl());
        contentValues.put("snapUrl", saveDao.getSnapUrl());
        contentValues.put("isSaved", saveDao.getIsSaved());
        // The time is stored as Timestamp.toString text in the form yyyy-mm-dd hh:mm:ss.fffffffff.
        // A null update time throws NullPointerException here, before anything is written.
        contentValues.put("updateTime", String.valueOf(new Timestamp(saveDao.getUpdateTime().getTime())));
        contentValues.put("isCollection", saveDao.getIsCollection());
        // replace works as INSERT OR REPLACE. Because galleryId is the primary key, an existing
        // row with the same id is replaced in full. The returned row id is -1 when the write
        // fails.
        return getInstance().replace("likesave", null, contentValues);
    }

    /**
     * 获取所有点赞
     */
    public ArrayList<LikeDao> getAllLikeSave() {
        ArrayList<LikeDao> list = new ArrayList<>();
        // Only rows with isSaved 0 are returned. The text argument "0" matches because the
        // integer-typed column converts it to a number before comparing.
        Cursor cursor = getInstance().rawQuery("select * from likesave where isSaved=?", new String[]{"0"});
        // An empty result skips the loop, so the method returns an empty list.
        while (getInstance().isOpen() && cursor != null && !cursor.isClosed() && cursor.moveToNext()) {
            LikeDao likeDao = new LikeDao();
            likeDao.setGalleryId(cursor.getString(cursor.getColumnIndex("galleryId")));
            likeDao.setPaintingName(cursor.getString(cursor.getColumnIndex("paintingName")));
            likeDao.setAge(cursor.getString(cursor.getColumnIndex("age")));
            likeDao.setOverallLevel(cursor.getString(cursor.getColumnIndex("overallLevel")));
            likeDao.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
            likeDao.setDes(cursor.getString(cursor.getColumnIndex("des")));
            likeDao.setOriginalUrl(cursor.getString(cursor.getColumnIndex("originalUrl")));
            likeDao.setSnapUrl(cursor.getString(cursor.getColumnIndex("snapUrl")));
            likeDao.setIsSaved(cursor.getInt(cursor.getColumnIndex("isSaved")));
            likeDao.setUpdateTime(Utils.getdate(cursor.getString(cursor.getColumnIndex("updateTime"))));
            likeDao.setIsCollection(cursor.getInt(cursor.getColumnIndex("isCollection")));
            list.add(likeDao);
        }
        cursor.close();
        return list;
    }

    public LikeDao getAllLikeSaveid(String galleryId) {
        LikeDao likeDao = null;
        // galleryId is the primary key, so at most one row matches. The method returns null when
        // no row matches.
        Cursor cursor = getInstance().rawQuery("select * from likesave where galleryId=?", new String[]{galleryId});
        while (getInstance().isOpen() && cursor != null && !cursor.isClosed() && cursor.moveToNext()) {
            likeDao = new LikeDao();
            likeDao.setGalleryId(cursor.getString(cursor.getColumnIndex("galleryId")));
            likeDao.setPaintingName(cursor.getString(cursor.getColumnIndex("paintingName")));
            likeDao.setAge(cursor.getString(cursor.getColumnIndex("age")));
            likeDao.setOverallLevel(cursor.getString(cursor.getColumnIndex("overallLevel")));
            likeDao.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
            likeDao.setDes(cursor.getString(cursor.getColumnIndex("des")));
            likeDao.setOriginalUrl(cursor.getString(cursor.getColumnIndex("originalUrl")));
            likeDao.setSnapUrl(cursor.getString(cursor.getColumnIndex("snapUrl")));
            likeDao.setIsSaved(cursor.getInt(cursor.getColumnIndex("isSaved")));
            likeDao.setUpdateTime(Utils.getdate(cursor.getString(cursor.getColumnIndex("updateTime"))));
            likeDao.setIsCollection(cursor.getInt(cursor.getColumnIndex("isCollection")));
        }
        cursor.close();
        return likeDao;
    }

    /**
     * @return 获取所有收藏数量
     */
    public int getAllLikeSaveSize() {
        // Counts every row, whatever its isSaved value, by loading all rows and reading the
        // cursor's count. Two rows, one with isSaved 0 and one with isSaved 1, give 2.
        Cursor cursor = getInstance().rawQuery("select * from likesave ", new String[]{});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * 更新
     */
    public void updateLikeSave(LikeDao saveDao) {
        ContentValues values = new ContentValues();
        values.put("galleryId", saveDao.getGalleryId());
        values.put("paintingName", saveDao.getPaintingName());
        values.put("age", saveDao.getAge());
        values.put("overallLevel", saveDao.getOverallLevel());
        values.put("author", saveDao.getAuthor());
        values.put("des", saveDao.getDes());
        values.put("originalUrl", saveDao.getOriginalUrl());
        values.put("snapUrl", saveDao.getSnapUrl());
        values.put("isSaved", saveDao.getIsSaved());
        values.put("updateTime", String.valueOf(new Timestamp(saveDao.getUpdateTime().getTime())));
        values.put("isCollection", saveDao.getIsCollection());
        // Only an existing row with the same galleryId is changed, and nothing is inserted when
        // none exists. The + "" turns a null id into the text "null".
        getInstance().update("likesave", values, "galleryId=?", new String[]{saveDao.getGalleryId() + ""});

    }

    /**
     * 直接删除点赞
     */
    public void deleteLikeSave(LikeDao saveDao) {
        // An id with no matching row deletes nothing.
        getInstance().delete("likesave", "galleryId=?", new String[]{saveDao.getGalleryId() + ""});
    }

    /**
     * Closes the helper and the cached connection. A later call through getInstance opens a fresh
     * connection.
     */
    public void close() {
        datebase.close();
        db.close();
    }
}
