/*
 * Lists saved bookmarks from the local database and routes a tapped one by its ismcq flag. A "0"
 * opens it in ContentFragment in the main frame, a "1" wraps it as a one-question list and shows
 * it in a SlideshowDialogFragment, and any other value shows a toast. onCreateView reads the font
 * argument, then init opens a DBAdapter that stays open until onDestroyView, so the delete
 * callback can write through it. Deleting removes the bookmark row and resets the bookmarked flag
 * on the row it points to, and the back key returns to MainCategoryFragment. The host must be
 * MainActivity and the fragment must have arguments.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltaro.bnea.Adapter.BookmarkAdapter;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.BookmarkBean;
import com.peltaro.bnea.modals.MCQModel;

import java.util.ArrayList;

public class BookmarkFragment extends Fragment implements BookmarkAdapter.OnItemClickListener, BookmarkAdapter.onDeleteBookmark {

    private RecyclerView recycler;
    private LinearLayoutManager llm;
    private View mainview;
    /**
     * Loaded rows; setAdapter hands this same list object to the adapter, and onDelete removes
     * items from it by adapter position.
     */
    private ArrayList<BookmarkBean> list=new ArrayList<>();
    private BookmarkAdapter sub_adapter;
    private DBAdapter dbadapter;
    /**
     * Only ever holds "font1" or "font2"; it picks the typeface passed to the adapter and to every
     * screen opened from here.
     */
    private String font="font1";
    /**
     * Reused for each MCQ tap and cleared first, so the dialog receives only the tapped question.
     */
    private ArrayList<MCQModel> question_list =new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getArguments() must be non-null here; a missing or unrecognized font value leaves the
        // default "font1".
        if(getArguments().containsKey("font")) {

            if(getArguments().getString("font","").equalsIgnoreCase("font1")) {

                font="font1";
            }

            else if(getArguments().getString("font","").equalsIgnoreCase("font2")) {

                font="font2";
            }
        }
        mainview=inflater.inflate(R.layout.recycler_activity, container, false);
        init();
        return mainview;
    }

    //Initializing Views
    private void init(){

        recycler= mainview.findViewById(R.id.recycler_view);
        // Opened here and closed only in onDestroyView, because onDelete still writes through it
        // while the list is on screen.
        dbadapter=new DBAdapter(getActivity());
        dbadapter.open();
        list=dbadapter.getAllBookmarkItems();

        setAdapter(list);
    }

    //Setting Adapter
    private void setAdapter(ArrayList<BookmarkBean> list){
        llm=new LinearLayoutManager(getActivity());
        sub_adapter=new BookmarkAdapter(getContext(),list,font);
        sub_adapter.setOnItemClickListener(this);
        sub_adapter.setOnDeleteBookmark(this);
        recycler.hasFixedSize();
        recycler.setLayoutManager(llm);
        recycler.setAdapter(sub_adapter);
    }


    @Override
    public void onItemClick(View view, BookmarkBean bean) {

        if(bean!=null) {

            // ismcq is compared as text: "0" marks a content entry, "1" a single MCQ question.
            if(bean.getIsmcq().equalsIgnoreCase("0")) {

                // The entry opens under its own entry and category ids; its bookmark id comes as
                // "latest_id".
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getUpdation_id());
                bundle.putString("cat_id", bean.getCat_id());
                bundle.putString("latest_id", bean.getId());
                bundle.putString("cat_name", bean.getQuestion());
                bundle.putString("cat_des", bean.getDescription());
                bundle.putString("font", font);
                bundle.putInt("image", bean.getImage());
                bundle.putString("bookmark","yes");
                ContentFragment contentFragment = new ContentFragment();
                contentFragment.setArguments(bundle);
                // The transaction is not added to the back stack, so this list is not restored by
                // popping it.
                FragmentTransaction transaction = ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, contentFragment);
                transaction.commit();
            }

            else if(bean.getIsmcq().equalsIgnoreCase("1")) {

                if(question_list.size() > 0) {

                    question_list.clear();
                }

                MCQModel model = new MCQModel();
                // A bookmark carries one question: its bookmark id serves as the MCQ id, the
                // question's own id as the question id, and its text as both names.
                model.setMcqId(bean.getId());
                model.setMcqName(bean.getQuestion());
                model.setQuestinId(bean.getUpdation_id());
                model.setQuestion(bean.getQuestion());
                model.setOptionA(bean.getOptiona());
                model.setOptionB(bean.getOptionb());
                model.setOptionC(bean.getOptionc());
                model.setOptionD(bean.getOptiond());
                model.setRightAnswer(bean.getRight_answer());
                question_list.add(model);

                if(question_list.size() > 0) {

                    Bundle bundle = new Bundle();

                    // Since font only ever holds these two values, the bundle always gets a "font"
                    // key.
                    if(font.equalsIgnoreCase("font1"))
                        bundle.putString("font", "font1");
                    else if(font.equalsIgnoreCase("font2"))
                        bundle.putString("font", "font2");

                    // The list goes in as a Serializable; here it always has one element, for
                    // example the tapped question with its options A to D and its right answer.
                    bundle.putSerializable("questions", question_list);
                    bundle.putString("name", bean.getQuestion());
                    bundle.putString("bookmark","yes");
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                    newFragment.setArguments(bundle);
                    // Shown as a dialog over this fragment, which stays in the frame underneath
                    // it.
                    newFragment.show(ft, "slideshow");

                } else {

                    Toast.makeText(getContext(), "No Questions Available", Toast.LENGTH_SHORT).show();
                }
            }

            else {

                Toast.makeText(getActivity(), "No Content Found", Toast.LENGTH_SHORT).show();
            }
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

        // A view only receives key events while it has focus, so it is made focusable in touch
        // mode and focused on every resume, letting the listener below catch the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of back is handled and consumed; the down event returns false,
                // so one press gives one navigation. Frag_counter "1" records on the activity that
                // the main category screen is current.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    Bundle bundle=new Bundle();

                    if(font.equalsIgnoreCase("font1"))
                        bundle.putString("font", "font1");
                    else if(font.equalsIgnoreCase("font2"))
                        bundle.putString("font", "font2");

                    MainCategoryFragment mainCategoryFragment = new MainCategoryFragment();
                    ((MainActivity) getContext()).setFrag_counter("1");
                    mainCategoryFragment.setArguments(bundle);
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

    @Override
    public void onDelete(BookmarkBean item, int position) {

        if(item!=null) {

            if(item.getIsmcq().equalsIgnoreCase("1")) {

                // The bookmark row is removed by its own id, while the flag reset uses
                // updation_id, the id of the question or content row it points to, writing "0" and
                // "-" as the cleared values.
                dbadapter.deleteBookMark(item.getId());
                dbadapter.update_mcq_bookmark(item.getUpdation_id(), "0", "-");
                // position must be the item's current index in list; after removal the whole
                // adapter is refreshed, so deleting position 2 of 5 shifts the last two items up
                // by one.
                list.remove(position);
                sub_adapter.notifyDataSetChanged();
            } else {

                dbadapter.deleteBookMark(item.getId());
                dbadapter.update_content_bookmark(item.getUpdation_id(), "0", "-");
                list.remove(position);
                sub_adapter.notifyDataSetChanged();
            }
        }
    }


}
