/*
 * Lets DataManager fetch the remote config without depending on the Retrofit client.
 */
package com.hd.backup.apk.data.network;

import com.hd.backup.apk.data.network.response.Config;

import io.reactivex.Observable;

public interface INetworkManager {
    Observable<Config> getConfig();
}
