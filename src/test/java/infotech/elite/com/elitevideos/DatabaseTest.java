/*
 * Robolectric tests of favourites storage: DBAdapter saves and deletes rows, DataHandler reads
 * them back as VideosModel lists, and DBHelper's upgrade must leave a usable table. The count
 * assertions rely on each test starting from an empty table.
 */
package infotech.elite.com.elitevideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import infotech.elite.com.elitevideos.database.DBAdapter;
import infotech.elite.com.elitevideos.database.DBHelper;
import infotech.elite.com.elitevideos.database.DataHandler;
import infotech.elite.com.elitevideos.model.VideosModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static VideosModel video(String title, String videoId) {
        VideosModel video = new VideosModel();
        video.setTitle(title);
        video.setImglink("http://localhost/" + videoId + ".jpg");
        video.setVideoId(videoId);
        video.setCategory("Music");
        return video;
    }

    @Test
    public void savedVideoComesBackWithItsFieldsAndIsFoundByVideoId() {
        DBAdapter db = new DBAdapter(context).openDB();
        // The test expects addtoFav to return 1 for the first row saved into an empty table.
        assertEquals(1, db.addtoFav(video("Funny Cats", "v1")));

        DataHandler handler = new DataHandler(context);
        // Reading twice checks that a read has no side effect: the second call must still return
        // one row, not duplicates.
        handler.getFavData();
        List<VideosModel> favs = handler.getFavData();
        assertEquals(1, favs.size());
        VideosModel fav = favs.get(0);
        // The id is not set by the builder, so a non-null value shows the storage layer assigned
        // it.
        assertNotNull(fav.getId());
        assertEquals("Funny Cats", fav.getTitle());
        assertEquals("http://localhost/v1.jpg", fav.getImglink());
        assertEquals("v1", fav.getVideoId());
        assertEquals("Music", fav.getCategory());
        // Exists looks up by video id, which is what blocks duplicate saves on the catalogue
        // screen.
        assertTrue(db.Exists("v1"));
        assertFalse(db.Exists("v2"));
    }

    @Test
    public void deleteFaveRemovesOnlyTheRowWithThatId() {
        DBAdapter db = new DBAdapter(context).openDB();
        db.addtoFav(video("Funny Cats", "v1"));
        db.addtoFav(video("Dogs", "v2"));
        // Index 0 is expected to be the first row saved, so this relies on reads keeping insertion
        // order.
        VideosModel cats = new DataHandler(context).getFavData().get(0);

        // A second, separately opened adapter deletes by the id read back, showing rows can be
        // deleted from a different connection.
        assertEquals(1, new DBAdapter(context).openDB().deleteFave(cats));

        List<VideosModel> left = new DataHandler(context).getFavData();
        assertEquals(1, left.size());
        assertEquals("v2", left.get(0).getVideoId());
    }

    @Test
    public void upgradeLeavesAnEmptyFavTableToSaveInto() {
        DBHelper helper = new DBHelper(context);
        // The upgrade is called directly from version 1 to 2 on the open database; saving and
        // reading afterwards shows the fav table exists and starts empty.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);

        new DBAdapter(context).openDB().addtoFav(video("Dogs", "v2"));
        assertEquals(1, new DataHandler(context).getFavData().size());
    }
}
