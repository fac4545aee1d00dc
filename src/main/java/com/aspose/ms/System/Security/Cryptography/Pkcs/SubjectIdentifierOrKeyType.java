/*
 * Integer constants naming how a signer is identified: by issuer and serial number, by subject key
 * identifier or by public key info, with 0 for unknown.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

public final class SubjectIdentifierOrKeyType extends com.aspose.ms.System.Enum
{
    public static final int Unknown = 0;

    public static final int IssuerAndSerialNumber = 1;

    public static final int SubjectKeyIdentifier = 2;

    public static final int PublicKeyInfo = 3;

    static {
        // Runs at class load, registering each constant's name with its integer value in the
        // shared Enum registry.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(SubjectIdentifierOrKeyType.class, Integer.class) {

            {
                addConstant("Unknown", SubjectIdentifierOrKeyType.Unknown);
                addConstant("IssuerAndSerialNumber", SubjectIdentifierOrKeyType.IssuerAndSerialNumber);
                addConstant("SubjectKeyIdentifier", SubjectIdentifierOrKeyType.SubjectKeyIdentifier);
                addConstant("PublicKeyInfo", SubjectIdentifierOrKeyType.PublicKeyInfo);
            }
        });
    }

    private SubjectIdentifierOrKeyType() {
    }
}
