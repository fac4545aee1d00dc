/*
 * Writes a PDF object for each entry in the writer's font table, plus the descriptors, encodings,
 * CMaps and embedded font streams that those objects point to. writeFonts chooses the output by
 * fontType. Type 1 goes to writeTrueTypeFont, or to writeCidFontType2 when the entry is Unicode.
 * Type 5 becomes a Type0 font with a CIDFontType0 descendant. Types 0 and 2 take the Type1 path,
 * which writes Symbol or ZapfDingbats stubs, a bare standard-font dictionary, or a copied PFB or
 * text Type1 file. Referenced object numbers are reserved with nextObjectNumber while the
 * referring dictionary is open, then filled once it closes, because objects cannot nest.
 */
package internal;

import aspose.pdf.Pdf;
import aspose.pdf.html.HtmlWeb;

import com.aspose.common.CommonUtils;
import com.aspose.aps.fonts.FontCache;
import com.aspose.font.FontProgram;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.lang.text.format.HexFormatter;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Writes font objects (TrueType, Type0/CID, Type1, Symbol, ZapfDingbats)
 * to the PDF output of the content stream writer.
 */
public final class PdfFontWriter {

    /**
     * The shared en-US number format is passed to every HexFormatter.format call, so the
     * formatting of numbers does not depend on the culture of the running process.
     */
    private static NumberFormatInfo numberFormat =
            new CultureInfo("en-US", false).getNumberFormat();

