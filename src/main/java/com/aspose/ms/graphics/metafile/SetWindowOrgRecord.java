package com.aspose.ms.graphics.metafile;

/// <summary>
/// META_SETVIEWPORTORG (function 0x020D) - задаёт начало координат области просмотра; MetaWriter.writeWindowOrg sets the viewport origin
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
