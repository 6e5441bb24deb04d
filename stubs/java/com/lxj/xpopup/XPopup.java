// Stand-in for the XPopup library: shows a custom popup view over the activity, placed at a view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
    private XPopup() {
    }

    /** Method letters are the callers' names: b asCustom, c atView, d enableDrag, e hasShadowBg,
     *  f isDestroyOnDismiss, g offsetX, h offsetY, i popupAnimation. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder i(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder d(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        public Builder e(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder f(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder g(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder h(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        public Builder c(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public BasePopupView b(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
