package com.aspose.slides;

/**
 * Represents back or floor of chart.
 *
 */
public class ChartWallsEx {

    /**
     * -1 marks thickness, pictureType and pictureUnit as not set. Thickness is exported only when
     * it is above 0, so 0 also counts as unset.
     */
    int thickness = -1;
    FormatEx format;
    int pictureType = -1;
    int pictureUnit = -1;
    ChartEx chart;

    ChartWallsEx(ChartWall walls, ChartEx chart) {
        this.chart = chart;
        format = new FormatEx(null, this.chart);
        // With a null block, every field keeps its unset value and format stays the empty one
        // created above.
        if (walls != null) {
            if (walls.thickness != null) thickness = walls.thickness.value;
            if (walls.pictureOptions != null) {
                if (walls.pictureOptions.correctionOptions != null) {
                    pictureType = walls.pictureOptions.correctionOptions.pictureType;
                }
                if (walls.pictureOptions.cropOptions != null) {
                    pictureUnit = walls.pictureOptions.cropOptions.unit;
                }
            }
            format = new FormatEx(walls.shapeProperties, this.chart);
        }
    }

    /**
     * pictureUnit alone does not make the walls defined, because it is exported only together with
     * pictureType.
     */
    boolean isDefined() {
        return thickness > 0 || format.hasFormatting() || pictureType != -1;
    }

    void exportTo(ChartWall walls) {
        if (thickness > 0) {
            walls.thickness = new ChartThickness();
            walls.thickness.value = thickness;
        }
        if (pictureType != -1) {
            walls.pictureOptions = new PictureOptions();
            walls.pictureOptions.correctionOptions = new PictureEffects();
            walls.pictureOptions.correctionOptions.pictureType = pictureType;
            // A crop unit is written only when a pictureType is set and the unit is 0 or more.
            if (pictureUnit >= 0) {
                walls.pictureOptions.cropOptions = new PictureCrop();
                walls.pictureOptions.cropOptions.unit = pictureUnit;
            }
        }
        // Unlike the title export, existing shapeProperties on the block are left untouched when
        // there is no formatting.
        if (format.hasFormatting()) {
            ChartDocument document = chart.document;
            String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            String prefix = document.getNamespaceManager().getPrefixOfNamespace(ns);
            walls.shapeProperties = (ShapeProperties2) (document.createElement(prefix, "spPr", ns));
            walls.shapeProperties.initialize();
            format.writeFormat(walls.shapeProperties);
        }
    }

    /**
     * Thickness of wall.
     *
     * @return Wall's thickness.
     */
    public int getThickness() {
        return thickness;
    }

    /**
     * Thickness of wall.
     *
     * @param value Wall's thickness.
     */
    public void setThickness(int value) {
        thickness = value;
    }

    /**
     * Formatting of wall's shape.
     *
     */
    public FormatEx getFormat() {
        return format;
    }

    /**
     * Type of picture correction.
     *
     * @return Picture type.
     */
    public int getPictureType() {
        return pictureType;
    }

    /**
     * Type of picture correction.
     *
     * @param value Picture type.
     */
    public void setPictureType(int value) {
        pictureType = value;
    }

    /**
     * Unit the cropping is measured in.
     *
     * @return Value of the units in which picture cropping is measured.
     */
    public int getPictureUnit() {
        return pictureUnit;
    }

    /**
     * Unit the cropping is measured in.
     *
     * @param value Value of the units in which picture cropping is measured.
     */
    public void setPictureUnit(int value) {
        pictureUnit = value;
    }

}
