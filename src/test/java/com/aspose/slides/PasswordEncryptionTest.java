/*
 * Checks PasswordEncryptor in both roles. Built from a password and key size, it writes encryption
 * info and encrypts; built from that info and a password, it verifies and decrypts. Bad info and
 * an unaccepted key size are refused.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * The password encryption the PPT model opens protected files with: the encryption info that one
 * password writes is accepted for that password only, and the AES stream round-trips.
 */
class PasswordEncryptionTest {

    @Test
    void encryptionInfoAcceptsItsPasswordAndRefusesAnother() {
        // Key size 128. The info travels as bytes, so the reading side sees exactly what was
        // written.
        byte[] info = new PasswordEncryptor("s3cret", 128).buildEncryptionInfo().toArray();
        assertTrue(new PasswordEncryptor(info, "s3cret").verifyPassword());
        assertFalse(new PasswordEncryptor(info, "wrong").verifyPassword());
    }

    @Test
    void streamRoundTripsThroughAes256() {
        PasswordEncryptor encryptor = new PasswordEncryptor("pw", 256);
        byte[] plain = "The quick brown fox jumps over the lazy dog; 48 bytes long.".getBytes(StandardCharsets.US_ASCII);
        MemoryStream encrypted = encryptor.encrypt(new MemoryStream(plain));
        byte[] cipherText = encrypted.toArray();
        // 59 bytes of text take four 16-byte AES blocks, 64 bytes, which with an 8-byte prefix
        // make 72.
        assertEquals(8 + 64, cipherText.length);
        assertNotEquals(new String(plain, StandardCharsets.US_ASCII),
                new String(cipherText, 8, plain.length, StandardCharsets.US_ASCII));

        byte[] info = encryptor.buildEncryptionInfo().toArray();
        PasswordEncryptor decryptor = new PasswordEncryptor(info, "pw");
        assertTrue(decryptor.verifyPassword());
        assertArrayEquals(plain, decryptor.decrypt(new MemoryStream(cipherText)).toArray());
    }

    @Test
    void malformedEncryptionInfoAndUnsupportedKeyAreRefused() {
        assertThrows(com.aspose.ms.System.ArgumentException.class, () -> new PasswordEncryptor(new byte[10], "pw"));
        // 100 is not an accepted key size, while the 128 and 256 used above are.
        assertThrows(com.aspose.ms.System.ArgumentException.class, () -> new PasswordEncryptor("pw", 100));
    }
}
