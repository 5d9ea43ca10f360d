// Stand-in for the Pelvador live/player SDK (not served by any registry): the signed-in SDK user kept on
// the device; the stand-in keeps none beyond PelvadorSDK.user.
package com.pelvador.business.data.source.local;

public class UserInfoLocalDataSource {
    private static final UserInfoLocalDataSource INSTANCE = new UserInfoLocalDataSource();

    public static UserInfoLocalDataSource getInstance() {
        return INSTANCE;
    }
}
