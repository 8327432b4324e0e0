/*
 * Reads the playlist id, page name and API base from preferences, retitles the launcher bar, then
 * fetches up to 50 playlist items on a background thread. Each item's snippet becomes a Youtube
 * object, and the list goes to YoutubeListAdapter on the main thread. Any failure is logged and
 * leaves the items read before it.
 */
package com.solberix.apptuse.youtube;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solberix.apptuse.R;
import com.solberix.apptuse.helper.CustomLogger;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.pojo.Youtube;
import com.solberix.apptuse.slide.SlidingActivity;
import com.solberix.apptuse.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's YouTube playlist, fetched from the Data API and shown in SlidingActivity.
 */
public class YoutubeListFragment extends Fragment {
	/** The Data API key, from the "youtube_key" setting. */
	public static String YoutubeDeveloperKey;

	private ListView lvYoutube;
	/**
	 * Set in onCreateView before the task starts, which then reads them off the main thread.
	 */
	private String playlistId, pageName, apiUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PreferenceHelper preferenceHelper = new PreferenceHelper(getActivity());
		playlistId = preferenceHelper.getPreference("youtube_playlist");
		pageName = preferenceHelper.getPreference("youtube_page_name");
		apiUrl = preferenceHelper.getPreference("youtube_api");
		lvYoutube = (ListView) inflater.inflate(R.layout.fragment_youtube_list, container, false);
		// Relies on SlidingActivity.onCreate having set the static bar title view.
		SlidingActivity.setTvAppName(pageName);
		new GetPlaylist().execute();
		return lvYoutube;
	}

	private class GetPlaylist extends AsyncTask<Void, Void, List<Youtube>> {

		@Override
		protected List<Youtube> doInBackground(Void... params) {
			List<Youtube> items = new ArrayList<Youtube>();
			try {
				// Only the first page is requested, at most 50 items; the key comes from
				// UIApplication's copy of "youtube_key".
				JSONArray jsonItems = new JSONObject(Utils.sendDataToServerHttpsGet(apiUrl
						+ "playlistItems?part=snippet&maxResults=50&playlistId=" + playlistId
						+ "&key=" + YoutubeDeveloperKey)).getJSONArray("items");
				for (int i = 0; i < jsonItems.length(); i++) {
					// A missing title, publishedAt, default thumbnail or resourceId.videoId throws
					// and ends the loop at that item.
					JSONObject snippet = jsonItems.getJSONObject(i).getJSONObject("snippet");
					items.add(new Youtube(snippet.getString("title"), snippet.getString("publishedAt"),
							snippet.getJSONObject("thumbnails").getJSONObject("default").getString("url"),
							snippet.getJSONObject("resourceId").getString("videoId")));
				}
			} catch (Exception e) {
				CustomLogger.showLog("youtube", "playlist not read: " + e);
			}
			// Never null; empty when nothing was read.
			return items;
		}

		@Override
		protected void onPostExecute(List<Youtube> items) {
			lvYoutube.setAdapter(new YoutubeListAdapter(getActivity(), getActivity(), items, playlistId, pageName));
		}
	}
}
