package internal;

/** Encrypts the strings and streams of the objects of a secured document, one object key at a time. */
interface PdfEncryptor
{
    void setObjectKey(int objectId, int generation);

    void setObjectId(int objectId, int generation);

    void reset();

    /** Encrypts the bytes in place. */
    void encrypt(byte[] data);

    /** Encrypts {@code source} into {@code target}. */
    void encrypt(byte[] source, byte[] target);

    void encryptInPlace(byte[] data);

    /** Encrypts the bytes in place, as they are about to be written. */
    void write(byte[] data);
}
