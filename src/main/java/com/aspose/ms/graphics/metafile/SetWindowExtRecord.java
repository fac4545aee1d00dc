/*
 * Record with function code 524 that hands the Dimension read by SizeRecord to writeWindowExt,
 * then continues with the base write.
 */
package com.aspose.ms.graphics.metafile;

/// <summary>
/// SETWINDOWEXT - Задаёт размеры логического окна
/// </summary>
final class SetWindowExtRecord extends SizeRecord {
    @Override
    public final int getFunction() {
        return 524;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writeWindowExt(this.size);
        super.write(writer, context, flags);
    }
}
