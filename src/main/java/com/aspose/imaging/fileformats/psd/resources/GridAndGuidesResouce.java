/*
 * Holds the grid and guides fields as plain properties, with no checks and no parsing; the
 * resource ID is fixed at 1032.
 */
package com.aspose.imaging.fileformats.psd.resources;

import com.aspose.imaging.fileformats.psd.ResourceBlock;

/**
 * The grid and guides resource (ID 1032).
 */
public class GridAndGuidesResouce extends ResourceBlock {
    private int headerVersion;
    private int gridCycleX;
    private int gridCycleY;
    /**
     * Starts as an empty array, so an unset resource returns zero-length rather than null.
     * setGuides stores whatever array it gets, including null.
     */
    private GuideResource[] guides = new GuideResource[0];

    @Override
    public int getId() {
        return 1032;
    }

    public int getHeaderVersion() {
        return headerVersion;
    }

    public void setHeaderVersion(int value) {
        headerVersion = value;
    }

    public int getGridCycleX() {
        return gridCycleX;
    }

    public void setGridCycleX(int value) {
        gridCycleX = value;
    }

    public int getGridCycleY() {
        return gridCycleY;
    }

    public void setGridCycleY(int value) {
        gridCycleY = value;
    }

    public GuideResource[] getGuides() {
        return guides;
    }

    public void setGuides(GuideResource[] value) {
        guides = value;
    }
}
