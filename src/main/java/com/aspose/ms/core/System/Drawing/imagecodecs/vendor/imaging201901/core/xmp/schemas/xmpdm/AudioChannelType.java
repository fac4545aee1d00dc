package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;

/**
 Audio channel values.
*/
public final class AudioChannelType
{
	/** Mono.*/
	static final String AudioChannelMono = "Mono";
	/** Stereo.*/
	static final String AudioChannelStereo = "Stereo";
	/** Audio 5.1.*/
	static final String AudioChannel51 = "5.1";
	/** Audio 7.1.*/
	static final String AudioChannel71 = "7.1";
	/** 16-channel audio.*/
	static final String AudioChannel16 = "16 Channel";
	/** Other configuration.*/
	static final String AudioChannelOther = "Other";

	/**
	 * This text is written out through toString, so it must match the schema's channel names
	 * exactly.
	 */
	private final String type;

	/** Initializes a new instance of the <see cref="AudioChannelType"/> class. */
	private AudioChannelType(String type)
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
		return type;
	}

	/**
	 Gets type for mono audio rate.
	 @return Mono audio channel rate type.
	*/
	public static AudioChannelType getMono()
	{
		// Each call returns a new instance. This class does not override equals, so two instances
		// compare by reference.
		return new AudioChannelType(AudioChannelMono);
	}

	/**
	 Gets type for stereo audio rate.
	 @return Stereo audio channel rate type.
	*/
	public static AudioChannelType getStereo()
	{
		return new AudioChannelType(AudioChannelStereo);
	}

	/**
	 Gets type for stereo 5.1 audio rate.
	 @return Stereo 5.1 audio rate type.
	*/
	public static AudioChannelType getAudio51()
	{
		return new AudioChannelType(AudioChannel51);
	}

	/**
	 Gets type for audio (7.1) channel rate type.
	 @return Audio channel rate type.
	*/
	public static AudioChannelType getAudio71()
	{
		return new AudioChannelType(AudioChannel71);
	}

	/**
	 Gets type for audio (16 channels) channel rate type.
	 @return Audio (16 channels) channel rate type.
	*/
	public static AudioChannelType getAudio16Channel()
	{
		return new AudioChannelType(AudioChannel16);
	}

	/**
	 * Used for channel layouts that the named constants do not cover.
	 */
	public static AudioChannelType getOtherChannel()
	{
		return new AudioChannelType(AudioChannelOther);
	}
}
