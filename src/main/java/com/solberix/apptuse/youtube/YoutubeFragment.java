/*
 * Shows one YouTube video screen. It reads the video id, API key and page name from the bundle
 * LoadActivity holds, and nests a YouTubePlayerSupportFragment as a child fragment that cues the
 * video once it is initialized. GetYoutubeInfo then fills in the title, channel, date,
 * description, view count and licence labels. It caches the API response in preferences under the
 * video id, with a date stamp under the id plus "date", and fetches again only when the stored
 * stamp is lower than today's. The player sits in a static field so that backpressed can take it
 * out of fullscreen and pause it from outside.
 */
package com.solberix.apptuse.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.solberix.apptuse.LoadActivity;
import com.solberix.apptuse.R;
import com.solberix.apptuse.UIApplication;
import com.solberix.apptuse.helper.CustomLogger;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.slide.SlidingActivity;
import com.solberix.apptuse.staticconstant.FontStyle;
import com.solberix.apptuse.staticconstant.StaticConstant;
import com.solberix.apptuse.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the player's initialization listener and as the click listener for the share icon and
 * the loading panel, so onClick dispatches on the view id.
 */
public class YoutubeFragment extends Fragment implements YouTubePlayer.OnInitializedListener, View.OnClickListener {

	private YouTubePlayerSupportFragment mYoutubePlayerFragment;

	/**
	 * This field is static, so each new instance overwrites it with its bundle's "appkey". It is
	 * passed to the player's initialize call and appended as the key parameter of the info
	 * request.
	 */
	public static String youtubeDeveloperKey;
	private static String videoUrl = "http://youtu.be/";

	private String videoId;
	String pageName;

	private TextView tvtitle, tvDescription, tvChannel, tvPublishdate,
			tvLicence, tvLicenced;

	private TextView tvViewCount, tvLoading;
	Context context;
	Activity activity;

	ImageView ivShare, ivRefresh;
	RelativeLayout llLoading;
	PreferenceHelper preferenceHelper;
	/**
	 * Static so that backpressed can reach it without an instance. It holds the player from the
	 * most recent first-time initialization and is null until then.
	 */
	private static YouTubePlayer mPlayer;
	/**
	 * Created and shown in onPreExecute and dismissed in onPostExecute.
	 */
	private AlertDialog pDialog;
	private View fragmentYoutubeView;
	private ActionBar actionBar;
	
	private Bundle bundle;
	private String playlistId;
	
	private MyPlayerStateChangeListener myPlayerStateChangeListener;
	private String appKeyFlurry = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		setHasOptionsMenu(true);
		 //gets the bundle arguments
		bundle = LoadActivity.getBundle();
		
