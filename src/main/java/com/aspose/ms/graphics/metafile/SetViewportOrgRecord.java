package com.aspose.ms.graphics.metafile;

/// <summary>
/// META_SETWINDOWORG (function 0x020B) - задаёт начало координат окна; MetaWriter.writeViewportOrg sets the window origin
/// </summary>
final class SetViewportOrgRecord extends MetaRecordBase {
    @Override
    public final int getFunction() {
        return 523;
    }

    @Override
    public final void write(MetaWriter writer, MetaContext context, int flags) throws MetaException {
        // Uses the size field inherited from MetaRecordBase, then lets the base class write run.
        writer.writeViewportOrg(this.size);
        super.write(writer, context, flags);
    }
}
