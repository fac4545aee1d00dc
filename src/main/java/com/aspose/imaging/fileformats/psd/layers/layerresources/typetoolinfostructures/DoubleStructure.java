/*
 * A descriptor item holding one double. save writes the key name, the type key, then the 8-byte
 * value, and getLength counts those same bytes.
 */
package com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;

public final class DoubleStructure extends OSTypeStructure
{
    // "doub"
    public final static int StructureKey = 1685026146;

    public DoubleStructure(ClassID keyName) {
        super(keyName);
    }

    private double _value;

    public double getValue()
    {
        return _value;
    }

    public void setValue(double value)
    {
        _value = value;
    }

    @Override
    public int getKey()
    {
        return StructureKey;
    }

    @Override
    public int getLength()
    {
        // The 8 is the double; e.g. a key name of length 8 gives 4 + 8 + 8 = 20.
        return super.getBaseLength() + 8;
    }

    @Override
    protected void writeValue(StreamContainer container)
    {
        // This is the four-byte type key counted in getBaseLength, so length and output stay
        // equal.
        container.write(ByteOrderConverter.intToBytes(StructureKey));
        container.write(ByteOrderConverter.doubleToBytes(getValue()));
    }
}
