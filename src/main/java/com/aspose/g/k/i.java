/*
 * Loads a TrueTypeFont from a FontInfo along one of four paths kept in state: a plain TrueType or
 * OpenType file, an EOT or fntdata file first turned into TrueType bytes in memory, or an
 * AssembledFont with or without a glyph directory. States 0 to 2 parse the table records through
 * readTables, which registers each record on result and then parses the known tables in a fixed
 * order. Both AssembledFont paths then add glyphs, write the font to memory through k_2 and reload
 * those bytes with FontBase.loadFont, so the caller gets a font parsed back from a complete file.
 */
package com.aspose.g.k;

import aspose.pdf.html.HtmlWeb;

import com.aspose.g.af;
import com.aspose.g.NameSet;
import com.aspose.g.b.aa;
import com.aspose.g.b.f;
import com.aspose.g.b.n;
import com.aspose.g.b.r;
import com.aspose.g.b.s;
import com.aspose.g.b.u;
import com.aspose.g.b.w;
import com.aspose.g.b.x;
import com.aspose.g.b.z;
import com.aspose.g.c.b;
import com.aspose.g.FontEngineSettings;
import com.aspose.g.FontBase;
import com.aspose.g.i.FontInfo;
import com.aspose.g.i.d;
import com.aspose.g.FontOptions;
import com.aspose.g.FontLoader;
import com.aspose.g.k.e.e;
import com.aspose.g.k.glyph.TableDirectory;
import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.k.c.FontSource;
import com.aspose.g.k_2;
import com.aspose.g.Glyph;
import com.aspose.ms.System.Exception;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.d.p;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public final class i extends FontLoader {
    /**
     * The font being loaded. After an EOT conversion it is replaced by a FontInfo over the rebuilt
     * TrueType bytes.
     */
    private FontInfo source;
    /**
     * The font returned by a; in states 2 and 3 it is reassigned to the reloaded font.
     */
    private TrueTypeFont result;
    /**
     * The byte source that readTables reads from and that each table record is registered with.
     * State 3 never sets it because it never reads tables.
     */
    private FontSource glyphs;

    /**
     * Passed to the TrueTypeFont and FontSource constructors; readTables then parses the tables it
     * holds through readTable.
     */
    private TableDirectory tables = new TableDirectory();
    // 0: font file, 1: converted from EOT/fntdata, 2 and 3: built from an AssembledFont source
    private int state = 0;

    @Override
    public final FontBase a(FontInfo fontSource) {
        try {
            source = fontSource;
            // Checked first because every path reads source.
            if (source == null) {
                throw new b("Font creation error. Could not find the font.");
            }
            // Reset on every call because the loader instance keeps the state of a previous load.
            state = 0;

            // An AssembledFont chooses state 2 when g() returns a GlyphDirectory, and state 3
            // otherwise, which starts from an empty TrueTypeFont.
            if (source instanceof AssembledFont) {
                if (((AssembledFont) source).g() instanceof AssembledFont.GlyphDirectory) {
                    state = 2;

                    result = new TrueTypeFont(source, tables);
                    glyphs = new com.aspose.g.k.c.GlyphDirectoryFontSource((AssembledFont) source, result, tables);
                } else {
                    state = 3;
                    result = new TrueTypeFont();
                }
            } else {
                d fontEntry = null;
                d loadEntry = null;
                String fontExt = null;

                // A lone entry with a null b takes its extension from the file path of its c when
                // c is a com.aspose.g.i.b. For example, "Font.TTF" gives "ttf" after lower-casing
                // and trimming the leading dot.
                if (com.aspose.ms.System.h_2.a((Object) source.d()).e() == 1 && source.d()[0].b == null) {
                    com.aspose.g.i.b fInfo;
                    if ((fInfo = Operators.as(source.d()[0].c, com.aspose.g.i.b.class)) != null) {
                        fontExt = StringExtensions.trimStart(StringExtensions.toLower(Path.getExtension(fInfo.c())), new char[]{'.'});
                    }
                    fontEntry = source.d()[0];
                } else {
                    // Runs from the last entry to the first, so the lowest-index entry with a
                    // known extension wins: entries "eot" then "ttf" choose "eot".
                    for (int i = com.aspose.ms.System.h_2.a((Object) source.d()).e() - 1; i >= 0; i--) {
                        if (StringExtensions.equals(source.d()[i].b, "ttf") || StringExtensions.equals(source.d()[i].b, "ttc")
                                || StringExtensions.equals(source.d()[i].b, "otf") || StringExtensions.equals(source.d()[i].b, "eot")
                                || StringExtensions.equals(source.d()[i].b, "fntdata")) {
                            fontExt = source.d()[i].b;
                            fontEntry = source.d()[i];
                        }
                    }

                }

                // An extension that is not found defaults to ttf. fontEntry can still be null
                // here, which ends at the throw below.
                if (fontExt == null || StringExtensions.equals(fontExt, StringExtensions.Empty))
                    fontExt = "ttf";

                if (fontEntry != null) {
                    // Any other extension, such as one taken from an unrecognized file name,
                    // leaves loadEntry null and leads to the "could not load font" error.
                    if (StringExtensions.equals(fontExt, "ttf") || StringExtensions.equals(fontExt, "ttc") || StringExtensions.equals(fontExt, "otf")) {
                        loadEntry = fontEntry;
                    } else if (StringExtensions.equals(fontExt, "eot") || StringExtensions.equals(fontExt, "fntdata")) {
                        state = 1;

                        // input is disposed in the outer finally and output in the inner one,
                        // whichever way the conversion ends.
                        p input = fontEntry.c.a();
                        try {
                            com.aspose.ms.System.d.m output = new com.aspose.ms.System.d.m();
                            try {
                                com.aspose.g.b.g eotFont = new com.aspose.g.b.g(input);

                                p output2 = output;

                                if (output2 == null) {
                                    throw new com.aspose.ms.System.ArgumentException("Output stream can not be null", "output");
                                }

                                // The XOR below works on this copy, so eotFont.b keeps its own
                                // bytes.
                                byte[] fontBytes = new byte[com.aspose.ms.System.h_2.a(eotFont.b).e()];
                                HtmlWeb.blockCopy(com.aspose.ms.System.h_2.a(eotFont.b), 0,
                                        com.aspose.ms.System.h_2.a(fontBytes), 0,
                                        com.aspose.ms.System.h_2.a(eotFont.b).e());

                                // Font data is XOR-ed with 0x50
                                if ((eotFont.a.c & 0x10000000) == 268435456)
                                    for (int b = 0; b < com.aspose.ms.System.h_2.a(fontBytes).e(); b++)
                                        fontBytes[b] = (byte) (fontBytes[b] & 255 ^ 80);

                                // Compressed font data: rebuild the tables and the table directory
                                if ((eotFont.a.c & 4) == 4) {
                                    // The bytes are wrapped in s and f, and u reads the table
                                    // header from stream.compactFont, which every table offset
                                    // below is checked against.
                                    f stream = new f(new s(fontBytes));

                                    u header = new u(stream.compactFont);

                                    Debug.assert_(header != null, "Header can not be null");

                                    r maxp = null;
                                    com.aspose.g.b.m head = null;
                                    n hhea = null;
                                    aa os2 = null;
                                    int hdmxTag = 0;
                                    int hdmxIndex = 0;
                                    int hmtxIndex = 0;
                                    int glyfIndex = 0;
                                    int locaIndex = 0;
                                    int tableIndex = 0;
                                    // numTables is masked to 16 bits so it reads as unsigned; the
                                    // array holds one slot per declared table.
                                    com.aspose.g.b.v[] tables = new com.aspose.g.b.v[header.numTables & 65535];
                                    for (w it : header.b) {
                                        long tableOffset = it.c;
                                        long tableLength = it.d;
                                        // Each record must fit both the slot count and the compact
                                        // data. An offset of 100 with a length of 50 in 120 bytes
                                        // of data throws, because 150 exceeds 120.
                                        if (tableIndex >= tables.length || tableOffset < 0 || tableLength < 0
                                                || tableOffset + tableLength > com.aspose.ms.System.h_2.a(stream.compactFont).e()) {
                                            throw new com.aspose.g.k.b.d(StringExtensions.format("The table '{0}' is out of file. The font file is broken.",
                                                    new Object[]{it.a}));
                                        }
                                        byte[] tableBytes = new byte[(int) (it.d)];
                                        HtmlWeb.blockCopy(com.aspose.ms.System.h_2.a(stream.compactFont), (int) (it.c),
                                                com.aspose.ms.System.h_2.a(tableBytes), 0,
                                                com.aspose.ms.System.h_2.a(tableBytes).e());
                                        // head, maxp, hhea and OS/2 are kept as parsed objects
                                        // because their fields are updated after the glyphs are
                                        // rebuilt. cvt and VDMX are passed through HtmlWeb.decode
                                        // and z.a.
                                        if (StringExtensions.equals(it.a, "head")) {
                                            head = new com.aspose.g.b.m(tableBytes);
                                            tables[tableIndex] = head;
                                        } else if (StringExtensions.equals(it.a, "loca")) {
                                            // loca, hdmx, hmtx and glyf only record their slot
                                            // here. The raw bytes stored below are replaced once
                                            // all tables are known.
                                            locaIndex = tableIndex;
                                        } else if (StringExtensions.equals(it.a, "cvt ")) {
                                            tables[tableIndex] = new com.aspose.g.b.v(it.a, HtmlWeb.decode(tableBytes));
                                        } else if (StringExtensions.equals(it.a, "maxp")) {
                                            maxp = new r(tableBytes);
                                            tables[tableIndex] = maxp;
                                        } else if (StringExtensions.equals(it.a, "hdmx")) {
                                            hdmxIndex = tableIndex;
                                            hdmxTag = 1;
                                        } else if (StringExtensions.equals(it.a, "hhea")) {
                                            hhea = new n(tableBytes);
                                            tables[tableIndex] = hhea;
                                        } else if (StringExtensions.equals(it.a, "hmtx")) {
                                            hmtxIndex = tableIndex;
                                        } else if (StringExtensions.equals(it.a, "glyf")) {
                                            glyfIndex = tableIndex;
                                        } else if (StringExtensions.equals(it.a, "VDMX")) {
                                            tables[tableIndex] = new com.aspose.g.b.v(it.a, z.a(tableBytes));
                                        } else if (StringExtensions.equals(it.a, "OS/2")) {
                                            os2 = new aa(tableBytes);
                                            tables[tableIndex] = os2;
                                        }
                                        // Any tag not handled above, and each slot that was only
                                        // recorded, keeps the table bytes unchanged.
                                        if (tables[tableIndex] == null) {
                                            tables[tableIndex] = new com.aspose.g.b.v(it.a, tableBytes);
                                        }
                                        tableIndex++;
                                    }

                                    // Needs the hhea table seen in the loop. hmtx is rebuilt from
                                    // hhea.a masked to 16 bits and the stored bytes, and the
                                    // rebuilt object also feeds the hdmx and glyf steps.
                                    tables[hmtxIndex] = new com.aspose.g.b.o(hhea.a & 65535, tables[hmtxIndex].e);
                                    // hdmx is rebuilt only when one was present, from the new hmtx
                                    // together with maxp.a and head.a.
                                    if (hdmxTag != 0)
                                        tables[hdmxIndex] = new com.aspose.g.b.v("hdmx",
                                                com.aspose.g.b.l.a((com.aspose.g.b.o) tables[hmtxIndex], tables[hdmxIndex].e, maxp.a, head.a));
                                    // The bit of value 16 in head.b is set when an hdmx table
                                    // exists and cleared otherwise. The 65535 mask also keeps the
                                    // value to 16 bits, so 0x1B becomes 0x0B.
                                    if (hdmxTag != 0)
                                        head.a(head.b | 16);
                                    else
                                        head.a(head.b & 65535 & -17);
                                    // glyf and loca are rebuilt together from the glyf bytes and
                                    // two further streams of f, using maxp.a as a 16-bit count and
                                    // the new hmtx; both slots are then replaced by the results.
                                    com.aspose.g.b.k.b regen = (new com.aspose.g.b.k(tables[glyfIndex].e, stream.b, stream.c))
                                            .a(maxp.a & 65535, (com.aspose.g.b.o) tables[hmtxIndex]);
                                    tables[locaIndex] = new com.aspose.g.b.v("loca", regen.c);
                                    tables[glyfIndex] = new com.aspose.g.b.v("glyf", regen.a);
                                    // The values from the rebuild overwrite the matching fields of
                                    // head, maxp and hhea so that they agree with the new glyf and
                                    // loca.
                                    head.e(regen.b ? (short) 1 : (short) 0);
                                    head.c(regen.d);
                                    head.d(regen.e);
                                    head.a(regen.f);
                                    head.b(regen.g);
                                    maxp.b(regen.i);
                                    maxp.a(regen.h);
                                    hhea.a(regen.l);
                                    hhea.c(regen.j);
                                    hhea.d(regen.k);
                                    hhea.e(regen.m);
                                    // Clamps two hhea values against regen.e and regen.g after the
                                    // assignments above.
                                    if (hhea.b > regen.e)
                                        hhea.a(regen.e);
                                    if (hhea.c < regen.g)
                                        hhea.b(regen.g);
                                    // Skipped when os2.a is zero or negative.
                                    if (os2.a > 0)
                                        os2.a(head.c);
                                    // The order in which table data is laid out in the rebuilt
                                    // file. Tags outside this list follow in their input order.
                                    String ord2[] = {
                                            "head", "hhea", "maxp", "OS/2", "hmtx", "LTSH", "VDMX",
                                            "hdmx", "cmap", "fpgm", "prep", "cvt ", "loca", "glyf",
                                            "kern", "name", "post", "gasp"
                                    };
                                    com.aspose.g.b.v[] sortedTables =
                                            new com.aspose.g.b.v[com.aspose.ms.System.h_2.a((Object) tables).e()];
                                    int ti = 0;
                                    for (int oi = 0; oi < com.aspose.ms.System.h_2.a((Object) ord2).e(); oi++) {
                                        String tag = ord2[oi];
                                        // Only the first table with each listed tag is taken; the
                                        // search then moves on to the next tag.
                                        for (int i = 0; i < com.aspose.ms.System.h_2.a((Object) tables).e(); i++) {
                                            if (StringExtensions.equals(tables[i].d.a, tag)) {
                                                sortedTables[ti] = tables[i];
                                                ti++;
                                                break;
                                            }
                                        }
                                    }
                                    // Appends each table whose tag was not placed by the first
                                    // pass.
                                    for (int i = 0; i < com.aspose.ms.System.h_2.a((Object) tables).e(); i++) {
                                        String tag = tables[i].d.a;
                                        boolean found = false;
                                        for (int tiSearch = 0; tiSearch < ti; tiSearch++) {
                                            if (StringExtensions.equals(tag, sortedTables[tiSearch].d.a)) {
                                                found = true;
                                                break;
                                            }
                                        }
                                        if (!found) {
                                            sortedTables[ti] = tables[i];
                                            ti++;
                                        }
                                    }
                                    tables = sortedTables;

                                    Debug.assert_(tables != null, "Tables can not be null");

                                    // The file starts with a 12-byte offset table and a 16-byte
                                    // record per table, and each table's length, taken as
                                    // unsigned, is rounded up to a multiple of four. For example,
                                    // 3 tables of lengths 54, 32 and 6 give 12 + 48 + 56 + 32 + 8
                                    // = 156 bytes.
                                    int offset = 12 + 16 * com.aspose.ms.System.h_2.a((Object) tables).e();
                                    for (com.aspose.g.b.v it : tables) {
                                        offset += (int) ((it.d.d & 0x00000000FFFFFFFFL) + 4 - 1) & ~(4 - 1);
                                    }

                                    byte[] fileBytes = new byte[offset];
                                    // Reset to the first data offset so that the second pass
                                    // places each table where the size pass counted it.
                                    offset = 12 + 16 * com.aspose.ms.System.h_2.a((Object) tables).e();
                                    com.aspose.g.b.c stream3 = new com.aspose.g.b.c(fileBytes);
                                    for (com.aspose.g.b.v it : tables) {
                                        // The record's offset is set before copying. The padding
                                        // bytes after each table stay zero because the array is
                                        // new.
                                        it.d.c = offset;
                                        stream3.a(offset);
                                        HtmlWeb.blockCopy(com.aspose.ms.System.h_2.a(it.e), 0,
                                                com.aspose.ms.System.h_2.a(fileBytes), offset,
                                                com.aspose.ms.System.h_2.a(it.e).e());
                                        // d.b takes f.a over the table's length at its offset. It
                                        // is the value written second in the record, where
                                        // readTables expects the checksum.
                                        it.d.b = f.a(stream3, (int) it.d.d);
                                        offset += (int) ((it.d.d & 0x00000000FFFFFFFFL) + 4 - 1) & ~(4 - 1);
                                    }

                                    // pow is the exponent of the largest power of two not above
                                    // the table count. For 10 tables, pow is 3 and pow2 is 8, so
                                    // 128, 3 and 32 are written after the version and count.
                                    int pow = (int) (Math.log10((double) com.aspose.ms.System.h_2.a((Object) tables).e())
                                            / Math.log10(2.0));
                                    int pow2 = (int) com.aspose.ms.System.msMath.pow(2.0, pow);
                                    com.aspose.g.b.d writer = new com.aspose.g.b.d(fileBytes);
                                    writer.a(65536L);
                                    writer.b(com.aspose.ms.System.h_2.a((Object) tables).e());
                                    writer.b((pow2 & 65535) << 4);
                                    writer.b(pow);
                                    // Subtraction binds before the shift, so this is (count -
                                    // pow2) << 4.
                                    writer.b(com.aspose.ms.System.h_2.a((Object) tables).e() - (pow2 & 65535) << 4);
                                    com.aspose.g.b.m head_ = null;
                                    // Keyed by x.a of each tag, the same value written as the
                                    // record tag, so records come out in ascending key order while
                                    // the data keeps the ord2 layout.
                                    com.aspose.ms.System.Collections.SortedList directory = new com.aspose.ms.System.Collections.SortedList();
                                    for (com.aspose.g.b.v it : tables) directory.addItem(x.a(it.d.a), it);
                                    Iterator iterator = directory.getKeys().iterator();
                                    while (iterator.hasNext()) {
                                        com.aspose.g.b.v rec = (com.aspose.g.b.v) directory.get_Item(
                                                ((Long) iterator.next()).longValue());
                                        writer.a(x.a(rec.d.a));
                                        writer.a(rec.d.b);
                                        writer.a(rec.d.c);
                                        writer.a(rec.d.d);
                                        // Keeps the head record so its offset can locate the
                                        // adjustment field written next.
                                        if (StringExtensions.equals(rec.d.a, "head")) {
                                            head_ = (com.aspose.g.b.m) rec;
                                        }
                                    }
                                    // checksum adjustment in the head table
                                    writer.a((int) (head_.d.c & 0x00000000FFFFFFFFL) + 8);
                                    stream3.a(0);
                                    // The constant minus the unsigned f.a sum of the whole file.
                                    // It is computed after every table and record is in place, so
                                    // it must stay the last write.
                                    writer.a(2981146554L - ((long) f.a(stream3, stream3.a()) & 0x00000000FFFFFFFFL));
                                    // From here on, the rebuilt file replaces the decoded EOT
                                    // bytes.
                                    fontBytes = fileBytes;
                                }

                                // Uncompressed data is written as it came, after the optional XOR.
                                output2.write(fontBytes, 0, com.aspose.ms.System.h_2.a(fontBytes).e());
                                output.close();
                                // The converted bytes become a new single-entry FontInfo tagged
                                // "ttf", so the code below loads them as a plain TrueType file.
                                source = new FontInfo(0, "ttf", new com.aspose.g.i.a(output.b()));
                                loadEntry = source.d()[0];
                            } finally {
                                output.dispose();
                            }

                        } finally {
                            if (input != null)
                                input.dispose();
                        }
                    }
                }

                // Reached when no entry matched, or when the extension was neither TrueType nor
                // EOT.
                if (loadEntry == null) throw new com.aspose.g.k.b.c("could not load font");

                result = new TrueTypeFont(source, tables);
                // The FontSource is bound to the entry whose bytes readTables will parse.
                glyphs = new FontSource(loadEntry, result, tables);
            }

            // States 0 and 1 only parse tables; states 2 and 3 go on to add glyphs and reload the
            // font.
            switch (state) {
                case 0:
                case 1:
                    readTables();
                    break;
                case 2: {
                    // Reads the tables through the glyph directory source before the subset is
                    // made.
                    readTables();

                    AssembledFont ssd = Operators.as(source, AssembledFont.class);
                    if (ssd != null) {
                        ssd.g();
                        result.setFullName(null);
                        // The primary names come from ssd.a(), while the full and family names are
                        // set to null.
                        result.setPrimaryNames(new NameSet(ssd.a()));
                        ssd.g();
                        result.setFamilyName((String) null);
                        // Adds an e table backed by the glyph directory source with zero offset,
                        // length and checksum.
                        result.getTables().add(new e(glyphs, 0L, 0L, 0L));

                        TrueTypeFont subset = (TrueTypeFont) TrueTypeFont.subsetFont(result, new FontOptions(false));
                        ssd.g();
                        subset.setFullName(null);
                        ssd.g();
                        subset.setPrimaryNames(new NameSet(null));

                        Iterator iterator = ssd.e().getKeys().iterator();
                        while (iterator.hasNext()) {
                            // Each key is used both as a glyph index into result and as the
                            // character mapped to the new glyph index in the subset.
                            int code = (Integer) iterator.next();
                            AssembledFont.GlyphData glyphData = (AssembledFont.GlyphData) ssd.e().get_Item(code);

                            int glyphIndex = subset.addGlyph(result.getGlyphByIndex(code));
                            subset.getGlyphSource().a(glyphIndex, (char) code);
                        }

                        com.aspose.ms.System.d.m memStream = new com.aspose.ms.System.d.m();
                        byte[] bytes;
                        try {
                            // Writes the subset to memory and reloads it from those bytes, so the
                            // returned font is the one parsed back from the written file.
                            k_2.a(subset, memStream).a();
                            memStream.close();
                            bytes = memStream.b();
                        } finally {
                            memStream.dispose();
                        }
                        result = (TrueTypeFont) FontBase.loadFont(0, bytes);
                    }
                    break;
                }
                case 3: {
                    AssembledFont ssd = Operators.as(source, AssembledFont.class);
                    if (ssd != null) {
                        ssd.g();
                        result.setFullName(null);
                        result.setPrimaryNames(new NameSet(ssd.a()));
                        ssd.g();
                        result.setFamilyName((String) null);
                        result.setSubfamilyName("Regular");

                        AssembledFont.Outlines outline = (AssembledFont.Outlines) ssd.g();
                        double size = outline.size;
                        // Masked so units per em reads as unsigned. With 2048 units per em and an
                        // outline size of 1000, the scale is 2.048.
                        double unitsPerEm = result.getMetrics().getUnitsPerEm() & 0x00000000FFFFFFFFL;
                        ssd.g();
                        double scale = unitsPerEm / size;
                        Iterator iterator = ssd.f().getKeys().iterator();
                        while (iterator.hasNext()) {
                            int code = (Integer) iterator.next();
                            AssembledFont.GlyphData glyphData = (AssembledFont.GlyphData) ssd.f().get_Item(code);

                            Glyph glyph = new Glyph();

                            af builder = new af(glyph, scale);
                            builder.a(glyphData);

                            double lsb = 0 / 4.0 * scale;
                            glyph.width = lsb;
                            int glyphIndex = result.addGlyph(glyph);

                            // The key becomes the character mapped to the new glyph index.
                            result.getGlyphSource().a(glyphIndex, (char) code);
                        }

                        com.aspose.ms.System.d.m memStream = new com.aspose.ms.System.d.m();
                        byte[] bytes;
                        try {
                            k_2.a(result, memStream).a();
                            memStream.close();
                            bytes = memStream.b();
                        } finally {
                            memStream.dispose();
                        }
                        // The same write-and-reload as state 2, so result is replaced by the
                        // parsed copy.
                        result = (TrueTypeFont) FontBase.loadFont(0, bytes);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (com.aspose.ms.System.IO.EndOfStreamException ex) {
            // A truncated file is tolerated only when FontEngineSettings.a().c() is 1; the method
            // then returns result as it stands.
            if (FontEngineSettings.a().c() != 1)
                throw new com.aspose.g.k.b.e("Unexpected font parsing exception", ex);
        } catch (com.aspose.g.c.c ex) {
            // Rethrown unchanged. It is caught before the general catch so that it is not wrapped.
            throw ex;
        } catch (Exception ex) {
            // Other failures of the imported Exception type are wrapped with the same message used
            // for an unexpected end of stream.
            throw new com.aspose.g.k.b.e("Unexpected font parsing exception", ex);
        }

        return result;
    }

    /**
     * Reads the offset table and every table record from glyphs, registers each record on result,
     * then parses the known tables in a fixed order and copies the name table's names onto result.
     * The reader is disposed in every case.
     */
    private void readTables() {
        com.aspose.g.k.c.b.a reader = new com.aspose.g.k.c.b.a(glyphs.a());

        try {
            com.aspose.g.i.e stream;
            // Seeks to stream.a, taken from a second call to glyphs.a(), before reading the offset
            // table.
            reader.a((stream = glyphs.a()).a);
            tables.a = new com.aspose.g.k.e.p(reader.l(), reader.k(), reader.k(), reader.k(), reader.k());
            // The first value after the version is masked to 16 bits and used as the record count,
            // so it stays non-negative.
            for (int i = 0; i < (tables.a.a & 65535); i++) {
                // Tags are read as four characters, so trailing spaces such as the one in "cvt "
                // are kept.
                String tag = reader.b(4);
                // a table record is tag, checksum, offset, length
                long checksum = reader.l();
                long offset = reader.l();
                long length = reader.l();
                // Only registers the record; parsing happens in the readTable calls below, once
                // every record is known.
                result.addTable(tag, glyphs, offset, length, checksum);
            }
            // head, maxp, hhea and hmtx are required: a missing or out-of-range one stops the
            // load, while the others are skipped quietly. The string names are used only in error
            // messages.
            readTable("head", tables.head, reader, true);
            readTable("name", tables.name, reader, false);
            readTable("maxp", tables.maxp, reader, true);
            readTable("loca", tables.loca, reader, false);
            readTable("cmap", tables.cmap, reader, false);
            readTable("hhea", tables.hhea, reader, true);
            readTable("hmtx", tables.hmtx, reader, true);
            readTable("post", tables.post, reader, false);
            readTable("glyf", tables.glyf, reader, false);
            readTable("kern", tables.kern, reader, false);
            readTable("cff", tables.cff, reader, false);
            readTable("cvt", tables.cvt, reader, false);
            readTable("fpgm", tables.fpgm, reader, false);
            readTable("prep", tables.prep, reader, false);
            readTable("OS/2", tables.os2, reader, false);
            // Name ID 4 is the full name, 6 the PostScript name, 1 the family and 2 the subfamily.
            if (result.getTables().name != null) {
                // Saved before setFullName overwrites name 6.
                String postScriptName = result.getTables().name.getName(6);
                result.setFullName(result.getTables().name.getName(4));
                // setFullName also writes name 6 from the full name: the font's own PostScript name is put back
                result.getTables().name.setName(6, postScriptName);
                result.setPrimaryNames(result.getTables().name.getNameSet(4));
                result.setSecondaryNames(result.getTables().name.getNameSet(6));
                result.setFamilyName(result.getTables().name.getName(1));
                result.setSubfamilyName(result.getTables().name.getName(2));
            }

        } finally {
            reader.dispose();
        }
    }

    /**
     * Parses one table from the shared reader when the table exists and its J, taken as unsigned,
     * is below reader.b(). Otherwise only a required table raises an error, worded by whether it
     * is absent or out of range.
     */
    private static void readTable(String name, com.aspose.g.k.e.u table, com.aspose.g.k.c.b.a reader, boolean required) {
        if (table != null && (table.J & 0x00000000FFFFFFFFL) < reader.b()) {
            try {
                // The position is restored after a successful parse so that the next table does
                // not depend on where this one stopped.
                long currentPos = reader.a();
                table.a(reader);
                reader.a(currentPos);
            } catch (com.aspose.ms.System.IO.EndOfStreamException ex) {
                // A truncated table is skipped only when the setting c() is 1, and the reader
                // position is then not restored.
                if (FontEngineSettings.a().c() != 1)
                    throw new com.aspose.g.k.b.e("Unexpected font parsing exception", ex);
            } catch (Exception ex) {
                // Other failures are wrapped with the table's name.
                throw new com.aspose.g.k.b.d(StringExtensions.format("Parsing of table '{0}' has failed.", new Object[]{name}), ex);
            }
        } else if (required) {
            // A null required table had no record in the file; one that exists failed the range
            // check above.
            if (table == null)
                throw new com.aspose.g.k.b.d(StringExtensions.format("The required table '{0}' was not found.", new Object[]{name}));
            else
                throw new com.aspose.g.k.b.d(StringExtensions.format("The required table '{0}' is out of file. The font file is broken.",
                        new Object[]{name}));
        }
    }
}
