package internal;

import com.aspose.ms.System.d.h;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.fontbox.ttf.CmapSubtable;

/** The font loader's file helpers: collections, finding a font program by name, names, the Unicode load. */
final class FontHelper
{
    private FontHelper()
    {
    }

    /** True when the file at {@code pathHolder[0]} is a TrueType collection (tag 'ttcf'). */
    static boolean isFontCollection(String[] pathHolder)
    {
        byte[] tag = new byte[4];
        try (FileInputStream in = new FileInputStream(pathHolder[0]))
        {
            if (in.read(tag) != 4)
                return false;
        }
        catch (IOException e)
        {
            return false;
        }
        return tag[0] == 't' && tag[1] == 't' && tag[2] == 'c' && tag[3] == 'f';
    }

    /** The font program of the font named fontName: its outline file when one was given, else the one the writer's font folders hold; null when none. */
    static FontProgram findProgram(FontPathResolver state, String fontName)
    {
        // an outline file given for the font (the FontOutline table) comes before the font folders
        String path = state instanceof TextState2 ? FontResourceLookup.lookupFontTable((TextState2) state, "FontOutline", fontName, false) : null;
        if (path == null)
            path = state.findFontFile(fontName);
        if (path == null)
            return null;
        String[] pathHolder = new String[] { path };
        if (isFontCollection(pathHolder))
        {
            for (FontSource source : new FontCollection(pathHolder[0]).getFonts())
            {
                if (fontName.equalsIgnoreCase(source.getName()))
                    return FontProgramFactory.create(source);
            }
            return null;
        }
        return FontProgramFactory.create(new FontSource(0, new StreamSource(new h(pathHolder[0]))));
    }

    /** A name read from a font's name table, without the NUL characters some fonts pad it with. */
    static String decodeString(String name)
    {
        return name == null ? null : name.replace("\u0000", "");
    }

    /**
     * Loads a TrueType font for Unicode text: the file {@code trueTypeFileName} (or the one the font folders hold
     * under {@code fontName}) is embedded whole, and the entry takes the font's metrics and the widths of the
     * first 256 Unicode characters.
     */
    static boolean resolveEmbedded(FontPathResolver state, String fontName, int fontIndex, String trueTypeFileName)
    {
        String path = trueTypeFileName != null ? trueTypeFileName : state.findFontFile(fontName);
        if (path == null)
            return false;
        FontSource source = new FontSource(0, new StreamSource(new h(path)));
        FontProgram program = FontProgramFactory.create(source);
        if (!(program instanceof TrueTypeFont))
            return false;
        TrueTypeFont.Tables tables = ((TrueTypeFont) program).getTables();
        FontEntry entry = state.getFontTable().entries[fontIndex];
        entry.fontType = 1;
        entry.isUnicode = true;
        entry.trueTypeFileName = trueTypeFileName;
        entry.fontFilePath = path;
        entry.name = fontName;
        entry.postScriptName = decodeString(tables.names.getName(6));
        entry.fontData = source.readAll();
        float scale = 1000.0F / tables.head.unitsPerEm;
        entry.bboxLeft = tables.head.xMin * scale;
        entry.bboxBottom = tables.head.yMin * scale;
        entry.bboxRight = tables.head.xMax * scale;
        entry.bboxTop = tables.head.yMax * scale;
        tables.fontBox.load();
        entry.italicAngle = tables.fontBox.italicAngle;
        entry.fixedPitch = (int) tables.fontBox.fixedPitch;
        entry.underlinePosition = (int) (tables.fontBox.underlinePosition * scale);
        entry.underlineThickness = (int) (tables.fontBox.underlineThickness * scale);
        entry.capHeight = tables.os2.capHeight != 0 ? (int) (tables.os2.capHeight * scale) : 666;
        entry.xHeight = (int) (tables.os2.xHeight * scale);
        entry.ascent = (int) (tables.os2.typoAscender * scale);
        entry.descent = (int) (tables.os2.typoDescender * scale);
        float weight = tables.os2.weightClass / 65.0F;
        entry.stemV = (int) (50.0F + weight * weight);
        entry.widths = new int[256];
        CmapSubtable[] unicode = tables.cmaps.getSubtables(3, 1);
        for (int code = 0; code < 256 && unicode.length > 0; code++)
        {
            int glyph = Math.min(unicode[0].getGlyphId((char) code), tables.maxp.numGlyphs - 1);
            entry.widths[code] = glyph < 0 ? 0 : (int) (tables.hmtx.getMetrics().get(glyph).advanceWidth * 1000L / tables.head.unitsPerEm);
        }
        state.getFontTable().entries[fontIndex] = entry;
        return true;
    }
}
