// Stand-in for the YouTube Android Player API, which is not served and needs the YouTube app.
// Its player plays nothing: it shows the cued video's id as plain text in its area.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
	private String developerKey;
	private YouTubePlayer.OnInitializedListener listener;
	private TextView playerView;

	public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
		this.developerKey = developerKey;
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		playerView = new TextView(getActivity());
		playerView.setGravity(Gravity.CENTER);
		if (developerKey == null || developerKey.isEmpty()) {
			listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
		} else {
			listener.onInitializationSuccess(this, new Player(), false);
		}
		return playerView;
	}

	private class Player implements YouTubePlayer {
		public void cueVideo(String videoId) {
			playerView.setText(videoId);
		}

		public void setFullscreenControlFlags(int flags) {
		}

		public void setPlayerStyle(PlayerStyle style) {
		}

		public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
		}

		public void setFullscreen(boolean fullscreen) {
		}

		public void pause() {
		}
	}
}
