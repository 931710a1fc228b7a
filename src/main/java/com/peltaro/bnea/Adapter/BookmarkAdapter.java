/*
 * Shows bookmarked items as RecyclerView rows, each with question text, an image resource and a
 * delete control. onCreateViewHolder inflates a row, applies the font chosen at construction and
 * makes the adapter itself the row's click listener. onBindViewHolder fills the row and stores the
 * bound BookmarkBean as the row's tag. A row tap reaches onClick, which reads that tag back and
 * forwards it to the item listener 200 ms later. The delete control instead reports at once to the
 * onDeleteBookmark callback; both callbacks are supplied through setters after construction.
 */
package com.peltaro.bnea.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.R;
import com.peltaro.bnea.Utils.FontChangeCrawler;
import com.peltaro.bnea.modals.BookmarkBean;

import java.util.List;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Receives row taps; it may stay null, in which case onClick does nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The delete handler calls this directly, so it must be set before any delete control is
     * tapped.
     */
    private onDeleteBookmark onDeleteBookmark;
    private Context context;
    /**
     * Used as given and read directly by getItemCount and each bind, so changes show only after
     * the caller notifies the adapter.
     */
    private List<BookmarkBean> items;
    private String font;
    private FontChangeCrawler fontChanger;

    public BookmarkAdapter(Context context, List<BookmarkBean> items, String font) {
        this.context = context;
        this.items=items;
        this.font=font;
    }

    public void setOnDeleteBookmark(final onDeleteBookmark onDeleteBookmark) {
        this.onDeleteBookmark = onDeleteBookmark;
    }

    public interface onDeleteBookmark{
        void onDelete(BookmarkBean item, int position);
    }
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View item, BookmarkBean obj);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_list,
                parent, false);
        // "font1", compared ignoring case, selects fabiololight.ttf; every other value falls back
        // to AMOceanus.ttf, and a null font would throw here.
        if(font.equalsIgnoreCase("font1")){
            fontChanger= new FontChangeCrawler(context.getAssets(), "fabiololight.ttf");
        }
        else{
            fontChanger= new FontChangeCrawler(context.getAssets(), "AMOceanus.ttf");
        }
        fontChanger.replaceFonts((ViewGroup)view);
        // One listener serves all rows, so onClick identifies the tapped item through the view's
        // tag rather than a position.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookmarkBean content = items.get(position);
        holder.question_collection.setText(content.getQuestion());
        holder.category_image.setImageResource(content.getImage());
        // A fresh handler is attached on every bind because rows are recycled; getAdapterPosition
        // is read at tap time, so the item and position follow any inserts or removals made after
        // binding.
        holder.delete_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteBookmark.onDelete(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });

        holder.itemView.setTag(content);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onClick(final View v) {
        // new Handler() uses the calling thread's looper, the UI thread for a click, so the
        // callback also runs there after 200 ms.
        if (onItemClickListener != null) {
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    onItemClickListener.onItemClick(v,(BookmarkBean)v.getTag());
                }
            }, 200);

        }
    }
    /**
     * Holds the row's views, looked up once at creation so binds skip findViewById.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView question_collection;
        private final ImageView category_image;
        private final ImageView delete_bookmark;

        public ViewHolder(View v) {
            super(v);
            question_collection = v.findViewById(R.id.question_set);
            category_image=v.findViewById(R.id.image);
            delete_bookmark=v.findViewById(R.id.delete_bookmark);
        }

    }
}
