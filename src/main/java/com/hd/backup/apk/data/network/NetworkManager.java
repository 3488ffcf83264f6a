/*
 * Turns the encoded constants into plain query values and delegates the config request to the
 * Retrofit service.
 */
package com.hd.backup.apk.data.network;

import com.hd.backup.apk.data.network.response.Config;
import com.hd.backup.apk.utils.Decrypt;

import io.reactivex.Observable;

public class NetworkManager implements INetworkManager {
    private RetrofitService retrofitService;

    public NetworkManager(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public Observable<Config> getConfig() {
        // Decryption runs on every call, when the Observable is created and before any
        // subscription sends the request.
        String cid = Decrypt.decrypt(ApiConstant.CID);
        String resId = Decrypt.decrypt(ApiConstant.RES_ID);
        String authKey = Decrypt.decrypt(ApiConstant.AUTH_KEY);
        return retrofitService.getConfig(cid, resId, authKey);
    }
}
