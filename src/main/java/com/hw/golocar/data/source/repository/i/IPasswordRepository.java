package com.hw.golocar.data.source.repository.i;

import com.hw.baseproject.cache.CacheBean;

import rx.Observable;

/**
 * Passwords of the user centre.
 */
public interface IPasswordRepository {
    /**
     * Sets a new password for the account of an e-mail with the verify code sent to it.
     */
    Observable<Object> findPasswordByEmail(String vertifyCode, String email, String password);

    /**
     * Changes the signed-in user's password from the old one to the new one.
     */
    Observable<Object> changePasswordV2(String password, String newPassword);

    Observable<CacheBean> findPasswordV2(String phone, String vertifyCode, String newPassword);
}
