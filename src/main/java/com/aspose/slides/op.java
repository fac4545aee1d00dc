/*
 * Keeps an ordered list of diagram nodes (oo) for one owner and builds them from XML elements. A
 * static table, filled once when the class loads, maps element local names to each node type's
 * no-argument constructor. load walks an element's child elements, and createNode creates a node
 * for each registered name, links it back to this list through for_ and stores the name in int_.
 * Each node keeps its own child list in new_, which the find methods walk recursively.
 * setAttributes later passes each node a value that node.do__3 gives for the node's stored name
 * and the diagram namespace.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Array;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

class op implements IEnumerable {

    private ArrayList nodes = new ArrayList();
    oo owner = null;
    /**
     * Empty argument array for calling the registered no-argument constructors.
     */
    private static final Object[] NO_ARGS = new Object[0];
    /**
     * Keyed by element local name. Several names share a constructor, such as scene3d, sp3d and
     * flatTx all building rr.
     */
    private static final Hashtable constructors;
    /**
     * Keyed by the same local names as constructors, holding the registered Type.
     */
    private static final SortedList types;

    // Maps diagram element local names to the node types created for them.
    static {
        constructors = new Hashtable();
        types = new SortedList();
        register("catLst", Operators.typeOf(or.class));
        register("title", Operators.typeOf(rv.class));
        register("colorsDefHdrLst", Operators.typeOf(or.class));
        register("desc", Operators.typeOf(po.class));
        register("styleLbl", Operators.typeOf(rp.class));
        register("effectClrLst", Operators.typeOf(ps.class));
        register("fillClrLst", Operators.typeOf(pw.class));
        register("linClrLst", Operators.typeOf(qw.class));
        register("txEffectClrLst", Operators.typeOf(rs.class));
        register("txFillClrLst", Operators.typeOf(rt.class));
        register("txLinClrLst", Operators.typeOf(ru.class));
        register("dataModel", Operators.typeOf(oo.class));
        register("bg", Operators.typeOf(on.class));
        register("cxnLst", Operators.typeOf(pe.class));
        register("ptLst", Operators.typeOf(ra.class));
        register("whole", Operators.typeOf(rz.class));
        register("clrData", Operators.typeOf(oz.class));
        register("layoutNode", Operators.typeOf(qi.class));
        register("alg", Operators.typeOf(of.class));
        register("choose", Operators.typeOf(ou.class));
        register("constrLst", Operators.typeOf(pi.class));
        register("forEach", Operators.typeOf(px.class));
        register("presOf", Operators.typeOf(rd.class));
        register("ruleLst", Operators.typeOf(rh.class));
        register("shape", Operators.typeOf(qq.class));
        register("adjLst", Operators.typeOf(qp.class));
        register("sampData", Operators.typeOf(qn.class));
        register("styleData", Operators.typeOf(qu.class));
        register("txPr", Operators.typeOf(rq.class));
        register("scene3d", Operators.typeOf(rr.class));
        register("sp3d", Operators.typeOf(rr.class));
        register("flatTx", Operators.typeOf(rr.class));
    }

    /**
     * Registration fails during class initialisation, wrapped in RuntimeException, if a type lacks
     * a declared no-argument constructor.
     */
    private static void register(String s, Type type) {
        try {
            Constructor<oo> c = (Constructor<oo>) type.void_().getDeclaredConstructor();
            constructors.addItem(s, c);
        } catch (SecurityException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        types.addItem(s, type);
    }

    op(oo owner) {
        this.owner = owner;
    }

    /**
     * Replaces the current contents. A null element leaves the list empty, and children that are
     * not elements, or whose names are not registered, add nothing.
     */
    void load(XmlElement node) {
        nodes.clear();
        if (node == null) return;
        Iterator it = x.for_(node.getChildNodes());
        while (it.hasNext()) {
            com.aspose.ms.System.Xml.XmlNode n = (com.aspose.ms.System.Xml.XmlNode) it.next();
            if (n instanceof XmlElement) createNode((XmlElement) n);
        }
    }

    /**
     * Each node must already carry its local name in int_, which createNode sets. Nodes added
     * through addNode keep whatever int_ they already hold.
     */
    void setAttributes(XmlElement node) {
        if (size() == 0) return;
        Iterator it = x.for_(nodes);
        while (it.hasNext()) {
            oo n = (oo) it.next();
            n.if__2(node.do__3(n.int_, "http://schemas.openxmlformats.org/drawingml/2006/diagram"));
        }
    }

    public int size() {
        return nodes.size();
    }

    public oo get(int index) {
        return (oo) nodes.get_Item(index);
    }

    public void removeAt(int i) {
        nodes.removeAt(i);
    }

    public void remove(oo node) {
        nodes.removeItem(node);
    }

    public void clear() {
        nodes.clear();
    }

    /**
     * Returns the new node's index in the list. An unregistered local name adds nothing and
     * returns 0.
     */
    int createNode(XmlElement node) {
        Constructor<oo> c = (Constructor<oo>) constructors.get_Item(node.getLocalName());
        if (c == null) return 0;
        try {
            // Needed because the registered constructors need not be public.
            c.setAccessible(true);
            oo n = (oo) c.newInstance(NO_ARGS);
            // The node reads the element before for_ and int_ are set, so that code cannot yet see
            // its list or its name.
            n.do__2(node);
            n.for_ = this;
            n.int_ = node.getLocalName();
            return nodes.addItem(n);
        } catch (IllegalArgumentException e1) {
            throw new RuntimeException(e1);
        } catch (InstantiationException e1) {
            throw new RuntimeException(e1);
        } catch (IllegalAccessException e1) {
            throw new RuntimeException(e1);
        } catch (InvocationTargetException e1) {
            throw new RuntimeException(e1);
        } catch(Exception t) {
            throw new PptReadException("", t);
        }
    }

    int addNode(oo node) {
        node.for_ = this;
        return nodes.addItem(node);
    }

    /**
     * Depth-first, pre-order search. Each node is tested before its new_ children, so the first
     * match in document order wins. Types are compared by identity, so a subclass instance does
     * not match.
     */
    oo findFirst(Type type, oo parent) {
        op n = parent == null ? this : parent.new_;
        Iterator it = x.for_(n);
        while (it.hasNext()) {
            oo obj = (oo) it.next();
            if (type == ObjectExtensions.getType(obj)) return obj;
            oo item = findFirst(type, obj);
            if (item != null) return item;
        }
        return null;
    }

    /**
     * When parent is an ou, the search starts from the new_ lists of the items the ou enumerates,
     * not from the parent's own new_.
     */
    oo[] findAll(Type type, oo parent) {
        ArrayList list = new ArrayList();
        op n = parent == null ? this : parent.new_;
        if (parent instanceof ou) {
            Iterator it = x.for_((ou) parent);
            while (it.hasNext()) {
                collectMatches(type, ((oo) it.next()).new_, list);
            }
        } else {
            collectMatches(type, n, list);
        }
        return (oo[]) Array.unboxing(list.toArray(Operators.typeOf(oo.class)));
    }

    /**
     * Appends matches in pre-order. For an ou node it descends into the new_ lists of its
     * enumerated items instead of its own new_.
     */
    private void collectMatches(Type type, op n, ArrayList list) {
        Iterator it = x.for_(n);
        while (it.hasNext()) {
            oo obj = (oo) it.next();
            if (type == ObjectExtensions.getType(obj)) list.addItem(obj);
            if (obj instanceof ou) {
                Iterator it1 = x.for_((ou) obj);
                while (it1.hasNext()) {
                    collectMatches(type, ((oo) it1.next()).new_, list);
                }
            } else {
                collectMatches(type, obj.new_, list);
            }
        }
    }

    /**
     * Like findAll, but always starts from the parent's own new_ list (or this list when parent is
     * null), with no special start for an ou parent.
     */
    oo[] collectAll(Type type, oo parent) {
        ArrayList list = new ArrayList();
        op n = parent == null ? this : parent.new_;
        collectMatches(type, n, list);
        return (oo[]) Array.unboxing(list.toArray(Operators.typeOf(oo.class)));
    }

    /**
     * Iterates the live backing list, so changing the list while iterating depends on ArrayList's
     * own checks.
     */
    public IEnumerator iterator() {
        return nodes.iterator();
    }
}
