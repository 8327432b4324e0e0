/*
 * Launches SlidingActivity through Robolectric with native graphics and waits for the first video
 * thumbnail to get a drawable. It then draws the window's decor view into an ARGB bitmap and
 * writes it as a PNG file.
 */
package com.solberix.apptuse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.solberix.apptuse.slide.SlidingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The app's start: SlidingActivity as the launcher opens it, with the Data API stand-in running
 * where the settings point. Saves a screenshot of the first screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		final SlidingActivity activity = Robolectric.setupActivity(SlidingActivity.class);
		// waitUntil pumps the main looper at most 100 times for 50 ms each, about 5 s in all, and
		// returns even if the thumbnail never shows; nothing is asserted.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				ImageView thumbnail = (ImageView) activity.findViewById(R.id.ivYoutube);
				return thumbnail != null && thumbnail.getDrawable() != null;
			}
		});
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/start-screen.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Start screen: " + file);
	}
}
