/*
 * Wraps LocalBroadcastManager so app events travel as in-process intents keyed by an Event
 * constant. Each Event pairs an intent action with the extra key that holds its payload. The
 * sendBroadcast overloads put the payload under that key, and Receiver.onReceive reads it back
 * with a getter chosen by the same key. A Receiver builds its IntentFilter from the events it is
 * given, so registerReceiver needs no separate filter, while registerReceiverFor listens to one
 * event with any BroadcastReceiver. Any registered receiver must later be passed to
 * unregisterReceiver.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Static helpers for sending and receiving app events through LocalBroadcastManager, which is looked up
 * from the given context on every call.
 */
public final class Broadcast {

    /**
     * Extra keys stay private because only the send overloads and Receiver.onReceive use them,
     * reaching them through Event.mParamName.
     */
    private static final String BETSLIP_COUNT_CHANGES_DATA = "intent.extra.new.betslip.size";
    private static final String USER_BALANCE_VALUES = "user_balance_value_and_currency";
    private static final String BET_PLACEMENT_REQUEST = "bet_placement_request";
    private static final String BET_PLACEMENT_RESPONSE = "bet_placement_response";

    public static final String ACTION_BETSLIP_COUNT_CHANGED = "intent.action.betslip.counter.changed";
    public static final String ACTION_BET_PLACEMENT_STARTED = "action_on_bet_placement_started";
    public static final String ACTION_BET_PLACEMENT_FINISHED = "action_on_bet_placement_finished";
    public static final String ACTION_MY_BALANCE_UPDATED = "action_my_balance_updated";
    public static final String ACTION_MY_BETS_UPDATED = "action_my_bets_updated";


    /**
     * Each constant's mParamName is both the extra key for its payload and the switch value in
     * Receiver.onReceive, so it must stay non-null; MY_BETS_UPDATED uses the empty key, which
     * matches no case there, so a Receiver registered for it gets no callback at all.
     */
    public enum Event {
        BETSLIP_COUNT_CHANGED(ACTION_BETSLIP_COUNT_CHANGED, BETSLIP_COUNT_CHANGES_DATA),
        BET_PLACEMENT_STARTED(ACTION_BET_PLACEMENT_STARTED, BET_PLACEMENT_REQUEST),
        BET_PLACEMENT_FINISHED(ACTION_BET_PLACEMENT_FINISHED, BET_PLACEMENT_RESPONSE),
        MY_BALANCE_UPDATED(ACTION_MY_BALANCE_UPDATED, USER_BALANCE_VALUES),
        MY_BETS_UPDATED(ACTION_MY_BETS_UPDATED, "");

        public final String mAction;
        public final String mParamName;

        Event(String pAction, String pParamName) {
            mAction = pAction;
            mParamName = pParamName;
        }
    }

    /**
     * Sends the bare action with no extras, as fits MY_BETS_UPDATED.
     */
    public static void sendBroadcast(Context pContext, Event pEvent) {
        Intent intent = new Intent(pEvent.mAction);
        LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
    }

    /**
     * The payload goes under the event's key; Receiver reads a Parcelable back only for
     * BETSLIP_COUNT_CHANGED.
     */
    public static void sendBroadcast(Context pContext, Event pEvent, Parcelable pData) {
        Intent intent = new Intent(pEvent.mAction);
        intent.putExtra(pEvent.mParamName, pData);
        LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
    }

    /**
     * Receiver reads a Serializable payload back only for the two bet placement events.
     */
    public static void sendBroadcast(Context pContext, Event pEvent, Serializable pData) {
        Intent intent = new Intent(pEvent.mAction);
        intent.putExtra(pEvent.mParamName, pData);
        LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
    }

    /**
     * For MY_BALANCE_UPDATED, Receiver reads this array back with getCharSequenceArrayExtra and
     * hands it to the CharSequence[] callback.
     */
    public static void sendBroadcast(Context pContext, Event pEvent, String[] pData) {
        Intent intent = new Intent(pEvent.mAction);
        intent.putExtra(pEvent.mParamName, pData);
        LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
    }

    public static void sendBroadcast(Context pContext, Event pEvent, int[] pData) {
        Intent intent = new Intent(pEvent.mAction);
        intent.putExtra(pEvent.mParamName, pData);
        LocalBroadcastManager.getInstance(pContext).sendBroadcast(intent);
    }

    /**
     * Uses the filter built in the Receiver constructor, so the receiver hears exactly the events
     * it was created with.
     */
    public static void registerReceiver(Context pContext, Receiver pReceiver) {
        LocalBroadcastManager.getInstance(pContext).registerReceiver(pReceiver, pReceiver.mFilter);
    }

    public static void registerReceiverFor(Context pContext, BroadcastReceiver pReceiver, Event pEvent) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(pEvent.mAction);
        LocalBroadcastManager.getInstance(pContext).registerReceiver(pReceiver, filter);
    }

    public static void unregisterReceiver(Context pContext, BroadcastReceiver pReceiver) {
        LocalBroadcastManager.getInstance(pContext).unregisterReceiver(pReceiver);
    }

    /**
     * Subclasses override only the onActionDataReceive overloads they need; onReceive is final and
     * routes each matching intent to one of them.
     */
    public static abstract class Receiver extends BroadcastReceiver {

        public final IntentFilter mFilter;
        public final Event[] mEvents;

        /**
         * Passing no events gives a filter with no actions, so such a receiver never fires.
         */
        public Receiver(Event... pEvents) {
            mEvents = pEvents;
            mFilter = new IntentFilter();
            for (Event event : pEvents)
                mFilter.addAction(event.mAction);
        }

        @Override
        public final void onReceive(Context pContext, Intent pIntent) {
            // Only the event whose action the intent carries is handled, so a receiver for
            // several events gets one callback per broadcast.
            for (Event event : mEvents) {
                if (!event.mAction.equals(pIntent.getAction())) continue;
                // The key picks the getter. For example, BET_PLACEMENT_FINISHED has the key
                // bet_placement_response, so its payload arrives through the Serializable
                // overload. A missing extra arrives as null.
                switch (event.mParamName) {
                    case BETSLIP_COUNT_CHANGES_DATA:
                        onActionDataReceive(event, pIntent.<Parcelable>getParcelableExtra(event.mParamName));
                        break;
                    case USER_BALANCE_VALUES:
                        onActionDataReceive(event, pIntent.getCharSequenceArrayExtra(event.mParamName));
                        break;
                    case BET_PLACEMENT_REQUEST:
                    case BET_PLACEMENT_RESPONSE:
                        onActionDataReceive(event, pIntent.getSerializableExtra(event.mParamName));
                }
            }
        }

        /**
         * These defaults do nothing, so a payload type that the subclass does not override is
         * dropped without notice.
         */
        public void onActionDataReceive(@NonNull Event pEvent, Parcelable pData) {}
        public void onActionDataReceive(@NonNull Event pEvent, Serializable pData) {}
        public void onActionDataReceive(@NonNull Event pEvent, CharSequence[] pData) {}

    }

}
