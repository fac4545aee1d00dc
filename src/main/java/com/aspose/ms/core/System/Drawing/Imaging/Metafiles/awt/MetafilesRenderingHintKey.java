package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt;

import java.awt.RenderingHints;

/**
 * Rendering hint keys of the metafile player (colour map, charsets, discrete alpha...). Any
 * value is accepted; the player checks the type when it reads the hint.
 */
public class MetafilesRenderingHintKey extends RenderingHints.Key {
    private final String name;

    public MetafilesRenderingHintKey(int privateKey, String name) {
        super(privateKey);
        this.name = name;
    }

    @Override
    public boolean isCompatibleValue(Object val) {
        return true;
    }

    @Override
    public String toString() {
        return name == null || name.isEmpty() ? "MetafilesRenderingHintKey(" + intKey() + ")" : name;
    }
}
