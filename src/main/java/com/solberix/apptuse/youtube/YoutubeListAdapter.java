/*
 * Backs the YouTube list. Each row shows a video's title, published text and thumbnail from a
 * Youtube item. Tapping a row opens the single-video screen by starting LoadActivity through
 * SlidingActivity.startNew, with a bundle holding appkey, name, videoId and fragmentToLoad. Rows
 * reuse their views through a Holder kept in the view tag.
 */
package com.solberix.apptuse.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solberix.apptuse.LoadActivity;
import com.solberix.apptuse.R;
import com.solberix.apptuse.helper.CustomLogger;
import com.solberix.apptuse.helper.PreferenceHelper;
import com.solberix.apptuse.pojo.Youtube;
import com.solberix.apptuse.slide.SlidingActivity;
import com.solberix.apptuse.staticconstant.FontStyle;
import com.solberix.apptuse.staticconstant.StaticConstant;

import java.util.List;

public class YoutubeListAdapter extends BaseAdapter {

	/**
	 * Static, so every new adapter replaces the inflater that all instances share.
	 */
	private static LayoutInflater inflater = null;
	private Cursor products;
	private Activity activity;
	Context context;
	Holder holder;
	PreferenceHelper preferenceHelper;
	List<Youtube> items;
	Youtube youtube;
	String playlistId,pageName;

	/**
	 * The context must be a SlidingActivity, because row clicks cast it. The list must be
	 * non-null, since getCount and getItem read it directly.
	 */
	public YoutubeListAdapter(Context context,Activity activity,  List<Youtube> youtube,String playlistId,String pageName) {

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		this.activity=activity;
		preferenceHelper=new PreferenceHelper(context);
		this.items=youtube;
		this.playlistId=playlistId;
		this.pageName=pageName;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		CustomLogger.showLog("Alpha ","getView() + position : "+position);
		View view = convertView;

		// Inflates and wires a Holder only when no recycled view is passed in. Otherwise it reuses
		// the Holder from the tag.
		if (view == null) {

			holder = new Holder();
			view = inflater.inflate(R.layout.crow_youtubelist_single, parent, false);

			holder.tvTitle = (TextView) view.findViewById(R.id.tvYTitle);
			holder.tvTitle.setTypeface(FontStyle.regularFont);
			holder.ivYoutube = (ImageView) view.findViewById(R.id.ivYoutube);
			holder.tvViews = (TextView) view.findViewById(R.id.tvViews);
			holder.tvViews.setTypeface(FontStyle.lightFont);
			holder.progressBar=(ProgressBar)view.findViewById(R.id.progressbr);
			view.setTag(holder);

		} else {
			holder = (Holder) view.getTag();

		}

		youtube = items.get(position);

		holder.tvTitle.setText(youtube.getTitle());
		// This label shows the published text, not a view count.
		holder.tvViews.setText(youtube.getPublishedAt());
		StaticConstant.getInstance(context).load(youtube.getImageurl()).into(holder.ivYoutube);

		// A new listener is attached on every bind, so a recycled row opens the item at its
		// current position.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The item is re-read at click time because the shared youtube field is
				// overwritten on every getView.
				youtube = items.get(position);

				Bundle bunYoutube = new Bundle();
				// The key comes from YoutubeListFragment's static field. playlistId is not put in
				// the bundle.
				bunYoutube.putString("appkey", YoutubeListFragment.YoutubeDeveloperKey);
				bunYoutube.putString("name", pageName);
				bunYoutube.putString("videoId", youtube.getVideoId());
				bunYoutube.putInt("fragmentToLoad", LoadActivity.YOUTUBE);

				Intent intent = new Intent(context, LoadActivity.class);
				intent.putExtra("bundle", bunYoutube);
				((SlidingActivity)context).startNew(intent);

			}
		});
		return view;
	}

	private class Holder {
		ProgressBar progressBar;
		private ImageView ivYoutube;
		private TextView tvTitle, tvViews;

	}
}
