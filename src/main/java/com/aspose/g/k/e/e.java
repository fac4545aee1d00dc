/*
 * Reads TrueType glyph records from the glyf table into Glyph objects and encodes Glyph objects
 * back into glyf record bytes. For reading, loadGlyph creates a reader and calls readGlyph.
 * readGlyph takes metrics from H.hmtx and H.hhea, then parses either a simple outline (contours,
 * flags and delta-coded coordinates) or a compound glyph, which becomes a ContourList of
 * sub-glyphs with transform matrices. It recurses into components and stops at depth 50. For
 * writing, encode appends each new record to writtenGlyphs and records its position in the map b
 * under a key from glyphKey. A repeated glyph therefore yields its earlier bytes. A compound glyph
 * looks up its components' positions in that map, so the components must be encoded first. When G
 * is set, loadGlyph reads entries back from writtenGlyphs by glyph index, and readData
 * concatenates them in the order they were added.
 */
package com.aspose.g.k.e;

import aspose.pdf.html.HtmlWeb;

import com.aspose.g.ag;
import com.aspose.g.ContourList;
import com.aspose.g.ContourEntry;
import com.aspose.g.FontEngineSettings;
import com.aspose.g.k.c.FontSource;
import com.aspose.g.k.glyph.TableDirectory;
import com.aspose.font.convert.TrueTypeFont;
import com.aspose.g.Glyph;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.h_2;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Glyph parser class.
 * Not thread-safe.
 */
public class e extends u
{
    /**
     * writtenGlyphs holds the written glyph entries in output order. The position of an entry is the glyph
     * index it is written under.
     */
    private a_2 writtenGlyphs = new a_2();
    /**
     * b maps the key from glyphKey(Glyph) to a position in writtenGlyphs, so each source glyph is written once.
     */
    private com.aspose.ms.System.Collections.Hashtable b = new com.aspose.ms.System.Collections.Hashtable();

    /**
     * Forwards to the base constructor; writtenGlyphs and the key map start empty for every
     * instance created either way.
     */
    public e(TableDirectory table, TrueTypeFont font)
    {
        super(table, font);
    }

    public e(FontSource reader, long offset, long length, long offsetInFile)
    {
        super(reader, offset, length, offsetInFile);
    }

    /**
     * Returns the four-character table tag this parser reads and writes.
     */
    @Override
    public String getTag()
    {
        return "glyf";
    }

    /**
     * Returns null when parsing fails with anything other than an end-of-stream error; see
     * loadGlyph.
     */
    public Glyph getGlyph(int index)
    {
        return loadGlyph(index);
    }

    /**
     * Reads components list and adds missing components to the composite outline.
     *
     * @param glyphIndex glyph index to be parsed for the components.
     * @param glyph glyph outline to be filled with missing components.
     */
    public final void writeOutline(int glyphIndex, com.aspose.g.OutlineSink glyph)
    {
        com.aspose.g.k.c.b.a reader = new com.aspose.g.k.c.b.a(I.a(glyphIndex));
        try
        {
            // Both offsets are masked to unsigned 32-bit values. The entry at glyphIndex + 1
            // bounds the record, so glyphIndex must be below the last index of the offsets list.
            long startOffset = (H.loca.getOffsets().get(glyphIndex) & 0xFFFFFFFFL);
            long endOffset = (H.loca.getOffsets().get(glyphIndex + 1) & 0xFFFFFFFFL);
            // An end offset not greater than the start means an empty record, which has no
            // component list to read.
            if (com.aspose.ms.System.msMath.sign((endOffset & 0xFFFFFFFFL) - (startOffset & 0xFFFFFFFFL)) <= 0)
            {
                return;
            }

            // J is added to the loca start before seeking, the same base that readGlyph uses.
            reader.a((J & 0xFFFFFFFFL) + (startOffset & 0xFFFFFFFFL));
            short numberOfContours = reader.i();
            // A non-negative contour count marks a simple glyph, which has no component records,
            // so the sink is left unchanged.
            if (numberOfContours >= 0)
            {
                return;
            }

            // skip the bounding box
            reader.a(reader.a() + 8);
            boolean moreComponents;
            do
            {
                // Each component record starts with a 16-bit flag word and a 16-bit glyph index;
                // the index is masked to an unsigned value before the id is built.
                int flag = reader.k();
                com.aspose.g.GlyphId componentIndex = new com.aspose.g.GlyphId(reader.k() & 0xFFFF);
                if (!glyph.b(componentIndex))
                {
                    glyph.a(componentIndex);
                }

                // MORE_COMPONENTS (0x0020) decides whether another record follows. The final
                // record's arguments and transform are not skipped, because nothing is read after
                // it.
                moreComponents = ((flag & 0xFFFF & 0x0020) != 0);
                if (!moreComponents)
                {
                    break;
                }

                int offsetSize;
                // These steps compute the bytes left in this record. The two arguments take 4
                // bytes with bit 0x0001 and 2 without; for example, flag 0x0023 skips 4 bytes.
                if ((flag & 0xFFFF & 0x0001) != 0)
                {
                    offsetSize = 4;
                }
                else
                {
                    offsetSize = 2;
                }

                // A single scale (0x0008) adds one 2-byte value. An x and y scale (0x0040) adds
                // two and is checked only when 0x0008 is clear.
                if ((flag & 0xFFFF & 0x0008) != 0)
                {
                    offsetSize += 2;
                }
                else if ((flag & 0xFFFF & 0x0040) != 0)
                {
                    offsetSize += 4;
                }

                // Bit 0x0080 adds four 2-byte values and is tested on its own. A flag holding both
                // 0x0008 and 0x0080 therefore skips 2 + 8 bytes beyond the arguments.
                if ((flag & 0xFFFF & 0x0080) != 0)
                {
                    offsetSize += 8;
                }

                reader.a(reader.a() + offsetSize);
            } while ((moreComponents));
        }
        finally
        {
            reader.dispose();
        }
    }

