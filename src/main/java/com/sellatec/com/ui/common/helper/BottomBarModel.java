/*
 * Holds the display data for one bottom bar tab. The constructor fixes the icon and title, which
 * have no setters. The inactive icon and the two colors are set afterwards and read back through
 * plain getters.
 */
package com.sellatec.com.ui.common.helper;

/**
 * One bottom bar tab: its icons, title and the colors of its active and inactive states.
 */
public class BottomBarModel {

    private int icon;
    private String title;
    private int inactiveIcon;
    private int activeColor;
    private int inactiveColor;

    /**
     * The inactive icon and both colors stay 0 until their setters run, so a caller that skips
     * them reads 0.
     */
    public BottomBarModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getInactiveIcon() {
        return inactiveIcon;
    }

    public void setInactiveIcon(int inactiveIcon) {
        this.inactiveIcon = inactiveIcon;
    }

    public int getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }
}
