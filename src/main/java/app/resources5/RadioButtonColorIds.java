/*
 * Two compile-time int constants, inlined wherever they are referenced.
 */
package app.resources5;

public abstract class RadioButtonColorIds {
    public static final int radio_button_selected_color = 2131101130;
    public static final int radio_button_unselected_color = 2131101131;
}
