package com.aspose.imaging.internal.metafile2;

import java.awt.Paint;

/**
 * Makes the paint of a logical brush; a null paint draws nothing.
 */
interface PaintSource
{
    Paint getPaint();
}
