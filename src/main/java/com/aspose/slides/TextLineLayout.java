/*
 * Stores the measured geometry of one laid-out line of a paragraph: its script layout, bounds,
 * edges, color stops and a closed flag. It also derives slack, ratio and extent values from the
 * width and slack passed in.
 */
package com.aspose.slides;

final class TextLineLayout {
    ParagraphEx paragraph;
    ParagraphScriptLayout layout;
    Vector2 leftBounds = new Vector2();
    Vector2 rightBounds = new Vector2();
    float x;
    float right;
    float top;
    float bottom;
    float width;
    float ratio;
    float slack = 0.0F;
    float bottomOffset = 0.0F;
    ColorStop[] stops;
    boolean isClosed;

    TextLineLayout(ParagraphScriptLayout layout, Vector2 leftBounds, Vector2 rightBounds, float x, float right, float top, float bottom, float width, float slack, ColorStop[] stops, boolean closed) {
        this.layout = layout;
        this.paragraph = layout.getParagraph();
        leftBounds.copyTo(this.leftBounds);
        rightBounds.copyTo(this.rightBounds);
        this.x = x;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
        // The slack field holds width minus the slack argument, while bottomOffset keeps the
        // argument itself. Width 100 with slack 30 gives slack 70, ratio 0.7 and bottomOffset 30;
        // a zero width sets ratio to 0 instead of dividing.
        this.slack = width - slack;
        if(this.width == 0.0F) {
            this.ratio = 0.0F;
        } else {
            this.ratio = this.slack / this.width;
        }

        this.bottomOffset = slack;
        // The stops array is kept by reference, so later changes the caller makes to it show up
        // here.
        this.stops = stops;
        this.isClosed = closed;
    }

    float getSlack() {
        // Uses the stored slack, not the constructor argument: right 120 with stored slack 70
        // returns 50.
        return this.right - this.slack;
    }

    float getExtent() {
        return this.right + this.bottomOffset;
    }
}
