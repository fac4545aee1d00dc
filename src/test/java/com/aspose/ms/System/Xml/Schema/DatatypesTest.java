/*
 * Checks the XSD simple-type layer: built-in datatypes parsing and refusing lexical values,
 * restriction facets, numeric value converters, built-in type lookup, and the schema object table
 * and collection. tryParseValue reports failure by returning the exception instead of throwing it.
 * The two helpers wrap it: parse rethrows and unwraps the out array, while error asserts that an
 * exception came back. Restricted types come from deriveByRestriction, fed a collection built by
 * the facets helper.
 */
package com.aspose.ms.System.Xml.Schema;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.Xml.NameTable;
import com.aspose.ms.System.Xml.XmlQualifiedName;
import com.aspose.ms.lang.Operators;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The XSD built-in datatypes with facets, value converters and the schema object model. */
class DatatypesTest {

    /**
     * The one-element array acts as an out parameter; on success e is null and out[0] holds the
     * typed value.
     */
    private static Object parse(DatatypeImplementation type, String s) {
        Object[] out = {null};
        RuntimeException e = type.tryParseValue(s, null, null, out);
        if (e != null) throw e;
        return out[0];
    }

    /**
     * Returns the exception so callers can check its type; any parsed value lands in a throwaway
     * array.
     */
    private static RuntimeException error(DatatypeImplementation type, String s) {
        RuntimeException e = type.tryParseValue(s, null, null, new Object[1]);
        assertNotNull(e, "'" + s + "' should be refused by " + type.getClass().getSimpleName());
        return e;
    }

    @Test
    void builtInTypesParseAndRefuseValues() {
        // Surrounding whitespace is collapsed before parsing, so " 123 " yields the int 123.
        assertEquals(123, parse(new Datatype_int(), " 123 "));
        assertEquals((short) -32768, parse(new Datatype_short(), "-32768"));
        // xs:integer yields a Decimal, with sign and leading zeros dropped: "+0012" equals 12.
        assertEquals(new Decimal("12"), parse(new Datatype_integer(), "+0012"));
        assertEquals(Float.NEGATIVE_INFINITY, parse(new Datatype_float(), "-INF"));
        // normalizedString turns the tab into a space but keeps the outer spaces; token also
        // collapses runs and trims, so "  a   b " becomes "a b".
        assertEquals(" a b ", parse(new Datatype_normalizedString(), " a\tb "));
        assertEquals("a b", parse(new Datatype_token(), "  a   b "));
        // Hex digits are case-insensitive: "0aFF" decodes to the bytes 0x0a and 0xff.
        assertArrayEquals(new byte[]{0x0a, (byte) 0xff}, (byte[]) parse(new Datatype_hexBinary(), "0aFF"));
        // The parsed duration prints as days.hours:minutes:seconds with seven fraction digits:
        // P1DT2H30M1.5S becomes 1 day and 02:30:01.5000000.
        assertEquals("1.02:30:01.5000000", parse(new Datatype_duration(), "P1DT2H30M1.5S").toString());

        // Out-of-range values give OverflowException, and wrong lexical forms such as "1.5" for
        // long give FormatException; -1 for nonNegativeInteger and 0 for positiveInteger count as
        // range errors.
        assertInstanceOf(OverflowException.class, error(new Datatype_int(), "99999999999"));
        assertInstanceOf(OverflowException.class, error(new Datatype_short(), "40000"));
        assertInstanceOf(FormatException.class, error(new Datatype_long(), "1.5"));
        assertInstanceOf(OverflowException.class, error(new Datatype_nonNegativeInteger(), "-1"));
        assertInstanceOf(OverflowException.class, error(new Datatype_positiveInteger(), "0"));
        // Only the refusal is checked from here on, not the exception type; "PT" has no component
        // after the T.
        error(new Datatype_integer(), "1e3");
        error(new Datatype_duration(), "PT");
        error(new Datatype_hexBinary(), "0g");
        error(new Datatype_language(), "123");
    }

