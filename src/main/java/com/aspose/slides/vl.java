package com.aspose.slides;

import com.aspose.ms.System.IO.Stream;

/**
 * The 32-bit flags of an encryption header (little-endian on disk): bit 0x04 marks CryptoAPI
 * encryption, bit 0x10 an external provider, which this code does not handle.
 */
class vl {
    private static final long CRYPTO_API = 0x04L;
    private static final long EXTERNAL = 0x10L;

    /** The raw flags value. */
    public long do__2;

    /** Sets or clears the CryptoAPI bit. */
    void do__3(boolean value) {
        do__2 = value ? (do__2 | CRYPTO_API) : (do__2 & ~CRYPTO_API);
    }

    /** True when the external-provider bit is set. */
    boolean new_() {
        return (do__2 & EXTERNAL) != 0;
    }

    static vl do__4(Stream stream) {
        vl flags = new vl();
        flags.do__2 = apt.if__7(stream) & 0xffffffffL;
        return flags;
    }

    void do__5(vl that) {
        that.do__2 = do__2;
    }
}
