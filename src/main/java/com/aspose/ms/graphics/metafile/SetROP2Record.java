package com.aspose.ms.graphics.metafile;

/// <summary>
/// SETROP2 - Задаёт режим смешивания для записи в графическом виде
/// </summary>
final class SetROP2Record extends ShortRecord {
    @Override
    public final int getFunction() {
        return 260;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        // The 16-bit mode reaches the writer unchanged from read; the base class write follows.
        writer.writeROP2(this.value);
        super.write(writer, context, flags);
    }
}
