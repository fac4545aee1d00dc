package com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES (Rijndael with a 128-bit block) algorithm under the name 002's callers use: it takes the
 * .NET cipher mode (1 CBC, 2 ECB, 3 OFB, 4 CFB) and padding (1 None, 2 PKCS7) and creates
 * encryptors and decryptors that hand on to javax.crypto.
 */
public class bx {
    private int mode = 1;
    private int padding = 2;

    public bx() {
    }

    /** Sets the cipher mode. */
    public void setMode(int value) {
        mode = value;
    }

    /** Sets the padding mode. */
    public void setPadding(int value) {
        padding = value;
    }

    /** Creates a decryptor. */
    public ap createDecryptor(byte[] key, byte[] iv) {
        return create(Cipher.DECRYPT_MODE, key, iv);
    }

    /** Creates an encryptor. */
    public ap createEncryptor(byte[] key, byte[] iv) {
        return create(Cipher.ENCRYPT_MODE, key, iv);
    }

    private ap create(int direction, byte[] key, byte[] iv) {
        String name;
        switch (mode) {
            case 1: name = "CBC"; break;
            case 2: name = "ECB"; break;
            case 3: name = "OFB"; break;
            case 4: name = "CFB8"; break;
            default: throw new com.aspose.ms.System.Security.Cryptography.CryptographicException("Specified cipher mode is not valid for this algorithm.");
        }
        String pad;
        switch (padding) {
            case 1: pad = "NoPadding"; break;
            case 2: pad = "PKCS5Padding"; break;
            default: throw new com.aspose.ms.System.Security.Cryptography.CryptographicException("Specified padding mode is not valid for this algorithm.");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/" + name + "/" + pad);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            if (mode == 2) {
                cipher.init(direction, keySpec);
            } else {
                // The IV is one block; a shorter or longer one is cut or padded with zeros.
                byte[] block = new byte[16];
                System.arraycopy(iv, 0, block, 0, Math.min(iv.length, 16));
                cipher.init(direction, keySpec, new IvParameterSpec(block));
            }
            return new ap(cipher);
        } catch (java.security.GeneralSecurityException e) {
            throw new com.aspose.ms.System.Security.Cryptography.CryptographicException(e.getMessage());
        }
    }
}
