/*
 * Shows a list of multiple-choice questions as full-screen swipeable pages inside a dialog. It
 * marks each chosen answer against the right one and lets the user bookmark or share the current
 * question. onCreateView reads the questions and mode flags from the arguments, seeds per-question
 * bookmark and score lists, and wires up the ViewPager, MyViewPagerAdapter and the navigation
 * buttons. The adapter's setPrimaryItem stores the current page index in positions, which the
 * answer, share and bookmark handlers all read, and displayMetaInfo refreshes the counter, submit
 * button and bookmark icon on each page change. Submitting sums the score list in alert, may store
 * the result through DBAdapter, and moves on to ResultFragment.
 */
package com.peltaro.bnea;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.modals.BookmarkDisplayBean;
import com.peltaro.bnea.modals.CorrectIncorrectBean;
import com.peltaro.bnea.modals.MCQModel;

import java.util.ArrayList;

/**
 * Two modes come from the arguments. With a "bookmark" key it reviews saved bookmarks: next, back
 * and submit are hidden and the bookmark button removes. Without it, it runs a quiz whose last
 * page shows submit.
 */
public class SlideshowDialogFragment extends DialogFragment {
    private String TAG = SlideshowDialogFragment.class.getSimpleName();
    private ArrayList<MCQModel> questions;
    private ArrayList<BookmarkDisplayBean> bookmarks;
    /**
     * Set from the "id" argument and passed as the last value of each bookmark insert; alert later
     * reassigns it to the next result id, and the bookmark handler reads the same field
     * afterwards.
     */
    private String id;
    private ViewPager viewPager;
    private ImageView whatsapp;
    private ImageView bookmark;
    private ImageView share;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView lblCount, back, ques_set;
    /**
     * Starts at 0, so the dialog always opens on the first question.
     */
    private int selectedPosition = 0;
    private int bookmarked = 0;
    private TextView next;
    private Button submit;
    private RadioGroup radioGroup;
    /**
     * Question of the page last built or made primary; instantiateItem and setPrimaryItem both
     * overwrite it, and the answer listener reads it when a choice is made.
     */
    private MCQModel question;
    private RadioButton selectedRadioButton;
    private SharedPreferences mPref;
    private SharedPreferences.Editor mEditor;
    private DBAdapter dbAdapter;
    /**
     * Set name from the "name" argument; shown as the title and saved as the result's name in
     * alert.
     */
    private String strtext;
    /**
     * Only ever holds "font1" or "font2", so the bundles built for BookmarkFragment and
     * ResultFragment always carry a font key.
     */
    private String font = "font1";
    /**
     * Totals recomputed by alert from list on each submit.
     */
    private int correct = 0;
    private int incorrect = 0;
    private int umattempted = 0;
    /**
     * Index of the page the ViewPager last made primary, set in setPrimaryItem; answer recording,
     * sharing and bookmarking all act on this index, not on selectedPosition.
     */
    private int positions;
    private ArrayList<CorrectIncorrectBean> list = new ArrayList<>();
    private int image;
    /**
     * Candidate id for a new bookmark row, computed afresh on each bookmark tap as one more than
     * the value DBAdapter returns.
     */
    private String local_id;
    private int answer_pos = 0;


