/*
 * Writes a locked buffer of 8-bit palette indices back into the bitmap's lock rectangle. doUnlock
 * turns the buffer into one int per pixel and skips each row's lockedBufferTail padding. The
 * same-format path stores these indices as band-0 raster samples. The other path first maps each
 * index through the 256-entry palette and writes the colours with setRGB, using lockWidth as the
 * scan size. The class also holds a static table of 256 Color values.
 */
package com.aspose.ms.core.System.Drawing.lockbits.unlock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

@Deprecated
public class Unlock8bppIndexed extends BitsUnlocker {
    public Unlock8bppIndexed(Bitmap bitmap, LockParams lockParams, BitmapData unlockBitmapData) {
        super(bitmap, lockParams, unlockBitmapData);
    }

    @Override
    protected void unlockWhenPixelFormatIsSame() {
        // The raw indices 0–255 go into band 0 of the raster over the lock rectangle, with no
        // colour conversion.
        int[] samples = this.doUnlock(false);
        this.getSrcImageRaster().setSamples(this.lockX, this.lockY, this.lockWidth, this.lockHeight, 0, samples);
    }

    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        int[] rgbColors = this.doUnlock(true);
        // The colour array is row-major with lockWidth entries per row, matching the scansize
        // argument, so row y starts at offset y*lockWidth.
        this.getSrcImage().setRGB(this.lockX, this.lockY, this.lockWidth, this.lockHeight, rgbColors, 0, this.lockWidth);
    }

    /**
     * Reads lockWidth*lockHeight bytes in row order and returns, for each pixel, either its index
     * or its palette colour; the returned array has no padding. An empty rectangle gives an empty
     * array and never reaches the modulo, so a zero width cannot cause a division by zero.
     */
    private int[] doUnlock(boolean needConvertToRgb) {
        byte[] lockedPixels = this.getLockedBytes();
        int lockedBufferInd = 0;
        int[] dstValues = new int[this.lockWidth * this.lockHeight];

        for (int dstInd = 0; dstInd < dstValues.length; dstInd++) {
            int srcVal = lockedPixels[lockedBufferInd];

            // Java bytes are signed, so the mask turns 0x80–0xff into 128–255 instead of negative
            // values that would fail the palette lookup.
            int dstVal = srcVal & 0xff;

            dstValues[dstInd] = needConvertToRgb ? convertPixelToColor(dstVal) : dstVal;

            // After the last pixel of a row, the index also skips that row's padding. With
            // lockWidth 3 and lockedBufferTail 1, row 0 reads bytes 0, 1 and 2, and row 1 starts
            // at byte 4.
            if ((dstInd + 1) % this.lockWidth == 0) {
                lockedBufferInd += this.lockedBufferTail + 1;
            } else {
                lockedBufferInd += 1;
            }
        }

        return dstValues;
    }

    /**
     * The index arrives already masked to 0–255 by doUnlock, and the result becomes one int in the
     * array passed to setRGB.
     */
    private int convertPixelToColor(int pixel) {
        return ColorPalette.Palette256Indexed[pixel];
    }

    /**
     * Static table of 256 Color values, one per byte index as the inline comments number them,
     * each built with Color.fromArgb from a packed int. Entries 16 to 39 are built from 0, and
     * every other entry has 0xff in the top byte.
     */
    private static final Color[] byteToColorMap = new Color[]{
            /*   0 */ Color.fromArgb(0xff000000),
            /*   1 */ Color.fromArgb(0xff800000),
            /*   2 */ Color.fromArgb(0xff008000),
            /*   3 */ Color.fromArgb(0xff808000),
            /*   4 */ Color.fromArgb(0xff000080),
            /*   5 */ Color.fromArgb(0xff800080),
            /*   6 */ Color.fromArgb(0xff008080),
            /*   7 */ Color.fromArgb(0xff808080),
            /*   8 */ Color.fromArgb(0xffc0c0c0),
            /*   9 */ Color.fromArgb(0xffff0000),
            /*  10 */ Color.fromArgb(0xff00ff00),
            /*  11 */ Color.fromArgb(0xffffff00),
            /*  12 */ Color.fromArgb(0xff0000ff),
            /*  13 */ Color.fromArgb(0xffff00ff),
            /*  14 */ Color.fromArgb(0xff00ffff),
            /*  15 */ Color.fromArgb(0xffffffff),
            /*  16 */ Color.fromArgb(0x0),
            /*  17 */ Color.fromArgb(0x0),
            /*  18 */ Color.fromArgb(0x0),
            /*  19 */ Color.fromArgb(0x0),
            /*  20 */ Color.fromArgb(0x0),
            /*  21 */ Color.fromArgb(0x0),
            /*  22 */ Color.fromArgb(0x0),
            /*  23 */ Color.fromArgb(0x0),
            /*  24 */ Color.fromArgb(0x0),
            /*  25 */ Color.fromArgb(0x0),
            /*  26 */ Color.fromArgb(0x0),
            /*  27 */ Color.fromArgb(0x0),
            /*  28 */ Color.fromArgb(0x0),
            /*  29 */ Color.fromArgb(0x0),
            /*  30 */ Color.fromArgb(0x0),
            /*  31 */ Color.fromArgb(0x0),
            /*  32 */ Color.fromArgb(0x0),
            /*  33 */ Color.fromArgb(0x0),
            /*  34 */ Color.fromArgb(0x0),
            /*  35 */ Color.fromArgb(0x0),
            /*  36 */ Color.fromArgb(0x0),
            /*  37 */ Color.fromArgb(0x0),
            /*  38 */ Color.fromArgb(0x0),
            /*  39 */ Color.fromArgb(0x0),
            /*  40 */ Color.fromArgb(0xff000000),
            /*  41 */ Color.fromArgb(0xff000033),
            /*  42 */ Color.fromArgb(0xff000066),
            /*  43 */ Color.fromArgb(0xff000099),
            /*  44 */ Color.fromArgb(0xff0000cc),
            /*  45 */ Color.fromArgb(0xff0000ff),
            /*  46 */ Color.fromArgb(0xff003300),
            /*  47 */ Color.fromArgb(0xff003333),
            /*  48 */ Color.fromArgb(0xff003366),
            /*  49 */ Color.fromArgb(0xff003399),
            /*  50 */ Color.fromArgb(0xff0033cc),
            /*  51 */ Color.fromArgb(0xff0033ff),
            /*  52 */ Color.fromArgb(0xff006600),
            /*  53 */ Color.fromArgb(0xff006633),
            /*  54 */ Color.fromArgb(0xff006666),
            /*  55 */ Color.fromArgb(0xff006699),
            /*  56 */ Color.fromArgb(0xff0066cc),
            /*  57 */ Color.fromArgb(0xff0066ff),
            /*  58 */ Color.fromArgb(0xff009900),
            /*  59 */ Color.fromArgb(0xff009933),
            /*  60 */ Color.fromArgb(0xff009966),
            /*  61 */ Color.fromArgb(0xff009999),
            /*  62 */ Color.fromArgb(0xff0099cc),
            /*  63 */ Color.fromArgb(0xff0099ff),
            /*  64 */ Color.fromArgb(0xff00cc00),
            /*  65 */ Color.fromArgb(0xff00cc33),
            /*  66 */ Color.fromArgb(0xff00cc66),
            /*  67 */ Color.fromArgb(0xff00cc99),
            /*  68 */ Color.fromArgb(0xff00cccc),
            /*  69 */ Color.fromArgb(0xff00ccff),
            /*  70 */ Color.fromArgb(0xff00ff00),
            /*  71 */ Color.fromArgb(0xff00ff33),
            /*  72 */ Color.fromArgb(0xff00ff66),
            /*  73 */ Color.fromArgb(0xff00ff99),
            /*  74 */ Color.fromArgb(0xff00ffcc),
            /*  75 */ Color.fromArgb(0xff00ffff),
            /*  76 */ Color.fromArgb(0xff330000),
            /*  77 */ Color.fromArgb(0xff330033),
            /*  78 */ Color.fromArgb(0xff330066),
            /*  79 */ Color.fromArgb(0xff330099),
            /*  80 */ Color.fromArgb(0xff3300cc),
            /*  81 */ Color.fromArgb(0xff3300ff),
            /*  82 */ Color.fromArgb(0xff333300),
            /*  83 */ Color.fromArgb(0xff333333),
            /*  84 */ Color.fromArgb(0xff333366),
            /*  85 */ Color.fromArgb(0xff333399),
            /*  86 */ Color.fromArgb(0xff3333cc),
            /*  87 */ Color.fromArgb(0xff3333ff),
            /*  88 */ Color.fromArgb(0xff336600),
            /*  89 */ Color.fromArgb(0xff336633),
            /*  90 */ Color.fromArgb(0xff336666),
            /*  91 */ Color.fromArgb(0xff336699),
            /*  92 */ Color.fromArgb(0xff3366cc),
            /*  93 */ Color.fromArgb(0xff3366ff),
            /*  94 */ Color.fromArgb(0xff339900),
            /*  95 */ Color.fromArgb(0xff339933),
            /*  96 */ Color.fromArgb(0xff339966),
            /*  97 */ Color.fromArgb(0xff339999),
            /*  98 */ Color.fromArgb(0xff3399cc),
            /*  99 */ Color.fromArgb(0xff3399ff),
            /* 100 */ Color.fromArgb(0xff33cc00),
            /* 101 */ Color.fromArgb(0xff33cc33),
            /* 102 */ Color.fromArgb(0xff33cc66),
            /* 103 */ Color.fromArgb(0xff33cc99),
            /* 104 */ Color.fromArgb(0xff33cccc),
            /* 105 */ Color.fromArgb(0xff33ccff),
            /* 106 */ Color.fromArgb(0xff33ff00),
            /* 107 */ Color.fromArgb(0xff33ff33),
            /* 108 */ Color.fromArgb(0xff33ff66),
            /* 109 */ Color.fromArgb(0xff33ff99),
            /* 110 */ Color.fromArgb(0xff33ffcc),
            /* 111 */ Color.fromArgb(0xff33ffff),
            /* 112 */ Color.fromArgb(0xff660000),
            /* 113 */ Color.fromArgb(0xff660033),
            /* 114 */ Color.fromArgb(0xff660066),
            /* 115 */ Color.fromArgb(0xff660099),
            /* 116 */ Color.fromArgb(0xff6600cc),
            /* 117 */ Color.fromArgb(0xff6600ff),
            /* 118 */ Color.fromArgb(0xff663300),
            /* 119 */ Color.fromArgb(0xff663333),
            /* 120 */ Color.fromArgb(0xff663366),
            /* 121 */ Color.fromArgb(0xff663399),
            /* 122 */ Color.fromArgb(0xff6633cc),
            /* 123 */ Color.fromArgb(0xff6633ff),
            /* 124 */ Color.fromArgb(0xff666600),
            /* 125 */ Color.fromArgb(0xff666633),
            /* 126 */ Color.fromArgb(0xff666666),
            /* 127 */ Color.fromArgb(0xff666699),
            /* 128 */ Color.fromArgb(0xff6666cc),
            /* 129 */ Color.fromArgb(0xff6666ff),
            /* 130 */ Color.fromArgb(0xff669900),
            /* 131 */ Color.fromArgb(0xff669933),
            /* 132 */ Color.fromArgb(0xff669966),
            /* 133 */ Color.fromArgb(0xff669999),
            /* 134 */ Color.fromArgb(0xff6699cc),
            /* 135 */ Color.fromArgb(0xff6699ff),
            /* 136 */ Color.fromArgb(0xff66cc00),
            /* 137 */ Color.fromArgb(0xff66cc33),
            /* 138 */ Color.fromArgb(0xff66cc66),
            /* 139 */ Color.fromArgb(0xff66cc99),
            /* 140 */ Color.fromArgb(0xff66cccc),
            /* 141 */ Color.fromArgb(0xff66ccff),
            /* 142 */ Color.fromArgb(0xff66ff00),
            /* 143 */ Color.fromArgb(0xff66ff33),
            /* 144 */ Color.fromArgb(0xff66ff66),
            /* 145 */ Color.fromArgb(0xff66ff99),
            /* 146 */ Color.fromArgb(0xff66ffcc),
            /* 147 */ Color.fromArgb(0xff66ffff),
            /* 148 */ Color.fromArgb(0xff990000),
            /* 149 */ Color.fromArgb(0xff990033),
            /* 150 */ Color.fromArgb(0xff990066),
            /* 151 */ Color.fromArgb(0xff990099),
            /* 152 */ Color.fromArgb(0xff9900cc),
            /* 153 */ Color.fromArgb(0xff9900ff),
            /* 154 */ Color.fromArgb(0xff993300),
            /* 155 */ Color.fromArgb(0xff993333),
            /* 156 */ Color.fromArgb(0xff993366),
            /* 157 */ Color.fromArgb(0xff993399),
            /* 158 */ Color.fromArgb(0xff9933cc),
            /* 159 */ Color.fromArgb(0xff9933ff),
            /* 160 */ Color.fromArgb(0xff996600),
            /* 161 */ Color.fromArgb(0xff996633),
            /* 162 */ Color.fromArgb(0xff996666),
            /* 163 */ Color.fromArgb(0xff996699),
            /* 164 */ Color.fromArgb(0xff9966cc),
            /* 165 */ Color.fromArgb(0xff9966ff),
            /* 166 */ Color.fromArgb(0xff999900),
            /* 167 */ Color.fromArgb(0xff999933),
            /* 168 */ Color.fromArgb(0xff999966),
            /* 169 */ Color.fromArgb(0xff999999),
            /* 170 */ Color.fromArgb(0xff9999cc),
            /* 171 */ Color.fromArgb(0xff9999ff),
            /* 172 */ Color.fromArgb(0xff99cc00),
            /* 173 */ Color.fromArgb(0xff99cc33),
            /* 174 */ Color.fromArgb(0xff99cc66),
            /* 175 */ Color.fromArgb(0xff99cc99),
            /* 176 */ Color.fromArgb(0xff99cccc),
            /* 177 */ Color.fromArgb(0xff99ccff),
            /* 178 */ Color.fromArgb(0xff99ff00),
            /* 179 */ Color.fromArgb(0xff99ff33),
            /* 180 */ Color.fromArgb(0xff99ff66),
            /* 181 */ Color.fromArgb(0xff99ff99),
            /* 182 */ Color.fromArgb(0xff99ffcc),
            /* 183 */ Color.fromArgb(0xff99ffff),
            /* 184 */ Color.fromArgb(0xffcc0000),
            /* 185 */ Color.fromArgb(0xffcc0033),
            /* 186 */ Color.fromArgb(0xffcc0066),
            /* 187 */ Color.fromArgb(0xffcc0099),
            /* 188 */ Color.fromArgb(0xffcc00cc),
            /* 189 */ Color.fromArgb(0xffcc00ff),
            /* 190 */ Color.fromArgb(0xffcc3300),
            /* 191 */ Color.fromArgb(0xffcc3333),
            /* 192 */ Color.fromArgb(0xffcc3366),
            /* 193 */ Color.fromArgb(0xffcc3399),
            /* 194 */ Color.fromArgb(0xffcc33cc),
            /* 195 */ Color.fromArgb(0xffcc33ff),
            /* 196 */ Color.fromArgb(0xffcc6600),
            /* 197 */ Color.fromArgb(0xffcc6633),
            /* 198 */ Color.fromArgb(0xffcc6666),
            /* 199 */ Color.fromArgb(0xffcc6699),
            /* 200 */ Color.fromArgb(0xffcc66cc),
            /* 201 */ Color.fromArgb(0xffcc66ff),
            /* 202 */ Color.fromArgb(0xffcc9900),
            /* 203 */ Color.fromArgb(0xffcc9933),
            /* 204 */ Color.fromArgb(0xffcc9966),
            /* 205 */ Color.fromArgb(0xffcc9999),
            /* 206 */ Color.fromArgb(0xffcc99cc),
            /* 207 */ Color.fromArgb(0xffcc99ff),
            /* 208 */ Color.fromArgb(0xffcccc00),
            /* 209 */ Color.fromArgb(0xffcccc33),
            /* 210 */ Color.fromArgb(0xffcccc66),
            /* 211 */ Color.fromArgb(0xffcccc99),
            /* 212 */ Color.fromArgb(0xffcccccc),
            /* 213 */ Color.fromArgb(0xffccccff),
            /* 214 */ Color.fromArgb(0xffccff00),
            /* 215 */ Color.fromArgb(0xffccff33),
            /* 216 */ Color.fromArgb(0xffccff66),
            /* 217 */ Color.fromArgb(0xffccff99),
            /* 218 */ Color.fromArgb(0xffccffcc),
            /* 219 */ Color.fromArgb(0xffccffff),
            /* 220 */ Color.fromArgb(0xffff0000),
            /* 221 */ Color.fromArgb(0xffff0033),
            /* 222 */ Color.fromArgb(0xffff0066),
            /* 223 */ Color.fromArgb(0xffff0099),
            /* 224 */ Color.fromArgb(0xffff00cc),
            /* 225 */ Color.fromArgb(0xffff00ff),
            /* 226 */ Color.fromArgb(0xffff3300),
            /* 227 */ Color.fromArgb(0xffff3333),
            /* 228 */ Color.fromArgb(0xffff3366),
            /* 229 */ Color.fromArgb(0xffff3399),
            /* 230 */ Color.fromArgb(0xffff33cc),
            /* 231 */ Color.fromArgb(0xffff33ff),
            /* 232 */ Color.fromArgb(0xffff6600),
            /* 233 */ Color.fromArgb(0xffff6633),
            /* 234 */ Color.fromArgb(0xffff6666),
            /* 235 */ Color.fromArgb(0xffff6699),
            /* 236 */ Color.fromArgb(0xffff66cc),
            /* 237 */ Color.fromArgb(0xffff66ff),
            /* 238 */ Color.fromArgb(0xffff9900),
            /* 239 */ Color.fromArgb(0xffff9933),
            /* 240 */ Color.fromArgb(0xffff9966),
            /* 241 */ Color.fromArgb(0xffff9999),
            /* 242 */ Color.fromArgb(0xffff99cc),
            /* 243 */ Color.fromArgb(0xffff99ff),
            /* 244 */ Color.fromArgb(0xffffcc00),
            /* 245 */ Color.fromArgb(0xffffcc33),
            /* 246 */ Color.fromArgb(0xffffcc66),
            /* 247 */ Color.fromArgb(0xffffcc99),
            /* 248 */ Color.fromArgb(0xffffcccc),
            /* 249 */ Color.fromArgb(0xffffccff),
            /* 250 */ Color.fromArgb(0xffffff00),
            /* 251 */ Color.fromArgb(0xffffff33),
            /* 252 */ Color.fromArgb(0xffffff66),
            /* 253 */ Color.fromArgb(0xffffff99),
            /* 254 */ Color.fromArgb(0xffffffcc),
            /* 255 */ Color.fromArgb(0xffffffff)
    };
}
