/*
 * Robolectric tests that drive the launcher (SlidingActivity) and the video screen (LoadActivity)
 * through taps, menu clicks, Up and Back, then check view text, started intents, saved preferences
 * and toasts. startLauncher builds the launcher and stores it in the launcher field, which
 * tapFirstVideo and several tests read afterwards, so it must run before them in each test.
 * tapFirstVideo returns the intent the launcher asked to start without starting it, and openVideo
 * or buildActivity turns that intent into a LoadActivity. Both helpers wait through waitUntil on a
 * view condition before returning.
 */
package com.solberix.apptuse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.slide.SlidingActivity;
import com.solberix.apptuse.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The launcher, the video list from the Data API stand-in, and the video screen in LoadActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends AppTest {
	/**
	 * Set only by startLauncher; tests later use it as the Context for preferences and
	 * connectivity and as the activity whose started intents are read.
	 */
	private SlidingActivity launcher;

	/**
	 * Waits until the list has at least one row, because callers read getChildAt(0), which is null
	 * while the list is still empty.
	 */
	private ListView startLauncher() throws Exception {
		launcher = Robolectric.setupActivity(SlidingActivity.class);
		final ListView videos = (ListView) launcher.getSupportFragmentManager()
				.findFragmentById(R.id.content).getView();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return videos.getChildCount() > 0;
			}
		});
		return videos;
	}

	/** Taps the first video in the launcher's list; gives the intent that the tap starts. */
	private Intent tapFirstVideo() throws Exception {
		// Robolectric only records the started intent, so the video screen is never launched here;
		// callers build LoadActivity themselves from the returned intent.
		startLauncher().getChildAt(0).performClick();
		return shadowOf(launcher).getNextStartedActivity();
	}

	/**
	 * Each call builds a fresh activity from the same intent, which the cache test relies on to
	 * load the details again; the title having text marks the details as shown.
	 */
	private static LoadActivity openVideo(Intent intent) throws Exception {
		final LoadActivity activity = Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(activity, R.id.tvtitle).length() > 0;
			}
		});
		return activity;
	}

	/**
	 * The cast requires that id names a TextView in the activity's layout, otherwise it throws
	 * ClassCastException.
	 */
	private static String text(LoadActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherShowsPagesAndVideosAndOpensProducts() throws Exception {
		ListView videos = startLauncher();
		assertEquals("How we pick fresh vegetables",
				((TextView) videos.getChildAt(0).findViewById(R.id.tvYTitle)).getText().toString());
		assertEquals(2, videos.getCount());
		ListView menu = (ListView) launcher.findViewById(R.id.lvMenu);
		assertEquals("Videos", menu.getAdapter().getItem(0));

		// Position 1 is the second menu entry; the intent it starts is recorded rather than run,
		// so it is built by hand into a LoadActivity.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		Intent products = shadowOf(launcher).getNextStartedActivity();
		Robolectric.buildActivity(LoadActivity.class, products).setup();
		// Read through LoadActivity's static fragmentManager rather than from the built instance.
		assertTrue(LoadActivity.fragmentManager.findFragmentById(android.R.id.content) instanceof GroceryHomeFragment);
	}

	@Test
	public void videoTapOpensTheVideoScreenWithItsDetails() throws Exception {
		Intent intent = tapFirstVideo();
		// Arguments travel in a Bundle extra named "bundle", whose fragmentToLoad value selects
		// which screen LoadActivity shows.
		assertEquals(LoadActivity.YOUTUBE, intent.getBundleExtra("bundle").getInt("fragmentToLoad"));
		LoadActivity activity = openVideo(intent);
		assertEquals("How we pick fresh vegetables", text(activity, R.id.tvtitle));
		// Only the prefix is checked, so any text after the date is not tested.
		assertTrue(text(activity, R.id.tvPublish).startsWith("Published on Mar 02, 2026"));
		assertEquals("1,234,567 views", text(activity, R.id.tvViewCount));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tvLicenc).getVisibility());
		ViewGroup player = (ViewGroup) activity.findViewById(R.id.fragment_youtube_player);
		assertEquals("vegVideo001", ((TextView) player.getChildAt(0)).getText().toString());
	}

	@Test
	public void detailsAreCachedForTheDay() throws Exception {
		Intent intent = tapFirstVideo();
		openVideo(intent);
		PreferenceHelper preferences = new PreferenceHelper(launcher);
		String cached = preferences.getPreference("vegVideo001");
		// Edits the string cached under the video id, so the next open shows whether the details
		// came from the cache or from the server.
		preferences.savePrefernce("vegVideo001", cached.replace("How we pick", "Cached:"));
		assertEquals("Cached: fresh vegetables", text(openVideo(intent), R.id.tvtitle));

		// The date is kept under the id plus "date"; storing today minus one (41 when currentDate
		// gives 42) makes the cache stale, which forces a refetch that restores the title and
		// rewrites the date to today.
		preferences.savePrefernce("vegVideo001date", String.valueOf(Integer.parseInt(Utils.currentDate(launcher)) - 1));
		assertEquals("How we pick fresh vegetables", text(openVideo(intent), R.id.tvtitle));
		assertEquals(Utils.currentDate(launcher), preferences.getPreference("vegVideo001date"));
	}

	@Test
	public void shareSendsTheYoutubeLink() throws Exception {
		LoadActivity activity = openVideo(tapFirstVideo());
		activity.findViewById(R.id.ivShare1).performClick();
		// The tap starts a chooser; the ACTION_SEND intent sits inside it under EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("http://youtu.be/vegVideo001", send.getStringExtra(Intent.EXTRA_TEXT));
		// Exact match, including the two spaces after "Watch".
		assertEquals("Watch  \"How we pick fresh vegetables\" on Store", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void offlineKeepsTheOverlayAndItsTapReloadsOnceOnline() throws Exception {
		Intent intent = tapFirstVideo();
		ConnectivityManager connectivity = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Keeps the current network so it can be put back later, then clears it before the
		// activity is created.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		LoadActivity activity = Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
		View overlay = activity.findViewById(R.id.llLoading);
		assertEquals(View.VISIBLE, overlay.getVisibility());
		overlay.performClick();
		// With no network the overlay tap starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(connectivity).setActiveNetworkInfo(online);
		// Once online, the same tap starts LoadActivity again with the same video id and YOUTUBE,
		// that is, a reload of this screen.
		overlay.performClick();
		Intent reload = shadowOf(activity).getNextStartedActivity();
		assertEquals("vegVideo001", reload.getBundleExtra("bundle").getString("videoId"));
		assertEquals(LoadActivity.YOUTUBE, reload.getBundleExtra("bundle").getInt("fragmentToLoad"));
	}

	@Test
	public void aPlayerThatFailsToStartShowsAToastAndBackStillLeaves() throws Exception {
		Intent intent = tapFirstVideo();
		intent.getBundleExtra("bundle").putString("appkey", "");
		LoadActivity activity = Robolectric.buildActivity(LoadActivity.class, intent).setup().get();
		assertEquals("YouTubePlayer.onInitializationFailure(): DEVELOPER_KEY_INVALID", ShadowToast.getTextOfLatestToast());
		// Back must still finish the activity even though the player never initialized.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void upAndBackLeaveTheVideoScreen() throws Exception {
		LoadActivity video = openVideo(tapFirstVideo());
		video.onBackPressed();
		assertTrue(video.isFinishing());

		LoadActivity activity = openVideo(tapFirstVideo());
		// Up (android.R.id.home) is expected to start SlidingActivity and also finish the video
		// screen.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(SlidingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
