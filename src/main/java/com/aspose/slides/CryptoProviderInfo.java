/*
 * Holds a crypto provider record: a key header, seven 32-bit fields and a null-terminated UTF-16
 * provider name. The constructor fills in defaults. read starts from those defaults and overwrites
 * them from a stream whose record length the caller gives. writeTo lays the record into a buffer
 * at the offsets that getSize accounts for, and isSupported decides whether the record can be
 * handled.
 */
package com.aspose.slides;

import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.UnicodeEncoding;

class CryptoProviderInfo {
    public CryptoProviderInfo() {
        keyHeader.setFlag(true);
        flags = 0L;
        algId = 26625;
        providerType = 32772;
        keySize = 40L;
        hashAlgId = 1L;
        keyAlgId = 0L;
        reserved = 0L;
        providerName = "Microsoft Base Cryptographic Provider v1.0";
        // 118 equals getSize() for the default 42-character provider name: 32 + 42 * 2 + 2.
        headerLength = 118L;
    }

    public CryptoKeyHeader keyHeader = new CryptoKeyHeader();
    public long flags;
    public int algId;
    public int providerType;
    public long keySize;
    public long hashAlgId;
    public long keyAlgId;
    public String providerName;
    public long reserved;
    public long headerLength;

    int getSize() {
        // The size is 32 bytes for the eight 32-bit values, then the UTF-16 name and its 2-byte
        // null.
        return 32 + (providerName.length() * 2 + 2);
    }

    void writeTo(int pos, byte[] buffer) {
        BinaryCodec.writeInt(buffer, pos + 0, (int) (keyHeader.headerSize & 0xffffffffL));
        BinaryCodec.writeInt(buffer, pos + 4, (int) (flags & 0xffffffffL));
        BinaryCodec.writeInt(buffer, pos + 8, algId);
        BinaryCodec.writeInt(buffer, pos + 12, providerType);
        BinaryCodec.writeInt(buffer, pos + 16, (int) (keySize & 0xffffffffL));
        BinaryCodec.writeInt(buffer, pos + 20, (int) (hashAlgId & 0xffffffffL));
        BinaryCodec.writeInt(buffer, pos + 24, (int) (keyAlgId & 0xffffffffL));
        BinaryCodec.writeInt(buffer, pos + 28, (int) (reserved & 0xffffffffL));
        byte[] nameBytes = new UnicodeEncoding().encodeChars(StringHelper.toCharArray(providerName));
        System.arraycopy(nameBytes, 0, buffer, pos + 32, nameBytes.length);
        BinaryCodec.writeShort(buffer, pos + 32 + nameBytes.length, (short) 0);
    }

    public static CryptoProviderInfo read(Stream stream, long totalLength) {
        CryptoProviderInfo info = new CryptoProviderInfo();
        CryptoKeyHeader.read(stream).copyTo(info.keyHeader);
        info.flags = BinaryCodec.readIntFromStream(stream);
        info.algId = BinaryCodec.readIntFromStream(stream);
        info.providerType = BinaryCodec.readIntFromStream(stream);
        info.keySize = BinaryCodec.readIntFromStream(stream);
        // A key size of zero is replaced by 40, the constructor's default.
        if ((info.keySize & 0xffffffffL) == 0L) {
            info.keySize = 40L;
        }
        info.hashAlgId = BinaryCodec.readIntFromStream(stream);
        info.keyAlgId = BinaryCodec.readIntFromStream(stream);
        info.reserved = BinaryCodec.readIntFromStream(stream);
        // totalLength is the byte length of the whole record. The minimum of 34 is the 32 fixed
        // bytes plus the 2-byte terminator, which allows an empty name.
        if ((totalLength & 0xffffffffL) < 34L) {
            throw new IllegalArgumentException("Invalid provider info length.");
        }
        // For a totalLength of 118: (118 - 32) / 2 - 1 = 42 name characters, followed by the
        // terminator.
        long charCountValue = ((totalLength & 0xffffffffL) - 32L & 0xffffffffL) / 2L - 1L;
        // Keeps charCount * 2 within int range for the read below.
        if (charCountValue > Integer.MAX_VALUE / 2) {
            throw new IllegalArgumentException("Invalid provider info length.");
        }
        int charCount = (int) charCountValue;
        char[] chars = new UnicodeEncoding().decodeBytes(BinaryCodec.readBytesFromStream(stream, charCount * 2), 0,
                        charCount * 2);
        // skip the terminating null character
        BinaryCodec.readBytesFromStream(stream, 2);
        info.providerName = StringHelper.charsToString(chars);
        return info;
    }

    /**
     * Returns true only when the key header is not flagged and the provider type is 0 or 32772.
     */
    public boolean isSupported() {
        if (keyHeader.isFlagged()) {
            return false;
        }
        switch (providerType) {
            case 0:
            case 32772:
                return true;

            default:
                return false;
        }
    }

}
