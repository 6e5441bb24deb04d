// Stand-in for the MagicIndicator tab library: title views, a line indicator and a navigator that follow a pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title's states: selected, deselected, and entering or leaving by a fraction. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
