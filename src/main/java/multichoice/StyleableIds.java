/*
 * Pairs single-entry int arrays with index constants of 0 into them; MultiChoiceAdapter's entry
 * equals AttrIds.itemClickInActionMode.
 */
package multichoice;

public abstract class StyleableIds
{
    public static final int CheckableImageView[] = {
            0x1010109
    };
    public static final int CheckableImageView_android_foreground = 0;
    public static final int MultiChoiceAdapter[] = {
            0x7F0402B4
    };
    public static final int MultiChoiceAdapter_itemClickInActionMode = 0;

}
