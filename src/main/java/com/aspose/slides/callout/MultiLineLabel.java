/*
 * Label made of several lines of text. Its bounds come either from an explicitly set size or from
 * measuring each line in the label's font. Visitors reach it through accept, and
 * TransformBuilderVisitor uses computeBounds to fold it into overall bounds.
 */
package com.aspose.slides.callout;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.Font;
import com.aspose.slides.util.fonts.FontFactory;

public class MultiLineLabel extends LabelBase {
    private int lineCount;
    private ArrayList lines;
    private Font font = DEFAULT_FONT;
    private SizeF bounds = SizeF.bounds.copy();
    /**
     * Shared by every instance that has not been given its own font through setFont.
     */
    private static final Font DEFAULT_FONT = FontFactory.instance().createFont("Times New Roman", 12.0f, 0);

    public MultiLineLabel(PathPoint position, String text, ArrayList lines, int lineCount) {
        super(new PathPoint(position.getY() - 1.75f, position.getX()), text);
        this.lines = lines;
        // lineCount is stored as given and is not checked against the size of lines.
        this.lineCount = lineCount;
    }

    public MultiLineLabel() {
    }

    public void accept(ElementVisitor visitor) {
        visitor.visitMultiLineLabel(this);
    }

    public Font getFont() {
        return this.font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public ArrayList getLines() {
        return this.lines;
    }

    public void setLines(ArrayList lines) {
        this.lines = lines;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    // Uses the explicit size when set, otherwise measures the widest and tallest line.
    public Rect computeBounds() {
        if (!this.bounds.isEmpty()) {
            return new Rect(getPosition().copy(), this.bounds.copy());
        }
        // The font's empty size is the floor for both dimensions. lines must be set whenever no
        // explicit size is present.
        float width = this.font.getEmptySize();
        float height = this.font.getEmptySize();
        for (int i = 0; i < this.lines.size(); i++) {
            SizeF m = this.font.measure((String) this.lines.get_Item(i)).copy();
            if (m.getWidth() > width) {
                width = m.getWidth();
            }
            if (m.getHeight() > height) {
                height = m.getHeight();
            }
        }
        // Example: with an empty size of 10 and lines measuring 40x14 and 55x12, the width is 55 +
        // 3.5 = 58.5 and the height is 14.
        return new Rect(getPosition().copy(), new SizeF(width + 3.5f, height));
    }

    public SizeF getBounds() {
        return this.bounds;
    }

    public void setBounds(SizeF value) {
        value.copyTo(this.bounds);
    }
}
