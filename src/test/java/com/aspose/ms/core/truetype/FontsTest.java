/*
 * Tests font lookup by family and style, the external font cache, unwrapping of EOT data, glyph
 * outline extraction and parsing of cmap subtables, all against font files found under
 * /usr/share/fonts. Three static helpers feed the tests: find locates a font file by exact name,
 * toEot wraps raw font bytes in a minimal EOT header, and cmap builds a one-subtable cmap in
 * memory. externalFontCache changes the shared cache singleton and resets it in a finally block so
 * that later tests see the default setup.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.ms.System.Drawing.FontStyle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.truetype.embeddedopentype.EotFontFiler;
import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;
import com.aspose.ms.core.truetype.util.SortedIntegerList;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

/** Needs the Debian packages fonts-dejavu-core and fonts-liberation. */
public class FontsTest {
    /**
     * Walks the whole font tree and returns the first path whose file name matches exactly;
     * orElseThrow makes a missing font fail the test instead of returning null, and
     * try-with-resources closes the stream that Files.walk keeps open.
     */
    static Path find(String fileName) throws Exception {
        try (Stream<Path> s = Files.walk(Paths.get("/usr/share/fonts"))) {
            return s.filter(p -> p.getFileName().toString().equals(fileName)).findFirst().orElseThrow();
        }
    }

    @Test
    public void fontAndFamilyByNameAndStyle() {
        FontFamily ff = new FontFamily("Liberation Sans");
        assertEquals("Liberation Sans", ff.getName());
        assertEquals(2048, ff.getEmHeight(FontStyle.Regular));
        assertEquals(1854, ff.getCellAscent(FontStyle.Regular));
        assertEquals(434, ff.getCellDescent(FontStyle.Regular));
        // Line spacing exceeds ascent plus descent: 1854 + 434 = 2288, which is 67 units below
        // 2355.
        assertEquals(2355, ff.getLineSpacing(FontStyle.Regular));
        assertTrue(ff.isStyleAvailable(FontStyle.Bold | FontStyle.Italic));
        assertEquals("Liberation Serif", new FontFamily("Times New Roman").getName()); // substitute chain
        assertThrows(RuntimeException.class, () -> new FontFamily("No Such Family 123"));
        Font f = Font.newFont("DejaVu Sans", 12f, FontStyle.Bold | FontStyle.Italic); // (String,float,int) ctor is the *unit* one
        assertTrue(f.getBold() && f.getItalic());
        assertEquals("DejaVu Sans", f.getFontFamily().getName());
        assertEquals("DejaVu Sans Bold Oblique", f.getFontFamily().getTTFont(f.getStyle()).getFullName());
        // Expected height traced: 12 * 2384 / 2048 = 13.96875, then * 96 / 72 = 18.625 pixels,
        // compared within 0.01.
        assertEquals(12f * 2384 / 2048 * 96 / 72, f.getHeight(96f), 0.01f);
    }

    @Test
    public void externalFontCache() throws Exception {
        ExternalFontCache cache = ExternalFontCache.getInstance();
        // The cache is a process-wide singleton, so the finally block's reset keeps this folder
        // setting from leaking into other tests.
        try {
            cache.setFontsFolders(new String[]{find("DejaVuSans.ttf").getParent().toString()}, false);
            TTFont bold = cache.getFont("DejaVu Sans", FontStyle.Bold);
            assertEquals("DejaVu Sans Bold", bold.getFullName());
            // Masks the low two style bits; 1 means the bold bit is set and the bit with value 2
            // is clear.
            assertEquals(1, bold.getStyle() & 3);
            assertEquals(2048, bold.getEmHeight());
            assertEquals(1901, bold.getAscent());
            assertEquals(483, bold.getDescent());
            assertNull(cache.getFont("Liberation Sans", FontStyle.Regular)); // not in that folder
            assertEquals(4, cache.getFontFamily("DejaVu Sans").getCount());
            // Style 0 selects the regular face; the advance width is in font units.
            TTGlyph a = cache.getFont("DejaVu Sans", 0).getGlyphs().get_Item('A');
            assertEquals(1401, a.getAdvanceWidth());
        } finally {
            cache.reset();
        }
    }

