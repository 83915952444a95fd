/*
 * The four index constants, 0 to 3, are positions in the SegmentedGroup array, so sc_tint_color
 * points at its fourth entry and reordering either side breaks the pairing.
 */
package app.resources5;

public abstract class SegmentedGroupStyleable {
    public static final int SegmentedGroup_sc_border_width = 0;
    public static final int SegmentedGroup_sc_checked_text_color = 1;
    public static final int SegmentedGroup_sc_corner_radius = 2;
    public static final int SegmentedGroup_sc_tint_color = 3;
    public static final int[] SegmentedGroup = new int[]{2130969747, 2130969748, 2130969749, 2130969750};
}
