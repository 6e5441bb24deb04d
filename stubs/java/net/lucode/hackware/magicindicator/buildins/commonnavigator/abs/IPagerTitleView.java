// Stand-in for the MagicIndicator tab library: title views, a line indicator and a navigator that follow a pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** a = selected, c = deselected, b = entering by a fraction, d = leaving by a fraction (the callers' names). */
public interface IPagerTitleView {
    void a(int index, int totalCount);

    void c(int index, int totalCount);

    void b(int index, int totalCount, float enterPercent, boolean leftToRight);

    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
