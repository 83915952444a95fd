/*
 * Holds three int attribute ids; the two set in the static block are not compile-time constants.
 */
package multichoice;

public abstract class AttrIds
{
    public static final int checkableImageViewStyle;
    public static final int itemClickInActionMode = 0x7F0402B4;
    public static final int multiChoiceAdapterStyle;

    static
    {
        checkableImageViewStyle = 0x7F0400DA;
        multiChoiceAdapterStyle = 0x7F040404;
    }
}
