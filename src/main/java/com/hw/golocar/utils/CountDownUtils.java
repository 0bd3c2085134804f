package com.hw.golocar.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The wait before another verify code can be asked for: the seconds left on the send button, once a
 * second on the main thread, then the button's send text again and the button enabled.
 */
public class CountDownUtils {
    private static final int VERTIFY_CODE_WAIT_SECONDS = 60;

    public static Subscription countDown(String sendText, Action1<String> setText, Action1<Boolean> setEnabled) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(VERTIFY_CODE_WAIT_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> setText.call((VERTIFY_CODE_WAIT_SECONDS - 1 - tick) + "s"), Throwable::printStackTrace,
                        () -> {
                            setText.call(sendText);
                            setEnabled.call(true);
                        });
    }
}
