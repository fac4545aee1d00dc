/*
 * Holds a set of style properties as name/value string pairs, all kept in one backing map keyed by
 * property name. The public setters and the property-reading factory all write through the private
 * a(name, value) helper, where a null or empty value removes the key and any other value adds the
 * key or replaces its value. The static a(...) factories build a fresh list by going through an
 * attribute collection and turning each accepted attribute id into one or more named string
 * values. Merging copies another list's entries over this one, so for any name the last write
 * wins. toString and both iterator methods read the same backing map through c_4.
 */
package com.aspose.i.e.c;

import aspose.pdf.html.HtmlWeb;

import com.aspose.css.properties.ai;
import com.aspose.css.properties.bo;
import com.aspose.css.properties.cb;
import com.aspose.b.a.d.b.ag;
import com.aspose.b.a.d.b.ba;
import com.aspose.b.a.d.b.bb;
import com.aspose.b.a.d.bp;
import com.aspose.b.a.d.bs;
import com.aspose.b.a.d.bt;
import com.aspose.b.a.d.bx;
import com.aspose.b.a.d.cf;
import com.aspose.b.a.d.cp;
import com.aspose.b.a.d.cr;
import com.aspose.b.a.d.cy;
import com.aspose.b.a.d.cz;
import com.aspose.b.a.d.dk;
import com.aspose.b.a.d.dp;
import com.aspose.b.a.d.dr;
import com.aspose.b.a.d.ds;
import com.aspose.b.a.d.du;
import com.aspose.b.a.d.ep;
import com.aspose.b.a.d.ey;
import com.aspose.b.a.d.fe;
import com.aspose.b.a.d.fu;
import com.aspose.b.a.d.fv;
import com.aspose.b.a.d.fw;
import com.aspose.b.a.d.fx;
import com.aspose.b.a.d.gm;
import com.aspose.b.a.d.gn;
import com.aspose.b.a.d.gr;
import com.aspose.b.a.d.gs;
import com.aspose.b.a.d.gy;
import com.aspose.b.a.d.gz;
import com.aspose.b.a.d.ha;
import com.aspose.b.a.d.hj;
import com.aspose.b.a.d.hk;
import com.aspose.b.a.d.hl;
import com.aspose.b.a.d.hr;
import com.aspose.b.a.d.ii;
import com.aspose.b.a.d.in;
import com.aspose.b.a.d.io;
import com.aspose.b.a.d.jf;
import com.aspose.b.a.d.jh;
import com.aspose.b.a.d.jt;
import com.aspose.b.a.d.jv;
import com.aspose.b.a.d.ka;
import com.aspose.b.a.d.kg;
import com.aspose.b.a.d.o;
import com.aspose.b.a.d.q;
import com.aspose.b.a.d.z;
import com.aspose.css.properties.el;
import com.aspose.css.properties.hi;
import com.aspose.css.tokens.r;
import com.aspose.b.bk;
import com.aspose.i.c.dl;
import com.aspose.i.FontDefaults;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.Text.msStringBuilder;

import java.util.Iterator;

/// Style properties list.
public class f implements com.aspose.ms.System.a.a.f<f.a> {

    /**
     * Every foreach over this list, including toString and the merge method, and both iterator
     * methods, goes through this enumerator. It yields the stored a entries, not just their names.
     */
    @Override
    public final com.aspose.ms.System.a.a.g<a> c_4() {
        // The entries come straight from the backing map, so the enumeration shows whatever
        // a(name, value) has added, replaced or removed up to that point.
        return properties.f().c_4();
    }

    /// Adds or replaces a property; an empty value removes it.
    /// The name.
    /// The value.
    private void a(String name, String value) {
        // Null and empty are treated the same way: the key is dropped, not stored. So this helper
        // never puts an empty value into the map, and toString never prints name="" for an entry
        // created here.
        if (StringExtensions.isNullOrEmpty(value)) {
            // The containsKey guard makes clearing a property that was never set do nothing. For
            // example, setColor(null) on an empty list leaves it empty.
            if (properties.containsKey(name)) {
                properties.removeItemByKey(name);
            }
        } else {
            // An existing entry is changed in place. The same a object stays in the map, so anyone
            // holding that object, such as an enumerator entry, sees the new value.
            if (properties.containsKey(name) == true) {
                a property = properties.get_Item(name);
                property.b = value;
            } else {
                // A name not yet present gets a new entry whose name field equals the map key.
                // Later lookups by name and the name printed by toString therefore agree.
                properties.set_Item(name, new a(name, value));
            }
        }
    }

    ///#region Style

