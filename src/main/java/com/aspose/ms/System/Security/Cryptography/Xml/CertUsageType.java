package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.Enum;

/**
 * Defines the use of a subject certificate to verify signatures or decrypt key agreement keys.
 *
 */
public final class CertUsageType extends Enum {
    static {
        // Registers the names so the int constants can be mapped back to their names; the numbers
        // must match the constants below.
        Enum.register(new Enum.SimpleEnum(CertUsageType.class, Integer.class) {
            {
                this.addConstant("Verification", 0L);
                this.addConstant("Decryption", 1L);
            }
        });
    }

    /**
     * Specifies that the subject certificate is to be used for verifying signatures.
     *
     */
    public static final int Verification = 0;
    /**
     * Specifies that the subject certificate is to be used for decrypting key agreement keys that
     * were used to encrypt keys used in signing operations.
     *
     */
    public static final int Decryption = 1;

    /**
     * Only the static constants are used; no instances exist.
     */
    private CertUsageType() {
    }
}
