/*
 * Decides whether a bitmap drawn through a transform matrix is being shrunk and, if so, returns a
 * smoothed or pre-shrunk bitmap. smooth reads the matrix's x and y scales and returns the original
 * when neither axis shrinks; otherwise it passes the inverse scales to a strategy picked by
 * SmootherAlgo. The blur strategies derive an odd kernel size and a sigma from those inverse
 * scales through the static helpers at the end. The area-average strategies instead resize the
 * bitmap and change the caller's matrix in place. copyUsingLockBits converts pixel formats where a
 * strategy needs a fixed one.
 */
package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ImageLockMode;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.awt.filter.AwtAreaAvgScaler;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Smooths images that are being shrunk
 */
public class ImageShrinkSmoother {

    public enum SmootherAlgo {

        /**
         * Gaussian blur filter, see {@link GaussBlur}
         */
        ASPOSE_MS_GAUSSIAN,

        /**
         * Gaussian blur filter, see {@link FastGaussianBlur}
         */
        FAST_GAUSSIAN,

        /**
         * Gaussian blur filter, see {@link SlidesGaussianBlur}
         */
        SLIDES_GAUSSIAN,

        /**
         * Shared gaussian blur implementation
         */
        SHARED_GAUSSIAN,

        /**
         * Gaussian blur.
         * See {@link SvgGaussianBlur}
         */
        SVG_GAUSSIAN,

        /**
         * Gaussian blur filter implemented with java awt 1D convolve
         */
        AWT_CONVOLVE_GAUSSIAN_1D,

        /**
         * Gaussian blur filter
         * implemented using java awt 2D convolve
         */
        AWT_CONVOLVE_GAUSSIAN_2D,

        /**
         * Area Average Scale Smoother
         * implemented using java awt. Not image blur
         *
         * @see Image#getScaledInstance(int, int, int)
         */
        AWT_AREA_AVG_SCALE_SMOOTHER,

        /**
         * Area Average Scale Smoother
         * implemented using {@link AwtAreaAvgScaler}. Not image blur
         */
        ASPOSE_MS_AREA_AVG_SCALE_SMOOTHER,
    }


    /**
     * For example, an x scale of 0.25 and a y scale of 2 pass on nsx 4 and nsy 0.5.
     */
    public Bitmap smooth(Bitmap original, Matrix m, SmootherAlgo smootherAlgo) {

        float sx = (float)m.getNativeObject().getScaleX();
        float sy = (float)m.getNativeObject().getScaleY();

        // Keep scale values that are very close to zero at least 0.01 away from it, preserving the sign
        if(sx < 0 && sx > -0.01) {
            sx = Math.min(sx, -0.01f); 
        }
        else if(sx > 0 && sx < 0.01) {
            sx = Math.max(sx, 0.01f); 
        }
        if(sy < 0 && sy > -0.01) {
            sy = Math.min(sy, -0.01f); 
        }
        else if(sy > 0 && sy < 0.01) {
            sy = Math.max(sy, 0.01f); 
        }

        // Only magnitudes matter from here on. The clamp above lifts, for example, 0.001 to 0.01,
        // which caps the inverse scale at 100 and the kernel at 201.
        sx = Math.abs(sx);
        sy = Math.abs(sy);

        // After abs neither value is negative, so this returns only when both axes keep or enlarge
        // their size. If just one axis shrinks, the other gets an inverse scale of at most 1,
        // which means a window of at most three weights on that axis.
        if((sx < 0 || sx >= 1) && (sy < 0 || sy >= 1)) {
            return original; // no smooth
        }
        // A scale of exactly zero passes both clamps unchanged, so it arrives here as zero and
        // would otherwise be divided by next.
        if(sx == 0 || sy == 0) {
            return original; // invalid data
        }

        float nsx = 1 / sx;
        float nsy = 1 / sy;

        return createImpl(smootherAlgo).smooth(original, m, nsx, nsy);
    }

