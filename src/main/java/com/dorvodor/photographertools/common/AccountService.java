package com.dorvodor.photographertools.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Account operations. The ones with a callback report a code and a message through it; the rest
 * return values directly.
 */
public interface AccountService {
    void fetchUserData(String userId, Function2<Integer, String, Unit> callback);

    String getToken();

    /**
     * key is a separate argument on each call and is not held by the service.
     */
    String encryptText(String text, String key);

    String decryptText(String text, String key);

    void signUp(String email, String username, String password, Function2<Integer, String, Unit> callback);

    void logIn(String email, String password, Function2<Integer, String, Unit> callback);

    /** The signed-in user's id (named so that it does not meet Context's own getUserId). */
    String getAccountId();

    void logOut(Function2<Integer, String, Unit> callback);

    String getSessionValue(String key);

    String getCookie(String name);
}
