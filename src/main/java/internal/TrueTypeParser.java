package internal;

import com.aspose.ms.System.IO.StreamReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads Adobe font metrics (AFM) with fontbox into a font entry: names, encoding scheme, box, italic angle,
 * underline, heights, stem width and the glyphs with their codes, names and widths (a Type 1 font).
 */
final class TrueTypeParser
{
    private TrueTypeParser()
    {
    }

    /** Reads the AFM text of {@code reader} into font entry {@code fontIndex}; false when it is not AFM. */
    static boolean parse(ContentStreamWriter textState, StreamReader reader, int fontIndex)
    {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int read;
        while ((read = reader.read(buffer, 0, buffer.length)) > 0)
            text.append(buffer, 0, read);
        org.apache.fontbox.afm.FontMetrics metrics;
        try
        {
            metrics = new org.apache.fontbox.afm.AFMParser(new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.ISO_8859_1))).parse();
        }
        catch (IOException e)
        {
            return false;
        }
        fill(textState.getFontTable().entries[fontIndex], metrics);
        return true;
    }

    /** Fills a font entry from parsed metrics. */
    static void fill(FontEntry entry, org.apache.fontbox.afm.FontMetrics metrics)
    {
        entry.fontType = 0;
        entry.name = metrics.getFontName();
        entry.postScriptName = metrics.getFontName();
        entry.familyName = metrics.getFamilyName();
        entry.encodingScheme = metrics.getEncodingScheme();
        entry.italicAngle = metrics.getItalicAngle();
        entry.fixedPitch = metrics.isFixedPitch() ? 1 : 0;
        if (metrics.getFontBBox() != null)
        {
            entry.bboxLeft = metrics.getFontBBox().getLowerLeftX();
            entry.bboxBottom = metrics.getFontBBox().getLowerLeftY();
            entry.bboxRight = metrics.getFontBBox().getUpperRightX();
            entry.bboxTop = metrics.getFontBBox().getUpperRightY();
        }
        entry.underlinePosition = (int) metrics.getUnderlinePosition();
        entry.underlineThickness = (int) metrics.getUnderlineThickness();
        entry.capHeight = (int) metrics.getCapHeight();
        entry.xHeight = (int) metrics.getXHeight();
        entry.ascent = entry.ascender = (int) metrics.getAscender();
        entry.descent = entry.descender = (int) metrics.getDescender();
        entry.stemV = (int) metrics.getStandardVerticalWidth();
        List<org.apache.fontbox.afm.CharMetric> chars = metrics.getCharMetrics();
        entry.glyphs = new GlyphInfo[chars.size()];
        for (int i = 0; i < chars.size(); i++)
        {
            GlyphInfo glyph = new GlyphInfo();
            glyph.code = chars.get(i).getCharacterCode();
            glyph.name = chars.get(i).getName();
            glyph.width = (int) chars.get(i).getWx();
            entry.glyphs[i] = glyph;
        }
        entry.glyphCount = chars.size();
        if (entry.widths == null)
            entry.widths = new int[256];
    }
}
