package com.hw.common.mvp;

import android.app.Application;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter bound to its view: once injected it hands itself to the view (setupListeners), and
 * the work it subscribes stops when it is destroyed.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected final String TAG = getClass().getSimpleName();
    @Inject
    protected Application mContext;
    protected V mRootView;
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /** Called by the injector once the presenter is built. */
    @Inject
    @SuppressWarnings("unchecked")
    protected void setupListeners() {
        mRootView.setPresenter(this);
    }

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public void onDestroy() {
        unSubscribe();
    }
}
