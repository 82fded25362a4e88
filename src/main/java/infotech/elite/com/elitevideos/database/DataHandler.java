/*
 * Reads every saved favourite into VideosModel objects through one DBAdapter, which the
 * constructor opens and keeps open.
 */
package infotech.elite.com.elitevideos.database;

import android.content.Context;
import android.database.Cursor;

import infotech.elite.com.elitevideos.model.VideosModel;

import java.util.ArrayList;

public class DataHandler {
    DBAdapter db;

    ArrayList<VideosModel> favList;
    ArrayList<String> categoryList;
    Context context;

    public DataHandler(Context context) {
        this.context=context;
        favList =new ArrayList<>();
        categoryList =new ArrayList<>();

        db= new DBAdapter(context);
        db.openDB();
    }

    /**
     * Refills favList, which is created once in the constructor, so each call returns the same
     * list holding the table's rows once.
     */
    public ArrayList<VideosModel> getFavData()
    {
        favList.clear();
        Cursor cursor=db.getFav();
        // moveToFirst is false on an empty table, so the list is returned empty.
        if (cursor.moveToFirst())
        {
            do {

                VideosModel obj=new VideosModel();

                // Columns are read by index, relying on SELECT * returning them in CREATE_TB_FAV's
                // order: id, title, imglink, videoid, category.
                obj.setId(cursor.getString(0));
                obj.setTitle(cursor.getString(1));
                obj.setImglink(cursor.getString(2));
                obj.setVideoId(cursor.getString(3));
                obj.setCategory(cursor.getString(4));

                favList.add(obj);
            }
            while (cursor.moveToNext());
        }
        // Closed here because getFav hands ownership of the cursor to its caller.
        cursor.close();


        return favList;
    }

}
