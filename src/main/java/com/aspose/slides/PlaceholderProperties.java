/*
 * Declares the settings of a placeholder: its outline, fill and font, size and height bounds,
 * fitting and wrapping flags, prompt text, and several int ordering fields.
 */
package com.aspose.slides;

interface PlaceholderProperties
{
    /**
     * OutlineProperties is the same type that LineProperties and ShapeProperties return for their
     * line format.
     */
    OutlineProperties getOutline();

    PlaceholderFillProperties getFillFormat();

    double getSize();

    void setSize(double size);

    boolean isAutoFit();

    void setAutoFit(boolean autoFit);

    boolean isWrapText();

    void setWrapText(boolean wrapText);

    double getMinHeight();

    void setMinHeight(double minHeight);

    double getMaxHeight();

    void setMaxHeight(double maxHeight);

    boolean isKeepAspect();

    void setKeepAspect(boolean keepAspect);

    String getPlaceholderText();

    void setPlaceholderText(String placeholderText);

    int getPriority();

    void setPriority(int priority);

    int getOrder();

    void setOrder(int order);

    int getIndex();

    void setIndex(int index);

    TextFontProperties getFont();

    int getAnchor();

    void setAnchor(int anchor);
}