    /**
     * Builds one glyph from its source data, stamps H.head.unitsPerEm on it, and disposes the
     * reader whatever the outcome.
     */
    private Glyph loadGlyph(int index)
    {
        com.aspose.g.i.e rawData;

        // When G is set, glyph data comes from the bytes in writtenGlyphs at this index rather than from I.
        if (!G)
        {
            rawData = I.a(index);
        }
        else
        {
            // writtenGlyphs is indexed directly by the glyph index, so this path needs an entry at
            // that position; encode adds entries in output order.
            rawData = new com.aspose.g.i.a((byte[])writtenGlyphs.get_Item(index));
        }

        com.aspose.g.k.c.b.a reader = new com.aspose.g.k.c.b.a(rawData);
        Glyph glyph;
        try
        {
            try
            {
                Glyph[] outParam = new Glyph[1];
                // readGlyph fills outParam[0]. The depth counter starts at 0 for every top-level
                // glyph and is shared by all nested calls.
                readGlyph(reader, index, outParam, new int[] { 0 });
                glyph = outParam[0];
                glyph.unitsPerEm = H.head.unitsPerEm;
            }
            catch (com.aspose.ms.System.IO.EndOfStreamException ex)
            {
                // A EndOfStreamException failure still yields a glyph. It is empty and flagged
                // i = 1. Any other exception makes this method return null.
                StringExtensions.format("parsing of glyph#{0} failed. exception: {1}", new Object[] { index, ex.toString() });
                glyph = new Glyph();
                glyph.unitsPerEm = H.head.unitsPerEm;
                glyph.i = 1;
            }
        }
        catch (Exception ex)
        {
            // Any other failure ends here and the caller gets null, including an
            // instruction-decoding error that readGlyph rethrows.
            return null;
        }
        finally
        {
            reader.dispose();
        }

        return glyph;
    }

