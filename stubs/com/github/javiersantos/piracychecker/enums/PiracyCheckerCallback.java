// Stand-in for PiracyChecker's result callback (see ../PiracyChecker.java).
package com.github.javiersantos.piracychecker.enums;

public abstract class PiracyCheckerCallback {
    public abstract void allow();

    public abstract void dontAllow(PiracyCheckerError error, PirateApp app);
}
