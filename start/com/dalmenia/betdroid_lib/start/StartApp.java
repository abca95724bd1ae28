package com.dalmenia.betdroid_lib.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import backend.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric (the host) from its manifest's launcher
 * activity, with the backend stand-in running, taps the dialogs screen's entries named on the
 * command line in order, and writes a PNG of the screen and of each dialog that opens.
 *
 * usage: StartApp OUT_DIR [ENTRY_ID ...]   (ids as listed on the screen, 1 to 25)
 */
public class StartApp {

    public static void main(String[] args) {
        System.exit(run(args) ? 0 : 1);
    }

    /**
     * Answers whether the run went through; what failed is printed. The arguments reach Robolectric's
     * sandbox, which loads its own copy of the classes, as system properties.
     */
    public static boolean run(String... args) {
        // OUT_DIR is required; calling with no arguments fails with
        // ArrayIndexOutOfBoundsException.
        System.setProperty("start.out", args[0]);
        // Entries are joined with spaces; with only OUT_DIR given, the property is an empty
        // string.
        System.setProperty("start.entries", String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        Result result = new JUnitCore().run(Request.method(Host.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        return result.wasSuccessful();
    }

    /** Robolectric plays Android here, on a phone-sized screen. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public static class Host {

        /**
         * Read when the test instance is created inside the sandbox; a missing property makes the
         * File constructor throw NullPointerException.
         */
        private final File outDir = new File(System.getProperty("start.out"));

        @Test
        public void run() throws IOException {
            BackendStandIn backend = BackendStandIn.start();
            try {
                AppConfig.instance().getGeneralConfig().setBackendUrl(backend.url());
                Context context = RuntimeEnvironment.getApplication();
                // This yields null when the manifest declares no launcher activity, and the next
                // line then fails.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                Activity screen = Robolectric.buildActivity(
                        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                        .setup().get();
                outDir.mkdirs();
                write(screen.getWindow().getDecorView(), "screen.png");
                // null if the screen has no RecyclerView, in which case the first entry's click
                // fails.
                RecyclerView list = find(screen.getWindow().getDecorView());
                // Entries may be separated by spaces or commas, so "3,5 7" gives 3, 5 and 7; an
                // empty property splits to a single empty string, which is skipped.
                for (String entry : System.getProperty("start.entries").trim().split("[\\s,]+")) {
                    if (entry.isEmpty()) {
                        continue;
                    }
                    // The previous dialog is remembered so that a click which opens nothing is not
                    // credited with an older dialog.
                    Dialog before = ShadowDialog.getLatestDialog();
                    // Ids are 1-based and adapter positions 0-based, so entry "3" becomes position
                    // 2; a non-numeric entry throws NumberFormatException and fails the run.
                    int position = Integer.parseInt(entry) - 1;
                    list.scrollToPosition(position);
                    // Idling lets the scroll lay out and bind the row, because
                    // findViewHolderForAdapterPosition finds only rows that are laid out.
                    idle();
                    list.findViewHolderForAdapterPosition(position).itemView
                            .findViewById(com.dalmenia.betdroid_lib.R.id.btnDialogId).performClick();
                    idle();
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // The dialog is written only if it is new and still showing.
                    if (dialog != null && dialog != before && dialog.isShowing()) {
                        write(dialog.getWindow().getDecorView(), "entry-" + entry + ".png");
                        // Dismissing leaves the next entry starting from the plain screen.
                        dialog.dismiss();
                        idle();
                    } else {
                        System.out.println("entry " + entry + ": no dialog");
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                backend.stop();
            }
        }

        private static void idle() {
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * A depth-first search in child order that returns the first RecyclerView found, or null.
         */
        private static RecyclerView find(View view) {
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private void write(View view, String name) throws IOException {
            // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid
            // out is drawn into a 1x1 bitmap instead.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File(outDir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + file);
        }
    }
}
