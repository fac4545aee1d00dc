package com.aspose.slides;

class PasswordEncryptor {
    private byte[] key = new byte[20];
    private long keySize = 24;
    private long flags = 32772;
    private long algId = 26126;
    private byte[] salt;
    private byte[] encryptedVerifier;
    private byte[] encryptedVerifierHash;
    private byte[] passwordBytes;
    private byte[] secretKey;
    private BlockCipher cipher;
    private bhd rc4;
    private com.aspose.ms.System.Security.Cryptography.HashAlgorithm hash;

    public PasswordEncryptor(byte[] buf, String pwd) {
        int offset = 8;
        if (buf == null || buf.length < offset + 4) {
            throw new com.aspose.ms.System.ArgumentException("Invalid encryption info ");
        }
        int infoLen = com.aspose.ms.System.BitConverter.toInt32(buf, offset);
        if (infoLen < 34 || (long) infoLen + 16L > buf.length) {
            throw new com.aspose.ms.System.ArgumentException("Invalid encryption info ");
        }

        // Parse EncryptionHeader
        long algorithmId = com.aspose.ms.System.BitConverter.toUInt32(buf, offset + 12);
        long algIdHash = com.aspose.ms.System.BitConverter.toUInt32(buf, offset + 16);
        com.aspose.ms.System.BitConverter.toUInt32(buf, offset + 24);
        long keyLen = com.aspose.ms.System.BitConverter.toUInt32(buf, offset + 20);
        com.aspose.ms.System.Text.Encoding.native_().if__8(buf, offset + 36, infoLen - 34);

        // Parse EncryptionVerifier
        int pos = 12 + infoLen;
        int saltSize = com.aspose.ms.System.BitConverter.toInt32(buf, pos);
        pos += 4;
        if (saltSize < 0 || (long) pos + 2L * saltSize + 4L > buf.length) {
            throw new com.aspose.ms.System.ArgumentException("Invalid encryption info ");
        }

        byte[] saltValue = new byte[saltSize];
        byte[] encVer = new byte[saltSize];

        System.arraycopy(buf, pos, saltValue, 0, saltSize);
        pos += saltSize;

        System.arraycopy(buf, pos, encVer, 0, saltSize);
        pos += saltSize;

        // skip the verifier hash size field
        pos += 4;

        byte[] encVerifierHash = new byte[buf.length - pos];
        System.arraycopy(buf, pos, encVerifierHash, 0, encVerifierHash.length);
        pos += saltSize;

        this.passwordBytes = com.aspose.ms.System.Text.Encoding.native_().for_(pwd);

        if ((this.passwordBytes.length < 1) || (this.passwordBytes == null)) {
            throw new com.aspose.ms.System.ArgumentException("The password could not be null or empty ");
        }

        switch ((int) algorithmId) {
            case 26126: // AES-128
            case 26127: // AES-192
            case 26128: // AES-256
                this.algId = algorithmId;
                this.keySize = keyLen;
                this.flags = algIdHash;
                this.encryptedVerifier = encVer;
                this.encryptedVerifierHash = encVerifierHash;
                this.salt = saltValue;

                this.hash = com.aspose.ms.System.Security.Cryptography.SHA1.create();

                key = deriveKey(this.passwordBytes, this.salt);
                break;
            case 0x6801: // RC4 CryptoAPI ([MS-OFFCRYPTO] 2.3.5): the header's fields as ProviderHeader reads them
                ProviderHeader header = ProviderHeader.read(new com.aspose.ms.System.IO.MemoryStream(buf, 12, infoLen), infoLen);
                if (!header.isSupported() || saltSize != 16 || encVerifierHash.length < 20) {
                    throw new com.aspose.ms.System.ArgumentException("Do not support such  provider ");
                }
                this.algId = algorithmId;
                this.keySize = header.keySize;
                this.encryptedVerifier = encVer;
                this.encryptedVerifierHash = encVerifierHash;
                this.hash = com.aspose.ms.System.Security.Cryptography.SHA1.create();
                this.rc4 = new bhd(this.passwordBytes, saltValue, this.keySize);
                break;
            default:
                throw new com.aspose.ms.System.ArgumentException("Do not support such  keyAlgId ");
        }
    }

    public PasswordEncryptor(String pwd, int keyBits) {
        this.passwordBytes = com.aspose.ms.System.Text.Encoding.native_().for_(pwd);

        switch (keyBits) {
            case 0x80: // AES-128
                this.algId = 26126;
                break;
            case 0xc0: // AES-192
                this.algId = 26127;
                break;
            case 0x100: // AES-256
                this.algId = 26128;
                break;
            default:
                throw new com.aspose.ms.System.ArgumentException("Do not support such  key length ");
        }

        if ((this.passwordBytes.length < 1) || (this.passwordBytes == null)) {
            throw new com.aspose.ms.System.ArgumentException("The password could not be null or empty ");
        }

        this.salt = com.aspose.ms.System.Guid.for_().if__3();
        this.hash = com.aspose.ms.System.Security.Cryptography.SHA1.create();

        key = deriveKey(this.passwordBytes, this.salt);
    }

