/*
 * Two compile-time int constants, copied into callers when those callers compile.
 */
package app.resources5;

public abstract class RadioButtonDimenIds {
    public static final int radio_button_conner_radius = 2131166134;
    public static final int radio_button_stroke_border = 2131166135;
}
