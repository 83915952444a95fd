package com.dorvodor.photographertools.common;

/**
 * Account operations. The ones with a callback report through callbacks.ResultCallback; the rest
 * return values directly.
 */
public interface AccountService {
    void fetchUserData(String userId, callbacks.ResultCallback callback);

    String getToken();

    /**
     * key is a separate argument on each call and is not held by the service.
     */
    String encryptText(String text, String key);

    String decryptText(String text, String key);

    void signUp(String email, String username, String password, callbacks.ResultCallback callback);

    void logIn(String email, String password, callbacks.ResultCallback callback);

    String getUserId();

    void logOut(callbacks.ResultCallback callback);

    String getSessionValue(String key);

    String getCookie(String name);
}