    /**
     * Writes the header little-endian, with EOTSize first set to 0 and patched once the length is
     * known; with xor, every font byte is XORed with 0x50 and the flag field says so. The 120
     * spare bytes cover the largest header built here: 36 bytes up to the magic number, plus 46
     * more, plus 14 for the four name fields, plus 4 for version 0x00020001, gives 100.
     */
    static byte[] toEot(byte[] ttf, int version, boolean xor) {
        ByteBuffer b = ByteBuffer.allocate(ttf.length + 120).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(ttf.length).putInt(version).putInt(xor ? 0x10000000 : 0); // EOTSize, FontDataSize, Version, Flags
        b.put(new byte[10]).put((byte) 1).put((byte) 0).putInt(400).putShort((short) 0); // PANOSE, Charset, Italic, Weight, fsType
        b.putShort((short) 0x504C); // MagicNumber
        b.put(new byte[16 + 8 + 4 + 16]).putShort((short) 0); // UnicodeRange1-4, CodePageRange1-2, CheckSumAdjustment, Reserved1-4, Padding1
        for (int i = 0; i < 4; i++) { // Family, Style, Version, Full name: size 0 (+ padding after the first three)
            b.putShort((short) 0);
            if (i < 3) b.putShort((short) 0);
        }
        if (version == 0x00020001) b.putShort((short) 0).putShort((short) 0); // Padding5, RootStringSize
        for (byte x : ttf) b.put(xor ? (byte) (x ^ 0x50) : x);
        int len = b.position();
        // Patches the real total size into EOTSize at offset 0.
        b.putInt(0, len);
        // Trims the unused spare bytes, so the result is ttf.length + 96 for version 0x00010000
        // and ttf.length + 100 for 0x00020001.
        return Arrays.copyOf(b.array(), len);
    }

    @Test
    public void eot() throws Exception {
        byte[] ttf = Files.readAllBytes(find("DejaVuSans.ttf"));
        assertArrayEquals(ttf, EotFontFiler.tryExtractOpenTypeFromEot(toEot(ttf, 0x00010000, false)));
        assertArrayEquals(ttf, EotFontFiler.tryExtractOpenTypeFromEot(toEot(ttf, 0x00020001, true)));
        // A plain font file gives null rather than an exception.
        assertNull(EotFontFiler.tryExtractOpenTypeFromEot(ttf)); // not an EOT
    }

    @Test
    public void glyphData() throws Exception {
        byte[] ttf = Files.readAllBytes(find("DejaVuSans.ttf"));
        BigEndianBinaryReader r = new BigEndianBinaryReader(new MemoryStream(ttf));
        TTFont font = new TTFontFiler().readFace(r, 0);
        Map<String, TableDirEntry> dir = font.getTableDirectory();
        SortedIntegerList used = new SortedIntegerList(); // old glyph index -> new index
        used.add(0, 0);
        used.add(font.getGlyphIndex('A'), 1);
        used.add(font.getGlyphIndex('\u00C1'), 2); // composite: A + acute
        // Reads loca offsets in the short or long form that isLocaShort reports, then the glyf
        // outlines of only the glyphs in used, keyed in the result by their new indexes.
        Hashtable data = new GlyphDataFiler(r, font.isLocaShort()).getGlyphData(dir.get("loca"), dir.get("glyf"), used, font.getEmHeight());
        TTGlyphData a = (TTGlyphData) data.get_Item(1);
        assertEquals(11, a.getPoints().getCount());
        assertEquals(16, a.getPoints().getX(10)); // absolute coordinates
        // The composite's components are resolved into its own point list, so it holds more points
        // than A alone.
        assertTrue(((TTGlyphData) data.get_Item(2)).getPoints().getCount() > 11);
    }

