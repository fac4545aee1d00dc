package internal;


import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Loads an encoding file into the writer's encoding table. The file is a PostScript encoding
 * vector, as dvips and Type 1 font packages ship them: "/Name [ /glyph0 /glyph1 … /glyph255 ] def"
 * ("%" starts a comment; /.notdef marks an unused code).
 */
final class EncodingLoader
{
    private EncodingLoader()
    {
    }

    /**
     * Reads the encoding vector of fileName into the first free entry of the encoding table under
     * the name alias and returns its index; -3 when the file cannot be read, does not hold a
     * vector of 256 names, or the table is full.
     */
    static int loadEncoding(TextState2 state, String fileName, String alias)
    {
        String text;
        try
        {
            text = new String(Files.readAllBytes(Paths.get(fileName)), StandardCharsets.ISO_8859_1);
        }
        catch (IOException | RuntimeException e)
        {
            return -3;
        }
        StringBuilder body = new StringBuilder();
        for (String line : text.split("\r\n|\r|\n"))
        {
            int comment = line.indexOf('%');
            body.append(comment >= 0 ? line.substring(0, comment) : line).append(' ');
        }
        int open = body.indexOf("[");
        int close = body.indexOf("]", open + 1);
        if (open < 0 || close < 0)
        {
            return -3;
        }
        String[] glyphNames = new String[256];
        int code = 0;
        for (String token : body.substring(open + 1, close).trim().split("\\s*(?=/)|\\s+"))
        {
            if (!token.startsWith("/") || code == 256)
            {
                return -3;
            }
            String name = token.substring(1);
            glyphNames[code++] = ".notdef".equals(name) ? null : name;
        }
        if (code != 256)
        {
            return -3;
        }
        ContentStreamWriter.EncodingEntry[] entries = state.encodings().entries;
        for (int index = 0; index < entries.length; index++)
        {
            if (entries[index] == null)
            {
                ContentStreamWriter.EncodingEntry entry = new ContentStreamWriter.EncodingEntry();
                entry.name = alias;
                entry.glyphNames = glyphNames;
                entries[index] = entry;
                return index;
            }
        }
        return -3;
    }
}
