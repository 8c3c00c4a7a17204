/*
 * Holds one category as AllVideosTask parses it: the numeric id, the display name and the image
 * URL, filled through setters after construction.
 */
package com.example.item;

/**
 * One category of the categories list.
 */
public class ItemAllVideos {
	private int categoryId;
	private String categoryName, categoryImageurl;

	public int getCategoryId() { return categoryId; }
	public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
	public String getCategoryName() { return categoryName; }
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
	public String getCategoryImageurl() { return categoryImageurl; }
	public void setCategoryImageurl(String categoryImageurl) { this.categoryImageurl = categoryImageurl; }
}
