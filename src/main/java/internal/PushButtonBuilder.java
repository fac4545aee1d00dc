package internal;

import static internal.ContentWriter.num;

/** Draws the appearance of a push button: its box with the caption centred. */
final class PushButtonBuilder extends FieldAppearanceBuilder
{
    private final String caption;

    PushButtonBuilder(ContentStreamWriter writer, BuildTypeInfo box, String fontName, String caption)
    {
        super(writer, box, fontName);
        this.caption = caption;
    }

    FormStream buildStream()
    {
        StringBuilder sb = new StringBuilder();
        drawBox(sb);
        if (caption != null && caption.length() > 0)
            drawText(sb, caption, (box.width - textWidth(caption)) / 2, centredBaseline());
        return toStream(sb);
    }
}
