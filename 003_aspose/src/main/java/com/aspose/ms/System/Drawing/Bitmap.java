package com.aspose.ms.System.Drawing;

import android.graphics.Matrix;
import android.util.Log;

import com.aspose.java.awt.image.BufferedImage;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.IO.Stream;

import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulates a GDI+ bitmap, which consists of the pixel data for a graphics image and its attributes. A <see cref="T:com.aspose.ms.System.Drawing.Bitmap"></see> is an object used to work with images defined by pixel data.
 */
public class Bitmap extends Image {
    private float horizontalResolution;
    private float verticalResolution;
    /**
     * Static, yet every constructor below assigns a fresh map with the same eight entries, so
     * every instance shares the map installed by the most recent construction. Keys 0 to 7 are the
     * only rotateFlipType values rotateFlip accepts.
     */
    private static Map<Integer, MatrixAction> rotateFlipActions;

    private Color[] palette;

    interface MatrixAction {
        void apply(Matrix matrix);
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class with the specified size. To construct an empty {@link Bitmap} image that is intended to be used as a {@link Graphics} object, use this constructor and then pass the constructed {@link Bitmap} object to the {@link Graphics.fromImage(Image)} method.
     *
     * @param width  The width of the {@link Bitmap}.
     * @param height The height of the {@link Bitmap}.
     */
    public Bitmap(int width, int height) {
        // The backing bitmap is always ARGB_8888 here. An OutOfMemoryError while allocating
        // surfaces as a RuntimeException from createArgbBitmap.
        super(createArgbBitmap(width, height));
        rotateFlipActions = new HashMap<Integer, MatrixAction>() {

            {

                // Key 0 leaves the matrix unchanged, so rotateFlip just re-creates an identical
                // copy.
                put(0, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                    }
                });

                put(1, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                    }
                });

