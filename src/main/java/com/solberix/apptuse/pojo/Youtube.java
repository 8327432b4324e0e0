/*
 * Immutable holder of one playlist item as YoutubeListFragment reads it from a snippet: title, the
 * publishedAt string as sent, the default thumbnail URL and the videoId.
 */
package com.solberix.apptuse.pojo;

/** One item of a YouTube playlist. */
public class Youtube {
	private String title, publishedAt, imageurl, videoId;

	public Youtube(String title, String publishedAt, String imageurl, String videoId) {
		this.title = title;
		this.publishedAt = publishedAt;
		this.imageurl = imageurl;
		this.videoId = videoId;
	}

	public String getTitle() {
		return title;
	}

	public String getPublishedAt() {
		return publishedAt;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getVideoId() {
		return videoId;
	}
}
