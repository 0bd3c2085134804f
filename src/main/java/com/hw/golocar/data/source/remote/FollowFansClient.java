/*
 * Declares Retrofit GET endpoints that return RxJava Observables of user lists, paged by offset
 * and limit query parameters. Two of them put the target user id in the path. The mutual list
 * takes no id and adds a keyword query.
 */
package com.hw.golocar.data.source.remote;

import com.hw.golocar.data.beans.UserInfoBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * limit is a boxed Integer, so passing null drops it from the query string. The primitive long
 * offset is always sent.
 */
public interface FollowFansClient {
    /**
     * 查看某个用户粉丝列表
     */
    @GET("api/v2/users/{user_id}/followers")
    Observable<List<UserInfoBean>> getUserFansList(@Path("user_id") long id, @Query("offset") long offset, @Query("limit") Integer limit);

    /**
     * 查看某个用户关注列表
     */
    @GET("api/v2/users/{user_id}/followings")
    Observable<List<UserInfoBean>> getUserFollowsList(@Path("user_id") long id, @Query("offset") long offset, @Query("limit") Integer limit);

    /**
     * 查看互相关注列表
     */
    @GET("api/v2/user/follow-mutual")
    Observable<List<UserInfoBean>> getUserFriendsList(@Query("offset") long offset, @Query("limit") Integer limit, @Query("keyword") String keyword);
}
