/*
 * Keeps a key and its used length and runs bytes through an f stream built from them. do__2
 * handles a whole array in memory, and do__3 wraps a caller's stream.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pf4dd765c;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

public class e {
    private final byte[] key;
    private final int keyLength;

    public e(byte[] key, int keyLength) {
        this.key = key;
        this.keyLength = keyLength;
    }

    public byte[] do__2(byte[] data) {
        MemoryStream output = new MemoryStream();
        try {
            do__3(output).do__4(data, 0, Array.boxing(data).new__2());
            // The bytes are taken before the finally block disposes the memory stream.
            return output.goto_();
        } finally {
            if (output != null)
                output.dispose();
        }
    }

    public f do__3(Stream output) {
        return new f(output, key, 0, keyLength);
    }
}
