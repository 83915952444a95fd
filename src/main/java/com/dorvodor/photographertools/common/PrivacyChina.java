/*
 * Subclass of Privacy that adds no behavior, because both its members defer to the superclass.
 */
package com.dorvodor.photographertools.common;

public final class PrivacyChina extends Privacy {
    public PrivacyChina() {
        // Privacy's default layout and title.
        super();
    }

    @Override
    public String getPrivacyText() {
        return super.getPrivacyText();
    }
}