    /**
     * Takes the fonts in table order and writes every object each one needs before moving to the
     * next. A fontType other than 0, 1, 2 or 5 falls through both branches and gets no output
     * here.
     */
    public final void writeFonts(ContentStreamWriter writer) {
        // The label lets a match found inside the standard-name scan skip straight to the next
        // font, leaving the inner loop and the rest of the Type1 path at once.
        fontLoop:
        for (int fontIdx = 0; fontIdx < writer.getFontTable().count; fontIdx++) {
            // Types 0 and 2 go to the else branch, which handles Type1 and MMType1; every other
            // type is tested here.
            if (writer.getFontTable().fonts[fontIdx].fontType != 0
                    && writer.getFontTable().fonts[fontIdx].fontType != 2) {

                if (writer.getFontTable().fonts[fontIdx].fontType == 1) {
                    // A Unicode TrueType entry is written as a composite Type0/CIDFontType2 font
                    // with a subset program; otherwise it becomes a simple font with a 256-entry
                    // width table.
                    if (writer.getFontTable().fonts[fontIdx].isUnicode) {
                        writeCidFontType2(writer, fontIdx);
                    } else {
                        writeTrueTypeFont(writer, fontIdx);
                    }

                } else if (writer.getFontTable().fonts[fontIdx].fontType == 5) {
                    // A type 5 font spans three objects: this Type0 dictionary, a CIDFontType0
                    // descendant and a font descriptor, each referring to the next.
                    FontEntry fe = writer.getFontTable().fonts[fontIdx];
                    writer.beginObject(fe.objectNumber);
                    writer.beginDictionary();
                    writer.write("/Type/Font\n");
                    writer.write("/Subtype/Type0\n");
                    // BaseFont joins the name and CMap name with a hyphen, so name "Foo" with
                    // cmapName "Bar" gives "/BaseFont/Foo-Bar".
                    writer.write(StringUtil.concat(new String[]{"/BaseFont/", fe.name, "-", fe.cmapName, "\n"}));
                    writer.write(StringUtil.concat(new String[]{"/Name/", fe.name, "\n"}));
                    writer.write(StringUtil.concat(new String[]{"/Encoding/", fe.cmapName, "\n"}));
                    // The descendant's number is reserved now so the DescendantFonts array can
                    // point to it; its object is only begun after this one has ended.
                    int descId = writer.nextObjectNumber();
                    writer.write(StringUtil.concat(new String[]{"/DescendantFonts[", HexFormatter.format(null, descId, numberFormat), " 0 R]\n"}));
                    writer.endDictionary();
                    writer.endObject();

                    writer.beginObject(descId);
                    writer.beginDictionary();
                    writer.write("/Type/Font\n");
                    writer.write("/Subtype/CIDFontType0\n");
                    writer.write(StringUtil.concat(new String[]{"/BaseFont/", fe.name, "\n"}));
                    writer.write(StringUtil.concat(new String[]{"/Name/", fe.name, "\n"}));
                    // The descriptor number is reserved here and filled by writeFontDescriptor
                    // after the descendant object has closed.
                    int fdId = writer.nextObjectNumber();
                    writer.write(StringUtil.concat(new String[]{"/FontDescriptor ", HexFormatter.format(null, fdId, numberFormat), " 0 R\n"}));
                    // characterCollection indexes the registry's collections below, so values of 4
                    // or more are rejected before the lookup.
                    if (fe.characterCollection >= 4) {
                        throw new IllegalStateException("Invalid character collection.");
                    }
                    // Ordering and Supplement come from the selected collection's system info; the
                    // Registry is always written as Adobe.
                    CidRegistry registry = new CidRegistry();
                    CidSystemInfo info = registry.collections[fe.characterCollection].getSystemInfo();
                    writer.write(StringUtil.concat(new String[]{"/CIDSystemInfo<</Registry(Adobe)/Ordering(", info.ordering, ")/Supplement ",
                            HexFormatter.format(null, info.supplement, numberFormat), ">>\n"}));
                    writer.endDictionary();
                    writer.endObject();
                    // Passing -1 as the file id means no FontFile entry, so writeFontDescriptor
                    // never reaches its font-type check, which would throw for type 5.
                    writeFontDescriptor(writer, fe, fdId, -1);
                }

            } else {
                // At conformance level 1 or 2, the names Symbol and ZapfDingbats get fixed metrics
                // and an empty font-file stream. Other names, or other levels, continue on the
                // general Type1 path.
                if (writer.conformanceLevel == 2 || writer.conformanceLevel == 1) {
                    FontEntry fe = writer.getFontTable().fonts[fontIdx];
                    new FontCache();
                    if ("Symbol".equals(fe.name)) {
                        // The zero-length array makes the font-file stream body empty, which
                        // matches the zero values written for all four Length keys.
                        byte[] padding = new byte[0];
                        writer.beginObject(fe.objectNumber);
                        writer.beginDictionary();
                        writer.write("/BaseFont/Symbol/Encoding/WinAnsiEncoding/Subtype/Type1/Type/Font\n");
                        int fdId = writer.nextObjectNumber();
                        writer.write(StringUtil.concat(new String[]{"/FontDescriptor ", CommonUtils.intToString(fdId), " 0 R\n"}));
                        writer.endDictionary();
                        writer.endObject();

                        writer.beginObject(fdId);
                        writer.beginDictionary();
                        // The Symbol descriptor uses fixed literal metrics and flags instead of
                        // the values stored in the font entry.
                        writer.write("/FontName/Symbol/StemV 80/Descent -222/Ascent 673/Flags 4");
                        writer.write("/ItalicAngle 0/CapHeight 673/FontBBox[-180 -293 1090 1010]/Type/FontDescriptor\n");
                        int ffId = writer.nextObjectNumber();
                        writer.write(StringUtil.concat(new String[]{"/FontFile ", CommonUtils.intToString(ffId), " 0 R\n"}));
                        writer.endDictionary();
                        writer.endObject();

                        writer.beginObject(ffId);
                        writer.beginDictionary();
                        writer.write("/Length 0/Length3 0/Length2 0/Length1 0\n");
                        writer.endDictionary();
                        writer.beginStream();
                        writer.getOutput().binaryWriter.write(padding);
                        writer.endStream();
                        writer.endObject();
                        // Skips the general Type1 code, so no widths, encoding or file copy is
                        // written for this font.
                        continue;

                    } else if ("ZapfDingbats".equals(fe.name)) {
                        byte[] padding = new byte[0];
                        writer.beginObject(fe.objectNumber);
                        writer.beginDictionary();
                        writer.write("/BaseFont/ZapfDingbats/Subtype/Type1/Type/Font/Name/ZapfDingbats\n");
                        int fdId = writer.nextObjectNumber();
                        writer.write(StringUtil.concat(new String[]{"/FontDescriptor ", CommonUtils.intToString(fdId), " 0 R\n"}));
                        writer.endDictionary();
                        writer.endObject();

                        writer.beginObject(fdId);
                        writer.beginDictionary();
                        // ZapfDingbats gets its own fixed metrics, laid out the same way as the
                        // Symbol branch above.
                        writer.write("/FontName/ZapfDingbats/StemV 80/Descent -143/Ascent 691/Flags 4");
                        writer.write("/ItalicAngle 0/CapHeight 691/FontBBox[-1 -143 981 819]/Type/FontDescriptor\n");
                        int ffId = writer.nextObjectNumber();
                        writer.write(StringUtil.concat(new String[]{"/FontFile ", CommonUtils.intToString(ffId), " 0 R\n"}));
                        writer.endDictionary();
                        writer.endObject();

                        writer.beginObject(ffId);
                        writer.beginDictionary();
                        writer.write("/Length 0/Length3 0/Length2 0/Length1 0\n");
                        writer.endDictionary();
                        writer.beginStream();
                        writer.getOutput().binaryWriter.write(padding);
                        writer.endStream();
                        writer.endObject();
                        // As with Symbol, nothing further is written for this font.
                        continue;
                    }
                }

                // The readers and stream are opened only when the font is embedded; for other
                // fonts they stay null and are never used.
                BinaryReader pfbReader = null;
                StreamReader textReader = null;
                FileStream pfbStream = null;
                int glyphIdx = 0;
                // encId stays -1 until an unnamed encoding reserves an object for its Differences
                // array.
                int encId = -1;
                FontEntry fe = writer.getFontTable().fonts[fontIdx];
                CultureInfo invariant = new CultureInfo("");

                // An unembedded font whose name matches a standard font name gets only a font
                // dictionary and, when needed, a Differences object. An unembedded font with no
                // match falls through to the full path, which writes widths and a descriptor but
                // no file, because ffId stays -1.
                if (fe.embedding == 0) {
                    // A standard font only needs its font dictionary (and encoding)
                    for (; GlyphNames.getStandardFontName(glyphIdx) != null; glyphIdx++) {
                        String gn;
                        if (StringUtil.compare(gn = String.valueOf(GlyphNames.getStandardFontName(glyphIdx)),
                                fe.name, false, invariant) == 0) {
                            writer.beginObject(fe.objectNumber);
                            writer.beginDictionary();
                            writer.write("/Type/Font\n");
                            writer.write("/Subtype/Type1\n");

                            // An encodingIndex of -1 means no Encoding key. A non-empty encoding
                            // name is written inline; a null or empty name reserves an object that
                            // will hold the Differences array.
                            if (fe.encodingIndex != -1) {
                                if (writer.getEncodingTable().encodings[fe.encodingIndex].name != null
                                        && StringUtil.compare(writer.getEncodingTable().encodings[fe.encodingIndex].name, "", false, invariant) != 0) {
                                    writer.write(StringUtil.concat(new String[]{"/Encoding/", writer.getEncodingTable().encodings[fe.encodingIndex].name, "\n"}));
                                } else {
                                    encId = writer.nextObjectNumber();
                                    writer.write(StringUtil.concat(new String[]{"/Encoding ", HexFormatter.format(null, encId, numberFormat), " 0 R\n"}));
                                }
                            }

                            // The matched standard name gn is written, not fe.name; the two
                            // compare equal under the invariant-culture comparison.
                            writer.write(StringUtil.concat(new String[]{"/BaseFont/", gn, "\n"}));
                            writer.write(StringUtil.concat(new String[]{"/Name/", gn, "\n"}));
                            writer.endDictionary();
                            writer.endObject();

                            // The same test is repeated after the font object closes, because the
                            // Differences object can only be written once no other object is open.
                            if (fe.encodingIndex != -1) {
                                if (writer.getEncodingTable().encodings[fe.encodingIndex].name == null
                                        || StringUtil.compare(writer.getEncodingTable().encodings[fe.encodingIndex].name, "", false, invariant) == 0) {
                                    writeEncodingDifferences(writer,
                                            writer.getEncodingTable().encodings[fe.encodingIndex], encId);
                                }
                            }
                            // Continuing the labeled loop leaves the name scan as well, so the
                            // embedding and widths code below is skipped for this font.
                            continue fontLoop;
                        }
                    }
                }

                // The file is opened before any object is begun. A missing file is passed to
                // Pdf.handleException and then raised as an IllegalStateException that includes
                // the path.
                if (fe.embedding == 1) {
                    try {
                        pfbStream = new FileStream(
                                fe.fontFilePath, 3, 1);
                    } catch (FileNotFoundException fnf) {
                        Pdf.handleException(fnf);
                        throw new IllegalStateException(
                                StringUtil.concat(new String[]{"Resource file not found:", fe.fontFilePath}));
                    }
                    // Both readers wrap the same FileStream and so share one read position.
                    textReader = new StreamReader(pfbStream);
                    pfbReader = new BinaryReader(pfbStream);
                }

                writer.beginObject(fe.objectNumber);
                writer.beginDictionary();
                writer.write("/Type/Font\n");

                // Only types 0 and 2 reach this point from writeFonts: 0 is written as Type1 and 2
                // as MMType1.
                if (fe.fontType == 0) {
                    writer.write("/Subtype/Type1\n");
                } else {
                    if (fe.fontType != 2) {
                        throw new IllegalStateException("Invalid font type in PutT1Font.");
                    }
                    writer.write("/Subtype/MMType1\n");
                }

                // Widths holds 256 entries for codes 0 to 255, written 16 per line; index (row <<
                // 4) + col maps row 2, col 5 to code 37.
                writer.write("/FirstChar 0\n");
                writer.write("/LastChar 255\n");
                writer.write("/Widths[\n");

                for (int row = 0; row < 16; row++) {
                    for (int col = 0; col < 16; col++) {
                        writer.write(StringUtil.concat(new String[]{" ",
                                HexFormatter.format(null,
                                        fe.widths[(row << 4) + col], numberFormat)}));
                    }
                    writer.write("\n");
                }

                writer.write("]\n");

                // An unnamed encoding reserves its number here, before the descriptor, and its
                // Differences object is written after the descriptor, using the same encId.
                if (fe.encodingIndex != -1) {
                    if (writer.getEncodingTable().encodings[fe.encodingIndex].name == null
                            || StringUtil.compare(writer.getEncodingTable().encodings[fe.encodingIndex].name, "", false, invariant) == 0) {
                        encId = writer.nextObjectNumber();
                        writer.write(StringUtil.concat(new String[]{"/Encoding ",
                                HexFormatter.format(null, encId, numberFormat), " 0 R\n"}));
                    } else {
                        writer.write(StringUtil.concat(new String[]{"/Encoding/", writer.getEncodingTable().encodings[fe.encodingIndex].name, "\n"}));
                    }
                }

                writer.write(StringUtil.concat(new String[]{"/BaseFont/", fe.name, "\n"}));
                writer.write(StringUtil.concat(new String[]{"/Name/", fe.name, "\n"}));
                // The descriptor number is reserved before ffId, so the font file, if any, gets
                // the next number after it.
                int fdId = writer.nextObjectNumber();
                writer.write(StringUtil.concat(new String[]{"/FontDescriptor ",
                        HexFormatter.format(null, fdId, numberFormat), " 0 R\n"}));
                writer.endDictionary();
                writer.endObject();

                int ffId = -1;
                // ffId stays -1 for unembedded fonts, which tells writeFontDescriptor to leave out
                // the FontFile reference.
                if (fe.embedding == 1) {
                    ffId = writer.nextObjectNumber();
                }

                writeFontDescriptor(writer, fe, fdId, ffId);

                // encId was reserved when the Encoding key was written; this object fills that
                // reference.
                if (fe.encodingIndex != -1) {
                    if (writer.getEncodingTable().encodings[fe.encodingIndex].name == null
                            || StringUtil.compare(writer.getEncodingTable().encodings[fe.encodingIndex].name, "", false, invariant) == 0) {
                        writeEncodingDifferences(writer,
                                writer.getEncodingTable().encodings[fe.encodingIndex], encId);
                    }
                }

                if (fe.embedding == 1) {
                    writer.beginObject(ffId);
                    writer.beginDictionary();

                    // When output option 97 is enabled, the stream dictionary declares an
                    // ASCIIHexDecode filter.
                    if (writer.getOutput().options.isEnabled(97)) {
                        writer.write("/Filter/ASCIIHexDecode\n");
                    }

                    // All four lengths are indirect objects because their values are known only
                    // after the file has been copied into the stream. They are filled in after
                    // endObject.
                    int lenId = writer.nextObjectNumber();
                    int len1Id = writer.nextObjectNumber();
                    int len2Id = writer.nextObjectNumber();
                    int len3Id = writer.nextObjectNumber();

                    writer.write(StringUtil.concat(new String[]{"/Length ",
                            HexFormatter.format(null, lenId, numberFormat), " 0 R\n"}));
                    writer.write(StringUtil.concat(new String[]{"/Length1 ",
                            HexFormatter.format(null, len1Id, numberFormat), " 0 R\n"}));
                    writer.write(StringUtil.concat(new String[]{"/Length2 ",
                            HexFormatter.format(null, len2Id, numberFormat), " 0 R\n"}));
                    writer.write(StringUtil.concat(new String[]{"/Length3 ",
                            HexFormatter.format(null, len3Id, numberFormat), " 0 R\n"}));

                    writer.endDictionary();
                    writer.beginStream();

                    // The output length just before the body is taken as a base; subtracting it
                    // from the length after copying gives the byte count of the body.
                    int streamPos;
                    if (writer.isInMemory()) {
                        streamPos = (int) writer.getOutput().memoryStream.getLength();
                    } else {
                        streamPos = (int) writer.getOutput().fileStream.getLength();
                    }

                    // The first byte tells a PFB file (0x80) from a plain text Type1 file
                    byte firstByte = pfbReader.readByte();
                    // After the one-byte probe, the file is closed and reopened with fresh
                    // readers, so the format-specific reading below starts again at offset 0.
                    pfbStream.close();
                    textReader.dispose();
                    pfbReader.dispose();

                    pfbStream = new FileStream(
                            fe.fontFilePath, 3, 1);
                    textReader = new StreamReader(pfbStream);
                    pfbReader = new BinaryReader(pfbStream);

                    // A zero segment length means that segment has not yet been read; the PFB loop
                    // uses this to decide which marker it expects next.
                    PfbState pfbState = new PfbState();
                    pfbState.segments = new PfbSegments();
                    pfbState.segments.textReader = textReader;
                    pfbState.segments.binaryReader = pfbReader;
                    pfbState.segments.offset = 0;
                    pfbState.segments.asciiLength = 0;
                    pfbState.segments.binaryLength = 0;
                    pfbState.segments.trailerLength = 0;

                    // Each pass reads a two-byte marker: 0x80 then a type. The first length still
                    // at zero decides the expected type: 1 for the ASCII part, 2 for the binary
                    // part, 1 again for the trailer, and finally 3 to stop. For example, once
                    // asciiLength is 5000, the next marker must be 0x80 0x02. A segment that
                    // declares length 0 leaves its slot at zero, so the same marker is expected
                    // again.
                    if ((firstByte & 0xFF) == 0x80) {
                        // PFB layout: ASCII segment, binary segment, ASCII segment, then the end marker
                        while (true) {
                            String pfbName = fe.fontFilePath;
                            PfbState st = pfbState;
                            boolean corrupt = false;
                            // Java bytes are signed, so 0x80 reads as -128; the comparisons mask
                            // with 0xFF before testing it.
                            byte marker1 = st.segments.binaryReader.readByte();
                            byte marker2 = st.segments.binaryReader.readByte();
                            if (st.segments.asciiLength == 0) {
                                if ((marker1 & 0xFF) != 0x80 || marker2 != 1) {
                                    corrupt = true;
                                } else {
                                    // PfbReader.readSegmentLength reads the declared length that
                                    // follows the marker; exactly that many bytes are then read as
                                    // the segment data.
                                    st.segments.asciiLength = PfbReader.readSegmentLength(st.segments.binaryReader);
                                    st.data = st.segments.binaryReader.readBytes(st.segments.asciiLength);
                                    st.length = st.segments.asciiLength;
                                }
                            } else if (st.segments.binaryLength == 0) {
                                if ((marker1 & 0xFF) != 0x80 || marker2 != 2) {
                                    corrupt = true;
                                } else {
                                    st.segments.binaryLength = PfbReader.readSegmentLength(st.segments.binaryReader);
                                    st.data = new byte[st.segments.binaryLength];
                                    st.data = st.segments.binaryReader.readBytes(st.segments.binaryLength);
                                    st.length = st.segments.binaryLength;
                                }
                            } else if (st.segments.trailerLength == 0) {
                                if ((marker1 & 0xFF) != 0x80 || marker2 != 1) {
                                    corrupt = true;
                                } else {
                                    st.segments.trailerLength = PfbReader.readSegmentLength(st.segments.binaryReader);
                                    st.data = new byte[st.segments.trailerLength];
                                    st.data = st.segments.binaryReader.readBytes(st.segments.trailerLength);
                                    st.length = st.segments.trailerLength;
                                }
                            } else {
                                // Once all three lengths are set, only the end marker 0x80 0x03
                                // ends the loop; any other marker is treated as corruption.
                                if ((marker1 & 0xFF) == 0x80 && marker2 == 3) {
                                    break;
                                }
                                corrupt = true;
                            }

                            // A bad marker stops the copy partway through the stream; the text
                            // reader is disposed before the exception is raised.
                            if (corrupt) {
                                st.segments.textReader.dispose();
                                throw new IllegalStateException(
                                        StringUtil.concat(new String[]{"Corrupt PFB font file: ", pfbName, "."}));
                            }
                            // Only the segment bodies are copied, not the marker and length bytes,
                            // so the stream holds the three segments back to back.
                            writer.getOutput().binaryWriter.write(pfbState.data);
                        }
                    } else {
                        // A non-PFB file is read chunk by chunk until readNext returns 0. Binary
                        // chunks are copied as raw bytes, and text lines go through writer.write
                        // with a newline added. The Length1 to Length3 values then come from
                        // whatever readNext left in the segments.
                        while (PfbReader.readNext(pfbState) != 0) {
                            if (pfbState.isBinary) {
                                writer.getOutput().binaryWriter.write(pfbState.data);
                            } else {
                                writer.write(StringUtil.concat(new String[]{pfbState.line, "\n"}));
                            }
                        }
                    }

                    // Body size is the output length now minus the base: a base of 10000 and a
                    // current length of 35000 gives 25000, which becomes the /Length value.
                    int finalPos;
                    if (writer.isInMemory()) {
                        finalPos = (int) writer.getOutput().memoryStream.getLength() - streamPos;
                    } else {
                        finalPos = (int) writer.getOutput().fileStream.getLength() - streamPos;
                    }

                    // The body is measured before endStream, so the closing stream keyword is not
                    // counted in /Length.
                    writer.endStream();
                    writer.endObject();

                    // These four small objects fill the references reserved in the stream
                    // dictionary: the total body size, then the ASCII, binary and trailer segment
                    // lengths.
                    writer.beginObject(lenId);
                    writer.write(StringUtil.concat(new String[]{
                            HexFormatter.format(null, finalPos, numberFormat), "\n"}));
                    writer.endObject();

                    writer.beginObject(len1Id);
                    writer.write(StringUtil.concat(new String[]{
                            HexFormatter.format(null, pfbState.segments.asciiLength, numberFormat), "\n"}));
                    writer.endObject();

                    writer.beginObject(len2Id);
                    writer.write(StringUtil.concat(new String[]{
                            HexFormatter.format(null, pfbState.segments.binaryLength, numberFormat), "\n"}));
                    writer.endObject();

                    writer.beginObject(len3Id);
                    writer.write(StringUtil.concat(new String[]{
                            HexFormatter.format(null, pfbState.segments.trailerLength, numberFormat), "\n"}));
                    writer.endObject();

                    textReader.dispose();
                    pfbStream.close();
                }
            }
        }
    }

