/*
 * Wraps two engine objects built from one configuration object: the constructor sets padding and
 * mode on engineFactory, picks an array length from encryptMode, and creates the encrypting and
 * decrypting engines from the same key. encrypt and decrypt each wrap a caller's byte array in a
 * MemoryStream, pass it with the matching engine to a new stream object, and close that stream
 * before returning.
 */
package com.aspose.slides;

class AesCipher
{
    private com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.ap encryptionEngine;
    private com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.ap decryptionEngine;
    private com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.bx engineFactory = new com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.bx();

    /**
     * Changes the mode on engineFactory only; both engines were already created in the
     * constructor.
     */
    public void setMode(int mode)
    {
        engineFactory.setMode(mode);
    }

    public AesCipher(int encryptMode, byte[] key, int mode)
    {
        // Padding and mode are set before either create call, so both engines are built from the
        // same settings.
        engineFactory.setPadding(1);
        engineFactory.setMode(mode);

        // encryptMode selects the key length: 0 = 128, 1 = 192, 2 = 256 bits
        int keyLen = 0;
        // Any encryptMode other than 0, 1 or 2 leaves keyLen at 0, so both create calls get a
        // zero-length second array.
        switch (encryptMode)
        {
            case 0:
                keyLen = 16;
                break;
            case 1:
                keyLen = 24;
                break;
            case 2:
                keyLen = 32;
                break;
        }

        encryptionEngine = engineFactory.createEncryptor(key, new byte[keyLen]);
        decryptionEngine = engineFactory.createDecryptor(key, new byte[keyLen]);
    }

    public void encrypt(byte[] plain, byte[] output)
    {
          com.aspose.ms.System.IO.MemoryStream outputStream = new com.aspose.ms.System.IO.MemoryStream(output);
        com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.k cypherStream = new com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.k(outputStream, encryptionEngine, 1);

        cypherStream.write(plain, 0, plain.length);
        cypherStream.close();
    }

    public void decrypt(byte[] input, byte[] output)
    {
        com.aspose.ms.System.IO.MemoryStream outputStream = new com.aspose.ms.System.IO.MemoryStream(input);
         com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.k cypherStream = new com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0.k(outputStream, decryptionEngine, 0);

        // Asks for input.length bytes into output from index 0, so output should hold at least
        // that many.
        cypherStream.read(output, 0, input.length);
        cypherStream.close();


    }
}
