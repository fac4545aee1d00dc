package internal;

/** Makes room for more images in a writer's resource table. */
final class ImageSlotAllocator
{
    private ImageSlotAllocator()
    {
    }

    /** Doubles the image slots (at least 4); the new slots hold fresh, unused images. */
    static void grow(ContentStreamWriter writer)
    {
        FontTable table = writer.getResources();
        int size = Math.max(4, table.imageSlotCount * 2);
        ImageResource[] grown = new ImageResource[size];
        for (int i = 0; i < size; i++)
            grown[i] = i < table.imageSlotCount && table.images[i] != null ? table.images[i] : new ImageResource();
        table.images = grown;
        table.imageSlotCount = size;
    }
}
