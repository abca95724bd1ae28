/*
 * Builds a custom alert dialog from the dialog_epcot_common layout, styled by the Epcot style
 * guide in the brand feedback configuration. Callers set a title, message, button texts and a
 * listener, usually through Builder, whose build copies its values in through the static setters.
 * create then inflates a fresh view, applies the style guide, shows only the parts whose text is
 * set and wires the clicks. The dialog can't be cancelled by back press or outside touch, so it
 * closes only through a button or the cancel icon; show wraps create for the common case.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.EpcotStyleGuide;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.FeaturesConfig;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import java.util.Objects;

public class EpcotAlertDialog {

    private final Activity mContext;
    /**
     * A null title, message or button text hides the matching view in create, while an empty
     * string still shows it.
     */
    private String title;
    private String message;
    private String negativeButtonText;
    private String positiveButtonText;
    private DialogButtonClickListener mDialogButtonClickListener;
    /**
     * Set only inside create, from the style guide, and never by Builder; without a style guide it
     * keeps its previous value, which is false on a new instance, so the cancel icon stays hidden.
     */
    private boolean showCancelIcon;

    public EpcotAlertDialog(Activity context) {
        this.mContext = context;
    }

    /**
     * Static setters that write into a given instance; Builder.build uses them to copy its values
     * across.
     */
    public static void setListener(EpcotAlertDialog dialog,
            DialogButtonClickListener mDialogButtonClickListener) {
        dialog.mDialogButtonClickListener = mDialogButtonClickListener;
    }

    public static void setMessage(EpcotAlertDialog dialog, String message) {
        dialog.message = message;
    }

    public static void setNegativeButton(EpcotAlertDialog dialog, String negativeButton) {
        dialog.negativeButtonText = negativeButton;
    }

    public static void setPositiveButton(EpcotAlertDialog dialog, String positiveButton) {
        dialog.positiveButtonText = positiveButton;
    }

    public static void setTitle(EpcotAlertDialog dialog, String title) {
        dialog.title = title;
    }

    /**
     * Each call inflates a new view and returns a new dialog that is not yet shown; styling is
     * read from AppConfig at that moment, so config changes apply from the next call.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_epcot_common, null);
        final AlertDialog alertDialog;
        final AppCompatTextView dialogTitle = contentView.findViewById(R.id.dialog_title_tv);
        final AppCompatTextView dialogDesc = contentView.findViewById(R.id.dialog_desc_tv);
        final AppCompatButton dialogNegativeButton = contentView.findViewById(R.id.cancel_button);
        final AppCompatButton dialogPositiveButton = contentView.findViewById(R.id.positive_button);
        final AppCompatImageView dialogCancelButton = contentView.findViewById(R.id.dialog_cancel_iv);
        final RelativeLayout dialogHeaderLayout = contentView.findViewById(R.id.dialog_header_layout);
        final CardView dialogueCardView = contentView.findViewById(R.id.dialogue_cardView);

        AppConfig appConfig = AppConfig.instance();
        // With no feedback config or no style guide, every view keeps the look defined in the
        // layout and drawables.
        if (appConfig.getFeedbackConfig() != null) {
            EpcotStyleGuide epcotStyleGuide = appConfig.getFeedbackConfig().getEpcotStyleGuide();
            if (epcotStyleGuide != null) {

                String epcotRootLayoutBg = epcotStyleGuide.getRootLayoutBG();
                // Each colour is parsed and applied only when Utility.isValidColor accepts it; a
                // rejected value leaves the layout's colour in place.
                if (Utility.isValidColor(epcotRootLayoutBg)) {
                    dialogueCardView.setCardBackgroundColor(Color.parseColor(epcotRootLayoutBg));
                }

                // The corner radius is converted with Utility.convertPixelForDp and applied with
                // no check, unlike the colours, fonts and sizes.
                dialogueCardView.setRadius(Utility.convertPixelForDp(mContext,
                        epcotStyleGuide.getRootLayoutCornerRadius()));

                String epcotHeaderBgColor = epcotStyleGuide.getHeaderBgColor();
                if (Utility.isValidColor(epcotHeaderBgColor)) {
                    dialogHeaderLayout.setBackgroundColor(Color.parseColor(epcotHeaderBgColor));
                }

                String epcotCancelIconColor = epcotStyleGuide.getCancelIconColor();
                if (Utility.isValidColor(epcotCancelIconColor)) {
                    ImageViewCompat.setImageTintList(dialogCancelButton,
                            ColorStateList.valueOf(Color.parseColor(epcotCancelIconColor)));
                }
                // Read on every create, so the icon's visibility follows the style guide that is
                // current at that moment.
                showCancelIcon = epcotStyleGuide.isCancelIconShow();

                String epcotTitleTxtColor = epcotStyleGuide.getTitleTxtColor();
                if (Utility.isValidColor(epcotTitleTxtColor)) {
                    dialogTitle.setTextColor(Color.parseColor(epcotTitleTxtColor));
                }

                String epcotTitleStyle = epcotStyleGuide.getTitleTxtStyle();
                // A non-empty style name is mapped to a font resource by
                // Utility.getFontIdBasedOnFont; a null or empty name keeps the layout typeface.
                if (epcotTitleStyle != null && !epcotTitleStyle.isEmpty()) {
                    dialogTitle.setTypeface(ResourcesCompat.getFont(mContext,
                            Utility.getFontIdBasedOnFont(epcotTitleStyle)));
                }

                // A size of zero or less means unset; TextView.setTextSize with a single float
                // takes scaled pixels (sp).
                if (epcotStyleGuide.getTitleTxtSize() > 0) {
                    dialogTitle.setTextSize(epcotStyleGuide.getTitleTxtSize());
                }

                String epcotDescTxtColor = epcotStyleGuide.getDescTxtColor();
                if (Utility.isValidColor(epcotDescTxtColor)) {
                    dialogDesc.setTextColor(Color.parseColor(epcotDescTxtColor));
                }

                String epcotDescStyle = epcotStyleGuide.getDescTxtStyle();
                if (epcotDescStyle != null && !epcotDescStyle.isEmpty()) {
                    dialogDesc.setTypeface(ResourcesCompat.getFont(mContext,
                            Utility.getFontIdBasedOnFont(epcotDescStyle)));
                }

                if (epcotStyleGuide.getDescTxtSize() > 0) {
                    dialogDesc.setTextSize(epcotStyleGuide.getDescTxtSize());
                }

                String epcotPositiveBtnStyle = epcotStyleGuide.getPositiveBtnStyle();
                if (epcotPositiveBtnStyle != null && !epcotPositiveBtnStyle.isEmpty()) {
                    dialogPositiveButton.setTypeface(ResourcesCompat.getFont(mContext,
                            Utility.getFontIdBasedOnFont(epcotPositiveBtnStyle)));
                }

                if (epcotStyleGuide.getPositiveBtnTxtSize() > 0) {
                    dialogPositiveButton.setTextSize(epcotStyleGuide.getPositiveBtnTxtSize());
                }

                if (Utility.isValidColor(epcotStyleGuide.getPositiveBtnTxtColor())) {
                    dialogPositiveButton.setTextColor(Color.parseColor(
                            epcotStyleGuide.getPositiveBtnTxtColor()));
                }

                // The cast requires epcot_positive_button_bg to be a shape drawable. Its colour, a
                // 2 px stroke and the converted corner radius are set on it before it becomes the
                // button background.
                GradientDrawable positiveBg = (GradientDrawable) ContextCompat.getDrawable(mContext,
                        R.drawable.epcot_positive_button_bg);
                if (positiveBg != null) {
                    String positiveBtnBg = epcotStyleGuide.getPositiveBtnBg();
                    if (Utility.isValidColor(positiveBtnBg)) {
                        positiveBg.setColor(Color.parseColor(positiveBtnBg));
                    }
                    String postiveBtnStorke = epcotStyleGuide.getPositiveBtnStrokeColor();
                    if (postiveBtnStorke != null && !postiveBtnStorke.isEmpty()
                            && Utility.isValidColor(postiveBtnStorke)) {
                        positiveBg.setStroke(2, Color.parseColor(postiveBtnStorke));
                    }
                    positiveBg.setCornerRadius(Utility.convertPixelForDp(mContext,
                            epcotStyleGuide.getBtnCornerRadius()));
                    dialogPositiveButton.setBackground(positiveBg);
                }


                String epcotNegativeBtnStyle = epcotStyleGuide.getNegativeBtnStyle();
                if (epcotNegativeBtnStyle != null && !epcotNegativeBtnStyle.isEmpty()) {
                    dialogNegativeButton.setTypeface(ResourcesCompat.getFont(mContext,
                            Utility.getFontIdBasedOnFont(epcotNegativeBtnStyle)));
                }

                if (epcotStyleGuide.getNegativeBtnTxtSize() > 0) {
                    dialogNegativeButton.setTextSize(epcotStyleGuide.getNegativeBtnTxtSize());
                }

                if (Utility.isValidColor(epcotStyleGuide.getNegativeBtnTxtColor())) {
                    dialogNegativeButton.setTextColor(Color.parseColor(
                            epcotStyleGuide.getNegativeBtnTxtColor()));
                }

                // Same styling as the positive button, using the negative button's drawable and
                // colours; both buttons share one corner radius value.
                GradientDrawable negativeBg = (GradientDrawable) ContextCompat.getDrawable(mContext,
                        R.drawable.epcot_negitive_button_bg);
                if (negativeBg != null) {
                    String negativeBtnBg = epcotStyleGuide.getNegativeBtnBg();
                    if (Utility.isValidColor(negativeBtnBg)) {
                        negativeBg.setColor(Color.parseColor(negativeBtnBg));
                    }
                    String negativeButtonStroke = epcotStyleGuide.getNegativeBtnStrokeColor();
                    if (Utility.isValidColor(negativeButtonStroke)) {
                        negativeBg.setStroke(2, Color.parseColor(negativeButtonStroke));
                    }
                    negativeBg.setCornerRadius(Utility.convertPixelForDp(mContext,
                            epcotStyleGuide.getBtnCornerRadius()));
                    dialogNegativeButton.setBackground(negativeBg);
                }

            }
        }

        // Visibility depends only on null: a null title hides both the title and the header
        // layout, and each button shows only when its text was given. With neither button set, the
        // cancel icon, if the style guide shows it, is the only way to close the dialog.
        dialogTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
        dialogTitle.setText(title != null ? title : "");
        dialogHeaderLayout.setVisibility(title != null ? View.VISIBLE : View.GONE);
        dialogDesc.setVisibility(message != null ? View.VISIBLE : View.GONE);
        dialogDesc.setText(message != null ? message : "");
        dialogCancelButton.setVisibility(showCancelIcon ? View.VISIBLE : View.GONE);
        dialogNegativeButton.setVisibility(negativeButtonText != null ? View.VISIBLE : View.GONE);
        dialogNegativeButton.setText(negativeButtonText != null ? negativeButtonText : "");
        dialogPositiveButton.setVisibility(positiveButtonText != null ? View.VISIBLE : View.GONE);
        dialogPositiveButton.setText(positiveButtonText != null ? positiveButtonText : "");

        builder.setView(contentView);

        alertDialog = builder.create();
        // Back press and outside touches can't close the dialog; only the button and icon handlers
        // below call dismiss.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        FeaturesConfig featuresConfig = appConfig.getFeaturesConfig();
        //If epcot is enabled, need to set alert dialog at the top of the screen
        if (featuresConfig != null && featuresConfig.isEnableEpcotFeature()) {
            Window alertDialogWindow = alertDialog.getWindow();
            // Throws NullPointerException if the dialog has no window.
            Objects.requireNonNull(alertDialogWindow);
            WindowManager.LayoutParams params =  alertDialogWindow.getAttributes();
            // Under Gravity.TOP, y is a pixel offset down from the top edge, here 400.
            params.gravity = Gravity.TOP;
            params.x = 0;
            params.y = 400;
        }

        // Each button dismisses the dialog first and then calls the listener, if one was set; the
        // negative button runs the interface's empty default unless the listener overrides it.
        dialogNegativeButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (mDialogButtonClickListener != null) {
                mDialogButtonClickListener.onNegativeButtonClick();
            }
        });

        dialogPositiveButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (mDialogButtonClickListener != null) {
                mDialogButtonClickListener.onPositiveButtonClick();
            }
        });

        // The cancel icon only dismisses the dialog; no listener method runs.
        dialogCancelButton.setOnClickListener(v -> alertDialog.dismiss());

        return alertDialog;
    }

    public void show() {
        // Does nothing while the activity is finishing; otherwise each call builds and shows a new
        // dialog, so two calls stack two dialogs.
        if (!mContext.isFinishing()) {
            this.create().show();
        }
    }

    /**
     * Collects the texts and the listener, then build copies them into a new EpcotAlertDialog; any
     * value left unset stays null and hides its view.
     */
    public static class Builder {
        private final Activity mContext;
        private String title;
        private String message;
        private String negativeButton;
        private String positiveButton;
        private DialogButtonClickListener mDialogButtonClickListener;

        public Builder(Activity context) {
            this.mContext = context;
        }

        public EpcotAlertDialog build() {
            EpcotAlertDialog dialog = new EpcotAlertDialog(mContext);
            setTitle(dialog, this.title);
            setMessage(dialog, this.message);
            setNegativeButton(dialog, this.negativeButton);
            setPositiveButton(dialog, this.positiveButton);
            EpcotAlertDialog.setListener(dialog, this.mDialogButtonClickListener);
            return dialog;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder negativeButton(String negativeButtonText) {
            this.negativeButton = negativeButtonText;
            return this;
        }

        public Builder positiveButton(String positiveButtonText) {
            this.positiveButton = positiveButtonText;
            return this;
        }

        public Builder setListener(DialogButtonClickListener dialogButtonClickListener) {
            this.mDialogButtonClickListener = dialogButtonClickListener;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }
    }
}
