/*
 * Builds the launcher's action bar with a custom title view and a drawer listing
 * R.array.menu_pages, where a list position is a page number. Videos replaces R.id.content with
 * YoutubeListFragment in this activity. Products starts LoadActivity with a bundle holding
 * fragmentToLoad GROCERY_HOME and that menu label as name. The static tvAppName lets fragments
 * retitle this bar.
 */
package com.solberix.apptuse.slide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solberix.apptuse.LoadActivity;
import com.solberix.apptuse.R;
import com.solberix.apptuse.youtube.YoutubeListFragment;

/**
 * The launcher: a side menu with the app's pages. Videos shows here, Products opens in LoadActivity.
 * The intent extra menu_active picks the page shown at start.
 */
public class SlidingActivity extends ActionBarActivity {
	/**
	 * These are positions in menu_pages; any page other than MENU_PRODUCTS shows videos.
	 */
	public static final int MENU_VIDEOS = 0;
	public static final int MENU_PRODUCTS = 1;

	/**
	 * Static so that setTvAppName works without a reference to the activity; each onCreate points
	 * it at the newest bar.
	 */
	private static TextView tvAppName;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sliding);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.crow_actionbar_product);
		tvAppName = (TextView) actionBar.getCustomView().findViewById(R.id.tvAppName);
		actionBar.setDisplayHomeAsUpEnabled(true);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
		// The toggle listens to the drawer to keep the home indicator in step with it.
		drawerLayout.setDrawerListener(drawerToggle);

		ListView lvMenu = (ListView) findViewById(R.id.lvMenu);
		lvMenu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.menu_pages)));
		lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				drawerLayout.closeDrawers();
				showPage(position);
			}
		});

		// Runs only on a fresh start; after recreation the fragment manager restores the page, and
		// Products isn't launched again.
		if (savedInstanceState == null) {
			showPage(getIntent().getIntExtra("menu_active", MENU_VIDEOS));
		}
	}

	private void showPage(int page) {
		if (page == MENU_PRODUCTS) {
			Bundle bundle = new Bundle();
			bundle.putInt("fragmentToLoad", LoadActivity.GROCERY_HOME);
			// Example: the label at position 1 becomes the title LoadActivity puts in its bar.
			bundle.putString("name", getResources().getStringArray(R.array.menu_pages)[page]);
			Intent intent = new Intent(this, LoadActivity.class);
			intent.putExtra("bundle", bundle);
			startNew(intent);
		} else {
			// No back-stack entry is added, so each choice replaces the previous page.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.content, new YoutubeListFragment()).commit();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle handles the home click first, opening or closing the drawer.
		return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	/** Sets the title in the action bar of the launcher. */
	public static void setTvAppName(String name) {
		tvAppName.setText(name);
	}

	public void startNew(Intent intent) {
		startActivity(intent);
	}
}
