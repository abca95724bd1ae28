/*
 * Drives DialogsLauncherActivity under Robolectric, whose RecyclerView lists 25 numbered entries
 * that may each open a dialog. setUp builds the activity and lays the list out so every entry has
 * a bound view holder. tap() clicks an entry by its 1-based number, runs the main looper and
 * returns the dialog that click newly showed. The tests then press buttons inside those dialogs
 * and check shared preferences, started intents, toasts and fragments. After each test the
 * AppConfig singleton field is cleared by reflection, so settings changed by an entry do not leak
 * into the next test.
 */
package com.dalmenia.betdroid_lib.envdialogs

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmenia.betdroid_lib.BetdroidApplication
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DialogsLauncherActivityTest {
    private lateinit var activity: DialogsLauncherActivity
    private lateinit var list: RecyclerView
    private val app get() = BetdroidApplication.instance()

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so the list view exists
        // before it is looked up.
        activity = Robolectric.buildActivity(DialogsLauncherActivity::class.java).setup().get()
        list = activity.findViewById(R.id.dialogList)
        // Measuring and laying out at exactly 1000 by 5000 pixels makes the list bind its
        // children. Without it findViewHolderForAdapterPosition finds nothing and button() throws.
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1000), exactly(5000))
        list.layout(0, 0, 1000, 5000)
    }

    /** Entries change the shared settings: the next test reads them afresh. */
    @After
    fun rereadSettings() = AppConfig::class.java.getDeclaredField("instance")
        .run { isAccessible = true; set(null, null) }

    /**
     * Entries are numbered from 1 while adapter positions start at 0, so entry 3 is position 2.
     * The !! throws if that holder was never bound.
     */
    private fun button(id: Int) = list.findViewHolderForAdapterPosition(id - 1)!!.itemView as Button

    /** Taps the entry and gives back the dialog it opened, if any. */
    private fun tap(id: Int): Dialog? {
        // Kept so that an older dialog still reported as the latest is not taken for the one this
        // click opened.
        val before = ShadowDialog.getLatestDialog()
        button(id).performClick()
        // Clicks may post their work, such as fragment transactions, to the main looper; idling
        // runs that work before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Gives null when the click showed nothing new, or when the new dialog is no longer
        // showing.
        return ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
    }

    /**
     * Throws if the dialog has no view with that id.
     */
    private fun Dialog.click(viewId: Int) {
        findViewById<View>(viewId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Dialog.text(viewId: Int) = findViewById<TextView>(viewId).text.toString()

    /**
     * Each call takes the next intent the application started off the queue, so a second call
     * returns a later intent or null.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun showsTwentyFiveNamedEntriesInTwoColumns() {
        assertEquals(25, list.childCount)
        val names = (1..25).map { button(it).text.toString() }
        assertEquals("Fast Login NewUI", names[0])
        assertEquals("Location ROW Access", names[24])
        assertEquals(25, names.toSet().size)
        // Entries 1 and 2 share a row, with 2 on the right, and entry 3 starts the next row under
        // 1, so entries fill two columns row by row.
        assertEquals(button(1).top, button(2).top)
        assertTrue(button(2).left > button(1).left)
        assertTrue(button(3).top > button(1).top)
        assertEquals(button(1).left, button(3).left)
        // Entries without a branch open nothing.
        for (id in listOf(9, 10, 13, 14, 17, 18)) assertNull(tap(id))
    }

    @Test
    fun entriesOfTheOtherDialogsOpenThem() {
        for (id in listOf(4, 7, 8, 11, 12, 15, 16, 19, 20, 24, 25)) {
            val dialog = tap(id)
            assertNotNull("entry $id", dialog)
            dialog!!.dismiss()
        }
    }

    @Test
    fun fastLoginShowsTheNewOrOldHintAndCloses() {
        val strings = StringResourcesService.getInstance()
        val newUi = tap(1)!!
        assertEquals("Login Process", newUi.text(R.id.header_tv))
        assertEquals(strings.getString("fast_login_content"), newUi.text(R.id.content_tv))
        val step = newUi.findViewById<View>(R.id.frame_three)
        assertEquals("3", step.findViewById<TextView>(R.id.content_count).text)
        assertEquals(strings.getString("fast_login_step_three"),
            step.findViewById<TextView>(R.id.content_text).text)
        newUi.click(R.id.close_iv)
        assertFalse(newUi.isShowing)

        // Entry 2 uses the older layout: no header, a hint image, and a close view with a
        // different id.
        val oldUi = tap(2)!!
        assertNull(oldUi.findViewById(R.id.header_tv))
        assertNotNull(oldUi.findViewById(R.id.iv_hint))
        oldUi.click(R.id.iv_close)
        assertFalse(oldUi.isShowing)
    }

    @Test
    fun rateAppOpensTheStoreAndRecordsTheRatingOrCountsTheCancel() {
        val prefs = activity.getSharedPreferences("betdroid_prefs", Context.MODE_PRIVATE)
        tap(3)!!.click(R.id.positive_button)
        // The positive button opens the store page for this package and records that a rating was
        // given.
        assertEquals("market://details?id=com.dalmenia.betdroid_lib", started()!!.dataString)
        assertTrue(prefs.getBoolean("rating_given", false))

        // The dialog still opens after a rating was recorded. Cancelling starts nothing and raises
        // the cancel count from 0 to 1.
        tap(3)!!.click(R.id.cancel_button)
        assertNull(started())
        assertEquals(1, prefs.getInt("rate_app_cancel_count", 0))
    }

    @Test
    fun maintenanceShowsTheSiteMessageAndCloseAppFinishes() {
        val dialog = tap(5)!!
        assertEquals("You may need to relaunch the App", ShadowToast.getTextOfLatestToast())
        assertEquals(app.siteCoreData!!.maintenanceMessage, dialog.text(R.id.dialog_desc_tv))
        dialog.click(R.id.positive_button)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun osPrimerIsShownWhenDueAndStopsAfterTheThirdRefusal() {
        val prefs = activity.getSharedPreferences("os_primer", Context.MODE_PRIVATE)
        // Stores the last refusal as `days` days and one second in the past, just past a whole-day
        // wait; for 1 that is 86,400,000 + 1,000 ms ago. Each call sets the time from now, so
        // waitDays(7) after waitDays(6) means seven days, not thirteen.
        val waitDays = { days: Long ->
            prefs.edit().putLong("refused_at",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days) - 1000).commit()
        }
        val dialog = tap(6)!!
        assertEquals(
            app.siteCoreData!!.osPrimersPopUpContent.parameters["os_primer_title"],
            dialog.text(R.id.dialog_title_tv))
        dialog.click(R.id.positive_button)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        tap(6)!!.click(R.id.cancel_button) // first refusal: wait one day (settings)
        // Right after the first refusal the primer is not due; one day later it is.
        assertNull(tap(6))
        waitDays(1)
        tap(6)!!.click(R.id.cancel_button) // second refusal: wait seven days
        // Six days after the second refusal it is still not due; seven days makes it due again.
        waitDays(6)
        assertNull(tap(6))
        waitDays(7)
        tap(6)!!.click(R.id.cancel_button) // third refusal: never again
        waitDays(1000)
        assertNull(tap(6))
    }

    @Test
    fun playServicesDialogOpensTheirStorePageOnlyWhenMissingOrDisabled() {
        // Play services are not installed in the test package manager, so the dialog shows and its
        // button opens their store page.
        tap(21)!!.click(R.id.positive_button)
        assertEquals("market://details?id=com.google.android.gms", started()!!.dataString)

        // Registers the services package as installed with the given enabled flag; a second call
        // replaces the first.
        val install = { on: Boolean ->
            shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.google.android.gms"
                applicationInfo = ApplicationInfo().also { it.packageName = packageName; it.enabled = on }
            })
        }
        install(false)
        // An installed but disabled package still gets the dialog; an enabled one does not.
        assertNotNull(tap(21))
        install(true)
        assertNull(tap(21))
    }

    @Test
    fun softUpgradeHasLaterAndForceUpgradeCannotBeCancelled() {
        val soft = tap(22)!!
        assertEquals(View.VISIBLE, soft.findViewById<View>(R.id.cancel_button).visibility)
        soft.click(R.id.cancel_button)
        assertFalse(soft.isShowing)
        assertNull(started())
        tap(22)!!.click(R.id.positive_button)
        assertEquals(Intent.ACTION_VIEW, started()!!.action)

        val force = tap(23)!!
        assertEquals(View.GONE, force.findViewById<View>(R.id.cancel_button).visibility)
        // Back does not close the force upgrade dialog, and its fragment is marked not cancelable.
        force.onBackPressed()
        assertTrue(force.isShowing)
        val fragment = activity.supportFragmentManager.findFragmentByTag("UpgradeDialogFragment")
        assertFalse((fragment as DialogFragment).isCancelable)
        force.click(R.id.positive_button)
        assertNotNull(started())
    }

    @Test
    fun withoutSiteCoreDataNoEntryOpensAnything() {
        // Clears the application's private siteCoreData by reflection. Afterwards no entry shows a
        // dialog or toast, adds a fragment or starts an activity.
        BetdroidApplication::class.java.getDeclaredField("siteCoreData")
            .apply { isAccessible = true }.set(app, null)
        for (id in 1..25) assertNull(tap(id))
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertNull(started())
    }
}