    /**
     * Parses the record for glyphIndex into glyph[0] and then sets its bearing, advance and
     * bounding box. For compound glyphs it recurses into each component. depth is a one-element
     * array so every nested call updates one counter.
     */
    private void readGlyph(com.aspose.g.k.c.b.a reader, int glyphIndex, Glyph[] glyph, int[] depth)
    {
        long startOffset;
        long endOffset;

        // With a GlyphDirectoryFontSource, or when G is set, the span runs from 0 to reader.b()
        // instead of coming from the H.loca offsets.
        if (!(I instanceof com.aspose.g.k.c.GlyphDirectoryFontSource))
        {
            if (!G)
            {
                // These values are not masked here; the unsigned masking happens at the comparison
                // and at the seek below.
                startOffset = H.loca.getOffsets().get(glyphIndex);
                endOffset = H.loca.getOffsets().get(glyphIndex + 1);
            }
            else
            {
                startOffset = 0;
                endOffset = reader.b();
            }
        }
        else
        {
            startOffset = 0;
            endOffset = reader.b();
        }

        // This default box stays on the glyph when the record is empty.
        com.aspose.g.e.a boundingBox = new com.aspose.g.e.a();
        double leftSideBearing = 0.0;
        double advanceWidth;
        // With exactly one metric entry, every glyph takes entry 0's advance. Glyph 0 takes entry 0's
        // bearing and later glyphs take element glyphIndex - 1 of H.hmtx.getLeftSideBearings().
        if (H.hmtx.getWriter().a.size() == 1)
        {
            // The advance is read as unsigned 16-bit, so a stored 0xFFFF gives 65535 rather than
            // -1.
            advanceWidth = H.hmtx.getWriter().a(0).a & 0xFFFF;
            if (glyphIndex == 0)
            {
                leftSideBearing = H.hmtx.getWriter().a(0).b;
            }
            else if (glyphIndex - 1 < h_2.a(H.hmtx.getLeftSideBearings()).e())
            {
                // The bound check above keeps glyphs past the bearing array at a bearing of 0.
                leftSideBearing = H.hmtx.getLeftSideBearings()[glyphIndex - 1];
            }
        }
        else
        {
            // A glyph inside the metric list takes both values from its own entry; for example,
            // with 10 entries, glyph 9 uses entry 9.
            if (glyphIndex <= H.hmtx.getWriter().a.size() - 1)
            {
                advanceWidth = H.hmtx.getWriter().a(glyphIndex).a & 0xFFFF;
                leftSideBearing = H.hmtx.getWriter().a(glyphIndex).b;
            }
            else
            {
                // Glyphs past the metric list take the advance from H.hhea.advanceWidthMax and the bearing from
                // H.hmtx.getLeftSideBearings() at glyphIndex minus the list size. Example: 10 entries and glyph 12 use
                // element 2. An index out of range leaves the bearing at 0.
                advanceWidth = H.hhea.advanceWidthMax & 0xFFFF;
                int index = glyphIndex - H.hmtx.getWriter().a.size();
                if (index >= 0 && index < h_2.a(H.hmtx.getLeftSideBearings()).e())
                {
                    leftSideBearing = H.hmtx.getLeftSideBearings()[index];
                }
            }
        }

        // The offsets are compared as unsigned 32-bit values. Equal offsets fall through to the
        // empty-glyph branch at the end.
        if (com.aspose.ms.System.msMath.sign((endOffset & 0xFFFFFFFFL) - (startOffset & 0xFFFFFFFFL)) > 0)
        {
            //Glyph has outlines and possibly instructions

            // Start of the data for this glyphIndex
            reader.a((J & 0xFFFFFFFFL) + (startOffset & 0xFFFFFFFFL));

            // The header holds a signed contour count, then four signed 16-bit bounds read as
            // xMin, yMin, xMax, yMax.
            short numberOfContours = reader.i();
            short xMin = reader.f();
            short yMin = reader.f();
            short xMax = reader.f();
            short yMax = reader.f();

            // The fields are filled as a = xMin, c = xMax, b = yMin, d = yMax, which is not the
            // order they are read in.
            boundingBox = new com.aspose.g.e.a();
            boundingBox.a = xMin;
            boundingBox.c = xMax;
            boundingBox.b = yMin;
            boundingBox.d = yMax;

            if (numberOfContours < 0)
            {
                //Compound glyphIndex

                //Get and add all outlines to this glyphIndex. Each additional glyphIndex is referenced
                //by a special glyphIndex number that requires another lookup in the glyph offsets
                //until there are no additional references.

                ContourList newContour = new ContourList();
                // glyph[0] is set before the loop, so the caller gets the ContourList even when
                // the loop breaks at the depth limit.
                glyph[0] = newContour;

                // depth is never decremented. Sibling compound components and deeper levels all
                // add to the same count within one top-level call.
                depth[0]++;

                int flag;
                boolean moreComponents;

                do
                {
                    // The flag is read first and then the component index, masked to an unsigned
                    // 16-bit value.
                    flag = reader.k();
                    int compoundIndex = reader.k() & 0xFFFF;

                    short arg1;
                    short arg2;

                    // Bit 0x0001 selects signed 16-bit word arguments; without it, the two
                    // arguments come from g().
                    if ((flag & 0xFFFF & 0x0001) != 0)
                    {
                        //ARG_1_AND_2_ARE_WORDS
                        arg1 = reader.i();
                        arg2 = reader.i();
                    }
                    else
                    {
                        arg1 = reader.g();
                        arg2 = reader.g();
                    }

                    // m starts as built by new ag(). Only the entries named by the flag bits are
                    // overwritten, so a component without any scale bit keeps the defaults in a[0]
                    // to a[3].
                    ag m = new ag();

                    // The three scale cases are exclusive in this chain; a single scale writes the
                    // same value to both a[0] and a[3].
                    if ((flag & 0xFFFF & 0x0008) != 0)
                    {
                        //WE_HAVE_A_SCALE
                        m.a[0] = reader.h();
                        m.a[3] = m.a[0];
                    }
                    else if ((flag & 0xFFFF & 0x0040) != 0)
                    {
                        //WE_HAVE_AN_X_AND_Y_SCALE
                        m.a[0] = reader.h();
                        m.a[3] = reader.h();
                    }
                    else if ((flag & 0xFFFF & 0x0080) != 0)
                    {
                        //WE_HAVE_A_TWO_BY_TWO
                        m.a[0] = reader.h();
                        m.a[1] = reader.h();
                        m.a[2] = reader.h();
                        m.a[3] = reader.h();
                    }

                    //scale factors for the component offset
                    m.a[4] = com.aspose.ms.System.msMath.max(com.aspose.ms.System.msMath.abs(m.a[0]), com.aspose.ms.System.msMath.abs(m.a[1]));
                    // a[4] and a[5] take the larger magnitude from each matrix row. With a[0] =
                    // a[3] = 1 and a[1] = a[2] = 0, both are 1.
                    m.a[5] = com.aspose.ms.System.msMath.max(com.aspose.ms.System.msMath.abs(m.a[2]), com.aspose.ms.System.msMath.abs(m.a[3]));

                    // A zero difference doubles the factor. If |a[0]| equals |a[2]|, a[4] doubles,
                    // and if |a[2]| equals |a[3]|, a[5] doubles; all four entries at 0.5 give a[4]
                    // = a[5] = 1.0.
                    if (com.aspose.ms.System.msMath.abs(com.aspose.ms.System.msMath.abs(m.a[0]) - com.aspose.ms.System.msMath.abs(m.a[2])) <= 0)
                    {
                        m.a[4] = 2 * m.a[4];
                    }

                    if (com.aspose.ms.System.msMath.abs(com.aspose.ms.System.msMath.abs(m.a[2]) - com.aspose.ms.System.msMath.abs(m.a[3])) <= 0)
                    {
                        m.a[5] = 2 * m.a[5];
                    }

                    // Only with ARGS_ARE_XY_VALUES do the arguments scale the factors into
                    // offsets; for example, a[4] = 1 and arg1 = 120 give 120. Without the bit,
                    // a[4] and a[5] keep just the scale factors.
                    if ((flag & 0xFFFF & 0x0002) != 0)
                    {
                        //ARGS_ARE_XY_VALUES
                        m.a[4] *= arg1;
                        m.a[5] *= arg2;
                    }

                    // The position is saved before any recursion. The non-directory path hands
                    // this same reader to the component parse, which seeks elsewhere.
                    long savedFileOffset = reader.a();
                    // At 50 the loop stops before fetching the component, leaving later records
                    // unread; the glyph is flagged after the loop.
                    if (depth[0] >= 50)
                    {
                        break;
                    }

                    //Get outlines from glyphIndex
                    if (glyphIndex != (compoundIndex & 0xFFFF))
                    {
                        Glyph subGlyph = null;
                        if (I instanceof com.aspose.g.k.c.GlyphDirectoryFontSource)
                        {
                            com.aspose.g.i.e charstringData;
                            // When the directory returns null, subGlyph stays null and the
                            // component is left out of the list.
                            if ((charstringData = ((com.aspose.g.k.c.GlyphDirectoryFontSource)I).a(compoundIndex & 0xFFFF)) != null)
                            {
                                com.aspose.g.k.c.b.a componentReader = new com.aspose.g.k.c.b.a(charstringData);
                                try
                                {
                                    Glyph[] componentGlyph = new Glyph[1];
                                    readGlyph(componentReader, compoundIndex & 0xFFFF, componentGlyph, depth);
                                    subGlyph = componentGlyph[0];
                                }
                                finally
                                {
                                    componentReader.dispose();
                                }
                            }
                        }
                        else
                        {
                            Glyph[] componentGlyph = new Glyph[1];
                            // The shared reader is passed on, and its position is restored after
                            // the call returns.
                            readGlyph(reader, compoundIndex & 0xFFFF, componentGlyph, depth);
                            subGlyph = componentGlyph[0];
                        }

                        if (subGlyph != null)
                        {
                            // Each entry pairs the sub-glyph with the matrix built for this
                            // record; a new matrix is created on every pass.
                            newContour.a().a(new ContourEntry(subGlyph, m));
                        }
                    }

                    //restore reader position
                    reader.a(savedFileOffset);

                    moreComponents = ((flag & 0xFFFF & 0x0020) != 0);
                } while ((moreComponents));

                // flag still holds the last record's value, so the instruction bit is taken from
                // the final component.
                boolean weHaveInstructions = ((flag & 0xFFFF & 0x0100) != 0); // WE_HAVE_INSTRUCTIONS

                if (weHaveInstructions)
                {
                    // The count is masked to unsigned 16 bits, so the array can hold up to 65535
                    // instruction bytes.
                    int numInstr = reader.i() & 0xFFFF;
                    byte[] instr = new byte[numInstr];
                    for (int i = 0; i < h_2.a(instr).e(); i++)
                    {
                        instr[i] = reader.j();
                    }

                    ((com.aspose.g.k.d.a)newContour.b()).i = instr;

                    try
                    {
                        // The instructions are executed only when I.c.isMingLiFont() holds; for
                        // any other font they are only stored on the outline.
                        if (I.c.isMingLiFont())
                        {
                            com.aspose.g.k.glyph.PrepTable cffFontData = H.prep;

                            cffFontData.c();

                            // The prep program runs first. Its state's fields s, t, u and v are
                            // then pointed at one object built from the compound outline, and a
                            // second runner takes that state with the outline.
                            com.aspose.g.k.c.a.TrueTypeProgramRunner charstringDecoder = new com.aspose.g.k.c.a.TrueTypeProgramRunner(cffFontData.data, H.prep.I);
                            charstringDecoder.a();
                            charstringDecoder.a.s = new com.aspose.g.k.c.a.f((com.aspose.g.k.d.a)newContour.b());
                            charstringDecoder.a.t = charstringDecoder.a.s;
                            charstringDecoder.a.u = charstringDecoder.a.s;
                            charstringDecoder.a.v = charstringDecoder.a.s;

                            com.aspose.g.k.c.a.TrueTypeProgramRunner compoundDecoder = new com.aspose.g.k.c.a.TrueTypeProgramRunner(newContour, I, charstringDecoder.a);
                            compoundDecoder.a();
                        }
                    }
                    catch (Exception ex)
                    {
                        // An error while decoding the instructions is rethrown unless FontEngineSettings.a().c()
                        // is 1. In that case it is reported and the compound glyph is still
                        // returned.
                        if (FontEngineSettings.a().c() != 1)
                        {
                            throw new com.aspose.ms.System.Exception(ex);
                        }

                        com.aspose.g.FontEngineContext.a().b().a().a(new com.aspose.ms.System.Exception(ex));
                    }
                }

                // The compound glyph gets null record bytes in g, while a simple glyph keeps its
                // raw record.
                newContour.g = new Glyph.a(I, new com.aspose.g.GlyphId(glyphIndex), null);
                // Reaching the depth limit sets i = 1, the same marker used for failed loads;
                // encode writes such glyphs as zero-length entries.
                if (depth[0] >= 50)
                {
                    glyph[0].i = 1;
                }
            }
            else if (numberOfContours == 0)
            {
                // Unlike the empty-span branch, this glyph keeps the bounding box read from the
                // header.
                glyph[0] = new Glyph();
                glyph[0].a(com.aspose.g.k.d.a.b());
            }
            else
            {
                glyph[0] = new Glyph();

                com.aspose.g.k.d.a outline = com.aspose.g.k.d.a.c();
                glyph[0].a(outline);
                outline.a = numberOfContours;

                //read all end points to calculate points count
                outline.b = new int[numberOfContours];
                // End points are stored as read. The point count below uses their largest value,
                // not simply the last one.
                for (int i = 0; i < numberOfContours; i++)
                {
                    outline.b[i] = reader.k();
                }

                // The instruction length is unsigned 16-bit. These bytes lie between the end
                // points and the flags, so they must be consumed first.
                int instructionCount = reader.k() & 0xFFFF;

                byte[] instructions = new byte[instructionCount & 0xFFFF];

                for (int i = 0; i < (instructionCount & 0xFFFF); i++)
                {
                    instructions[i] = reader.j();
                }

                //Compute total points count (last endPts + 1)
                outline.d = 0;
                for (int endPtsOfContour : outline.b)
                {
                    if (outline.d < (endPtsOfContour & 0xFFFF))
                    {
                        outline.d = endPtsOfContour & 0xFFFF;
                    }
                }

                // The largest end point plus one gives the point count; end points 3 and 9 give 10
                // points.
                outline.d++;

                outline.g = new boolean[outline.d];
                outline.h = new boolean[outline.d];
                outline.c = new byte[outline.d];

                byte flag;
                // Bit 0x08 means the next byte is a repeat count, and the flag is copied into that
                // many following slots, capped at the point count. Flag 0x09 with count 3 fills
                // four points.
                for (int n = 0; n < outline.d; n++)
                {
                    flag = reader.j();
                    outline.c[n] = flag;
                    if ((flag & 0xFF & 0x0008) != 0)
                    {
                        //REPEAT
                        int repeat = reader.j() & 0xFF;
                        for (int j = 0; j < repeat && n + 1 < outline.d; j++)
                        {
                            n++;
                            outline.c[n] = flag;
                        }
                    }
                }

                short val;
                short[] xValues = new short[outline.d];
                outline.e = new double[outline.d];
                for (int n = 0; n < outline.d; n++)
                {
                    // Bit 0x02 selects a one-byte magnitude whose sign comes from bit 0x10, where
                    // set means positive. With 0x02 clear, bit 0x10 means a zero delta, and
                    // otherwise a signed 16-bit delta follows.
                    if ((outline.c[n] & 0xFF & 0x2) != 0)
                    {
                        //X_SHORT_VECTOR
                        if ((outline.c[n] & 0xFF & 0x10) != 0)
                        {
                            val = (short)(reader.j() & 0xFF);
                        }
                        else
                        {
                            val = (short)-(reader.j() & 0xFF);
                        }
                    }
                    else if ((outline.c[n] & 0xFF & 0x10) != 0)
                    {
                        val = 0;
                    }
                    else
                    {
                        val = reader.i();
                    }

                    xValues[n] = val;

                    // Deltas accumulate into absolute coordinates; for example, deltas 100, -20
                    // and 5 give x values 100, 80 and 85.
                    if (n == 0)
                    {
                        outline.e[n] = xValues[n];
                    }
                    else
                    {
                        val = xValues[n];
                        outline.e[n] = val + outline.e[n - 1];
                    }
                }

                short[] yValues = new short[outline.d];
                outline.f = new double[outline.d];
                for (int n = 0; n < outline.d; n++)
                {
                    // Y values follow all x values and use the same scheme with bits 0x04 and
                    // 0x20.
                    if ((outline.c[n] & 0xFF & 0x4) != 0)
                    {
                        //Y_SHORT_VECTOR
                        if ((outline.c[n] & 0xFF & 0x20) != 0)
                        {
                            val = (short)(reader.j() & 0xFF);
                        }
                        else
                        {
                            val = (short)-(reader.j() & 0xFF);
                        }
                    }
                    else if ((outline.c[n] & 0xFF & 0x20) != 0)
                    {
                        val = 0;
                    }
                    else
                    {
                        val = reader.i();
                    }

                    yValues[n] = val;

                    if (n == 0)
                    {
                        outline.f[n] = yValues[n];
                    }
                    else
                    {
                        val = yValues[n];
                        outline.f[n] = val + outline.f[n - 1];
                    }
                }

                // The position after the y values marks the end of the parsed record.
                long savedFileOffset = reader.a();

                //re-read the raw glyph data from its start up to the current position
                reader.a((J & 0xFFFFFFFFL) + (startOffset & 0xFFFFFFFFL));
                // The length is that position minus the unsigned record start, so start 1000 and
                // position 1180 give 180 bytes. These bytes go into the glyph's g.
                byte[] glyphBytes = reader.a((int)((savedFileOffset & 0xFFFFFFFFL) - ((J & 0xFFFFFFFFL) + (startOffset & 0xFFFFFFFFL))));

                glyph[0].g = new Glyph.a(I, new com.aspose.g.GlyphId(glyphIndex), glyphBytes);
            }
        }
        else
        {
            //Empty glyph that have no outlines.
            glyph[0] = new Glyph();
            // An empty glyph gets a zero-length byte array and keeps the default bounding box.
            glyph[0].g = new Glyph.a(I, new com.aspose.g.GlyphId(glyphIndex), new byte[0]);

            com.aspose.g.k.d.a instructions = com.aspose.g.k.d.a.b();
            glyph[0].a(instructions);
        }

        // These assignments run for every branch, after glyph[0] has been set; b is set to 0 here
        // in every case.
        glyph[0].leftSideBearing = leftSideBearing;
        glyph[0].b = 0;
        glyph[0].width = advanceWidth;
        glyph[0].e = boundingBox;
    }

