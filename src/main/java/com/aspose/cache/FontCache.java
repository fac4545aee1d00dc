/*
 * Keeps a sequence of text runs, each ending at a recorded offset and pointing into a deduplicated
 * list of PresetShapeDefinitions property records, together with a table of named font entries
 * held in header. addGlyph builds the runs in order, and its first call fills slots the
 * constructor presets. writeTable packs the runs into 512-byte blocks, each with an index area of
 * 17 bytes per run followed by a body of property bytes, and then writes a block index; readTable
 * rebuilds the same three lists from that layout. Offsets go through source.b on the way out and
 * source.a on the way in. registerName finds or appends a font entry and derives its range bitmask
 * from sample text.
 */
package com.aspose.cache;

import aspose.pdf.html.HtmlWeb;

import com.aspose.cache.h;
import com.aspose.cache.q;
import com.aspose.cache.t;
import com.aspose.c.c.a.ak;
import com.aspose.c.c.a.w;
import com.aspose.flow.binary.records.Sprm;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class FontCache {
    /**
     * Run boundaries: element i is where run i starts and element i+1 where it ends, so this list
     * always holds exactly one more element than glyphIndexes. Elements are boxed Long and are
     * cast back as such in equals and writeTable.
     */
    private final com.aspose.ms.System.a.a_2 offsets = new com.aspose.ms.System.a.a_2();
    /**
     * For each run, the position in glyphs of its property record; several runs may share one
     * position.
     */
    private final com.aspose.ms.System.a.a_2 glyphIndexes = new com.aspose.ms.System.a.a_2();
    /**
     * Distinct property records. addGlyph and readTable look for an equal record with indexOfGlyph
     * before appending, so PresetShapeDefinitions.equals decides what is shared.
     */
    private final com.aspose.ms.System.a.a_2 glyphs = new com.aspose.ms.System.a.a_2();
    /**
     * Lists this cache in its i list on construction and converts offsets in both directions: b
     * before they are written, a when they are read back.
     */
    private final q source;
    public h header = new h();
    /**
     * Written at the very start of writeTable and read from position stream.a.j at the start of
     * readTable.
     */
    private ak headerPaint = new ak();
    /**
     * Stays true until the first addGlyph, which fills the preset run slots instead of appending.
     */
    private boolean first = true;

    @Override
    public boolean equals(Object obj) {
        FontCache other;
        // A null result from Operators.as ends the comparison with false.
        if ((other = Operators.as(obj, FontCache.class)) == null) {
            return false;
        }

        if (offsets.size() != other.offsets.size() || glyphs.size() != other.glyphs.size()
                || glyphIndexes.size() != other.glyphIndexes.size()) {
            return false;
        }

        for (int i = 0; i < offsets.size(); i += 1) {
            long offset = (Long) offsets.get_Item(i);
            if (!HtmlWeb.equals(offset, other.offsets.get_Item(i))) {
                return false;
            }
        }

        for (int i = 0; i < glyphs.size(); i += 1) {
            if (!(glyphs.get_Item(i).equals(other.glyphs.get_Item(i)))) {
                return false;
            }
        }

        for (int i = 0; i < glyphIndexes.size(); i += 1) {
            int glyphIndex = (Integer) glyphIndexes.get_Item(i);
            if (!com.aspose.ms.System.Int32Extensions.equals(glyphIndex, other.glyphIndexes.get_Item(i))) {
                return false;
            }
        }

        return true;
    }

    public FontCache(q source) {
        this.source = source;
        // Adds itself to source.i before filling any state, so the instance is listed there from
        // the start.
        source.i.addItem(this);
        // The preset slots that the first addGlyph fills: one run of default properties from 0.
        offsets.addItem(0L);
        // The second 0 is the end of run 0, which the first addGlyph replaces. Starting with two
        // offsets and one index establishes the one-more-offset invariant.
        offsets.addItem(0L);
        glyphs.addItem(new com.aspose.flow.binary.records.PresetShapeDefinitions());
        glyphIndexes.addItem(0);
    }

    /**
     * Overwrites the end of the last run. Before the first addGlyph this is the preset slot
     * offsets[1], which that call will overwrite again.
     */
    public final void setLastOffset(long value) {
        offsets.set_Item(offsets.size() - 1, value);
    }

    /**
     * Returns the position of fontName in header.a.a, appending a new entry when none matches.
     * codePoint is only read on the append path; for a name already present it is ignored. The
     * result is cast to short, so a position above 32767 would wrap to a negative value.
     */
    public final short registerName(String fontName, String codePoint) {
        // When header.a accepts the name, the position already held in header.d is returned
        // without any scan.
        if (header.a(fontName)) {
            return (short)header.d;
        }

        int num = -1;
        // Linear scan that stops at the first entry whose c equals fontName; indexOf then reports
        // where that same entry sits.
        Iterator iterator = header.a.a.iterator();
        while (iterator.hasNext()) {
            com.aspose.c.c.a.g entry = (com.aspose.c.c.a.g) iterator.next();
            if (StringExtensions.equals(entry.c, fontName)) {
                num = header.a.a.indexOf(entry);
                break;
            }
        }

        // Append path: the new entry gets a = 400, a range mask built from codePoint and the name
        // in c. header.c and header.d are left untouched here; only the found path below updates
        // them.
        if (num == -1) {
            com.aspose.c.c.a.g fontEntry = new com.aspose.c.c.a.g();
            fontEntry.a = 400;

            // This zeroed 24-byte mask is installed only if fontEntry.b is still null at this
            // point; otherwise the bits below are OR-ed into whatever array is already there.
            byte[] bitArray = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
            if (fontEntry.b == null) {
                fontEntry.b = bitArray;
            }

            // Each code unit (two bytes, low byte first) marks the Unicode range bits it falls into.
            byte[] encodedCodePoint = com.aspose.ms.System.Text.Encoding.getUnicode().getBytes(codePoint);
            // Steps two bytes at a time through the encoded text. Example: "é" encodes as bytes
            // 233 and 0, giving charCode 233; that value falls in 128..255, so b[0] gets bit 2.
            for (int i = 0; i < h_2.a(encodedCodePoint).e(); i += 2) {
                // Masking each byte with 255 stops sign extension. Without it, byte 233 would be
                // read as -23 and corrupt the high half.
                int charCode = ((encodedCodePoint[i + 1] & 255) << 8) | (encodedCodePoint[i] & 255);
                // The tests are independent ifs with no else, so every range a code unit falls in
                // sets its bit. Bits only accumulate; nothing clears them.
                if (charCode >= 0 && charCode <= 127)
                    fontEntry.b[0] |= 1;

                if (charCode >= 128 && charCode <= 255)
                    fontEntry.b[0] |= 2;

                if (charCode >= 256 && charCode <= 383)
                    fontEntry.b[0] |= 4;

                if (charCode >= 384 && charCode <= 591)
                    fontEntry.b[0] |= 8;

                if (charCode >= 592 && charCode <= 687)
                    fontEntry.b[0] |= 16;

                // Several disjoint ranges can share one bit, as here where 7424..7551 sets the
                // same bit 16 in b[0] as 592..687.
                if (charCode >= 7424 && charCode <= 7551)
                    fontEntry.b[0] |= 16;

                if (charCode >= 7552 && charCode <= 7615)
                    fontEntry.b[0] |= 16;

                if (charCode >= 688 && charCode <= 767)
                    fontEntry.b[0] |= 32;

                if (charCode >= 42752 && charCode <= 42783)
                    fontEntry.b[0] |= 32;

                if (charCode >= 768 && charCode <= 879)
                    fontEntry.b[0] |= 64;

                if (charCode >= 7616 && charCode <= 7679)
                    fontEntry.b[0] |= 64;

                if (charCode >= 880 && charCode <= 1023)
                    fontEntry.b[0] |= 128;

                if (charCode >= 11392 && charCode <= 11519)
                    fontEntry.b[1] |= 1;

                if (charCode >= 1024 && charCode <= 1279)
                    fontEntry.b[1] |= 2;

                if (charCode >= 1280 && charCode <= 1327)
                    fontEntry.b[1] |= 2;

                if (charCode >= 11744 && charCode <= 11775)
                    fontEntry.b[1] |= 2;

                if (charCode >= 42560 && charCode <= 42655)
                    fontEntry.b[1] |= 2;

                if (charCode >= 1328 && charCode <= 1423)
                    fontEntry.b[1] |= 4;

                if (charCode >= 1424 && charCode <= 1535)
                    fontEntry.b[1] |= 8;

                if (charCode >= 42240 && charCode <= 42559)
                    fontEntry.b[1] |= 16;

                if (charCode >= 1536 && charCode <= 1791)
                    fontEntry.b[1] |= 32;

                if (charCode >= 1872 && charCode <= 1919)
                    fontEntry.b[1] |= 32;

                if (charCode >= 1984 && charCode <= 2047)
                    fontEntry.b[1] |= 64;

                if (charCode >= 2304 && charCode <= 2431)
                    fontEntry.b[1] |= 128;

                if (charCode >= 2432 && charCode <= 2559)
                    fontEntry.b[2] |= 1;

                if (charCode >= 2560 && charCode <= 2687)
                    fontEntry.b[2] |= 2;

                if (charCode >= 2688 && charCode <= 2815)
                    fontEntry.b[2] |= 4;

                if (charCode >= 2816 && charCode <= 2943)
                    fontEntry.b[2] |= 8;

                if (charCode >= 2944 && charCode <= 3071)
                    fontEntry.b[2] |= 16;

                if (charCode >= 3072 && charCode <= 3199)
                    fontEntry.b[2] |= 32;

                if (charCode >= 3200 && charCode <= 3327)
                    fontEntry.b[2] |= 64;

                if (charCode >= 3328 && charCode <= 3455)
                    fontEntry.b[2] |= 128;

                if (charCode >= 3584 && charCode <= 3711)
                    fontEntry.b[3] |= 1;

                if (charCode >= 3712 && charCode <= 3839)
                    fontEntry.b[3] |= 2;

                if (charCode >= 4256 && charCode <= 4351)
                    fontEntry.b[3] |= 4;

                if (charCode >= 11520 && charCode <= 11567)
                    fontEntry.b[3] |= 4;

                if (charCode >= 6912 && charCode <= 7039)
                    fontEntry.b[3] |= 8;

                if (charCode >= 4352 && charCode <= 4607)
                    fontEntry.b[3] |= 16;

                if (charCode >= 7680 && charCode <= 7935)
                    fontEntry.b[3] |= 32;

                if (charCode >= 11360 && charCode <= 11391)
                    fontEntry.b[3] |= 32;

                if (charCode >= 42784 && charCode <= 43007)
                    fontEntry.b[3] |= 32;

                if (charCode >= 7936 && charCode <= 8191)
                    fontEntry.b[3] |= 64;

                if (charCode >= 8192 && charCode <= 8303)
                    fontEntry.b[3] |= 128;

                if (charCode >= 11776 && charCode <= 11903)
                    fontEntry.b[3] |= 128;

                if (charCode >= 8304 && charCode <= 8351)
                    fontEntry.b[4] |= 1;

                if (charCode >= 8352 && charCode <= 8399)
                    fontEntry.b[4] |= 2;

                if (charCode >= 8400 && charCode <= 8447)
                    fontEntry.b[4] |= 4;

                if (charCode >= 8448 && charCode <= 8527)
                    fontEntry.b[4] |= 8;

                if (charCode >= 8528 && charCode <= 8591)
                    fontEntry.b[4] |= 16;

                if (charCode >= 8592 && charCode <= 8703)
                    fontEntry.b[4] |= 32;

                if (charCode >= 10224 && charCode <= 10239)
                    fontEntry.b[4] |= 32;

                if (charCode >= 10496 && charCode <= 10623)
                    fontEntry.b[4] |= 32;

                if (charCode >= 11008 && charCode <= 11263)
                    fontEntry.b[4] |= 32;

                if (charCode >= 8704 && charCode <= 8959)
                    fontEntry.b[4] |= 64;

                if (charCode >= 10176 && charCode <= 10223)
                    fontEntry.b[4] |= 64;

                if (charCode >= 10624 && charCode <= 10751)
                    fontEntry.b[4] |= 64;

                if (charCode >= 10752 && charCode <= 11007)
                    fontEntry.b[4] |= 64;

                if (charCode >= 8960 && charCode <= 9215)
                    fontEntry.b[4] |= 128;

                if (charCode >= 9216 && charCode <= 9279)
                    fontEntry.b[5] |= 1;

                if (charCode >= 9280 && charCode <= 9311)
                    fontEntry.b[5] |= 2;

                if (charCode >= 9312 && charCode <= 9471)
                    fontEntry.b[5] |= 4;

                if (charCode >= 9472 && charCode <= 9599)
                    fontEntry.b[5] |= 8;

                if (charCode >= 9600 && charCode <= 9631)
                    fontEntry.b[5] |= 16;

                if (charCode >= 9632 && charCode <= 9727)
                    fontEntry.b[5] |= 32;

                if (charCode >= 9728 && charCode <= 9983)
                    fontEntry.b[5] |= 64;

                if (charCode >= 9984 && charCode <= 10175)
                    fontEntry.b[5] |= 128;

                if (charCode >= 12288 && charCode <= 12351)
                    fontEntry.b[6] |= 1;

                if (charCode >= 12352 && charCode <= 12447)
                    fontEntry.b[6] |= 2;

                if (charCode >= 12448 && charCode <= 12543)
                    fontEntry.b[6] |= 4;

                if (charCode >= 12784 && charCode <= 12799)
                    fontEntry.b[6] |= 4;

                if (charCode >= 12544 && charCode <= 12591)
                    fontEntry.b[6] |= 8;

                if (charCode >= 12704 && charCode <= 12735)
                    fontEntry.b[6] |= 8;

                if (charCode >= 12592 && charCode <= 12687)
                    fontEntry.b[6] |= 16;

                if (charCode >= 43072 && charCode <= 43135)
                    fontEntry.b[6] |= 32;

                if (charCode >= 12800 && charCode <= 13055)
                    fontEntry.b[6] |= 64;

                if (charCode >= 13056 && charCode <= 13311)
                    fontEntry.b[6] |= 128;

                if (charCode >= 44032 && charCode <= 55215)
                    fontEntry.b[7] |= 1;

                if (charCode >= 55296 && charCode <= 57343)
                    fontEntry.b[7] |= 2;

                if (charCode >= 67840 && charCode <= 67871)
                    fontEntry.b[7] |= 4;

                if (charCode >= 11904 && charCode <= 12031)
                    fontEntry.b[7] |= 8;

                if (charCode >= 12032 && charCode <= 12255)
                    fontEntry.b[7] |= 8;

                if (charCode >= 12272 && charCode <= 12287)
                    fontEntry.b[7] |= 8;

                if (charCode >= 12688 && charCode <= 12703)
                    fontEntry.b[7] |= 8;

                if (charCode >= 13312 && charCode <= 19903)
                    fontEntry.b[7] |= 8;

                if (charCode >= 19968 && charCode <= 40959)
                    fontEntry.b[7] |= 8;

                if (charCode >= 131072 && charCode <= 173791)
                    fontEntry.b[7] |= 8;

                if (charCode >= 57344 && charCode <= 63743)
                    fontEntry.b[7] |= 16;

                if (charCode >= 12736 && charCode <= 12783)
                    fontEntry.b[7] |= 32;

                if (charCode >= 63744 && charCode <= 64255)
                    fontEntry.b[7] |= 32;

                if (charCode >= 194560 && charCode <= 195103)
                    fontEntry.b[7] |= 32;

                if (charCode >= 64256 && charCode <= 64335)
                    fontEntry.b[7] |= 64;

                if (charCode >= 64336 && charCode <= 65023)
                    fontEntry.b[7] |= 64;

                if (charCode >= 65056 && charCode <= 65071)
                    fontEntry.b[8] |= 1;

                if (charCode >= 65040 && charCode <= 65055)
                    fontEntry.b[8] |= 2;

                if (charCode >= 65072 && charCode <= 65103)
                    fontEntry.b[8] |= 2;

                if (charCode >= 65104 && charCode <= 65135)
                    fontEntry.b[8] |= 4;

                if (charCode >= 65136 && charCode <= 65279)
                    fontEntry.b[8] |= 8;

                if (charCode >= 65280 && charCode <= 65519)
                    fontEntry.b[8] |= 16;

                if (charCode >= 65520 && charCode <= 65535)
                    fontEntry.b[8] |= 32;

                if (charCode >= 3840 && charCode <= 4095)
                    fontEntry.b[8] |= 64;

                if (charCode >= 1792 && charCode <= 1871)
                    fontEntry.b[8] |= 128;

                if (charCode >= 1920 && charCode <= 1983)
                    fontEntry.b[9] |= 1;

                if (charCode >= 3456 && charCode <= 3583)
                    fontEntry.b[9] |= 2;

                if (charCode >= 4096 && charCode <= 4255)
                    fontEntry.b[9] |= 4;

                if (charCode >= 4608 && charCode <= 4991)
                    fontEntry.b[9] |= 8;

                if (charCode >= 4992 && charCode <= 5023)
                    fontEntry.b[9] |= 8;

                if (charCode >= 11648 && charCode <= 11743)
                    fontEntry.b[9] |= 8;

                if (charCode >= 5024 && charCode <= 5119)
                    fontEntry.b[9] |= 16;

                if (charCode >= 5120 && charCode <= 5759)
                    fontEntry.b[9] |= 32;

                if (charCode >= 5760 && charCode <= 5791)
                    fontEntry.b[9] |= 64;

                if (charCode >= 5792 && charCode <= 5887)
                    fontEntry.b[9] |= 128;

                if (charCode >= 6016 && charCode <= 6143)
                    fontEntry.b[10] |= 1;

                if (charCode >= 6624 && charCode <= 6655)
                    fontEntry.b[10] |= 1;

                if (charCode >= 6144 && charCode <= 6319)
                    fontEntry.b[10] |= 2;

                if (charCode >= 10240 && charCode <= 10495)
                    fontEntry.b[10] |= 4;

                if (charCode >= 40960 && charCode <= 42127)
                    fontEntry.b[10] |= 8;

                if (charCode >= 42128 && charCode <= 42191)
                    fontEntry.b[10] |= 8;

                if (charCode >= 5888 && charCode <= 5919)
                    fontEntry.b[10] |= 16;

                if (charCode >= 5920 && charCode <= 5951)
                    fontEntry.b[10] |= 16;

                if (charCode >= 5952 && charCode <= 5983)
                    fontEntry.b[10] |= 16;

                if (charCode >= 5984 && charCode <= 6015)
                    fontEntry.b[10] |= 16;

                if (charCode >= 66304 && charCode <= 66351)
                    fontEntry.b[10] |= 32;

                if (charCode >= 66352 && charCode <= 66383)
                    fontEntry.b[10] |= 64;

                if (charCode >= 66560 && charCode <= 66639)
                    fontEntry.b[10] |= 128;

                if (charCode >= 118784 && charCode <= 119039)
                    fontEntry.b[11] |= 1;

                if (charCode >= 119040 && charCode <= 119295)
                    fontEntry.b[11] |= 1;

                if (charCode >= 119296 && charCode <= 119375)
                    fontEntry.b[11] |= 1;

                if (charCode >= 119808 && charCode <= 120831)
                    fontEntry.b[11] |= 2;

                if (charCode >= 1044480 && charCode <= 1048573)
                    fontEntry.b[11] |= 4;

                if (charCode >= 1048576 && charCode <= 1114109)
                    fontEntry.b[11] |= 4;

                if (charCode >= 65024 && charCode <= 65039)
                    fontEntry.b[11] |= 8;

                if (charCode >= 917760 && charCode <= 917999)
                    fontEntry.b[11] |= 8;

                if (charCode >= 917504 && charCode <= 917631)
                    fontEntry.b[11] |= 16;

                if (charCode >= 6400 && charCode <= 6479)
                    fontEntry.b[11] |= 32;

                if (charCode >= 6480 && charCode <= 6527)
                    fontEntry.b[11] |= 64;

                if (charCode >= 6528 && charCode <= 6623)
                    fontEntry.b[11] |= 128;

                if (charCode >= 6656 && charCode <= 6687)
                    fontEntry.b[12] |= 1;

                if (charCode >= 11264 && charCode <= 11359)
                    fontEntry.b[12] |= 2;

                if (charCode >= 11568 && charCode <= 11647)
                    fontEntry.b[12] |= 4;

                if (charCode >= 19904 && charCode <= 19967)
                    fontEntry.b[12] |= 8;

                if (charCode >= 43008 && charCode <= 43055)
                    fontEntry.b[12] |= 16;

                if (charCode >= 65536 && charCode <= 65663)
                    fontEntry.b[12] |= 32;

                if (charCode >= 65664 && charCode <= 65791)
                    fontEntry.b[12] |= 32;

                if (charCode >= 65792 && charCode <= 65855)
                    fontEntry.b[12] |= 32;

                if (charCode >= 65856 && charCode <= 65935)
                    fontEntry.b[12] |= 64;

                if (charCode >= 66432 && charCode <= 66463)
                    fontEntry.b[12] |= 128;

                if (charCode >= 66464 && charCode <= 66527)
                    fontEntry.b[13] |= 1;

                if (charCode >= 66640 && charCode <= 66687)
                    fontEntry.b[13] |= 2;

                if (charCode >= 66688 && charCode <= 66735)
                    fontEntry.b[13] |= 4;

                if (charCode >= 67584 && charCode <= 67647)
                    fontEntry.b[13] |= 8;

                if (charCode >= 68096 && charCode <= 68191)
                    fontEntry.b[13] |= 16;

                if (charCode >= 119552 && charCode <= 119647)
                    fontEntry.b[13] |= 32;

                if (charCode >= 73728 && charCode <= 74751)
                    fontEntry.b[13] |= 64;

                if (charCode >= 74752 && charCode <= 74879)
                    fontEntry.b[13] |= 64;

                if (charCode >= 119648 && charCode <= 119679)
                    fontEntry.b[13] |= 128;

                if (charCode >= 7040 && charCode <= 7103)
                    fontEntry.b[14] |= 1;

                if (charCode >= 7168 && charCode <= 7247)
                    fontEntry.b[14] |= 2;

                if (charCode >= 7248 && charCode <= 7295)
                    fontEntry.b[14] |= 4;

                if (charCode >= 43136 && charCode <= 43231)
                    fontEntry.b[14] |= 8;

                if (charCode >= 43264 && charCode <= 43311)
                    fontEntry.b[14] |= 16;

                if (charCode >= 43312 && charCode <= 43359)
                    fontEntry.b[14] |= 32;

                if (charCode >= 43520 && charCode <= 43615)
                    fontEntry.b[14] |= 64;

                if (charCode >= 65936 && charCode <= 65999)
                    fontEntry.b[14] |= 128;

                if (charCode >= 66000 && charCode <= 66047)
                    fontEntry.b[15] |= 1;

                if (charCode >= 66176 && charCode <= 66207)
                    fontEntry.b[15] |= 2;

                if (charCode >= 66208 && charCode <= 66271)
                    fontEntry.b[15] |= 2;

                if (charCode >= 67872 && charCode <= 67903)
                    fontEntry.b[15] |= 2;

                if (charCode >= 126976 && charCode <= 127023)
                    fontEntry.b[15] |= 4;

                if (charCode >= 127024 && charCode <= 127135)
                    fontEntry.b[15] |= 4;

            }

            // The name is stored only after the mask is complete. addItem returns the index of the
            // appended entry, which becomes the result.
            fontEntry.c = fontName;
            num = header.a.a.addItem(fontEntry);
        }
        else {
            // The scan found the name, so it and its position are recorded in header.c and
            // header.d before being returned.
            header.c = fontName;
            header.d = num;
        }

        return (short)num;
    }

    public final short resolveDescriptor(com.aspose.h.b.c descriptor) {
        // Delegates to header.a with the descriptor and narrows the int result to short, with the
        // same wrap above 32767.
        int num = header.a(descriptor);
        return (short)num;
    }

    /**
     * Appends a run that ends at offset and uses glyph's properties. Later calls reuse the index
     * of an equal record or append a new one, and then add one index and one offset together to
     * keep the lists aligned. Example: calls (g,10), (h,25), (g,40) give glyphs [g,h],
     * glyphIndexes [0,1,0] and offsets [0,10,25,40].
     */
    public final void addGlyph(com.aspose.flow.binary.records.PresetShapeDefinitions glyph, long offset) {
        int num;
        if (first) {
            // The first call replaces the preset record and run end directly, without looking for
            // an equal record.
            glyphs.set_Item(0, glyph);
            offsets.set_Item(1, offset);
            first = false;
            return;
        }

        num = indexOfGlyph(glyph);
        if (num == -1) {
            num = glyphs.addItem(glyph);
        }

        glyphIndexes.addItem(num);
        offsets.addItem(offset);
    }

    public final void writeTable(t stream) {
        // headerPaint goes out before any block.
        stream.a(headerPaint);

        // Bytes used in the current block: body length, plus one byte, plus 17 per index entry.
        short blockSize = 0;
        com.aspose.c.c.a.r index = new com.aspose.c.c.a.r(0L);
        // Maps a glyph index to its body position within the current block, so each record is
        // written once per block. It is cleared on every flush, so a record used in several blocks
        // is written again in each of them.
        com.aspose.ms.System.Collections.Hashtable glyphOffsets = new com.aspose.ms.System.Collections.Hashtable();
        com.aspose.ms.System.a.a_2 indexBlock = new com.aspose.ms.System.a.a_2();
        com.aspose.ms.System.d.m bodyStream = new com.aspose.ms.System.d.m();

        com.aspose.c.c.a.d data = new com.aspose.c.c.a.d();
        for (int i = 0; i < glyphIndexes.size(); i++) {
            short len = 0;
            long position = 0;
            // len stays 0 when this block already holds the record. Otherwise it counts one byte
            // plus, for each Sprm, two more than the length taken from that Sprm's a() value.
            if (!(glyphOffsets.contains(glyphIndexes.get_Item(i)))) {
                com.aspose.flow.binary.records.PresetShapeDefinitions glyph = (com.aspose.flow.binary.records.PresetShapeDefinitions)glyphs.get_Item((Integer)glyphIndexes.get_Item(i));
                len = 1;
                for (Sprm model : (Iterable<Sprm>) glyph.a()) {
                    len += (short)(h_2.a(model.a()).e() + 2);
                }
            }

            // Example: with 10 entries and 200 body bytes, blockSize is 200 + 1 + 170 = 371. A new
            // record with len 30 gives blockLen 47, and 371 + 47 + 5 = 423 fits. At 300 body bytes
            // the sum reaches 523 and the block is flushed.
            int blockLen = (short)(17 + len);

            // The entry no longer fits into the current 512-byte block: flush it and retry this entry.
            if (blockSize + blockLen + 5 > 511) {
                // offsets[i] closes the full block as its end boundary. The retry adds the same
                // offset again as the start of the next block, so neighbouring blocks share that
                // boundary.
                data.b.addItem(source.b(((Long)offsets.get_Item(i)).longValue()));

                writeBlock(stream.e, index, glyphOffsets, indexBlock, bodyStream, data);
                indexBlock.clear();
                glyphOffsets.clear();
                bodyStream = new com.aspose.ms.System.d.m();
                data = new com.aspose.c.c.a.d();

                blockSize = 0;
                // Running entry i again against an empty block; glyphOffsets is now clear, so its
                // record is measured and written afresh.
                i--;
                continue;
            }

            if (len != 0) {
                BinaryWriter bodyWriter = new BinaryWriter(bodyStream);
                // Pads the body to an even position, because writeBlock stores body positions
                // halved and an odd position could not be expressed.
                if (bodyStream.getPosition() % 2 != 0) {
                    bodyWriter.writeByte((byte)0);
                }

                // The position is taken after padding and before writing, so it points at the
                // record's first byte.
                position = bodyStream.getPosition();
                com.aspose.flow.binary.records.PresetShapeDefinitions glyph = (com.aspose.flow.binary.records.PresetShapeDefinitions)glyphs.get_Item((Integer)glyphIndexes.get_Item(i));
                glyph.b(bodyWriter);
                glyphOffsets.set_Item(glyphIndexes.get_Item(i), position);
            }

            // Start boundary of run i in stored form.
            data.b.addItem(source.b(((Long)offsets.get_Item(i)).longValue()));

            indexBlock.addItem(glyphIndexes.get_Item(i));
            // Recomputed from the real body length, so padding bytes are counted too.
            blockSize = (short)(bodyStream.getLength() + 1 + (indexBlock.size() * 17));
        }

        // Writes the last block with the final offset as its end boundary, unless blockSize has
        // reached 511.
        if (blockSize < 511) {
            data.b.addItem(source.b(((Long)offsets.get_Item(offsets.size() - 1)).longValue()));
            writeBlock(stream.e, index, glyphOffsets, indexBlock, bodyStream, data);
        }

        // The block index goes out last, after every block has added its block number and
        // boundaries to it.
        stream.a(index);
    }

    /**
     * Lays out one 512-byte block at the writer's current position: the index area written by
     * data.b, then the body at indexSize, then a seek to the next block start.
     */
    private static void writeBlock(BinaryWriter writer, com.aspose.c.c.a.r index, com.aspose.ms.System.Collections.Hashtable glyphOffsets, com.aspose.ms.System.a.a_2 indexBlock, com.aspose.ms.System.d.m bodyStream, com.aspose.c.c.a.d data) {
        long startPosition = writer.getBaseStream().getPosition();
        data.c = (short) indexBlock.size();
        // 17 bytes per entry plus 4, rounded up to even. Example: 3 entries give 55, which becomes
        // 56.
        int indexSize = indexBlock.size() * 17 + 4;
        if (indexSize % 2 != 0) {
            indexSize += 1;
        }

        // Body offsets are stored in two-byte units relative to the block start.
        long offset = 0;
        for (int j = 0; j < indexBlock.size(); j++) {
            offset = (Long) glyphOffsets.get_Item(indexBlock.get_Item(j));
            // Example: a record at body position 10 with indexSize 56 is stored as (10 + 56) / 2 =
            // 33. readTable reads this back as 33 << 1 = 66 bytes past the block start. Entries
            // sharing a record get the same value.
            data.a.addItem((short)((offset + indexSize) / 2));
        }

        data.b(writer);
        // Seeking here places the body at indexSize however many bytes data.b actually wrote.
        writer.getBaseStream().setPosition(startPosition + indexSize);
        writer.writeBytes(bodyStream.b());

        // The next block starts exactly 512 bytes after this one.
        writer.getBaseStream().setPosition(startPosition + 512);
        w blockRef = new w();
        // Block number = start position / 512; for example, position 4096 becomes 8. readTable
        // shifts it back, so the round trip is exact only when each block starts on a multiple of
        // 512.
        blockRef.a = (int)(startPosition >> 9);
        index.b().addItem(blockRef);
        // The first block adds its opening boundary once, and every block adds its closing one, so
        // n blocks leave n + 1 boundaries in index.a().
        if (index.a().size() == 0) {
            index.a().addItem(data.b.get_Item(0));
        }

        index.a().addItem(data.b.get_Item(data.b.size() - 1));
    }

    private int indexOfGlyph(com.aspose.flow.binary.records.PresetShapeDefinitions glyph) {
        // Linear search using equals that returns the first match, or -1 when there is none.
        for (int i = 0; i < glyphs.size(); i++) {
            if (glyphs.get_Item(i).equals(glyph)) {
                return i;
            }
        }

        return -1;
    }

    public final void readTable(t stream) {
        // Each read from stream.b is preceded by positioning the stream that stream.b.k() returns.
        com.aspose.ms.System.d.p stream2 = stream.b.k();
        stream2.setPosition(stream.a.j);
        headerPaint.b(stream.b);

        h ps = header;
        {
            com.aspose.ms.System.d.p stream3 = stream.b.k();
            stream3.seek(stream.a.h, 0);
            ps.a.b(stream.b);
            // The second header table is read only when stream.a.r is non-zero.
            if (stream.a.r != 0L) {
                com.aspose.ms.System.d.p stream4 = stream.b.k();
                stream4.seek(stream.a.q, 0);
                ps.b.b(stream.b);
            }
        }

        // Clears the constructor's preset slots as well, so afterwards the lists hold only what is
        // read here.
        this.offsets.clear();
        this.glyphIndexes.clear();
        this.glyphs.clear();
        com.aspose.ms.System.d.p stream5 = stream.b.k();
        stream5.seek(stream.a.d, 0);
        // The index is built with stream.a.e and read from position stream.a.d.
        com.aspose.c.c.a.r index = new com.aspose.c.c.a.r(stream.a.e);
        index.b(stream.b);

        long lastOffset = 0;
        for (w blockRef : (Iterable<w>) index.b()) {
            com.aspose.ms.System.d.p stream6 = stream.c.k();
            // Inverse of the >> 9 in writeBlock: the block number times 512.
            stream6.setPosition(blockRef.a << 9);
            long startPosition = stream.c.k().getPosition();

            com.aspose.c.c.a.d data = new com.aspose.c.c.a.d();
            data.b(stream.c);

            com.aspose.ms.System.Collections.Hashtable blockOffsets = new com.aspose.ms.System.Collections.Hashtable();
            // data.b holds one more boundary than the block has entries; the last is the block's
            // end, so the loop stops before it.
            for (int i = 0; i < data.b.size() - 1; i++) {
                try
                {
                    offsets.addItem(source.a(((Long)data.b.get_Item(i)).longValue()));
                }
                catch (ArgumentException argEx)
                {
                    // When source.a rejects a boundary, the whole entry is skipped: no offset and
                    // no glyph index is added, which keeps the lists aligned.
                    continue;
                }

                // Undoes the halving in writeBlock. Example: a stored 33 means 66 bytes past the
                // block start.
                long offset = startPosition + (((Short) data.a.get_Item(i)).shortValue() << 1);
                // Keyed by file position, so runs sharing body bytes within a block share one
                // record. Across blocks, indexOfGlyph merges equal records instead.
                if (!blockOffsets.containsKey(offset)) {
                    com.aspose.ms.System.d.p stream7 = stream.c.k();
                    stream7.setPosition(offset);
                    com.aspose.flow.binary.records.PresetShapeDefinitions glyph = new com.aspose.flow.binary.records.PresetShapeDefinitions();
                    glyph.b(stream.c);

                    int index3 = indexOfGlyph(glyph);
                    if (index3 == -1) {
                        index3 = glyphs.addItem(glyph);
                    }

                    blockOffsets.addItem(offset, index3);
                    glyphIndexes.addItem(index3);
                }
                else {
                    glyphIndexes.addItem(blockOffsets.get_Item(offset));
                }
            }

            // Overwritten for every block, so only the final block's end boundary survives. With
            // no blocks it stays 0.
            lastOffset = (Long)data.b.get_Item(data.b.size() - 1);
        }

        // Closes the last run and restores the one-more-offset invariant. Example: blocks with
        // boundaries [0,10,25] and [25,40] add 0 and 10, then 25, then a final 40.
        offsets.addItem(source.a(lastOffset));
    }

}
