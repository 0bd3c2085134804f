/*
 * Fragment base class that caches the context, resources and arguments when attached, logs each
 * lifecycle callback, and routes visibility changes into one refreshUI(boolean) hook. Visibility
 * is judged by isRefresh: the fragment must be added, not hidden, and have a true user-visible
 * hint. onStart, onHiddenChanged and setUserVisibleHint pass that result to refreshUI, while
 * onStop always passes false. Subclasses override refreshUI and use the progress-dialog and toast
 * helpers, which rely on the cached context. A static factory creates a subclass by reflection and
 * sets its arguments.
 */
package com.renvenix.golo3.control;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.GoloProgressDialog;

/**
 * @说明：fragment基类
 */
public class BaseFragment extends Fragment implements PropertyListener {
    protected String TAG = getClass().getSimpleName();
    /**
     * Holds getArguments() from onAttach; null until attach, and also null when no arguments were
     * set.
     */
    protected Bundle bundle;
    /**
     * Set in onAttach and used by the dialog and toast helpers, so those helpers need an attached
     * fragment.
     */
    protected Context context;
    protected Resources resources;

    public BaseFragment() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        L.i(TAG, "onAttach");
        this.context = context;
        // Read after super.onAttach, so the host is available to supply resources.
        this.resources = getResources();
        this.bundle = getArguments();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i(TAG, "onCreate", isRefresh());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.i(TAG, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.i(TAG, "onActivityCreated", isRefresh());
    }

    @Override
    public void onStart() {
        super.onStart();
        L.i(TAG, "onStart", isRefresh());
        refreshUI(isRefresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        L.i(TAG, "onResume", isRefresh());
    }

    @Override
    public void onPause() {
        super.onPause();
        L.i(TAG, "onPause", isRefresh());
    }

    @Override
    public void onStop() {
        super.onStop();
        L.i(TAG, "onStop", isRefresh());
        // Always false here, so subclasses can pause UI work once the fragment is no longer
        // started, whatever its visibility.
        refreshUI(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        L.i(TAG, "onSaveInstanceState", isRefresh());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        L.i(TAG, "onHiddenChanged", isRefresh());
        // Fires on hide/show transactions; hiding makes isRefresh false, so refreshUI(false) is
        // passed.
        refreshUI(isRefresh());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.i(TAG, "setUserVisibleHint", isRefresh());
        // This can run before the fragment is attached; isAdded is then false, so refreshUI gets
        // false even when the hint is true.
        refreshUI(isRefresh());
    }

    /**
     * All three must hold; for example, added and shown but with the hint false gives false.
     */
    public boolean isRefresh() {

        return isAdded() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.i(TAG, "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        L.i(TAG, "onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i(TAG, "onDestroy");
        // Clears the static reference that newInstance last stored.
        fragment = null;

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        L.i(TAG, "onLowMemory");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        L.i(TAG, "finalize");
    }

    /**
     * Most recent instance created by newInstance, shared across all subclasses.
     */
    private static BaseFragment fragment;

    /**
     * Uses Class.newInstance, so the subclass needs an accessible no-argument constructor, and
     * reflection failures are thrown to the caller; the result is typed as BaseFragment, so
     * callers cast it.
     */
    public static <T extends BaseFragment> BaseFragment newInstance(Bundle bundle, Class<T> myFragment)
            throws Fragment.InstantiationException, IllegalAccessException, java.lang.InstantiationException {
        fragment = myFragment.newInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Default only logs; subclasses override this to start or stop UI work when the flag changes.
     */
    protected void refreshUI(boolean refreshUI) {
        L.d(TAG, "refreshUI", "refreshUI=" + refreshUI);
    }

    /**
     * getString needs the fragment attached.
     */
    public void showProgressDialog(int messageResId, Runnable dismissListener) {
        showProgressDialog(getString(messageResId), dismissListener);
    }

    public void showProgressDialog(String message, Runnable dismissListener) {
        GoloProgressDialog.showProgressDialog(context, message, dismissListener);
    }


    public void dismissProgressDialog() {
        GoloProgressDialog.dismissProgressDialog();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String message) {
        Utils.showToast(context, message);
    }

    /**
     * Empty PropertyListener callback, for subclasses to override.
     */
    @Override
    public void onMessageReceive(Object eventType, int caseId, Object... objects) {

    }

    public void rightClick(View rightView) {

    }

    public void rightClick(int rightTitleResId, View rightView) {

    }
}
