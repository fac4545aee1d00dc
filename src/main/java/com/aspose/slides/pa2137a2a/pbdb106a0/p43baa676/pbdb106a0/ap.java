package com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0;

import javax.crypto.Cipher;

/**
 * A block transform (an encryptor or a decryptor) that bx creates, under the name 002's callers
 * use. It hands on to a javax.crypto Cipher set up with the algorithm's key, IV, mode and padding.
 */
public class ap {
    private final Cipher cipher;

    ap(Cipher cipher) {
        this.cipher = cipher;
    }

    /** Transforms a run of whole blocks. */
    byte[] transformBlock(byte[] input, int offset, int count) {
        byte[] output = cipher.update(input, offset, count);
        return output == null ? new byte[0] : output;
    }

    /** Transforms the last bytes and resets the transform. */
    byte[] transformFinalBlock(byte[] input, int offset, int count) {
        try {
            return cipher.doFinal(input, offset, count);
        } catch (java.security.GeneralSecurityException e) {
            throw new com.aspose.ms.System.Security.Cryptography.CryptographicException(e.getMessage());
        }
    }
}
