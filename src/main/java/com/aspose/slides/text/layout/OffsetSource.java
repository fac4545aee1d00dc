package com.aspose.slides.text.layout;

/**
 * Offsets along the three axes, as {@link Vector3D#add} reads them.
 */
public interface OffsetSource
{
    double getOffsetX();

    double getOffsetY();

    double getOffsetZ();
}