    /**
     * The RC4 CryptoAPI keys of the password (null for the AES algorithms).
     */
    bhd getRc4Keys() {
        return rc4;
    }

    private void initCipher(byte[] key) {
        byte[] iterator = new byte[4];
        byte[] hashInput = new byte[20];
        byte[] extBlock = new byte[24];
        System.arraycopy(key, 0, extBlock, 0, key.length);
        byte pad1 = 0x36;
        byte pad2 = 0x5c;

        com.aspose.ms.System.Security.Cryptography.HashAlgorithm cryptoHash = com.aspose.ms.System.Security.Cryptography.SHA1.create();

        byte[] buffer = cryptoHash.computeHash(extBlock);

        byte[] bufx1 = new byte[64];
        for (int i = 0; i < 64; i++) {
            bufx1[i] = pad1;
        }

        for (int i = 0; i < 20; i++) {
            bufx1[i] = (byte) (bufx1[i] ^ buffer[i]);
        }

        byte[] bufx2 = new byte[64];
        for (int i = 0; i < 64; i++) {
            bufx2[i] = pad2;
        }

        for (int i = 0; i < 20; i++) {
            bufx2[i] = (byte) (bufx2[i] ^ buffer[i]);
        }

        byte[] bHashInput = new byte[40];

        byte[] hash1 = cryptoHash.computeHash(bufx1);

        System.arraycopy(hash1, 0, bHashInput, 0, 20);

        byte[] hash2 = cryptoHash.computeHash(bufx2);

        System.arraycopy(hash2, 0, bHashInput, 20, 20);

        switch ((int) algId) {
            case 26126: // AES-128
                secretKey = new byte[16];

                System.arraycopy(bHashInput, 0, secretKey, 0, 16);

                cipher = new BlockCipher(0, secretKey,
                        2);
                break;
            case 26127: // AES-192
                secretKey = new byte[24];

                System.arraycopy(bHashInput, 0, secretKey, 0, 24);

                cipher = new BlockCipher(1, secretKey,
                        2);
                break;
            case 26128: // AES-256
                secretKey = new byte[32];

                System.arraycopy(bHashInput, 0, secretKey, 0, 32);

                cipher = new BlockCipher(2, secretKey,
                        2);
                break;
            default:
                break;
        }
    }

    public boolean verifyPassword() {
        if (rc4 != null) {
            // the verifier and its hash decrypt in one RC4 stream of block 0 ([MS-OFFCRYPTO] 2.3.5.6)
            byte[] both = new byte[36];
            System.arraycopy(encryptedVerifier, 0, both, 0, 16);
            System.arraycopy(encryptedVerifierHash, 0, both, 16, 20);
            both = rc4.do__2(0).do__2(both);
            byte[] verifier = new byte[16];
            System.arraycopy(both, 0, verifier, 0, 16);
            byte[] verifierHash = hash.computeHash(verifier);
            for (int i = 0; i < 20; i++) {
                if (verifierHash[i] != both[16 + i]) {
                    return false;
                }
            }
            return true;
        }
        initCipher(key);
        byte[] encryptedVerifierBytes = new byte[16];

        cipher.decrypt(encryptedVerifier, encryptedVerifierBytes);

        byte[] bOriginalPassHash = hash.computeHash(encryptedVerifierBytes);

        cipher.decrypt(encryptedVerifierHash, encryptedVerifierHash);

        for (int i = 0; i < 20 - 6; i++) {
            if (encryptedVerifierHash[i] != bOriginalPassHash[i]) {
                return false;
            }
        }

        return true;
    }

    private byte[] deriveKey(byte[] password, byte[] salt) {
        byte[] iterator = new byte[20];
        byte[] hashInput = new byte[salt.length + password.length];
        System.arraycopy(salt, 0, hashInput, 0, salt.length);

        System.arraycopy(password, 0, hashInput, salt.length, password.length);

        byte[] data = hash.computeHash(hashInput);

        byte[] buf = new byte[24];
        byte[] inputBytes = new byte[4];
        long counter = 0x0000;
        // rehash the counter followed by the previous hash 50000 times
        while ((counter & 0xFFFFFFFF) < 50000) {
            System.arraycopy(com.aspose.ms.System.BitConverter.getBytesUInt32(counter), 0,
                    buf, 0, 4);
            System.arraycopy(data, 0, buf, 4, 20);

            data = hash.computeHash(buf);
            counter++;
        }

        return data;
    }

