package com.aspose.pcl.fonts;

/**
 * The source of a font resident in the device (not downloaded): text in it is laid out as text
 * blocks.
 */
public class DeviceFont
{
}
