/*
 * Wraps a Bitmap decoded in icon format and reports its width, height and size from whichever
 * frame is currently active. Constructors given a requested size call selectSize, which picks a
 * frame along the resolution dimension. Constructors taking another Icon reuse the same Bitmap
 * object, so the frame they select is the one that object holds as active. deepClone clones the
 * Bitmap instead, and save writes it back out in icon format.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ComponentModel.BrowsableAttribute;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.Type;
import com.aspose.ms.helpers.streams.StreamUtil;

@SerializableAttribute
public final class Icon implements ICloneable, IDisposable {
    private Bitmap _bitmap;

    @BrowsableAttribute(browsable = false)
    public int getHeight() {
        return _bitmap.getHeight();
    }

    public Size getSize() {
        return _bitmap.getSize();
    }

    @BrowsableAttribute(browsable = false)
    public int getWidth() {
        return _bitmap.getWidth();
    }

    /**
     * Tries first for a frame of exactly width by height. Failing that, it keeps two candidates:
     * the frame with the largest shorter side not above width or height, and the frame whose side
     * average is nearest the requested average, with ties going to the larger shorter side.
     */
    private void selectSize(int width, int height) {
        int count = _bitmap.getFrameCount(FrameDimension.getResolution());
        boolean sizeObtained = false;

        for (int i = 0; i < count; i++) {
            _bitmap.selectActiveFrame(FrameDimension.getResolution(), i);
            if ((sizeObtained == false) && (_bitmap.getHeight() == height) &&
                    (_bitmap.getWidth() == width)) {
                sizeObtained = true;
                break;
            }
        }

        if (!sizeObtained) {
            int neededAvg = (width + height) / 2;

            // Starts at the largest int so the first frame's distance normally beats it.
            int prevAvg = Integer.MAX_VALUE;
            int avg_idx = 0;
            int prevBorder = 0;
            int prevAvgBorder = 0;
            int border_idx = 0;

            for (int i = 0; i < count; i++) {
                _bitmap.selectActiveFrame(FrameDimension.getResolution(), i);
                int curAvg = (_bitmap.getHeight() + _bitmap.getWidth()) / 2;
                int curBorder = Math.min(_bitmap.getWidth(), _bitmap.getHeight());

                // Border candidate: the shorter side grows, and at least one requested dimension
                // can hold it.
                if (curBorder > prevBorder) {
                    if (width >= curBorder || height >= curBorder) {
                        border_idx = i;
                        prevBorder = curBorder;
                    }
                }

                if ((Math.abs(neededAvg - curAvg) < Math.abs(neededAvg - prevAvg)) ||
                        ((prevAvgBorder < curBorder) && (Math.abs(neededAvg - curAvg) == Math.abs(neededAvg - prevAvg)))) {
                    avg_idx = i;
                    prevAvg = curAvg;
                    prevAvgBorder = curBorder;
                }
            }

            // Example: a 0x0 request over 16x16 and 32x32 frames fails the exact pass. No frame
            // fits the border test, so prevBorder stays 0. Frame 0 wins on average with shorter
            // side 16, and 16 > 0, so frame 0 is chosen.
            int res_idx = prevAvgBorder > prevBorder ? avg_idx : border_idx;
            _bitmap.selectActiveFrame(FrameDimension.getResolution(), res_idx);
        }
    }

    private static String checkFileName(String fileName) {
        if (fileName == null)
            throw new ArgumentException("Value of 'fileName' cannot be null");

        return fileName;
    }

    private Icon() {
    }

    Icon(Bitmap bitmap) {
        _bitmap = bitmap;
    }

    public Icon(Icon original, int width, int height) {
        _bitmap = original._bitmap;
        selectSize(width, height);
    }

    public Icon(Icon original, Size size) {
        this(original, size.getWidth(), size.getHeight());
    }

    public Icon(Stream stream) {
        this(stream, 0, 0);
    }

    public Icon(Stream stream, int width, int height) {
        _bitmap = new Bitmap(stream, false, ImageFormat.getIcon());
        selectSize(width, height);
    }

    public Icon(String fileName, int width, int height) {
        // checkFileName runs before the FileStream opens, so a null name raises ArgumentException.
        this(new FileStream(checkFileName(fileName), false, false), width, height);
    }

    public Icon(String fileName) {
        this(fileName, 0, 0);
    }

    public Icon(Type type, String resource) {
        if (type == null)
            throw new ArgumentNullException("type");

        Class<?> cls = type.getJavaClass();
        // Copies the class resource into memory. A null copy is reported below as a missing
        // resource.
        MemoryStream s = StreamUtil.copyStream(cls.getResourceAsStream(resource));
        if (s == null)
            throw new FileNotFoundException("Resource name was not found: `" + resource + "'");
        // initialize icon
        _bitmap = new Bitmap(s, false, ImageFormat.getIcon());
    }

    public void dispose() {
    }

    public Object deepClone() {
        Icon newIcon = new Icon();
        // Cloning the Bitmap lets the copy select frames independently of this icon.
        newIcon._bitmap = (Bitmap)_bitmap.deepClone();
        return newIcon;
    }

    public void save(Stream outputStream) {
        _bitmap.save(outputStream, ImageFormat.getIcon());
    }

    public Bitmap toBitmap() {
        // Returns the held Bitmap itself, so frame changes on it affect this icon.
        return _bitmap;
    }

    public String toString() {
        return "(Icon)";
    }
}
