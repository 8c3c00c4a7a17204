/*
 * Holds static fields shared between screens; each value lasts until it is overwritten.
 */
package com.example.util;

/**
 * The category chosen on the categories tab, read by the category screen.
 */
public class Constant {
	public static int CATEGORY_ID;
	public static String CATEGORY_TITLE;
}
