/*
 * Declares Rx requests for phone or email verification codes, split into member and non-member
 * variants. Only the non-member email request emits an ImgCodeBean.
 */
package com.hw.golocar.data.source.repository.i;

import com.hw.golocar.modules.register.ImgCodeBean;

import rx.Observable;

public interface IVertifyCodeRepository {

    /*非会员发送手机验证码*/
    Observable<Object> getNonMemberVertifyCode(String phone);

    /*会员发送手机验证码*/
    Observable<Object> getMemberVertifyCode(String phone);

    /*非会员发送邮箱验证码*/
    Observable<ImgCodeBean> getNonMemberVerifyCodeByEmail(String email);

    /*会员发邮箱找回密码验证码短信*/
    Observable<Object> getMemberVerifyCodeByEmail(String email);
}
