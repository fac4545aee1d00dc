package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.font;

import com.aspose.ms.System.BooleanExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.ComplexTypeBase;

public final class Font extends ComplexTypeBase {
    /**
     * Initializes a new instance of the Font class.
     */
    public Font() {
        // Registers the "stFnt" prefix and the Font namespace URI. FontProperties builds every
        // element name from the same prefix, so the two must stay in step.
        super(FontConstants.Prefix, "http://ns.adobe.com/xap/1.0/sType/Font#");
    }

    /**
     * Initializes a new instance of the Font class
     * with predefined font family name.
     * Other properties must be defined manually.
     *
     * @param fontFamilyName Font family name.
     */
    public Font(String fontFamilyName) {
        this();
        // Only the family is set. Every other string stays null and composite stays false.
        setFontFamily(fontFamilyName);
    }

    private String[] childFontFiles;

    /**
     * Gets an array of font file names that are used in the composite font.
     */
    public final String[] getChildFontFiles() {
        return this.childFontFiles;
    }

    /**
     * Sets an array of font file names that are used in the composite font.
     */
    public final void setChildFontFiles(String[] value) {
        // The array reference is stored as given, so the caller and this object share it.
        this.childFontFiles = value;
    }

    private boolean composite;

    /**
     * Gets boolean to indicate if it is a composite font (one with a TypeFamily of Type 0,
     * composed of child fonts with external font files with TypeFamily names second level of 1, 2 or 3),
     * or a normal font.
     */
    public final boolean isComposite() {
        return this.composite;
    }

    /**
     * Sets boolean to indicate if it is a composite font (one with a TypeFamily of Type 0,
     * composed of child fonts with external font files with TypeFamily names second level of 1, 2 or 3),
     * or a normal font.
     */
    public final void setComposite(boolean value) {
        this.composite = value;
    }

    private String fontFace;

    /**
     * Gets a string containing the FontFace name.
     */
    public final String getFontFace() {
        return this.fontFace;
    }

    /**
     * Sets a string containing the FontFace name.
     */
    public final void setFontFace(String value) {
        this.fontFace = value;
    }

    private String fontFamily;

    /**
     * Gets a string containing the font family name.
     */
    public final String getFontFamily() {
        return this.fontFamily;
    }

    /**
     * Sets a string containing font family name.
     */
    public final void setFontFamily(String value) {
        this.fontFamily = value;
    }

    private String fontFileName;

    /**
     * Gets a string containing the font filename.
     * Only used for non composite fonts.
     */
    public final String getFontFileName() {
        return fontFileName;
    }

    /**
     * Sets a string containing the font filename;
     * Only used for non composite fonts.
     */
    public final void setFontFileName(String value) {
        this.fontFileName = value;
    }

    private String fontName;

    /**
     * Gets a string indicating the FontFace name.
     * Eg: "Arial Bold".
     */
    public final String getFontName() {
        return this.fontName;
    }

    /**
     * Sets a string indicating the FontFace name.
     * Eg: "Arial Bold".
     */
    public final void setFontName(String value) {
        this.fontName = value;
    }

    private String fontType;

    /**
     * Gets a string containing the Type name.
     */
    public final String getFontType() {
        return this.fontType;
    }

    /**
     * Sets a string containing the Type name.
     */
    public final void setFontType(String value) {
        this.fontType = value;
    }

    private String version;

    /**
     * Gets a string containing the version string.
     */
    public final String getVersion() {
        return this.version;
    }

    /**
     * Sets a string containing the version string.
     */
    public final void setVersion(String value) {
        this.version = value;
    }


    @Override
    public String getXmpRepresentation() {
        msStringBuilder result = new msStringBuilder();
        // Only childFontFiles is left out when null. Every other field is always written, even
        // when its value is null.
        if (getChildFontFiles() != null) {
            // Each file name is written as an item of an ordered sequence.
            StringBuilder files = new StringBuilder();
            for (String file : this.getChildFontFiles()) {
                files.append("<rdf:li>").append(file).append("</rdf:li>");
            }
            result.appendFormat("<{0}><rdf:Seq>{1}</rdf:Seq></{0}>{2}", FontProperties.ChildFontFiles, files.toString(), '\n');
        }

        // Composite is always emitted, and it is converted through BooleanExtensions rather than
        // passed raw.
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.Composite, BooleanExtensions.toString(this.isComposite()), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.FontFace, this.getFontFace(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.FontFamily, this.getFontFamily(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.FontFileName, this.getFontFileName(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.FontName, this.getFontName(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.FontType, this.getFontType(), '\n');
        result.appendFormat("<{0}>{1}</{0}>{2}", FontProperties.VersionString, this.getVersion(), '\n');
        return result.toString();
    }
}
