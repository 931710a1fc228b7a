/*
 * Shows one content entry (an image, a title and an HTML description passed in through the
 * fragment arguments) and lets the user bookmark it, share it, or go back. onCreateView reads the
 * arguments, copies the entry's identifiers into MainActivity and applies an optional font. init()
 * then binds the views and opens the DBAdapter, and listners() wires the three buttons. The
 * bookmark button keeps two things in step with the database: the string flag in book and the
 * bookmark id in latest_id or local_id, written through insertbookmark, deleteBookMark and
 * update_content_bookmark. Both share buttons go through savenShare, and onResume installs a
 * back-key handler that swaps this fragment for the bookmark list or the category list.
 */
package com.peltaro.bnea;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.peltaro.bnea.Utils.FontChangeCrawler;
import com.peltaro.bnea.database.DBAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ContentFragment extends Fragment {
    private DBAdapter dbadapter;
    private ImageView whatsapp,bookmark,share,content_img;
    private TextView content_text,cat_names;
    private View mainview;
    /**
     * image is a drawable resource id: the same number sets the ImageView, is decoded into the
     * shared bitmap and is stored with a new bookmark.
     */
    private int image,bookmarked=0;
    /**
     * font ends up as "", "font1" or "font2" and is copied into the next fragment's arguments, so
     * the chosen typeface carries over. book is the string flag "0" or "1" that decides whether a
     * bookmark click adds or removes.
     */
    private String  id,cat_id,cat_name,cat_des,local_id,book,font="";
    private String latest_id;
    private FontChangeCrawler fontChanger;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is read here without a check, so the caller must supply the bundle with
        // these keys.
        image = getArguments().getInt("image");
        id = getArguments().getString("id");
        cat_id = getArguments().getString("cat_id");
        Log.e("id", id);
        cat_name = getArguments().getString("cat_name");
        cat_des = getArguments().getString("cat_des");
        latest_id = getArguments().getString("latest_id");

        ((MainActivity) getContext()).setFrag_counter("4");
        ((MainActivity) getContext()).setInner_id(id);
        ((MainActivity) getContext()).setId(cat_id);
        ((MainActivity) getContext()).setCat_name(cat_name);
        ((MainActivity) getContext()).setCat_des(cat_des);
        ((MainActivity) getContext()).setImages(image);

        // Only "font1" or "font2", in any letter case, selects an asset typeface; any other value
        // leaves font as "" and fontChanger null.
        if (getArguments().containsKey("font")) {
            if (getArguments().getString("font", "").equalsIgnoreCase("font1")) {
                font = "font1";
                fontChanger = new FontChangeCrawler(getActivity().getAssets(), "fabiololight.ttf");
            } else if (getArguments().getString("font", "").equalsIgnoreCase("font2")) {
                font = "font2";
                fontChanger = new FontChangeCrawler(getActivity().getAssets(), "AMOceanus.ttf");
            }
        }
        View view = inflater.inflate(R.layout.content_description_layout, container, false);
        mainview = view;
        // Fonts are replaced across the main_layout subtree before init() fills in the texts;
        // without a known font the layout keeps its own.
        if (fontChanger != null) {
            fontChanger.replaceFonts(view.findViewById(R.id.main_layout));
        }

        init();


        // The "is_bookmark" value seeds book, so "1" both fills the icon and makes the first click
        // a removal.
        if(getArguments().containsKey("is_bookmark")){
            book = getArguments().getString("is_bookmark");
            if (getArguments().getString("is_bookmark").equalsIgnoreCase("1")) {
                bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);
            }
        }
        // A banner ad request is built and loaded each time the view is created.
        AdView mAdView = mainview.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
        return mainview;
    }
    private void init() {
        whatsapp = mainview.findViewById(R.id.whatsapp_share);
        bookmark = mainview.findViewById(R.id.bookmark);
        share = mainview.findViewById(R.id.share);



        content_img = mainview.findViewById(R.id.content_img);
        content_text = mainview.findViewById(R.id.content_text);
        cat_names = mainview.findViewById(R.id.cat_name);
        // Only the presence of the "bookmark" key matters here, not its value; the same key later
        // picks the click and back-key behaviour for screens opened from the bookmark list.
        if(getArguments().containsKey("bookmark")){
            bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);
        }

        content_img.setImageResource(image);

        // The adapter stays open for the click handlers below, until the view is destroyed.
        dbadapter = new DBAdapter(getActivity());
        dbadapter.open();


        // Name and description are stored as HTML markup and shown as styled text.
        cat_names.setText(Html.fromHtml(cat_name));
        content_text.setText(Html.fromHtml(cat_des));
        listners();
    }

    private void listners() {

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                savenShare("whatsapp");
            }
        });


        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When opened from the bookmark list, a click only removes the bookmark, resets
                // the entry's flag and returns to that list, passing the current font along.
                if (getArguments().containsKey("bookmark")) {
                    bookmark.setImageResource(R.drawable.ic_bookmark_border_yellow_24dp);

                    dbadapter.deleteBookMark(latest_id);
                    dbadapter.update_content_bookmark(id, "0", "-");

                    Bundle bundle = new Bundle();
                    if (font.equalsIgnoreCase("font1")) {
                        bundle.putString("font", "font1");
                    }else if (font.equalsIgnoreCase("font2")) {
                        bundle.putString("font", "font2");
                    }
                    Fragment fragment = new BookmarkFragment();
                    fragment.setArguments(bundle);
                    ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();


                } else {
                    // Adding a bookmark: the new id is one past the id that getBookmarkid returns.
                    // For example, "7" gives "8". If that value does not parse as an integer, the
                    // exception is caught and local_id keeps whatever it held before.
                    if (book.equalsIgnoreCase("0")) {
                        bookmark.setImageResource(R.drawable.ic_bookmark_yellow_24dp);


                        // next bookmark id is the last stored id plus one
                        try {
                            local_id = dbadapter.getBookmarkid();
                            int i = Integer.parseInt(local_id) + 1;
                            local_id=String.valueOf(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The bookmark row stores the name, image resource, description, flag "1",
                        // entry id and category id under the new id. The content row is then
                        // marked "1" with that id, and latest_id takes it, so a later removal on
                        // this screen deletes this row.
                        dbadapter.insertbookmark(local_id, "0", cat_name, "", "", "", "","", image, cat_des, "1", id, cat_id);

                        Toast.makeText(getActivity(), "BookMarked", Toast.LENGTH_SHORT).show();
                        dbadapter.update_content_bookmark(id, "1", local_id);
                        latest_id = local_id;
                        book="1";
                    }else {
                        // latest_id holds the entry's bookmark id, from the arguments or made on
                        // this screen; "-" means it has none, and then local_id is tried.
                        if (latest_id.equalsIgnoreCase("-")){
                            dbadapter.deleteBookMark(local_id);
                        }else {
                            dbadapter.deleteBookMark(latest_id);
                        }

                        // Removal resets the content row to flag "0" and id "-", so it no longer
                        // points at any bookmark.
                        book="0";
                        dbadapter.update_content_bookmark(id, "0","-");
                        bookmark.setImageResource(R.drawable.ic_bookmark_border_yellow_24dp);
                    }
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                savenShare("");

            }
        });
    }

    /**
     * Decodes the image resource into a bitmap and writes it as a PNG at quality 100 under a fixed
     * folder in external storage, reusing the same file name each time. If the write fails, a
     * toast is shown and nothing is sent.
     */
    private void savenShare(String app) {
        String text = Html.fromHtml(cat_des).toString();

        Bitmap icon = BitmapFactory.decodeResource(getResources(), image);
        File extStore = Environment.getExternalStorageDirectory();
        File file = new File(extStore.getAbsolutePath() + "/Khud vakil bane/");
        file.mkdirs();
        File file2 = new File(file, "myimage.png");
        try {
            OutputStream outStream = new FileOutputStream(file2);
            icon.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "The image could not be saved", Toast.LENGTH_SHORT).show();
            return;
        }

        // Points at the same file written just above, through the app's FileProvider, so that the
        // receiving app may read it.
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file2);

        Intent waIntent = new Intent();
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.putExtra(Intent.EXTRA_TEXT, text);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_STREAM, uri);
        waIntent.setType("image/*");
        waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With "whatsapp" the intent is limited to the one package named here. Any other value,
        // including the "" from the share button, leaves it open to every app that handles a send.
        if (app.equalsIgnoreCase("whatsapp")){
        waIntent.setPackage("com.whatsapp");}

        // The share_using string is used as the chooser title.
        startActivity(Intent.createChooser(waIntent, getResources().getString(R.string.share_using)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the adapter that init() opened, pairing one close with each view creation.
        dbadapter.close();
    }

    @Override
    public void onResume() {
        // The root view must be focusable and hold focus, or its OnKeyListener would not receive
        // the back key.
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // back key returns to the bookmark list or the category list
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the release of the back key is handled and consumed with true; every other
                // key event returns false and passes on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                if(getArguments().containsKey("bookmark")){

                    Bundle bundle = new Bundle();
                    if (font.equalsIgnoreCase("font1")) {
                        bundle.putString("font", "font1");
                    }else if (font.equalsIgnoreCase("font2")) {
                        bundle.putString("font", "font2");
                    }
                    // The "last_id" argument is passed on as "cat_id" to the list being reopened,
                    // and the frame counter is set to "1" before the replace.
                    bundle.putString("cat_id",getArguments().getString("last_id"));
                    Fragment fragment = new BookmarkFragment();
                    ((MainActivity) getContext()).setFrag_counter("1");
                    fragment.setArguments(bundle);
                    ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();

                }else {

                    Bundle bundle = new Bundle();
                    if (font.equalsIgnoreCase("font1")) {
                        bundle.putString("font", "font1");
                    } else if (font.equalsIgnoreCase("font2")) {
                        bundle.putString("font", "font2");
                    }

                    bundle.putString("cat_id", getArguments().getString("last_id"));
                    Fragment fragment = new CategoryFragment();
                    ((MainActivity) getContext()).setFrag_counter("1");
                    fragment.setArguments(bundle);
                    ((MainActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
                    // After the category list replaces this screen, the loop queues one pop for
                    // each back stack entry counted, so earlier screens are not returned to by a
                    // later back press.
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                        fm.popBackStack();
                    }
                }

                    return true;
                }
                else
                return false;
            }
        } );
    }
}
