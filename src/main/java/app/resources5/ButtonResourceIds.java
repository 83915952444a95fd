/*
 * Compile-time int constants, inlined into each class that reads them when that class compiles.
 */
package app.resources5;

public abstract class ButtonResourceIds {
    public static final int button_text_color = 2131231032;
    public static final int radio_checked = 2131232170;
    public static final int radio_unchecked = 2131232171;
}
