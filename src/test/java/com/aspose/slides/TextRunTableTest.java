package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * TextRunTable keeps text as runs over character arrays: an edit makes room (it cuts the run it
 * starts in and moves the next run past its end), an insertion inside a run splits that run
 * around the new one, and the default run (no characters) stays last.
 */
class TextRunTableTest {

    private static String text(TextRun run) {
        return new String(run.chars, run.start, run.length());
    }

    @Test
    void insertionInsideARunSplitsIt() {
        TextRunTable table = new TextRunTable();
        assertTrue(table.isDefault());
        table.applyEdit(0, 10);                                 // the default run moves to 10
        table.insertChars("HelloWorld".toCharArray(), 0);
        table.insertCharsRange(", ".toCharArray(), 0, 2, 5);    // inside "HelloWorld", after "Hello"
        TextRun[] runs = table.getRuns();
        assertEquals(4, runs.length);
        assertEquals("Hello", text(runs[0]));
        assertEquals(", ", text(runs[1]));
        assertEquals("World", text(runs[2]));
        assertNull(runs[3].chars);
        assertFalse(table.isDefault());
    }

    @Test
    void editCutsTheRunItStartsInAndMovesTheNextRunPastItsEnd() {
        TextRunTable table = new TextRunTable();
        table.applyEdit(0, 3);
        table.insertChars("abc".toCharArray(), 0);
        table.applyEdit(3, 3);
        table.insertChars("XYZ".toCharArray(), 3);              // runs: abc at 0, XYZ at 3, default at 6
        table.applyEdit(1, 3);                                  // 1 to 4
        TextRun[] runs = table.getRuns();
        assertEquals(3, runs.length);
        assertEquals("a", text(runs[0]));
        assertEquals("YZ", text(runs[1]));
        assertNull(runs[2].chars);
    }
}
