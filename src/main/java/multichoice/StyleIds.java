/*
 * Two consecutive int style ids, both set in the static block, so javac does not inline them.
 */
package multichoice;

public abstract class StyleIds
{
    public static final int MultiChoiceAdapter_DefaultCheckableImageViewStyle;
    public static final int MultiChoiceAdapter_DefaultSelectedItemStyle;

    static
    {
        MultiChoiceAdapter_DefaultCheckableImageViewStyle = 0x7F13018E;
        MultiChoiceAdapter_DefaultSelectedItemStyle = 0x7F13018F;
    }
}
