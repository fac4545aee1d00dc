package com.aspose.slides.pbdb106a0.pf4dd765c;

/**
 * The id a picture is known by in the picture store: the MD4 digest of its data ([MS-ODRAW]
 * rgbUid), as a Guid.
 */
public class e
{
    public static com.aspose.ms.System.Guid do__2(byte[] data)
    {
        org.bouncycastle.crypto.digests.MD4Digest md4 = new org.bouncycastle.crypto.digests.MD4Digest();
        md4.update(data, 0, data.length);
        byte[] digest = new byte[16];
        md4.doFinal(digest, 0);
        return new com.aspose.ms.System.Guid(digest);
    }
}
