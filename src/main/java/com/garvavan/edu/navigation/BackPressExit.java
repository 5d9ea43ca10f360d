/*
 * Implements press-back-twice-to-exit. shouldExit returns true only for a second call within 2000
 * ms of the first.
 */
package com.garvavan.edu.navigation;

import com.garvavan.edu.common.display.ToastUtils;

public class BackPressExit {

    private long lastBackTime ;

    public boolean shouldExit(){
        boolean exit = false;
        long currentTime = System.currentTimeMillis();
        // Zero means no pending press. It is reset after an exit so that a third press starts
        // over. Requiring a later time ignores a clock that has moved backwards.
        if (lastBackTime != 0
                 && currentTime > lastBackTime
                 && currentTime - lastBackTime < 2000L) {
            //exit
            exit = true;
            lastBackTime = 0;
        }else{
            lastBackTime = currentTime;
            ToastUtils.getInstance().show("再按一次退出程序", 0);
        }

        return exit;
    }

}
