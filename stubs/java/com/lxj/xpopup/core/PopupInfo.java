// Stand-in for the XPopup library: shows a custom popup view over the activity, placed at a view.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/** Settings a Builder hands to the popup it shows. */
public class PopupInfo {
    public View atView;
    public PopupAnimation popupAnimation;
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public int offsetX;
    public int offsetY;
}
