package com.dalmenia.betdroid_lib.util

import android.os.Looper
import android.util.Log
import backend.BackendStandIn
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.login.PosSession
import com.dalmenia.betdroid_lib.pos.PosManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LogoutTaskTest {

    /**
     * Set only by the task's callback.
     */
    private var called = false

    private fun logout(backendUrl: String) {
        AppConfig.instance().generalConfig.backendUrl = backendUrl
        val session = PosSession("token-1")
        PosManager.instance().session = session
        // The executor lambda runs the background work on the calling thread, so the request has
        // finished before the looper is idled.
        LogoutTask { called = true }.executeOnExecutor({ it.run() }, session)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun postsTokenForgetsSessionAndCallsBack() {
        val server = BackendStandIn.start()
        try {
            logout(server.url())
            val request = server.requests().single()
            assertEquals("/session/logout", request.path)
            assertTrue(request.body.contains("\"token-1\""))
        } finally {
            server.stop()
        }
        // Checked after finally, so the server is stopped even when the request assertions fail.
        assertNull(PosManager.instance().session)
        assertTrue(called)
    }

    @Test
    fun serviceDownIsLoggedAndStillCallsBack() {
        val server = BackendStandIn.start()
        // Stopping the server first leaves its URL pointing at a closed port, so the connection
        // fails with an IOException.
        server.stop()
        logout(server.url())
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.throwable is IOException })
        assertTrue(called)
    }
}
