/*
 * Renders MCQModel entries with the mcq_list row layout, each row showing a name and an image
 * resource. Rows get the chosen asset font when they are inflated, and the bound model is kept as
 * the row tag. onClick hands that tag to the OnItemClickListener after a 200 ms delay, through a
 * Handler on the current looper.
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
import com.peltaro.bnea.modals.MCQModel;

import java.util.List;

public class McqAdapter extends RecyclerView.Adapter<McqAdapter.ViewHolder> implements View.OnClickListener{
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Used as given; the positions passed to onBindViewHolder index straight into it, so it must
     * not shrink without notifying the adapter.
     */
    private List<MCQModel> items;
    private String font;
    private FontChangeCrawler fontChanger;

    public McqAdapter(Context context, List<MCQModel> items, String font) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mcq_list, parent, false);
        // The asset is picked by comparing the constructor's font string with "font1", ignoring
        // case; for example "FONT1" also gives fabiololight.ttf.
        if(font.equalsIgnoreCase("font1")){
            fontChanger= new FontChangeCrawler(context.getAssets(), "fabiololight.ttf");
        }
        else{
            fontChanger= new FontChangeCrawler(context.getAssets(), "AMOceanus.ttf");
        }
        fontChanger.replaceFonts((ViewGroup)view);
        // One listener object serves every row, which is why the model travels through the view
        // tag.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MCQModel content = items.get(position);
        holder.question_collection.setText(content.getMcqName());
        holder.category_image.setImageResource(content.getImage());

        holder.itemView.setTag(content);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(final View v) {
        if (onItemClickListener != null) {
            // Posting instead of calling directly delays the callback by 200 ms; the tag is read
            // when the runnable runs, not at the tap.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    onItemClickListener.onItemClick(v,(MCQModel)v.getTag());
                }
            }, 200);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MCQModel obj);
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
