package internal;

import static internal.ContentWriter.num;

/**
 * Draws the two appearances of a check box: its box, and in the on state a check mark the size
 * of the ZapfDingbats check glyph at the font size, in the text colour.
 */
final class BulletTypeInfo extends FieldAppearanceBuilder
{
    /** The ZapfDingbats code of the check mark. */
    private static final int CHECK = '4';

    BulletTypeInfo(ContentStreamWriter writer, BuildTypeInfo box, String fontName, String onValue)
    {
        super(writer, box, fontName);
    }

    /** The appearance of the on (checked) or off state; down: the pressed look, drawn the same. */
    FormStream buildStream(boolean down, boolean on)
    {
        StringBuilder sb = new StringBuilder();
        drawBox(sb);
        if (on)
        {
            float glyph = font.getWidth(CHECK) > 0 ? font.getWidth(CHECK) * size() / 1000f : size() * 0.846f;
            float w = Math.min(glyph, Math.min(box.width, box.height) - 2);
            float x = (box.width - w) / 2;
            float y = (box.height - w) / 2;
            sb.append(num(Math.max(w / 8, 0.5f))).append(" w ").append(color(textColor)).append(" RG ")
                    .append(num(x)).append(' ').append(num(y + w * 0.5f)).append(" m ")
                    .append(num(x + w * 0.35f)).append(' ').append(num(y + w * 0.1f)).append(" l ")
                    .append(num(x + w)).append(' ').append(num(y + w * 0.9f)).append(" l S\n");
        }
        return toStream(sb);
    }
}