    /**
     * A new strategy is built on every call, and a null value fails at the switch with
     * NullPointerException.
     */
    ImageSmoother createImpl(SmootherAlgo smootherAlgo) {
        switch(smootherAlgo) {
        	case ASPOSE_MS_GAUSSIAN:
        		return new AsposeMsGaussian();

        	case FAST_GAUSSIAN:
        		return new FastGaussianSmoother();

            case SLIDES_GAUSSIAN:
                return new SlidesGaussianSmoother();

            case SHARED_GAUSSIAN:
                return new SharedGaussianSmoother();

            case SVG_GAUSSIAN:
                return new SvgGaussianSmoother();

            case AWT_CONVOLVE_GAUSSIAN_1D:
                return new AwtConvolveGaussianSmoother1D();

            case AWT_CONVOLVE_GAUSSIAN_2D:
                return new AwtConvolveGaussianSmoother2D();

            case AWT_AREA_AVG_SCALE_SMOOTHER:
                return new AwtAreaAvgScaleSmoother();

            case ASPOSE_MS_AREA_AVG_SCALE_SMOOTHER:
                return new AsposeMsAreaAvgScaleSmoother();

            default:
                throw new IllegalArgumentException("Not processed smootherAlgo [" + smootherAlgo + "]");
        }
    }

    /**
     * Just for abstraction
     */
    interface ImageSmoother {
        /**
         * sx and sy are the inverse scales from the outer smooth, so values above 1 mean
         * shrinking.
         */
        Bitmap smooth(Bitmap original, Matrix m, float sx, float sy);
    }

    static class AsposeMsGaussian implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            Bitmap res;
            // Indexed bitmaps are redrawn onto a new 32bpp ARGB bitmap instead of being cloned;
            // all other formats are deep-cloned.
            if(com.aspose.ms.System.Drawing.Image.isIndexedPixelFormat(original.getPixelFormat())) {
            	res = new Bitmap(original.getWidth(), original.getHeight(), PixelFormat.Format32bppArgb);
                Graphics graphics = Graphics.fromImage(res);
                try {
                    graphics.drawImage(original, new Point(0, 0));
                }
                finally {
                    graphics.dispose();
                }
            }
            else {
                res = (Bitmap)original.deepClone();
            }

            int width = original.getWidth();
            int height = original.getHeight();
            int[][][] argb = new int[width][height][4]; // alpha, red, green, blue

            // Pixels are read from original, not res, with each channel masked to the range 0 to
            // 255.
            for(int x = 0; x < width; x++) {
                for(int y = 0; y < height; y++) {
                    Color val = original.getPixel(x, y);
                    argb[x][y][0] = val.getA() & 0xFF;
                    argb[x][y][1] = val.getR() & 0xFF;
                    argb[x][y][2] = val.getG() & 0xFF;
                    argb[x][y][3] = val.getB() & 0xFF;
                }
            }
            GaussBlur.blur(argb, sx, sy);

            for(int x = 0; x < width; x++) {
                for(int y = 0; y < height; y++) {
                    res.setPixel(x,
                        y,
                        Color.fromArgb(argb[x][y][0], argb[x][y][1], argb[x][y][2], argb[x][y][3])
                    );
                }
            }

