// Stand-in for the OpenInstall attribution service (vendor server not reachable): reports no install data unless a test hands some.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    /** The app was woken up by a link carrying this data. */
    public abstract void onWakeUp(AppData appData);
}
