/*
 * Holds the character formatting of a piece of text: font name, files and encoding, size, colours,
 * decorations, spacing and direction. A new instance starts with black, Times-Roman, size 12 and
 * the "winansi" encoding; every other field starts at its Java default. Getters and setters store
 * and return values as given, without checks or copies. deepClone starts from a field-by-field
 * copy and then replaces the colour and border references with copies, so a clone's colours and
 * border can be changed without touching the original.
 */
package aspose.pdf;

/**
 * TextInfo of the document object model.
 */
public class TextInfo implements Cloneable
{
    private int alignment;

    public int getAlignment()
    {
        return alignment;
    }

    public void setAlignment(int value)
    {
        alignment = value;
    }

    private Color backgroundColor;

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color value)
    {
        backgroundColor = value;
    }

    private boolean baseline;

    public boolean isBaseline()
    {
        return baseline;
    }

    public void isBaseline(boolean value)
    {
        baseline = value;
    }

    private boolean capRoman;

    public boolean isCapRoman()
    {
        return capRoman;
    }

    public void isCapRoman(boolean value)
    {
        capRoman = value;
    }

    private float charSpace;

    public float getCharSpace()
    {
        return charSpace;
    }

    public void setCharSpace(float value)
    {
        charSpace = value;
    }

    /**
     * Starts as a real black Color rather than null, so a fresh instance always has a colour for
     * deepClone to copy.
     */
    private Color color = new Color(0, 0, 0);

    /**
     * Null by default, meaning no separate outline colour.
     */
    private Color strokeColor;

    /** The colour the outline of the text is stroked with, or null. */
    public Color c()
    {
        return strokeColor;
    }

    public void a(Color value)
    {
        strokeColor = value;
    }

    private boolean superscript;

    /** Whether the text is raised as a superscript. */
    public boolean f()
    {
        return superscript;
    }

    public void a(boolean value)
    {
        superscript = value;
    }

    /**
     * A separate flag from superscript; nothing here keeps the two from both being true.
     */
    private boolean subscript;

    /** Whether the text is lowered as a subscript. */
    public boolean g()
    {
        return subscript;
    }

    public void b(boolean value)
    {
        subscript = value;
    }

    public Color getColor()
    {
        return color;
    }

    public void setColor(Color value)
    {
        // Accepts null; deepClone then skips copying, and the clone's colour is null too.
        color = value;
    }

    private String fontAfmFile;

    public String getFontAfmFile()
    {
        return fontAfmFile;
    }

    public void setFontAfmFile(String value)
    {
        fontAfmFile = value;
    }

    private boolean fontEmbedded;

    public boolean isFontEmbedded()
    {
        return fontEmbedded;
    }

    public void isFontEmbedded(boolean value)
    {
        fontEmbedded = value;
    }

    private String fontEncoding = "winansi";

    public String getFontEncoding()
    {
        return fontEncoding;
    }

    public void setFontEncoding(String value)
    {
        fontEncoding = value;
    }

    private String fontEncodingFile;

    public String getFontEncodingFile()
    {
        return fontEncodingFile;
    }

    public void setFontEncodingFile(String value)
    {
        fontEncodingFile = value;
    }

    private String fontName = "Times-Roman";

    public String getFontName()
    {
        return fontName;
    }

    public void setFontName(String value)
    {
        fontName = value;
    }

    private String fontOutlineFile;

    public String getFontOutlineFile()
    {
        return fontOutlineFile;
    }

    public void setFontOutlineFile(String value)
    {
        fontOutlineFile = value;
    }

    private String fontPfmFile;

    public String getFontPfmFile()
    {
        return fontPfmFile;
    }

    public void setFontPfmFile(String value)
    {
        fontPfmFile = value;
    }

    private float fontSize = 12f;

    public float getFontSize()
    {
        return fontSize;
    }

    public void setFontSize(float value)
    {
        fontSize = value;
    }

    private float lineSpacing;

    public float getLineSpacing()
    {
        return lineSpacing;
    }

    public void setLineSpacing(float value)
    {
        lineSpacing = value;
    }

    private boolean overline;

    public boolean isOverline()
    {
        return overline;
    }

    public void isOverline(boolean value)
    {
        overline = value;
    }

    /**
     * No setter assigns this in the class, so it stays 0.
     */
    private float overlineOffset;

    public float getOverlineOffset()
    {
        return overlineOffset;
    }

    private int renderingMode;

    public int getRenderingMode()
    {
        return renderingMode;
    }

    public void setRenderingMode(int value)
    {
        renderingMode = value;
    }

    private boolean rightToLeft;

    public boolean isRightToLeft()
    {
        return rightToLeft;
    }

    public void isRightToLeft(boolean value)
    {
        rightToLeft = value;
    }

    private boolean roman;

    public boolean isRoman()
    {
        return roman;
    }

    public void isRoman(boolean value)
    {
        roman = value;
    }

    private boolean strikeOut;

    public boolean isStrikeOut()
    {
        return strikeOut;
    }

    public void isStrikeOut(boolean value)
    {
        strikeOut = value;
    }

    /**
     * Has no setter here, so it keeps 0.
     */
    private float strokeWidth;

    public float getStrokeWidth()
    {
        return strokeWidth;
    }

    /**
     * Created with the instance; setTextBorder can replace it or set it to null.
     */
    private BorderInfo textBorder = new BorderInfo();

    public BorderInfo getTextBorder()
    {
        return textBorder;
    }

    public void setTextBorder(BorderInfo value)
    {
        // Keeps the reference as given: two TextInfo objects given the same BorderInfo share it
        // until one is deep-cloned.
        textBorder = value;
    }

    private boolean trueTypeFontBold;

    public boolean isTrueTypeFontBold()
    {
        return trueTypeFontBold;
    }

    public void isTrueTypeFontBold(boolean value)
    {
        trueTypeFontBold = value;
    }

    private boolean trueTypeFontItalic;

    public boolean isTrueTypeFontItalic()
    {
        return trueTypeFontItalic;
    }

    public void isTrueTypeFontItalic(boolean value)
    {
        trueTypeFontItalic = value;
    }

    private String truetypeFontFileName;

    public String getTruetypeFontFileName()
    {
        return truetypeFontFileName;
    }

    public void setTruetypeFontFileName(String value)
    {
        truetypeFontFileName = value;
    }

    private boolean underline;

    public boolean isUnderline()
    {
        return underline;
    }

    public void isUnderline(boolean value)
    {
        underline = value;
    }

    /**
     * Like the overline offset, nothing here assigns it, so it is 0.
     */
    private float underlineOffset;

    public float getUnderlineOffset()
    {
        return underlineOffset;
    }

    private boolean unicode;

    public boolean isUnicode()
    {
        return unicode;
    }

    public void isUnicode(boolean value)
    {
        unicode = value;
    }

    private float wordSpace;

    public float getWordSpace()
    {
        return wordSpace;
    }

    public void setWordSpace(float value)
    {
        wordSpace = value;
    }

    /** A copy whose colours and border are copies too. */
    public Object deepClone()
    {
        TextInfo clone;
        try
        {
            // Object.clone copies every field: primitives and strings by value, Color and
            // BorderInfo objects by reference, which the following lines replace.
            clone = (TextInfo) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so Object.clone does not throw here; the catch only
            // turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        // Each replacement is guarded because the setters accept null. For example, after
        // setBackgroundColor(null) the clone keeps null instead of failing on copy().
        if (color != null)
            clone.color = (Color) color.copy();
        if (backgroundColor != null)
            clone.backgroundColor = (Color) backgroundColor.copy();
        if (strokeColor != null)
            clone.strokeColor = (Color) strokeColor.copy();
        if (textBorder != null)
            clone.textBorder = (BorderInfo) textBorder.deepClone();
        // firstSegmentColor and firstLetterColor are not replaced, so the clone refers to the same
        // Color objects as the original.
        return clone;
    }

    /**
     * No code in this class assigns these two fields, so they stay null here.
     */
    private Color firstSegmentColor;
    private Color firstLetterColor;

    /** A colour the text's first segment takes (null: its own). */
    public Color d()
    {
        return firstSegmentColor;
    }

    /** A colour the text's first letter takes (null: none). */
    public Color e()
    {
        return firstLetterColor;
    }
}
