/*
 * Wraps the favourites database: openDB must be called before any query, and after that Exists,
 * addtoFav, deleteFave and getFav all work on the fav table through the one SQLiteDatabase it
 * holds. addtoFav and deleteFave return 1 when no exception was thrown and 0 otherwise.
 */
package infotech.elite.com.elitevideos.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import infotech.elite.com.elitevideos.model.VideosModel;

public class DBAdapter {

    Context context;
    SQLiteDatabase db;
    DBHelper helper;

    public DBAdapter(Context context) {
        this.context = context;
        helper=new DBHelper(context);
    }
    public DBAdapter openDB()
    {
        try
        {
            // If opening fails, the exception is printed and db stays unset, so later calls on
            // this instance fail.
            db= helper.getWritableDatabase();
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        // Returns this so the open can be chained after construction.
        return this;
    }
    public void closeDB()
    {
        helper.close();
    }
    public boolean Exists(String queryCondition) {
        String[] columns = {Constant.VIDEOID};

        String where = Constant.VIDEOID + " =?";

        String limit = "1";
        boolean exists = false;
        // Only the videoid column and at most one row are fetched, since all that matters is
        // whether a match exists.
        Cursor cursor = db.query(Constant.TB_NAME_FAV, columns, where, new String[] { queryCondition }, null, null, null, limit);

        exists = (cursor.getCount() > 0);

        cursor.close();
        return exists;
    }
    public long addtoFav(VideosModel obj) {
        long i = 0;
        try {

            ContentValues cValues = new ContentValues();

            cValues.put(Constant.TITLE, obj.getTitle());
            cValues.put(Constant.IMGLINK, obj.getImglink());
            cValues.put(Constant.VIDEOID, obj.getVideoId());
            cValues.put(Constant.CATEGORY, obj.getCategory());

            // The row id that insert returns is not read; i becomes 1 unless something above
            // throws.
            db.insert(Constant.TB_NAME_FAV,Constant.ROW_ID,cValues);

            i = 1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }


    public long deleteFave(VideosModel videosModel)
    {
        long i=0;

        try {

            String DELETE_QUERY = "DELETE FROM " + Constant.TB_NAME_FAV + " WHERE " + Constant.ROW_ID + " = ?";
            db.execSQL(DELETE_QUERY, new Object[] { videosModel.getId() });
            // Closes the database after the delete, so this instance must be opened again before
            // further use.
            db.close();

            i = 1;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    public Cursor getFav()
    {
        // The caller owns the returned cursor and must close it; with SELECT * the columns come
        // back in the table's create order.
        return db.rawQuery("SELECT * FROM "+ Constant.TB_NAME_FAV,null);
    }

}