    @Test
    public void familyWithAnUnreadableFile(@TempDir Path dir) throws Exception {
        byte[] bold = Files.readAllBytes(find("DejaVuSans-Bold.ttf"));
        // The table directory starts at offset 12 with 16-byte records whose tag comes first, so
        // stepping by 16 walks the tags until it reaches head.
        int i = 12;
        while (!new String(bold, i, 4, "US-ASCII").equals("head")) i += 16;
        bold[i + 3] = 'x'; // its names are still read, the face no longer is
        Path broken = Files.write(dir.resolve("broken.ttf"), bold);
        FontCacheImplementation cache = new FontCacheImplementation(new FontData[]{
                new FileFontData(find("DejaVuSans.ttf").toString()), new FileFontData(broken.toString())});
        // The face that fails to read is left out, so the family keeps only the regular face.
        assertEquals(1, cache.getFamily("DejaVu Sans").getCount());
    }

    @Test
    public void glyphDataOfEmptyGlyph() throws Exception {
        BigEndianBinaryReader r = new BigEndianBinaryReader(new MemoryStream(Files.readAllBytes(find("DejaVuSans.ttf"))));
        TTFont font = new TTFontFiler().readFace(r, 0);
        SortedIntegerList used = new SortedIntegerList();
        used.add(0, 0);
        used.add(font.getGlyphIndex(' '), 1); // no outline: its loca start and end are equal
        Hashtable data = new GlyphDataFiler(r, font.isLocaShort()).getGlyphData(font.getTableDirectory().get("loca"),
                font.getTableDirectory().get("glyf"), used, font.getEmHeight());
        // An equal start and end yields a glyph with zero points rather than an error.
        assertEquals(0, ((TTGlyphData) data.get_Item(1)).getPoints().getCount());
    }

    /** A cmap table with one Windows (3, encodingId) subtable. */
    static CMap cmap(int encodingId, int... subtable) {
        // Header: version 0, one subtable, platform 3, the given encoding id, and offset 12, so
        // the subtable begins right after these 12 bytes.
        ByteBuffer b = ByteBuffer.allocate(12 + 2 * subtable.length);
        b.putShort((short) 0).putShort((short) 1).putShort((short) 3).putShort((short) encodingId).putInt(12);
        for (int x : subtable) b.putShort((short) x);
        return new CMap(new BigEndianBinaryReader(new MemoryStream(b.array())));
    }

    @Test
    public void cmapSubtables() {
        // One big-endian metric record: advance 100, left side bearing 0.
        HorizontalMetrics hm = new HorizontalMetrics(new BigEndianBinaryReader(new MemoryStream(new byte[]{0, 100, 0, 0})), 1, 1);
        int[] format6 = {6, 0, 0, 0xFFF0, 16}; // U+FFF0..U+FFFF, all to glyph 1
        // The 32-bit fields are split into high and low shorts: reserved and format, length,
        // language, start code 0xFFF0, then 16 characters.
        int[] format10 = {10, 0, 0, 0, 0, 0, 0, 0xFFF0, 0, 16};
        for (int[] head : new int[][]{format6, format10}) {
            // Appends 16 glyph ids, all set to 1.
            int[] t = Arrays.copyOf(head, head.length + 16);
            Arrays.fill(t, head.length, t.length, 1);
            CMap c = cmap(head[0] == 6 ? 1 : 10, t);
            // The range ends at U+FFFF, the largest char value, so buildGlyphs runs under a
            // 10-second limit that fails instead of hanging if it does not return.
            TTGlyphHashtable glyphs = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> c.buildGlyphs(hm));
            assertEquals(1, glyphs.get_Item('\uFFFF').getOldGlyphIndex());
        }
        // Layout: format, length and language, then 256 subheader keys left at 0 so that every
        // high byte uses subheader 0, then the four shorts of that subheader, then the glyph index
        // array.
        int[] format2 = new int[3 + 256 + 4 + 257]; // all bytes through subheader 0: codes 0..255, delta 0
        format2[0] = 2;
        format2[259 + 1] = 256;
        // idRangeOffset counts bytes from its own field at index 262, so 2 bytes forward lands on
        // index 263, the array start.
        format2[259 + 3] = 2; // the glyph index array follows the subheader
        Arrays.fill(format2, 263 + 'A', 263 + 'Z' + 1, 7); // letters map to glyph 7, the rest to 0
        CMap c = cmap(1, format2);
        assertEquals(7, c.getGlyphIndex('A'));
        assertEquals(7, c.getGlyphIndex('Z'));
        assertEquals(0, c.getGlyphIndex('@'));
    }
}
