/*
 * Reads and writes a container made of an encrypted 8-byte header (total size and table size), a
 * data block, and an encrypted entry table holding a count followed by ContainerEntry records.
 * read decrypts the header, checks the sizes, reads the data block, then decrypts the table and
 * parses each entry from it. getEntryBytes cuts one entry's bytes out of the data block and
 * decrypts them. serialize writes the same three parts back in the same order.
 */
package com.aspose.slides;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

class Container {
    public long totalSize;
    public long tableSize;
    public byte[] data;
    public long count;
    public ContainerEntry[] entries;

    int getTotalSize() {
        int total = 0;
        for (int index = 0; index < entries.length; index++) {
            total += entries[index].getSize();
        }
        // Size of the serialized form: 8 header bytes, the data block, a 4-byte entry count, then
        // each entry's getSize() bytes. For example, 100 data bytes and two 24-byte entries give 8
        // + 100 + 4 + 48 = 160.
        return 8 + data.length + 4 + total;
    }

    byte[] serialize(CipherFactory cipherFactory) {
        byte[] result = new byte[getTotalSize()];
        byte[] headerBytes = new byte[8];
        BinaryCodec.writeInt(headerBytes, 0, (int) (totalSize & 0xffffffffL));
        BinaryCodec.writeInt(headerBytes, 4, (int) (tableSize & 0xffffffffL));
        // The header and the table are each encrypted with a new cipher from createCipher(0), as
        // read decrypts them. The data block is copied unchanged because getEntryBytes decrypts
        // entries from it.
        byte[] encHeader = cipherFactory.createCipher(0).encrypt(headerBytes);

        System.arraycopy(encHeader, 0, result, 0, encHeader.length);
        System.arraycopy(data, 0, result, 8, data.length);

        byte[] tableBytes = new byte[(int) (tableSize & 0xffffffffL)];
        BinaryCodec.writeInt(tableBytes, 0, (int) (count & 0xffffffffL));
        int pos = 4;
        for (int index = 0; index < entries.length; index++) {
            entries[index].writeTo(pos, tableBytes);
            pos += entries[index].getSize();
        }
        byte[] encTable = cipherFactory.createCipher(0).encrypt(tableBytes);
        System.arraycopy(encTable, 0, result, 8 + data.length, encTable.length);
        return result;
    }

    public static Container read(Stream stream, CipherFactory cipherFactory) {
        Container container = new Container();

        byte[] headerBytes = cipherFactory.createCipher(0).decrypt(BinaryCodec.readBytesFromStream(stream, 8));
        container.totalSize = BitConverter.readUInt32(headerBytes, 0);
        container.tableSize = BitConverter.readUInt32(headerBytes, 4);
        // Rejects a total below 8, which could not even cover the header. Also rejects sizes
        // beyond int range, because they become array lengths below.
        if ((container.totalSize & 0xffffffffL) < 8L
                || (container.totalSize & 0xffffffffL) > Integer.MAX_VALUE
                || (container.tableSize & 0xffffffffL) > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid container header.");
        }

        // The data block is everything after the 8-byte header, so a totalSize of 108 reads 100
        // bytes.
        container.data = BinaryCodec.readBytesFromStream(stream, (int) ((container.totalSize & 0xffffffffL) - 8L & 0xffffffffL));
        byte[] tableBytes =
            cipherFactory.createCipher(0).decrypt(BinaryCodec.readBytesFromStream(stream, (int) (container.tableSize & 0xffffffffL)));
        MemoryStream tableStream = new MemoryStream(tableBytes);
        try {
            container.count = BinaryCodec.readIntFromStream(tableStream);
            // every entry occupies at least 16 header bytes plus a terminating null character
            if ((container.count & 0xffffffffL) > (tableBytes.length - 4) / 18) {
                throw new IllegalArgumentException("Invalid container entry count.");
            }
            container.entries = new ContainerEntry[(int) (container.count & 0xffffffffL)];
            long tableTotal = 8L;
            for (int i = 0; i != (container.count & 0xffffffffL); i++) {
                ContainerEntry entry = ContainerEntry.read(tableStream);
                tableTotal = (tableTotal & 0xffffffffL) + (entry.length & 0xffffffffL);
                container.entries[i] = entry;
            }
        } finally {
            if (tableStream != null)
                tableStream.dispose();
        }
        return container;
    }

    public byte[] getEntryBytes(CipherFactory cipherFactory, int index) {
        ContainerEntry entry = entries[index];
        long entryOffset = entry.offset & 0xffffffffL;
        long entryLength = entry.length & 0xffffffffL;
        // Entry offsets count from the container start, so the data index is offset - 8. With 100
        // data bytes, offset 80 and length 30 fail because 72 > 100 - 30 = 70.
        if (entryOffset < 8L || entryLength > data.length || entryOffset - 8L > data.length - entryLength) {
            throw new IllegalArgumentException("Invalid container entry.");
        }
        byte[] bytes = new byte[(int) (entry.length & 0xffffffffL)];
        System.arraycopy(data, (int) (entry.offset & 0xffffffffL) - 8, bytes, 0,
                         (int) (entry.length & 0xffffffffL));
        // Each entry is decrypted with the cipher for its own index, while the header and table
        // always use index 0.
        return cipherFactory.createCipher(index).decrypt(bytes);
    }
}
