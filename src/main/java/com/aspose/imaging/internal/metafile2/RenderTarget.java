package com.aspose.imaging.internal.metafile2;

/**
 * The image a record is played for.
 */
interface RenderTarget
{
    float getDpiX();

    float getDpiY();
}
