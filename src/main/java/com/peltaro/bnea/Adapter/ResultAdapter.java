/*
 * Lists results as RecyclerView rows from result_list; each row fills four text views from a
 * ResultBean's question, correct, incorrect and total values, and has no image. Rows get the
 * chosen font when they are created. Each bind stores the bean as the row tag, and onClick posts
 * the tap, with that bean, to the listener after 200 ms.
 */
package com.peltaro.bnea.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.R;
import com.peltaro.bnea.Utils.FontChangeCrawler;
import com.peltaro.bnea.modals.ResultBean;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> implements View.OnClickListener{
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<ResultBean> items;
    private String font;
    private FontChangeCrawler fontChanger;

    /**
     * font must be non-null, because it is checked against "font1" each time a row is created.
     */
    public ResultAdapter(Context context, List<ResultBean> items, String font) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_list, parent, false);
        if(font.equalsIgnoreCase("font1")){
            fontChanger= new FontChangeCrawler(context.getAssets(), "fabiololight.ttf");
        }
        else{
            fontChanger= new FontChangeCrawler(context.getAssets(), "AMOceanus.ttf");
        }
        // Applied to the whole inflated row, which is cast to ViewGroup, so result_list's root
        // must be a ViewGroup.
        fontChanger.replaceFonts((ViewGroup)view);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultAdapter.ViewHolder holder, int position) {
        ResultBean content = items.get(position);

        // Each getter's value goes straight into setText; no formatting or default is applied
        // here.
        holder.question_name.setText(content.getQuestion());
        holder.correct.setText(content.getCorrect());
        holder.incorrect.setText(content.getIncorrect());
        holder.total.setText(content.getTotal());

        // Lets onClick recover this bean from the tapped view.
        holder.itemView.setTag(content);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(final View v) {
        if (onItemClickListener != null) {
            // The Handler is created on the click's thread; with no listener set, the tap is
            // ignored and nothing is posted.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    onItemClickListener.onItemClick(v,(ResultBean)v.getTag());
                }
            }, 200);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ResultBean obj);
    }

    /**
     * Caches the four TextViews found by id in the row layout.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView question_name;
        private final TextView correct;
        private final TextView incorrect;
        private final TextView total;

        public ViewHolder(View v) {
            super(v);
            question_name = v.findViewById(R.id.question);
            correct =v.findViewById(R.id.correct);
            incorrect =v.findViewById(R.id.incorrect);
            total =v.findViewById(R.id.total);
        }
    }
}
