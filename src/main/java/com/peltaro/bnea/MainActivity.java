/*
 * Runs the app's drawer-based screen. onCreate reads color, font, day/night and screen extras from
 * its starting intent, applies the style before inflating the layout, and puts the matching
 * fragment in the frame. Each creation also copies every category, with its content rows or its
 * MCQ sets and questions, from MyDBAdapter into DBAdapter; both adapters stay open until
 * onDestroy. Public setters record the current screen's ids, names and image. The color, font and
 * day/night dialogs copy these into a new MainActivity intent, start it and finish this one, so a
 * preference change is a restart that reopens the same screen.
 */
package com.peltaro.bnea;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.peltaro.bnea.database.DBAdapter;
import com.peltaro.bnea.database.MyDBAdapter;
import com.peltaro.bnea.modals.CategoryModal;
import com.peltaro.bnea.modals.MCQModel;
import com.peltaro.bnea.modals.SubCatContentModel;

import java.util.List;

public class MainActivity extends AppCompatActivity implements
		NavigationView.OnNavigationItemSelectedListener {
	NavigationView navigationView;
	private Toolbar toolbar;
	private MyDBAdapter mDatabase;
	private DBAdapter Database;

	/**
	 * These four values are copied into every restart intent. frag_counter picks the fragment
	 * onCreate shows: "1" main categories, "2" McqFragment, "3" and "4" CategoryFragment.
	 */
	private String font = "font1", frag_counter = "1", id = "", inner_id = "";
	/**
	 * Color name that font_alert sends as the "color" extra, so a font change keeps the color
	 * style.
	 */
	private String theme = "blue";
	/**
	 * Either "day" or "night". font_alert sends it as the "theme" extra; "night" also tints the
	 * drawer items white.
	 */
	private String mode = "day";
	/**
	 * Sent as the int "image" extra; onCreate reads it back with a default of 0.
	 */
	private int images = 0;
	private ImageView ic_more;
	private String cat_name = "";
	private String cat_des = "";
	/**
	 * Sent as the "is_bookmarked" extra, which becomes the "is_bookmark" argument for screen "4".
	 */
	private String bookmark_id = "";

	public void setBookmark_id(String bookmark_id) {
		this.bookmark_id = bookmark_id;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// setTheme must run before setContentView, or the inflated views keep the manifest style.
		// A color other than the three known ones leaves that style and the field at "blue".
		if (getIntent().hasExtra("color")) {
			Log.e("frag_id", "" + getIntent().getStringExtra("frag_id"));
			if (getIntent().getStringExtra("color").equalsIgnoreCase("orange")) {
				theme = "orange";
				setTheme(R.style.orange);
			} else if (getIntent().getStringExtra("color").equalsIgnoreCase(
					"blue")) {
				theme = "blue";
				setTheme(R.style.AppTheme);
			} else if (getIntent().getStringExtra("color").equalsIgnoreCase(
					"green")) {
				setTheme(R.style.green);
				theme = "green";
			}
		}

		// Any font value other than font1 and font2 leaves the default "font1".
		if (getIntent().hasExtra("font")) {
			if (getIntent().getStringExtra("font").equalsIgnoreCase("font1")) {
				font = "font1";
				Log.e("font", font);
			} else if (getIntent().getStringExtra("font").equalsIgnoreCase(
					"font2")) {
				font = "font2";
				Log.e("font", font);
			}
		}
		
		// This block runs after the color block, so "night" wins over the color style with the
		// Night style. Every other value gives AppTheme, unless a color extra chose the style.
		if (getIntent().hasExtra("theme")) {
			if (getIntent().getStringExtra("theme").equalsIgnoreCase("night")) {
				setTheme(R.style.Night);
				mode = "night";
			} else if (!getIntent().hasExtra("color")) {
				setTheme(R.style.AppTheme);
				mode = "day";
			}
		}

		// Inflated only after every setTheme call above, so the chosen style applies to the
		// layout.
		setContentView(R.layout.activity_main);
		navigationView = findViewById(R.id.nav_view);

		// states and colors for the different states
		int[][] states = new int[][] { new int[] { -android.R.attr.state_enabled }, // disabled
				new int[] { android.R.attr.state_enabled }, // enabled
				new int[] { -android.R.attr.state_checked }, // unchecked
				new int[] { android.R.attr.state_pressed } // pressed
		};

		// ColorStateList uses the first row that matches. Every view is either enabled or
		// disabled, so the first two rows decide the color.
		int[] colors = new int[] {Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE };// white for every state

		ColorStateList stateList = new ColorStateList(states, colors);

		// white item text and icons in night mode
		if (mode.equalsIgnoreCase("night")){
			navigationView.setItemTextColor(stateList);
			navigationView.setItemIconTintList(stateList);
		}

		// The remembered frag_counter comes back here after a restart. "2" puts its fragment on
		// the back stack; "3" and "4" do not, as the listener below would pop CategoryFragment.
		if (getIntent().hasExtra("frag_id")) {
			// frag_counter takes the extra first, so a later restart reopens this same screen. A
			// value outside "1" to "4" shows no fragment here.
			frag_counter = getIntent().getStringExtra("frag_id");
			if (getIntent().getStringExtra("frag_id").equalsIgnoreCase("1")) {
				Bundle bundle = new Bundle();
				// If font is neither value, the bundle gets no "font" key.
				if (font.equalsIgnoreCase("font1")) {
					bundle.putString("font", "font1");
				} else if (font.equalsIgnoreCase("font2")) {
					bundle.putString("font", "font2");
				}
				MainCategoryFragment fragment = new MainCategoryFragment();
				frag_counter = "1";
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame, fragment).commit();
			} else if (getIntent().getStringExtra("frag_id").equalsIgnoreCase(
					"2")) {
				Bundle bundle = new Bundle();
				// The category id comes from the "id" extra, which the dialogs fill from the id
				// field.
				bundle.putString("cat_id", getIntent().getStringExtra("id"));
				bundle.putString("font", font);
				McqFragment fragment = new McqFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame, fragment)
						.addToBackStack(null)
						.commit();
			} else if (getIntent().getStringExtra("frag_id").equalsIgnoreCase(
					"3")) {
				Bundle bundle = new Bundle();
				bundle.putString("cat_id", getIntent().getStringExtra("id"));
				bundle.putString("font", font);
				CategoryFragment fragment = new CategoryFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame, fragment)
						.commit();
			}
			// "4" reopens one category entry using the values the dialogs carried over: name,
			// description and image; CategoryFragment reads its bookmark flag and id from the
			// stored entry. The image defaults to 0.
			if (getIntent().getStringExtra("frag_id").equalsIgnoreCase("4")) {
				Bundle bundle = new Bundle();
				bundle.putString("cat_id", getIntent().getStringExtra("id"));
				bundle.putString("id", getIntent().getStringExtra("inner_id"));
				bundle.putString("font", font);
				bundle.putString("cat_name",
						getIntent().getStringExtra("cat_name"));
				bundle.putString("cat_des", getIntent().getStringExtra("cat_des"));
				bundle.putString("is_bookmark", getIntent().getStringExtra("is_bookmarked"));
				bundle.putInt("image", getIntent().getIntExtra("image", 0));
				CategoryFragment fragment = new CategoryFragment();
				fragment.setArguments(bundle);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.frame, fragment)
						.commit();
			}
		}

		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// The drawer opens from the end side, and this button toggles it because the toolbar's
		// drawer indicator is turned off below.
		ic_more = findViewById(R.id.ic_more);
		ic_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
				if (drawerLayout.isDrawerOpen(Gravity.END))
					drawerLayout.closeDrawer(Gravity.END);
				else
					drawerLayout.openDrawer(Gravity.END);
			}
		});

		// Both adapters stay open for the life of the activity and close in onDestroy.
		mDatabase = new MyDBAdapter(this);
		mDatabase.open();
		Database = new DBAdapter(this);
		Database.open();

		// Runs on every creation, including each restart from the dialogs. The category row is
		// copied first; its is_mcq flag then picks which child rows follow.
		for (CategoryModal catModal : mDatabase.getAllCategoryItems(this)) {

			Database.insertCategory(catModal.getCatId(),
					catModal.getCatName(), catModal.getCatImage(), catModal
							.getIs_mcq());
			// Only "0" takes the content branch; any other value is copied as MCQ sets.
			if (catModal.getIs_mcq().equalsIgnoreCase("0")) {
				List<SubCatContentModel> catContentModel = mDatabase
						.getAllSubCatContentItems(catModal.getCatId(),
								MainActivity.this);
				for (SubCatContentModel catConModal : catContentModel) {
					Database.insertSubCategoryContent(catConModal.getSubCatId(),
							catModal.getCatId(), catConModal.getSubCatName(),
							catConModal.getImage(),
							catConModal.getDescription(),
							catConModal.getIs_bookmarked(),
							catConModal.getLatest_id());
				}
			} else {
				List<MCQModel> mcqModal = mDatabase.getAllSubMcqItems(
						catModal.getCatId(), MainActivity.this);
				for (MCQModel mcModal : mcqModal) {
					Database.insertSubCategoryMcq(mcModal.getMcqId(),
							mcModal.getCategoryId(), mcModal.getMcqName(),
							mcModal.getImage());
					// Questions are fetched for each MCQ set in turn, so a category with 3 sets of
					// 10 questions makes 3 set inserts and 30 question inserts.
					List<MCQModel> mcqQueModal = mDatabase
							.getAllSubMcqQuestionItems(mcModal.getMcqId());
					for (MCQModel qModal : mcqQueModal) {

						Database.insertMcqQuestion(qModal.getMcqId(),
								qModal.getQuestinId(), qModal.getQuestion(),
								qModal.getOptionA(), qModal.getOptionB(),
								qModal.getOptionC(), qModal.getOptionD(),
								qModal.getRightAnswer(),
								qModal.getIs_bookmarked(),
								qModal.getLatest_id());

					}
				}

			}

		}

		final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
				this, drawerLayout, toolbar, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);

		// syncState runs before the indicator is disabled, so the toggle stays attached as a
		// drawer listener while the toolbar shows no drawer icon.
		drawerLayout.setDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();
		actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

		// Kept final so the back-stack listener below can read it.
		final FragmentManager fm = getSupportFragmentManager();
		navigationView.setNavigationItemSelectedListener(this);

		// Without a frag_id extra the counter is still "1", so a plain launch lands on
		// MainCategoryFragment here.
		if (frag_counter.equalsIgnoreCase("1")) {
			Bundle bundle = new Bundle();
			if (font.equalsIgnoreCase("font1")) {
				bundle.putString("font", "font1");
			} else if (font.equalsIgnoreCase("font2")) {
				bundle.putString("font", "font2");
			}
			MainCategoryFragment fragment = new MainCategoryFragment();
			frag_counter = "1";
			fragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame, fragment).commit();
		}

		// Runs after every back-stack change. When the frame holds CategoryFragment, it asks for
		// one pop per entry counted at that moment. popBackStack is asynchronous, so the count
		// does not shrink during the loop: 2 entries give 2 requested pops.
		getSupportFragmentManager().addOnBackStackChangedListener(
				new FragmentManager.OnBackStackChangedListener() {
					@Override
					public void onBackStackChanged() {
						if (getSupportFragmentManager().findFragmentById(
								R.id.frame) instanceof CategoryFragment) {

							for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
								fm.popBackStack();
							}

						}
					}
				});

	}

	@Override
	protected void onDestroy() {
		// Closes the two adapters opened in onCreate; they must not be used after this.
		mDatabase.close();
		Database.close();
		super.onDestroy();
	}

	/**
	 * This setter and those below only store values. The restart intents built by the three
	 * dialogs read them.
	 */
	public void setInner_id(String inner_id) {
		this.inner_id = inner_id;
	}

	public void setImages(int images) {
		this.images = images;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCat_des(String cat_des) {
		this.cat_des = cat_des;
	}

	/**
	 * Should be set to "1" to "4" to match the branches in onCreate, or a restart shows no
	 * fragment from the extras.
	 */
	public void setFrag_counter(String frag_counter) {
		this.frag_counter = frag_counter;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setFont(String font) {
		this.font = font;
	}

	@Override
	public void onBackPressed() {

		// A back press first closes the end drawer; only with the drawer shut does it fall through
		// to the default handling.
		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		if (drawerLayout.isDrawerOpen(Gravity.END))
			drawerLayout.closeDrawer(Gravity.END);
		else
			super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// Builds and attaches a fresh drawer toggle, then returns true so the click goes no
		// further.
		if (id == R.id.home) {
			final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
			ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
					this, drawerLayout, toolbar, R.string.navigation_drawer_open,
					R.string.navigation_drawer_close);

			drawerLayout.setDrawerListener(actionBarDrawerToggle);
			actionBarDrawerToggle.syncState();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// Each branch handles one drawer item; the drawer is closed afterwards for every item.
		if (itemId == R.id.nav_theme) {

        	alert();
	        
		} else if (itemId == R.id.nav_app_link) {

			// Plain-text share whose store link is built from the installed package name, offered
			// through a chooser titled with share_using.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);

			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Question");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,"I am using " + getString(R.string.app_name) + 
							" App ! Why don't you try it out...\n" + "Install "
							+ getString(R.string.app_name)
							+ " now !\nhttps://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName());
			this.startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

		} else if (itemId == R.id.nav_rate) {
			// Tries the market: scheme first. If no app handles it, ActivityNotFoundException is
			// caught and the web store page opens instead. NO_HISTORY keeps the store out of this
			// task's history, and the other two flags open it as a separate document.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
			myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
					| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
					| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

			try {
				startActivity(myAppLinkToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="
								+ this.getPackageName())));
			}

		} else if (itemId == R.id.nav_more_apps) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/dev?id="
							+ this.getPackageName())));
		} else if (itemId == R.id.nav_privacy) {

			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://policy.example/privacy")));

		} else if (itemId == R.id.nav_font) {
			font_alert();
		} else if (itemId == R.id.nav_night) {
            theme_alert();
		} else if (itemId == R.id.nav_bookmark) {
			// Bookmarks and results replace the frame without a back stack entry, so a back press
			// does not return to the prior fragment.
			Bundle bundle = new Bundle();
			if (font.equalsIgnoreCase("font1")) {
				bundle.putString("font", "font1");
			} else if (font.equalsIgnoreCase("font2")) {
				bundle.putString("font", "font2");
			}
			BookmarkFragment bookmarkFragment = new BookmarkFragment();
			bookmarkFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame, bookmarkFragment).commit();
		} else if (itemId == R.id.nav_result) {
			Bundle bundle = new Bundle();
			if (font.equalsIgnoreCase("font1")) {
				bundle.putString("font", "font1");
			} else if (font.equalsIgnoreCase("font2")) {
				bundle.putString("font", "font2");
			}
			ResultFragment resultFragment = new ResultFragment();
			resultFragment.setArguments(bundle);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.frame, resultFragment).commit();
		}

		// Closes the drawer whatever the item was; returning true marks the item as selected.
		DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
		drawerLayout.closeDrawer(Gravity.END);
		return true;

	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Takes a String, so it only records the color name. The setTheme(int) calls in onCreate
	 * resolve to the Activity method instead.
	 */
	public void setTheme(String theme) {
		this.theme = theme;
	}

	/**
	 * Color dialog. Each choice restarts MainActivity with the new color and the saved screen
	 * state. These intents carry no "theme" extra, so the new instance starts in day mode.
	 */
	private void alert() {

		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.alert_set_theme, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(promptsView);

		TextView orange = promptsView.findViewById(R.id.orange);
		TextView green = promptsView.findViewById(R.id.green);
		TextView blue = promptsView.findViewById(R.id.blue);

		// The dialog is created before the listeners so each one can dismiss it.
		final AlertDialog alert = alertDialogBuilder.create();

		blue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.putExtra("color", "blue");
				intent.putExtra("frag_id", frag_counter);
				Log.e("frag_id", "" + frag_counter);
				intent.putExtra("id", id);
				intent.putExtra("inner_id", inner_id);
				intent.putExtra("font", font);
				intent.putExtra("is_bookmarked", bookmark_id);
				intent.putExtra("cat_name", cat_name);
				intent.putExtra("cat_des", cat_des);
				intent.putExtra("image", images);
				// Dismissed before finish so the dialog is gone when this activity ends. finish
				// then leaves only the new instance.
				alert.dismiss();
				startActivity(intent);
				finish();
			}
		});
		green.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.putExtra("color", "green");
				intent.putExtra("frag_id", frag_counter);
				intent.putExtra("id", id);
				intent.putExtra("is_bookmarked", bookmark_id);
				intent.putExtra("inner_id", inner_id);
				intent.putExtra("font", font);
				intent.putExtra("cat_name", cat_name);
				intent.putExtra("cat_des", cat_des);
				intent.putExtra("image", images);
				alert.dismiss();
				startActivity(intent);
				finish();
			}
		});
		orange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.putExtra("color", "orange");
				intent.putExtra("frag_id", frag_counter);
				intent.putExtra("id", id);
				intent.putExtra("is_bookmarked", bookmark_id);
				intent.putExtra("inner_id", inner_id);
				intent.putExtra("font", font);
				intent.putExtra("cat_name", cat_name);
				intent.putExtra("cat_des", cat_des);
				intent.putExtra("image", images);
				alert.dismiss();
				startActivity(intent);
				finish();
			}
		});

		alert.show();

	}

	/**
	 * Font dialog. Unlike the color dialog, it also sends the current color and mode, so both the
	 * style and night mode survive the restart.
	 */
	private void font_alert() {

		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.change_font_alert, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(promptsView);

		TextView font1 = promptsView.findViewById(R.id.font1);
		TextView font2 = promptsView.findViewById(R.id.font2);

		final AlertDialog alert = alertDialogBuilder.create();

		// Showing before the listeners are set is fine, since clicks are only handled once the UI
		// thread is free.
		alert.show();

		font1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.putExtra("font", "font1");
				intent.putExtra("frag_id", frag_counter);
				intent.putExtra("id", id);
				intent.putExtra("inner_id", inner_id);
				intent.putExtra("color", theme);
				intent.putExtra("theme", mode);
				intent.putExtra("is_bookmarked", bookmark_id);
				intent.putExtra("cat_name", cat_name);
				intent.putExtra("cat_des", cat_des);
				intent.putExtra("image", images);
				alert.dismiss();
				startActivity(intent);
				finish();
			}
		});
		font2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				intent.putExtra("font", "font2");
				intent.putExtra("frag_id", frag_counter);
				intent.putExtra("id", id);
				Log.e("id", id);
				intent.putExtra("color", theme);
				intent.putExtra("theme", mode);
				intent.putExtra("cat_name", cat_name);
				intent.putExtra("cat_des", cat_des);
				intent.putExtra("image", images);
				intent.putExtra("inner_id", inner_id);
				intent.putExtra("is_bookmarked", bookmark_id);
				alert.dismiss();
				startActivity(intent);
				finish();
			}
		});
	}

    /**
     * Day/night dialog. These intents carry no "color" extra, so the color style is not reapplied
     * after the restart.
     */
    private void theme_alert() {

        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.select_theme, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(promptsView);

        TextView night = promptsView.findViewById(R.id.night);
        TextView day = promptsView.findViewById(R.id.day);

        final AlertDialog alert = alertDialogBuilder.create();

        alert.show();

        night.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // "night" makes onCreate apply the Night style and white drawer tint.
                Intent intent = new Intent(getApplicationContext(),
                        MainActivity.class);
                intent.putExtra("theme", "night");
                intent.putExtra("frag_id", frag_counter);
                intent.putExtra("id", id);
                intent.putExtra("font", font);
                intent.putExtra("cat_name", cat_name);
                intent.putExtra("cat_des", cat_des);
                intent.putExtra("image", images);
                intent.putExtra("inner_id", inner_id);
                intent.putExtra("is_bookmarked", bookmark_id);
                alert.dismiss();
                startActivity(intent);
                finish();
            }
        });
        day.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),
                        MainActivity.class);
                // With no color extra, "day" makes onCreate fall back to AppTheme.
                intent.putExtra("theme", "day");
                intent.putExtra("frag_id", frag_counter);
                intent.putExtra("id", id);
                intent.putExtra("font", font);
                intent.putExtra("cat_name", cat_name);
                intent.putExtra("cat_des", cat_des);
                intent.putExtra("image", images);
                intent.putExtra("inner_id", inner_id);
                intent.putExtra("is_bookmarked", bookmark_id);
                alert.dismiss();
                startActivity(intent);
                finish();
            }
        });
    }

}
