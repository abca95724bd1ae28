package com.dalmenia.betdroid_lib.pos;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.util.Http;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Holds the user's current session on the platform and logs it out through the platform's
 * session service (generalConfig backendUrl + "/session/logout").
 */
public class PosManager {

    private static final PosManager INSTANCE = new PosManager();

    private PosSession session;

    public static PosManager instance() {
        return INSTANCE;
    }

    public PosSession getSession() {
        return session;
    }

    public void setSession(PosSession session) {
        this.session = session;
    }

    /**
     * The session is forgotten even when the service refuses or can't be reached; those failures
     * are thrown.
     */
    public void logout(PosSession session) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("token", session.getToken());
        try {
            int status = Http.postJson(
                    AppConfig.instance().getGeneralConfig().getBackendUrl() + "/session/logout",
                    body.toString());
            if (status < 200 || status > 299) {
                throw new IOException("Logout refused with HTTP " + status);
            }
        } finally {
            this.session = null;
        }
    }
}
