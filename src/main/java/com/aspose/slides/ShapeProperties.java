package com.aspose.slides;

/**
 * Declares the settings a drawn shape exposes: display and editing flags, fill, line, shadow and
 * effect formats, opacity, rotation, flip and scale, z-order, and free-form tag and user data.
 */
interface ShapeProperties
{
    boolean isAntialiased();

    void setAntialiased(boolean antialiasing);

    boolean isClipped();

    void setClipped(boolean clip);

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isLocked();

    void setLocked(boolean locked);

    boolean isHidden();

    void setHidden(boolean hidden);

    /**
     * The four format accessors have no setters here, so the format objects cannot be replaced
     * through this interface.
     */
    ShapeFillProperties getFillFormat();

    OutlineProperties getLineFormat();

    ShadowProperties getShadowFormat();

    TextFontProperties getEffectFormat();

    double getOpacity();

    void setOpacity(double opacity);

    /**
     * Tag and user data are plain Object slots with no declared type.
     */
    Object getTag();

    void setTag(Object tag);

    String getTitle();

    void setTitle(String title);

    boolean isFlipped();

    void setFlipped(boolean flipped);

    double getRotation();

    void setRotation(double rotation);

    Object getUserData();

    void setUserData(Object userData);

    String getDescription();

    void setDescription(String description);

    boolean isSelectable();

    void setSelectable(boolean selectable);

    /**
     * Only an X scale is declared; there is no Y counterpart in this interface.
     */
    double getScaleX();

    void setScaleX(double scaleX);

    String getAltText();

    void setAltText(String altText);

    boolean isReadOnly();

    void setReadOnly(boolean readOnly);

    int getZOrder();

    void setZOrder(int order);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean isPrinted();

    void setPrinted(boolean printed);
}
