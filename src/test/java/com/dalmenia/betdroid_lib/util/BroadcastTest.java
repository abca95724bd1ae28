/*
 * Robolectric tests for Broadcast: receivers register with the events they listen for, and
 * sendBroadcast sends an event with or without a payload. Delivery happens once the main looper is
 * idled. Each receiver's callbacks append the payload they get to received, so its size and
 * contents show which callbacks ran.
 */
package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalmenia.betdroid_lib.util.Broadcast.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    private final List<Object> received = new ArrayList<>();

    /**
     * The payload type picks the overload: a Bundle arrives as Parcelable, 42 as Serializable and
     * a String array as CharSequence[].
     */
    private Broadcast.Receiver receiver(Event event) {
        return new Broadcast.Receiver(event) {
            @Override
            public void onActionDataReceive(@NonNull Event pEvent, Parcelable pData) {
                received.add(pData);
            }

            @Override
            public void onActionDataReceive(@NonNull Event pEvent, Serializable pData) {
                received.add(pData);
            }

            @Override
            public void onActionDataReceive(@NonNull Event pEvent, CharSequence[] pData) {
                received.add(pData);
            }
        };
    }

    @Test
    public void eachPayloadReachesItsReceiverUntilUnregistered() {
        // Receivers are registered against the application context, the same one the sends use.
        Context context = RuntimeEnvironment.getApplication();
        Broadcast.Receiver count = receiver(Event.BETSLIP_COUNT_CHANGED);
        Broadcast.Receiver bet = receiver(Event.BET_PLACEMENT_STARTED);
        Broadcast.Receiver balance = receiver(Event.MY_BALANCE_UPDATED);
        Broadcast.Receiver bets = receiver(Event.MY_BETS_UPDATED);
        for (Broadcast.Receiver r : new Broadcast.Receiver[] {count, bet, balance, bets}) {
            Broadcast.registerReceiver(context, r);
        }
        Bundle size = new Bundle();
        size.putInt("size", 3);

        Broadcast.sendBroadcast(context, Event.BETSLIP_COUNT_CHANGED, size);
        Broadcast.sendBroadcast(context, Event.BET_PLACEMENT_STARTED, 42);
        Broadcast.sendBroadcast(context, Event.MY_BALANCE_UPDATED, new String[] {"10.50", "EUR"});
        // This event has no payload; a size of 3, not 4, after four sends shows none of the three
        // callbacks ran for it.
        Broadcast.sendBroadcast(context, Event.MY_BETS_UPDATED);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, received.size());
        assertEquals(3, ((Bundle) received.get(0)).getInt("size"));
        assertEquals(42, received.get(1));
        assertArrayEquals(new String[] {"10.50", "EUR"}, (CharSequence[]) received.get(2));

        // After unregistering, a repeated send leaves the count at 3.
        Broadcast.unregisterReceiver(context, count);
        Broadcast.sendBroadcast(context, Event.BETSLIP_COUNT_CHANGED, size);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, received.size());
    }

    @Test
    public void aReceiverForSeveralEventsIsCalledOnlyForTheOneSent() {
        Context context = RuntimeEnvironment.getApplication();
        List<Event> events = new ArrayList<>();
        // One receiver for two events, overriding only the Serializable callback, is called once,
        // with the event that was sent.
        Broadcast.registerReceiver(context, new Broadcast.Receiver(Event.BET_PLACEMENT_STARTED,
                Event.BET_PLACEMENT_FINISHED) {
            @Override
            public void onActionDataReceive(@NonNull Event pEvent, Serializable pData) {
                events.add(pEvent);
                received.add(pData);
            }
        });
        Broadcast.sendBroadcast(context, Event.BET_PLACEMENT_STARTED, 42);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Event.BET_PLACEMENT_STARTED), events);
        assertEquals(List.of(42), received);
    }
}
