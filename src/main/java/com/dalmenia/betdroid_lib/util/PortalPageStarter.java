/*
 * Opens account pages such as registration, deposit, bonuses, limits, self-exclusion and
 * transaction history. Each public method builds the page's intent, mostly through factory methods
 * on PaymentWebViewActivity and AccountInfoFragment. It then hands the intent to
 * startActivityStackWithHomeAtRoot, which starts it above the parent activities resolved for it,
 * so back navigation passes through those parents. PortalPage gives each page a lowercase internal
 * name.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.ui.activity.LoginRegisterWebViewActivity;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.fragment.AccountInfoFragment;

import androidx.core.app.TaskStackBuilder;

/**
 * Opens account and portal pages by building a fresh activity stack through TaskStackBuilder.
 */
public class PortalPageStarter {

    public static final String POST_LOGIN_PORTAL_PAGE = "post_login_portal_page";

    /**
     * Each extra is added only when its argument is non-null, so the activity sees a missing extra
     * rather than a null value.
     */
    public static void registration(Context context, String wm, String fromString) {
        Intent intent = new Intent(context, LoginRegisterWebViewActivity.class);
        if (wm != null) {
            intent.putExtra("wm", wm);
        }
        if (fromString != null) {
            intent.putExtra("intent.extra.key.post_register_and_login_portal", fromString);
        }
        startActivityStackWithHomeAtRoot(context, intent);
    }

    public static void deposit(Context context) {
        // Opens the payment page with the call place set to UNDEFINED; buildStartIntent decides
        // what the true flag means.
        Intent intent = PaymentWebViewActivity.buildStartIntent(context,
                PaymentWebViewActivity.PaymentCallPlace.UNDEFINED, true);
        startActivityStackWithHomeAtRoot(context, intent);
    }

    public static void myBonuses(Context context) {
        Intent intent = AccountInfoFragment.buildMyBonusesPageIntent(context);
        startActivityStackWithHomeAtRoot(context, intent);
    }

    public static void myBonusHistory(Context context) {
        Intent intent = AccountInfoFragment.buildMyBonusHistoryPageIntent(context);
        startActivityStackWithHomeAtRoot(context, intent);
    }

    public static void depositLimits(Context context) {
        Intent intent = AccountInfoFragment.buildDepositLimitsPageIntent(context);
        startActivityStackWithHomeAtRoot(context, intent);
    }

    public static void selfExclusion(Context context) {
        Intent intent = AccountInfoFragment.buildSelfExclusionPageIntent(context);
        startActivityStackWithHomeAtRoot(context, intent);
    }

    public static void transactionHistory(Context context) {
        Intent intent = AccountInfoFragment.buildTransactionHistoryPageIntent(context);
        startActivityStackWithHomeAtRoot(context, intent);
    }

    /**
     * resolveActivity returns null when no installed activity handles the intent, and that null is
     * passed to addParentStack unchanged. The parent stack is added before the intent itself.
     */
    public static void startActivityStackWithHomeAtRoot(Context context, Intent intent) {
        TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
        // The parent chain comes from the parent activities declared for the resolved component.
        taskBuilder.addParentStack(intent.resolveActivity(context.getPackageManager()));
        taskBuilder.addNextIntent(intent);
        taskBuilder.startActivities();
    }

    /**
     * Internal names don't always match the constant names; for example, MY_BONUS_HISTORY maps to
     * bonushistory and DEPOSIT_LIMITS to depositlimits.
     */
    public enum PortalPage {
        REGISTRATION("registration"),
        DEPOSIT("deposit"),
        DEPOSIT_LIMITS("depositlimits"),
        SELF_EXCLUSION("selfexclusion"),
        TRANSACTION_HISTORY("transactionhistory"),
        MY_BONUSES("mybonuses"),
        MY_BONUS_HISTORY("bonushistory");

        private String internalName;

        PortalPage(String internalName) {
            this.internalName = internalName;
        }

        public String getInternalName() {
            return internalName;
        }
    }
}
