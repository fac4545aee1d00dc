package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png;

import com.aspose.ms.System.Enum;

/**
 * Color type.
 **/
public final class PngColorType extends Enum
{

		/**
		 * Specifies grayscale colour type.
		 **/
		public static final int Grayscale = 0;
		/**
		 * Specifies truecolor colour type.
		 **/
		public static final int Truecolor = 2;
		/**
		 * Specifies indexed color colour type.
		 **/
		public static final int IndexedColor = 3;
		/**
		 * Specifies grayscale colour type with alpha channel.
		 **/
		public static final int GrayscaleWithAlpha = 4;
		/**
		 * Specifies truecolor colour type with alpha channel.
		 **/
		public static final int TruecolorWithAlpha = 6;

		/**
		 * Registers every constant with the Enum helper so names and integer values can be mapped
		 * both ways; a new constant that is not added here will be unknown to that lookup.
		 */
		static
		{
			Enum.register(new Enum.SimpleEnum(PngColorType.class, Integer.class)
			{
				{
					addConstant("Grayscale", Grayscale);
					addConstant("Truecolor", Truecolor);
					addConstant("IndexedColor", IndexedColor);
					addConstant("GrayscaleWithAlpha", GrayscaleWithAlpha);
					addConstant("TruecolorWithAlpha", TruecolorWithAlpha);
				}
			});
		}

		/**
		 * Private so the class only serves as a holder of int constants and is never instantiated.
		 */
		private PngColorType()
		{
		}
}
