/*
 * A descriptor item whose value is a pair of ClassIDs, a type ID and an enum name. The constructor
 * and setters reject null, so writeValue and getLength use both without checks. save writes the
 * key name, the type key, the type ID, then the enum name, and getLength sums those same parts.
 */
package com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.ms.System.ArgumentNullException;

public class EnumeratedDescriptorStructure extends OSTypeStructure 
{
    // "enum"
    public final static int StructureKey = 1701737837;

    @Override
    public int getKey(){ return StructureKey; }

    public EnumeratedDescriptorStructure(ClassID keyName, ClassID typeID, ClassID enumName){
        // The superclass checks keyName first, so a null keyName throws before typeID or enumName
        // are checked.
        super(keyName);

        if (typeID == null)
        {
            throw new ArgumentNullException("typeID");
        }

        if (enumName == null)
        {
            throw new ArgumentNullException("enumName");
        }

        this.typeID = typeID;
        this.enumName = enumName;
    }

    private ClassID typeID;



    public ClassID getTypeID()
    {
        return typeID;
    }

    public void setTypeID(ClassID value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }

        typeID = value;
    }

    private ClassID enumName;



    public ClassID getEnumName()
    {
        return enumName;
    }

    public void setEnumName(ClassID value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }

        enumName = value;
    }



    @Override
    public int getLength()
	{
        // Sums the same parts writeValue emits; e.g. a base of 12 with a type ID and an enum name
        // of 8 bytes each gives 28.
        return getBaseLength() + getTypeID().getLength() + getEnumName().getLength();
    }

@Override
    protected void writeValue(StreamContainer container) {
        // The type key comes before the two ClassIDs, matching the 4 bytes in getBaseLength.
        container.write(ByteOrderConverter.intToBytes((StructureKey)));
        typeID.save(container);
        enumName.save(container);
    }
}
