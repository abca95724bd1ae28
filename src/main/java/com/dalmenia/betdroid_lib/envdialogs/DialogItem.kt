package com.dalmenia.betdroid_lib.envdialogs

/**
 * One entry of the dialogs screen: its button text and the id DialogsAdapter.showDialogs opens.
 */
data class DialogItem(val dialogName: String, val dialogId: Int)
