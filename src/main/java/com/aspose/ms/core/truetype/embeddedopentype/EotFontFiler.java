/*
 * Pulls the font data out of an Embedded OpenType byte array. tryExtractOpenTypeFromEot walks the
 * header, skipping fixed fields and size-prefixed name blocks, checks the declared sizes against
 * the array length and returns the trailing bytes. parseVersion decides which optional blocks
 * exist, and xorFontData undoes the XOR when the flag bit is set. Every failed check returns null.
 */
package com.aspose.ms.core.truetype.embeddedopentype;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.truetype.util.BitUtil;

public class EotFontFiler {
    /**
     * Flag bits tested with BitUtil.isSet: bit 2 (value 4) marks compressed data, bit 28 marks
     * XOR-encrypted data.
     */
    private static final int CompressedFlag = 1 << 2;
    private static final int XorEncryptedFlag = 1 << 28;
    private static final short MagicNumber = (short)0x504C/*P L*/;
    private static final int Version10 = 0x00010000;
    private static final int Version21 = 0x00020001;
    private static final int Version22 = 0x00020002;
    private static final byte XorKey = (byte)0x50/*P*/;

    public static byte[] tryExtractOpenTypeFromEot(byte[] eotFile) {
        if (eotFile == null || eotFile.length == 0)
            return null;

        MemoryStream ms = new MemoryStream(eotFile);
        try {
            BinaryReader br = new BinaryReader(ms);
            try {
                int eotFileSize = br.readInt32();
                // The first field must equal the whole array length, so an array with extra or
                // missing bytes is rejected.
                if (eotFileSize != br.getBaseStream().getLength())
                    return null; // invalid EOT file
                int fontDataSize = br.readInt32();

                int version = parseVersion(br.readInt32());
                if (version == EotVersion.Unknown)
                    return null;

                int flags = br.readInt32();

                // Sixteen bytes have been read so far, so skipping 18 lands on the magic number at
                // offset 34; after it, 46 more puts the first name-size field at offset 82.
                br.getBaseStream().setPosition(br.getBaseStream().getPosition() + 18); // header fields before the magic number
                short magicNumber = br.readInt16();
                if (magicNumber != MagicNumber)
                    return null;

                br.getBaseStream().setPosition(br.getBaseStream().getPosition() + 46); // header fields before the family name

                short nameSize;
                nameSize = br.readInt16();
                // Each of these three strings is skipped as its size plus two further bytes, while
                // the fourth below skips only its size.
                br.getBaseStream().setPosition(br.getBaseStream().getPosition() + (nameSize + 2)); // wide char string
                nameSize = br.readInt16();
                br.getBaseStream().setPosition(br.getBaseStream().getPosition() + (nameSize + 2)); // wide char string
                nameSize = br.readInt16();
                br.getBaseStream().setPosition(br.getBaseStream().getPosition() + (nameSize + 2)); // wide char string
                nameSize = br.readInt16();
                br.getBaseStream().setPosition(br.getBaseStream().getPosition() + nameSize);

                // Versions 2.1 and 2.2 carry more size-prefixed blocks after the names; 2.2 also
                // ends with a block whose length is a 32-bit field.
                if (version == EotVersion.Version21 || version == EotVersion.Version22) {
                    br.getBaseStream().setPosition(br.getBaseStream().getPosition() + 2); // padding or reserved space
                    nameSize = br.readInt16();
                    br.getBaseStream().setPosition(br.getBaseStream().getPosition() + nameSize);

                    if (version == EotVersion.Version22) {
                        br.getBaseStream().setPosition(br.getBaseStream().getPosition() + 10); // padding or reserved space
                        nameSize = br.readInt16();
                        br.getBaseStream().setPosition(br.getBaseStream().getPosition() + nameSize);
                        br.getBaseStream().setPosition(br.getBaseStream().getPosition() + 4);
                        int eudcFontSize = br.readInt32();
                        br.getBaseStream().setPosition(br.getBaseStream().getPosition() + eudcFontSize);
                    }
                }

                // The font data must run exactly to the end of the array. Example: a version 1.0
                // file with four zero-length names ends its header at 82 + 3 * 4 + 2 = 96, so
                // fontDataSize must equal the length minus 96.
                if (br.getBaseStream().getPosition() + fontDataSize != br.getBaseStream().getLength())
                    return null; // invalid EOT file

                // Compressed data is not unpacked here, so it is rejected only after the size
                // checks pass.
                if (BitUtil.isSet(flags, CompressedFlag))
                    return null; // unsupported option

                byte[] otfData = br.readBytes(fontDataSize);
                if (BitUtil.isSet(flags, XorEncryptedFlag)) {
                    xorFontData(otfData);
                }

                return otfData;
            } finally {
                if (br != null) {
                    ((IDisposable) br).dispose();
                }
            }
        } finally {
            if (ms != null) {
                ((IDisposable) ms).dispose();
            }
        }
    }

    /**
     * Maps the raw version field to an EotVersion constant; any value other than the three known
     * ones gives Unknown, which makes the caller return null.
     */
    private static int parseVersion(int versionValue) {
        switch (versionValue) {
            case Version10:
                return EotVersion.Version10;
            case Version21:
                return EotVersion.Version21;
            case Version22:
                return EotVersion.Version22;
            default:
                return EotVersion.Unknown;
        }
    }

    /**
     * XORs every byte with XorKey in place; applying it twice restores the input, so it is its own
     * inverse.
     */
    private static void xorFontData(byte[] fontData) {
        for (int i = 0; i < fontData.length; ++i) {
            fontData[i] = (byte)((fontData[i] & 0xFF) ^ (XorKey & 0xFF));
        }
    }
}
