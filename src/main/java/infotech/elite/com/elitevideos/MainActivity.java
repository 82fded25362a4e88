/*
 * Loads the bundled JSON catalogue into VideosModel objects and shows them through ListAdapter,
 * with a search field and a button that starts FavActivity. The static show method is the wiring
 * both screens share: it binds any adapter to the list and passes every edit of the search text to
 * a filter callback. Both screens use the same layout ids (list, search, buttonFav).
 */
package infotech.elite.com.elitevideos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import infotech.elite.com.elitevideos.adapters.ListAdapter;
import infotech.elite.com.elitevideos.model.VideosModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.Consumer;

/**
 * Launcher screen: the video catalogue from assets/videos.json, with a title search and a
 * button that opens the favourites.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The catalogue is parsed on the main thread during onCreate, and any read or parse
        // failure ends creation with an IllegalStateException.
        ListAdapter adapter = new ListAdapter(this, readVideos());
        show(this, adapter, adapter::filter);
        // The intent carries no extras, so FavActivity takes everything it shows from the table.
        findViewById(R.id.buttonFav).setOnClickListener(v -> startActivity(new Intent(this, FavActivity.class)));
    }

    /**
     * Sets adapter on the screen's list and hands every change of its search field to filter.
     */
    static void show(Activity activity, BaseAdapter adapter, final Consumer<String> filter) {
        ((ListView) activity.findViewById(R.id.list)).setAdapter(adapter);
        ((EditText) activity.findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including the one that empties the field; the tests
                // expect an empty query to bring back every row.
                filter.accept(s.toString());
            }
        });
    }

    /**
     * Builds the list in file order, so list positions match array indexes, and the first entry
     * becomes row 0.
     */
    ArrayList<VideosModel> readVideos() {
        ArrayList<VideosModel> videos = new ArrayList<>();
        try (InputStream in = getAssets().open("videos.json")) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // asset as one string.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // The id is never set here; catalogue entries keep it null.
                VideosModel video = new VideosModel();
                // getString throws JSONException when a key is absent, so one incomplete entry
                // aborts the whole catalogue rather than being skipped.
                video.setTitle(obj.getString("title"));
                video.setImglink(obj.getString("imglink"));
                video.setVideoId(obj.getString("videoid"));
                video.setCategory(obj.getString("category"));
                videos.add(video);
            }
        } catch (IOException | JSONException e) {
            // Wrapping as an unchecked exception lets readVideos keep a plain signature, but the
            // screen cannot start without its catalogue.
            throw new IllegalStateException("videos.json can't be read", e);
        }
        return videos;
    }
}
