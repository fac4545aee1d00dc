package com.aspose.ms.graphics.metafile;

import java.io.IOException;

/**
 * A WMF record: read from its parameter bytes, then played by {@link #write} on a
 * {@link MetaWriter}.
 */
abstract class MetaRecord implements MetafileRecord {
    /**
     * Reads the parameters of the record.
     *
     * @param record the record's parameter bytes
     * @param offset where the parameters start
     * @param size   the number of parameter bytes
     */
    public abstract void read(byte[] record, int offset, int size) throws MetaException, IOException;

    @Override
    public abstract int getFunction();

    /**
     * Plays the record. Subclasses pass their values to the writer first, then call this; the base
     * record changes nothing, so records the writer doesn't know are skipped.
     *
     * @param flags the index of the record in the metafile
     */
    public void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
    }
}
