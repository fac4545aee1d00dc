/*
 * Keeps the raw bytes of a record whose function code has no dedicated class, along with that
 * code.
 */
package com.aspose.ms.graphics.metafile;

import java.io.IOException;

/// <summary>
/// Неизвестная запись метафайла
/// </summary>
final class UnknownRecord extends MetaRecord {
    private byte[] data;
    private short function;

    public UnknownRecord(short function) {
        this.function = function;
        this.data = null;
    }

    @Override
    public final void read(byte[] source, int pos, int size) throws MetaException, IOException {
        int i;
        // Copies size bytes starting at pos; pos+size past the array end throws
        // ArrayIndexOutOfBoundsException.
        this.data = new byte[size];
        for (i = 0; i < size; i++) {
            this.data[i] = source[i + pos];
        }
    }

    @Override
    public final int getFunction() {
        // The stored short widens with its sign kept.
        return function;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        // Only the base write runs; the copied bytes are not passed to the writer here.
        super.write(writer, context, flags);
    }
}
