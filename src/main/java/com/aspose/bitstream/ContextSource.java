/*
 * Exposes a context's root format, name, text, label, left and right boundaries, frame, pen,
 * character mapper, fonts, index and cache. It can also resolve a font entry into a child context
 * and measure a string against a number. Renderer.render produces one of these, and
 * ContextBuilder.build consumes one.
 */
package com.aspose.bitstream;

public interface ContextSource
{
    FontFormat getRoot();

    String getName();

    int getCount();

    String getText();

    String getLabel();

    Boundary getLeft();

    Boundary getRight();

    LongSource getFrame();

    MetricsSource getPen();

    CharMapper getCharMapper();

    /**
     * Both resolve and measure can throw CloneNotSupportedException, which callers must handle.
     */
    ChildContext resolve(FontEntry entry) throws CloneNotSupportedException;

    FontEntry[] getFonts();

    int getIndex();

    FontDefinition getCache();

    double measure(String arg0, double arg1) throws CloneNotSupportedException;
}
