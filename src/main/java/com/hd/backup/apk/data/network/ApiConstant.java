/*
 * Encoded request constants. CID, RES_ID and AUTH_KEY pass through Decrypt.decrypt in
 * NetworkManager before being sent as query values.
 */
package com.hd.backup.apk.data.network;

public class ApiConstant {
    public static final String BASE_URL = "=8QpMA/e/FQzALv2swL3c4iD4v2cIYKY9eyTnItazptN/ua";
    public static final String CID = "=sPHvy7I5Zcxz+m+oOAPDtYlEUjUioUNo6Obnszao6tuCb/";
    public static final String RES_ID = "=UaoD8Cp8iBCxll8MXOY09QlEUjUioUNo6Obnszao6tuCb/";
    public static final String AUTH_KEY = "==wqAAsArPXJiBxMnldaf/tnKyD";

}
