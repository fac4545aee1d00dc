/*
 * Declares the callbacks that a recognised page's content is fed through. Document, paragraph,
 * image, span, block and segment come as begin/end pairs, alongside line starts, text and image
 * additions, and a render of the page's drawing. Text comes in two families, each in plain,
 * rotated and vertical forms: one names the font by family, size, bold and italic, the other by a
 * FontDescriptor.
 */
package com.aspose.pagerecognition.builder;

import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.TextStyle;
import com.aspose.pagerecognition.text.IntEnumTypeA;
import com.aspose.rendering.core.FontDescriptor;
import com.aspose.rendering.scene.CanvasInfo;

/**
 * Receives the content of recognised pages as events: lines, paragraphs, images, spans, blocks,
 * segments, text and the page's remaining drawing.
 */
public interface PageContentHandler
{
    void beginDocument();

    void endDocument();

    void startLine(float x, float y);

    /**
     * Same as startLine, with an IntEnumTypeA of attributes for the line.
     */
    void startStyledLine(float x, float y, IntEnumTypeA attributes);

    void addLineToPage();

    void beginParagraph(IntEnumTypeA attributes);

    void endParagraph();

    void beginImage(RectangleF bounds);

    void endImage();

    void beginSpan(float width, IntEnumTypeA style);

    void endSpan();

    void beginBlock(float width, IntEnumTypeA style, boolean isSpecial);

    void endBlock();

    void beginSegment(IntEnumTypeA props);

    void endSegment();

    /**
     * The font arrives as separate family, size, bold and italic values; the addStyled methods
     * take them as one FontDescriptor.
     */
    void addText(String text, String fontFamily, float fontSize, boolean bold, boolean italic, TextStyle style,
            int alignment);

    void addRotatedText(String text, String fontFamily, float fontSize, boolean bold, boolean italic,
            TextStyle style, int alignment);

    void addVerticalText(String text, String fontFamily, float fontSize, boolean bold, boolean italic,
            TextStyle style, int alignment);

    void addStyledText(String text, FontDescriptor fontDescriptor, TextStyle style, int alignment);

    void addStyledRotatedText(String text, FontDescriptor fontDescriptor, TextStyle style, int alignment);

    void addStyledVerticalText(String text, FontDescriptor fontDescriptor, TextStyle style, int alignment);

    /**
     * The image is passed as raw bytes, with its location and size.
     */
    void addImage(PointF location, SizeF size, byte[] data, boolean flag1, boolean flag2, boolean flag3,
            IntEnumTypeA attributes);

    /**
     * Takes a canvas and a HashTable of properties.
     */
    void renderContent(CanvasInfo canvas, HashTable properties);
}
