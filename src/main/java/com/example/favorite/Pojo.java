/*
 * Holds one favourite as a plain array of strings, indexed by the same positions as KEYS, which
 * name the table columns.
 */
package com.example.favorite;

/**
 * One favourite video: its values in the order of KEYS, the player's Bundle keys.
 */
public class Pojo {
	public static final String[] KEYS = {"VIDEO_ID", "VIDEO_CATNAME", "VIDEO_CATID", "VIDEO_URL", "VIDEO_NAME",
			"VIDEO_CID", "VIDEO_DURATION", "VIDEO_DISCRIPTION", "VIDEO_IMAGE_URL"};
	/** The index in KEYS of the item id that a favourite is kept under. */
	public static final int CID = 5;

	/**
	 * Kept by reference as passed, so changes to the caller's array show through getValues and
	 * getVId.
	 */
	private final String[] values;

	public Pojo(String[] values) {
		this.values = values;
	}

	public String[] getValues() {
		return values;
	}

	public String getVId() {
		return values[CID];
	}
}
