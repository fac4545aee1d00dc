package com.aspose.ms.core.System.Drawing.utils;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.*;

public class UnicodeCategoryUtilsTest {
    @Test
    public void markQueries() {
        // Mn, Mc and Me each answer only for their own table; isMarkSymbol for all three.
        int[][] cases = { // code point, non-spacing, spacing, enclosing
                { 0x0301, 1, 0, 0 }, { 0x101FD, 1, 0, 0 }, { 0x0903, 0, 1, 0 }, { 0x1D165, 0, 1, 0 },
                { 0x20DD, 0, 0, 1 }, { 'A', 0, 0, 0 }, { 0x01FD, 0, 0, 0 }, { -1, 0, 0, 0 } };
        for (int[] c : cases) {
            String cp = Integer.toHexString(c[0]);
            assertEquals(c[1] == 1, UnicodeCategoryUtils.isNonSpacingMarkSymbol(c[0]), cp);
            assertEquals(c[2] == 1, UnicodeCategoryUtils.isSpacingMarkSymbol(c[0]), cp);
            assertEquals(c[3] == 1, UnicodeCategoryUtils.isEnclosingSpacingMarkSymbol(c[0]), cp);
            assertEquals(c[1] + c[2] + c[3] == 1, UnicodeCategoryUtils.isMarkSymbol(c[0]), cp);
        }
    }

    @Test
    public void mainBuildsTablesFromUnicodeData() throws Exception {
        Path data = Paths.get("/usr/share/unicode/UnicodeData.txt"); // package unicode-data
        Path dir = Paths.get("d:/tmp/unicode"), copy = dir.resolve("UnicodeData.txt");
        Files.createDirectories(dir);
        Files.copy(data, copy);
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(buf, true, "UTF-8"));
            UnicodeCategoryUtils.main(new String[0]);
        } finally {
            System.setOut(out);
            Files.delete(copy);
            Files.delete(dir);
            Files.delete(dir.getParent());
            Files.delete(dir.getParent().getParent());
        }
        String[] blocks = buf.toString(StandardCharsets.UTF_8).split("=+\\R");
        assertEquals(3, blocks.length);
        assertTrue(blocks[0].startsWith("java.util.Set<Integer> NON_SPACING_MARK_SYMBOLS"));
        assertTrue(blocks[0].contains("NON_SPACING_MARK_SYMBOLS.add(0x0300);\n"));
        assertTrue(blocks[0].contains("NON_SPACING_MARK_SYMBOLS.add((0x1<< 16) | 0x01FD);\n"));
        assertTrue(blocks[1].contains("SPACING_MARK_SYMBOLS.add(0x0903);\n"));
        assertTrue(blocks[1].contains("SPACING_MARK_SYMBOLS.add((0x1<< 16) | 0xD165);\n"));
        assertTrue(blocks[2].contains("ENCLOSING_MARK_SYMBOLS.add(0x20DD);\n"));
        assertFalse(blocks[2].contains("0x0300"));
        long mn = Files.lines(data).filter(l -> l.split(";")[2].equals("Mn")).count();
        assertEquals(mn, blocks[0].lines().filter(l -> l.contains(".add(")).count());
    }
}
