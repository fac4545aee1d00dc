package internal;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Xml.XmlNodeType;
import com.aspose.ms.System.Xml.XmlReader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The TrueType font map: font family (normalized) to the file that holds it ("file" or "file,index" for a
 * collection). TextState2 fills it by scanning the font folder and, when caching is on, writes it as XML
 * (MapItem elements with FileName and FontName) to the map file or the caller's stream; a map found there
 * is read back instead of scanning again.
 */
final class TrueTypeFontMap extends FontMapper
{
    boolean cacheEnabled;
    String mapPath;
    /** The caller's stream holding the cached map (null: the map file). */
    Stream xmlSource;
    /** The font folder to scan (empty: the system's). */
    String mapName;
    boolean loaded;
    final Dictionary<String, String> mappings = new Dictionary<String, String>();

    TrueTypeFontMap(boolean cacheEnabled, String mapPath, Stream xmlSource, String mapName)
    {
        this.cacheEnabled = cacheEnabled;
        this.mapPath = mapPath;
        this.xmlSource = xmlSource;
        this.mapName = mapName;
    }

    /** Whether a cached map is at hand (the caller's stream, else the map file); if so it is read into the map. */
    boolean isCurrent(String mapFile, Stream source)
    {
        XmlReader reader;
        if (source != null && source.getLength() > 0)
        {
            source.setPosition(0);
            reader = new XmlReader(source);
        }
        else if (mapFile != null && File.exists(mapFile))
        {
            try (InputStream in = new FileInputStream(mapFile))
            {
                reader = new XmlReader(in);
            }
            catch (IOException e)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
        String fileName = null;
        while (reader.read())
        {
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            if ("FileName".equals(reader.getLocalName()))
            {
                fileName = reader.readString();
            }
            else if ("FontName".equals(reader.getLocalName()) && fileName != null)
            {
                String key = StringUtil.normalizeKey(reader.readString());
                if (!mappings.containsKey(key))
                    mappings.addItem(key, fileName);
                fileName = null;
            }
        }
        reader.close();
        loaded = true;
        return true;
    }

    public String mapFontName(String fontName)
    {
        if (fontName == null)
            return null;
        String key = StringUtil.normalizeKey(fontName);
        return mappings.containsKey(key) ? mappings.get_Item(key) : null;
    }
}
