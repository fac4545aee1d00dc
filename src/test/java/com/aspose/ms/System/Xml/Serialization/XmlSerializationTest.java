/*
 * Checks how Java classes are mapped to XML and serialized through that mapping. Person carries
 * root, attribute, element and ignore annotations; Address is nested and has none; Color is a
 * registered enum with one renamed constant. The tests serialize a Person and inspect the XML
 * text, import mappings directly through XmlReflectionImporter with and without overrides, and ask
 * TypeTranslator for schema type names.
 */
package com.aspose.ms.System.Xml.Serialization;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Xml.EnumMap;
import com.aspose.ms.System.Xml.XmlReflectionImporter;
import com.aspose.ms.lang.Operators;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Mapping Java types for XML serialization and serializing with the mapping. */
public class XmlSerializationTest { // public: the mapped nested types must be visible

    /**
     * Has no annotations, so its elements use the field names Street and Zip.
     */
    public static class Address {
        public String Street;
        public int Zip;
        public Address() {}
    }

    /**
     * The root element's name and namespace come from this annotation, giving <person
     * xmlns="urn:people">.
     */
    @XmlRootAttribute(elementName = "person", namespace = "urn:people")
    public static class Person {
        /**
         * Id is written as the attribute id on the root rather than as a child element.
         */
        @XmlAttributeAttribute(attributeName = "id")
        public int Id;
        @XmlElementAttribute(elementName = "name")
        public String Name;
        /**
         * Ignored when serializing, which the first test checks by searching the output for its
         * value.
         */
        @XmlIgnoreAttribute
        public String Secret;
        /**
         * An unannotated array, written as a Tags element that wraps one string element per item.
         */
        public String[] Tags;
        public Address Home;
        public Person() {}
    }

    /**
     * The constants are registered through SimpleEnum in the static initializer; Red is written as
     * "r" through XmlEnumAttribute, while Green keeps its own name.
     */
    public static final class Color extends com.aspose.ms.System.Enum {
        @XmlEnumAttribute(name = "r")
        public static final int Red = 0;
        public static final int Green = 1;
        private Color() {}
        static {
            register(new SimpleEnum(Color.class, Integer.class) {{ addConstant("Red", 0L); addConstant("Green", 1L); }});
        }
    }

    /**
     * Turns the struct model into "name:mapping class:xml type" strings, so one list comparison
     * checks the kind and type of every member in order.
     */
    private static List<String> members(XmlTypeMapping m) {
        List<String> names = new ArrayList<>();
        for (Object o : ((StructModel) m.getModel()).getAllMembers()) {
            MemberMapping mm = (MemberMapping) o;
            names.add(mm.getName() + ":" + mm.getClass().getSimpleName() + ":" + mm.getTypeData().getXmlType());
        }
        return names;
    }

    @Test
    void serializeObjectThroughItsMapping() throws Exception {
        Person p = new Person();
        p.Id = 7;
        // The ampersand must come out escaped as &amp;.
        p.Name = "Ann & Bob";
        p.Secret = "hidden";
        p.Tags = new String[]{"a", "b"};
        p.Home = new Address();
        p.Home.Street = "Main";
        p.Home.Zip = 123;
        MemoryStream ms = new MemoryStream();
        new XmlSerializer(Operators.typeOf(Person.class)).serialize(ms, p);
        String xml = new String(ms.toArray(), StandardCharsets.UTF_8);
        assertTrue(xml.contains("<person xmlns=\"urn:people\""), xml);
        assertTrue(xml.contains(" id=\"7\">"), xml);
        // Child elements follow field order after the attribute: name, Tags, then Home, ending the
        // document.
        assertTrue(xml.endsWith("<name>Ann &amp; Bob</name><Tags><string>a</string><string>b</string></Tags>"
                + "<Home><Street>Main</Street><Zip>123</Zip></Home></person>"), xml);
        assertFalse(xml.contains("hidden"), xml);
    }

    @Test
    void importerReadsAttributesAndOverrides() {
        XmlTypeMapping m = new XmlReflectionImporter().importTypeMapping(Operators.typeOf(Person.class));
        assertEquals("person", m.getElementName());
        assertEquals("urn:people", m.getNamespace());
        // Id maps to an attribute, Name and Home to choice members, and Tags to a list typed
        // ArrayOfString; Secret does not appear at all.
        assertEquals(List.of("Id:AttributeMapping:int", "Name:ChoiceMemberMapping:string", "Tags:ListMemberMapping:ArrayOfString",
                "Home:ChoiceMemberMapping:Address"), members(m));

        XmlAttributeOverrides ov = new XmlAttributeOverrides();
        XmlAttributes ignore = new XmlAttributes();
        ignore.setXmlIgnore(true);
        // The override marks Person's Name as ignored, taking precedence over its element
        // annotation, so the second importer drops it.
        ov.add(Operators.typeOf(Person.class), "Name", ignore);
        XmlTypeMapping without = new XmlReflectionImporter(ov, "urn:def").importTypeMapping(Operators.typeOf(Person.class));
        assertFalse(members(without).toString().contains("Name:"), members(without).toString());

        XmlTypeMapping e = new XmlReflectionImporter().importTypeMapping(Operators.typeOf(Color.class));
        EnumMap map = (EnumMap) e.getModel();
        assertEquals("r", map.enumToXml("Color", 0));
        assertEquals("Green", map.enumToXml("Color", 1));
        // 5 matches no constant, so enumToXml throws InvalidOperationException.
        assertThrows(InvalidOperationException.class, () -> map.enumToXml("Color", 5));
    }

    @Test
    void typeTranslatorNamesSchemaTypes() {
        assertEquals("int", TypeTranslator.getTypeData(Operators.typeOf(Integer.class)).getXmlType());
        // Array types are named ArrayOf plus the capitalised item type: int gives ArrayOfInt, and
        // string at depth 2 gives ArrayOfArrayOfString.
        assertEquals("ArrayOfInt", TypeTranslator.getTypeData(Operators.typeOf(int[].class)).getXmlType());
        assertEquals("ArrayOfArrayOfString", TypeTranslator.getArrayName("string", 2));
        // The primitive name "date" leads back to the same type-data instance as DateTime.
        assertSame(TypeTranslator.getTypeData(Operators.typeOf(com.aspose.ms.System.DateTime.class)),
                TypeTranslator.getDefaultPrimitiveTypeData(TypeTranslator.getPrimitiveTypeData("date")));
        assertThrows(InvalidOperationException.class, () -> TypeTranslator.getPrimitiveTypeData("noSuchType"));
        // Three one-element arrays serve as out parameters for the type, namespace prefix and
        // dimension.
        String[] type = {null}, ns = {null}, dim = {null};
        // "xsd:int[2]" splits into prefix xsd, type int and dimension [2]; without a bracketed
        // dimension the string is refused.
        TypeTranslator.parseArrayType("xsd:int[2]", type, ns, dim);
        assertEquals(List.of("xsd", "int", "[2]"), List.of(ns[0], type[0], dim[0]));
        assertThrows(InvalidOperationException.class, () -> TypeTranslator.parseArrayType("xsd:int", type, ns, dim));
    }
}
