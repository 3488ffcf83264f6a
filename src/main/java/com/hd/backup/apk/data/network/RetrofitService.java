/*
 * Retrofit description of the config request: a GET to "download" resolved against the client's
 * base URL.
 */
package com.hd.backup.apk.data.network;

import com.hd.backup.apk.data.network.response.Config;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitService {
    /**
     * resid is marked encoded, so its value is placed into the URL without escaping, while
     * Retrofit URL-encodes cid and authkey.
     */
    @GET("download")
    Observable<Config> getConfig(@Query("cid") String cid,
                                 @Query(value = "resid", encoded = true) String resId,
                                 @Query("authkey") String key);

}
