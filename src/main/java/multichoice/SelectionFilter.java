/*
 * Single-method callback answering, for each int position, whether that item is selectable.
 */
package multichoice;

public interface SelectionFilter
{
    boolean isSelectable(int position);
}
