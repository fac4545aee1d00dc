/*
 * Models a serializable-object record: a GUID that must name a known image effect, a raw byte
 * buffer with a separately stored size, and an optional image effect object. The flags must be
 * zero, and the GUID setter validates its argument before copying it into the GUID instance the
 * record already holds.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.commondatastructures.GuidPacketRepresentation;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusImageEffectsIdentifiers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImageEffectsObjectType;

public class EmfPlusSerializableObject extends EmfPlusObjectRecordType
{
	private GuidPacketRepresentation objectGuid = new GuidPacketRepresentation();
	private int bufferSize;
	private byte[] buffer;
	private EmfPlusImageEffectsObjectType imageEffect;

	public EmfPlusSerializableObject(EmfPlusRecord source)
	{
		super(source);
	}

	@Override
	public short getFlags()
	{
		return super.getFlags();
	}

	@Override
	public void setFlags(short value)
	{
		// Any non-zero value throws ArgumentOutOfRangeException before the base flags change, so
		// zero is the only value this setter can store.
		if (value != 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}

		super.setFlags(value);
	}

	public final GuidPacketRepresentation getObjectGuid()
	{
		return this.objectGuid;
	}

	public final void setObjectGuid(GuidPacketRepresentation value)
	{
		// The argument's string form must be listed in EmfPlusImageEffectsIdentifiers. A null
		// argument fails here with a NullPointerException.
		if (!EmfPlusImageEffectsIdentifiers.contain(value.toString()))
		{
			throw new ArgumentOutOfRangeException("value");
		}

		// Writes into the instance objectGuid already holds instead of replacing the reference, so
		// getObjectGuid always returns that same object.
		value.CloneTo(this.objectGuid);
	}

	public final int getBufferSize()
	{
		return this.bufferSize;
	}

	/**
	 * Stored as given, with no check against the length of the buffer array.
	 */
	public final void setBufferSize(int value)
	{
		this.bufferSize = value;
	}

	public final byte[] getBuffer()
	{
		return this.buffer;
	}

	public final void setBuffer(byte[] value)
	{
		this.buffer = value;
	}

	public final EmfPlusImageEffectsObjectType getImageEffect()
	{
		return this.imageEffect;
	}

	public final void setImageEffect(EmfPlusImageEffectsObjectType value)
	{
		this.imageEffect = value;
	}
}