    /**
     * Reports whether glyphKey for this glyph is already in the map that encode fills when it
     * writes an entry.
     */
    public final boolean contains(Glyph glyph)
    {
        // A glyph whose g is Glyph.a.a has no key, so it is never reported as cached.
        if (glyph.g != Glyph.a.a)
        {
            String key = glyphKey(glyph);
            return b.containsKey(key);
        }
        else
        {
            return false;
        }
    }

    /**
     * Call this only after a(Glyph) returned true, since the value is unboxed from the lookup.
     */
    public final int indexOf(Glyph glyph)
    {
        // The value returned is the glyph's position in writtenGlyphs, which is the glyph index it
        // was written under.
        String key = glyphKey(glyph);
        return (Integer)b.get_Item(key);
    }

    /**
     * Puts the record bytes in out[0] and sets updated[0] true only when a new entry was appended
     * to writtenGlyphs. A glyph already keyed gets its earlier bytes back with updated[0] false.
     */
    public final void encode(Glyph glyph, byte[][] out, boolean[] updated)
    {
        String key;
        // A null key never matches the cache, so such glyphs get a new entry on every call.
        if ((key = glyphKey(glyph)) != null && b.containsKey(key))
        {
            int cachedGlyphIndex = (Integer)b.get_Item(key);
            // The cached position is masked to 16 bits before writtenGlyphs is indexed.
            out[0] = (byte[])writtenGlyphs.get_Item(cachedGlyphIndex & 0xFFFF);
            updated[0] = false;
        }
        else
        {
            // Glyphs flagged with i = 1 get a zero-length entry, which still takes a position in
            // writtenGlyphs.
            if (glyph.i == 1)
            {
                out[0] = new byte[0];
                writtenGlyphs.addItem(out[0]);
                updated[0] = true;
                if (key != null)
                {
                    b.set_Item(key, (Integer)(writtenGlyphs.size() - 1));
                }
            }
            else
            {
                a_2 segment = new a_2();
                b currentContour = null;
                int lastX = 0;
                int lastY = 0;

                // The branches below are tried in order. The first reuses g's bytes for a
                // non-compound glyph whose root source is I.baseSource; the second builds a
                // compound record for a non-empty ContourList; the third builds a simple record
                // from the path.
                ContourList compoundList = Operators.as(glyph, ContourList.class);
                if (compoundList == null && I.baseSource != null && glyph.g != Glyph.a.a && I.baseSource == glyph.g.a())
                {
                    //reuse the original glyph data
                    m ms = new m();
                    try
                    {
                        com.aspose.g.k.c.b.b writer = new com.aspose.g.k.c.b.b(ms);
                        try
                        {
                            out[0] = glyph.g.c();
                            writer.a(out[0]);
                        }
                        finally
                        {
                            writer.dispose();
                        }
                    }
                    finally
                    {
                        ms.dispose();
                    }
                }
                else if (compoundList != null && compoundList.a().size() > 0)
                {
                    //contour descriptor
                    m ms = new m();
                    try
                    {
                        com.aspose.g.k.c.b.b writer = new com.aspose.g.k.c.b.b(ms);
                        try
                        {
                            //write number of contours
                            writer.a((short)-1);

                            //write new bbox
                            writer.a((short)glyph.f().a);
                            writer.a((short)glyph.f().b);
                            writer.a((short)glyph.f().c);
                            writer.a((short)glyph.f().d);

                            //Loop through component references
                            for (int i = 0; i < compoundList.a().size(); i++)
                            {
                                ContourEntry currentEntry = compoundList.a().a(i);

                                //ARG_1_AND_2_ARE_WORDS | ARGS_ARE_XY_VALUES | WE_HAVE_A_TWO_BY_TWO
                                int flag = 0x0083;

                                // Every record except the last carries MORE_COMPONENTS; three
                                // components give flags 0xA3, 0xA3 and 0x83.
                                if (i < compoundList.a().size() - 1)
                                {
                                    flag |= 0x0020;//MORE_COMPONENTS
                                }

                                writer.a(flag);

                                //write component index
                                String rootGlyphKey = glyphKey(compoundList.a().a(i).glyph);
                                // The index written is the position the component got in
                                // writtenGlyphs. Each component therefore has to be encoded before
                                // its compound, or the lookup finds no entry.
                                writer.a(((Integer)b.get_Item(rootGlyphKey)).intValue());

                                //write the shift from the matrix as word arguments
                                int shiftX = (int)currentEntry.b.a[4];
                                int shiftY = (int)currentEntry.b.a[5];

                                writer.a((short)shiftX);
                                writer.a((short)shiftY);

                                //update transform
                                writer.a(currentEntry.b.a[0]);
                                writer.a(currentEntry.b.a[1]);
                                writer.a(currentEntry.b.a[2]);
                                writer.a(currentEntry.b.a[3]);
                            }
                        }
                        finally
                        {
                            writer.dispose();
                        }

                        ms.close();
                        out[0] = ms.b();
                    }
                    finally
                    {
                        ms.dispose();
                    }
                }
                else
                {
                    //glyph descriptor
                    Iterator iterator = glyph.c().a.iterator();
                    while (iterator.hasNext())
                    {
                        com.aspose.g.h.b.PathItem item = (com.aspose.g.h.b.PathItem)iterator.next();
                        if (item instanceof com.aspose.g.h.b.CloseContour)
                        {
                            //skip current contour, no contour closure as we reset contour here
                            currentContour = null;
                            continue;
                        }

                        // Contours are created only when a point arrives, so consecutive
                        // CloseContour items never leave an empty contour.
                        if (currentContour == null)
                        {
                            currentContour = new b();
                            segment.addItem(currentContour);
                        }

                        com.aspose.g.h.b.LineTo line = Operators.as(item, com.aspose.g.h.b.LineTo.class);
                        if (line != null)
                        {
                            int[] lastXRef = new int[] { lastX };
                            int[] lastYRef = new int[] { lastY };
                            // Lines and moves add one on-curve point with flag 1. lastX and lastY
                            // pass through one-element arrays so addPoint can advance them.
                            addPoint(currentContour, (int)line.a(), (int)line.b(), (byte)1, lastXRef, lastYRef);
                            lastX = lastXRef[0];
                            lastY = lastYRef[0];
                            continue;
                        }

                        com.aspose.g.h.b.MoveTo move = Operators.as(item, com.aspose.g.h.b.MoveTo.class);
                        if (move != null)
                        {
                            int[] lastXRef = new int[] { lastX };
                            int[] lastYRef = new int[] { lastY };
                            addPoint(currentContour, (int)move.a(), (int)move.b(), (byte)1, lastXRef, lastYRef);
                            lastX = lastXRef[0];
                            lastY = lastYRef[0];
                            continue;
                        }

                        com.aspose.g.h.b.CurveTo curve = Operators.as(item, com.aspose.g.h.b.CurveTo.class);
                        if (curve != null)
                        {
                            int alpha = lastX;
                            int beta = lastY;

                            int[] lastXRef1 = new int[] { lastX };
                            int[] lastYRef2 = new int[] { lastY };
                            // The cubic becomes two off-curve points (flag 0) and an on-curve end
                            // point. The first sits three quarters of the way from the last point
                            // toward (a, b), the second three quarters from (f, g) toward (d, e);
                            // start x 0 and first x 100 give 75, second x 200 and end x 400 give
                            // 250.
                            addPoint(currentContour, (int)((curve.a() * 3.0 + alpha) / 4.0), (int)((curve.b() * 3.0 + beta) / 4.0), (byte)0, lastXRef1, lastYRef2);
                            addPoint(currentContour, (int)((curve.d() * 3.0 + curve.f()) / 4.0), (int)((curve.e() * 3.0 + curve.g()) / 4.0), (byte)0, lastXRef1, lastYRef2);
                            addPoint(currentContour, (int)curve.f(), (int)curve.g(), (byte)1, lastXRef1, lastYRef2);
                            lastX = lastXRef1[0];
                            lastY = lastYRef2[0];
                        }
                    }

                    m ms = new m();
                    try
                    {
                        com.aspose.g.k.c.b.b writer = new com.aspose.g.k.c.b.b(ms);
                        try
                        {
                            //Save flags
                            if (segment.size() > 0)
                            {
                                writer.a((short)segment.size());
                                writer.a((short)glyph.f().a);
                                writer.a((short)glyph.f().b);
                                writer.a((short)glyph.f().c);
                                writer.a((short)glyph.f().d);

                                //end points of contours
                                int totalPoints = 0;
                                for (b contour : (Iterable<b>)segment)
                                {
                                    totalPoints += contour.size();
                                    writer.a(totalPoints - 1);
                                }

                                writer.a(0); //instruction count

                                //collect flags
                                for (b contour : (Iterable<b>)segment)
                                {
                                    for (int i = 0; i < contour.size(); i++)
                                    {
                                        // Flags, x deltas and y deltas are written in three
                                        // separate passes over all contours. Point flags here are
                                        // only 0 or 1, without short-vector bits, so every delta
                                        // is written as a 16-bit value.
                                        writer.b(contour.a(i).a().a);
                                    }
                                }

                                //collect x values
                                for (b contour : (Iterable<b>)segment)
                                {
                                    for (int i = 0; i < contour.size(); i++)
                                    {
                                        writer.a((short)contour.a(i).a().b);
                                    }
                                }

                                //collect y values
                                for (b contour : (Iterable<b>)segment)
                                {
                                    for (int i = 0; i < contour.size(); i++)
                                    {
                                        writer.a((short)contour.a(i).a().c);
                                    }
                                }
                            }
                        }
                        finally
                        {
                            writer.dispose();
                        }

                        ms.close();
                        out[0] = ms.b();
                    }
                    finally
                    {
                        ms.dispose();
                    }
                }

                // All three branches reach here. The new entry's position becomes the glyph's
                // output index and is stored under its key when one exists.
                writtenGlyphs.addItem(out[0]);
                updated[0] = true;
                if (key != null)
                {
                    b.set_Item(key, (Integer)(writtenGlyphs.size() - 1));
                }
            }
        }
    }

