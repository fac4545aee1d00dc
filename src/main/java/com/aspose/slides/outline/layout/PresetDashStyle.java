package com.aspose.slides.outline.layout;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.ArgumentException;

/**
 * Settings holder. Every setter stores its value as given, and only opacity is range-checked. Most
 * flags default to true. Strike defaults to false, fontName to "Arial" and opacity to 95.
 */
public class PresetDashStyle {
    /// <summary>
    /// Gets or sets the kerning.
    /// </summary>
    /// <value>
    /// The kerning.
    /// </value>
    private boolean kerning = true;
    public boolean getKerning() {
        return kerning;
    }
    public void setKerning(boolean value) {
        kerning = value;
    }

    private boolean underline = true;

    /// <summary>
    /// Gets or sets the underline.
    /// </summary>
    public boolean getUnderline() {
        return underline;
    }
    public void setUnderline(boolean value) {
        underline = value;
    }

    /**
     * Spacing, lineHeight, indent, alignment and level are plain ints that default to 0. Negative
     * values are stored unchanged.
     */
    private int spacing;

    /// <summary>
    /// Gets or sets the spacing.
    /// </summary>
    public int getSpacing() {
        return spacing;
    }
    public void setSpacing(int value) {
        spacing = value;
    }

    private int lineHeight;

    /// <summary>
    /// Gets or sets the height of the line.
    /// </summary>
    public int getLineHeight() {
        return lineHeight;
    }
    public void setLineHeight(int value) {
        lineHeight = value;
    }

    private int indent;

    /// <summary>
    /// Gets or sets the indent.
    /// </summary>
    public int getIndent() {
        return indent;
    }
    public void setIndent(int value) {
        indent = value;
    }

    private boolean visible = true;

    /// <summary>
    /// Gets or sets a value indicating whether [visible].
    /// </summary>
    public boolean getVisible() {
        return visible;
    }
    public void setVisible(boolean value) {
        visible = value;
    }

    private boolean wrap = true;

    /// <summary>
    /// Gets or sets a value indicating whether this <see cref="PresetDashStyle"/> is wrap.
    /// </summary>
    public boolean getWrap() {
        return wrap;
    }
    public void setWrap(boolean value) {
        wrap = value;
    }

    private boolean autoFit = true;

    /// <summary>
    /// Gets or sets a value indicating whether [automatic fit].
    /// </summary>
    public boolean getAutoFit() {
        return autoFit;
    }
    public void setAutoFit(boolean value) {
        autoFit = value;
    }

    private boolean shadow = true;

    /// <summary>
    /// Gets or sets the shadow.
    /// </summary>
    public boolean getShadow() {
        return shadow;
    }
    public void setShadow(boolean value) {
        shadow = value;
    }

    private boolean outline = true;

    /// <summary>
    /// Gets or sets the outline.
    /// </summary>
    public boolean getOutline() {
        return outline;
    }
    public void setOutline(boolean value) {
        outline = value;
    }

    private boolean italic = true;

    /// <summary>
    /// Gets or sets a value indicating whether this <see cref="PresetDashStyle"/> is italic.
    /// </summary>
    public boolean getItalic() {
        return italic;
    }
    public void setItalic(boolean value) {
        italic = value;
    }

    private boolean bold = true;

    /// <summary>
    /// Gets or sets a value indicating whether this <see cref="PresetDashStyle"/> is bold.
    /// </summary>
    public boolean getBold() {
        return bold;
    }
    public void setBold(boolean value) {
        bold = value;
    }

    private boolean strike = false;

    /// <summary>
    /// Gets or sets a value indicating whether this <see cref="PresetDashStyle"/> is strike.
    /// </summary>
    public boolean getStrike() {
        return strike;
    }
    public void setStrike(boolean value) {
        strike = value;
    }

    private boolean enabled = true;

    /// <summary>
    /// Gets or sets a value indicating whether this <see cref="PresetDashStyle"/> is enabled.
    /// </summary>
    public boolean getEnabled() {
        return enabled;
    }
    public void setEnabled(boolean value) {
        enabled = value;
    }

    private boolean hidden = true;

    /// <summary>
    /// Gets or sets a value indicating whether this <see cref="PresetDashStyle"/> is hidden.
    /// </summary>
    public boolean getHidden() {
        return hidden;
    }
    public void setHidden(boolean value) {
        hidden = value;
    }

    private int alignment;

    /// <summary>
    /// Gets or sets the alignment.
    /// </summary>
    public int getAlignment() {
        return alignment;
    }
    public void setAlignment(int value) {
        alignment = value;
    }

    private int level;

    /// <summary>
    /// Gets or sets the level.
    /// </summary>
    public int getLevel() {
        return level;
    }
    public void setLevel(int value) {
        level = value;
    }

    /**
     * The caller's array is kept and returned as the same reference, so later changes through
     * either reference show up here. Null is accepted.
     */
    private byte[] data;

    /// <summary>
    /// Gets or sets the data.
    /// </summary>
    public byte[] getData() {
        return data;
    }
    public void setData(byte[] value) {
        data = value;
    }

    /**
     * No default, so title stays null until set.
     */
    private String title;

    /// <summary>
    /// Gets or sets the title.
    /// </summary>
    public String getTitle() {
        return title;
    }
    public void setTitle(String value) {
        title = value;
    }

    private String fontName = "Arial";

    /// <summary>
    /// Gets or sets the name of the font.
    /// </summary>
    public String getFontName() {
        return fontName;
    }
    public void setFontName(String value) {
        fontName = value;
    }

    /**
     * Each instance creates its own five tables, and none has a setter, so the references never
     * change. Callers fill and clear them in place through the getters.
     */
    private Hashtable fonts = new Hashtable();

    /// <summary>
    /// Gets the fonts.
    /// </summary>
    public Hashtable getFonts() {
        return fonts;
    }

    private Hashtable colors = new Hashtable();

    /// <summary>
    /// Gets the colors.
    /// </summary>
    public Hashtable getColors() {
        return colors;
    }

    private Hashtable sizes = new Hashtable();

    /// <summary>
    /// Gets the sizes.
    /// </summary>
    public Hashtable getSizes() {
        return sizes;
    }

    private Hashtable styles = new Hashtable();

    /// <summary>
    /// Gets the styles.
    /// </summary>
    public Hashtable getStyles() {
        return styles;
    }

    private Hashtable cache = new Hashtable();

    /// <summary>
    /// Gets the cache.
    /// </summary>
    public Hashtable getCache() {
        return cache;
    }

    private int opacity = 95;

    /// <summary>
    /// Gets or sets the opacity (0 to 100).
    /// </summary>
    public int getOpacity() {
        return opacity;
    }

    /**
     * Accepts 0 through 100 inclusive. For example, 101 or -1 throws ArgumentException and leaves
     * the previous opacity in place, which is 95 on a new instance.
     */
    public void setOpacity(int value) {
        if (value >= 0 && value <= 100)
            opacity = value;
        else
            throw new ArgumentException("value");
    }

}
