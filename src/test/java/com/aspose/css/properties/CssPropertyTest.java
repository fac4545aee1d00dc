/*
 * Looks up CSS properties by name and by id, and checks which CssValue subclass createHandler
 * returns for a token. It also checks the keyword lists of shorthands and the error raised for an
 * id without a value class. Tokens are built directly from a numeric type and text, and tokens()
 * wraps them into the List that the handler takes.
 */
package com.aspose.css.properties;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.css.Context;
import com.aspose.css.properties.values.BorderTopWidthValue;
import com.aspose.css.properties.values.ColorValue;
import com.aspose.css.properties.values.ContentValue;
import com.aspose.css.properties.values.WidthValue;
import com.aspose.css.tokens.ElevenValueEnum;
import com.aspose.css.tokens.InvalidTokenException;
import com.aspose.ms.System.Collections.Generic.List;
import org.junit.jupiter.api.Test;

/** CSS properties by name, their keywords, and the value each declaration makes. */
class CssPropertyTest {

    private static List<ElevenValueEnum> tokens(ElevenValueEnum... t) {
        List<ElevenValueEnum> list = new List<ElevenValueEnum>();
        for (ElevenValueEnum e : t) {
            list.add(e);
        }
        return list;
    }

    @Test
    void declarationsMakeTheirPropertysValue() {
        ElevenValueEnum px = new ElevenValueEnum(9, "120px");
        // Surrounding spaces and a capital letter in the name are tolerated, and the lookup
        // resolves to id 286.
        CssProperty width = CssProperty.getByName("  Width ");
        assertEquals(286, width.id);
        CssValue value = width.createHandler(px, tokens(px), new Context());
        assertTrue(value instanceof WidthValue);
        assertEquals("120px", value.toString());

        ElevenValueEnum thin = new ElevenValueEnum(2, "thin");
        // A null Context is passed where the property's value doesn't use it.
        assertTrue(CssProperty.getByName("border-top-width").createHandler(thin, tokens(thin), null) instanceof BorderTopWidthValue);
        ElevenValueEnum red = new ElevenValueEnum(2, "red");
        assertTrue(CssProperty.getByName("color").createHandler(red, tokens(red), null) instanceof ColorValue);
        // only content takes the context
        Context ctx = new Context();
        ElevenValueEnum text = new ElevenValueEnum(4, "\"x\"");
        assertSame(ctx, ((ContentValue) CssProperty.getByName("content").createHandler(text, tokens(text), ctx)).getContext());
        assertNull(CssProperty.getByName("no-such-property"));
    }

    @Test
    void shorthandKeywordsMergeFromTheirLonghands() {
        // the order worked through in getAllowedKeywords: own keywords, then each sub-property's new
        // ones, and keyword 2 moved to the end
        assertArrayEquals(new int[] {81, 82, 76, 199, 68, 201, 70, 69, 71, 73, 72, 74, 75, 51, 52, 53, 54, 55, 56, 57, 58, 9, 67,
                77, 80, 78, 79, 2}, CssProperty.getByName("background").getAllowedKeywords());
        assertArrayEquals(new int[] {68, 201, 76, 199, 2}, CssProperty.getByName("border-color").getAllowedKeywords());
        // Lookup by id 17 and lookup by name return the same instance.
        assertSame(CssProperty.getById(17), CssProperty.getByName("background"));
    }

    @Test
    void anIdWithoutValueClassIsRefused() {
        CssProperty p = CssProperty.getByName("widows");
        int id = p.id;
        try {
            // The id is changed on the shared instance that lookups return, so the finally block
            // must restore it, or later lookups of widows would see id 66.
            p.id = 66;
            ElevenValueEnum t = new ElevenValueEnum(2, "x");
            InvalidTokenException e = assertThrows(InvalidTokenException.class, () -> p.createHandler(t, tokens(t), null));
            // The refused token travels with the exception.
            assertSame(t, e.getToken());
        } finally {
            p.id = id;
        }
    }
}
