package com.solberix.apptuse;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.api.youtube.YoutubeDataApi;
import com.solberix.apptuse.databases.DatabaseHelper;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.youtube.YoutubeFragment;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.net.BindException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** What the tests share: the Data API stand-in where the settings point, a fresh database and no player yet. */
public abstract class AppTest {
	private static boolean apiStarted;

	@Before
	public void startApiAndDatabase() throws Exception {
		if (!apiStarted) {
			int port = Uri.parse(new PreferenceHelper(RuntimeEnvironment.getApplication())
					.getPreference("youtube_api")).getPort();
			try {
				YoutubeDataApi.start(port);
			} catch (BindException startedInAnotherSandbox) {
			}
			apiStarted = true;
		}
		ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
		ReflectionHelpers.setStaticField(YoutubeFragment.class, "mPlayer", null);
	}

	/** Runs the main looper until the condition holds: background tasks and Picasso post there. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
		}
	}
}