    /** The facets, each given its value: facets(new XmlSchemaMinInclusiveFacet(), "10", ...). */
    private static XmlSchemaObjectCollection facets(Object... facetAndValue) {
        XmlSchemaObjectCollection c = new XmlSchemaObjectCollection();
        // Arguments are read in pairs, facet then value string; an odd count makes the last read
        // run past the array.
        for (int i = 0; i < facetAndValue.length; i += 2) {
            XmlSchemaFacet f = (XmlSchemaFacet) facetAndValue[i];
            f.setValue((String) facetAndValue[i + 1]);
            c.add(f);
        }
        return c;
    }

    @Test
    void restrictionFacetsBoundValues() {
        DatatypeImplementation ints = new Datatype_int().deriveByRestriction(
                facets(new XmlSchemaMinInclusiveFacet(), "10", new XmlSchemaMaxExclusiveFacet(), "20"), new NameTable(), null);
        assertEquals(10, parse(ints, "10"));
        assertInstanceOf(XmlSchemaException.class, error(ints, "20"));
        error(ints, "9");

        DatatypeImplementation codes = new Datatype_string().deriveByRestriction(facets(new XmlSchemaPatternFacet(), "[A-Z]{2}\\d",
                new XmlSchemaPatternFacet(), "x+", new XmlSchemaMaxLengthFacet(), "4"), null, null);
        assertEquals("AB1", parse(codes, "AB1"));
        assertEquals("xx", parse(codes, "xx")); // patterns of one step are alternatives
        // "ab1" matches neither pattern because [A-Z] needs capitals; "xxxxx" matches x+ but its
        // length of five exceeds maxLength 4.
        error(codes, "ab1");
        error(codes, "xxxxx");
        // Deriving again adds .{3}: "xxx" passes x+ and .{3}, "xx" fails the new step, and "ab1"
        // passes the new step but fails the base one.
        DatatypeImplementation threeCodes = codes.deriveByRestriction(facets(new XmlSchemaPatternFacet(), ".{3}"), null, null);
        assertEquals("xxx", parse(threeCodes, "xxx"));
        error(threeCodes, "xx"); // the pattern of each derivation step must match
        error(threeCodes, "ab1");

        DatatypeImplementation decimals = new Datatype_decimal().deriveByRestriction(
                facets(new XmlSchemaTotalDigitsFacet(), "4", new XmlSchemaFractionDigitsFacet(), "1"), null, null);
        assertEquals(new Decimal("123.4"), parse(decimals, "123.4"));
        error(decimals, "12.34");
        error(decimals, "12345");
        // minLength 5 above maxLength 3 is refused when the type is derived, before any value is
        // parsed.
        assertThrows(XmlSchemaException.class, () -> new Datatype_string().deriveByRestriction(
                facets(new XmlSchemaMinLengthFacet(), "5", new XmlSchemaMaxLengthFacet(), "3"), null, null));
    }

    @Test
    void numericConvertersFollowTheirType() {
        // Built-in types are looked up by numeric code; the trailing comments name the type each
        // code gives.
        XmlNumeric10Converter dec = (XmlNumeric10Converter) XmlSchemaType.getBuiltInSimpleType(14).getValueConverter(); // xs:decimal
        assertEquals(new Decimal("-12.75"), dec.toDecimal("  -12.75 "));
        // "12.0" converts to the int 12 because its fraction is zero.
        assertEquals(12, dec.toInt32("12.0"));
        // toString keeps the scale, so 1.50 stays "1.50".
        assertEquals("1.50", dec.toString(new Decimal("1.50")));
        // changeType narrows a Long to Short when the value fits; 300 is beyond the byte range, so
        // the Byte target throws OverflowException.
        assertEquals((short) 300, dec.changeType((Object) 300L, Operators.typeOf(Short.class), null));
        assertThrows(OverflowException.class, () -> dec.changeType((Object) 300L, Operators.typeOf(Byte.class), null));

        XmlNumeric10Converter ints = (XmlNumeric10Converter) XmlSchemaType.getBuiltInSimpleType(44).getValueConverter(); // xs:int
        // The xs:int converter truncates a fraction on output, 12.7 giving "12", yet refuses "1.5"
        // as input with FormatException.
        assertEquals("12", ints.toString(new Decimal("12.7")), "integer types truncate");
        assertThrows(FormatException.class, () -> ints.toInt32("1.5"));

        XmlNumeric2Converter flt = (XmlNumeric2Converter) XmlSchemaType.getBuiltInSimpleType(15).getValueConverter(); // xs:float
        // Parsing happens in single precision, so "0.1" gives the float 0.1 widened to double, not
        // the double 0.1; 1e39 is beyond the float range and becomes positive infinity.
        assertEquals((double) 0.1f, flt.toDouble("0.1"), "xs:float keeps single precision");
        assertEquals(Float.POSITIVE_INFINITY, flt.toSingle("1e39"));
        assertEquals(Double.POSITIVE_INFINITY, flt.changeType((Object) "INF", Operators.typeOf(Double.class), null));
        // 1e20 goes out through the float converter as "1E+20".
        assertEquals("1E+20", flt.changeType((Object) 1e20, Operators.typeOf(String.class), null));
    }

