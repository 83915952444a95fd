/*
 * Keeps the level in one mutable field that subclasses read directly, so a later setLevel changes
 * every following scale and offset result.
 */
package app.linestyle;

import app.transform.LineStyle;

/**
 * Holds the level that the solid and dashed line styles scale by.
 */
abstract class BaseLineStyle implements LineStyle {
    protected int level;

    BaseLineStyle(int level) {
        this.level = level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getLevel() {
        return level;
    }
}
