/*
 * Reuses MainActivity's frame but fills it with one CategoryFragment, titled from
 * Constant.CATEGORY_TITLE, and closes when nothing is left to pop.
 */
package com.player.banana.veinte;

import com.cubic.tv.gratis.R;
import com.example.util.Constant;

/**
 * The screen of one category: CategoryFragment in place of the tabs, titled by the category.
 */
public class CategoryItem extends MainActivity {

	@Override
	protected void showContent() {
		setTitle(Constant.CATEGORY_TITLE);
		// Added without a back stack entry, so Back pops only the player fragments above it.
		getSupportFragmentManager().beginTransaction().add(R.id.container, new CategoryFragment()).commit();
	}

	@Override
	public void onBackPressed() {
		// Returns false when nothing is on the back stack, which means the list itself is showing.
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			finish();
		}
	}
}
