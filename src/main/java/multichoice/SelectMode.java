/*
 * Two modes, SELECT and OPEN, with ordinals 0 and 1.
 */
package multichoice;

public enum SelectMode
{
    SELECT, OPEN
}
