/*
 * Exercises the list, sorted-list, binary reader and writer, file and text-reader classes with
 * JUnit checks. None of the tests uses a field, so they share no state. The binary test writes
 * into one memory stream, rewinds it and reads it back. It then copies the same bytes to a file in
 * the temporary directory and checks the file's size.
 */
package com.aspose.ms.System;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.Generic.SortedList;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.IO.FileMode;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.SeekOrigin;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.IO.StreamReader;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Collections, streams and binary data. */
class CollectionsAndStreamsTest {

    @Test
    void listAndSortedList() {
        // After sort the list is a, b, c, so "c" is found at index 2 and the absent "bb" gives a
        // negative result.
        List<String> list = new List<String>();
        list.addItem("b");
        list.addItem("c");
        list.addItem("a");
        list.sort();
        assertEquals("a", list.get_Item(0));
        assertEquals(2, list.binarySearch("c"));
        assertTrue(list.binarySearch("bb") < 0);
        SortedList<String, Integer> sorted = new SortedList<String, Integer>();
        sorted.addItem("z", 1);
        sorted.addItem("m", 2);
        // set_Item on a missing key adds it, so the map ends with three entries that iterate in
        // key order a, m, z.
        sorted.set_Item("a", 3);
        StringBuilder order = new StringBuilder();
        for (KeyValuePair<String, Integer> kv : sorted) {
            order.append(kv.getKey());
        }
        assertEquals("amz", order.toString());
        assertEquals(2, (int) sorted.get_Item("m"));
        // A repeated key given to addItem is refused rather than overwriting the stored 2.
        assertThrows(ArgumentException.class, () -> sorted.addItem("m", 4));
        List<String> twice = new List<String>();
        twice.addItem("x");
        twice.addItem("y");
        twice.addItem("x");
        // Adding the list to itself doubles it from three items to six, and the insert at index 0
        // then makes twelve: eight "x" and four "y".
        twice.addAll(twice);
        twice.addAll(0, twice);
        assertEquals(12, twice.size());
        // removeAll drops every "x", leaving the four "y" entries.
        twice.removeAll(java.util.List.of("x"));
        assertEquals(4, twice.size());
    }

    @Test
    void binaryDataThroughMemoryAndFileStreams(@TempDir Path dir) {
        MemoryStream ms = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(ms);
        writer.writeInt32(0x01020304);
        writer.writeInt16((short) -2);
        writer.writeFloat(2.5f);
        // The writer emits 4 + 2 + 4 = 10 bytes with no padding between values.
        assertEquals(10, ms.getLength());
        assertEquals(4, ms.toArray()[0]); // little-endian
        // The position must go back to 0 first, otherwise the reader starts at the end of the
        // written data.
        ms.setPosition(0);
        BinaryReader reader = new BinaryReader(ms);
        assertEquals(0x01020304, reader.readInt32());
        assertEquals(-2, reader.readInt16());
        assertEquals(2.5f, reader.readSingle());
        // The three reads consumed all ten bytes, so a fourth has nothing to take.
        assertThrows(RuntimeException.class, reader::readInt32); // past the end

        String path = dir.resolve("data.bin").toString();
        FileStream fs = new FileStream(path, FileMode.Create);
        fs.write(ms.toArray(), 0, (int) ms.getLength());
        fs.close();
        FileInfo info = new FileInfo(path);
        assertTrue(info.exists());
        assertEquals(10, info.getLength());
        // Seeking one byte back from the end of the ten-byte stream returns the new position 9.
        assertEquals(9, ms.seek(-1, SeekOrigin.End));

        StreamReader text = new StreamReader(new MemoryStream("one\r\ntwo\nthree".getBytes()));
        // readLine strips the CR LF pair, while readToEnd keeps the bare LF in the remaining text.
        assertEquals("one", text.readLine());
        assertEquals("two\nthree", text.readToEnd());
    }

    @Test
    void closingSynchronizedWrapperClosesItsStream() {
        MemoryStream ms = new MemoryStream();
        // Only the wrapper is closed here; canRead turning false shows the base stream was closed
        // with it.
        Stream._synchronized(ms).close();
        assertFalse(ms.canRead(), "the base stream is closed with its wrapper");
    }

    @Test
    void lastWriteTimeIsTheFilesDate(@TempDir Path dir) throws java.io.IOException {
        java.io.File file = dir.resolve("dated.txt").toFile();
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(1592222400000L)); // 2020-06-15 12:00 UTC
        // Midday UTC stays on the same calendar day in any local time zone, so the year check does
        // not depend on where the test runs.
        assertEquals(2020, new FileInfo(file.getPath()).getLastWriteTime().getYear());
    }

    @Test
    void grownStreamReadsZerosWhereItWasCut() {
        MemoryStream ms = new MemoryStream();
        ms.write(new byte[] {1, 2, 3, 4}, 0, 4);
        // Cutting to one byte and growing again must not expose the old bytes 2, 3, 4; the regrown
        // range reads as zeros.
        ms.setLength(1);
        ms.setLength(300); // past the first buffer, so it grows
        assertArrayEquals(new byte[] {1, 0, 0, 0}, java.util.Arrays.copyOf(ms.toArray(), 4));
    }
}
