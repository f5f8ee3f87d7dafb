package com.dralenix.android.xinmeng.api.entity;

/** The token the email code authentication hands back, for setting a new password. */
public class AuthEntity {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
