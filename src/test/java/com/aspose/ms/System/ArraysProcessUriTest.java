/*
 * Exercises the System-style classes: Array sorting, searching, copying between boxed and
 * multidimensional arrays, and resizing; ArrayBase sorting of a key range together with paired
 * items; starting child processes with and without redirected output and with timed waits; and Uri
 * parsing, relative and combined URIs, escaping and validation. The process tests start the echo,
 * printf and sleep commands by name, so those must be on the path.
 */
package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Diagnostics.Process;
import com.aspose.ms.System.Diagnostics.ProcessStartInfo;
import org.junit.jupiter.api.Test;

/** Array's algorithms, processes and URIs. */
class ArraysProcessUriTest {

    @Test
    void arraySortSearchCopyResize() {
        Integer[] a = {5, 3, 9, 1};
        Array.sort(a);
        assertArrayEquals(new Integer[] {1, 3, 5, 9}, a);
        // After sorting, 5 is at index 2; 4 is absent and would go in at index 2, so the search
        // returns ~2, which is -3.
        assertEquals(2, Array.binarySearch(a, 5));
        assertEquals(~2, Array.binarySearch(a, 4)); // complement of the insertion point
        assertEquals(3, Array.indexOf(a, 9));
        assertEquals(-1, Array.indexOf(a, 7));
        Array boxed = Array.boxing(new int[] {1, 2, 3});
        Array target = Array.boxing(new int[5]);
        // Copies 1, 2, 3 into positions 2 to 4 of the five-element array, so 3 ends up last.
        Array.copy(boxed, 0, target, 2, 3);
        assertEquals(3, target.getValue(4));
        Integer[][] ref = {a};
        // Resizing through the one-element holder puts a longer array in its slot, and that array
        // keeps the first four values.
        Array.resize(ref, 6);
        assertEquals(6, ref[0].length);
        assertEquals(9, (int) ref[0][3]);
        // Destination index 4 plus length 3 runs past the five elements, so the copy is refused.
        assertThrows(ArgumentException.class, () -> Array.copy(boxed, 0, target, 4, 3));
        int[][] grid = new int[2][3];
        // Multidimensional arrays are copied as if flattened row by row: source elements 1 and 2
        // (values 2 and 3) go to flat positions 4 and 5, the last two cells of the second row.
        Array.copy(Array.boxing(new int[][] {{1, 2, 3}, {4, 5, 6}}, 2), 1, Array.boxing(grid, 2), 4, 2);
        assertArrayEquals(new int[][] {{0, 0, 0}, {0, 2, 3}}, grid);
    }

    @Test
    void arrayBaseSortsKeysAndItemsFromIndex() {
        float[] keys = {9, 3, 2, 1};
        int[] items = {0, 1, 2, 3};
        // Only the three keys from index 1 are sorted, and each item moves with its key: keys
        // 3,2,1 with items 1,2,3 become 1,2,3 with items 3,2,1.
        ArrayBase.sortWithItems(ArrayBase.wrap(keys), ArrayBase.wrap(items), 1, 3);
        assertArrayEquals(new float[] {9, 1, 2, 3}, keys);
        assertArrayEquals(new int[] {0, 3, 2, 1}, items);
    }

    @Test
    void processOutputIsRead() {
        ProcessStartInfo info = new ProcessStartInfo("echo", "hello world");
        info.setUseShellExecute(false);
        info.setRedirectStandardOutput(true);
        Process p = Process.start(info);
        String out = p.getStandardOutput().readToEnd();
        p.waitForExit();
        assertEquals("hello world", out.trim());
        assertEquals(0, p.getExitCode());
        // The quoted argument stays one word and keeps its double space.
        info.setArguments("\"a  b\" c");
        Process quoted = Process.start(info);
        assertEquals("a  b c", quoted.getStandardOutput().readToEnd().trim());
    }

    @Test
    void unredirectedOutputDoesNotStallTheChild() {
        // The format pads 0 to 200000 characters, written to the child's standard output, which is
        // not redirected here.
        ProcessStartInfo info = new ProcessStartInfo("printf", "%0200000d 0"); // more than a pipe holds
        info.setUseShellExecute(false);
        Process p = Process.start(info);
        assertTrue(p.waitForExit(10000), "the output is shown, not left in a full pipe");
        assertEquals(0, p.getExitCode());
    }

    @Test
    void timedOutWaitLeavesTheChildRunning() {
        // The child sleeps for one second, so a 50 ms wait returns false, and the unbounded wait
        // then lets it finish.
        Process p = Process.start(new ProcessStartInfo("sleep", "1"));
        assertFalse(p.waitForExit(50));
        p.waitForExit();
        assertEquals(0, p.getExitCode(), "the child ran to its end");
    }

    @Test
    void uriParseRelativeAndEscape() {
        // The user part is left out of the host, the escaped space stays escaped in the path, and
        // the fragment is not part of the path and query.
        Uri u = new Uri("http://user@example.com:8080/a/b%20c/d.html?x=1#f");
        assertEquals("example.com", u.getHost());
        assertEquals(8080, u.getPort());
        assertEquals("/a/b%20c/d.html", u.getAbsolutePath());
        assertEquals("/a/b%20c/d.html?x=1", u.getPathAndQuery());
        Uri base = new Uri("http://example.com/a/b/c.html");
        // From the /a/b/ directory to /a/d/ is one step up, then down into d.
        assertEquals("../d/e.html", base.makeRelativeUri(new Uri("http://example.com/a/d/e.html")).toString());
        // The .. resolves /a/b/ to /a/, and the query is kept.
        assertEquals("http://example.com/a/c?d", new Uri(new Uri("http://example.com/a/b/"), "../c?d").toString());
        assertEquals("a%20b%2Fc", Uri.escapeDataString("a b/c"));
        assertThrows(UriFormatException.class, () -> new Uri("http://"));
    }

    @Test
    void uriChecksHostLabelsPortsAndTryCreate() {
        // A label of 63 characters still counts as a DNS name, while a label starting with a
        // hyphen does not.
        String label63 = new String(new char[63]).replace('\0', 'a');
        assertEquals(2, Uri.checkHostName("www." + label63 + ".com")); // Dns
        assertEquals(0, Uri.checkHostName("www.-a.com")); // Unknown
        assertThrows(UriFormatException.class, () -> new Uri("http://example.com:-8/"));
        Uri[] result = {null};
        // Port 99999 is out of range, so tryCreate reports failure and the result slot is null.
        assertFalse(Uri.tryCreate((Uri) null, "http://example.com:99999/", result));
        assertNull(result[0]);
    }

    @Test
    void uriSafeUnescapeKeepsOrder() {
        // With the flag set, %41 is decoded to A but the escaped slash %2F stays as it is.
        assertEquals("A%2Fb", Uri.unescapeDataString("%41%2Fb", true));
    }
}