    @Test
    void builtInTypesCarryTheirOwnNames() {
        // Codes 10 and 11 give anyAtomicType and untypedAtomic; lookup by qualified name returns a
        // type whose name equals the key.
        assertEquals("anyAtomicType", XmlSchemaType.getBuiltInSimpleType(10).getQualifiedName().getName());
        assertEquals("untypedAtomic", XmlSchemaType.getBuiltInSimpleType(11).getQualifiedName().getName());
        XmlQualifiedName anySimple = new XmlQualifiedName("anySimpleType", XmlSchemaType.XsdNamespace);
        assertEquals(anySimple, XmlSchemaType.getBuiltInSimpleType(anySimple).getQualifiedName());
    }

    @Test
    void schemaObjectTableKeepsOrderAndRefusesDuplicates() {
        XmlSchemaObjectTable table = new XmlSchemaObjectTable();
        XmlQualifiedName g1 = new XmlQualifiedName("g1", "urn:t"), k = new XmlQualifiedName("k", "urn:t");
        XmlSchemaGroup group = new XmlSchemaGroup();
        XmlSchemaSequence seq = new XmlSchemaSequence();
        seq.getItems().add(new XmlSchemaElement());
        group.setParticle(seq);
        table.add(g1, group);
        XmlSchemaKey key = new XmlSchemaKey();
        key.getFields().add(new XmlSchemaXPath());
        table.insert(k, key);
        // add refuses a name that is already present with ArgumentException, whereas insert
        // replaces the entry.
        assertThrows(ArgumentException.class, () -> table.add(g1, new XmlSchemaGroup()));

        XmlSchemaGroup replacement = new XmlSchemaGroup();
        table.insert(g1, replacement); // same name: replaced in place
        // The count stays 2 and the replaced name keeps its place, so the names stay in the order
        // g1, k.
        assertEquals(2, table.getCount());
        assertSame(replacement, table.get_Item(g1));
        List<Object> names = new ArrayList<>();
        for (Object n : table.getNames()) names.add(n);
        assertEquals(List.of(g1, k), names);
        table.remove(k);
        // get_Item returns null for a missing name rather than throwing.
        assertNull(table.get_Item(k));
        assertEquals(1, table.getCount());
    }

    @Test
    void collectionReportsChangesToItsParent() {
        List<String> log = new ArrayList<>();
        // The collection calls onAdd and onRemove on its parent; overriding them on an anonymous
        // XmlSchemaGroup records each call.
        XmlSchemaObjectCollection col = new XmlSchemaObjectCollection(new XmlSchemaGroup() {
            public void onAdd(XmlSchemaObjectCollection c, Object item) { log.add("add " + item.getClass().getSimpleName()); }
            public void onRemove(XmlSchemaObjectCollection c, Object item) { log.add("remove " + item.getClass().getSimpleName()); }
        });
        XmlSchemaSequence seq = new XmlSchemaSequence();
        col.add(seq);
        // Replacing through set_Item reports removal of the old item before the addition of the
        // new one, as the expected log order shows.
        col.set_Item(0, new XmlSchemaChoice());
        col.remove(col.get_Item(0));
        assertEquals(List.of("add XmlSchemaSequence", "remove XmlSchemaSequence", "add XmlSchemaChoice", "remove XmlSchemaChoice"), log);
        assertEquals(0, col.size());
    }
}
