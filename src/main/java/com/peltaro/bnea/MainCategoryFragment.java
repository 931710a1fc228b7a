/*
 * Shows every category from the local database in a two-column grid and, when one is tapped, swaps
 * the activity's frame to the next screen for that category. onCreateView resolves the font
 * argument, clears the back stack, inflates the list layout and calls init. init opens DBAdapter
 * just long enough to read the categories, then setAdapter wires the grid and registers this
 * fragment as the click listener. The chosen font string goes to the adapter and, with the
 * category id, to both the next fragment's arguments and the hosting MainActivity.
 */
package com.peltaro.bnea;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.Adapter.CategoryAdapter;
import com.peltaro.bnea.Utils.FontChangeCrawler;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.CategoryModal;

import java.util.ArrayList;

public class MainCategoryFragment extends Fragment implements CategoryAdapter.OnItemClickListener {

    private GridLayoutManager llm;
    ArrayList<CategoryModal> list = new ArrayList<>();
    private DBAdapter dbadapter;
    private RecyclerView recycler;
    private View mainview;
    private CategoryAdapter cat_adapter;
    /**
     * Used when the arguments carry no "font" key or a value other than "font1"/"font2"; only
     * those two values replace it.
     */
    private String font = "font2";
    private FontChangeCrawler fontChanger;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getArguments() is dereferenced directly, so this fragment must always be created with an
        // arguments Bundle, even an empty one. Each accepted value pairs the font string with the
        // typeface asset given to FontChangeCrawler.
        if (getArguments().containsKey("font")) {
            if (getArguments().getString("font", "").equalsIgnoreCase("font1")) {
                font = "font1";
                fontChanger = new FontChangeCrawler(getActivity().getAssets(), "fabiololight.ttf");
            } else if (getArguments().getString("font", "").equalsIgnoreCase("font2")) {
                font = "font2";
                fontChanger = new FontChangeCrawler(getActivity().getAssets(), "AMOceanus.ttf");
            }
        }


        // popBackStack is asynchronous, so the count read at each loop test stays the same and one
        // pop is queued per entry; once executed they empty the stack, leaving this grid as the
        // root screen.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }

        mainview = inflater.inflate(R.layout.recycler_activity, container, false);
        init();
        return mainview;
    }

    private void init() {
        recycler = mainview.findViewById(R.id.recycler_view);
        // The database is open only for this one read; the list is fully built before close, so
        // the adapter needs no open connection.
        dbadapter = new DBAdapter(getActivity());
        dbadapter.open();

        list = dbadapter.getAllCategoryItems();
        dbadapter.close();
        setAdapter(list);
    }

    private void setAdapter(ArrayList<CategoryModal> list) {
        // Two columns: with 5 categories the grid has rows of 2, 2 and 1.
        llm = new GridLayoutManager(getActivity(), 2);

        cat_adapter = new CategoryAdapter(getContext(), list, font);
        cat_adapter.setOnItemClickListener(this);
        recycler.hasFixedSize();
        recycler.setLayoutManager(llm);
        recycler.setAdapter(cat_adapter);

    }

    /**
     * Clears the back stack again each time the fragment returns to the foreground, not just on
     * first creation.
     */
    @Override
    public void onResume() {
        super.onResume();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }

    }

    @Override
    public void onItemClick(View view, CategoryModal category) {
        // A null category is ignored. Only an is_mcq value of "1" (any case) leads to the MCQ
        // list; any other value, such as "0" or an empty string, opens the subcategory screen
        // instead.
        if (category != null) {
            if (category.getIs_mcq().equalsIgnoreCase("1")) {
                // The receiving fragment reads "cat_id" to know which rows to load and "font" to
                // keep the same typeface.
                Bundle args = new Bundle();
                args.putString("cat_id", category.getCatId());
                args.putString("font", font);
                McqFragment fragment = new McqFragment();
                fragment.setArguments(args);
                // The host is cast to MainActivity, so this only works inside that activity; it
                // records frag_counter "2" for the MCQ screen, and the frame is replaced without
                // adding a back-stack entry after the stack is cleared.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                    fragmentManager.popBackStack();
                }
                ((MainActivity) getContext()).setFrag_counter("2");
                ((MainActivity) getContext()).setFont(font);
                ((MainActivity) getContext()).setId(category.getCatId());
                ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
            } else {
                Bundle args = new Bundle();
                args.putString("cat_id", category.getCatId());
                args.putString("font", font);
                CategoryFragment fragment = new CategoryFragment();
                fragment.setArguments(args);
                // Same sequence as the MCQ branch, but frag_counter "3" marks a CategoryFragment
                // on the host.
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
                    fragmentManager.popBackStack();
                }
                ((MainActivity) getContext()).setFrag_counter("3");
                ((MainActivity) getContext()).setFont(font);
                ((MainActivity) getContext()).setId(category.getCatId());
                ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
            }
        }
    }

}
