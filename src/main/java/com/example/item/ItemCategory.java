package com.example.item;

/**
 * One video of a category page: the same fields as a latest video.
 */
public class ItemCategory extends ItemLatest {
}
