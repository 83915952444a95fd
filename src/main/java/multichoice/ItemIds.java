/*
 * Holds one int id, selected_items, assigned in the static initializer.
 */
package multichoice;

public abstract class ItemIds
{
    public static final int selected_items;

    static
    {
        selected_items = 0x7F100014;
    }
}
