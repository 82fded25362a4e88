/*
 * Names the favourites database and its single table, fav, which holds an autoincrement id
 * followed by title, imglink, videoid and category, in that column order. DataHandler reads the
 * columns by index in this order.
 */
package infotech.elite.com.elitevideos.database;

public class Constant {

    static final String DB_NAME = "Elitee";
    static final int DB_VERSION = 1;

    static final String ROW_ID = "id";
    static final String TITLE = "title";
    static final String IMGLINK = "imglink";
    static final String VIDEOID = "videoid";
    static final String CATEGORY = "category";

    static final String TB_NAME_FAV = "fav";
    static final String CREATE_TB_FAV = "CREATE TABLE " + TB_NAME_FAV +
            "("+ ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + TITLE + "," + IMGLINK + "," + VIDEOID + "," + CATEGORY  +  ")";
    static final String DROP_TB_FAV = "DROP TABLE IF EXISTS " + TB_NAME_FAV;

}
