package com.aspose.ms.graphics.metafile;

/// <summary>
/// META_SETVIEWPORTEXT (function 0x020E) - задаёт размеры области просмотра; MetaWriter.writeTextJustification sets the viewport extent
/// </summary>
final class SetTextJustificationRecord extends SizeRecord {
    @Override
    public final int getFunction() {
        return 526;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        // size.width is the record's second word and size.height its first, as SizeRecord reads
        // them.
        writer.writeTextJustification(this.size);
        super.write(writer, context, flags);
    }
}
