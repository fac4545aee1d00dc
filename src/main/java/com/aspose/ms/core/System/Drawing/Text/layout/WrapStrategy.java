package com.aspose.ms.core.System.Drawing.Text.layout;

/**
 * Splits the text of a TextLayoutContext into lines: each wrap() call sets the context's end of
 * the current line and adds the line's items.
 */
public interface WrapStrategy {
    void wrap();
}
