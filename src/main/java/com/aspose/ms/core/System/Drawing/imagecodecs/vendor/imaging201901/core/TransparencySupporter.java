package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.SerializableAttribute;

/**
 * Transparency supporter.
 */
@SerializableAttribute
public class TransparencySupporter {
    /**
     * Stored as given; no range is enforced on the value.
     */
    private float opacity;

    /**
     * Gets the opacity.
     *
     * @return The opacity.
     */
    final public float getOpacity() {
        return opacity;
    }

    /**
     * Sets the opacity.
     *
     * @param value The opacity.
     */
    final public void setOpacity(float value) {
        opacity = value;
    }
}
