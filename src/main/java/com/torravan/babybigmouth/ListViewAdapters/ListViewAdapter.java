/*
 * Fills list cells either with cartoons (type 0) or with the videos stored under the name given as
 * key, reading the count and each row through DataBase. Cells are recycled through a tag holder,
 * and each row is fetched by its 1-based number, position plus one. Tapping a cartoon records its
 * key in ShareData, and tapping a video opens it in the YouTube player. When ShareData.parent is
 * set, each cell also shows a delete button that passes the row's key to DataBase.deleteRow and
 * redraws the list.
 */
package com.torravan.babybigmouth.ListViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;
import com.torravan.babybigmouth.API.Admob;
import com.torravan.babybigmouth.API.DataBase;
import com.torravan.babybigmouth.Classes.CartoonInfo;
import com.torravan.babybigmouth.Device.ShareData;
import com.torravan.babybigmouth.R;

public class ListViewAdapter extends BaseAdapter{

    public LayoutInflater layoutInflater;
    public Context context;
    public String key;
    public int type;

    public ListViewAdapter(Context context, int type, String key) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        this.type = type;
        this.key = key;
    }

    /**
     * Holds a cell's views so that recycled rows skip repeated findViewById lookups.
     */
    static class cellView {
        public ImageView imageView;
        public ImageView deleteImageView;
        public TextView tv;
    }

    @Override
    public int getCount() {
        // Called by the list on every redraw, so after notifyDataSetChanged the count is read
        // afresh from the database.
        if (type == 0) return DataBase.CartoonRowCount(context);
        return DataBase.CartoonVideoRowCount(context, key);
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId; getView loads each one directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final cellView holder;
        View view = convertView;
        if (convertView == null) {
            holder = new cellView();
            view = layoutInflater.inflate(R.layout.maincell, null);
            holder.imageView = view.findViewById(R.id.mainCellImageView);
            holder.deleteImageView = view.findViewById(R.id.hideimageView);
            holder.tv = view.findViewById(R.id.mainCellTextView);
            view.setTag(holder);
        } else {
            holder = (cellView) convertView.getTag();
        }
         final CartoonInfo cartoon;
        // Adapter positions start at 0 while row numbers start at 1, so position 0 requests row 1.
        if (type == 0) cartoon = DataBase.getCartoon(context, position+1);
        else cartoon = DataBase.getCartoonVideo(context, position+1, key);
        // Listeners are set on every call, not only when a cell is inflated, because a recycled
        // cell must act on the cartoon now bound to it.
        if (ShareData.parent) {
            holder.deleteImageView.setVisibility(View.VISIBLE);
            holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataBase.deleteRow(cartoon.Key, context);
                    notifyDataSetChanged();
                    Toast.makeText(context, "تم حذف الفديو", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            holder.deleteImageView.setVisibility(View.GONE);
        }
        holder.tv.setText(cartoon.Name);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    ShareData.key = cartoon.Key;
                } else {
                    // Opens the key as a YouTube video id with fullscreen and finish-on-end both
                    // true; the tapped position is stored in ShareData afterwards.
                    context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, cartoon.Key, true, true));
                    Admob.Reset();
                    ShareData.position = position;
                }
            }
        });
        // ImageLoader receives the image view, the cartoon and the label so it can show the
        // cartoon's picture.
        ImageLoader.load(context, holder.imageView, cartoon, holder.tv);
        return view;
    }
}
