/*
 * Manages one data-stream tab's fragment through the bottom action bar callbacks. Selecting the
 * tab first runs an optional pre-switch action. It then re-attaches a detached fragment or creates
 * a new one in the datastream container, and hands it the selection recorder and the key-down
 * partner. Unselecting detaches the fragment and reselecting does both steps. The caller commits
 * those transactions, while remove commits its own and clears the links first.
 */
package com.renvenix.diagnose.Activity.diagnose.listenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvenix.diagnose.Activity.diagnose.datastream.BottomActionBar;
import com.renvenix.diagnose.Activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.diagnose.Activity.diagnose.datastream.IDataStreamSelectionRecorder;
import com.renvenix.diagnose.Activity.diagnose.datastream.IDataStreamSelector;
import com.renvenix.x431.diag.R;

/** This is a helper class that implements the management of tabs.
 * Needed for each tab.*/
public class TabListener<T extends Fragment>  implements BottomActionBar.TabListener {
	/**
	 * Null until the first selection and again after remove; otherwise it holds the instance that
	 * later selections reuse.
	 */
	private Fragment mFragment;
	private final Activity mActivity;
	private final Class<T> mClass;
	private final Bundle mArgs;
	/**
	 * Run at the start of every selection, including reselection, before any fragment is attached
	 * or created.
	 */
	private Runnable mPostAction;
	private IDataStreamSelectionRecorder mRecorder = null;
	/**
	 * Optional counterpart set through setCallKeyDownFragment; while it is null, no key-down
	 * linking happens.
	 */
	private ICallKeyDownFragment mCallKeyDownFragment = null;

	public TabListener(Activity activity, Class<T> fragmentClass, Bundle args, Runnable postAction, IDataStreamSelectionRecorder recorder) {
		mActivity = activity;
		mClass = fragmentClass;
		mArgs = args;
		mPostAction = postAction;
		mRecorder = recorder;
	}

	public TabListener(Activity activity, Class<T> fragmentClass, Runnable postAction, IDataStreamSelectionRecorder recorder) {
		this(activity, fragmentClass, null, postAction, recorder);
	}

	public void setCallKeyDownFragment(ICallKeyDownFragment callKeyDownFragment) {
		mCallKeyDownFragment = callKeyDownFragment;
	}

	@Override
	public void onTabSelected(BottomActionBar.Tab tab, FragmentTransaction ft) {
		//切换Fragment之前的一些动作
		if (mPostAction != null) {
			mPostAction.run();
		}
		/* Check if the fragment is already initialized */
		if (mFragment != null && mFragment.isDetached()) {
			if (mArgs != null) {
				// A non-null mArgs means the fragment was created with this bundle, so
				// getArguments is not null here.
				mFragment.getArguments().putAll(mArgs);
			}
			/* If it exists, simply attach it in order to show it */
			ft.attach(mFragment);
		} else {
			//创建fragment来显示它
			mFragment = Fragment.instantiate(mActivity, mClass.getName(), mArgs);
			// replace removes whatever currently sits in the container, so only this tab's
			// fragment is shown.
			ft.replace(R.id.datastream_container, mFragment);
		}
		if (mFragment instanceof IDataStreamSelector) {
			((IDataStreamSelector) mFragment).setRecorder(mRecorder);
		}
		if (mFragment instanceof ICallKeyDownFragment) {
			if (mCallKeyDownFragment != null) {
				// Links the two objects both ways, so each holds a reference to the other.
				mCallKeyDownFragment.setFragment((ICallKeyDownFragment)mFragment);
				((ICallKeyDownFragment)mFragment).setFragment(mCallKeyDownFragment);
			}
		}
	}

	@Override
	public void onTabUnselected(BottomActionBar.Tab tab, FragmentTransaction ft) {
		if (mFragment != null) {
			/* Detach the fragment, because another one is being attached */
			ft.detach(mFragment);
		}
	}

	@Override
	public void onTabReselected(BottomActionBar.Tab tab, FragmentTransaction ft) {
		/* User selected the already selected tab: reload it. */
		onTabUnselected(tab, ft);
		onTabSelected(tab, ft);
	}

	public void remove(FragmentTransaction ft) {
		if (mFragment != null) {
			if (mFragment instanceof IDataStreamSelector) {
				((IDataStreamSelector) mFragment).setRecorder(null);
			}
			if (mFragment instanceof ICallKeyDownFragment) {
				((ICallKeyDownFragment)mFragment).setFragment(null);
			}
			// Unlike the tab callbacks, this commits by itself, and it allows state loss so it
			// does not fail after the activity state is saved.
			ft.remove(mFragment).commitAllowingStateLoss();
			// Clearing the field makes the next selection create a new instance.
			mFragment = null;
		}
	}
}
