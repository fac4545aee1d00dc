/*
 * Record with function code 521 that, when written, passes the inherited size value to
 * writeTextColor before calling the base write.
 */
package com.aspose.ms.graphics.metafile;

/// <summary>
/// SETTEXTCOLOR - Задаёт цвет текста
/// </summary>
final class SetTextColorRecord extends MetaRecordWithSize {
    @Override
    public final int getFunction() {
        return 521;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        writer.writeTextColor(this.size);
        super.write(writer, context, flags);
    }
}
