package internal;

import com.aspose.ms.System.d.a;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads a Printer Font Metrics file (PFM, the Windows metrics of a Type 1 font) into a font entry: the
 * PostScript name (driver info), the face name, the character set (symbol fonts take encoding -1), the
 * pitch, ascent, the extended metrics (cap and x height, descent, slant, underline) and the width table of
 * the first to last character.
 */
final class PfmParser
{
    private PfmParser()
    {
    }

    /** False when the data is no PFM file (too short or another version). */
    static boolean parse(ContentStreamWriter textState, a reader, int fontIndex)
    {
        int length = (int) reader.getBaseStream().getLength();
        ByteBuffer data = ByteBuffer.wrap(reader.readBytes(length)).order(ByteOrder.LITTLE_ENDIAN);
        if (data.limit() < 147 || (data.getShort(0) & 0xffff) != 0x100)
            return false;
        FontEntry entry = textState.getFontTable().entries[fontIndex];
        entry.fontType = 0;
        entry.ascent = entry.ascender = data.getShort(74);
        entry.charSet = data.get(85) & 0xff;
        entry.encoding = entry.charSet == 2 ? -1 : 0;
        // The low bit of the pitch and family byte is set for a variable-pitch font.
        entry.fixedPitch = (data.get(90) & 1) == 0 ? 1 : 0;
        entry.firstChar = data.get(95) & 0xff;
        entry.lastChar = data.get(96) & 0xff;
        entry.familyName = readString(data, data.getInt(105));
        entry.name = readString(data, data.getInt(139));
        entry.postScriptName = entry.name;
        int extMetrics = data.getInt(119);
        if (extMetrics > 0 && extMetrics + 36 <= data.limit())
        {
            entry.capHeight = data.getShort(extMetrics + 14);
            entry.xHeight = data.getShort(extMetrics + 16);
            entry.descent = entry.descender = -data.getShort(extMetrics + 20);
            entry.italicAngle = data.getShort(extMetrics + 22) / 10.0F;
            entry.underlinePosition = -data.getShort(extMetrics + 32);
            entry.underlineThickness = data.getShort(extMetrics + 34);
        }
        entry.widths = new int[256];
        int extents = data.getInt(123);
        int average = data.getShort(91) & 0xffff;
        for (int code = 0; code < 256; code++)
        {
            int at = extents + 2 * (code - entry.firstChar);
            if (extents > 0 && code >= entry.firstChar && code <= entry.lastChar && at + 2 <= data.limit())
                entry.widths[code] = data.getShort(at) & 0xffff;
            else
                entry.widths[code] = average;
        }
        return entry.name != null;
    }

    /** The NUL-ended string at {@code offset}; null for offset 0 or past the end. */
    private static String readString(ByteBuffer data, int offset)
    {
        if (offset <= 0 || offset >= data.limit())
            return null;
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < data.limit() && data.get(i) != 0; i++)
            sb.append((char) (data.get(i) & 0xff));
        return sb.toString();
    }
}