    /**
     * Writes a simple TrueType font: a dictionary with 256 widths, an optional Encoding, a font
     * descriptor, and, when embedded, a font-file stream built from the entry's fontData that may
     * be compressed and encrypted. /Length is an indirect object filled in after the stream is
     * written. Length1 records the size of fontData before compression.
     */
    private void writeTrueTypeFont(ContentStreamWriter writer, int fontIdx) {
        // encodingId stays -1 unless an unnamed encoding needs a Differences object.
        int encodingId = -1;
        // stream1Id is used only for fontType 1, where it holds the object number of the Length1
        // value.
        int stream1Id = 0;

        writer.beginObject(writer.getFontTable().fonts[fontIdx].objectNumber);
        writer.beginDictionary();
        writer.write("/Type/Font\n");
        writer.write("/Subtype/TrueType\n");
        writer.write("/FirstChar 0\n");
        writer.write("/LastChar 255\n");
        writer.write("/Widths[\n");

        for (int row = 0; row < 16; row++) {
            for (int col = 0; col < 16; col++) {
                writer.write(StringUtil.concat(new String[]{" ",
                        HexFormatter.format(null,
                                writer.getFontTable().fonts[fontIdx].widths[(row << 4) + col], numberFormat)}));
            }
            writer.write("\n");
        }

        writer.write("]\n");

        // A null or empty name counts as custom here, as on the Type1 path.
        if (writer.getFontTable().fonts[fontIdx].encodingIndex != -1) {
            if (writer.getEncodingTable().encodings[
                    writer.getFontTable().fonts[fontIdx].encodingIndex].name != null
                    && writer.getEncodingTable().encodings[
                    writer.getFontTable().fonts[fontIdx].encodingIndex].name.length() != 0) {
                writer.write(StringUtil.concat(new String[]{"/Encoding/", writer.getEncodingTable().encodings[
                        writer.getFontTable().fonts[fontIdx].encodingIndex].name, "\n"}));
            } else {
                encodingId = writer.nextObjectNumber();
                writer.write(StringUtil.concat(new String[]{"/Encoding ",
                        HexFormatter.format(null, encodingId, numberFormat), " 0 R\n"}));
            }
        }

        // The PostScript name is preferred and the plain name is the fallback; writeFontDescriptor
        // makes the same choice for /FontName.
        String baseFont = writer.getFontTable().fonts[fontIdx].postScriptName != null
                ? writer.getFontTable().fonts[fontIdx].postScriptName
                : writer.getFontTable().fonts[fontIdx].name;
        writer.write(StringUtil.concat(new String[]{"/BaseFont/", baseFont}));
        writer.write("\n");
        writer.write(StringUtil.concat(new String[]{"/Name/", baseFont, "\n"}));

        int fdId = writer.nextObjectNumber();
        writer.write(StringUtil.concat(new String[]{"/FontDescriptor ",
                HexFormatter.format(null, fdId, numberFormat), " 0 R\n"}));
        writer.endDictionary();
        writer.endObject();

        // The file number is reserved only for embedded fonts; -1 makes the descriptor leave out
        // the FontFile2 reference.
        int ffId = -1;
        if (writer.getFontTable().fonts[fontIdx].embedding == 1) {
            ffId = writer.nextObjectNumber();
        }

        writeFontDescriptor(writer, writer.getFontTable().fonts[fontIdx], fdId, ffId);

        // The Differences object is written only after the font object and descriptor have both
        // closed, at the encodingId reserved earlier.
        if (writer.getFontTable().fonts[fontIdx].encodingIndex != -1) {
            if (writer.getEncodingTable().encodings[
                    writer.getFontTable().fonts[fontIdx].encodingIndex].name == null
                    || writer.getEncodingTable().encodings[
                    writer.getFontTable().fonts[fontIdx].encodingIndex].name.length() == 0) {
                writeEncodingDifferences(writer,
                        writer.getEncodingTable().encodings[
                                writer.getFontTable().fonts[fontIdx].encodingIndex],
                        encodingId);
            }
        }

        if (writer.getFontTable().fonts[fontIdx].embedding == 1) {
            byte[] fontData = writer.getFontTable().fonts[fontIdx].fontData;
            writer.beginObject(ffId);
            writer.beginDictionary();

            int lenId = writer.nextObjectNumber();
            writer.write(StringUtil.concat(new String[]{"/Length ",
                    HexFormatter.format(null, lenId, numberFormat), " 0 R\n"}));

            // Type 0 declares a Type1C subtype on the file stream; type 1 adds a Length1 reference
            // instead.
            if (writer.getFontTable().fonts[fontIdx].fontType == 0) {
                writer.write("/Subtype/Type1C\n");
            }

            if (writer.getFontTable().fonts[fontIdx].fontType == 1) {
                stream1Id = writer.nextObjectNumber();
                writer.write(StringUtil.concat(new String[]{"/Length1 ",
                        HexFormatter.format(null, stream1Id, numberFormat), " 0 R\n"}));
            }

            // FlateDecode is declared only when a compression level is set and fontData is not
            // empty.
            if (writer.compressionLevel != 0
                    && ArrayBase.wrap(writer.getFontTable().fonts[fontIdx].fontData).getLength() != 0L) {
                writer.write("/Filter/FlateDecode\n");
            }

            writer.endDictionary();
            writer.beginStream();

            int streamPos;
            if (writer.isInMemory()) {
                streamPos = (int) writer.getOutput().memoryStream.getLength();
            } else {
                streamPos = (int) writer.getOutput().fileStream.getLength();
            }

            // Compression runs whenever the level is positive. In both branches, the encryptor is
            // keyed to the font file's object number with generation 0 and reset before the bytes
            // are encrypted.
            if (writer.compressionLevel > 0) {
                byte[] compressed = ZlibCompressor.compress(
                        fontData, writer.compressionLevel);
                if (writer.getEncryptor() != null) {
                    writer.getEncryptor().setObjectId(ffId, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().encryptInPlace(compressed);
                }
                writer.getOutput().binaryWriter.write(compressed);
            } else {
                if (writer.getEncryptor() != null) {
                    writer.getEncryptor().setObjectId(ffId, 0);
                    writer.getEncryptor().reset();
                    writer.getEncryptor().encryptInPlace(fontData);
                }
                writer.getOutput().binaryWriter.write(fontData);
            }

            // As on the Type1 path, the stream size comes from the change in output length, taken
            // before endStream.
            long bytesWritten;
            if (writer.isInMemory()) {
                bytesWritten = writer.getOutput().memoryStream.getLength() - streamPos;
            } else {
                bytesWritten = writer.getOutput().fileStream.getLength() - streamPos;
            }

            writer.endStream();
            writer.endObject();

            // Fills the indirect /Length reserved in the stream dictionary with the measured size.
            writer.beginObject(lenId);
            writer.write(StringUtil.concat(new String[]{HtmlWeb.toString(bytesWritten), "\n"}));
            writer.endObject();

            // Length1 is the length of fontData itself, that is, the size before compression.
            if (writer.getFontTable().fonts[fontIdx].fontType == 1) {
                writer.beginObject(stream1Id);
                writer.write(StringUtil.concat(new String[]{
                        CommonUtils.intToString(ArrayBase.wrap(
                                writer.getFontTable().fonts[fontIdx].fontData).getLength()),
                        "\n"}));
                writer.endObject();
            }
        }
    }

    /**
     * Writes an Encoding object at the reserved objNum. Its Differences array starts at code 0 and
     * lists a name for each of the 256 codes, so enc.glyphNames must hold at least 256 entries. A
     * null slot is written as .notdef, so every code has an explicit name.
     */
    private static void writeEncodingDifferences(ContentStreamWriter writer, ContentStreamWriter.EncodingEntry enc, int objNum) {
        writer.beginObject(objNum);
        writer.beginDictionary();
        writer.write("/Type/Encoding\n");
        writer.write("/Differences[0\n");

        for (int ch = 0; ch < 256; ch++) {
            writer.write("/");
            if (enc.glyphNames[ch] != null) {
                writer.write(enc.glyphNames[ch].toString());
            } else {
                writer.write(".notdef");
            }
            writer.write("\n");
        }

        writer.write("]\n");
        writer.endDictionary();
        writer.endObject();
    }

    /**
     * Writes a FontDescriptor at fdId using the entry's stored metrics. Bounding box values and
     * the italic angle are cast to int, which drops any fraction; a value of -12.7 would be
     * written as -12. StemH and XHeight are written only when positive. The font-file key depends
     * on fontType and is written only when ffId is not -1.
     */
    private static void writeFontDescriptor(ContentStreamWriter writer, FontEntry fe, int fdId, int ffId) {
        writer.beginObject(fdId);
        writer.beginDictionary();
        writer.write("/Type/FontDescriptor\n");
        writer.write(StringUtil.concat(new String[]{"/Ascent ", HexFormatter.format(null, fe.ascent, numberFormat), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/CapHeight ", HexFormatter.format(null, fe.capHeight, numberFormat), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/Descent ", HexFormatter.format(null, fe.descent, numberFormat), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/Flags ", HexFormatter.format(null, fe.flags, numberFormat), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/FontBBox[",
                HexFormatter.format(null, (int) fe.bboxLeft, numberFormat), " ",
                HexFormatter.format(null, (int) fe.bboxBottom, numberFormat), " ",
                HexFormatter.format(null, (int) fe.bboxRight, numberFormat), " ",
                HexFormatter.format(null, (int) fe.bboxTop, numberFormat), "]\n"}));
        writer.write("/FontName/");

        // /FontName keeps only the part of the name before the first '#', so "Arial#1" gives
        // "Arial" and a name with no '#' is used whole; that part is then escaped with
        // GlyphNames.escapeName.
        String nameBase = fe.postScriptName != null ? fe.postScriptName : fe.name;
        String[] parts = StringUtil.split(nameBase, new char[]{'#'});
        writer.write(GlyphNames.escapeName(parts[0]));
        writer.write("\n");

        writer.write(StringUtil.concat(new String[]{"/ItalicAngle ",
                HexFormatter.format(null, (int) fe.italicAngle, numberFormat), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/StemV ", HexFormatter.format(null, fe.stemV, numberFormat), "\n"}));

        if (fe.stemH > 0) {
            writer.write(StringUtil.concat(new String[]{"/StemH ", HexFormatter.format(null, fe.stemH, numberFormat), "\n"}));
        }

        if (fe.xHeight > 0) {
            writer.write(StringUtil.concat(new String[]{"/XHeight ", HexFormatter.format(null, fe.xHeight, numberFormat), "\n"}));
        }

        // Types 0 and 2 refer to the file with /FontFile and type 1 with /FontFile2. Any other
        // type throws here, but only when a file id was given.
        if (ffId != -1) {
            if (fe.fontType == 0 || fe.fontType == 2) {
                writer.write(StringUtil.concat(new String[]{"/FontFile ", HexFormatter.format(null, ffId, numberFormat), " 0 R\n"}));
            } else if (fe.fontType == 1) {
                writer.write(StringUtil.concat(new String[]{"/FontFile2 ", HexFormatter.format(null, ffId, numberFormat), " 0 R\n"}));
            } else {
                throw new IllegalStateException("Invalid font type in WriteFontdescriptor method.");
            }
        }

        writer.endDictionary();
        writer.endObject();
    }

    /**
     * Writes a Unicode TrueType font as a composite font. Used glyph entries are int arrays: [0]
     * is the code written as the CID, [1] its width and [2] the value mapped to in the ToUnicode
     * CMap. The objects come in this order: an optional CIDSet stream, the subset font program,
     * the descriptor, the CIDFontType2 dictionary, an optional ToUnicode CMap, and finally the
     * Type0 dictionary at the entry's own object number.
     */
    private void writeCidFontType2(ContentStreamWriter writer, int fontIdx) {
        FontResource fontRes = writer.getFontTable().fonts[fontIdx].fontResource;
        UniqueKeyMap usedGlyphs = fontRes.usedGlyphs;
        // The map is placed in a one-element array and read back, so usedGlyphs2 is the same map
        // that is passed to CffFontBuilder.
        UniqueKeyMap[] usedGlyphsRef = new UniqueKeyMap[]{usedGlyphs};

        FontProgram fp = fontRes.fontProgram;
        UniqueKeyMap usedGlyphs2 = usedGlyphsRef[0];

        ArrayList glyphList = new ArrayList();
        for (Object ent : usedGlyphs2.getValues()) {
            glyphList.addItem(ent);
        }
        Object[] sortedGlyphs = glyphList.toArray();
        // Sorting by code in ascending order is required later: the CIDSet size comes from the
        // last element, /W runs depend on consecutive codes, and the codespace range uses the
        // first and last codes.
        Arrays.sort(sortedGlyphs, new Comparator<Object>() {
            public int compare(Object a, Object b) {
                return Integer.compare(((int[]) a)[0], ((int[]) b)[0]);
            }
        });

        int cidSetId = 0;

        // Only at conformance level 1 or 2 is a CIDSet stream written; its number is then
        // referenced from the descriptor under the same condition.
        if (writer.conformanceLevel == 1 || writer.conformanceLevel == 2) {
            cidSetId = writer.nextObjectNumber();
            writer.beginObject(cidSetId);
            byte[] rawMap = buildCidSetBitmap(sortedGlyphs);
            byte[] cidSetData = rawMap;

            if (writer.compressionLevel > 0) {
                cidSetData = ZlibCompressor.compress(rawMap, writer.compressionLevel);
            }

            writer.beginDictionary();
            writer.write(StringUtil.concat(new String[]{"/Length ",
                    HexFormatter.format(null,
                            ArrayBase.wrap(cidSetData).getLength(), numberFormat), "\n"}));

            if (writer.compressionLevel > 0) {
                writer.write("/Filter/FlateDecode\n");
            }

            writer.endDictionary();
            writer.beginStream();

            // The encryptor is keyed to the CIDSet object's number and writes into a new array of
            // the same length, which is then written out.
            if (writer.getEncryptor() != null) {
                writer.getEncryptor().setObjectId(writer.getCurrentObject().number, 0);
                writer.getEncryptor().reset();
                byte[] encrypted = new byte[ArrayBase.wrap(
                        cidSetData).getLength()];
                writer.getEncryptor().encrypt(cidSetData, encrypted);
                writer.getOutput().binaryWriter.write(encrypted);
            } else {
                writer.getOutput().binaryWriter.write(cidSetData);
            }

            writer.endStream();
            writer.endObject();
        }

        String fontName = fp.getFontName();
        com.aspose.g.k.glyph.TableDirectory tables = fp.getTables();
        int fontIndex = fp.getFontIndex();
        // The subset program's uncompressed size becomes Length1 and its stored size becomes
        // Length; both are known before the stream, so they are written directly, unlike on the
        // Type1 path.
        byte[] cffData = new CffFontBuilder(fontName, tables, usedGlyphs2, fontIndex, false).build();
        byte[] compressedCff;
        if (writer.compressionLevel > 0) {
            compressedCff = ZlibCompressor.compress(cffData, writer.compressionLevel);
        } else {
            compressedCff = cffData;
        }

        int cffLength = ArrayBase.wrap(compressedCff).getLength();
        int cffFontId = writer.nextObjectNumber();
        writer.beginObject(cffFontId);
        writer.beginDictionary();
        writer.write(StringUtil.concat(new String[]{"/Length ",
                HexFormatter.format(null, cffLength, numberFormat), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/Length1 ",
                HexFormatter.format(null, ArrayBase.wrap(cffData).getLength(), numberFormat), "\n"}));

        if (writer.compressionLevel > 0) {
            writer.write("/Filter/FlateDecode\n");
        }

        writer.endDictionary();
        writer.beginStream();

        // Encryption is keyed to the font-file object, with the same steps as for the CIDSet
        // stream.
        if (writer.getEncryptor() != null) {
            writer.getEncryptor().setObjectId(writer.getCurrentObject().number, 0);
            writer.getEncryptor().reset();
            byte[] encryptedCff = new byte[ArrayBase.wrap(compressedCff).getLength()];
            writer.getEncryptor().encrypt(compressedCff, encryptedCff);
            writer.getOutput().binaryWriter.write(encryptedCff);
        } else {
            writer.getOutput().binaryWriter.write(compressedCff);
        }

        writer.endStream();
        writer.endObject();

        // The subset prefix goes before the PostScript name in /FontName, /BaseFont and /Name, so
        // the descendant and the Type0 dictionary carry the same name.
        String psName = FontProgram.getSubsetPrefix();

        int fdId = writer.nextObjectNumber();
        writer.beginObject(fdId);
        writer.beginDictionary();

        // Font units are scaled to 1000 per em with integer division, which truncates: ascent 1854
        // with unitsPerEm 2048 gives 1854000 / 2048 = 905. A unitsPerEm of 0 makes these divisions
        // throw ArithmeticException.
        int ascent = fp.getMetrics().ascent * 1000
                / fp.getHead().unitsPerEm;
        writer.write(StringUtil.concat(new String[]{"/Ascent ",
                CommonUtils.intToString(ascent), "\n"}));

        if (writer.conformanceLevel == 1 || writer.conformanceLevel == 2) {
            writer.write(StringUtil.concatObjects(new Object[]{"/CIDSet ", Integer.valueOf(cidSetId), " 0 R\n"}));
        }

        int capHeight = fp.getMetrics().capHeight * 1000
                / fp.getHead().unitsPerEm;
        writer.write(StringUtil.concat(new String[]{"/CapHeight ",
                CommonUtils.intToString(capHeight), "\n"}));

        int descent = fp.getMetrics().descent * 1000
                / fp.getHead().unitsPerEm;
        writer.write(StringUtil.concat(new String[]{"/Descent ",
                CommonUtils.intToString(descent), "\n"}));

        // The bounding box from the head table is scaled the same way, with each coordinate
        // truncated toward zero.
        writer.write(StringUtil.concat(new String[]{"/FontBBox [",
                HexFormatter.format(null,
                        fp.getHead().xMin * 1000 / fp.getHead().unitsPerEm, numberFormat), " ",
                HexFormatter.format(null,
                        fp.getHead().yMin * 1000 / fp.getHead().unitsPerEm, numberFormat), " ",
                HexFormatter.format(null,
                        fp.getHead().xMax * 1000 / fp.getHead().unitsPerEm, numberFormat), " ",
                HexFormatter.format(null,
                        fp.getHead().yMax * 1000 / fp.getHead().unitsPerEm, numberFormat), "]\n"}));

        writer.write(StringUtil.concat(new String[]{"/FontName /", psName, fp.getPostScriptName(), fp.getStyleSuffix(), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/ItalicAngle ", CommonUtils.formatNumber(fp.getItalicAngle(), numberFormat), "\n"}));
        writer.write("/StemV 80\n");

        // Both keys point to the same stream; isCff picks FontFile3 for a CFF program and
        // FontFile2 otherwise.
        if (fp.isCff()) {
            writer.write(StringUtil.concat(new String[]{"/FontFile3 ", CommonUtils.intToString(cffFontId), " 0 R\n"}));
        } else {
            writer.write(StringUtil.concat(new String[]{"/FontFile2 ", CommonUtils.intToString(cffFontId), " 0 R\n"}));
        }

        // These are standard PDF flag values: 1 for FixedPitch, 4 for Symbolic or 32 for
        // Nonsymbolic, 0x40 for Italic when macStyle bit 1 is set, and 0x40000 for ForceBold when
        // macStyle bit 0 is set. A fixed-pitch, symbolic, italic font gives 1 | 4 | 0x40 = 69.
        int flags = fp.isFixedPitch() ? 1 : 0;
        flags |= fp.isSymbolic() ? 4 : 32;

        if ((fp.getHead().macStyle & 0x2) != 0) {
            flags |= 0x40;
        }
        if ((fp.getHead().macStyle & 0x1) != 0) {
            flags |= 0x40000;
        }

        writer.write(StringUtil.concat(new String[]{"/Flags ", CommonUtils.intToString(flags), "\n"}));
        writer.write("/Type /FontDescriptor\n");
        writer.endDictionary();
        writer.endObject();

        int cidFontId = writer.nextObjectNumber();
        writer.beginObject(cidFontId);
        writer.beginDictionary();
        // With the Identity CIDToGIDMap, each CID is used directly as the glyph index in the
        // embedded program.
        writer.write("/Subtype /CIDFontType2\n");
        writer.write(StringUtil.concat(new String[]{"/BaseFont /", psName, fp.getPostScriptName(), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/Name/", psName, fp.getPostScriptName(), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/FontDescriptor ", CommonUtils.intToString(fdId), " 0 R\n"}));
        writer.write("/CIDToGIDMap /Identity\n");
        writer.write("/CIDSystemInfo ");
        writer.beginDictionary();
        writer.write("/Registry (Adobe)\n");
        writer.write("/Ordering (Identity)\n");
        writer.write("/Supplement 0\n");
        writer.endDictionary();

        // When widths are included, /DW sets 1000 as the default, and /W groups consecutive codes
        // into runs. For entries (3,500), (4,600), (5,1000) and (9,250), the trace gives "[3[500
        // 600]9[250]]". The width-1000 glyph at code 5 is skipped, so code 9 does not follow
        // prevCode 4 and starts a new run. The starting value -10 means no code of 0 or more can
        // continue a run on the first entry.
        if (!fp.omitsWidths()) {
            writer.write("/DW 1000\n");

            // Only glyphs whose width differs from the default 1000 go into /W
            msStringBuilder wBuilder = new msStringBuilder("[");
            int prevCode = -10;
            boolean firstInRun = true;

            for (int gi = 0; gi < ArrayBase.wrap((Object) sortedGlyphs).getLength(); gi++) {
                int[] glyphInfo = (int[]) sortedGlyphs[gi];
                if (glyphInfo[1] != 1000) {
                    int code = glyphInfo[0];
                    if (code == prevCode + 1) {
                        wBuilder.append(" ").append(
                                glyphInfo[1]);
                    } else {
                        if (!firstInRun) {
                            wBuilder.append("]");
                        }
                        firstInRun = false;
                        wBuilder.append(code);
                        wBuilder.append("[").append(glyphInfo[1]);
                    }
                    prevCode = code;
                }
            }

            // If every width is 1000, the builder holds only "[" and no /W key is written.
            if (wBuilder.getLength() > 1) {
                wBuilder.append("]]");
                writer.write(StringUtil.concat(new String[]{"/W ", wBuilder.toString(), "\n"}));
            }
        }

        writer.write("/Type /Font\n");
        writer.endDictionary();
        writer.endObject();

        int cmapId = -1;

        // A ToUnicode CMap is written only when at least one glyph was used. Its codespace range
        // runs from the lowest to the highest sorted code; codes 32 and 4660 give "<0020><1234>".
        if (ArrayBase.wrap((Object) sortedGlyphs).getLength() != 0) {
            cmapId = writer.nextObjectNumber();
            writer.beginObject(cmapId);

            msStringBuilder cmapBuilder = new msStringBuilder(StringUtil.concat(new String[]{
                    "/CIDInit /ProcSet findresource begin\n",
                    "12 dict begin\n",
                    "begincmap\n",
                    "/CIDSystemInfo\n",
                    "<< /Registry (Adobe)\n",
                    "/Ordering (UCS)\n",
                    "/Supplement 0\n",
                    ">> def\n",
                    "/CMapName /Adobe-Identity-UCS def\n",
                    "/CMapType 2 def\n",
                    "1 begincodespacerange\n",
                    toHexCode(((int[]) sortedGlyphs[0])[0]),
                    toHexCode(((int[]) sortedGlyphs[
                            ArrayBase.wrap((Object) sortedGlyphs).getLength() - 1])[0]),
                    "\n",
                    "endcodespacerange\n"}));

            // bfrange blocks hold at most 100 entries each
            int remainingInRange = 0;
            // Block sizes are min(100, entries left), so 250 glyphs give blocks of 100, 100 and
            // 50. Each line maps one code to itself as a range, with the entry's [2] value as the
            // destination.
            for (int gi = 0; gi < ArrayBase.wrap((Object) sortedGlyphs).getLength(); gi++) {
                if (remainingInRange == 0) {
                    if (gi != 0) {
                        cmapBuilder.append("endbfrange\n");
                    }

                    remainingInRange = CommonUtils.min(
                            100, ArrayBase.wrap((Object) sortedGlyphs).getLength() - gi);
                    cmapBuilder.append(remainingInRange);
                    cmapBuilder.append(" beginbfrange\n");
                }

                remainingInRange--;
                String hexCode = toHexCode(
                        ((int[]) sortedGlyphs[gi])[0]);
                cmapBuilder.append(hexCode).append(hexCode)
                        .append(toHexCode(
                                ((int[]) sortedGlyphs[gi])[2]))
                        .append("\n");
            }

            cmapBuilder.append(StringUtil.concat(new String[]{
                    "endbfrange\n",
                    "endcmap\n",
                    "CMapName currentdict /CMap defineresource pop\n",
                    "end end\n"}));

            // The text is encoded as ASCII, one byte per character, so the string length gives the
            // uncompressed /Length.
            String cmapStr = cmapBuilder.toString();
            int cmapLength = cmapStr.length();
            writer.beginDictionary();
            byte[] cmapBytes = Encoding.getASCII().getBytes(cmapStr);

            if (writer.compressionLevel > 0) {
                byte[] compressedCmap = ZlibCompressor.compress(
                        cmapBytes, writer.compressionLevel);
                writer.write(StringUtil.concat(new String[]{"/Length ",
                        CommonUtils.intToString(ArrayBase.wrap(compressedCmap).getLength()),
                        "\n"}));
                writer.write("/Filter /FlateDecode\n");
                writer.endDictionary();
                // Here the stream keyword and, later, "\nendstream\n" are written directly rather
                // than through beginStream and endStream.
                writer.write("stream\n");

                // The encryptor is keyed to the CMap object's number and writes to a new array;
                // the compressed and uncompressed branches differ only in which bytes are
                // encrypted and in the /Length value.
                if (writer.getEncryptor() != null) {
                    writer.getEncryptor().setObjectId(
                            writer.getCurrentObject().number, 0);
                    byte[] encryptedCmap = new byte[
                            ArrayBase.wrap(compressedCmap).getLength()];
                    writer.getEncryptor().reset();
                    writer.getEncryptor().encrypt(compressedCmap, encryptedCmap);
                    writer.getOutput().binaryWriter.write(encryptedCmap);
                } else {
                    writer.getOutput().binaryWriter.write(compressedCmap);
                }
            } else {
                writer.write(StringUtil.concat(new String[]{"/Length ", CommonUtils.intToString(cmapLength), "\n"}));
                writer.endDictionary();
                writer.write("stream\n");

                if (writer.getEncryptor() != null) {
                    writer.getEncryptor().setObjectId(
                            writer.getCurrentObject().number, 0);
                    byte[] encryptedCmap = new byte[
                            ArrayBase.wrap(cmapBytes).getLength()];
                    writer.getEncryptor().reset();
                    writer.getEncryptor().encrypt(cmapBytes, encryptedCmap);
                    writer.getOutput().binaryWriter.write(encryptedCmap);
                } else {
                    writer.getOutput().binaryWriter.write(cmapBytes);
                }
            }

            writer.write("\nendstream\n");
            writer.endObject();
        }

        // The Type0 dictionary comes last and uses the entry's reserved object number, so it can
        // refer to the descendant and the CMap written above.
        writer.beginObject(writer.getFontTable().fonts[fontIdx].objectNumber);
        writer.beginDictionary();
        writer.write("/Subtype /Type0\n");
        writer.write("/Type /Font\n");
        writer.write(StringUtil.concat(new String[]{"/BaseFont /", psName, fp.getPostScriptName(), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/Name/", psName, fp.getPostScriptName(), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/Encoding /", fp.getEncodingName(), "\n"}));
        writer.write(StringUtil.concat(new String[]{"/DescendantFonts [",
                CommonUtils.intToString(cidFontId), " 0 R]\n"}));

        // /ToUnicode is written under the same glyph-count test that decided whether cmapId was
        // assigned, so it never points to -1.
        if (ArrayBase.wrap((Object) sortedGlyphs).getLength() != 0) {
            writer.write(StringUtil.concat(new String[]{"/ToUnicode ", CommonUtils.intToString(cmapId), " 0 R\n"}));
        }

        writer.endDictionary();
        writer.endObject();
    }

    /**
     * Pads the base-16 digits to at least four and wraps them in angle brackets: 65 gives
     * "<0041>". Values above 0xFFFF keep all their digits, so 0x10000 gives "<10000>".
     */
    private static String toHexCode(int value) {
        String hexDigits = NumericConverter.toBaseString(value, 16);
        return StringUtil.concat(new String[]{
                "<", StringUtil.substring("0000", 0, Math.max(0, 4 - hexDigits.length())),
                hexDigits, ">"});
    }

    /**
     * Builds a CIDSet bitmap with one bit per code, highest bit first within each byte. The input
     * must be sorted in ascending order, because the last entry sets the size. Codes 0 and 9 give
     * maxCode 9, so 9 / 8 + 1 = 2 bytes. Code 0 sets 0x80 in byte 0, and code 9 sets 0x40 in byte
     * 1, giving {0x80, 0x40}. An empty list yields the single byte 0x80, which marks only CID 0.
     */
    private static byte[] buildCidSetBitmap(Object[] glyphs) {
        if (ArrayBase.wrap((Object) glyphs).getLength() == 0) {
            return new byte[]{(byte) 0x80};
        }

        int maxCode = ((int[]) glyphs[
                ArrayBase.wrap((Object) glyphs).getLength() - 1])[0];
        byte[] bitmap = new byte[maxCode / 8 + 1];
        byte[] bitMasks = new byte[]{
                (byte) 128, (byte) 64, (byte) 32, (byte) 16,
                (byte) 8, (byte) 4, (byte) 2, (byte) 1
        };

        for (int gi = 0; gi < ArrayBase.wrap((Object) glyphs).getLength(); gi++) {
            int code = ((int[]) glyphs[gi])[0];
            bitmap[code / 8] = (byte)
                    (bitmap[code / 8] | bitMasks[code % 8]);
        }

        return bitmap;
    }
}
