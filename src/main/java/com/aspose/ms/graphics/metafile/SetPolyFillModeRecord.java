/*
 * Record with function code 262 whose short value, read by ShortRecord, is passed to the writer's
 * writePolyFillMode before the base write.
 */
package com.aspose.ms.graphics.metafile;

/// <summary>
/// Задаёт режим заполнения
/// </summary>
final class SetPolyFillModeRecord extends ShortRecord {
    @Override
    public final int getFunction() {
        return 262;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writePolyFillMode(this.value);
        super.write(writer, context, flags);
    }
}
