/*
 * Shows SubCatContentModel entries using the same mcq_list layout and view ids as McqAdapter, with
 * a name and an image in each row. onCreateViewHolder inflates each row, applies the chosen font
 * and makes the adapter its click listener. onBindViewHolder writes the model's sub-category name
 * and image and tags the row with the model. A tap becomes an OnItemClickListener call carrying
 * that model 200 ms later, but only when a listener is registered.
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
import com.peltaro.bnea.modals.SubCatContentModel;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> implements View.OnClickListener{

    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Shared with the caller; its size is the row count.
     */
    private List<SubCatContentModel> items;
    private String font;
    private FontChangeCrawler fontChanger;

    public SubCategoryAdapter(Context context, List<SubCatContentModel> items, String font) {
        this.context = context;
        this.items=items;
        this.font=font;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Reuses mcq_list, so the holder looks up the question_set and image ids just as
        // McqAdapter's holder does.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_list, parent, false);
        if(font.equalsIgnoreCase("font1")){
            fontChanger= new FontChangeCrawler(context.getAssets(), "fabiololight.ttf");
        }
        else{
            fontChanger= new FontChangeCrawler(context.getAssets(), "AMOceanus.ttf");
        }
        // The cast needs the layout's root to be a ViewGroup.
        fontChanger.replaceFonts((ViewGroup)view);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubCatContentModel content = items.get(position);
        holder.question_collection.setText(content.getSubCatName());
        holder.category_image.setImageResource(content.getImage());

        // onClick casts this tag back to SubCatContentModel.
        holder.itemView.setTag(content);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(final View v) {
        if (onItemClickListener != null) {
            // The runnable captures v, so the tapped view is held until the delayed call runs.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    onItemClickListener.onItemClick(v,(SubCatContentModel)v.getTag());
                }
            }, 200);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SubCatContentModel obj);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView question_collection;
        private final ImageView category_image;

        public ViewHolder(View v) {
            super(v);
            question_collection = v.findViewById(R.id.question_set);
            category_image=v.findViewById(R.id.image);
        }

    }
}
