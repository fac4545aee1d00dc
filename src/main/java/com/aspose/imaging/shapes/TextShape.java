package com.aspose.imaging.shapes;

import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.imaging.ShapeSegment;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;

/// <summary>
/// Represents a text shape.
/// </summary>
public final class TextShape extends RectangleProjectedShape {
    /**
     * All three fields are null after the no-argument constructor. hasSegments treats null text as
     * no segments.
     */
    private String text;
    private Font font;
    private StringFormat textFormat;

    /// <summary>
    /// Initializes a new instance of the <see cref="TextShape"/> class.
    /// Empty text shape without font.
    /// </summary>
    public TextShape() {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextShape"/> class.
    /// Text shape with the given text, bounds, font and format.
    /// </summary>
    public TextShape(String text, RectangleF rect, Font font, StringFormat textFormat) {
        super(rect.Clone());
        // The text, font and format are stored as given, so later changes to the font or format
        // objects show through.
        this.text = text;
        this.font = font;
        this.textFormat = textFormat;
    }


    /// <summary>
    /// Gets the text.
    /// </summary>
    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /// <summary>
    /// Gets the font.
    /// </summary>
    public Font getFont() {
        return font;
    }

    public void setFont(Font value) {
        font = value;
    }

    /// <summary>
    /// Gets the text format.
    /// </summary>
    public StringFormat getTextFormat() {
        return textFormat;
    }

    public void setTextFormat(StringFormat value) {
        textFormat = value;
    }

    /// <summary>
    /// Gets center of the shape's bounds.
    /// </summary>
    @Override
    public PointF getCenter() {
        throw new NotImplementedException();
    }

    /// <summary>
    /// Gets rectangle that contains this shape (does not consider line style).
    /// </summary>
    @Override
    public RectangleF getBounds() {
        throw new NotImplementedException();
    }

    /// <summary>
    /// Gets segments of multi-part shape.
    /// </summary>
    @Override
    public ShapeSegment[] getSegments() {
        throw new NotImplementedException();
    }

    @Override
    public boolean hasSegments() {
        // Requires non-empty text and a rectangle with positive top and left edge lengths. The
        // text is checked first.
        return !StringExtensions.isNullOrEmpty(text) && super.hasSegments();
    }

    @Override
    public RectangleF getBounds(Matrix matrix) {
        throw new NotImplementedException();
    }

    @Override
    public RectangleF getBounds(Matrix matrix, Pen pen) {
        throw new NotImplementedException();
    }

    @Override
    public void transform(Matrix matrix) {
        throw new NotImplementedException();
    }
}
