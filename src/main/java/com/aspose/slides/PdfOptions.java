package com.aspose.slides;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;

/**
 * <p>A PdfOptions object specifies how exactly the presentation should be
 * converted to PDF.</p>
 * 
 */
public class PdfOptions extends SaveOptions
{
    /**
     * The default is 1. createSaveOptions maps 1 to 3 and every other value to 0.
     */
    private int textCompression = 1;
    private boolean embedTrueTypeFontsForAscii = true;
    private boolean embedFullFonts = false;
    private int jpegQuality = 100;
    /**
     * The default is 0. createSaveOptions maps 0 to 0 and any other value to 2, and a value of 1
     * also skips all font-embedding settings.
     */
    private int compliance = 0;
    private boolean saveMetafilesAsPng = true;
    private String[] additionalCommonFontFamilies;
    private String password;

    public int getTextCompression()
    {
        return textCompression;
    }

    public void setTextCompression(int value)
    {
        textCompression = value;
    }

    public boolean getEmbedTrueTypeFontsForASCII()
    {
        return embedTrueTypeFontsForAscii;
    }

    public void setEmbedTrueTypeFontsForASCII(boolean value)
    {
        embedTrueTypeFontsForAscii = value;
    }

    /**
     * Returns a deep copy, so a caller editing the array does not change the stored list. Null
     * stays null.
     */
    public String[] getAdditionalCommonFontFamilies()
    {
        if (additionalCommonFontFamilies == null)
            return null;

        return (String[])com.aspose.ms.System.Array.unboxing((com.aspose.ms.System.Array)com.aspose.ms.System.Array.boxing(additionalCommonFontFamilies).deepClone());
    }

    /**
     * Stores a deep copy of the array, so later edits to the caller's array have no effect.
     */
    public void setAdditionalCommonFontFamilies(String[] value)
    {
        if (value == null)
            additionalCommonFontFamilies = null;
        else
            additionalCommonFontFamilies = (String[])com.aspose.ms.System.Array.unboxing((com.aspose.ms.System.Array)com.aspose.ms.System.Array.boxing(value).deepClone());
    }

    public boolean getEmbedFullFonts()
    {
        return embedFullFonts;
    }

    public void setEmbedFullFonts(boolean value)
    {
        embedFullFonts = value;
    }

    /**
    * Same as getEmbedTrueTypeFontsForASCII.
    */
    public boolean isEmbedTrueTypeFontsForAsciiChars()
    {
        return embedTrueTypeFontsForAscii;
    }

    /**
    * Same as setEmbedTrueTypeFontsForASCII.
    */
    public void isEmbedTrueTypeFontsForAsciiChars(boolean value)
    {
        embedTrueTypeFontsForAscii = value;
    }

    /**
     * <p>JPEG quality to be used during export</p>
     * <p>0 -- worst quality, smallest file size, 100 -- best quality, largest file size. Default value is 100.</p>
     * 
     */
    public byte getJpegQuality()
    {
        // Stored values are always 0..100, so this narrowing keeps the exact number.
        return (byte)jpegQuality;
    }

    /**
     * <p>JPEG quality to be used during export</p>
     * <p>0 -- worst quality, smallest file size, 100 -- best quality, largest file size. Default value is 100.</p>
     * 
     */
    public void setJpegQuality(byte value)
    {
        // The byte is read unsigned, so negative bytes count as 128..255 and are rejected. For
        // example, (byte)-56 reads as 200 and throws.
        if ((((int)value & 0xff) >= 0) && (((int)value & 0xff) <= 100))
            jpegQuality = (int)value & 0xff;
        else
            throw new ArgumentOutOfRangeException("value", "JpegQuality value must be between 0 and 100.");
    }

    /**
    * Gets the version of PDF standard to comply with.
    */
    public int getCompliance()
    {
        return compliance;
    }

    /**
    * Sets the version of PDF standard to comply with.
    */
    public void setCompliance(int value)
    {
        compliance = value;
    }

    /**
     * <p>The password to open the resulted PDF, or null for no password protection.</p>
     * 
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * <p>The password to open the resulted PDF, or null for no password protection.</p>
     * 
     */
    public void setPassword(String value)
    {
        password = value;
    }

    /**
     * <p>Determines whether vector images should be converted to raster formats, or not.<br />
     * If true, vector images are converted to Portable Network Graphics format (PNG).</p>
     * 
     */
    public boolean getSaveMetafilesAsPng()
    {
        return saveMetafilesAsPng;
    }

    /**
     * <p>Determines whether vector images should be converted to raster formats, or not.<br />
     * If true, vector images are converted to Portable Network Graphics format (PNG).</p>
     * 
     */
    public void setSaveMetafilesAsPng(boolean value)
    {
        saveMetafilesAsPng = value;
    }


    /**
     * These families get the flags built in createSaveOptions when TrueType embedding for ASCII is
     * turned off.
     */
    static String[] commonFontFamilies =
    {
            "Arial",
            "Helvetica",
            "Times",
            "Times New Roman",
            "Courier",
            "Courier New",
            "Symbol",
            "Zapf Dingbats",
    };


    /**
     * createSaveOptions, under the name the PDF export (bbu) calls.
     */
    PdfSaveOptions do__2()
    {
        return createSaveOptions();
    }

    PdfSaveOptions createSaveOptions()
    {
        PdfSaveOptions options = new PdfSaveOptions();

        options.int__2(getTextCompression() == 1 ? 3 : 0);

        options.new__2(0);
        // Masks the byte back to its unsigned 0..100 value.
        options.try__2(getJpegQuality() & 0xff);
        options.byte__2(getCompliance() == 0 ? 0 : 2);

        // Protection is added only for a non-null password whose StringExtensions.trim result is non-empty.
        if ((this.password != null) && !("".equals(StringExtensions.trim(this.password))))
        {
            options.do__6(new com.aspose.slides.core.callout.pdf.security.EncryptionSettings(this.password, null, 0, 1));
        }

        // With compliance 1 none of the embedding flags below are set, including the per-family
        // entries.
        if (getCompliance() != 1)
        {
            options.case__2(getEmbedFullFonts() ? 4 : 2);

            // common font families are not embedded for ASCII text
            if (!getEmbedTrueTypeFontsForASCII())
            {
                // Flag 1 is always set. Flag 4 is added for full-font embedding, the same 4 that
                // case__2 receives above.
                int flags = 1;

                if (getEmbedFullFonts()) flags |= 4;

                for (int i = 0; i < com.aspose.ms.System.Array.boxing(commonFontFamilies).new__2(); i++)
                    options.break_().do__2(commonFontFamilies[i], flags);

                if (this.additionalCommonFontFamilies != null)
                {
                    for (int i = 0; i < com.aspose.ms.System.Array.boxing(this.additionalCommonFontFamilies).new__2(); i++)
                    {
                        // Null or empty entries in the extra family list are skipped, not passed
                        // on.
                        if ((this.additionalCommonFontFamilies[i] != null) && !("".equals(this.additionalCommonFontFamilies[i])))
                        {
                            options.break_().do__2(this.additionalCommonFontFamilies[i], flags);
                        }
                    }
                }
            }
        }

        // These three families always get 4, whatever the compliance and embedding settings.
        options.break_().if__3("Batang", 4);
        options.break_().if__3("BatangChe", 4);
        options.break_().if__3("GulimChe", 4);

        return options;
    }
}
