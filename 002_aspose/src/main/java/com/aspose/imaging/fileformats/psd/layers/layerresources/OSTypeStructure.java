package com.aspose.imaging.fileformats.psd.layers.layerresources;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.System.ArgumentNullException;

/**
 * Subclasses supply the key, the length and the body. save always writes the key name before the
 * body.
 */
public abstract class OSTypeStructure {
    /**
     * Gets the key of the structure
     */
    public abstract int getKey();

    /**
     * Gets name of the key
     */
    private ClassID keyName;

    public ClassID getKeyName() {
        return keyName;
    }

    public void setKeyName(ClassID value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        this.keyName = value;
    }

    public abstract int getLength();

    /**
     * OSType: System type, such as 'bool', 'long' or 'TEXT'.Collection of such pairs: Key (OSType).Value.
     */
    public OSTypeStructure(ClassID keyName) {
        // Both the constructor and setKeyName reject null, so keyName is non-null after
        // construction.
        if (keyName == null) {
            throw new ArgumentNullException("keyName");
        }
        this.keyName = keyName;
    }

    /**
     * The key name must precede the body, and getLength totals must match these writes.
     */
    public void save(StreamContainer stream) {
        keyName.save(stream);
        this.writeBody(stream);
    }

    /**
     * Writes the structure body to the stream
     * 
     * @param stream
     *            The stream
     */
    protected abstract void writeBody(StreamContainer stream);

    protected int getBaseLength() {
        int baseLength = 0;
        // bytes of type(byte[4])
        baseLength += 4;
        if (this.keyName != null) {
            // bytes of Name(byte[])
            baseLength += this.keyName.getLength();
        }
        return baseLength;
    }
}
