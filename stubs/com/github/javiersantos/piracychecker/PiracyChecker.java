// Stand-in for the PiracyChecker library (com.github.javiersantos:piracychecker, not served here):
// the Google Play licence check and the signing-certificate check. No licence server can be reached,
// so every check refuses: start() answers dontAllow on the main thread, never allow.
package com.github.javiersantos.piracychecker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

public class PiracyChecker {
    private final Context context;
    private String licenseKey;
    private String signature;
    private PiracyCheckerCallback callback;
    private boolean destroyed;

    public PiracyChecker(Context context, String title) {
        this.context = context;
    }

    public PiracyChecker enableGooglePlayLicensing(String licenseKeyBase64) {
        licenseKey = licenseKeyBase64;
        return this;
    }

    public PiracyChecker enableSigningCertificate(String signature) {
        this.signature = signature;
        return this;
    }

    /**
     * The flag is ignored and adds no check, unlike PiracyChecker, where true turns on the check
     * for unauthorized apps.
     */
    public PiracyChecker enableUnauthorizedAppsCheck(boolean enable) {
        return this;
    }

    /**
     * Ignored here, unlike PiracyChecker, where true refuses debuggable builds.
     */
    public PiracyChecker enableDebugCheck(boolean enable) {
        return this;
    }

    public PiracyChecker callback(PiracyCheckerCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // without a licence server no licence is ever granted; a signature can't match an unsigned build
        PiracyCheckerError error = licenseKey != null || signature == null
                ? PiracyCheckerError.NOT_LICENSED : PiracyCheckerError.SIGNATURE_NOT_VALID;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && callback != null) callback.dontAllow(error, null);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
