/*
 * Holds one video entry as the tasks parse it from a JSON object, with each field filled through
 * its setter after a no-argument construction.
 */
package com.example.item;

/**
 * One video of a list, as the videos API sends it.
 */
public class ItemLatest {
	/**
	 * id is the server's item id, which the click listener passes as POSITION and stores under
	 * VIDEO_CID. categoryId comes from "cat_id".
	 */
	private int id, categoryId;
	/**
	 * videoId takes "video_id" and videoName takes "video_title". description and imageUrl stay
	 * null until set.
	 */
	private String categoryName, videoUrl, videoId, videoName, duration, description, imageUrl;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getCategoryId() { return categoryId; }
	public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
	public String getCategoryName() { return categoryName; }
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
	public String getVideoUrl() { return videoUrl; }
	public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
	public String getVideoId() { return videoId; }
	public void setVideoId(String videoId) { this.videoId = videoId; }
	public String getVideoName() { return videoName; }
	public void setVideoName(String videoName) { this.videoName = videoName; }
	public String getDuration() { return duration; }
	public void setDuration(String duration) { this.duration = duration; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getImageUrl() { return imageUrl; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
