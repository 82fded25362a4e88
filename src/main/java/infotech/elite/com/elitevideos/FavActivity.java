/*
 * Shows the rows of the fav table through FavListAdapter on the catalogue screen's layout, reusing
 * MainActivity.show to bind the list and pass search text to the adapter's filter.
 */
package infotech.elite.com.elitevideos;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import infotech.elite.com.elitevideos.adapters.FavListAdapter;
import infotech.elite.com.elitevideos.database.DataHandler;

/**
 * The bookmarked videos from the fav table, each with a Delete button, and a title search.
 */
public class FavActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The shared layout carries the Favourites button, which would only reopen this screen, so
        // it is hidden here.
        findViewById(R.id.buttonFav).setVisibility(View.GONE);

        // The table is read once, when the screen is created.
        FavListAdapter adapter = new FavListAdapter(this, new DataHandler(this).getFavData());
        MainActivity.show(this, adapter, adapter::filter);
    }
}
