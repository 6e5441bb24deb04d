// Stand-in for the NewbieGuide library: shows guide pages over the activity with the given views left uncovered.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
