/*
 * Three consecutive int drawable ids, 0x7F0803ED to 0x7F0803EF; the last is set in the static
 * block.
 */
package multichoice;

public abstract class DrawableRes
{
    public static final int mca__gallery_selector = 0x7F0803ED;
    public static final int mca__grid_item_fg_pressed = 0x7F0803EE;
    public static final int mca__list_item_selector;

    static
    {
        mca__list_item_selector = 0x7F0803EF;
    }
}
