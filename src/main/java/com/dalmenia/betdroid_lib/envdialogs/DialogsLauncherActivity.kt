/*
 * Shows a screen that lists named dialog entries in a two-column grid. onCreate sets the layout,
 * builds the label and id list, and hands it to a DialogsAdapter. Because this class extends
 * HomeActivityWrapper, the adapter can call the host dialog methods directly on this activity.
 */
package com.dalmenia.betdroid_lib.envdialogs

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmenia.betdroid_lib.R
import com.dalmenia.betdroid_lib.adapters.DialogsAdapter
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.betdroid_lib.webcontainer.WebContainer

class DialogsLauncherActivity : HomeActivityWrapper() {
    private lateinit var mDialogList: RecyclerView
    private lateinit var mDialogAdapter: DialogsAdapter
    private lateinit var dialogItemArray: ArrayList<DialogItem>

    /**
     * Each id must match a branch in DialogsAdapter.showDialogs; the label is only button text.
     * List order sets the order of buttons in the grid.
     */
    private fun createDialogData() {
        dialogItemArray = ArrayList()
        dialogItemArray.add(DialogItem("Fast Login NewUI", 1))
        dialogItemArray.add(DialogItem("Fast Login OldUI", 2))
        dialogItemArray.add(DialogItem("Rate the App", 3))
        dialogItemArray.add(DialogItem("Rate the App 3.0", 4))
        dialogItemArray.add(DialogItem("Maintenance Dialog", 5))
        dialogItemArray.add(DialogItem("OS Primers", 6))
        dialogItemArray.add(DialogItem("Epcot Location Dialog", 7))
        dialogItemArray.add(DialogItem("Epcot Service Dialog", 8))
        dialogItemArray.add(DialogItem("Location Dialog", 9))
        dialogItemArray.add(DialogItem("Location Service Dialog", 10))
        dialogItemArray.add(DialogItem("Epcot Location Info", 11))
        dialogItemArray.add(DialogItem("Epcot Service Info", 12))
        dialogItemArray.add(DialogItem("Location Info", 13))
        dialogItemArray.add(DialogItem("Location Service Info", 14))
        dialogItemArray.add(DialogItem("Epcot Idle Timeout Warning", 15))
        dialogItemArray.add(DialogItem("Epcot Idle Timeout", 16))
        dialogItemArray.add(DialogItem("Idle Timeout Warning", 17))
        dialogItemArray.add(DialogItem("Idle Timeout", 18))
        dialogItemArray.add(DialogItem("LogoutDialog", 19))
        dialogItemArray.add(DialogItem("Location Access", 20))
        dialogItemArray.add(DialogItem("Play Services Update", 21))
        dialogItemArray.add(DialogItem("Soft Upgrade", 22))
        dialogItemArray.add(DialogItem("Force Upgrade", 23))
        dialogItemArray.add(DialogItem("Epcot Bluetooth Dialog", 24))
        dialogItemArray.add(DialogItem("Location ROW Access", 25))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alldialogs)
        mDialogList = findViewById(R.id.dialogList)
        mDialogList.setLayoutManager(GridLayoutManager(this, 2))
        // The list must exist before the adapter is built, since reading the lateinit
        // dialogItemArray earlier would throw.
        createDialogData()
        // Passes this activity as the host the adapter opens its dialogs on.
        mDialogAdapter = DialogsAdapter(dialogItemArray, this)
        mDialogList.setAdapter(mDialogAdapter)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Left empty, so this screen registers no observers on the web container.
     */
    override fun addObservers(webContainer: WebContainer) {
    }
}
