/*
 * Base FragmentActivity that registers each instance with ActivityPageManager on creation. It
 * offers helpers to start and finish activities, show toasts and lazily build a rounded-image
 * display option. The back key pops the fragment back stack first and finishes the activity only
 * when that stack is empty. When multitasking is enabled, dispatchTouchEvent follows each gesture
 * from DOWN through MOVE to UP and calls leftToRight for a rightward swipe that starts near the
 * left edge. Wheel scrolls from pointer devices go to pointerScrollDown or pointerScrollUp; these
 * hooks and leftToRight have empty bodies here.
 */
package com.renvenix.diagnose.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.framework.common.ActivityPageManager;
import com.renvenix.x431.diag.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class SuperActivity extends FragmentActivity {

	/**
	 * Built on first use by getDisplayOption and then reused for the life of this activity
	 * instance.
	 */
	public DisplayImageOptions options = null;

	/** 多任务功能标识 */
	private boolean isMultitasking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityPageManager.getInstance().addActivity(this);
	}
	/**
	 * 开启多任务
	 */
	public void setEnableMultitasking(boolean b){
		// The flag changes only when the application-wide switch allows it. Otherwise it keeps its
		// previous value, false by default, and swipe tracking in dispatchTouchEvent stays off.
		if(GDApplication.is_enable_multitasking()){
			isMultitasking = b;
		}
	}

	public synchronized DisplayImageOptions getDisplayOption() {
		// The synchronized method together with this null check builds the options object once,
		// even if several threads call it.
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.login_default)
					.showImageForEmptyUri(R.drawable.login_default)
					.showImageOnFail(R.drawable.login_default)
					.considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(90))   //设置图片显示为圆角头象，参数为半径大小
					.build();
		}
		return options;
	}

	/**
	 * 显示Toast信息
	 */
	public void showToast(int resId) {
		showToast(getString(resId));
	}

	/**
	 * 显示Toast信息
	 */
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示一个Activity,并且结束当前的Activity
	 */
	public void skipActivity(Class<?> cls) {
		showActivity(cls);
		// The new activity is started before this one is finished. The no-argument finishActivity
		// asks ActivityPageManager to finish activities of this activity's class.
		finishActivity();
	}

	public void skipActivity(Intent intent) {
		showActivity(intent);
		finishActivity();
	}

	public void skipActivity(Class<?> cls, Bundle bundle) {
		showActivity(cls, bundle);
		finishActivity();
	}

	/**
	 * 显示一个Activity
	 */
	public void showActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivity(intent);
	}
	public void showActivity(Intent intent) {
		startActivity(intent);
	}

	/**
	 * 显示一个Activity,带参数
	 */
	public void showActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(this, cls);
		startActivity(intent);
	}

	/**
	 * 显示一个Activity,带参数，并且有返回值
	 */
	public void showActivityForResult(Class<?> cls, Bundle bundle,
			int requestCode) {
		Intent intent = new Intent();
		intent.putExtras(bundle);
		intent.setClass(this, cls);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 显示一个Activity，并且有返回值
	 */
	public void showActivityForResult(Class<?> cls, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 结束Activity
	 */
	public void finishActivity(Class... clss) {
		// A call with no arguments passes an empty array, not null, so the length check is what
		// sends it to the branch that finishes this activity's own class.
		if(clss != null && clss.length >0) {
			ActivityPageManager.finishActivity(clss);
		} else {
			ActivityPageManager.finishActivity(this.getClass());
		}
	}

	/**
	 * 结束除了特定的几个Activity。
	 */
	public void finishOtherActivity(Class... clss) {
		ActivityPageManager.finishOtherActivity(clss);
	}
	/**
	 * 获取当前的栈顶Activity
	 */
	public BaseActivity topActivity() {
		// The top activity must be a BaseActivity, otherwise this cast throws ClassCastException.
		return (BaseActivity) ActivityPageManager.topActivity();
	}

	public boolean isDestoryOnFinish(){
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.d("ykw", "BaseActivity onKeyDown enter.");
			// The fragment back stack takes precedence. Each back press pops one entry, and the
			// activity finishes only once the stack is empty.
			if(getSupportFragmentManager().getBackStackEntryCount()>0)
			{
				getSupportFragmentManager().popBackStack();
				return true;
			}
			// An activity embedded in a parent finishes itself directly. A top-level one is
			// finished through ActivityPageManager by class.
			if (getParent() != null) {
				finish();
			} else {
				finishActivity();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private VelocityTracker mVelocityTracker = null;
	private final int YSPEED_MIN = 1000;
	/**
	 * Minimum rightward travel for the swipe, read once from dimension resources through the
	 * application context when the activity is constructed.
	 */
	private final int XDISTANCE_MIN = (int) GDApplication.getContext().getResources().getDimension(R.dimen.touch_enable_distance);
	private final int YDISTANCE_MIN = 100;
	private float xDown,yDown,xMove,yMove;

	private int touch_enable_cache_distance = (int) GDApplication.getContext().getResources().getDimension(R.dimen.touch_enable_cache_distance);

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Tracking runs only when multitasking is on and either is_matco() is false or
		// isThrottle() is true. The event always reaches super afterwards, so tracking never
		// consumes a touch.
		if(isMultitasking&&(!GDApplication.is_matco()||GDApplication.isThrottle())) {
			createVelocityTracker(event);
			switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE: {
					xMove = event.getRawX();
					yMove = event.getRawY();
				}
				break;
				case MotionEvent.ACTION_DOWN: {
					xDown = event.getRawX();
					yDown = event.getRawY();
					// The move point starts at the down point, so a tap with no MOVE gives zero
					// distance instead of reusing the previous gesture's coordinates.
					xMove = xDown;
					yMove = yDown;
				}
				break;
				case MotionEvent.ACTION_UP: {
					int xDistance = (int) (xMove - xDown);
					int yDistance = (int) (yMove - yDown);
					if (yDistance < 0) {
						yDistance = -yDistance;
					}

					getScrollVelocity();
					// Example with assumed dimensions, cache distance 40 and XDISTANCE_MIN 100: a
					// gesture from x=20 to x=150 with 10 px vertical drift passes every check. If
					// it is not a fast click, it calls leftToRight. Starting at x=50 fails the
					// edge check.
					if (xDown < touch_enable_cache_distance) {
						if (xMove - xDown > 0
								&& xDistance > XDISTANCE_MIN
								&& yDistance < touch_enable_cache_distance
								&& !Tools.isFastClick()) {
								leftToRight();
						}
					}
					// The tracker is released at the end of each gesture. The next event's
					// createVelocityTracker call obtains a fresh one.
					recycleVelocityTracker();
				}
				break;
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public void leftToRight() {

	}

	private void createVelocityTracker(MotionEvent event) {
		if (mVelocityTracker == null) {
			// Retrieve a new VelocityTracker object to watch the velocity of a motion.
			mVelocityTracker = VelocityTracker.obtain();
		}
		// Add a user's movement to the tracker.
		mVelocityTracker.addMovement(event);
	}

	private void recycleVelocityTracker() {
		mVelocityTracker.recycle();
		mVelocityTracker = null;
	}

	private int getScrollVelocity() {
		// A unit of 1000 makes the velocity pixels per second. The method returns the magnitude of
		// the vertical speed only.
		mVelocityTracker.computeCurrentVelocity(1000);
		int velocity = (int) mVelocityTracker.getYVelocity();
		return Math.abs(velocity);
	}


	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		// Only pointer-class sources such as a mouse are handled here. Other generic motion goes
		// to super.
		if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
			// process the scroll wheel movement...
			if (event.getAction() == MotionEvent.ACTION_SCROLL) {
				// A negative AXIS_VSCROLL maps to pointerScrollDown, and zero or positive maps to
				// pointerScrollUp. In both cases the scroll event is consumed.
				if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0.0f) {
					pointerScrollDown();
				} else {
					pointerScrollUp();
				}
				return true;
			}
		}

		return super.onGenericMotionEvent(event);
	}

	protected void pointerScrollDown() {

	}

	protected void pointerScrollUp() {

	}
}
