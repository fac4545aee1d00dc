/*
 * Sets padding and mode on one engine, then makes a decrypting and an encrypting transform from
 * the key. encrypt pushes input through a write-mode stream into output, and decrypt pulls from a
 * read-mode stream over input into output.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.ap;
import com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.bx;
import com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.k;
import com.aspose.ms.System.IO.MemoryStream;

class BlockCipher
{
    private ap encryptKey;
    private ap decryptKey;
    private bx engine = new bx();

    /**
     * Only changes the engine; both transforms were already made in the constructor.
     */
    public void setMode(int value)
    {
        engine.setMode(value);
    }

    public BlockCipher(int size, byte[] key, int mode)
    {
        engine.setPadding(1);
        engine.setMode(mode);
        // size selects a 128, 192 or 256 bit block of zero bytes
        int keySize = 0;
        // Any size other than 0, 1 or 2 leaves keySize at 0, so an empty array is passed.
        switch (size)
        {
            case 0:
                keySize = 16;
                break;
            case 1:
                keySize = 24;
                break;
            case 2:
                keySize = 32;
                break;
        }
        decryptKey = engine.createDecryptor(key, new byte[keySize]);
        encryptKey = engine.createEncryptor(key, new byte[keySize]);
    }

    public void encrypt(byte[] input, byte[] output)
    {
        MemoryStream memStream = new MemoryStream(output);
        k cryptoStream = new k(memStream, encryptKey, 1);
        cryptoStream.write(input, 0, input.length);
        cryptoStream.close();
    }

    public void decrypt(byte[] input, byte[] output)
    {
        MemoryStream memStream = new MemoryStream(input);
        k cryptoStream = new k(memStream, decryptKey, 0);
        // The count asked for is input.length, so output needs room for at least that many bytes.
        cryptoStream.read(output, 0, input.length);
        cryptoStream.close();
    }
}
