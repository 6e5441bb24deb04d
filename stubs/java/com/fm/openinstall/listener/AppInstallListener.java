// Stand-in for the OpenInstall attribution service (vendor server not reachable): reports no install data unless a test hands some.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppInstallListener {
    /** Install finished: the install's data, or an error. */
    void onInstallFinish(AppData appData, Error error);
}
