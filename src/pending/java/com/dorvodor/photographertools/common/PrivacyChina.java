package com.dorvodor.photographertools.common;

public final class PrivacyChina extends Privacy {
    public PrivacyChina() {
        // Passes fixed arguments 0, 0, 3 and null to the Privacy constructor.
        super(0, 0, 3, null);
    }

    @Override
    public String t() {
        // Adds nothing to the inherited result.
        return super.t();
    }
}
