package com.aspose.slides;

/**
 * Makes a slide's shapes and its background from the drawing's records (BaseSlide's
 * shapeFactory, MainMaster's byte_).
 */
class ShapeFactory
{
    private final BaseSlide slide;

    ShapeFactory(BaseSlide slide)
    {
        this.slide = slide;
    }

    /**
     * The shape a shape container (ya) or group container (yc) stands for.
     */
    Shape create(Object record)
    {
        if (record instanceof ya)
            return ShapeCollection.create(slide, (ya) record);
        if (record instanceof yc)
            return new GroupShape(slide, (yc) record);
        return null;
    }

    /**
     * The background when the drawing has no shape flagged as background: the first shape
     * container among the drawing's top records (the drawing's own background shape container,
     * whatever its flag), or one that holds no shape.
     */
    Background createBackground(RecordList drawingRecords)
    {
        for (int i = 0; i < drawingRecords.size(); i++)
        {
            if (drawingRecords.get_Item(i) instanceof ya)
                return new Background(slide, (ya) drawingRecords.get_Item(i));
        }
        return new Background(slide, null);
    }

    // MainMaster's name for createBackground.
    Background do__10(RecordList drawingRecords)
    {
        return createBackground(drawingRecords);
    }
}
