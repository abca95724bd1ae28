package com.dalmenia.betdroid_lib.login;

/**
 * The user's session on the platform: its token is what logout sends.
 */
public class PosSession {

    private final String token;

    public PosSession(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
