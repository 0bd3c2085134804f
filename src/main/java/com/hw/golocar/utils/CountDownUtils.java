package com.hw.golocar.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The wait before another verify code can be asked for: the seconds left, once a second, on the
 * main thread, then the end.
 */
public class CountDownUtils {
    public static final int VERTIFY_CODE_WAIT_SECONDS = 60;

    public static Subscription countDown(int seconds, Action1<Integer> onSecondsLeft, Action0 onEnd) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onSecondsLeft.call((int) (seconds - 1 - tick)), Throwable::printStackTrace, onEnd);
    }
}