    /**
     * Builds the key from the hash code of g.a() and the id from g.b() in the form hash-index;
     * hash 12345 and index 7 give 12345-7.
     */
    private static String glyphKey(Glyph glyph)
    {
        String key = null;

        // When g is Glyph.a.a no key is built, and the result is null.
        if (glyph.g != Glyph.a.a)
        {
            int rootGlyphHash = glyph.g.a().hashCode();
            int glyphIndex = glyph.g.b().a();
            key = StringExtensions.format("{0}-{1}", new Object[] { rootGlyphHash, glyphIndex });
        }

        return key;
    }

    // translate points based on last and current position
    private static void addPoint(b contour, int x, int y, byte flag, int[] lastX, int[] lastY)
    {
        // Each point is stored as a delta from the previous point, and then the previous point
        // advances; last (100, 50) and new (130, 40) store (30, -10).
        a point = new a();
        point.a |= flag;
        point.b = x - lastX[0];
        point.c = y - lastY[0];
        // The contour keeps a copy made by a(), so later changes to point do not reach the stored
        // entry.
        contour.a(point.a());
        lastX[0] = x;
        lastY[0] = y;
    }

    @Override
    public void readData(byte[][] out, long[] nextStartOffset, long[] stopReadOffset)
    {
        // When G is set, the table is rebuilt from the entries in writtenGlyphs in the order they were
        // added.
        if (!G)
        {
            super.readData(out, nextStartOffset, stopReadOffset);
        }
        else
        {
            m ms = new m();
            try
            {
                com.aspose.g.k.c.b.b writer = new com.aspose.g.k.c.b.b(ms, true);
                try
                {
                    //build glyphs from the glyph cache
                    for (byte[] glyph : (Iterable<byte[]>)writtenGlyphs)
                    {
                        // Entries are written back to back in the order they were added, with no
                        // padding here. The stream and writer are then passed to a together with
                        // the output arrays.
                        writer.a(glyph);
                    }

                    a(writer, ms, out, nextStartOffset, stopReadOffset);
                }
                finally
                {
                    writer.dispose();
                }
            }
            finally
            {
                ms.dispose();
            }
        }
    }

