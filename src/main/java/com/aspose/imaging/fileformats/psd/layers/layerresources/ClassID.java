package com.aspose.imaging.fileformats.psd.layers.layerresources;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * A descriptor key: a 4-byte length followed by the key bytes, where a length of 0 means a
 * 4-character key follows.
 */
public final class ClassID {
    private final String className;

    public ClassID(String className) {
        if (className == null) {
            throw new ArgumentNullException("className");
        }
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The bytes that save writes: the length field and the key.
     */
    public int getLength() {
        return 4 + Math.max(4, className.length());
    }

    public void save(StreamContainer container) {
        if (className.length() <= 4) {
            container.write(ByteOrderConverter.intToBytes(0));
        } else {
            container.write(ByteOrderConverter.intToBytes(className.length()));
        }
        byte[] data = new byte[Math.max(4, className.length())];
        for (int i = 0; i < className.length(); i++) {
            data[i] = (byte) className.charAt(i);
        }
        container.write(data);
    }

    @Override
    public String toString() {
        return className;
    }
}
