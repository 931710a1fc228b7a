/*
 * Shows the stored results as a read-only vertical list, with no click handling. onCreateView
 * picks the font from its arguments and calls init, which opens DBAdapter, reads all result rows,
 * closes it, and hands them to ResultAdapter with the font. onResume installs the same Back-key
 * handling as McqFragment, replacing this screen with MainCategoryFragment and recording screen
 * "1" on the host.
 */
package com.peltaro.bnea;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.Adapter.ResultAdapter;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.ResultBean;

import java.util.ArrayList;

public class ResultFragment extends Fragment {

    private LinearLayoutManager llm;
    private ArrayList<ResultBean> list;
    private DBAdapter dbadapter;
    private RecyclerView recycler;
    private View mainview;
    private ResultAdapter sub_adapter;
    /**
     * Kept unless the arguments hold "font1" or "font2"; getArguments() must be non-null since
     * containsKey is called on it.
     */
    private String font = "font1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments().containsKey("font")) {
            if (getArguments().getString("font", "").equalsIgnoreCase("font1")) {
                font = "font1";
            } else if (getArguments().getString("font", "").equalsIgnoreCase("font2")) {
                font = "font2";
            }
        }
        mainview = inflater.inflate(R.layout.recycler_activity, container, false);
        init();
        return mainview;
    }

    private void init() {
        recycler = mainview.findViewById(R.id.recycler_view);

        dbadapter = new DBAdapter(getActivity());
        dbadapter.open();

        list = dbadapter.getAllResultItems();
        // Closed right after the read since the list is complete in memory and nothing later
        // queries it.
        dbadapter.close();

        setAdapter(list);
    }

    private void setAdapter(ArrayList<ResultBean> sublist) {
        llm = new LinearLayoutManager(getActivity());

        sub_adapter = new ResultAdapter(getContext(), sublist, font);

        recycler.hasFixedSize();
        recycler.setLayoutManager(llm);
        recycler.setAdapter(sub_adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus is needed for the view's key listener to see Back; the listener is reattached on
        // every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // font is always "font1" or "font2", so the new main screen is always
                        // given a "font" argument and keeps this typeface.
                        Bundle b = new Bundle();
                        if (font.equalsIgnoreCase("font1")) {
                            b.putString("font", "font1");
                        } else if (font.equalsIgnoreCase("font2")) {
                            b.putString("font", "font2");
                        }
                        MainCategoryFragment fragment = new MainCategoryFragment();
                        ((MainActivity) getContext()).setFrag_counter("1");
                        fragment.setArguments(b);
                        ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
