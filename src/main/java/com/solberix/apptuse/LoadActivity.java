package com.solberix.apptuse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.solberix.apptuse.youtube.YoutubeFragment;

import java.util.Stack;

/**
 * Hosts the screens opened from the side menu. The "bundle" extra's fragmentToLoad names the first
 * one; each screen's bundle is kept on a stack beside the fragment back stack.
 */
public class LoadActivity extends ActionBarActivity {
	public static final int GROCERY_HOME = 3001;
	public static final int YOUTUBE = 3008;

	public static FragmentManager fragmentManager;
	private static Stack<Bundle> bundles = new Stack<Bundle>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
		Bundle bundle = getIntent().getBundleExtra("bundle");

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(R.layout.crow_actionbar_product);
		((TextView) actionBar.getCustomView().findViewById(R.id.tvAppName)).setText(bundle.getString("name"));

		if (savedInstanceState == null) {
			bundles.push(bundle);
			show(bundle.getInt("fragmentToLoad") == YOUTUBE ? new YoutubeFragment() : new GroceryHomeFragment());
		}
	}

	private static void show(Fragment fragment) {
		fragmentManager.beginTransaction().replace(android.R.id.content, fragment)
				.addToBackStack(null).commit();
	}

	/** The bundle of the screen on top, or null before any. */
	public static Bundle getBundle() {
		return bundles.isEmpty() ? null : bundles.peek();
	}

	/** Shows the detail of the bundle's product_Id above the current screen. */
	public static void individualFragment(Bundle bundle) {
		bundles.push(bundle);
		show(new IndividualFragment());
	}

	public static void setbundlepop() {
		bundles.pop();
	}

	@Override
	public void onBackPressed() {
		if (fragmentManager.findFragmentById(android.R.id.content) instanceof YoutubeFragment) {
			YoutubeFragment.backpressed();
		}
		setbundlepop();
		if (fragmentManager.getBackStackEntryCount() == 1) {
			finish();
		} else {
			fragmentManager.popBackStack();
		}
	}
}
