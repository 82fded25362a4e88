/*
 * Backs a browse list of videos in which each row shows a title, a Picasso thumbnail and a save
 * button that bookmarks the video into the fav table. As in the favourites adapter, array is the
 * visible list and filteredList is the full copy taken at construction. filter() and getFilter()
 * both rebuild array from filteredList and then redraw. No code here changes filteredList after
 * the constructor copy.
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

public class ListAdapter extends BaseAdapter implements Filterable {
    Context context;
    ArrayList<VideosModel> array;
    LayoutInflater inflater;

    ArrayList<VideosModel> filteredList;

    /**
     * array is kept by reference, so filtering changes the caller's list; filteredList is copied
     * from it once and is what every search reads.
     */
    public ListAdapter(Context context, ArrayList<VideosModel> array){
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view passed in for reuse is not read.
        View v=  inflater.inflate(R.layout.listitem,viewGroup,false);

        TextView tvSpinner=v.findViewById(R.id.tvSpinner);
        Button buttonSave=v.findViewById(R.id.buttonSave);
        ImageView img=v.findViewById(R.id.img);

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

                // A video counts as saved when its videoId is already in the fav table, and the
                // toast tells the user which case applied.
                if (!db.Exists(array.get(position).getVideoId())) {

                    db.addtoFav(array.get(position));
                    Toast.makeText(context, "Bookmarked", Toast.LENGTH_SHORT).show();
                }
                else {

                    Toast.makeText(context, "Already Exist", Toast.LENGTH_SHORT).show();

                }
                // Each click makes and opens its own DBAdapter, so closing it here leaves nothing
                // else holding this one.
                db.closeDB();
            }
        });



        return v;
    }

    /**
     * Searches filteredList, not array, so a narrower query after a wider one still checks every
     * row. Example: "dog" after "d" tests every original title again.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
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
        // The redraw is needed because array was changed in place.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {

        // This filter reads filteredList and puts its result into array. Per
        // android.widget.Filter, performFiltering runs off the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<VideosModel> matches = new ArrayList<>();

                // An empty query copies back every row.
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
                // Results go into a new list and reach array only in publishResults.
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filled in place so array stays the caller's list object.
                array.clear();
                array.addAll((ArrayList<VideosModel>) filterResults.values);

                // refresh the list with filtered data
                notifyDataSetChanged();
            }
        };

    }
    }
