/*
 * Lists the JPEG marker codes as byte constants, then registers every name with its value through
 * the Enum helper when the class is initialized. Each constant appears twice, once as a field and
 * once in the static block, so the two lists must be kept in step.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants;

import com.aspose.ms.System.Enum;

/**
 * Represents the JPEG marker codes
 */
public final class JpegMarkers extends Enum
{
	/**
	 * Each value is the byte that follows the 0xFF prefix of a marker. The (byte) cast makes every
	 * value of 0x80 or more negative: SOF0 0xc0 is stored as -64. Compare it against raw bytes
	 * read from a stream, or mask both sides with 0xff.
	 */
	public static final byte
		Eoi = (byte) 0xd9,
		RST0 = (byte) 0xd0,
		RST1 = (byte) 0xd1,
		RST2 = (byte) 0xd2,
		RST3 = (byte) 0xd3,
		RST4 = (byte) 0xd4,
		RST5 = (byte) 0xd5,
		RST6 = (byte) 0xd6,
		RST7 = (byte) 0xd7,
		Soi = (byte) 0xd8,
		SOS = (byte) 0xda,
		SOF0 = (byte) 0xc0,
		SOF1 = (byte) 0xc1,
		SOF2 = (byte) 0xc2,
		SOF3 = (byte) 0xc3,
		SOF5 = (byte) 0xc5,
		SOF6 = (byte) 0xc6,
		SOF7 = (byte) 0xc7,
		JPG = (byte) 0xc8,
		SOF9 = (byte) 0xc9,
		SOF10 = (byte) 0xca,
		SOF11 = (byte) 0xcb,
		SOF13 = (byte) 0xcd,
		SOF14 = (byte) 0xce,
		SOF15 = (byte) 0xcf,
		DNL = (byte) 0xdc,
		DRI = (byte) 0xdd,
		DAC = (byte) 0xcc,
		Com = (byte) 0xfe,
		DHT = (byte) 0xc4,
		DQT = (byte) 0xdb,
		App0 = (byte) 0xe0,
		Unknown = (byte) 0xff,
		App1 = (byte) 0xe1,
		NotAMarker = (byte) 0x01,
		App2 = (byte) 0xe2,
		App3 = (byte) 0xe3,
		App4 = (byte) 0xe4,
		App5 = (byte) 0xe5,
		App6 = (byte) 0xe6,
		App7 = (byte) 0xe7,
		App8 = (byte) 0xe8,
		App9 = (byte) 0xe9,
		App10 = (byte) 0xea,
		App11 = (byte) 0xeb,
		App12 = (byte) 0xec,
		App13 = (byte) 0xed,
		App14 = (byte) 0xee,
		App15 = (byte) 0xef,
		Jpg0 = (byte) 0xf0,
		Jpg13 = (byte) 0xfd,
		Tem = (byte) 0x01,
		Lse = (byte) 0xf8,
		Sof55 = (byte) 0xf7;

	/**
	 * The private constructor blocks instances; the class only carries constants.
	 */
	private JpegMarkers()
	{
	}

	/**
	 * Runs once, at class initialization, before any lookup through Enum can see these names.
	 */
	static
	{
		// Registers the constants as Byte-typed members of JpegMarkers.
		Enum.register(new Enum.SimpleEnum(JpegMarkers.class, Byte.class)
		{
			{
				// The entries follow the field order above; a marker added as a field needs a
				// matching addConstant line with the same name and value.
				addConstant("Eoi", (byte) 0xd9);
				addConstant("RST0", (byte) 0xd0);
				addConstant("RST1", (byte) 0xd1);
				addConstant("RST2", (byte) 0xd2);
				addConstant("RST3", (byte) 0xd3);
				addConstant("RST4", (byte) 0xd4);
				addConstant("RST5", (byte) 0xd5);
				addConstant("RST6", (byte) 0xd6);
				addConstant("RST7", (byte) 0xd7);
				addConstant("Soi", (byte) 0xd8);
				addConstant("SOS", (byte) 0xda);
				addConstant("SOF0", (byte) 0xc0);
				addConstant("SOF1", (byte) 0xc1);
				addConstant("SOF2", (byte) 0xc2);
				addConstant("SOF3", (byte) 0xc3);
				addConstant("SOF5", (byte) 0xc5);
				addConstant("SOF6", (byte) 0xc6);
				addConstant("SOF7", (byte) 0xc7);
				addConstant("JPG", (byte) 0xc8);
				addConstant("SOF9", (byte) 0xc9);
				addConstant("SOF10", (byte) 0xca);
				addConstant("SOF11", (byte) 0xcb);
				addConstant("SOF13", (byte) 0xcd);
				addConstant("SOF14", (byte) 0xce);
				addConstant("SOF15", (byte) 0xcf);
				addConstant("DNL", (byte) 0xdc);
				addConstant("DRI", (byte) 0xdd);
				addConstant("DAC", (byte) 0xcc);
				addConstant("Com", (byte) 0xfe);
				addConstant("DHT", (byte) 0xc4);
				addConstant("DQT", (byte) 0xdb);
				addConstant("App0", (byte) 0xe0);
				// Unknown holds 0xff, the same byte as the marker prefix itself.
				addConstant("Unknown", (byte) 0xff);
				addConstant("App1", (byte) 0xe1);
				// NotAMarker and Tem below share the value 0x01.
				addConstant("NotAMarker", (byte) 0x01);
				addConstant("App2", (byte) 0xe2);
				addConstant("App3", (byte) 0xe3);
				addConstant("App4", (byte) 0xe4);
				addConstant("App5", (byte) 0xe5);
				addConstant("App6", (byte) 0xe6);
				addConstant("App7", (byte) 0xe7);
				addConstant("App8", (byte) 0xe8);
				addConstant("App9", (byte) 0xe9);
				addConstant("App10", (byte) 0xea);
				addConstant("App11", (byte) 0xeb);
				addConstant("App12", (byte) 0xec);
				addConstant("App13", (byte) 0xed);
				addConstant("App14", (byte) 0xee);
				addConstant("App15", (byte) 0xef);
				// Only the ends of the 0xf0–0xfd range are named here; Lse 0xf8 and Sof55 0xf7 are
				// the only named values inside it.
				addConstant("Jpg0", (byte) 0xf0);
				addConstant("Jpg13", (byte) 0xfd);
				addConstant("Tem", (byte) 0x01);
				addConstant("Lse", (byte) 0xf8);
				addConstant("Sof55", (byte) 0xf7);
			}
		});
	}
}
