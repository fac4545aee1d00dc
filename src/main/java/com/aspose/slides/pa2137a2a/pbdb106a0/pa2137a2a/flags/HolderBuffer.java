/*
 * Holds a float array and a Color2 array side by side, and setPositions and setColors write the
 * same fields as setFloats and setHolders. Getters return the stored arrays themselves and setters
 * keep the given references, so changes made through either side are shared.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags;

import com.aspose.slides.internal.drawing.ArrayFactory;
import com.aspose.ms.System.OverflowException;
import com.aspose.slides.imaging.bitmap.Color2;

public final class HolderBuffer {
    /**
     * Starts at length 1; the int constructor replaces it with an array of length n.
     */
    private float[] floats = new float[1];
    private Color2[] holders;
    
    static Class holderType;
    
    public HolderBuffer() {
        Class holderType = HolderBuffer.holderType;
        if (holderType == null) {
            holderType = (HolderBuffer.holderType = new Color2[0].getClass().getComponentType());
        }
        this.holders = (Color2[]) ArrayFactory.newArray((holderType), 1);
    }
    
    public HolderBuffer(final int n) {
        // A negative size throws OverflowException before any array is built, while zero gives two
        // empty arrays.
        if (n < 0) {
            throw new OverflowException("Arithmetic operation resulted in an overflow");
        }
        this.floats = new float[n];
        Class holderType = HolderBuffer.holderType;
        if (holderType == null) {
            holderType = (HolderBuffer.holderType = new Color2[0].getClass().getComponentType());
        }
        this.holders = (Color2[]) ArrayFactory.newArray((holderType), n);
    }
    
    public Color2[] getHolders() {
        return this.holders;
    }
    
    public void setHolders(final Color2[] holders) {
        this.holders = holders;
    }
    
    public float[] getFloats() {
        return this.floats;
    }
    
    public void setFloats(final float[] floats) {
        this.floats = floats;
    }

    /** The colours of a colour blend (the holders). */
    public void setColors(final Color2[] colors) {
        setHolders(colors);
    }

    /** The positions of a colour blend (the floats). */
    public void setPositions(final float[] positions) {
        setFloats(positions);
    }
}
