package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.dithering;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;

/**
 * Base class for dithering methods.
 */
public abstract class DitheringBase	implements IPartialArgb32PixelLoader {
	/// <summary>
	/// The skip empty color flag.
	/// </summary>
	protected boolean SkipEmptyColor = false;


	private final int width, height;
	
	/// <summary>
	/// The desired rectangle
	/// </summary>
	protected final Rectangle DesiredRectangle = new Rectangle();
	
	/// <summary>
	/// The color to skip.
	/// </summary>
	protected int ColorToSkip = 0;

	/// <summary>
	/// The color to skip.
	/// </summary>
	protected int ColorToSkipArgb = 0;


	/// <summary>
	/// The substitute color.
	/// </summary>
	protected int SubstituteColor;

        /// <summary>
        /// The substitute color.
        /// </summary>
        protected int SubstituteColorArgb = 0;

        /// <summary>
        /// The final processor for destination bitmap frame.
        /// </summary>
        protected final IPartialArgb32PixelLoader FinalProcessor;

        /// <summary>
        /// The palette of destination bitmap frame.
        /// </summary>
        protected final IColorPalette Palette;

        /// <summary>
        /// The palette hash.
        /// </summary>
        protected final RgbEntriesPaletteHash PaletteHash;

        /// <summary>
        /// Initializes a new instance of the <see cref="DitheringBase"/> class.
        /// </summary>
        /// <param name="width">The source frame with.</param>
        /// <param name="height">The source frame height.</param>
        /// <param name="bits">The destination frame bits.</param>
        /// <param name="desiredRectangle">The desired rectangle to process.</param>
        /// <param name="finalProcessor">The final processor for destination bitmap frame.</param>
        /// <param name="palette">The palette of destination bitmap frame.</param>
        /// <exception cref="ArgumentOutOfRangeException">bits</exception>
        protected DitheringBase(int width, int height, int bits, Rectangle desiredRectangle, IPartialArgb32PixelLoader finalProcessor, IColorPalette palette) {
            FinalProcessor = finalProcessor;
            this.width = width;
            this.height = height;
            // Copied so that later changes to the caller's rectangle do not affect this instance.
            desiredRectangle.CloneTo(DesiredRectangle);
            // The bits argument is checked only when no palette is given; with a custom palette
            // any bits value passes here.
            if (palette == null) {
                switch (bits) {
                    case (1):
                        // A null palette makes bits choose a built-in default: 1 gives monochrome,
                        // 4 gives 4-bit grayscale and 8 gives 8-bit grayscale.
                        this.Palette = ColorPaletteHelper.createMonochrome();
                        break;

                    case (4):
                        this.Palette = ColorPaletteHelper.create4BitGrayscale(false);
                        break;

                    case (8):
                        this.Palette = ColorPaletteHelper.create8BitGrayscale(false);
                        break;

                    default:
                        throw new ArgumentOutOfRangeException("bits");
                }
            }
            else {
                this.Palette = palette;
            }

            // The hash is built after Palette is finally assigned, whichever branch supplied it.
            this.PaletteHash = new RgbEntriesPaletteHash(this.Palette);
        }

        /// <summary>
        /// Initializes a new instance of the <see cref="DitheringBase"/> class.
        /// </summary>
        /// <param name="width">The source frame with.</param>
        /// <param name="height">The source frame height.</param>
        /// <param name="bits">The destination frame bits.</param>
        /// <param name="desiredRectangle">The desired rectangle to process.</param>
        /// <param name="finalProcessor">The final processor for destination bitmap frame.</param>
        /// <param name="skipEmptyColor">This flag indicates whether to skip empty colors.</param>
        /// <param name="colorToSkip">The color to skip.</param>
        /// <param name="substituteColor">Color to substitute the skipped color.</param>
        protected DitheringBase(int width, int height, int bits, Rectangle desiredRectangle, IPartialArgb32PixelLoader finalProcessor, boolean skipEmptyColor, int colorToSkip, int substituteColor, IColorPalette palette)
            {
            // The color-skip fields are set after the base constructor, so they read as disabled
            // or zero while it runs.
            this(width, height, bits, desiredRectangle.Clone(), finalProcessor, palette);
            this.SkipEmptyColor = skipEmptyColor;
            this.ColorToSkip = colorToSkip;
            // The plain and Argb fields receive the same value; switchColor reads only the Argb
            // copies.
            this.ColorToSkipArgb = colorToSkip;
            this.SubstituteColor = substituteColor;
            this.SubstituteColorArgb = substituteColor;
            }

