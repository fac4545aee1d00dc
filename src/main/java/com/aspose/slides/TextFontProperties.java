package com.aspose.slides;

/**
 * Declares character and paragraph text settings: style flags such as bold and italic, and int
 * size, alignment, spacing, indent and level. It also holds font name and language, plus nested
 * body and color formats.
 */
interface TextFontProperties
{
    /**
     * Body and color formats are only read here, while every scalar setting has a setter.
     */
    BodyFormatProperties getBodyFormat();

    boolean isBold();

    void setBold(boolean isBold);

    boolean isItalic();

    void setItalic(boolean isItalic);

    boolean isUnderlined();

    void setUnderlined(boolean isUnderlined);

    boolean isStrikethrough();

    void setStrikethrough(boolean isStrikethrough);

    boolean isShadowed();

    void setShadowed(boolean isShadowed);

    boolean isCaps();

    void setCaps(boolean isCaps);

    /**
     * Size is an int here, while PlaceholderProperties declares a double size.
     */
    int getSize();

    void setSize(int size);

    int getAlignment();

    void setAlignment(int alignment);

    int getSpacing();

    void setSpacing(int spacing);

    int getIndent();

    void setIndent(int indent);

    int getLevel();

    void setLevel(int level);

    String getFontName();

    void setFontName(String fontName);

    String getLanguage();

    void setLanguage(String language);

    boolean isEmphasized();

    void setEmphasized(boolean isEmphasized);

    boolean isKerned();

    void setKerned(boolean isKerned);

    ColorFormatProperties getColorFormat();
}
