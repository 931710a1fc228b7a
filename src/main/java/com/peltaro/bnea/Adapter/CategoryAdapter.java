/*
 * Lists categories as RecyclerView rows built from the main_list layout, each showing a category
 * name and image. onCreateViewHolder inflates each row, applies one of two asset fonts and makes
 * the adapter the click listener of every row. onBindViewHolder writes the CategoryModal's fields
 * and stores the model as the row tag. onClick reads that tag and, if a listener has been set,
 * passes the model to it 200 ms later on the handler's thread.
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
import com.peltaro.bnea.modals.CategoryModal;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements View.OnClickListener{

    private CategoryAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder; the adapter keeps no copy.
     */
    private List<CategoryModal> items;
    private String font;
    private FontChangeCrawler fontChanger;

    public CategoryAdapter(Context context, List<CategoryModal> items, String font) {
        this.context = context;
        this.items=items;
        this.font=font;
    }

    public void setOnItemClickListener(final CategoryAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CategoryModal obj);
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_list, parent, false);
        // Any value other than "font1" (case ignored) selects AMOceanus.ttf; a null font would
        // throw here.
        if(font.equalsIgnoreCase("font1")){
            fontChanger= new FontChangeCrawler(context.getAssets(), "fabiololight.ttf");
        }
        else{
            fontChanger= new FontChangeCrawler(context.getAssets(), "AMOceanus.ttf");

        }
        // The cast requires main_list's root view to be a ViewGroup.
        fontChanger.replaceFonts((ViewGroup)view);
        view.setOnClickListener(this);
        return new CategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.ViewHolder holder, int position) {
        CategoryModal content = items.get(position);
        holder.question_collection.setText(content.getCatName());
        holder.category_image.setImageResource(content.getCatImage());

        // Stored so onClick can map the tapped view back to its model without a position lookup.
        holder.itemView.setTag(content);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(final View v) {
        // Taps made before setOnItemClickListener are dropped, because this check runs at tap time
        // rather than when the delayed runnable runs.
        if (onItemClickListener != null) {
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    onItemClickListener.onItemClick(v,(CategoryModal)v.getTag());
                }
            }, 200);

        }
    }

    /**
     * Caches the two row views; question_collection here holds the category name.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView question_collection;
        private final ImageView category_image;

        public ViewHolder(View v) {
            super(v);
            question_collection = v.findViewById(R.id.category);
            category_image=v.findViewById(R.id.category_image);

        }

    }
}
