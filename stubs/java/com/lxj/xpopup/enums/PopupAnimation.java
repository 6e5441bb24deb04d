// Stand-in for the XPopup library: shows a custom popup view over the activity, placed at a view.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
