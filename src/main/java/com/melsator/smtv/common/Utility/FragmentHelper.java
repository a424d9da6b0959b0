/*
 * Wraps three fragment-replacement patterns on a support FragmentManager: clear the whole back
 * stack and show a new root fragment, or push a replacement onto the back stack under a tag. Each
 * call commits its transaction at once.
 */
package com.melsator.smtv.common.Utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelper {

	public static void popBackStackAndReplace(FragmentManager fragmentMgr,
			int resId, Fragment fragment) {
		// A null name with POP_BACK_STACK_INCLUSIVE pops every entry; the following replace is not
		// added to the back stack, so Back leaves this screen instead of returning to older
		// fragments.
		fragmentMgr.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentMgr.beginTransaction().replace(resId, fragment).commit();
	}

	public static void addToBackStackAndReplace(FragmentManager fragmentMgr,
			int containerViewId, String tagName, Fragment mFragment) {
		// tagName serves as both the back-stack entry name and the fragment tag, so the fragment
		// can be found by tag and the entry popped by name.
		fragmentMgr.beginTransaction().addToBackStack(tagName)
				.replace(containerViewId, mFragment, tagName).commit();
	}
	
	

	/**
	 * Performs the same steps as addToBackStackAndReplace, only split across a held transaction;
	 * no transition is set on it.
	 */
	public static void addToBackStackAndReplaceWithAnimations(
			FragmentManager supportFragmentManager, int containerViewId,
			String tagName, Fragment mFragment) {
		FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
		beginTransaction.addToBackStack(tagName);
		beginTransaction.replace(containerViewId, mFragment, tagName).commit();
	}

}