    /// Setup Style.
    /// The Value of Property.
    public final void setBackgroundColor(String value) {
        // Each setter here only forwards its fixed key to a. For example,
        // setBackgroundColor("red") stores background-color=red, and a later
        // setBackgroundColor("") removes that key again.
        a("background-color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBaselineShift(String value) {
        a("baseline-shift", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBorderBottomColor(String value) {
        a("border-bottom-color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBorderColor(String value) {
        a("border-color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBorderLeftColor(String value) {
        a("border-left-color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBorderRightColor(String value) {
        a("border-right-color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBorderTopColor(String value) {
        a("border-top-color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setBottom(String value) {
        a("bottom", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setColor(String value) {
        a("color", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setColumnWidth(String value) {
        a("column-width", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setContentHeight(String value) {
        // The factory writes content-height for attribute id 142, so a list built there and then
        // changed through this setter keeps whichever value was written last.
        a("content-height", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setContentWidth(String value) {
        a("content-width", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setControlType(String value) {
        a("control-type", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setControlHeight(String value) {
        a("control-height", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setControlValue(String value) {
        a("control-value", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setControlSelected(String value) {
        a("control-selected", value);
    }

    /// Gets the control width, or null when it is not set.
    public final String getControlWidth() {
        // The key is a local string, so the lookup uses the same text that setControlWidth writes.
        String input = "control-width";
        // containsKey is checked first so get_Item is only called for a key that is present. A
        // missing key gives null here.
        a property = properties.containsKey(input) ? properties.get_Item(input) : null;
        if (property != null) {
            // The value stored by the setter is returned unchanged. Because a never stores an
            // empty value, this method gives null or the last non-empty value set, unless the
            // public b field was changed directly.
            return property.b;
        }
        return null;
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setControlWidth(String value) {
        a("control-width", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setEndIndent(String value) {
        a("end-indent", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setExternalDestination(String value) {
        a("external-destination", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setFlowName(String value) {
        a("flow-name", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setFontSize(String value) {
        // font-size is also written by the factory for attribute id 116. When a factory-built list
        // and a setter-built list are merged, the list passed to the merge method wins for this
        // key.
        a("font-size", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setId(String value) {
        // The factory also writes this id key before reading any attributes, taking the value from
        // contentState.e().attr("id").
        a("id", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setInlineProgressionDimension(String value) {
        a("inline-progression-dimension", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setLeaderLength(String value) {
        a("leader-length", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setLeft(String value) {
        // left, right, top and bottom each have a setter here and a matching factory case (ids
        // 150, 222, 263, 65). Either path can overwrite the other's value.
        a("left", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setLinefeedTreatment(String value) {
        a("linefeed-treatment", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setMarginBottom(String value) {
        a("margin-bottom", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setMarginLeft(String value) {
        a("margin-left", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setMarginRight(String value) {
        a("margin-right", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setMarginTop(String value) {
        a("margin-top", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setMasterName(String value) {
        a("master-name", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setMasterReference(String value) {
        a("master-reference", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setNumberColumnsSpanned(String value) {
        a("number-columns-spanned", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setNumberRowsSpanned(String value) {
        a("number-rows-spanned", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setPageHeight(String value) {
        a("page-height", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setPageWidth(String value) {
        a("page-width", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setPosition(String value) {
        // The factory writes position for id 215 too, so calling this setter afterwards replaces
        // what the factory produced.
        a("position", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setRight(String value) {
        a("right", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setScaling(String value) {
        a("scaling", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setSrc(String value) {
        a("src", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setStartIndent(String value) {
        a("start-indent", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setTableLayout(String value) {
        // Setting the value through this method or through the factory's id 238 both end up under
        // the same table-layout key.
        a("table-layout", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setTop(String value) {
        a("top", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setWhiteSpaceCollapse(String value) {
        a("white-space-collapse", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setWhiteSpaceTreatment(String value) {
        a("white-space-treatment", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setWidth(String value) {
        a("width", value);
    }

    /// Setup Style.
    /// The Value of Property.
    public final void setWrapOption(String value) {
        a("wrap-option", value);
    }

    /// Sets the table's width, which the formatter takes as the table's inline-progression-dimension.
    public final void setTableWidth(String value) {
        // This writes the same key as setInlineProgressionDimension, so whichever of the two runs
        // last decides the value. setTableWidth(null) also clears a value that
        // setInlineProgressionDimension stored.
        a("inline-progression-dimension", value);
    }

    ///#endregion

    ///#region Override

    /// Returns a string that represents the current object.
    /// A string that represents the current object.
    @Override
    public final String toString() {
        // The text is built as name="value" pairs, each followed by a single space, in the order
        // the enumerator returns the entries.
        msStringBuilder sb = new msStringBuilder();

        for (a property : this) {
            // Names and values are placed as they are, without escaping. For example, entries
            // color=red and width=10pt give the text: color="red" width="10pt" with a trailing
            // space, which the last step trims off.
            sb.append(com.aspose.ms.System.StringExtensions.format((IFormatProvider) null, "{0}=\"{1}\" ", new Object[] {property.a, property.b}));
        }

        // An empty list returns early. Without this check, the substring below would be asked for
        // length -1.
        if (sb.getLength() == 0) {
            return StringExtensions.Empty;
        }

        // Only the trailing space is cut off. For one entry, color="red" plus a space is 12
        // characters, and substring(0, 11) keeps just color="red".
        return com.aspose.ms.System.StringExtensions.substring(sb.toString(), 0, sb.getLength() - 1);
    }

    ///#endregion

    ///#region Methods

    /// Collects the properties of the content's own attributes.
    public static f a(dl contentState, FontDefaults fonts) {
        // This overload takes its attribute collection from contentState.y() and otherwise behaves
        // exactly like the three-argument version.
        return f.a(contentState, contentState.y(), fonts);
    }

    /// Collects the applicable attribute values into a new property list.
    public static f a(dl contentState, bo attributes, FontDefaults fonts) {
        // Each call starts from a new empty list, so results from different calls never share
        // entries.
        f result = new f();
        // id is written before any attribute. When contentState.e().attr("id") is null or empty, a
        // stores nothing and the result has no id key.
        result.a("id", contentState.e().attr("id"));

        el sCurrentAttribute;
        // The collection is walked with a raw Iterator, and each element is cast to el. An element
        // of any other type would throw ClassCastException here.
        for (Iterator _enum = attributes.iterator(); _enum.hasNext();) {
            sCurrentAttribute = (el) _enum.next();
            // Only attributes for which a(contentState) returns true are turned into properties.
            // The others are skipped without changing the result.
            if (sCurrentAttribute.a(contentState)) {
                // The numeric id from a() picks the property name. Ids not listed below fall
                // through the switch and write nothing. Most cases read their value from the
                // attributes collection by the same id, not from the iterated element.
                switch (sCurrentAttribute.a()) {
                case 3:
                {
                    // For most ids the value comes from attributes.a(id, obj), where obj is a new
                    // object built for that id. The property's string form is taken from
                    // c().toString().
                    String alignmentAdjust = attributes.a(3, new com.aspose.b.a.d.d(new com.aspose.b.a.d.b.b())).c().
                                             toString();
                    result.a("alignment-adjust", alignmentAdjust);
                }
                break;
                case 4:
                {
                    String value = attributes.a(4, new com.aspose.b.a.d.e(0)).c().toString();
                    result.a("alignment-baseline", value);
                }
                break;
                case 15:
                {
                    String azimuth = attributes.a(15,
                                                  new o(com.aspose.b.a.d.b.d.b())).c().toString();
                    result.a("azimuth", azimuth);
                }
                break;
                case 17:
                {
                    // The whole value returned by attributes.g() is written as a single background
                    // string. Other background keys below read parts of that same g() value.
                    String background = attributes.g().toString();
                    result.a("background", background);
                }
                break;
                case 18:
                {
                    String attachment = attributes.a(18, q.i()).c().toString();
                    result.a("background-attachment", attachment);
                }
                break;
                case 20:
                {
                    // Colors go through com.aspose.i.e.c.a.c built from contentState and the
                    // color's bY() value. Its a() gives the text, and every color key in this
                    // switch (ids 20, 34, 48, 53, 59, 72, 189) uses this same conversion.
                    String color = new com.aspose.i.e.c.a.c(contentState,
                                                            attributes.g().a().bY()).a();
                    result.a("background-color", color);
                }
                break;
                case 21:
                {
                    String imagePath;
                    com.aspose.i.e.c.a.g backgroundImage = new com.aspose.i.e.c.a.a(contentState, fonts);

                    // A null or empty image string gives none. Otherwise the string is combined
                    // with backgroundImage.b.a(), made absolute, and backslashes become forward
                    // slashes. For example, a base of C:\docs and img\bg.png give
                    // C:/docs/img/bg.png.
                    imagePath = StringExtensions.isNullOrEmpty(backgroundImage.a.y().g().b().b) ? "none" : StringExtensions.replace(com.aspose.ms.System.IO.Path.getFullPath(
                                    com.aspose.ms.System.IO.Path.combine(backgroundImage.b.a(),
                                                                backgroundImage.a.y().g().b().b)), "\\", "/");
                    result.a("background-image", imagePath);
                }
                break;
                case 23:
                {
                    // This single id writes two keys: the b part of attributes.g().c() becomes the
                    // horizontal position and the c part becomes the vertical one.
                    String horizontal = attributes.g().c().b.
                                        toString();
                    result.a("background-position-horizontal", horizontal);

                    String vertical = attributes.g().c().c.
                                      toString();
                    result.a("background-position-vertical", vertical);
                }
                break;
                case 24:
                {
                    com.aspose.i.e.c.a.g backgroundRepeat = new com.aspose.i.e.c.a.b(contentState);
                    // The numeric b field of the repeat value is turned into text through the name
                    // table built from hi.class, not through toString.
                    bk repeatNames = com.aspose.a.a.d.a(hi.class);
                    String repeat = repeatNames.a(backgroundRepeat.a.y().g().a(24, com.aspose.b.a.d.x.i()).c().b);
                    result.a("background-repeat", repeat);
                }
                break;
                case 26:
                {
                    String baselineShift = attributes.a(26, new z(new com.aspose.b.a.d.b.f()))
                                           .c().toString();
                    result.a("baseline-shift", baselineShift);
                }
                break;
                case 32:
                {
                    // attributes.h() is the border source. Going by the keys written, d() gives
                    // the bottom side, a() the left, b() the right and c() the top. Within each
                    // side, a() is the color, b() the width and c() the style.
                    String value = attributes.h().toString();
                    result.a("border", value);
                }
                break;
                case 33:
                {
                    String value = attributes.h().d().toString();
                    result.a("border-bottom", value);
                }
                break;
                case 34:
                {
                    String borderBottomColor = new com.aspose.i.e.c.a.c(contentState,
                                                                        attributes.h().d().a().bY()).
                                               a();
                    result.a("border-bottom-color", borderBottomColor);
                }
                break;
                case 37:
                {
                    // Styles use String.valueOf on c(), so the text written is whatever valueOf
                    // produces for that value.
                    String borderBottomStyle = String.valueOf(attributes.h().d().c());
                    result.a("border-bottom-style", borderBottomStyle);
                }
                break;
                case 38:
                {
                    String borderBottomWidth = attributes.h().d().b().toString();
                    result.a("border-bottom-width", borderBottomWidth);
                }
                break;
                case 39:
                {
                    // This id is read without a second argument and cast to al. A stored value of
                    // another type would throw ClassCastException.
                    String borderCollapse = ((com.aspose.b.a.d.al) attributes.a(39)).c().toString();
                    result.a("border-collapse", borderCollapse);
                }
                break;
                case 48:
                {
                    String borderLeftColor = new com.aspose.i.e.c.a.c(contentState,
                                                                      attributes.h().a().a().bY()).
                                             a();
                    result.a("border-left-color", borderLeftColor);
                }
                break;
                case 49:
                {
                    String borderLeftStyle = String.valueOf(attributes.h().a().c());
                    result.a("border-left-style", borderLeftStyle);
                }
                break;
                case 50:
                {
                    String borderLeftWidth = attributes.h().a().b().toString();
                    result.a("border-left-width", borderLeftWidth);
                }
                break;
                case 53:
                {
                    String borderRightColor = new com.aspose.i.e.c.a.c(contentState,
                                                                       attributes.h().b().a().bY()).a();
                    result.a("border-right-color", borderRightColor);
                }
                break;
                case 54:
                {
                    String borderRightStyle = String.valueOf(attributes.h().b().c());
                    result.a("border-right-style", borderRightStyle);
                }
                break;
                case 55:
                {
                    String borderRightWidth = attributes.h().b().b().toString();
                    result.a("border-right-width", borderRightWidth);
                }
                break;
                case 56:
                {
                    // Border spacing is the e() part of the same h() value, not one of the four
                    // sides.
                    String borderSpacing = attributes.h().e().toString();
                    result.a("border-spacing", borderSpacing);
                }
                break;
                case 59:
                {
                    String borderTopColor = new com.aspose.i.e.c.a.c(contentState,
                                                                     attributes.h().c().a().bY()).a();
                    result.a("border-top-color", borderTopColor);
                }
                break;
                case 62:
                {
                    String borderTopStyle = String.valueOf(attributes.h().c().c());
                    result.a("border-top-style", borderTopStyle);
                }
                break;
                case 63:
                {
                    String borderTopWidth = attributes.h().c().b().toString();
                    result.a("border-top-width", borderTopWidth);
                }
                break;
                case 65:
                {
                    // Offsets such as bottom, left, right and top each have their own accessor on
                    // attributes (i(), w(), J(), P()).
                    String bottom = attributes.i().toString();
                    result.a("bottom", bottom);
                }
                break;
                case 69:
                {
                    String captionSide = attributes.a(69, bs.i()).c().toString();
                    result.a("caption-side", captionSide);
                }
                break;
                case 70:
                {
                    String clear = attributes.a(70,
                                                bt.i()).c().toString();
                    result.a("clear", clear);
                }
                break;
                case 71:
                {
                    // clip and color use their own accessors, l() and m(). The color is then
                    // converted to text like every other color key.
                    String clip = attributes.l().toString();
                    result.a("clip", clip);
                }
                break;
                case 72:
                {
                    String color = new com.aspose.i.e.c.a.c(contentState,
                                                            attributes.m().bY()).a();
                    result.a("color", color);
                }
                break;
                case 73:
                {
                    // Column values are read through attributes.n(). For column-count and
                    // column-width the text comes from the b field of c(), not from c() itself.
                    String columnCount = attributes.n().a(73, new bx(com.aspose.b.a.d.b.bj.d())).c().b.
                                         toString();
                    result.a("column-count", columnCount);
                }
                break;
                case 75:
                {
                    String columnGap = attributes.n().a(75,
                                                          new com.aspose.b.a.d.bz(new com.aspose.
                            b.a.d.b.t())).c().toString();
                    result.a("column-gap", columnGap);
                }
                break;
                case 82:
                {
                    String columnWidth = attributes.n().a(82, cf.i()).c().b.
                                         toString();
                    result.a("column-width", columnWidth);
                }
                break;
                case 91:
                {
                    String direction = attributes.a(91,
                                                    cp.i()).c().toString();
                    result.a("direction", direction);
                }
                break;
                case 93:
                {
                    String dominantBaseline = attributes.a(93, new cr(0)).c().
                                              toString();
                    result.a("dominant-baseline", dominantBaseline);
                }
                break;
                case 100:
                {
                    String elevation = attributes.a(100, new cy(com.aspose.b.a.d.b.af.b())).c().
                                       toString();
                    result.a("elevation", elevation);
                }
                break;
                case 101:
                {
                    String emptyCells = attributes.a(101,
                                                      cz.i()).c().toString();
                    result.a("empty-cells", emptyCells);
                }
                break;
                case 111:
                {
                    String cssFloat = attributes.a(111, dk.i()).c().toString();
                    result.a("float", cssFloat);
                }
                break;
                case 113:
                {
                    String value = attributes.u().toString();
                    result.a("font", value);
                }
                break;
                case 114:
                {
                    // font-family is read through fontFamily.a.y().u().a(), not through
                    // attributes.u().
                    com.aspose.i.e.c.a.g fontFamily = new com.aspose.i.e.c.a.d(contentState);
                    msStringBuilder sb = new msStringBuilder();
                    // The names are joined with comma and space, and no separator follows the last
                    // one. For example, Arial and serif give Arial, serif. An empty list gives an
                    // empty string, which makes a remove font-family.
                    int i = 0;
                    for (com.aspose.ms.System.a.a.i _list = fontFamily.a.y().u().a();
                             i < _list.b(); i++) {
                        String currentItem = (String)_list.b(i);
                        sb.append(currentItem);
                        if (i != _list.b() - 1) {
                            sb.append(", ");
                        }
                    }
                    result.a("font-family", sb.toString());
                }
                break;
                case 116:
                {
                    String fontSize;

                    com.aspose.i.e.c.a.g f = new com.aspose.i.e.c.a.e(contentState);
                    // When b() is false, or when b() is true but its b field is not 7, the size is
                    // written with toString.
                    if (f.a.y().u().b().b()) {
                        // Size keyword 7 is written as a fixed value.
                        fontSize = (f.a.y().u().b().b == 7) ?
                                   "36" :
                                   f.a.y().u().b().
                                   toString();
                    } else {
                        fontSize = f.a.y().u().b().
                                   toString();
                    }

                    result.a("font-size", fontSize);
                }
                break;
                case 117:
                {
                    // Like several numeric cases, this one reads the b field of c() for its text
                    // instead of c().toString().
                    String adj = attributes.u().a(117, new dp(new com.aspose.b.a.d.b.bj(r.f(), com.aspose.b.a.d.b.bk.d()))).
                                  c()
                                 .b.toString();
                    result.a("font-size-adjust", adj);
                }
                break;
                case 118:
                {
                    String stretch = attributes.a(118, new dr(0)).c().toString();
                    result.a("font-stretch", stretch);
                }
                break;
                case 119:
                {
                    String style = attributes.a(119, ds.i()).c().toString();
                    result.a("font-style", style);
                }
                break;
                case 121:
                {
                    // The variant's numeric b field is turned into a name through the table built
                    // from com.aspose.b.a.dp.class, as with background-repeat and outline-style.
                    String fontVariant = com.aspose.a.a.d.a(com.aspose.b.a.dp.class).
                                a(attributes.u().d().a(121, du.i()).c().b);
                    result.a("font-variant", fontVariant);
                }
                break;
                case 127:
                {
                    com.aspose.i.e.c.a.g fontWeight = new com.aspose.i.e.c.a.f(contentState);
                    String ru;
                    // The weight is an int produced by the static com.aspose.i.e.c.a.f.a and
                    // formatted with Int32Extensions.toString. For example, 700 becomes 700.
                    ru = Int32Extensions.toString(com.aspose.i.e.c.a.f.a(fontWeight.a));
                    result.a("font-weight", ru);
                }
                break;
                case 142:
                    // Id 142 writes the same text under two keys, content-height and height. Each
                    // write reads the value again with the same arguments.
                    String height = attributes.a(142,
                                                  ep.i()).c().toString();
                    result.a("content-height", height);

                    String contentHeight = attributes.a(142,
                                                        ep.i()).c().toString();
                    result.a("height", contentHeight);
                    break;
                case 150:
                    String left = attributes.w().toString();
                    result.a("left", left);
                    break;
                case 151:
                    String letterSpacing = attributes.a(151, new ey(com.aspose.b.a.d.b.bl.b())).c().toString();
                    result.a("letter-spacing", letterSpacing);
                    break;
                case 153:
                    // Line height is the whole x() value as text.
                    String lineHeight = attributes.x().toString();
                    result.a("line-height", lineHeight);
                    break;
                case 157:
                    // Like id 39, this id is read without a second argument and cast, here to fe.
                    String lineStackingStrategy = ((fe) attributes.a(157)).c().
                                                  toString();
                    result.a("line-stacking-strategy", lineStackingStrategy);
                    break;
                case 162:
                    // Margins use z(), and padding below uses D(), with the same side mapping: a()
                    // top, b() right, c() bottom, d() left. This differs from the border side
                    // order used for h().
                    String marg = attributes.z().toString();
                    result.a("margin", marg);
                    break;
                case 163:
                    String marginBottom = attributes.z().c().toString();
                    result.a("margin-bottom", marginBottom);
                    break;
                case 164:
                    String marginLeft = attributes.z().d().toString();
                    result.a("margin-left", marginLeft);
                    break;
                case 165:
                    String marginRight = attributes.z().b().toString();
                    result.a("margin-right", marginRight);
                    break;
                case 166:
                    String marginTop = attributes.z().a().toString();
                    result.a("margin-top", marginTop);
                    break;
                case 173:
                    String maxHeight = attributes.a(173, new fu(com.aspose.b.a.d.b.z.b())).c().
                                       toString();
                    result.a("max-height", maxHeight);
                    break;
                case 174:
                    String maxWidth = attributes.a(174, new fv(com.aspose.b.a.d.b.z.b())).c().
                                      toString();
                    result.a("max-width", maxWidth);
                    break;
                case 175:
                    // min-height and min-width write the b field of c(), while max-height and
                    // max-width write c() itself.
                    String minHeight = attributes.a(175, new fw(com.aspose.b.a.d.b.bj.b())).c().
                                       b.toString();
                    result.a("min-height", minHeight);
                    break;
                case 176:
                    String minWidth = attributes.a(176, new fx(com.aspose.b.a.d.b.bj.b())).c().
                                      b.toString();
                    result.a("min-width", minWidth);
                    break;
                case 187:
                    // orphans, and widows at id 285, are ints formatted with
                    // Int32Extensions.toString. For example, 2 becomes 2.
                    String orphans = Int32Extensions.toString(attributes.A());
                    result.a("orphans", orphans);
                    break;
                case 189:
                    String outlineColor;
                    // When the c flag of B().a() is true, the color is derived from the background
                    // color read through attributes.g(). Otherwise the outline's own color at
                    // B().a().b is converted.
                    if (attributes.B().a().c == true) {
                        // Use the inverse of the background color.
                        com.aspose.ms.System.Drawing.e bgr = attributes.g().a().bY();

                        com.aspose.ms.System.Drawing.e.a(255 - (bgr.k() & 255),
                                        255 - (bgr.l() & 255),
                                        255 - (bgr.m() & 255)).a(bgr);

                        // Whichever branch runs, the text comes from the same color converter as
                        // every other color key.
                        outlineColor = new com.aspose.i.e.c.a.c(contentState, bgr.bY()).a();
                    } else {
                        outlineColor = new com.aspose.i.e.c.a.c(contentState,
                                                                attributes.B().a().b.a().
                                                                    bY()).a();
                    }

                    result.a("outline-color", outlineColor);
                    break;
                case 191:
                    // Outline style is turned into text through the name table from ai.class,
                    // applied to the b field of c().
                    String outlineStyle = com.aspose.a.a.d.a(ai.class).
                                          a(attributes.B().a(191, gm.i()).
                                              c().
                                                 b);
                    result.a("outline-style", outlineStyle);
                    break;
                case 192:
                    String outlineWidth = attributes.B().a(192,
                                                              gn.i()).c().toString();
                    result.a("outline-width", outlineWidth);
                    break;
                case 196:
                    String overflow = attributes.a(196, gr.i()).c().toString();
                    result.a("overflow", overflow);
                    break;
                case 197:
                    String overflow1 = attributes.a(197,
                                                    gs.i()).c().toString();
                    result.a("overflow", overflow1);
                    break;
                case 198:
                    // The padding shorthand is the whole D() value. The four side cases below read
                    // its parts.
                    String padding = attributes.D().toString();
                    result.a("padding", padding);
                    break;
                case 199:
                    String paddingBottom = attributes.D().c().toString();
                    result.a("padding-bottom", paddingBottom);
                    break;
                case 200:
                    String paddingLeft = attributes.D().d().toString();
                    result.a("padding-left", paddingLeft);
                    break;
                case 201:
                    String paddingRight = attributes.D().b().toString();
                    result.a("padding-right", paddingRight);
                    break;
                case 202:
                    String paddingTop = attributes.D().a().toString();
                    result.a("padding-top", paddingTop);
                    break;
                case 203:
                    // The three page-break keys each use their own id with a matching object from
                    // gy, gz or ha.
                    String pageBreakAfter = attributes.a(203, gy.i()).c().toString();
                    result.a("page-break-after", pageBreakAfter);
                    break;
                case 204:
                    String pageBreakBefore = attributes.a(204, gz.i()).c().toString();
                    result.a("page-break-before", pageBreakBefore);
                    break;
                case 205:
                    String pageBreakInside = attributes.a(205, ha.i()).c().toString();
                    result.a("page-break-inside", pageBreakInside);
                    break;
                case 212:
                    String pitch = attributes.a(212, new com.aspose.b.a.d.hi(new ba(r.
                            f(), 2))).c().toString();
                    result.a("pitch", pitch);
                    break;
                case 213:
                    // Pitch range and richness write the b field of c(). Both are built with the
                    // value 50f in their second object.
                    String pitchRange = attributes.a(213, new hj(new com.aspose.b.a.d.b.bj(r.f(), new com.
                                                                             aspose.b.a.cb(50f, 0)))).c().
                                        b.toString();
                    result.a("pitch-range", pitchRange);
                    break;
                case 214:
                    String playDuring = attributes.a(214, new hk(bb.a(r.f()))).c().toString();
                    result.a("play-during", playDuring);
                    break;
                case 215:
                    // When attributes.H() returns 1, a fixed string is written instead of the
                    // value read for id 215.
                    String position = (attributes.H() ==
                                       1) ? "absoluterelative" : attributes.
                                      a(215, hl.i())
                                                                          .c().toString();
                    result.a("position", position);
                    break;
                case 221:
                    String richness = attributes.a(221, new hr(new com.aspose.b.a.d.b.bj(r.f(), new cb(50f, 0)))).c().
                                      b.toString();
                    result.a("richness", richness);
                    break;
                case 222:
                    String right = attributes.J().toString();
                    result.a("right", right);
                    break;
                case 238:
                    String tableLayout = attributes.a(238, ii.i()).c().toString();
                    result.a("table-layout", tableLayout);
                    break;
                case 240:
                    // attributes.q() picks which object goes with id 240: io.i() when it is 0 and
                    // io.j() otherwise. The text is then taken the same way in both branches.
                    String textAlign = (attributes.q() ==
                                        0) ? attributes.a(240, io.i()).c().toString() : attributes.a(240, io.j()).c()
                                       .
                                       toString();
                    result.a("text-align", textAlign);
                    break;
                case 241:
                    String textAlignLast = attributes.a(241, new in(0)).c().toString();
                    result.a("text-align-last", textAlignLast);
                    break;
                case 246:
                    // This is the only case that takes its value from the iterated element itself,
                    // through c(), instead of looking it up in attributes.
                    String textDecoration = sCurrentAttribute.c().toString();
                    result.a("text-decoration", textDecoration);
                    break;
                case 254:
                    // Text indent, vertical align, width, word spacing and z-index each use their
                    // own accessor on attributes (N(), Q(), U(), V(), W()).
                    String textIndent = attributes.N().toString();
                    result.a("text-indent", textIndent);
                    break;
                case 258:
                    String textShadow = attributes.a(258, new jf(new com.aspose.b.a.d.b.bv())).
                                        c().toString();
                    result.a("text-shadow", textShadow);
                    break;
                case 260:
                    String textTransform = attributes.a(260, jh.i()).c().toString();
                    result.a("text-transform", textTransform);
                    break;
                case 263:
                    String top = attributes.P().toString();
                    result.a("top", top);
                    break;
                case 272:
                    String unicodeBidi = attributes.a(272, new jt(0)).c().toString();
                    result.a("unicode-bidi", unicodeBidi);
                    break;
                case 273:
                    String verticalAlign = attributes.Q().toString();
                    result.a("vertical-align", verticalAlign);
                    break;
                case 274:
                    String visibility = attributes.a(274, jv.i()).c().toString();
                    result.a("visibility", visibility);
                    break;
                case 284:
                    String whiteSpace = attributes.a(284, ka.i()).c().toString();
                    result.a("white-space", whiteSpace);
                    break;
                case 285:
                    // widows is formatted like orphans.
                    String widows = Int32Extensions.toString(attributes.T());
                    result.a("widows", widows);
                    break;
                case 286:
                    String width = attributes.U().toString();
                    result.a("width", width);
                    break;
                case 288:
                    String wordSpacing = attributes.V().toString();
                    result.a("word-spacing", wordSpacing);
                    break;
                case 289:
                    String writingMode = attributes.a(289, new kg(0)).c().toString();
                    result.a("writing-mode", writingMode);
                    break;
                case 290:
                    String zIndex = attributes.W().toString();
                    result.a("z-index", zIndex);
                    break;
                case 292:
                    // Both break keys pass a new object built with 0, as unicode-bidi and
                    // writing-mode do.
                    String breakAfter = attributes.a(292, new bp(0)).c().toString();
                    result.a("break-after", breakAfter);
                    break;
                case 293:
                    String breakBefore = attributes.a(293, new com.aspose.b.a.d.bq(0)).c().toString();
                    result.a("break-before", breakBefore);
                    break;
                }
            }
        }

        // The result can hold only the id key, or be empty, when no attribute passes the
        // a(contentState) check.
        return result;

    }

    /// Merge with other style properties.
    /// The other style properties.
    /// Updated style properties.
    public final f a(f other) {
        // Every entry of other goes through a, so same-named values here are replaced and new
        // names are added. For example, {color=red, width=10pt} merged with {color=blue} gives
        // {color=blue, width=10pt}. The other list is not changed.
        for (a property : other) {
            // An entry whose value was cleared through its public b field would remove that name
            // here, because a treats empty as removal.
            a(property.a, property.b);
        }

        // The receiver itself is returned, not a copy, so calls can be chained and the caller's
        // list is the one changed.
        return this;
    }

    ///#endregion

    /// Represent style property.
    public static final class a {
        /** The name of the property. */
        public String a;
        /** The value of the property. */
        public String b;

        /**
         * Initializes a new instance of the property class.
         *
         * @param name The Name of Property.
         * @param value The Value of Property.
         */
        public a(String name, String value) {
            // Name and value are stored exactly as given, with no check. Only the class's a helper
            // keeps empty values out of the map.
            this.a = name;
            this.b = value;
        }

        /// Two properties are equal when their names are equal.
        @Override
        public final boolean equals(Object o) {
            // A null argument gives false before the cast below is reached.
            if (HtmlWeb.referenceEquals(o, null)) {
                return false;
            }

            // The argument is cast to a without a type check, so comparing with an object of
            // another type throws ClassCastException.
            return StringExtensions.endsWith(this.a, ((a)o).a);
        }
    }

    /**
     * Both iterator methods return c_4, so every way of enumerating this list sees the same
     * entries.
     */
    @Override
    public final IEnumerator iterator_2() {
        return c_4();
    }

    @Override
    public final Iterator iterator() {
        // The enumerator from c_4 is handed back as a plain Iterator, which is what the for-each
        // loops in toString and the merge method use.
        return c_4();
    }

    /// Properties by name.
    private com.aspose.ms.System.a.a.b<String, a> properties = new com.aspose.ms.System.a.a.b<String, a>();
}
