package com.aspose.ms.System.Net;

/**
 * A serialized socket address: the address family in the first two bytes, then the address data.
 */
public class SocketAddress {

    private final byte[] data;

    public SocketAddress(int family, int size) {
        if (size < 2) {
            throw new com.aspose.ms.System.ArgumentOutOfRangeException("size");
        }
        data = new byte[size];
        data[0] = (byte) family;
        data[1] = (byte) (family >> 8);
    }

    public int getFamily() {
        return (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
    }

    public void set_Item(int offset, byte value) { data[offset] = value; }

    public int getSize() {
        return data.length;
    }
}