		preferenceHelper=new PreferenceHelper(getActivity());
		// Read here so that onStart can pass it to FlurryAgent.onStartSession.
		appKeyFlurry=preferenceHelper.getPreference("android_flurry_code");

	}
	@Override 
	public void onStart() {
		super.onStart();

		// Any analytics failure is swallowed so the screen still opens, but once one call throws,
		// the rest of the block is skipped.
		try {
			GoogleAnalytics.getInstance(getActivity()).reportActivityStart(getActivity());		//For Google Analytics
			UIApplication.gAnalytics.trackScreen("Youtube Screen");		//For In-house Analytics
			FlurryAgent.onStartSession(getActivity(), appKeyFlurry);		//For Flurry
			FlurryAgent.logEvent("Youtube Screen");
		} 
		catch (Exception e) {}
	}
	
	@Override 
	public void onStop() { 
		super.onStop();

		GoogleAnalytics.getInstance(getActivity()).reportActivityStop(getActivity());			//For Google Analytics
		FlurryAgent.onEndSession(getActivity());			//For Flurry
	}

	/**
	 * Puts the crow_actionbar_product layout into the host's action bar, colours it from
	 * ColorConfig.topBg, sets the header text to pageName, and tints the back arrow with top_text.
	 * The host activity must be an ActionBarActivity, or the cast throws.
	 */
	private void setCustomActionBar() {
		actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		actionBar.setCustomView(R.layout.crow_actionbar_product);
		actionBar
				.setBackgroundDrawable(new ColorDrawable(Color
						.parseColor(StaticConstant.ColorConfig.topBg)));
		
		View crowActionBar = actionBar.getCustomView();
		
		crowActionBar.setBackgroundColor(Color
				.parseColor(StaticConstant.ColorConfig.topBg));
		
		TextView tvAppHeader = (TextView) crowActionBar
				.findViewById(R.id.tvAppName);
		tvAppHeader.setTypeface(FontStyle.lightFont);
		
		tvAppHeader.setTextColor(Color
				.parseColor(StaticConstant.ColorConfig.top_text));
		tvAppHeader.setText(pageName);
		
		// Clicks on the up arrow enabled here arrive in onOptionsItemSelected as
		// android.R.id.home.
		actionBar.setDefaultDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		// This uses the context assigned in onCreateView, so setCustomActionBar must run
		// after that assignment.
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.abc_ic_ab_back_mtrl_am_alpha);
		// MULTIPLY tints the arrow's pixels toward top_text so the arrow matches the header text.
		drawable.setColorFilter(
				Color.parseColor(StaticConstant.ColorConfig.top_text),
				PorterDuff.Mode.MULTIPLY);
		actionBar.setHomeAsUpIndicator(drawable);
		actionBar.setCustomView(crowActionBar);
		actionBar.show();
	}


	/**
	 * The order matters here: inflate, set context, look up the views, read the bundle keys, build
	 * the action bar, start the player, then fetch details.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		fragmentYoutubeView = inflater.inflate(R.layout.fragment_youtube,
				container, false);

		// Used later by setCustomActionBar, by the network check and by GetYoutubeInfo.
		context = getActivity();

		// This has to run before the network branch below, because that branch toggles llLoading,
		// tvLoading and ivShare, which init looks up.
		init();
		// These are the bundle keys the list adapter and the reload in onClick write. playlistId
		// may be absent, since neither of them sets it. pageName must be read before
		// setCustomActionBar puts it in the header.
		videoId = bundle.getString("videoId");
		youtubeDeveloperKey = bundle.getString("appkey");
		pageName = bundle.getString("name");
		playlistId = bundle.getString("playlistId");

		setCustomActionBar();
		
		/** Setting the Youtube listener  */
		myPlayerStateChangeListener = new MyPlayerStateChangeListener();

		// Initializing the fragment and adding the Video Player and its
		// listener
		mYoutubePlayerFragment = new YouTubePlayerSupportFragment();
		// Initialization is asynchronous and reports back later through onInitializationSuccess or
		// onInitializationFailure, so videoId must already be set at this point.
		mYoutubePlayerFragment.initialize(youtubeDeveloperKey, this);

		// The child fragment manager nests the player inside this fragment's
		// fragment_youtube_player container.
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.replace(R.id.fragment_youtube_player,
				mYoutubePlayerFragment);
		fragmentTransaction.commit();

		// When online, the retry panel is hidden and the details are fetched. When offline, the
		// panel stays visible without its loading text, so a tap on it retries through onClick,
		// and share is hidden because there is no title yet.
		if (Utils.isNetworkAvailable(context)) {
			llLoading.setVisibility(View.GONE);
			new GetYoutubeInfo(context).execute();
		} 
		else {
			llLoading.setVisibility(View.VISIBLE);
			tvLoading.setVisibility(View.GONE);
			ivShare.setVisibility(View.INVISIBLE);
		}
		
		SlidingActivity.setTvAppName(pageName);
		return fragmentYoutubeView;
	}

	/**
	 * Looks up every view, applies fonts and tints, and leaves llLoading and tvLoading visible
	 * until onCreateView decides based on the network state.
	 */
	private void init() {

		tvtitle = (TextView) fragmentYoutubeView.findViewById(R.id.tvtitle);
		tvDescription = (TextView) fragmentYoutubeView.findViewById(R.id.tvDescription);
		tvChannel = (TextView) fragmentYoutubeView.findViewById(R.id.tvChannel);
		tvPublishdate = (TextView) fragmentYoutubeView.findViewById(R.id.tvPublish);
		ivShare = (ImageView) fragmentYoutubeView.findViewById(R.id.ivShare1);
		llLoading = (RelativeLayout) fragmentYoutubeView.findViewById(R.id.llLoading);
		tvLoading = (TextView) fragmentYoutubeView.findViewById(R.id.tvLoading);
		tvViewCount = (TextView) fragmentYoutubeView.findViewById(R.id.tvViewCount);
		tvLicenced = (TextView) fragmentYoutubeView.findViewById(R.id.tvLicenced);
		tvLicence = (TextView) fragmentYoutubeView.findViewById(R.id.tvLicenc);
		ivRefresh = (ImageView) fragmentYoutubeView.findViewById(R.id.ivRefresh);

		ivRefresh.getBackground().setColorFilter(
				Color.parseColor(StaticConstant.ColorConfig.tintedColor),
				PorterDuff.Mode.MULTIPLY);
		
		tvLoading.setText(getString(R.string.loadingmsg));
		tvLoading.setVisibility(View.VISIBLE);
		llLoading.setVisibility(View.VISIBLE);

		tvtitle.setTypeface(FontStyle.regularFont);
		tvChannel.setTypeface(FontStyle.mediumFont);
		tvDescription.setTypeface(FontStyle.thinFont);
		tvPublishdate.setTypeface(FontStyle.thinFont);
		tvLicence.setTypeface(FontStyle.regularFont);
		tvLicenced.setTypeface(FontStyle.thinFont);
		tvViewCount.setTypeface(FontStyle.thinFont);
		tvLicence.setTextColor(Color
				.parseColor(StaticConstant.ColorConfig.tintedColor));
		// Both views send their clicks to onClick, which tells them apart by id.
		ivShare.setOnClickListener(this);
		llLoading.setOnClickListener(this);
	}


	@Override
	public void onInitializationSuccess(
			YouTubePlayer.Provider provider,
			YouTubePlayer youTubePlayer,
			boolean wasRestored) {
		// The player is stored and the video cued only on a fresh initialization. On a restore,
		// the player keeps its earlier state and mPlayer is not updated from this call.
		if (!wasRestored) {
			/* cues the video without playing it */
			mPlayer = youTubePlayer;
			// Cueing loads the video without starting playback.
			mPlayer.cueVideo(videoId);
			mPlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);
			mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
			 
			youTubePlayer.setPlayerStateChangeListener(myPlayerStateChangeListener);
		}
	}

	@Override
	public void onInitializationFailure(
			YouTubePlayer.Provider provider,
			YouTubeInitializationResult youTubeInitializationResult) {
		// Recoverable results show the library's own error dialog with request code 1. Any other
		// result shows a long toast with the result text.
		if (youTubeInitializationResult.isUserRecoverableError()) {
			youTubeInitializationResult.getErrorDialog(getActivity(), 1).show();
		} else {
			String errorMessage = "YouTubePlayer.onInitializationFailure(): " + youTubeInitializationResult.toString();
			Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivShare1:
			String videoTitle = tvtitle.getText().toString();
			// With a title of Intro and an app name of X, this gives: Watch  "Intro" on X, with
			// two spaces after Watch as written.
			String mailSubject = "Watch  \"" + videoTitle + "\" on " + getString(R.string.app_name);
			
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, videoUrl+videoId);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
			startActivity(Intent.createChooser(shareIntent, "Share Youtube video :"));
			break;
		case R.id.llLoading:
			// A tap while offline does nothing, so the panel stays. While online, it starts a new
			// LoadActivity with the same keys the list adapter writes, which recreates this screen
			// instead of refreshing it in place.
			if (Utils.isNetworkAvailable(context)) {
				/** Reload the page instead of a normal refresh. */
				Bundle bunYoutube = new Bundle();
				// The key comes from YoutubeListFragment's static field, not from this fragment's
				// youtubeDeveloperKey.
				bunYoutube.putString("appkey", YoutubeListFragment.YoutubeDeveloperKey);
				bunYoutube.putString("name", pageName);
				bunYoutube.putString("videoId", videoId);
				bunYoutube.putInt("fragmentToLoad", LoadActivity.YOUTUBE);

				Intent intent = new Intent(context, LoadActivity.class);
				intent.putExtra("bundle", bunYoutube);
				activity.startActivity(intent);
			}
			break;
		}

	}

	/*
	 * Fetches the details of the video: title, view count, publish date.
	 * The response is cached per video id and refreshed once a day.
	 */
	public class GetYoutubeInfo extends AsyncTask<Void, Void, Void> {
		private String url;
		Context context;
		/**
		 * Starts empty and stays empty if doInBackground throws before assigning it, in which case
		 * onPostExecute leaves the labels untouched.
		 */
		private String responseBody = "";

		public GetYoutubeInfo(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The dialog is not cancelable and is kept in pDialog. onPostExecute
			// dismisses it.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppCompatAlertDialogStyle);

			View v = getActivity().getLayoutInflater().inflate(R.layout.crow_loader, null);
			ProgressBar progBar = (ProgressBar) v.findViewById(R.id.pbloader);
			// The bar is tinted only when it has an indeterminate drawable. SRC_IN replaces that
			// drawable's colour with the fixed colour.
			if (progBar.getIndeterminateDrawable() != null)
				progBar.getIndeterminateDrawable().setColorFilter(
						Color.parseColor("#51364d"),
						PorterDuff.Mode.SRC_IN);

			TextView tv = (TextView) v.findViewById(R.id.tvAlertMessage);
			tv.setTypeface(FontStyle.regularFont);
			tv.setText(R.string.loadingmsg);

			builder.setCancelable(false);
			builder.setView(v);
			// show() builds and displays the dialog at once, and the handle is kept for dismissal.
			pDialog = builder.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// On a cache hit, the stored stamp and Utils.currentDate are compared as integers,
				// so both must parse as plain numbers. If parsing fails, the catch leaves
				// responseBody empty.
				if (preferenceHelper.containsPreference(videoId)) {

					String saveddate=preferenceHelper.getPreferenceString(videoId+"date");
					String currentdate=Utils.currentDate(context);
					
				
					CustomLogger.showLog("youtube","inside doinbackground");
					// The comparison is strictly less than. A stored 5 against today's 6 fetches
					// again, while 6 against 6 reuses the stored body.
					if(Integer.parseInt(saveddate)<Integer.parseInt(currentdate))
					{
						CustomLogger.showLog("youtube","date is old:"+saveddate+"   todays date:"+currentdate);
						

						// Whatever body the GET returns is saved over the old one along with a new
						// date stamp, and both saves happen only if the call returns without
						// throwing.
						responseBody = Utils.sendDataToServerHttpsGet(StaticConstant.youtubeurl
								+ videoId + "&key=" + youtubeDeveloperKey);
						preferenceHelper.savePrefernce(videoId+"date", Utils.currentDate(context));
						preferenceHelper.savePrefernce(videoId, responseBody);
						
					}
					else
					{
						CustomLogger.showLog("youtube","date is same");

						responseBody=preferenceHelper.getPreferenceString(videoId);
					}
					
					
				} 
				else {
					// A cache miss fetches and saves exactly as the stale-cache path does.
					CustomLogger.showLog("youtube","data is not present");
					responseBody = Utils.sendDataToServerHttpsGet(StaticConstant.youtubeurl + videoId
									+ "&key=" + youtubeDeveloperKey);
					preferenceHelper.savePrefernce(videoId+"date", Utils.currentDate(context));
					preferenceHelper.savePrefernce(videoId, responseBody);

				}

			}catch (Exception exception) {
				// Network, parsing and preference errors all end here, leaving responseBody as it
				// was.
				CustomLogger.showLog("leo","Error in doinBackground"+exception.getStackTrace());

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread and always hides the loading text, shows share and dismisses
			// the dialog, even when nothing was fetched.
			tvLoading.setVisibility(View.GONE);
			ivShare.setVisibility(View.VISIBLE);
			pDialog.dismiss();
			try {
				// When responseBody is non-empty, the JSON is re-read from preferences under
				// videoId. Every path that set responseBody also stored it there.
				if (!responseBody.equals("")) {
					
					String strJson = preferenceHelper.getPreferenceString(videoId);
					CustomLogger.showLog("youtube","response  found:"+strJson);
					

					JSONObject jsonObject = new JSONObject(strJson);
					if (jsonObject.has("items")) {

						JSONArray items = jsonObject.optJSONArray("items");

						// Only the first item is used. An empty array throws here, and the catch
						// skips all the label updates.
						JSONObject item = items.getJSONObject(0);
						// getJSONObject and getString throw when a field is missing, which aborts
						// the display. The optString calls give "" when their fields are absent.
						JSONObject snippet = item.getJSONObject("snippet");

						String title = snippet.getString("title");
						String description = snippet.getString("description");
						String publishedAt = snippet.getString("publishedAt");
						String channelTitle = snippet.getString("channelTitle");
						
						JSONObject contentDetails = item.getJSONObject("contentDetails");
						String licensedContent = contentDetails.optString("licensedContent");
						
						JSONObject statistics = item.getJSONObject("statistics");
						String viewCount = statistics.optString("viewCount");

						CustomLogger.showLog("youtube", "view count"+ viewCount+ licensedContent);

						// Cuts off any "+" offset. The yyyy-MM-dd parse then reads only the
						// leading day part and ignores anything after it.
						int firstIndexOf = publishedAt.indexOf("+");
						 
						if (firstIndexOf != -1)
							publishedAt = publishedAt.substring(0, firstIndexOf);

						/** Published Date */
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						Date newDate = format.parse(publishedAt);

						/** SimpleDateFormat month patterns:
						 * 
						 * Where MMMM for June month.
						 * 		MMM for Jun month
						 * 		MM for 06 month
						 */ 
						format = new SimpleDateFormat("MMM dd, yyyy ");
						// Produces an abbreviated month, a two-digit day, the year and a trailing
						// space, using the default locale.
						String pubDate = format.format(newDate);

						tvtitle.setText(title);
						tvPublishdate.setText("Published on " + pubDate);
						tvDescription.setText(description);
						tvChannel.setText(channelTitle);
						//setting color according to app config
						tvDescription.setLinkTextColor(Color.parseColor(StaticConstant.ColorConfig.tintedColor));
						//setting color according to app config
						ivShare.getBackground().setColorFilter(Color.parseColor(StaticConstant.ColorConfig.tintedColor),
								PorterDuff.Mode.MULTIPLY);

						/** Format the view count **/
						String number = Utils.formatNumber(context, viewCount);
						tvViewCount.setText(number + " views");
						
						// The licence labels are made visible only when the flag text contains
						// "true". Otherwise they keep their layout visibility.
						if(licensedContent.contains("true")) {
							tvLicenced.setVisibility(View.VISIBLE);
							tvLicence.setVisibility(View.VISIBLE);
						}
						
						/** Analytics Event */
						UIApplication.gAnalytics.sendGenericEvent("youtube video", "view", "name-" + title);
						UIApplication.ctHelper.eventPageView("youtube video", title);
					}

				}
			} catch (Exception e) {
				CustomLogger.showLog("youtube","Exception in json of youtube res"+e.toString());
			}
		}

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onPause() {
		super.onPause();
		mYoutubePlayerFragment = new YouTubePlayerSupportFragment();
		try {
			// The catch covers mPlayer still being null when the player has not initialized yet.
			mPlayer.setFullscreen(false);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// A count of 1 means this screen is the only entry on the back stack. In that case it
			// returns to SlidingActivity, forwarding menu_active and tab_active only when present
			// (a value of -1 means absent), and finishes. The host intent must carry extras, or
			// getExtras() returns null.
			if(LoadActivity.fragmentManager.getBackStackEntryCount() == 1){
				Intent intent = new Intent(getActivity(), SlidingActivity.class);
				int menuActive = getActivity().getIntent().getExtras().getInt("menu_active", -1);
				if(menuActive != -1){
					intent.putExtra("menu_active", menuActive);
				}
				int tabActive = getActivity().getIntent().getExtras().getInt("tab_active", -1);
				if(tabActive != -1){
					intent.putExtra("tab_active", tabActive);
				}
				startActivity(intent);
				getActivity().finish();				
			}else{	
				// Restores the previous screen's bundle before popping, so the fragment shown next
				// reads its own arguments.
				LoadActivity.setbundlepop();
				LoadActivity.fragmentManager.popBackStack();
			}
			break;
		}
		// Returns true for every item, so every menu click is consumed here.
		return true;
	}
	/**
	 * Works on the static mPlayer of the most recently initialized fragment. It does nothing
	 * before a player exists.
	 */
	public static void backpressed()
	{
		
		if (mPlayer == null)
			return;
		mPlayer.setFullscreen(false);
		mPlayer.pause();
		
	}
	
	/**
	 * Records each player event by appending it to its own log string, without touching playback
	 * or the UI.
	 */
	private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {
        String log = "";
 
        private void updateLog(String prompt) {
            // Each entry is the class name, a newline, the prompt, a blank line and "=====".
            log = log + "MyPlayerStateChangeListener" + '\n' + prompt + '\n' + '\n' + "=====";
        }
 
        @Override
        public void onAdStarted() {
            updateLog("onAdStarted()");
        }
 
        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
            updateLog("onError(): " + reason.toString());
        }
 
        @Override
        public void onLoaded(String loadedVideoId) {
            updateLog("onLoaded(): " + loadedVideoId);
        }
 
        @Override
        public void onLoading() {
            updateLog("onLoading()");
        }
 
        @Override
        public void onVideoEnded() {
            updateLog("onVideoEnded()");
        }
 
        @Override
        public void onVideoStarted() {
            updateLog("onVideoStarted()");
        }
    }
}