	/**
	 * Returns the source frame width.
	 */
	public int getWidth()
	{
		return width;
	}

	/**
	 * Returns the source frame height.
	 */
	public int getHeight()
	{
		return height;
	}

        /**
         * Gets the dithering.
         *
         * @param ditheringMethod  The dithering method.
         * @param bits             The destination frame bits.
         * @param customPalette    The custom palette of destination bitmap frame.
         * @param width            The source frame width.
         * @param height           The source frame height.
         * @param desiredRectangle The desired rectangle to process.
         * @param finalProcessor   The final processor for destination bitmap frame.
         * @param skipEmptyColor   This flag indicates whether to skip empty colors.
         * @param colorToSkip      The color to skip.
         * @param substituteColor  Color to substitute the skipped color.
         * @return The dithering instance.
         * @exception ArgumentOutOfRangeException
         */
        public static DitheringBase getDithering(int ditheringMethod, int bits, IColorPalette customPalette, int width, int height, Rectangle desiredRectangle, IPartialArgb32PixelLoader finalProcessor, boolean skipEmptyColor, int colorToSkip, int substituteColor) {
            DitheringBase ditheringBase;
            switch (ditheringMethod) {
                case (0):
                    // The threshold variant takes no custom palette, and its argument order puts
                    // the rectangle before bits.
                    ditheringBase = new ThreshholdDithering(width, height, desiredRectangle.Clone(), bits, finalProcessor, skipEmptyColor, colorToSkip, substituteColor);
                    break;

                case (1):
                    ditheringBase = new FloydSteinbergDithering(width, height, desiredRectangle.Clone(), bits, customPalette, finalProcessor, skipEmptyColor, colorToSkip, substituteColor);
                    break;

                default:
                    // Only methods 0 (threshold) and 1 (Floyd-Steinberg) are accepted.
                    throw new ArgumentOutOfRangeException("ditheringMethod");
            }

            return ditheringBase;
        }

        /**
         * Gets the dithering.
         *
         * @param ditheringMethod  The dithering method.
         * @param bits             The destination frame bits.
         * @param customPalette    The custom palette of destination bitmap frame.
         * @param width            The source frame width.
         * @param height           The source frame height.
         * @param desiredRectangle The desired rectangle to process.
         * @param finalProcessor   The final processor for destination bitmap frame.
         * @return The dithering instance.
         * @exception ArgumentOutOfRangeException
         */
        public static DitheringBase getDithering(int ditheringMethod, int bits, IColorPalette customPalette, int width, int height, Rectangle desiredRectangle,
        IPartialArgb32PixelLoader finalProcessor) {
            // Color skipping is disabled, with zero for both the skip and substitute colors.
            return DitheringBase.getDithering(ditheringMethod, bits, customPalette, width, height, desiredRectangle.Clone(), finalProcessor, false, 0, 0);
        }

	/**
	 * Process the specified source rectangle into the <c>destBuffer</c>.
	 */
        @Override
        public abstract void process(Rectangle rectangle, int[] pixels, Point sourcePoint, Point destinationPoint);

        /**
         * Return color to set to current pixel
         *
         * @param newPixelArgb The new pixel color.
         * @return The substitute color if the new color is the one to skip; otherwise the new color.
         */
        protected int switchColor(int newPixelArgb)
        {
            int returnColor = newPixelArgb;
            if (this.SkipEmptyColor)
            {
            	// Exact ARGB match, so a pixel that differs only in alpha is not replaced.
            	if (newPixelArgb == this.ColorToSkipArgb)
                    returnColor = this.SubstituteColorArgb;
            }
            return returnColor;
        }			
}
