/*
 * Checks that Utility.isValidColor accepts a hex code and a colour name but rejects null, an empty
 * string, a hex code that is too short and an unknown name. It also checks that
 * getFontIdBasedOnFont maps two font names to their font resources and falls back to the regular
 * font for null.
 */
package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmenia.betdroid_lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void onlyParsableColoursAreValid() {
        assertTrue(Utility.isValidColor("#1E8E3E"));
        assertTrue(Utility.isValidColor("red"));
        assertFalse(Utility.isValidColor(null));
        assertFalse(Utility.isValidColor(""));
        // Two hex digits make no colour, so "#12" is rejected even though it starts with '#'.
        assertFalse(Utility.isValidColor("#12"));
        assertFalse(Utility.isValidColor("greenish"));
    }

    @Test
    public void fontNamesMapToTheirFontAndOthersToTheRegularOne() {
        assertEquals(R.font.dejavu_sans_bold, Utility.getFontIdBasedOnFont("dejavu_sans_bold"));
        assertEquals(R.font.dejavu_sans, Utility.getFontIdBasedOnFont("dejavu_sans"));
        // null maps to the regular dejavu_sans font rather than failing.
        assertEquals(R.font.dejavu_sans, Utility.getFontIdBasedOnFont(null));
    }
}
