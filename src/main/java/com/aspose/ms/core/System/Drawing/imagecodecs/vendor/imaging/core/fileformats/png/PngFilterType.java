package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png;

import com.aspose.ms.System.Enum;

/**
 * Filter types for line filtering.
 **/
public final class PngFilterType extends Enum
{

		/**
		 * Does not apply any filter.
		 **/
		public static final int None = 0;
		/**
		 * The filter is applied to a byte of data. The sub(x) function computes" Filt(x) + Recon(a)". Sub
		 * filter is most effective for images with horizontal features.
		 **/
		public static final int Sub = 1;
		/**
		 * The filter is applied to a byte of data. The up(x) function computes "Filt(x) + Recon(b)".
		 * Useful for images with vertical features.
		 **/
		public static final int Up = 2;
		/**
		 * The filter is applied to a byte of data. The Avg(x) + floor((Recon(a) + Recon(b)) / 2). The
		 * average function can be computed without overflow by first halving each of its operands and
		 * ignoring the 1 bit remainder. Average filter usually is effective if Sub filter is.
		 **/
		public static final int Avg = 3;
		/**
		 * The filter is applied to a byte of data. The Paeth algorithm computes "Filt(x) + PaethPredictor(Recon(a), Recon(b), Recon(c))".
		 **/
		public static final int Paeth = 4;
		/**
		 * The filter is applied to a byte of data. Here, the filter is chose with minimal differences
		 * between the actual and predicted values of these 5 filters.
		 **/
		public static final int Adaptive = 5;

		/**
		 * Registers the filter names with the Enum helper; a constant left out of this list cannot
		 * be resolved by name.
		 */
		static
		{
			Enum.register(new Enum.SimpleEnum(PngFilterType.class, Integer.class)
			{
				{
					addConstant("None", None);
					addConstant("Sub", Sub);
					addConstant("Up", Up);
					addConstant("Avg", Avg);
					addConstant("Paeth", Paeth);
					// Adaptive is not a per-line filter byte of its own; it stands for choosing
					// among the five values above for each line.
					addConstant("Adaptive", Adaptive);
				}
			});
		}

		/**
		 * Private so the class only serves as a holder of int constants and is never instantiated.
		 */
		private PngFilterType()
		{
		}
}
