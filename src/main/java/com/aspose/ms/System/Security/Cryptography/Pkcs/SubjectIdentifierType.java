/*
 * Integer codes for the kind of a signer identifier, matching those Utils.toSubjectIdentifier
 * assigns: 1 for issuer and serial number, 2 for subject key identifier.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

public final class SubjectIdentifierType extends com.aspose.ms.System.Enum
{
    public static final int Unknown = 0;

    public static final int IssuerAndSerialNumber = 1;

    public static final int SubjectKeyIdentifier = 2;

    public static final int NoSignature = 3;

    static {
        // Runs at class load, registering each constant's name with its integer value in the
        // shared Enum registry.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(SubjectIdentifierType.class, Integer.class) {

            {
                addConstant("Unknown", SubjectIdentifierType.Unknown);
                addConstant("IssuerAndSerialNumber", SubjectIdentifierType.IssuerAndSerialNumber);
                addConstant("SubjectKeyIdentifier", SubjectIdentifierType.SubjectKeyIdentifier);
                addConstant("NoSignature", SubjectIdentifierType.NoSignature);
            }
        });
    }

    private SubjectIdentifierType() {
    }
}
