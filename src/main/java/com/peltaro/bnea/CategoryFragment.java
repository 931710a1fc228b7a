/*
 * Shows the entries of one category, loaded from the local database by the "cat_id" argument, and
 * opens a tapped entry in ContentFragment. onCreateView first empties the back stack and records
 * the screen state (counter "3", font and category id) on MainActivity, then loads the list. If an
 * "id" argument is present, it forwards to that entry right away. Tapping an entry records its
 * details on the activity, empties the back stack and replaces the main frame, and the back key
 * returns to MainCategoryFragment. The host must be MainActivity, and the arguments must carry
 * "cat_id".
 */
package com.peltaro.bnea;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.Adapter.SubCategoryAdapter;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.SubCatContentModel;

import java.util.ArrayList;

public class CategoryFragment extends Fragment implements SubCategoryAdapter.OnItemClickListener {

    private RecyclerView recycler;
    private LinearLayoutManager llm;
    private View mainview;
    /**
     * Filled by init(); the forwarding step in onCreateView searches it for the entry matching
     * "id".
     */
    private ArrayList<SubCatContentModel> list=new ArrayList<>();
    private SubCategoryAdapter sub_adapter;
    private DBAdapter dbadapter;
    private String font = "font1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only "font1" or "font2" set the font; otherwise it stays "font1".
        if(getArguments().containsKey("font")) {

            if(getArguments().getString("font","").equalsIgnoreCase("font1")) {

                font="font1";
            }

            else if(getArguments().getString("font","").equalsIgnoreCase("font2")) {

                font="font2";
            }
        }

        // popBackStack is asynchronous, so the count does not change during the loop and one pop
        // is queued per entry, emptying the stack once they run.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }

        // Inflate the layout for this fragment
        mainview=inflater.inflate(R.layout.recycler_activity, container, false);

        ((MainActivity)getContext()).setFrag_counter("3");
        ((MainActivity)getContext()).setFont(font);
        ((MainActivity)getContext()).setId(getArguments().getString("cat_id"));
        // init() must run before the forwarding check below, since that check reads each entry's
        // bookmark state from the list it loads.
        init();

        // When an "id" argument is present, this fragment forwards straight to ContentFragment
        // with the same details, passing "cat_id" on as "last_id" too, and the entry's stored
        // bookmark flag and id from the list that init() loaded. Its own view is still returned.
        if(getArguments().containsKey("id")) {

            Bundle bundle = new Bundle();
            bundle.putString("id", getArguments().getString("id"));
            bundle.putString("cat_id", getArguments().getString("cat_id"));
            bundle.putString("last_id",getArguments().getString("cat_id"));
            bundle.putString("cat_name", getArguments().getString("cat_name"));
            bundle.putString("cat_des", getArguments().getString("cat_des"));
            // Unlike onItemClick, the font is passed on as the raw argument value rather than the
            // checked field.
            bundle.putString("font", getArguments().getString("font"));
            bundle.putInt("image", getArguments().getInt("image"));
            // The loop does not stop at a match, so a later entry with the same id wins; with no
            // match, "is_bookmark" and "latest_id" are left out of the bundle.
            for (SubCatContentModel model : list) {
                if (model.getSubCatId().equals(getArguments().getString("id"))) {
                    bundle.putString("is_bookmark", model.getIs_bookmarked());
                    bundle.putString("latest_id", model.getLatest_id());
                }
            }
            ContentFragment contentFragment = new ContentFragment();
            contentFragment.setArguments(bundle);
            FragmentTransaction transaction = ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, contentFragment);
            transaction.commit();
        }
        return mainview;
    }

    //Initializing Views
    private void init(){

        recycler= mainview.findViewById(R.id.recycler_view);
        dbadapter=new DBAdapter(getActivity());
        dbadapter.open();

        String cat_id=getArguments().getString("cat_id");

        list=dbadapter.getAllSubCatContentItems(cat_id);
        // Closed right after loading, since this screen makes no further database calls.
        dbadapter.close();
        setAdapter(list);
    }

    //Setting Adapter
    private void setAdapter(ArrayList<SubCatContentModel> list){
        llm=new LinearLayoutManager(getActivity());
        sub_adapter=new SubCategoryAdapter(getContext(),list,font);
        sub_adapter.setOnItemClickListener(this);
        recycler.hasFixedSize();
        recycler.setLayoutManager(llm);
        recycler.setAdapter(sub_adapter);
    }

    @Override
    public void onItemClick(View view, SubCatContentModel model) {

        Bundle bundle = new Bundle();
        // "last_id" keeps the category this list was opened with, while "cat_id" comes from the
        // tapped model.
        bundle.putString("last_id",getArguments().getString("cat_id"));
        bundle.putString("is_bookmark",model.getIs_bookmarked());
        bundle.putString("id", model.getSubCatId());
        bundle.putString("cat_id", model.getCatId());
        bundle.putString("latest_id", model.getLatest_id());
        bundle.putString("cat_name", model.getSubCatName());
        bundle.putString("cat_des", model.getDescription());
        bundle.putInt("image", model.getImage());
        bundle.putString("font", font);
        ContentFragment contentFragment = new ContentFragment();

        ((MainActivity) getContext()).setFrag_counter("4");
        ((MainActivity) getContext()).setInner_id(model.getCatId());
        ((MainActivity) getContext()).setCat_name(model.getSubCatName());
        ((MainActivity) getContext()).setCat_des(model.getDescription());
        ((MainActivity) getContext()).setImages(model.getImage());
        ((MainActivity) getContext()).setBookmark_id(model.getIs_bookmarked());
        // The activity fields set above mirror the bundle, with counter "4" marking the content
        // screen; the back stack is then emptied the same way as in onCreateView before the
        // replace.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        for(int i = 0; i< fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }

        contentFragment.setArguments(bundle);
        FragmentTransaction transaction = ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, contentFragment);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focusing the root view on each resume lets its key listener receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of back is consumed; counter "1" is set and the back stack
                // emptied before MainCategoryFragment replaces this one, while the down event
                // returns false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    Bundle bundle=new Bundle();

                    if(font.equalsIgnoreCase("font1"))
                        bundle.putString("font", "font1");
                    else if(font.equalsIgnoreCase("font2"))
                        bundle.putString("font", "font2");

                    MainCategoryFragment mainCategoryFragment = new MainCategoryFragment();
                    ((MainActivity) getContext()).setFrag_counter("1");
                    mainCategoryFragment.setArguments(bundle);

                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    for(int i = 0; i< fm.getBackStackEntryCount(); ++i) {
                        fm.popBackStack();
                    }

                    FragmentTransaction transaction = ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame, mainCategoryFragment);
                    transaction.commit();

                    return true;

                } else {
                    return false;
                }

            }
        });
    }
}
