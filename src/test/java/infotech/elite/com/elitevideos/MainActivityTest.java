/*
 * Robolectric tests of the catalogue screen: row count and order from the bundled asset, saving a
 * row once with the matching toasts, and title search through both the text field and the
 * adapter's Filter. The static helpers here are shared with FavActivityTest.
 */
package infotech.elite.com.elitevideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import infotech.elite.com.elitevideos.database.DataHandler;
import infotech.elite.com.elitevideos.model.VideosModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so every test gets a freshly created activity and list.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ListView list = activity.findViewById(R.id.list);

    /**
     * Builds a new row view for the position rather than reading an on-screen child, so it works
     * without layout; tvSpinner holds the title.
     */
    static TextView rowTitle(ListView list, int position) {
        return list.getAdapter().getView(position, null, list).findViewById(R.id.tvSpinner);
    }

    static void clickSave(ListView list, int position) {
        list.getAdapter().getView(position, null, list).findViewById(R.id.buttonSave).performClick();
    }

    /** Runs the adapter's Filter, which works on a thread of its own, and waits for its results. */
    static void runFilter(ListView list, String query) throws InterruptedException {
        // A one-element array lets the lambda set the flag, since a captured local cannot be
        // reassigned.
        boolean[] done = {false};
        ((Filterable) list.getAdapter()).getFilter().filter(query, count -> done[0] = true);
        // Polls up to 500 times at 10 ms, about 5 seconds, idling the main looper so the results
        // the Filter posts there get applied; on timeout it returns quietly and the next assertion
        // fails.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listShowsOneRowPerCatalogueEntry() {
        // The asset holds three entries, and row 2 is the last of them.
        assertEquals(3, list.getCount());
        assertEquals("Funny Cats Compilation", rowTitle(list, 0).getText().toString());
        assertEquals("Street Cats at Night", rowTitle(list, 2).getText().toString());
    }

    @Test
    public void saveStoresTheVideoOnce() {
        // Row 1's video id is "pasta", the value checked in the table afterwards.
        clickSave(list, 1);
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        // The second save is refused by video id, so the table keeps a single row.
        clickSave(list, 1);
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());

        List<VideosModel> favs = new DataHandler(activity).getFavData();
        assertEquals(1, favs.size());
        assertEquals("pasta", favs.get(0).getVideoId());
    }

    @Test
    public void searchNarrowsRowsByTitleAndClearingShowsAll() throws InterruptedException {
        EditText search = activity.findViewById(R.id.search);
        // Two of the three titles contain "cats" ignoring case; the filtered list keeps catalogue
        // order, so row 1 is the street cats entry.
        search.setText("CATS");
        assertEquals(2, list.getCount());
        assertEquals("Street Cats at Night", rowTitle(list, 1).getText().toString());
        search.setText("");
        assertEquals(3, list.getCount());

        runFilter(list, "CATS");
        assertEquals(2, list.getCount());
        runFilter(list, "");
        assertEquals(3, list.getCount());
        search.setText("Pasta");
        assertEquals(1, list.getCount());
    }
}