    /**
     * Holds one encoded point: a is the flag byte, and b and c are the x and y deltas from the
     * previous point, as addPoint fills them.
     */
    static final class a extends com.aspose.ms.c.h
    {
        public byte a;
        public int b;
        public int c;

        public a()
        {
        }

        private void copyTo(a target)
        {
            target.a = a;
            target.b = b;
            target.c = c;
        }

        /**
         * Makes a field-by-field copy; both clone and Clone return such a copy.
         */
        public final a a()
        {
            a target = new a();
            copyTo(target);
            return target;
        }

        @Override
        public final Object clone()
        {
            return a();
        }

        /**
         * Two points are equal when the flag and both deltas match.
         */
        @Override
        public final boolean equals(Object obj)
        {
            if (HtmlWeb.referenceEquals(null, obj))
            {
                return false;
            }

            if (HtmlWeb.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof a))
            {
                return false;
            }

            a other = (a)obj;
            return other.a == this.a && other.b == this.b && other.c == this.c;
        }

        @Override
        public final Object Clone()
        {
            return a();
        }

        /**
         * The target is cast without a check, so it must be an instance of a.
         */
        @Override
        public final void CloneTo(Object target)
        {
            copyTo((a)target);
        }
    }

    /**
     * Holds one contour's points in insertion order, storing a copy of each point it is given.
     */
    static final class b extends com.aspose.ms.System.Collections.CollectionBase
    {
        private com.aspose.ms.System.a.a.l<a> a = new com.aspose.ms.System.a.a.l<a>();

        private b()
        {
        }

        public final void a(a point)
        {
            a.addItem(point.a());
        }

        @Override
        public final int size()
        {
            return a.size();
        }

        /**
         * get_Item delegates here and returns the stored point itself, not a copy.
         */
        public final a a(int index)
        {
            return a.get_Item(index);
        }

        @Override
        public final Object get_Item(int index)
        {
            return a(index);
        }
    }
}
