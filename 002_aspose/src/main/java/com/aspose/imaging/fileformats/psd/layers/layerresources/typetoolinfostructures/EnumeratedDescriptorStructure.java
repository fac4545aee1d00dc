package com.aspose.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.d;
import com.aspose.imaging.fileformats.psd.layers.layerresources.ClassID;
import com.aspose.imaging.fileformats.psd.layers.layerresources.OSTypeStructure;
import com.aspose.ms.System.ArgumentNullException;

public class EnumeratedDescriptorStructure extends OSTypeStructure {
    /**
     * The structure key is 'enum'
     */
    public static final int StructureKey = 1701737837;
    /**
     * Gets Key of the structure
     */
    @Override
    public int getKey()
    {
        return StructureKey;
    }

    /**
     * Gets or sets class ID of the type
     */
    private ClassID typeID;


    public ClassID getTypeID() {
        return this.typeID;
    }

    public void setTypeID(ClassID value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.typeID = value;
    }

    /**
     * Gets or sets name of enumerator
     */
    private ClassID enumName;


    public ClassID getEnumName() {
        return this.enumName;
    }

    public void setEnumName(ClassID value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.enumName = value;
    }

    /**
     * Gets length of structure
     */
    @Override
    public int getLength()
    {
        // getBaseLength covers the 4-byte type field and the key name. The two ClassIDs written by
        // writeBody are added here.
        return this.getBaseLength() + this.getTypeID().getLength() + this.getEnumName().getLength();
    }

    /**
     * Initializes a new instance of the {@link EnumeratedDescriptorStructure} class.
     */
    public EnumeratedDescriptorStructure(ClassID keyName, ClassID typeID, ClassID enumName) {
        // super checks keyName first, so a null keyName is reported before typeID or enumName.
        super(keyName);
        if (typeID == null) {
            throw new ArgumentNullException("typeID");
        }
        if (enumName == null) {
            throw new ArgumentNullException("enumName");
        }

        // Both fields are non-null from here on, and getLength and writeBody dereference them
        // without checks.
        this.typeID = typeID;
        this.enumName = enumName;
    }

    /**
     * Writes the structure body to the stream
     * @param stream The stream
     */
    @Override
    protected void writeBody(StreamContainer stream)
    {
        // The body is written after the key name from save, in this order: key, typeID, enumName.
        stream.write(d.a(EnumeratedDescriptorStructure.StructureKey));
        this.typeID.save(stream);
        this.enumName.save(stream);
    }
}
