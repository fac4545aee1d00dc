package com.aspose.slides;

import com.aspose.common.CommonUtils;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Security.Cryptography.SHA1;

/**
 * The RC4 CryptoAPI keys of a password ([MS-OFFCRYPTO] 2.3.5.2): H0 = SHA-1(salt + password as
 * UTF-16LE); the key of a block is SHA-1(H0 + the block number as 32-bit little-endian) cut to
 * the key size, a 40-bit key padded with zeros to 128 bits. do__2(block) gives the block's cipher.
 */
class bhd
{
    private final byte[] h0;
    private final int keyBytes;

    bhd(byte[] passwordBytes, byte[] salt, long keySize)
    {
        byte[] input = new byte[salt.length + passwordBytes.length];
        System.arraycopy(salt, 0, input, 0, salt.length);
        System.arraycopy(passwordBytes, 0, input, salt.length, passwordBytes.length);
        h0 = SHA1.create().computeHash(input);
        keyBytes = (int) (keySize / 8);
    }

    Block do__2(int block)
    {
        byte[] input = new byte[h0.length + 4];
        System.arraycopy(h0, 0, input, 0, h0.length);
        System.arraycopy(BitConverter.getBytesUInt32(block & 0xffffffffL), 0, input, h0.length, 4);
        byte[] key = new byte[keyBytes == 5 ? 16 : keyBytes];
        System.arraycopy(SHA1.create().computeHash(input), 0, key, 0, keyBytes);
        return new Block(key);
    }

    /**
     * The cipher of one block: each call runs a fresh RC4 from the key's start, which encrypts
     * and decrypts alike.
     */
    static class Block
    {
        private final byte[] key;

        Block(byte[] key)
        {
            this.key = key;
        }

        byte[] do__2(byte[] data)
        {
            return CommonUtils.rc4Transform(data, key);
        }

        byte[] if__2(byte[] data)
        {
            return CommonUtils.rc4Transform(data, key);
        }
    }
}
