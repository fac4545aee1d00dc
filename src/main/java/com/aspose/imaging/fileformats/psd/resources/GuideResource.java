package com.aspose.imaging.fileformats.psd.resources;

/**
 * A guide of the grid and guides resource: its location in pixels and its direction (0 vertical,
 * 1 horizontal).
 */
public class GuideResource {
    private int location;
    private byte direction;

    public int getLocation() {
        return location;
    }

    public void setLocation(int value) {
        location = value;
    }

    public byte getDirection() {
        return direction;
    }

    public void setDirection(byte value) {
        direction = value;
    }
}
