// Stand-in for the YouTube Android Player API, which is not served and needs the YouTube app.
package com.google.android.youtube.player;

public interface YouTubePlayer {
	int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;

	void cueVideo(String videoId);

	void setFullscreenControlFlags(int flags);

	void setPlayerStyle(PlayerStyle style);

	void setPlayerStateChangeListener(PlayerStateChangeListener listener);

	void setFullscreen(boolean fullscreen);

	void pause();

	interface Provider {
	}

	interface OnInitializedListener {
		void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

		void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
	}

	interface PlayerStateChangeListener {
		void onLoading();

		void onLoaded(String videoId);

		void onAdStarted();

		void onVideoStarted();

		void onVideoEnded();

		void onError(ErrorReason reason);
	}

	enum ErrorReason {
		UNKNOWN
	}

	/**
	 * Only DEFAULT here; the real API also offers MINIMAL and CHROMELESS.
	 */
	enum PlayerStyle {
		DEFAULT
	}
}
