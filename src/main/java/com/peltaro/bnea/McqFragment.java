/*
 * Lists the MCQ sets of one category and opens a question slideshow for the set the user taps.
 * onCreateView takes "cat_id" and "font" from its arguments, and init loads the sets through
 * DBAdapter and binds them to a vertical McqAdapter with this fragment as click listener. The
 * database stays open after init because onItemClick queries it again on each tap; onDestroyView
 * closes it. onResume installs a Back-key handler that returns to MainCategoryFragment with the
 * same font.
 */
package com.peltaro.bnea;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.Adapter.McqAdapter;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.MCQModel;

import java.util.ArrayList;

public class McqFragment extends Fragment implements McqAdapter.OnItemClickListener {

    private LinearLayoutManager llm;
    private RecyclerView recycler;
    private DBAdapter dbadapter;
    private View mainview;
    private McqAdapter mcq_adapter;

    /**
     * Also the fallback when the "font" argument is missing or unrecognised.
     */
    private String font = "font1";
    private ArrayList<MCQModel> list = new ArrayList<>();
    /**
     * Holds the questions of the most recently tapped set; it is replaced on every tap.
     */
    private ArrayList<MCQModel> all_questions = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only a "font1" or "font2" argument changes the font; otherwise it stays "font1", which
        // onItemClick and the Back handler both compare.
        if (getArguments().containsKey("font")) {
            if (getArguments().getString("font", "").equalsIgnoreCase("font1")) {
                font = "font1";
            } else if (getArguments().getString("font", "").equalsIgnoreCase("font2")) {
                font = "font2";
            }
        }
        mainview = inflater.inflate(R.layout.recycler_activity, container, false);
        // init needs "cat_id" in the arguments. Afterwards the host is told it shows screen "2"
        // with this font and category, the same values MainCategoryFragment records before opening
        // this fragment, so they are set again whenever this view is recreated.
        init();
        ((MainActivity) getContext()).setFrag_counter("2");
        ((MainActivity) getContext()).setFont(font);
        ((MainActivity) getContext()).setId(getArguments().getString("cat_id"));

        return mainview;
    }

    private void setAdapter(ArrayList<MCQModel> list) {
        llm = new LinearLayoutManager(getContext());

        mcq_adapter = new McqAdapter(getContext(), list, font);
        mcq_adapter.setOnItemClickListener(this);
        recycler.hasFixedSize();
        recycler.setLayoutManager(llm);
        recycler.setAdapter(mcq_adapter);

    }

    private void init() {
        recycler = mainview.findViewById(R.id.recycler_view);
        dbadapter = new DBAdapter(getActivity());
        // Left open: onItemClick reuses this connection, and onDestroyView is where it is closed.
        dbadapter.open();

        String catId = getArguments().getString("cat_id");
        list = dbadapter.getAllSubMcqItems(catId);

        setAdapter(list);
    }

    @Override
    public void onItemClick(View view, MCQModel question) {
        // Queries the still-open database for the tapped set's questions; an empty result shows a
        // toast instead of the slideshow.
        all_questions = dbadapter.getAllSubMcqQuestionItems(question.getMcqId());
        if (all_questions.size() > 0) {
            Bundle b = new Bundle();
            // font can only be "font1" or "font2" here, so exactly one branch runs and the bundle
            // always carries a "font" key.
            if (font.equalsIgnoreCase("font1")) {
                b.putString("font", "font1");
            } else if (font.equalsIgnoreCase("font2")) {
                b.putString("font", "font2");
            }
            // ArrayList is Serializable, so the whole question list travels in the arguments;
            // "from_mcq", "id" and "image" go along for the slideshow to read.
            b.putSerializable("questions", all_questions);
            b.putString("name", question.getMcqName());
            b.putString("from_mcq", "mcq");
            b.putString("id", question.getMcqId());
            b.putInt("image", question.getImage());

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
            newFragment.setArguments(b);
            // show commits the transaction itself, adding the dialog under the tag "slideshow".
            newFragment.show(ft, "slideshow");
        } else {
            Toast.makeText(getContext(), "No Questions Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbadapter.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A view receives key events only while focused, so it is made focusable and focus is
        // requested before the listener is attached; this is redone on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Back is consumed (returns true); presses, other keys and
                // other actions return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Bundle b = new Bundle();
                        if (font.equalsIgnoreCase("font1")) {
                            b.putString("font", "font1");
                        } else if (font.equalsIgnoreCase("font2")) {
                            b.putString("font", "font2");
                        }
                        // A fresh MainCategoryFragment replaces this one without a back-stack
                        // entry, and the host records screen "1".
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
