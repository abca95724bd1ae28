/*
 * Runs StartApp.run with a temporary output folder and entries 3, 9 and 22. It checks that the run
 * reports true and writes a PNG of the screen plus one for each entry that showed a dialog, and
 * none for entry 9.
 */
package com.dalmenia.betdroid_lib.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class StartAppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesTheScreenAndEachDialogThatOpens() throws IOException {
        File out = folder.getRoot();

        assertTrue(StartApp.run(out.getPath(), "3", "9", "22"));

        for (String name : new String[] {"screen.png", "entry-3.png", "entry-22.png"}) {
            // copyOf pads a file shorter than four bytes with zeros, so such a file fails the
            // compare instead of throwing.
            byte[] head = Arrays.copyOf(Files.readAllBytes(new File(out, name).toPath()), 4);
            assertArrayEquals(name, new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        }
        // Entry 9 has no branch in DialogsAdapter: no dialog, no picture.
        assertFalse(new File(out, "entry-9.png").exists());
    }
}
