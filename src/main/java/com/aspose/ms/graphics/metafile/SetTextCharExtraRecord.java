package com.aspose.ms.graphics.metafile;

/// <summary>
/// SETTEXTCHAREXTRA - Задаёт дополнительные межсимвольные интервалы для текста в метафайле
/// </summary>
final class SetTextCharExtraRecord extends ShortRecord {
    @Override
    public final int getFunction() {
        return 264;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        // The signed operand is passed as read, so negative spacing values reach the writer
        // unchanged.
        writer.writeTextCharExtra(this.value);
        super.write(writer, context, flags);
    }
}
