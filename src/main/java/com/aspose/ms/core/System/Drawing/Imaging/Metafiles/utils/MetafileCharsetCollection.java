package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.MetafilesRenderingHintKey;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.awt.RenderingHints;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Converters of the GDI font charsets (LOGFONT lfCharSet) to Unicode. A collection set as the
 * KEY_METAFILES_CHARSET_COLLECTION hint replaces the default one.
 */
public class MetafileCharsetCollection {
    public static final RenderingHints.Key KEY_METAFILES_CHARSET_COLLECTION = new MetafilesRenderingHintKey(2, "");

    public static final MetafileCharsetCollection defaultCollection = new MetafileCharsetCollection();

    private static final String DEFAULT_CHARSET_NAME = "windows-1252";

    private final Map<Integer, CharsetConverter> converters = new HashMap<Integer, CharsetConverter>();

    public MetafileCharsetCollection() {
        add(0, "windows-1252", 1);     // ANSI_CHARSET
        add(1, "windows-1252", 1);     // DEFAULT_CHARSET
        add(2, "ISO-8859-1", 1);       // SYMBOL_CHARSET: the byte is the glyph code
        add(77, "x-MacRoman", 1);      // MAC_CHARSET
        add(128, "Shift_JIS", 2);      // SHIFTJIS_CHARSET
        add(129, "x-windows-949", 2);  // HANGUL_CHARSET
        add(130, "x-Johab", 2);        // JOHAB_CHARSET
        add(134, "GBK", 2);            // GB2312_CHARSET
        add(136, "Big5", 2);           // CHINESEBIG5_CHARSET
        add(161, "windows-1253", 1);   // GREEK_CHARSET
        add(162, "windows-1254", 1);   // TURKISH_CHARSET
        add(163, "windows-1258", 1);   // VIETNAMESE_CHARSET
        add(177, "windows-1255", 1);   // HEBREW_CHARSET
        add(178, "windows-1256", 1);   // ARABIC_CHARSET
        add(186, "windows-1257", 1);   // BALTIC_CHARSET
        add(204, "windows-1251", 1);   // RUSSIAN_CHARSET
        add(222, "x-windows-874", 1);  // THAI_CHARSET
        add(238, "windows-1250", 1);   // EASTEUROPE_CHARSET
        add(255, "IBM437", 1);         // OEM_CHARSET
    }

    /** Sets the converter of a charset id. */
    public void setCharset(int charsetId, CharsetConverter converter) {
        converters.put(charsetId, converter);
    }

    /** The converter of the charset id; unknown ids get the ANSI one. */
    public CharsetConverter GetCharset(int charsetId) {
        CharsetConverter converter = converters.get(charsetId);
        if (converter == null) {
            converter = converters.get(0);
        }
        return converter;
    }

    private void add(int charsetId, String name, int bytesPerChar) {
        Charset charset;
        try {
            charset = Charset.forName(name);
        } catch (RuntimeException e) {
            charset = Charset.forName(Charset.isSupported(DEFAULT_CHARSET_NAME) ? DEFAULT_CHARSET_NAME : "ISO-8859-1");
        }
        try {
            CharsetConverter converter = new CharsetConverter(charset);
            converter.setNumberOfBytes(bytesPerChar);
            converters.put(charsetId, converter);
        } catch (MetafilesException e) {
            // a converter over a known charset can't fail
        }
    }
}