    public com.aspose.ms.System.IO.MemoryStream decrypt(
            com.aspose.ms.System.IO.MemoryStream stm) {

        initCipher(key);

        com.aspose.ms.System.IO.BinaryReader sr = new com.aspose.ms.System.IO.BinaryReader(stm);

        byte[] sizeBuf = new byte[8];
        stm.read(sizeBuf, 0, sizeBuf.length);

        long origLength = com.aspose.ms.System.BitConverter.toInt64(sizeBuf, 0);

        com.aspose.ms.System.IO.MemoryStream stmRet = new com.aspose.ms.System.IO.MemoryStream(
                (int) ((stm.getLength() + 15) / 16) * 16);

        com.aspose.ms.System.IO.BinaryWriter sw = new com.aspose.ms.System.IO.BinaryWriter(stmRet);
        sr.getBaseStream().seek(8L, 0);
        byte[] buffer = new byte[16];

        for (int i = 0; i < ((stm.getLength() + 15) / 16); i++) {
            sr.read(buffer, 0, 16);

            cipher.decrypt(buffer, buffer);

            sw.writeBytes(buffer);
        }

        sr.close();

        stmRet.seek(0L, 0);

        if (stmRet.getLength() > origLength) {
            stmRet.setLength(origLength);
        }

        return stmRet;
    }

    public com.aspose.ms.System.IO.MemoryStream buildEncryptionInfo() {
        com.aspose.ms.System.IO.MemoryStream stream = new com.aspose.ms.System.IO.MemoryStream(248);
        com.aspose.ms.System.IO.BinaryWriter writer = new com.aspose.ms.System.IO.BinaryWriter(stream);

        byte[] headerBuf = new byte[16];
        headerBuf[0] = 3;
        headerBuf[2] = 2;
        headerBuf[4] = 36;
        headerBuf[8] = (byte) 164;
        headerBuf[12] = 36;

        writer.writeBytes(headerBuf);
        byte[] headerEncryption = new byte[16];
        headerEncryption[4] = (byte) (algId & 0xffffffff & 0xff);
        headerEncryption[5] = (byte) ((algId & 0xffffffff & 0xff00) >> 8);
        headerEncryption[8] = 4;
        headerEncryption[9] = (byte) 0x80;
        headerEncryption[12] = (byte) 0x80;

        writer.writeBytes(headerEncryption);
        byte[] sizeKeyEncryption = new byte[16];
        sizeKeyEncryption[0] = (byte) (keySize & 0xffffffff & 0xff);

        writer.writeBytes(sizeKeyEncryption, 0, 12);
        byte[] bytes = new byte[16];

        writer.writeBytes(com.aspose.ms.System.Text.Encoding.native_()
                .for_("Microsoft Enhanced RSA and AES Cryptographic Provider (Prototype)\u0000" // Provider
                ));

        deriveKey(passwordBytes, salt);

        byte[] encryptedVerifier = new byte[] {0, 0x11, 0x11, 0x22, 0x22, 0x32, 0x33, 0x43, 0x44, 0x54, 0x55, 0x45, 0x24, 0x3C, 0x44, 0x04};
        byte[] tmp16 = new byte[4];
        tmp16[0] = 16;

        writer.writeBytes(tmp16, 0, 4);

        writer.writeBytes(salt);

        this.encryptedVerifierHash = new byte[32];
        System.arraycopy(hash.computeHash(encryptedVerifier), 0, encryptedVerifierHash,
                0, 20);

        initCipher(key);
        cipher.encrypt(encryptedVerifier, encryptedVerifier);

        writer.writeBytes(encryptedVerifier);

        byte[] tmp20 = new byte[4];
        tmp20[0] = 20;

        writer.writeBytes(tmp20, 0, 4);

        byte[] tmp = new byte[16];
        System.arraycopy(encryptedVerifierHash, 0, tmp, 0, tmp.length);

        cipher.encrypt(tmp, tmp);
        System.arraycopy(tmp, 0, encryptedVerifierHash, 0, tmp.length);

        System.arraycopy(encryptedVerifierHash, 16, tmp, 0, tmp.length);

        cipher.encrypt(tmp, tmp);
        System.arraycopy(tmp, 0, encryptedVerifierHash, 16, tmp.length);

        writer.writeBytes(encryptedVerifierHash);

        writer.do__4(0, 0);

        return stream;
    }

    public com.aspose.ms.System.IO.MemoryStream encrypt(
            com.aspose.ms.System.IO.Stream stm) {

        initCipher(key);

        com.aspose.ms.System.IO.BinaryReader sr = new com.aspose.ms.System.IO.BinaryReader(stm);
        com.aspose.ms.System.IO.MemoryStream stmRet = new com.aspose.ms.System.IO.MemoryStream(
                (int) (stm.getLength() / 16) * 16 + 8);
        com.aspose.ms.System.IO.BinaryWriter sw = new com.aspose.ms.System.IO.BinaryWriter(stmRet);
        byte[] header = new byte[8];
        header[0] = (byte) (stm.getLength() & 0xff);
        header[1] = (byte) ((stm.getLength() & 0xff00) >> 8);
        header[2] = (byte) ((stm.getLength() & 0xff0000) >> 16);
        header[3] = (byte) ((stm.getLength() & 0xff000000) >> 24);

        sw.writeBytes(header);

        for (int i = 0; i < ((stm.getLength() + 15) / 16); i++) {
            byte[] buffer = new byte[16];
            sr.read(buffer, 0, 16);

            cipher.encrypt(buffer, buffer);

            sw.writeBytes(buffer);
        }

        stmRet.seek(0L, 0);

        return stmRet;
    }
}
