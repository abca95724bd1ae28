/*
 * Robolectric tests that inflate generated binding classes under AppTheme and check that their
 * fields map to the expected view ids. The first test also checks that the withdrawal button's
 * text comes from the StringResourcesService variable. The text is empty before that variable is
 * set and shows the resource caption after.
 */
package com.dalmenia.betdroid_lib.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * A themed wrapper around the Robolectric application, so the layouts' theme attributes
     * resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void withdrawalButtonShowsTheCaptionOfTheStringResources() {
        FragmentWithdrawalBinding binding = FragmentWithdrawalBinding.inflate(inflater);
        // Applies pending bindings at once, so the text reflects the variables right away.
        binding.executePendingBindings();
        // No stringResources is set yet, so the bound caption is empty.
        assertEquals("", binding.proceedPayment.getText().toString());

        StringResourcesService strings = StringResourcesService.getInstance();
        String caption = strings.getString("PXPPayment.WithdrawalButtonCaption");
        // Guards that the lookup returns real text, so the later equality can't pass on two empty
        // strings.
        assertFalse(caption.isEmpty());
        binding.setStringResources(strings);
        binding.executePendingBindings();
        assertEquals(caption, binding.proceedPayment.getText().toString());
        assertEquals(R.id.withdrawal_error_text, binding.withdrawalErrorText.getId());
        assertEquals(R.id.paypal_account_id, binding.paypalAccountId.getId());
    }

    @Test
    public void otherLayoutsInflateThroughDataBindingUtilWithTheirViews() {
        // Inflated through DataBindingUtil with no parent, with the binding type inferred from the
        // assignment.
        ImageHintDialogBinding hint = DataBindingUtil.inflate(inflater, R.layout.image_hint_dialog, null, false);
        assertEquals(R.id.iv_hint, hint.ivHint.getId());
        assertEquals(R.id.iv_close, hint.ivClose.getId());

        LogginSuggestionFrameBinding frame = DataBindingUtil.inflate(inflater, R.layout.loggin_suggestion_frame, null, false);
        assertEquals(R.id.content_count, frame.contentCount.getId());
        assertEquals(R.id.content_text, frame.contentText.getId());
        assertEquals(R.id.contet_lay, frame.contetLay.getId());

        LoginSuggestionDialogBinding dialog = DataBindingUtil.inflate(inflater, R.layout.login_suggestion_dialog, null, false);
        assertEquals(R.id.close_iv, dialog.closeIv.getId());
        assertEquals(R.id.header_tv, dialog.headerTv.getId());
        assertEquals(R.id.content_tv, dialog.contentTv.getId());
        assertEquals(R.id.frame_one, dialog.frameOne.getId());
        assertEquals(R.id.frame_two, dialog.frameTwo.getId());
        assertEquals(R.id.frame_three, dialog.frameThree.getId());
        // frameTwo is a LoginSuggestionFrameView, which inflates its own step layout, so its count
        // view is found inside it.
        assertNotNull(dialog.frameTwo.findViewById(R.id.content_count));
    }
}
