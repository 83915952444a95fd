// Stand-in for PiracyChecker's refusal reasons (see ../PiracyChecker.java).
package com.github.javiersantos.piracychecker.enums;

public enum PiracyCheckerError {
    NOT_LICENSED,
    SIGNATURE_NOT_VALID,
    INVALID_INSTALLER_ID
}
