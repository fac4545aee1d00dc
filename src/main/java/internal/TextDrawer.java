package internal;

/**
 * Draws one line of boxed text (TextState2.showBoxedText) with the current text state.
 */
final class TextDrawer
{
    private TextDrawer()
    {
    }

    /**
     * Shows text on the line at y. align 0 (left), 3 and 4 (justified: the word or character
     * spacing is set by the caller) start the line at x; 1 (right) ends it at x; 2 (centre) centres
     * it on x. The line width is measured with the current font, size and spacing. box, leading and
     * the last flag belong to the caller's line loop, which moves on to the next line itself.
     */
    static void drawLine(TextState2 writer, String text, float x, float y, int align, TextBox box, float leading, boolean flag)
    {
        GraphicsStack stack = writer.getGraphicsStack();
        TextState state = stack.states[stack.top];
        float start = x;
        if (align == 1 || align == 2)
        {
            float width = TextDecorator.measureText(writer, text, state.fontIndex, state.fontSize);
            start = align == 1 ? x - width : x - width / 2f;
        }
        TextShowOperator.showPositionedText(null, writer, text, start, y);
    }
}