    /**
     * Returns an instance with no arguments. The caller must call setArguments with at least
     * "questions", "name" and "id" before showing it, because onCreateView reads getArguments()
     * without a null check. The host must be MainActivity, since the bookmark and finish handlers
     * cast the context to it.
     */
    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // font stays "font1" unless the argument matches "font2", ignoring case.
        if (getArguments().containsKey("font")) {
            if (getArguments().getString("font", "").equalsIgnoreCase("font1")) {
                font = "font1";
            } else if (getArguments().getString("font", "").equalsIgnoreCase("font2")) {
                font = "font2";
            }
        }
        // Views come from question_slider; each page inside the pager is inflated separately from
        // question_screen by the adapter.
        View view = inflater.inflate(R.layout.question_slider, container, false);
        AdView adView = view.findViewById(R.id.adView);
        // Loads a banner ad through the Google Mobile Ads library; the request registers one
        // device id as a test device.
        adView.loadAd(new AdRequest.Builder().addTestDevice("DDAAB8A7CD4311C3E1C01DFADD665BAB").build());
        viewPager = view.findViewById(R.id.viewpager);
        whatsapp = view.findViewById(R.id.whatsapp_share);
        share = view.findViewById(R.id.share);
        lblCount = view.findViewById(R.id.lbl_count);
        back = view.findViewById(R.id.back);
        ques_set = view.findViewById(R.id.main_set);
        submit = view.findViewById(R.id.submit);
        next = view.findViewById(R.id.next);
        bookmark = view.findViewById(R.id.bookmark);

        // The question elements are changed in place later through setUser_answer and
        // setLatest_id, so the pages and handlers all see the same objects.
        questions = (ArrayList<MCQModel>) getArguments().getSerializable("questions");

        // image is read only when the key is present; otherwise it stays 0.
        if (getArguments().containsKey("image")) {
            image = getArguments().getInt("image");
        }
        strtext = getArguments().getString("name");
        id = getArguments().getString("id");
        ques_set.setText(strtext);

