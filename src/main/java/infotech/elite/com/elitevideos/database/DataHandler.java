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
     * Rows are appended to favList, which is created once in the constructor, so repeated calls
     * add to the same list.
     */
    public ArrayList<VideosModel> getFavData()
    {
        Cursor cursor=db.getFav();
        if (cursor.moveToFirst())
        {
            do {

                VideosModel obj=new VideosModel();

                // Indices 0 to 4 follow the column order of CREATE_TB_FAV.
                obj.setId(cursor.getString(0));
                obj.setTitle(cursor.getString(1));
                obj.setImglink(cursor.getString(2));
                obj.setVideoId(cursor.getString(3));
                obj.setCategory(cursor.getString(4));

                favList.add(obj);
            }
            while (cursor.moveToNext());
        }


        return favList;
    }

}
