/*
 * On each global layout pass, sets contentView's bottom padding to the screen height minus the
 * bottom of rootView's visible window frame. Both fields must be assigned before the listener
 * first runs.
 */
package com.sellatec.com.ui.livingroom.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class LivePageBase$8 implements ViewTreeObserver.OnGlobalLayoutListener{
        View rootView;

        View contentView;

        @Override
        public void onGlobalLayout() {

            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
            // For example, a 2000 px screen with the visible frame ending at 1200 px gives 800 px
            // of padding, and a frame reaching the bottom gives 0.
            int heightDifference = screenHeight - r.bottom;

            if (heightDifference != 0) {
                if(contentView.getPaddingBottom() != heightDifference)
                    contentView.setPadding(0, 0, 0, heightDifference);
            } else {
                if(contentView.getPaddingBottom() != 0)
                    contentView.setPadding(0, 0, 0, 0);
            }
        }
}
