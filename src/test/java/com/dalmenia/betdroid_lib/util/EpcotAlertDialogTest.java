/*
 * Robolectric tests of EpcotAlertDialog built through its Builder. The helper show builds a dialog
 * with a title, a message, two button labels and a listener that appends "positive" or "negative"
 * to the clicks list, then shows it. The first test compares the shown texts, colours, background,
 * corner radius and cancel-icon visibility with the EpcotStyleGuide from AppConfig's feedback
 * config, then clicks each button on a fresh dialog. The second test builds a dialog with only a
 * message and checks that the unset parts are GONE.
 */
package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EpcotAlertDialogTest {

    /**
     * setup() takes the activity through create, start and resume, so a dialog built on it can be
     * shown; JUnit makes a new test instance per test method, so each test gets its own activity.
     */
    private final AppCompatActivity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Records listener calls in order; in the first test it is shared by both dialogs, so the
     * final assertion sees both clicks.
     */
    private final List<String> clicks = new ArrayList<>();

    /**
     * The dialog is shown before it is returned because findViewById on an AlertDialog finds the
     * content views only once the dialog has been shown.
     */
    private AlertDialog show(String title, String message) {
        AlertDialog dialog = new EpcotAlertDialog.Builder(activity).title(title).message(message)
                .positiveButton("Allow").negativeButton("Not now")
                .setListener(new DialogButtonClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        clicks.add("positive");
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        clicks.add("negative");
                    }
                }).build().create();
        dialog.show();
        return dialog;
    }

    @Test
    public void showsTextsInTheSettingsStyleAndEachButtonDismissesAndCallsItsListener() {
        AlertDialog dialog = show("Location", "We need your location");
        // Expected values are read from the style guide rather than written as literals, so the
        // test follows whatever the settings supply.
        EpcotStyleGuide style = AppConfig.instance().getFeedbackConfig().getEpcotStyleGuide();
        TextView title = dialog.findViewById(R.id.dialog_title_tv);
        TextView negative = dialog.findViewById(R.id.cancel_button);
        assertEquals("Location", title.getText().toString());
        assertEquals("We need your location",
                ((TextView) dialog.findViewById(R.id.dialog_desc_tv)).getText().toString());
        assertEquals("Not now", negative.getText().toString());
        // Color.parseColor turns the style guide's colour string into the ARGB int that
        // getCurrentTextColor reports.
        assertEquals(Color.parseColor(style.getNegativeBtnTxtColor()), negative.getCurrentTextColor());
        // The button background must be a GradientDrawable; any other drawable fails this cast
        // with ClassCastException.
        assertEquals(Color.parseColor(style.getNegativeBtnBg()),
                ((GradientDrawable) negative.getBackground()).getColor().getDefaultColor());
        // The style guide gives the radius in dp and the CardView reports pixels, so the expected
        // value goes through the same conversion; 0.01f absorbs float rounding.
        assertEquals(Utility.convertPixelForDp(activity, style.getRootLayoutCornerRadius()),
                ((CardView) dialog.findViewById(R.id.dialogue_cardView)).getRadius(), 0.01f);
        assertEquals(style.isCancelIconShow() ? View.VISIBLE : View.GONE,
                dialog.findViewById(R.id.dialog_cancel_iv).getVisibility());

        // The positive button both dismisses the dialog and calls the listener.
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        // A second dialog is needed because the first has been dismissed; clicks keeps its entry,
        // so after this both are present.
        dialog = show("Location", "We need your location");
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Order matters: the positive click came first.
        assertEquals(List.of("positive", "negative"), clicks);
    }

    @Test
    public void nullTextsHideTheirViewsAndTheCancelIconCloses() {
        // No title, button labels or listener are set, so these parts get no text.
        AlertDialog dialog = new EpcotAlertDialog.Builder(activity).message("Only text").build().create();
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_title_tv).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_header_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.positive_button).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_desc_tv).getVisibility());
        dialog.findViewById(R.id.dialog_cancel_iv).performClick(); // shown by the settings' style guide
        assertFalse(dialog.isShowing());
    }
}
