// Stand-in for PictureSelector 2.x's RxPermissions (RxJava 2; the served v3 has no such class):
// request() emits true when every permission is granted, asking the user for the others.
package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

public class RxPermissions {
    private final com.tbruyelle.rxpermissions.RxPermissions permissions;

    public RxPermissions(Activity activity) {
        permissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
    }

    public Observable<Boolean> request(String... names) {
        return Observable.create(e -> permissions.request(names).subscribe(e::onNext, e::onError, e::onComplete));
    }
}
