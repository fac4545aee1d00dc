/*
 * Serves preset shape definitions by tag name from a resource that is read once, on first use.
 * getDefinitions lazily fills a shared static table through loadDefinitions. That method skips two
 * header lines, then keys each line by its tag name until the root closing tag or the end of the
 * stream.
 */
package com.aspose.imaging.internal.presets;

import com.aspose.imaging.internal.arrays.MessageFormatter;
import com.aspose.imaging.internal.collections.LookupTable;
import com.aspose.imaging.internal.io.DwgStream;
import com.aspose.ms.System.IO.TextReader;
import com.aspose.imaging.internal.resources.ResourceLoader;

public class PresetShapeProvider implements PresetProvider
{
    private static final Object lock = new Object();
    private static volatile LookupTable definitions;

    @Override
    public String getDefinition(String preset)
    {
        try
        {
            // Any failure, including one raised while loading the resource, is rethrown wrapped in
            // an unchecked RuntimeException.
            return (String)getDefinitions().get(preset);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    private static LookupTable loadDefinitions()
    {
        final String resourceName = "/Aspose/Resources/PresetShapeDefinitions.xml";
        final DwgStream stream = ResourceLoader.openStream(resourceName);
        try {
            final TextReader reader = new TextReader(stream);
            try {
                LookupTable definitions = new LookupTable(190);
                skipHeader(reader);

                String line;
                // Each definition must sit on a single line of its own, because the whole line,
                // markup included, is stored as the value.
                while (((line = reader.readLine()) != null) && !MessageFormatter.startsWith(line, "</presetShapeDefinitons>")) {
                    definitions.add(PresetShapeProvider.extractTagName(line), line);
                }

                return definitions;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    private static String extractTagName(String line)
    {
        int startIndex = MessageFormatter.indexOf(line, "<");
        // The arguments are the index just past the first '<' and the distance up to the first
        // '>', less one. For "<rect>", '<' is at 0 and '>' at 5, giving 1 and 4.
        return MessageFormatter.substring(line, startIndex+1, MessageFormatter.indexOf(line, ">") - startIndex - 1);
    }

    private static void skipHeader(TextReader reader)
    {
        // skip XML definition line & <presetShapeDefinitions> tag line
        reader.readLine();
        reader.readLine();
    }

    private static LookupTable getDefinitions()
    {
        // The volatile field lets callers skip the lock once the table is loaded, and the second
        // check stops a thread that waited on the lock from loading again. If loading throws, the
        // field stays null and the next call retries.
        if (PresetShapeProvider.definitions == null)
        {
            synchronized(PresetShapeProvider.lock) {
                if (PresetShapeProvider.definitions == null)
                {
                    PresetShapeProvider.definitions = loadDefinitions();
                }
            }
        }
        return PresetShapeProvider.definitions;
    }
}
