/*
 * Holds one int under a key name: the base save writes the key name, then writeValue writes the
 * "long" type key and the 4-byte value, and getLength counts all three.
 */
package com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;

public final class IntegerStructure extends OSTypeStructure
{
    // "long"
    public final static int StructureKey = 1819242087;

    /**
     * A null keyName throws ArgumentNullException in the base constructor.
     */
    public IntegerStructure(ClassID keyName) {
        super(keyName);
    }

    @Override
    public int getKey(){ return StructureKey; }

	private int _value;

    public int getValue()
    {
        return _value;
    }

	public void setValue(int value)
    {
        _value = value;
    }

    /**
     * For example, a key name reporting length 8 gives 8 + 4 + 4 = 16.
     */
    @Override
    public int getLength()
    {
        // Adds 4 bytes for the int value after the key name and the type key.
        return getBaseLength() + 4;
    }

    @Override
    protected void writeValue(StreamContainer container)
    {
        // The type key comes first; the 4 in getBaseLength counts it.
        container.write(ByteOrderConverter.intToBytes(StructureKey));
        // The 4-byte value follows the type key.
        container.write(ByteOrderConverter.intToBytes(getValue()));
    }
}
