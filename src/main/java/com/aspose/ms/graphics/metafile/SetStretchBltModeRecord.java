package com.aspose.ms.graphics.metafile;

/// <summary>
/// Задаёт режим, определяющий как объединяются столбцы или строки пикселей во время масштабирования
/// </summary>
final class SetStretchBltModeRecord extends ShortRecord {
    /**
     * Only the function number is set here; read comes from ShortRecord and write from the parent.
     */
    @Override
    public final int getFunction() {
        return 263;
    }
}
