/*
 * Robolectric tests of FavActivity reached the way a user gets there: save two catalogue rows,
 * press Favourites, and open the activity from the intent that click started. They check the
 * listing, deleting a row, and search, both through the text field and through the adapter's
 * Filter.
 */
package infotech.elite.com.elitevideos;

import static infotech.elite.com.elitevideos.MainActivityTest.clickSave;
import static infotech.elite.com.elitevideos.MainActivityTest.rowTitle;
import static infotech.elite.com.elitevideos.MainActivityTest.runFilter;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import infotech.elite.com.elitevideos.database.DataHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavActivityTest {

    /** Saves the first two videos on MainActivity, then opens FavActivity with its Favourites button. */
    private FavActivity openFavourites() {
        // Catalogue rows 0 and 1 are "Funny Cats Compilation" and "Cooking Pasta at Home", which
        // fixes the favourites order the tests assert.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView videos = main.findViewById(R.id.list);
        clickSave(videos, 0);
        clickSave(videos, 1);
        main.findViewById(R.id.buttonFav).performClick();

        // Under Robolectric the click only records the intent, so the next line builds FavActivity
        // from that same intent to keep the real navigation path.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FavActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FavActivity.class, started).setup().get();
    }

    @Test
    public void favouritesButtonOpensBothSavedVideos() {
        ListView favs = openFavourites().findViewById(R.id.list);
        assertEquals(2, favs.getCount());
        assertEquals("Funny Cats Compilation", rowTitle(favs, 0).getText().toString());
        assertEquals("Cooking Pasta at Home", rowTitle(favs, 1).getText().toString());
    }

    @Test
    public void deleteRemovesTheRowFromScreenAndTable() {
        FavActivity fav = openFavourites();
        ListView favs = fav.findViewById(R.id.list);
        // A fresh row view for position 0 is the cats row, so its Delete button targets the first
        // saved video.
        favs.getAdapter().getView(0, null, favs).findViewById(R.id.buttonDelete).performClick();

        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, favs.getCount());
        assertEquals("Cooking Pasta at Home", rowTitle(favs, 0).getText().toString());
        // The table shrank too, not just the screen list.
        assertEquals(1, new DataHandler(fav).getFavData().size());

        EditText search = fav.findViewById(R.id.search);
        // Searching then clearing must not bring the deleted row back, which shows the adapter's
        // unfiltered list lost it as well.
        search.setText("Pasta");
        search.setText("");
        assertEquals(1, favs.getCount());
    }

    @Test
    public void searchNarrowsFavouritesAndClearingShowsBoth() throws InterruptedException {
        FavActivity fav = openFavourites();
        ListView favs = fav.findViewById(R.id.list);
        EditText search = fav.findViewById(R.id.search);
        // The upper-case query still matches "Pasta", so title matching ignores case.
        search.setText("PASTA");
        assertEquals(1, favs.getCount());
        assertEquals("Cooking Pasta at Home", rowTitle(favs, 0).getText().toString());
        search.setText("");
        assertEquals(2, favs.getCount());

        // The Filter object is a separate path from the text watcher; both must give the same
        // counts.
        runFilter(favs, "PASTA");
        assertEquals(1, favs.getCount());
        runFilter(favs, "");
        assertEquals(2, favs.getCount());
        // After the Filter runs, typing must still narrow the list, so the two paths share one
        // state.
        search.setText("Cats");
        assertEquals(1, favs.getCount());
    }
}
