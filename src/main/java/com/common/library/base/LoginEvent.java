package com.common.library.base;

/** Posted when the saved login is no longer accepted (type 1): the main screen sends the user to log in again. */
public class LoginEvent {
    public int type;

    public LoginEvent(int type) {
        this.type = type;
    }
}
