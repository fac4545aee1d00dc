package com.aspose.imaging.internal.metafile2;

import java.awt.RenderingHints;

/**
 * Rendering hint keys of the metafile renderer; any value is accepted.
 */
final class RenderingHintKey extends RenderingHints.Key
{
    private final String name;

    RenderingHintKey(int privateKey, String name)
    {
        super(privateKey);
        this.name = name;
    }

    @Override
    public boolean isCompatibleValue(Object value)
    {
        return true;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