                put(2, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                    }
                });

                put(3, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        // Post operations apply after what is already in the matrix. A 90 degree
                        // rotation followed by scale(-1, -1), which is itself a 180 degree turn,
                        // nets a 270 degree rotation with no mirroring.
                        matrix.postRotate(90);
                        matrix.postScale(-1, -1);
                    }
                });

                put(4, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        // Rotating 180 degrees maps (x, y) to (-x, -y), and scale(1, -1) then
                        // gives (-x, y). The net effect is a mirror across the vertical axis with
                        // no rotation.
                        matrix.postRotate(180);
                        matrix.postScale(1, -1);
                    }
                });

                put(5, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(270);
                        matrix.postScale(1, -1);
                    }
                });

                put(6, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        // Negating y alone mirrors the image top to bottom.
                        matrix.postScale(1, -1);
                    }
                });

                put(7, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(1, -1);
                    }
                });
            }
        };

    }


    /**
     * Initializes a new instance of the {@link Bitmap} class with the specified size and pixel format.
     *
     * @param width       The width of the {@link Bitmap}.
     * @param height      The height of the {@link Bitmap}.
     * @param pixelFormat The {@link PixelFormat} enumeration for the {@link Bitmap}.
     */
    public Bitmap(int width, int height, int pixelFormat) {
        // The pixelFormat argument does not change the backing storage, which is still ARGB_8888.
        super(createArgbBitmap(width, height));
        // Same eight-entry table as in the Bitmap(int, int) constructor.
        rotateFlipActions = new HashMap<Integer, MatrixAction>() {

            {

                put(0, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                    }
                });

                put(1, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                    }
                });

                put(2, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                    }
                });

                put(3, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(-1, -1);
                    }
                });

                put(4, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                        matrix.postScale(1, -1);
                    }
                });

                put(5, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(270);
                        matrix.postScale(1, -1);
                    }
                });

                put(6, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postScale(1, -1);
                    }
                });

                put(7, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(1, -1);
                    }
                });
            }
        };
        // Recorded for callers only. getBytesPerPixel still reports 4.
        this.pixelFormat = pixelFormat;
    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from the top-left region of an existing image, with the specified width and height.
     *
     * @param original  The {@link Image} object from which to construct the {@link Bitmap}.
     * @param newWidth  The width of the new {@link Bitmap}.
     * @param newHeight The height of the new {@link Bitmap}.
     */
    public Bitmap(Image original, int newWidth, int newHeight) {
        // Copies the newWidth by newHeight block at (0, 0). Android's createBitmap throws
        // IllegalArgumentException when that block extends past the original's width or height.
        super(android.graphics.Bitmap.createBitmap(original.bitmap, 0, 0, newWidth, newHeight));
        rotateFlipActions = new HashMap<Integer, MatrixAction>() {

            {

                put(0, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                    }
                });

                put(1, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                    }
                });

                put(2, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                    }
                });

                put(3, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(-1, -1);
                    }
                });

                put(4, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                        matrix.postScale(1, -1);
                    }
                });

                put(5, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(270);
                        matrix.postScale(1, -1);
                    }
                });

                put(6, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postScale(1, -1);
                    }
                });

                put(7, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(1, -1);
                    }
                });
            }
        };

    }

    public Bitmap(Image original, com.aspose.ms.System.Drawing.Drawing2D.Matrix matrix) {
        // The Drawing2D matrix is converted to an Android Matrix. Passing true enables filtering,
        // so the result is smoothed whenever the matrix does more than translate.
        super(android.graphics.Bitmap.createBitmap(original.bitmap, 0, 0, original.getWidth(), original.getHeight(),
                matrix.toAndroid(), true));
        rotateFlipActions = new HashMap<Integer, MatrixAction>() {

            {

                put(0, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                    }
                });

                put(1, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                    }
                });

                put(2, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                    }
                });

                put(3, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(-1, -1);
                    }
                });

                put(4, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                        matrix.postScale(1, -1);
                    }
                });

                put(5, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(270);
                        matrix.postScale(1, -1);
                    }
                });

                put(6, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postScale(1, -1);
                    }
                });

                put(7, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(1, -1);
                    }
                });
            }
        };

    }

    /**
     * Initializes a new instance of the {@link Bitmap} class from an existing image.
     *
     * @param original The {@link Image} object from which to construct the {@link Bitmap}.
     */
    public Bitmap(Image original) {
        // Passes the original's Android bitmap object itself, not a copy made here.
        super(original.bitmap);
        rotateFlipActions = new HashMap<Integer, MatrixAction>() {

            {

                put(0, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                    }
                });

                put(1, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                    }
                });

                put(2, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                    }
                });

                put(3, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(-1, -1);
                    }
                });

                put(4, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(180);
                        matrix.postScale(1, -1);
                    }
                });

                put(5, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(270);
                        matrix.postScale(1, -1);
                    }
                });

                put(6, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postScale(1, -1);
                    }
                });

                put(7, new MatrixAction() {
                    @Override
                    public final void apply(Matrix matrix) {
                        matrix.postRotate(90);
                        matrix.postScale(1, -1);
                    }
                });
            }
        };

    }

    /**
     * Fixed at 4 whatever pixelFormat was given or whatever config the backing bitmap has.
     */
    public int getBytesPerPixel() {
        return 4;
    }

    public Bitmap(Stream stream) {
        this(fromStream(stream));
    }

    /**
     * Returns the width, in pixels of this {@link Image}.
     *
     * @return The width, in pixels, of this {@link Image}.
     */
    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    /**
     * Returns the height, in pixels, of this {@link Image}.
     *
     * @return The height, in pixels, of this {@link Image}.
     */
    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Gets the color of the specified pixel in this {@link Drawing.Bitmap}.
     *
     * @param x The x-coordinate of the pixel to retrieve.
     * @param y The y-coordinate of the pixel to retrieve.
     * @return A {@link Drawing.Color} structure that represents the color of the specified pixel.
     */
    public Color getPixel(int x, int y) {
        int color = bitmap.getPixel(x, y);
        int a = android.graphics.Color.alpha(color);
        int r = android.graphics.Color.red(color);
        int g = android.graphics.Color.green(color);
        int b = android.graphics.Color.blue(color);
        return new Color(a, r, g, b);
    }

    /**
     * Gets the horizontal resolution, in pixels per inch, of this {@link Drawing.Bitmap}.
     *
     * @return The horizontal resolution, in pixels per inch, of this {@link Drawing.Bitmap}.
     */
    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    /**
     * Gets the vertical resolution, in pixels per inch, of this {@link Drawing.Bitmap}.
     *
     * @return The vertical resolution, in pixels per inch, of this {@link Drawing.Bitmap}.
     */
    public float getVerticalResolution() {
        return verticalResolution;
    }

    public void setResolution(float x, float y) {
        // Both resolutions stay at 0 until this is called, because no constructor sets them.
        verticalResolution = y;
        horizontalResolution = x;
    }

    /**
     * Locks a {@link Bitmap} into system memory.
     *
     * @param rect        A {@link Rectangle} that specifies the location and size of the region in this {@link Bitmap} to be locked.
     * @param flags       Flags that specify what action to perform on the portion of the {@link Bitmap} object that is locked.
     * @param pixelFormat A {@link PixelFormat} enumeration that specifies the data format of this {@link Bitmap} object.
     * @return A {@link BitmapData} object that represents the locked region of this Bitmap, or null when memory runs out.
     */
    public BitmapData lockBits(Rectangle rect, int flags, int pixelFormat) {
        try {
            int[] px = new int[rect.getWidth() * rect.getHeight()];

            int width = rect.getWidth();
            // Using the rectangle width as stride packs the region's rows back to back in px.
            bitmap.getPixels(px, 0, width, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

            // For formats other than 32 bits per pixel, each packed ARGB int is cut to its low
            // byte and sign-extended. For example, 0xFF336699 becomes (byte) 0x99, which is -103.
            int[] dest = Image.getPixelFormatSize(pixelFormat) == 32 ? px : truncateToBytes(px);

            // The BitmapData carries the full image size. The locked region travels separately
            // through setRect and is read back in unlockBits.
            final BitmapData res = new BitmapData(getWidth(), getHeight(), pixelFormat, dest);
            res.setRect(rect);
            return res;
        } catch (OutOfMemoryError ex) {
            // An OutOfMemoryError is only logged, so callers must handle the null returned below.
            Log.e("ASPOSE", "com.aspose.ms.System.Drawing.Bitmap.lockBits(Rectangle, int, int)", ex);
        }
        return null;
    }


    /**
     * Unlocks this {@link Bitmap} from system memory, writing the locked data back.
     *
     * @param bitmapData points to a {@link Drawing.Imaging.BitmapData} that contains information about the lock operation.
     */
    public void unlockBits(BitmapData bitmapData) {
        // The backing bitmap is replaced by a mutable ARGB_8888 copy before anything is written.
        // Pixels outside rect are carried over from the previous bitmap.
        bitmap = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        Rectangle rect = bitmapData.getRect();
        int boxHeight = rect.getHeight();
        int boxWidth = rect.getWidth();
        byte[] src = bitmapData.getScan0().asByteArray();
        int x = rect.getX();
        int y = rect.getY();
        int w = boxWidth;
        int h = boxHeight;
        // d is whole bytes per pixel. Formats under 8 bits give 0, which the block below turns
        // into byte counts: at 1 bpp and width 20, d becomes 1 and w becomes 20 >> 3 = 2.
        int d = Image.getPixelFormatSize(bitmapData.getPixelFormat()) >> 3;
        // For any pixel format other than the two handled below, these ints are written to the
        // bitmap unchanged.
        int[] dest = bitmapData.getScan0().asIntArray();
        int index = 0;
        int indexSrc = 0;
        if (d == 0) {
            d = 1;
            w = w >> 3;
        }
        // s is the padding at the end of each source row. With a stride of 24 and 20 bytes of
        // pixels, 4 bytes are skipped per row.
        int s = bitmapData.getStride() - w * d;
        byte[] data = new byte[bitmapData.getDataBufferSize()];


        // Format1bppIndexed
        if (bitmapData.getPixelFormat() == 196865) {
            // convert to indexed palett
            int truncateBytesBound = boxWidth / 8 + (0 == boxWidth % 8 ? 0 : 1);

            // crop bit array
            int cropLength = data.length;
            // Compacts the packed rows by dropping stride padding. With a stride of 4 and 3 bytes
            // per row, positions 0, 1 and 2 read i = 0, 1 and 2, then position 3 jumps to i = 4.
            for (int i = 0, position = 0; i < src.length && position < cropLength; i++, position++) {
                if (i > 0 && position % truncateBytesBound == 0) {
                    i += bitmapData.getStride() - truncateBytesBound;
                }
                if (i < src.length && position < cropLength) {
                    data[position] = (byte) (src[i] & 0xFF);
                }
            }

            // unpack one bit per pixel, most significant bit first
            int scanlineStride = bitmapData.getScanlineStride();
            int right = x + boxWidth;
            int bottom = y + boxHeight;
            // The rectangle must lie inside the image. The right <
            // x and bottom < y tests catch int overflow.
            if (x < 0 || right < x || right > getWidth() || y < 0 || bottom < y || bottom > getHeight()) {
                throw new ArrayIndexOutOfBoundsException("Invalid coordinates.");
            }
            int[] indices = new int[boxWidth * boxHeight];
            int indicesPos = 0;
            for (int row = 0; row < boxHeight; row++) {
                for (int col = 0; col < boxWidth; col++) {
                    // Minus binds tighter than >>, which binds tighter than &, so this reads as
                    // (byte >> (7 - col % 8)) & 1. Column 0 takes the top bit, and column 3 shifts
                    // by 4.
                    indices[indicesPos++] = (data[row * scanlineStride + col / 8] & 0xFF) >> 8 - (col & 7) - 1 & 1;
                }
            }

            // Indices map through the fixed two-colour table in paletteIndicesToArgb, not through
            // the palette field.
            dest = paletteIndicesToArgb(indices);
        } else if (bitmapData.getPixelFormat() == 198659) { // Format8bppIndexed
            // copy the rows without the stride padding
            int ix = 0;
            int iy = 0;
            // Copies w bytes per row and skips s padding bytes, leaving data with rows boxWidth
            // bytes wide.
            for (iy = 0; iy < h; iy++) {
                for (ix = 0; ix < w; ix++) {
                    data[index + ix] = (byte) (src[indexSrc]);
                    indexSrc++;
                }
                index += w;
                indexSrc += s;
            }
            dest = decodeBitFields(0, 0, boxWidth, boxHeight, 0, null, data, boxWidth, bitmapData.getBitOffsets(), bitmapData.getBitMasks());
        }
        // dest must hold at least width times height ints for the rectangle being written.
        bitmap.setPixels(dest, 0, rect.getWidth(), rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void setPixel(int x, int y, Color color) {
        bitmap.setPixel(x, y, color.toAndroid());
    }

    /**
     * Gets or sets the color palette used for this {@link Bitmap}. If the image is ARGB_8888 and has no palette then return greyscale 0-255 as palette
     */
    public ColorPalette getPalette() {
        // getConfig may return null, so it is checked before the comparison. An ARGB_8888 bitmap
        // with no palette set reports a 256-entry greyscale palette instead.
        if (bitmap.getConfig() != null && bitmap.getConfig().equals(android.graphics.Bitmap.Config.ARGB_8888) && palette == null) {
            return ColorPalette.createGgreyscalePalette(256);
        }
        // For any other config, the stored entries are wrapped as they are, including a null array
        // if setPalette was never called.
        return new ColorPalette(1, palette);
    }

    public void setPalette(ColorPalette palette) {
        this.palette = palette.getEntries();
    }

    public void rotateFlip(int rotateFlipType) {
        int width = getWidth();
        int height = getHeight();
        Matrix m = new Matrix();
        // Scaling by 1 leaves the identity matrix unchanged.
        m.postScale(1, 1);
        if (rotateFlipActions.containsKey(rotateFlipType)) {
            rotateFlipActions.get(rotateFlipType).apply(m);
            // The rotated copy is built before dispose, because createBitmap reads from the
            // current bitmap. Rotations of 90 or 270 degrees swap width and height.
            android.graphics.Bitmap rotated = android.graphics.Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
            dispose();
            bitmap = new Image(rotated).toAndroid();
        } else {
            // Any key outside 0 to 7 ends up here.
            throw new ArgumentException("mismatch between rotateFlipType and com.aspose.ms.System.Drawing.RotateFlipType");
        }
    }

    public void saveAdd(Bitmap value, EncoderParameters encoderParams) {
        // Both saveAdd overloads always throw.
        throw new RuntimeException("Bitmap.saveAdd");
    }

    public void saveAdd(EncoderParameters encoderParams) {
        throw new RuntimeException("Bitmap.saveAdd");
    }

    /**
     * for internal using only
     **/
    private static android.graphics.Bitmap createArgbBitmap(int width, int height) {
        try {
            return android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        } catch (java.lang.OutOfMemoryError ex) {
            // Only the message is kept, not the OutOfMemoryError as a cause.
            throw new RuntimeException(ex.getMessage());
        }
    }

    public BufferedImage getNativeObject_Bitmap_New() {
        return new BufferedImage(bitmap);
    }

    private static int[] paletteIndicesToArgb(int[] indices) {
        int[] argbData = new int[indices.length];
        Color[] palette = new Color[2];
        palette[0] = new Color();
        palette[1] = new Color();

        // Index 0 is opaque white and index 1 is opaque black. Any index other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        Color.fromArgb(0xFF, 0xFF, 0xFF, 0xFF).CloneTo(palette[0]);
        Color.fromArgb(0xFF, 0x00, 0x00, 0x00).CloneTo(palette[1]);

        for (int i = 0; i < indices.length; i++) {
            argbData[i] = palette[indices[i]].toAndroid();
        }

        return argbData;

    }

    private static int[] decodeBitFields(int x, int y, int w, int h, int d, int[] dest, byte[] data, int scanWidth, int[] bitOffsets, int[] bitMasks) {
        int[] argbData = new int[w * h];
        int iy = 0;
        int ix = 0;
        int index = 0;
        // Starts reading at (x, y) inside data, whose rows are scanWidth bytes apart.
        index = x + y * scanWidth;
        int dataIndex = 0;
        for (iy = 0; iy < h; iy++) {
            for (ix = 0; ix < w; ix++) {
                // masked and shifted 8 bit value as a grey argb color
                byte colorIndex = data[index + ix];
                // The byte is sign-extended before masking. With a mask of 0xFF and an offset of
                // 0, the byte 0xC8 gives 200 rather than -56.
                int argbIndex = ((colorIndex & bitMasks[0]) >>> bitOffsets[0]);
                argbData[dataIndex++] = Color.fromArgb(argbIndex, argbIndex, argbIndex).toAndroid();
            }
            index += scanWidth;
        }
        return argbData;

    }

    private static int[] truncateToBytes(int[] px) {
        int[] res = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            res[i] = (byte) px[i];
        }
        return res;
    }
}
