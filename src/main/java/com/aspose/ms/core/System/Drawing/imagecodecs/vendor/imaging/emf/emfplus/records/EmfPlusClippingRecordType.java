package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/**
 Base class for clipping Records
 */
public abstract class EmfPlusClippingRecordType extends EmfPlusRecord
{
    protected EmfPlusClippingRecordType(EmfPlusRecord source)
    {
        // Subclasses read the CM flag from the shared header flags held by the base record.
        super(source);
    }

    /**
     Gets CM flag for CompoundClip record, if CM = 1 the CompoundClip composition mode is XOR else CompoundClip composition mode is Replace
     */
    final byte getCmFlag()
    {
        // The CM value is bits 8 to 11 of the flags. For example, flags 0x0300 give 3, and flags
        // 0x8100 give 1.
        return (byte)((getFlags() & Integer.parseInt("0F00", 16)) >> 8);
    }

    ///<summary> CM flag for CompoundClip record, if CM = 1 the CompoundClip composition mode is XOR else CompoundClip composition mode is Replace </summary>
    final void setCmFlag(byte value)
    {
        // Only the low four bits of the value are kept and moved to bits 8 to 11; any higher bits
        // are dropped.
        int val = (value & 0x0F) << 8;
        int Mask = 0xFFFFF0FF;
        // The old CM bits are cleared first, so OR-ing in the new value cannot leave stale bits
        // set.
        setFlags((short)(getFlags() & Mask));
        // Resets CM flag
        setFlags((short)(getFlags() | val));
        // Sets new value for CM flag
    }
}