        // Opened once per created view and closed in onDestroyView, so every handler below may use
        // it only while the view exists.
        dbAdapter = new DBAdapter(getActivity());
        dbAdapter.open();
        bookmarks = new ArrayList<>();
        // In bookmark review mode paging is by swipe only and the icon starts filled;
        // displayMetaInfo keeps it filled and keeps submit hidden in this mode.
        if (getArguments().containsKey("bookmark")) {
            next.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);
        }

        // bookmarks and list are kept index-aligned with questions, one entry per question. Each
        // bookmarks entry is seeded with an empty id and the question's stored "0"/"1" flag, and
        // displayMetaInfo and the bookmark toggle look it up by the same index; each list entry
        // starts unanswered, scoring zero, until its page is answered.
        for (int i = 0; i < questions.size(); i++) {
            bookmarks.add(new BookmarkDisplayBean("", questions.get(i).getIs_bookmarked()));
            list.add(new CorrectIncorrectBean("0", 0, 0));
        }
        Log.e(TAG, "questions size: " + questions.size());
        // The adapter is set before the first setCurrentItem so page 0 exists when it is selected.
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        setCurrentItem(selectedPosition);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stops at the last index: with 5 questions, at index 4 the test 4 < 4 fails
                // and the tap does nothing.
                if (selectedPosition == questions.size()) {
                    return;
                }
                if (selectedPosition < questions.size() - 1) {
                    selectedPosition = selectedPosition + 1;
                    setCurrentItem(selectedPosition);

                } else {
                    return;
                }
            }
        });
        // Back stops at index 0. selectedPosition follows next and back, and a swipe through
        // onPageSelected, so both step from the page shown.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition == 0) {
                    return;
                } else {
                    selectedPosition = selectedPosition - 1;
                    setCurrentItem(selectedPosition);
                }

            }
        });
        // Submit is visible only on the last page outside bookmark mode (see displayMetaInfo);
        // tapping it scores the answers and shows the result dialog.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert();

            }
        });
        listners();
        return view;
    }

    /**
     * Jumps without animation, then refreshes the counter and icons directly. ViewPager raises
     * onPageSelected only when the page actually changes, so the direct call covers cases such as
     * the first call with 0.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        displayMetaInfo(selectedPosition);
    }

    /**
     * A swipe lands here: the selected index becomes selectedPosition so next and back continue
     * from it, and the header is refreshed. The scroll callbacks do nothing.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            Log.e("pos_real", String.valueOf(position));
            selectedPosition = position;
            displayMetaInfo(position);

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Creates one question page per entry in questions. instantiateItem fills in only the texts; the
     * checked state, the tick and cross icons and the answer listener are applied in
     * setPrimaryItem.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Kept across calls: instantiateItem and setPrimaryItem both assign view, and the answer
         * listener finds the checked button through it.
         */
        private LayoutInflater layoutInflater;
        private View view;

        public MyViewPagerAdapter() {
        }

        /**
         * Builds a fresh page each time the ViewPager asks, which can be for neighbours of the
         * shown page too. The option texts are rendered from HTML, and those rendered texts are
         * what the answer checks compare against.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.question_screen, container, false);
            TextView questSet = view.findViewById(R.id.quest_set);
            RadioButton radioButton = view.findViewById(R.id.radioButton);
            RadioButton radioButton2 = view.findViewById(R.id.radioButton2);
            RadioButton radioButton3 = view.findViewById(R.id.radioButton3);
            RadioButton radioButton4 = view.findViewById(R.id.radioButton4);
            ImageView first = view.findViewById(R.id.first_option);
            ImageView second = view.findViewById(R.id.second_option);
            ImageView third = view.findViewById(R.id.third_option);
            ImageView fourth = view.findViewById(R.id.fourth_option);
            question = questions.get(position);
            questSet.setText(Html.fromHtml(question.getQuestion()));
            radioButton.setText(Html.fromHtml(question.getOptionA()));
            radioButton2.setText(Html.fromHtml(question.getOptionB()));
            radioButton3.setText(Html.fromHtml(question.getOptionC()));
            radioButton4.setText(Html.fromHtml(question.getOptionD()));
            // The page must be added to container and returned; isViewFromObject then matches it
            // by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the page drops its radio state; setPrimaryItem restores it from the stored
            // user answer when the page is built again.
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Called by the ViewPager for the page now in front, possibly more than once per page.
            // It records the index in positions, restores the user's choice and the tick and cross
            // icons, and attaches the listener that records new answers.
            positions = position;
            view = (View) object;
            Log.e("main_pos2", String.valueOf(positions));
            Log.e("main_pos3", String.valueOf(position));

            TextView questSet = view.findViewById(R.id.quest_set);
            RadioButton radioButton = view.findViewById(R.id.radioButton);
            RadioButton radioButton2 = view.findViewById(R.id.radioButton2);
            RadioButton radioButton3 = view.findViewById(R.id.radioButton3);
            RadioButton radioButton4 = view.findViewById(R.id.radioButton4);
            ImageView first = view.findViewById(R.id.first_option);
            ImageView second = view.findViewById(R.id.second_option);
            ImageView third = view.findViewById(R.id.third_option);
            ImageView fourth = view.findViewById(R.id.fourth_option);

            // Restores the check by comparing the stored answer with each button's text, ignoring
            // case; the first match is checked, and with no stored answer nothing is checked or
            // marked.
            question = questions.get(positions);
            if (question.getUser_answer() != null) {
                if (question.getUser_answer().equalsIgnoreCase(radioButton.getText().toString())) {
                    radioButton.setChecked(true);
                } else if (question.getUser_answer().equalsIgnoreCase(radioButton2.getText().toString())) {
                    radioButton2.setChecked(true);
                } else if (question.getUser_answer().equalsIgnoreCase(radioButton3.getText().toString())) {
                    radioButton3.setChecked(true);
                } else if (question.getUser_answer().equalsIgnoreCase(radioButton4.getText().toString())) {
                    radioButton4.setChecked(true);
                }
            }
            // If the stored answer is right, its option gets a tick and the other three crosses.
            // If it is wrong, its option gets a cross and each other option gets a tick only when
            // its trimmed text equals the right answer. Example: options Paris, Rome, Oslo, Bern
            // with right answer Rome and stored answer Paris give cross, tick, cross, cross.
            if ((question.getUser_answer() != null)) {

                if (question.getUser_answer().equalsIgnoreCase(questions.get(viewPager.getCurrentItem()).getRightAnswer())) {

                    if (question.getUser_answer().equalsIgnoreCase(radioButton.getText().toString())) {
                        first.setImageResource(R.drawable.ic_done_green_24dp);
                        second.setImageResource(R.drawable.ic_clear_red_24dp);
                        third.setImageResource(R.drawable.ic_clear_red_24dp);
                        fourth.setImageResource(R.drawable.ic_clear_red_24dp);

                    } else if (question.getUser_answer().equalsIgnoreCase(radioButton2.getText().toString())) {
                        first.setImageResource(R.drawable.ic_clear_red_24dp);
                        second.setImageResource(R.drawable.ic_done_green_24dp);
                        third.setImageResource(R.drawable.ic_clear_red_24dp);
                        fourth.setImageResource(R.drawable.ic_clear_red_24dp);

                    } else if (question.getUser_answer().equalsIgnoreCase(radioButton3.getText().toString())) {
                        first.setImageResource(R.drawable.ic_clear_red_24dp);
                        second.setImageResource(R.drawable.ic_clear_red_24dp);
                        third.setImageResource(R.drawable.ic_done_green_24dp);
                        fourth.setImageResource(R.drawable.ic_clear_red_24dp);

                    } else if (question.getUser_answer().equalsIgnoreCase(radioButton4.getText().toString())) {
                        first.setImageResource(R.drawable.ic_clear_red_24dp);
                        second.setImageResource(R.drawable.ic_clear_red_24dp);
                        third.setImageResource(R.drawable.ic_clear_red_24dp);
                        fourth.setImageResource(R.drawable.ic_done_green_24dp);

                    }
                } else {
                    if (question.getUser_answer().equalsIgnoreCase(radioButton.getText().toString())) {
                        first.setImageResource(R.drawable.ic_clear_red_24dp);
                        if (radioButton2.getText().toString().trim().equalsIgnoreCase(questions.get(viewPager.getCurrentItem()).getRightAnswer())) {
                            second.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton3.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            third.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton4.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            fourth.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                    } else if (question.getUser_answer().equalsIgnoreCase(radioButton2.getText().toString())) {
                        second.setImageResource(R.drawable.ic_clear_red_24dp);
                        if (radioButton.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            first.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton3.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            third.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton4.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            fourth.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                    } else if (question.getUser_answer().equalsIgnoreCase(radioButton3.getText().toString().trim())) {
                        third.setImageResource(R.drawable.ic_clear_red_24dp);
                        if (radioButton.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            first.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton2.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            second.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton4.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            fourth.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                    } else if (question.getUser_answer().equalsIgnoreCase(radioButton4.getText().toString())) {
                        fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                        if (radioButton.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            first.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton2.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            second.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                        if (radioButton3.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                            third.setImageResource(R.drawable.ic_done_green_24dp);
                        } else {
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                        }
                    }
                }

            }
            // setOnCheckedChangeListener replaces any earlier listener on this group, so repeated
            // setPrimaryItem calls leave a single listener.
            radioGroup = view.findViewById(R.id.radioGroup);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The checked button's untrimmed text becomes the user answer, which
                    // setPrimaryItem later matches against the button texts to restore the page.
                    selectedRadioButton = view.findViewById(i);
                    // set() returns the element previously stored at this position
                    questions.set(positions, question).setUser_answer(selectedRadioButton.getText().toString());
                    Log.e("selected", selectedRadioButton.getText().toString());
                    Log.e("right_ans", questions.get(viewPager.getCurrentItem()).getRightAnswer());
                    // A right choice ticks the chosen option and crosses the other three, then
                    // marks this page's score entry correct.
                    if (selectedRadioButton.getText().toString().equalsIgnoreCase(question.getRightAnswer())) {
                        if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton.getText().toString())) {
                            first.setImageResource(R.drawable.ic_done_green_24dp);
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);

                        } else if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton2.getText().toString().trim())) {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                            second.setImageResource(R.drawable.ic_done_green_24dp);
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);

                        } else if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton3.getText().toString().trim())) {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                            third.setImageResource(R.drawable.ic_done_green_24dp);
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);

                        } else if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton4.getText().toString().trim())) {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                            fourth.setImageResource(R.drawable.ic_done_green_24dp);

                        }
                        // list keeps one score entry per page, seeded in onCreateView, so the
                        // entry at positions is overwritten, whatever the order of answering.
                        // Changing the answer on page 1 replaces entry 1 instead of adding one.
                        list.set(positions, new CorrectIncorrectBean("1", 1, 0));
                    } else if (!selectedRadioButton.getText().toString().equalsIgnoreCase(question.getRightAnswer())) {
                        // A wrong choice crosses the chosen option and ticks whichever other
                        // option matches the right answer, so both show at once; this page's score
                        // entry becomes incorrect.
                        if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton.getText().toString())) {
                            first.setImageResource(R.drawable.ic_clear_red_24dp);
                            if (radioButton2.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                second.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                second.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton3.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                third.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                third.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton4.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                fourth.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                        } else if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton2.getText().toString())) {
                            second.setImageResource(R.drawable.ic_clear_red_24dp);
                            if (radioButton.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                first.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                first.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton3.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                third.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                third.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton4.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                fourth.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                        } else if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton3.getText().toString())) {
                            third.setImageResource(R.drawable.ic_clear_red_24dp);
                            if (radioButton.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                first.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                first.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton2.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                second.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                second.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton4.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                fourth.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                        } else if (selectedRadioButton.getText().toString().equalsIgnoreCase(radioButton4.getText().toString())) {
                            fourth.setImageResource(R.drawable.ic_clear_red_24dp);
                            if (radioButton.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                first.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                first.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton2.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                second.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                second.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                            if (radioButton3.getText().toString().trim().equalsIgnoreCase(question.getRightAnswer())) {
                                third.setImageResource(R.drawable.ic_done_green_24dp);
                            } else {
                                third.setImageResource(R.drawable.ic_clear_red_24dp);
                            }
                        }
                        list.set(positions, new CorrectIncorrectBean("1", 0, 1));
                    }


                }
            });
        }
    }

    /**
     * Refreshes the header for a page with a 1-based counter: index 9 of 10 questions shows "10 of
     * 10" and reveals submit. Each call also rebinds the share, direct-share and bookmark click
     * listeners, and those handlers read positions, the primary page, not the position argument.
     */
    private void displayMetaInfo(int position) {
        lblCount.setText((position + 1) + " of " + questions.size());
        if (getArguments().containsKey("bookmark")) {
            submit.setVisibility(View.INVISIBLE);
        } else if (position == questions.size() - 1) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.INVISIBLE);
        }
        // Outside review mode the icon follows the bookmarks entry for this index: "0" shows the
        // outline and "1" the filled icon, while any other value leaves the icon as it was.
        if(getArguments().containsKey("bookmark")){
            bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);
        }
        else if (bookmarks.get(position).getBookmarked().equalsIgnoreCase("0")) {
            bookmark.setImageResource(R.drawable.ic_bookmark_border_yellow_24dp);
        } else if (bookmarks.get(position).getBookmarked().equalsIgnoreCase("1")) {
            bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);
        }
        // The message is built from the HTML-rendered question and four options of the primary
        // page, joined with commas.
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String question = Html.fromHtml(questions.get(positions).getQuestion()).toString();
                String option_a = Html.fromHtml(questions.get(positions).getOptionA()).toString();
                String option_b = Html.fromHtml(questions.get(positions).getOptionB()).toString();
                String option_c = Html.fromHtml(questions.get(positions).getOptionC()).toString();
                String option_d = Html.fromHtml(questions.get(positions).getOptionD()).toString();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Please Help me in this Question " + question + " Here are the options " + option_a + ", " + option_b + ", " + option_c + ", " + option_d);
                intent.setType("text/plain");
                // setPackage sends this intent to the WhatsApp package only, with no app picker;
                // without that app, a toast says so.
                intent.setPackage("com.whatsapp");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same message as the direct share, plus a subject, but sent through the system chooser so
        // any app that accepts plain text can be picked.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String question = Html.fromHtml(questions.get(positions).getQuestion()).toString();
                String option_a = Html.fromHtml(questions.get(positions).getOptionA()).toString();
                String option_b = Html.fromHtml(questions.get(positions).getOptionB()).toString();
                String option_c = Html.fromHtml(questions.get(positions).getOptionC()).toString();
                String option_d = Html.fromHtml(questions.get(positions).getOptionD()).toString();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String name = "Question";
                share.putExtra(Intent.EXTRA_SUBJECT, name);
                String shareMessage = "Please Help me in this Question " + question + " Here are the options " + option_a + ", " + option_b + ", " + option_c + ", " + option_d;
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(share, getResources().getString(R.string.share_using)));

            }
        });
        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next bookmark id is one more than the value DBAdapter returns, so "7" gives
                // "8". If the call throws, local_id keeps its previous value. If the parse throws,
                // local_id holds the unparsed string. In both cases the stack trace is printed.
                try {
                    local_id  = dbAdapter.getBookmarkid();
                    int i = Integer.parseInt(local_id) + 1;
                    local_id = String.valueOf(i);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // In review mode, tapping always removes the bookmark by MCQ id and resets the
                // question by its question id. It then reloads BookmarkFragment so the list drops
                // the item, and closes this dialog.
                if (getArguments().containsKey("bookmark")) {
                    SlideshowDialogFragment.this.bookmark.setImageResource(R.drawable.ic_bookmark_border_yellow_24dp);
                     dbAdapter.deleteBookMark(questions.get(positions).getMcqId());
                    dbAdapter.update_mcq_bookmark(questions.get(positions).getQuestinId(), "0", "-");
                    Bundle bundle = new Bundle();
                    // The font setting is passed on so BookmarkFragment opens with the same
                    // choice.
                    if(font.equalsIgnoreCase("font1")) {
                        bundle.putString("font", "font1");
                    }
                    else if(font.equalsIgnoreCase("font2")){
                        bundle.putString("font","font2");
                    }
                    BookmarkFragment fragment = new BookmarkFragment();
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager = ((MainActivity) getContext()).getSupportFragmentManager();
                    fragmentManager.beginTransaction()
                            .replace(R.id.frame, fragment)
                            .commit();
                    getDialog().dismiss();
                }
                else {
                    // Toggle on inserts the bookmark row with the new id and marks the question's
                    // stored flag "1" with that id. It keeps the id in latest_id and in the
                    // bookmarks entry, so a later untap on this screen deletes the same row.
                    if(bookmarks.get(positions).getBookmarked().equalsIgnoreCase("0")){
                        dbAdapter.insertbookmark(local_id,"1", Html.fromHtml(questions.get(positions).getQuestion()).toString(), questions.get(positions).getOptionA(), questions.get(positions).getOptionB(), questions.get(positions).getOptionC(), questions.get(positions).getOptionD(), questions.get(positions).getRightAnswer(), questions.get(positions).getImage(), "", "1",questions.get(positions).getQuestinId(),id);
                        dbAdapter.update_mcq_bookmark(questions.get(positions).getQuestinId(),"1",local_id);
                        questions.get(positions).setLatest_id(local_id);
                        bookmarks.set(positions,new BookmarkDisplayBean(local_id,"1"));
                        SlideshowDialogFragment.this.bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);
                        Toast.makeText(getActivity(), "BookMarked", Toast.LENGTH_SHORT).show();
                        bookmarked = 1;
                    }

                    else {
                        // Toggle off sets the question's stored flag back to "0", with "-" as its
                        // id, before the row is deleted.
                        bookmark.setImageResource(R.drawable.ic_bookmark_border_yellow_24dp);
                        bookmarked = 0;
                        dbAdapter.update_mcq_bookmark(questions.get(positions).getQuestinId(),"0","-");
                        // latest_id holds the question's bookmark id, stored or made on this screen;
                        // "-" marks a question that has none, and then local_id is tried.
                        if(!questions.get(positions).getLatest_id().equalsIgnoreCase("-")){
                            dbAdapter.deleteBookMark(questions.get(positions).getLatest_id());
                        }
                        else {
                            dbAdapter.deleteBookMark(local_id);
                        }
                        // The bookmarks entry is reset to "0" so the outline icon shows when this
                        // page comes up again.
                        bookmarks.set(positions,new BookmarkDisplayBean(id,"0"));
                        Toast.makeText(getActivity(), "UnBookMarked", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

    /**
     * Returns true when PackageManager has package info for the given package name, and false when
     * it throws NameNotFoundException.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, to take effect; it gives a
        // full-screen light theme without a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView; the view's click handlers cannot run after
        // this.
        dbAdapter.close();
    }

    private void listners() {

    }

    /**
     * Builds and shows the result dialog: it fetches the next result id, sums the score list,
     * stores the result when the "from_mcq" argument is present, and wires finish to move on.
     */
    private void alert() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View layout = inflater.inflate(R.layout.result_alert_dialog, null);
        // The next result id is one more than the returned value. If the call or the parse throws,
        // the stack trace is printed and id keeps whatever it held at that point.
        try {
            id = dbAdapter.getResultid();
            int i = Integer.parseInt(id) + 1;
            id = String.valueOf(i);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        TextView correct_ans = layout.findViewById(R.id.correct);
        TextView incorrect_ans = layout.findViewById(R.id.incorrect);
        TextView total = layout.findViewById(R.id.total);
        Button finish = layout.findViewById(R.id.finish);

        // correct and incorrect start from zero on each submit, so a second submit scores the
        // same answers again. Unanswered pages score zero, so they count in the total but in
        // neither sum.
        correct = 0;
        incorrect = 0;
        for(CorrectIncorrectBean answer_correct:list){
            correct += answer_correct.getCorrect();
            incorrect += answer_correct.getIncorrect();
            Log.e("correct", String.valueOf(correct));
        }

        // Example: with 5 pages, 3 answered right, 1 wrong and 1 unanswered, the dialog shows 3
        // correct, 1 incorrect and a total of 5.
        correct_ans.setText(String.valueOf(correct));
        incorrect_ans.setText(String.valueOf(incorrect));
        // Only a quiz opened with "from_mcq" saves a row; the values go in as strings, incorrect
        // before correct, with the question count as the total.
        if (getArguments().containsKey("from_mcq")) {
            dbAdapter.insertResult(id, strtext, String.valueOf(incorrect), String.valueOf(correct), String.valueOf(questions.size()));
        }
        total.setText(String.valueOf(questions.size()));
        // The dialog is created before finish's listener is set so that the listener can dismiss
        // it.
        final AlertDialog alert = builder.create();
        finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finish replaces MainActivity's frame with ResultFragment, passing the font, then
                // dismisses both the result dialog and this fragment's dialog.
                Bundle bundle = new Bundle();
                if(font.equalsIgnoreCase("font1")) {
                    bundle.putString("font", "font1");
                }
                else if(font.equalsIgnoreCase("font2")){
                    bundle.putString("font","font2");
                }
                ResultFragment fragment = new ResultFragment();
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = ((MainActivity) getContext()).getSupportFragmentManager();
                fragmentManager.beginTransaction()
                        .replace(R.id.frame, fragment)
                        .commit();
                alert.dismiss();
                getDialog().dismiss();
            }
        });
        alert.show();
    }
}
