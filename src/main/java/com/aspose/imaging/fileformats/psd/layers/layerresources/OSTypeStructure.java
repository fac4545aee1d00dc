/*
 * Base for key/value descriptor items. Each item holds a ClassID key name that the constructor and
 * setter keep non-null. save writes that key name first, then the subclass's value through
 * writeValue. Subclasses report their own type key and add their value's size to getBaseLength.
 */
package com.aspose.imaging.fileformats.psd.layers.layerresources;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.System.ArgumentNullException;

public abstract class OSTypeStructure
{
    public abstract int getKey();

    private ClassID keyName;

    public ClassID getKeyName()
    {
        return keyName;
    }

	public void setKeyName(ClassID value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }

        keyName = value;
    }

    public abstract int getLength();

	public OSTypeStructure(ClassID keyName)
    {
        if (keyName == null)
        {
            throw new ArgumentNullException("keyName");
        }

        this.keyName = keyName;
    }

    public void save(StreamContainer container)
    {
        keyName.save(container);
        writeValue(container);
    }

    protected abstract void writeValue(StreamContainer container);

    protected int getBaseLength()
    {
        // Four bytes for the type key that subclasses write at the start of writeValue, plus the
        // key name's own length.
        int _length = 4;

        if (keyName != null)
        {
            _length += keyName.getLength();
        }

        return _length;
    }
}
