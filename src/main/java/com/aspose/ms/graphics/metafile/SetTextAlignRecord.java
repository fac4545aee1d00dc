/*
 * Record with function code 302 that passes its inherited short value to writeTextAlign, then lets
 * the base class finish writing.
 */
package com.aspose.ms.graphics.metafile;

/// <summary>
/// Задаёт режим выравнивания текста
/// </summary>
final class SetTextAlignRecord extends ShortRecord {
    @Override
    public final int getFunction() {
        return 302;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writeTextAlign(this.value);
        super.write(writer, context, flags);
    }
}
