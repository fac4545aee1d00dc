package com.aspose.ms.graphics.metafile;

/// <summary>
/// SETWINDOWORG - Задаёт начало координат окна устройства
/// </summary>
final class SetWindowOrgRecord extends MetaRecordBase {
    @Override
    public final int getFunction() {
        return 525;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        // Uses the size field inherited from MetaRecordBase, then lets the base class write run.
        writer.writeWindowOrg(this.size);
        super.write(writer, context, flags);
    }
}
