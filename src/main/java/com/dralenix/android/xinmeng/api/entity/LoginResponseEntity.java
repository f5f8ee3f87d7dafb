/*
 * Holds a sign-in reply: the login flag, the token, and a nested user with a name and picture. The
 * whole object round-trips through JSON, so renaming a field changes both the stored form and the
 * reply it must match.
 */
package com.dralenix.android.xinmeng.api.entity;

/** The signed-in user: kept as JSON under "user_info"; the token goes with the user's requests. */
public class LoginResponseEntity {
    private boolean login;
    private String token;
    private User user;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Nested, so the JSON keeps the user under the key "user"; the field is null when that key is
     * missing.
     */
    public static class User {
        private String username;
        private String picture;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
