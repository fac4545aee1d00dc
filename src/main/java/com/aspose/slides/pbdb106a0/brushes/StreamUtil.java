/*
 * Builds a cipher transform from a single byte array and runs one stream through it, copying what
 * comes out into another stream.
 */
package com.aspose.slides.pbdb106a0.brushes;

import com.aspose.slides.util.StringHelper;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.runtime.system.security.cryptography.CipherBuilder;
import com.aspose.slides.runtime.system.security.cryptography.CryptoStream;
import com.aspose.slides.runtime.system.security.cryptography.CryptoTransform;

public class StreamUtil {
    // The given bytes serve as both key and initialization vector.
    public static CryptoTransform computeHash(byte[] bytes) {
        CipherBuilder builder = new CipherBuilder();
        builder.setBlockSize(128);
        // Key size in bits is the array length times eight, so a 16-byte array gives a 128-bit
        // key.
        builder.setKeySize(Array.length(bytes).getSize() * 8);
        builder.setKey(bytes);
        builder.setInitVector(bytes);
        builder.setMode(2);
        builder.setPadding(1);
        return builder.createTransform();
    }

    public static void copyWithKey(MemoryStream source, MemoryStream target, CryptoTransform transform) {
        // Source is read through a CryptoStream that wraps the transform, and the transformed
        // bytes are copied into target.
        StringHelper.copyStream(new CryptoStream(source, transform, 0), target);
    }
}
