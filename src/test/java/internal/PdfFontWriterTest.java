package internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The font writer's objects, read from the bytes the content writer holds.
 */
class PdfFontWriterTest
{
    /** At conformance level 1 the Symbol font file stream declares the length of the bytes it holds. */
    @Test
    void symbolFontFileDeclaresTheLengthItHolds()
    {
        ContentStreamWriter w = new ContentStreamWriter();
        w.getFontTable().count = 1;
        w.getFontTable().fonts[0].name = "Symbol";
        w.getFontTable().fonts[0].objectNumber = w.nextObjectId();
        w.conformanceLevel = 1;
        new PdfFontWriter().writeFonts(w);

        String pdf = new String(w.toArray(), StandardCharsets.ISO_8859_1);
        Matcher stream = Pattern.compile("/Length (\\d+).*?stream\r?\n(.*?)\r?\nendstream", Pattern.DOTALL).matcher(pdf);
        assertTrue(stream.find(), pdf);
        assertEquals(Integer.parseInt(stream.group(1)), stream.group(2).length());
    }
}