            return res;
        }
    }

    static class FastGaussianSmoother implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            Bitmap res;
            // 24bpp RGB and 32bpp ARGB bitmaps are cloned as they are. Any other format is copied
            // into one of those two, chosen by whether it has the alpha flag.
            if(original.getPixelFormat() == PixelFormat.Format24bppRgb || original.getPixelFormat() == PixelFormat.Format32bppArgb) {
                res = (Bitmap)original.deepClone();
            }
            else {
                boolean hasAlpha = (original.getPixelFormat() & PixelFormat.Alpha) != 0;
                res = new Bitmap(original.getWidth(), original.getHeight(), hasAlpha ? PixelFormat.Format32bppArgb : PixelFormat.Format24bppRgb);
                copyUsingLockBits(original, res);
            }

            // A single kernel, the larger of the two axes, sets one sigma for both directions.
            int kernelSize = getKernelSize(sx, sy);
            double sigma = getSigma(kernelSize);

            FastGaussianBlur.processBlur(res, sigma, 1);
            return res;
        }
    }

    static class SlidesGaussianSmoother implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {

            // Any non-ARGB input is converted into a new 32bpp ARGB bitmap. Only the local
            // reference is replaced.
            if((original).getPixelFormat() != PixelFormat.Format32bppArgb) {
                Bitmap tmp = new Bitmap(original.getWidth(), original.getHeight(), PixelFormat.Format32bppArgb);
                copyUsingLockBits(original, tmp);
                original = tmp;
            }

            int kernelSize = getKernelSize(sx, sy);
            return SlidesGaussianBlur.processImage(original, kernelSize);
        }
    }

    static class SharedGaussianSmoother implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            // The larger of the two per-axis kernel sizes is used for both axes.
            int kernelSize = getKernelSize(sx, sy);

            SharedGaussianBlur sharedGaussianBlur = new SharedGaussianBlur(kernelSize);
            return sharedGaussianBlur.filter(original);
        }
    }

    static class SvgGaussianSmoother implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            int kernelSize = getKernelSize(sx, sy);
            // Sigma comes from the shared kernel size; for example, kernel 9 gives 5/3.
            double sigma = getSigma(kernelSize);

            return SvgGaussianBlur.convolutionFilter(original, SvgGaussianBlur.calculate(kernelSize, sigma));
        }
    }

    static class AwtConvolveGaussianSmoother1D implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            // Unlike the single-kernel paths, the two AWT convolve smoothers keep a separate
            // kernel size and sigma per axis.
            int kernelSizeX = getKernelSize(sx);
            int kernelSizeY = getKernelSize(sy);
            double sigmaX = getSigma(kernelSizeX);
            double sigmaY = getSigma(kernelSizeY);

            BufferedImage awtBlurredImg = AwtConvolveGaussBlur.blur1d(Bitmap.toJava(original), kernelSizeX, kernelSizeY, sigmaX, sigmaY);

            return Bitmap.fromJava(awtBlurredImg);
        }
    }

    static class AwtConvolveGaussianSmoother2D implements ImageSmoother {
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            int kernelSizeX = getKernelSize(sx);
            int kernelSizeY = getKernelSize(sy);
            double sigmaX = getSigma(kernelSizeX);
            double sigmaY = getSigma(kernelSizeY);

            BufferedImage awtBlurredImg = AwtConvolveGaussBlur.blur2d(Bitmap.toJava(original), kernelSizeX, kernelSizeY, sigmaX, sigmaY);
            return Bitmap.fromJava(awtBlurredImg);
        }
    }


    /**
     * Shrinks the image to the target size instead of blurring it
     */
    static abstract class AbstractScaleSmoother implements ImageSmoother {

        /**
         * Ignores the inverse scales passed in and reads the scales again from the matrix.
         */
        @Override
        public Bitmap smooth(Bitmap original, Matrix m, float sx, float sy) {
            float scalePerX = (float)m.getNativeObject().getScaleX();
            float scalePerY = (float)m.getNativeObject().getScaleY();

            // we scale another way
            m.getNativeObject().scale(1.0 / Math.abs(scalePerX), 1.0 / Math.abs(scalePerY));

            // The matrix was just rescaled in place by the reciprocal of each scale's magnitude,
            // so the caller sees a changed matrix on return. For example, width 1000 at scale 0.25
            // gives 250, while width 2 at 0.1 rounds to 0 and is raised to 1. An axis with a scale
            // above 1 is enlarged.
            int dstW = Math.max(1, Math.round(original.getWidth() * Math.abs(scalePerX)));
            int dstH = Math.max(1, Math.round(original.getHeight() * Math.abs(scalePerY)));
            return smooth(original, dstW, dstH);
        }

        protected abstract Bitmap smooth(Bitmap original, int dstW, int dstH);
    }

    /**
     * Area Average Scale Smoother using {@link Image#getScaledInstance(int, int, int)}
     */
    static class AwtAreaAvgScaleSmoother extends AbstractScaleSmoother {

        @Override
        protected Bitmap smooth(Bitmap original, int dstW, int dstH) {
            // Scales with AWT's smooth hint, then draws the result onto a new 32bpp ARGB bitmap of
            // the target size.
            Image scaledAwtImg = (Bitmap.toJava(original)).getScaledInstance(dstW, dstH, Image.SCALE_SMOOTH);

            Bitmap res = new Bitmap(dstW, dstH, PixelFormat.Format32bppArgb);
            Graphics2D graphics2d = Bitmap.toJava(res).createGraphics();
            graphics2d.drawImage(scaledAwtImg, 0, 0, null);
            graphics2d.dispose();
            return res;
        }
    }

    /**
     * See {@link AwtAreaAvgScaler}
     */
    static class AsposeMsAreaAvgScaleSmoother extends AbstractScaleSmoother {

        @Override
        protected Bitmap smooth(Bitmap original, int dstW, int dstH) {
            // The scaler fills a new four-byte ABGR image that is dstW by dstH.
            BufferedImage newimage = new BufferedImage(dstW, dstH, BufferedImage.TYPE_4BYTE_ABGR);

            AwtAreaAvgScaler scaler = new AwtAreaAvgScaler();
            scaler.scale(Bitmap.toJava(original), newimage);

            return Bitmap.fromJava(newimage);
        }
    }

    /**
     * Takes the larger of the two per-axis sizes, for strategies that use a single kernel.
     */
    private static int getKernelSize(float sx, float sy) {
        return Math.max(
                getKernelSize(sx),
                getKernelSize(sy)
        );
    }

    /**
     * Uses the same rule as GaussBlur's window: ceil(2 × scale), raised to the next odd number.
     * For example, 2.5 gives 5 and 4 gives 9.
     */
    private static int getKernelSize(float scaleVal) {

        // Number of 'levels' should be odd so that le and rigth sides are symetrical
        int windowCount = (int) Math.ceil(scaleVal * 2);
        if(windowCount % 2 == 0) {
            windowCount = windowCount + 1;
        }

        //noinspection UnnecessaryLocalVariable
        return windowCount;
    }

    /**
     * Integer half-width divided by three. Kernel 9 gives border 5 and sigma about 1.667; kernel 1
     * gives about 0.333.
     */
    private static double getSigma(int kernelSize) {
        int border = (kernelSize + 1) / 2;
        return border / 3.0;
    }

    /**
     * original is locked in res's pixel format, so the bytes come out already converted to that
     * format.
     */
    private static void copyUsingLockBits(Bitmap original, Bitmap res) {
        Rectangle rect = new Rectangle(0, 0, original.getWidth(), original.getHeight());

        BitmapData bmpData = original.lockBits(rect, ImageLockMode.ReadWrite, res.getPixelFormat());

        // The stride's sign is dropped, since a stride may be negative. res must have the same
        // size, because the same rectangle and byte count are used for it.
        int i = msMath.abs(bmpData.getStride()) * original.getHeight();
        byte[] b = new byte[i];
        // The bytes are copied out and the lock released before res is locked.
        System.arraycopy((byte[])bmpData.getScan0().toPointer().getData(), 0, b, 0, b.length);
        original.unlockBits(bmpData);

        bmpData = res.lockBits(rect, ImageLockMode.ReadWrite, res.getPixelFormat());
        System.arraycopy(b, 0, (byte[])bmpData.getScan0().toPointer().getData(), 0, b.length);
        res.unlockBits(bmpData);
    }
}
