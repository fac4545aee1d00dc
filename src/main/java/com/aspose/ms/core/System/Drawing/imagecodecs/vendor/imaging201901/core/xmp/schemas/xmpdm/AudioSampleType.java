package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;

/**
 Audio sample types.
*/
public final class AudioSampleType
{
	/** Audio type as 8Int.*/
	static final String AudioSample8Int = "8Int";
	/** Audio type as 16Int.*/
	static final String AudioSample16Int = "16Int";
	/** Audio type as 24Int.*/
	static final String AudioSample24Int = "24Int";
	/** Audio type as 32Int.*/
	static final String AudioSample32Int = "32Int";
	/** Audio type as 32Float.*/
	static final String AudioSample32Float = "32Float";
	/** Compressed.*/
	static final String AudioSampleCompressed = "Compressed";
	/** Packed.*/
	static final String AudioSamplePacked = "Packed";
	/** Other.*/
	static final String AudioSampleOther = "Other";

	/**
	 * This text is written out through toString, so it must match the schema's sample-type names
	 * exactly.
	 */
	private final String type;

	/** Initializes a new instance of the <see cref="AudioSampleType"/> class.*/
	private AudioSampleType(String type)
	{
		// Guards against null and empty text; every factory below passes a non-empty constant.
		if (StringExtensions.isNullOrEmpty(type))
		{
			throw new ArgumentNullException("type");
		}

		this.type = type;
	}

	@Override
	public String toString()
	{
		return this.type;
	}

	public static AudioSampleType getSample8Int()
	{
		// Each call returns a new instance. Equality between instances is by reference, because
		// equals is not overridden.
		return new AudioSampleType(AudioSample8Int);
	}

	public static AudioSampleType getSample16Int()
	{
		return new AudioSampleType(AudioSample16Int);
	}

	public static AudioSampleType getSample24Int()
	{
		return new AudioSampleType(AudioSample24Int);
	}

	public static AudioSampleType getSample32Int()
	{
		return new AudioSampleType(AudioSample32Int);
	}

	public static AudioSampleType getSample32Float()
	{
		return new AudioSampleType(AudioSample32Float);
	}

	public static AudioSampleType getCompressed()
	{
		return new AudioSampleType(AudioSampleCompressed);
	}

	public static AudioSampleType getPacked()
	{
		return new AudioSampleType(AudioSamplePacked);
	}
}
