package infotech.elite.com.elitevideos.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context)
    {
        super(context,Constant.DB_NAME,null,Constant.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        //CREATE THE TABLE
        db.execSQL(Constant.CREATE_TB_FAV);
    }

    /**
     * Runs when DB_VERSION is higher than the stored version: drops the fav table and creates it
     * again, empty. onCreate runs by itself only for a new database file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL(Constant.DROP_TB_FAV);
        onCreate(db);
    }
}
