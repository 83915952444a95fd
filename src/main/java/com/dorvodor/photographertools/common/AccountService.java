package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Account operations. The ones with a callback report a code and a message through it; the rest
 * return values directly.
 */
public interface AccountService {
    void requestPasswordReset(String email, Function2<Integer, String, Unit> callback);

    String getCurrentUserName();

    /**
     * The repeated password's error message, or null when both entries agree.
     */
    String passwordRepeatError(String password, String password2);

    String passwordError(String username, String password);

    void signUp(String username, String email, String password, Function2<Integer, String, Unit> callback);

    void logIn(String username, String password, Function2<Integer, String, Unit> callback);

    /** The signed-in user's e-mail. */
    String getCurrentUserEmail();

    void logOut(Function2<Integer, String, Unit> callback);

    String emailError(String email);

    String userNameError(String username);
}
