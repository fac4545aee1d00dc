package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;

/**
 * A tag of an ICC profile: its type signature, the reserved field and the type's data.
 */
public abstract class IccTag
{
	/**
	 * The tag type signature read from the profile.
	 */
	protected int signature;

	/**
	 * The reserved field after the type signature.
	 */
	protected long reserved;

	/**
	 * Creates an empty tag of the type with the given signature.
	 */
	public static IccTag create(int typeSignature)
	{
		return IccTagCreator.createTag(typeSignature);
	}

	public int getSignature()
	{
		return signature;
	}

	/**
	 * Reads the tag, starting with its type signature.
	 */
	public abstract void read(IccProfileReader reader);

	/**
	 * Throws when the signature read is not the one of this type.
	 */
	protected abstract void verifyTagSignature();
}
