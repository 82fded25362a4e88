/*
 * Backs a list of saved favourite videos: each row shows a title, a thumbnail loaded by Picasso
 * and a delete button that removes the row from the fav table and from both lists. array is what
 * the list shows, and filteredList is the full set that filter() and getFilter() search. Both
 * search paths rebuild array from filteredList and then call notifyDataSetChanged. A delete must
 * also remove the row from filteredList, or a later search would bring it back.
 */
package infotech.elite.com.elitevideos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import infotech.elite.com.elitevideos.R;
import infotech.elite.com.elitevideos.database.DBAdapter;
import infotech.elite.com.elitevideos.model.VideosModel;

import java.util.ArrayList;
import java.util.Locale;

public class FavListAdapter extends BaseAdapter implements Filterable {
    Context context;
    ArrayList<VideosModel> array;
    LayoutInflater inflater;

    ArrayList<VideosModel> filteredList;

    /**
     * array is the caller's own list, so filter() and deletes change it in place. filteredList is
     * a separate copy of the starting rows less the deleted ones, so clearing array leaves that
     * copy intact.
     */
    public FavListAdapter(Context context, ArrayList<VideosModel> array){
        this.context=context;
        this.array=array;
        this.filteredList=new ArrayList<>();
        this.filteredList.addAll(array);
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public Object getItem(int i) {
        return array.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows are told apart by position.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call; the view passed in for reuse is not read.
        View v=  inflater.inflate(R.layout.listitem,viewGroup,false);

        TextView tvSpinner=v.findViewById(R.id.tvSpinner);
        Button buttonSave=v.findViewById(R.id.buttonSave);
        Button buttonDelete=v.findViewById(R.id.buttonDelete);

        ImageView img=v.findViewById(R.id.img);

        // Favourites are already saved, so this row hides the save button and shows the delete
        // button instead.
        buttonSave.setVisibility(View.GONE);
        buttonDelete.setVisibility(View.VISIBLE);
        tvSpinner.setText(array.get(position).getTitle());


        Picasso.with(context)
                .load(array.get(position).getImglink())
                .placeholder(R.drawable.youimg)
                .error(R.drawable.error)
                .fit().centerCrop()
                .into ( img );


        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DBAdapter db = new DBAdapter(context);
                db.openDB();

                // Exists looks up the row's videoId in the fav table, so a video already stored is
                // not inserted twice.
                if (!db.Exists(array.get(position).getVideoId())) {

                    db.addtoFav(array.get(position));
                    Toast.makeText(context, "Bookmarked", Toast.LENGTH_SHORT).show();
                }
                else {

                    Toast.makeText(context, "Already Exist", Toast.LENGTH_SHORT).show();

                }
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DBAdapter db= new DBAdapter(context);
                db.openDB();

                // deleteFave removes the row by its stored id and returns 1 whenever no exception
                // was thrown, even if no row matched.
                if (db.deleteFave(array.get(position)) == 1){
                    Toast.makeText(context, "Delete Successfully", Toast.LENGTH_SHORT).show();
                // filteredList is changed first because the next line changes array, and with it
                // what position points at; each remove drops the first element equal to this row.
                filteredList.remove(array.get(position));
                array.remove(array.get(position));
                // Redraws the list; the new row views get fresh positions, so these listeners are
                // replaced by ones for the shifted rows.
                notifyDataSetChanged();
                }
                else {
                    Toast.makeText(context, "Something went to wrong", Toast.LENGTH_SHORT).show();
                }


            }
        });


        return v;
    }

    /**
     * Example: with titles "Cat Clips" and "Dogs", filter("CAT") lowercases the query to "cat" and
     * leaves only "Cat Clips" in array, while filter("") restores every row of filteredList. A
     * null argument throws at toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // array is cleared and rebuilt from filteredList, never narrowed in place, so a wider
        // query after a narrower one finds all matches again.
        array.clear();
        if (charText.length() == 0) {
            array.addAll(filteredList);
        }
        else
        {
            for (VideosModel vm : filteredList)
            {
                if (vm.getTitle().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    array.add(vm);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {

        // Per android.widget.Filter, performFiltering runs off the UI thread and publishResults
        // runs on it. This filter reads filteredList and puts its result into array.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<VideosModel> matches = new ArrayList<>();

                // An empty query matches every row, as in filter().
                if (charString.isEmpty()) {

                    matches.addAll(filteredList);
                } else {

                    for (VideosModel row : filteredList) {

                        // case-insensitive title match
                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            matches.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                // matches is a new list, so the background pass never writes to array.
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // array is cleared and refilled rather than replaced, so it stays the same list
                // object the caller passed in.
                array.clear();
                array.addAll((ArrayList<VideosModel>) filterResults.values);

                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };

    }
    }
