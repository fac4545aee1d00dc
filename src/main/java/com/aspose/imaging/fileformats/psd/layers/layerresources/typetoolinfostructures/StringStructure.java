/*
 * A descriptor item whose value is text. save writes the key name, the type key, then the string
 * through PsdUnicodeStrings. getLength asks that same helper for the string's size, so the
 * reported length follows the helper's encoding.
 */
package com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.PsdUnicodeStrings;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;

public final class StringStructure extends OSTypeStructure 
{
    // "TEXT"
    public final static int StructureKey = 1413830740;

    public StringStructure(ClassID keyName){
        super(keyName);
    }

    @Override
	    public int getKey(){ return StructureKey; }

    private String _value;

    public String getValue()
    {
        return _value;
    }

    /**
     * Unlike the key name, the value is stored without a null check; how null is measured and
     * written is up to PsdUnicodeStrings.
     */
    public void setValue(String value)
    {
        _value = value;
    }

	@Override
    public int getLength()
    {
        // The string's size comes from the same helper writeValue uses, so length and written
        // bytes agree.
        return getBaseLength() + PsdUnicodeStrings.getUnicodeStringLength(getValue());
    }

	@Override
    protected void writeValue(StreamContainer container)
    {
        container.write(ByteOrderConverter.intToBytes((StructureKey)));
        PsdUnicodeStrings.writeUnicodeString(container, getValue());
    }
}
