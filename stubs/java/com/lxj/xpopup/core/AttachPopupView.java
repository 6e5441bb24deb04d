// Stand-in for the XPopup library: shows a custom popup view over the activity, placed at a view.
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup placed next to the view given to the Builder's atView. */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
