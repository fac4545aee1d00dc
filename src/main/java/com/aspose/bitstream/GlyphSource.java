/*
 * Abstract base for resources with a kind, a payload object and a settable numeric id; instances
 * count as cacheable unless a subclass overrides isCacheable.
 */
package com.aspose.bitstream;

import com.aspose.slides.internal.fonts.resources.ResourceKind;

public abstract class GlyphSource
{
    private long id;

    public abstract ResourceKind getType();

    public boolean isCacheable()
    { return true; }

    public long getId()
    { return id; }

    public void setId(long value)
    { id = value; }

    public abstract Object getData();
}
