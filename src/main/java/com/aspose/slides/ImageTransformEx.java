/*
 * Keeps an ordered list of image transform operations for one picture and reads, writes and
 * applies them. readOperations turns each child element of an effect list into an operation,
 * finding a constructor by the element's local name. writeOperations writes each operation back as
 * a child element in the DrawingML main namespace, named by a reverse lookup from its class.
 * transform runs a bitmap through every operation in list order. A static registry, filled once
 * when the class loads, holds both lookups; every path, including reading, adds through add, which
 * sets each item's owner.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IEnumerable;
import com.aspose.ms.System.Collections.IEnumerator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

/**
 * Represents a collection of image transform operation objects.
 */
public class ImageTransformEx implements IEnumerable<ImageTransformOperationEx>, ajo 
{

    /**
     * Insertion order matters: transform applies operations in this order, and writeOperations
     * emits elements in this order.
     */
    ArrayList items = new ArrayList();
    
    /**
     * Used only by getSlide, which delegates to the owner's slide.
     */
    private PictureEx owner;

    ImageTransformEx(PictureEx owner)
    {
        this.owner = owner;
    }

    void readOperations(XmlElement effectLst)
    {
        // One array is reused for every reflective call; slot 0 is overwritten with the current
        // element before each newInstance.
        Object[] constructorParams = new Object[1];
        Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(effectLst);
        while (iterator.hasNext())
        {
            com.aspose.ms.System.Xml.XmlNode node = (com.aspose.ms.System.Xml.XmlNode) iterator.next();
            // Nodes that are not elements, such as text or comment nodes, are skipped.
            XmlElement element = node instanceof XmlElement ? (XmlElement) node : null;
            if (element == null)
            {
                continue;
            }
            // An unregistered local name gets null from the table, so that child is skipped and is
            // not in the list when writeOperations runs later.
            Constructor constructor = (Constructor) constructorsByName.get_Item(element.getLocalName());
            if (constructor == null)
            {
                continue;
            }
            constructorParams[0] = element;
            try {
                // Going through add rather than items directly sets the owner on each new
                // operation.
                add((ImageTransformOperationEx) constructor.newInstance(constructorParams));
            } catch (IllegalArgumentException e) {
                throw new RuntimeException(e);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * For each operation in list order, a child element is created under element, named by the
     * operation's runtime class from namesByType, and the operation writes itself into that child
     * through do__3.
     */
    void writeOperations(XmlElement element)
    {
        String ns;
        ns = "http://schemas.openxmlformats.org/drawingml/2006/main";
        Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(this);
        while (iterator.hasNext())
        {
            ImageTransformOperationEx operation = (ImageTransformOperationEx) iterator.next();
            operation.do__3(element.do__3((String) namesByType.get_Item(com.aspose.ms.System.ObjectExtensions.getType(operation)), ns));
        }
    }

    /**
     * Same as the four-argument overload with forceTransform false, so an empty list returns the
     * input bitmap untouched.
     */
    com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai transform(BaseSlideEx baseSlide, jj presentation, com.aspose.ms.System.Drawing.Bitmap image) {
        return this.transform(baseSlide, presentation, image, false);
    }

    /**
     * With no operations and no forcing, the same bitmap comes back unchanged. Otherwise it is
     * converted with cfa.do__3, and each operation's do__4 receives the previous result. With
     * operations A then B, the chain is image -> cfa.do__3 -> A -> B -> try_(). The final result
     * of try_() is returned in place of the input.
     */
    com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.ai transform(BaseSlideEx baseSlide, jj presentation, com.aspose.ms.System.Drawing.Bitmap image, boolean forceTransform)
    {
        if (getCount() > 0 || forceTransform)
        {
            cfa image2 = cfa.do__3(image);
            // The input bitmap is disposed here, so a caller must not use the bitmap it passed
            // whenever the transform branch runs.
            image.dispose();
            Iterator iterator = com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x.for_(this);
            while (iterator.hasNext())
            {
                image2 = ((ImageTransformOperationEx) iterator.next()).do__4(image2, baseSlide, presentation);
            }
            image = image2.try_();
        }
        return image;
    }

    /**
     * Gets the number of elements contained in the {@link ImageTransformEx}.
     * 
     * @return number of operation
     */
    public int getCount()
    {
        return items.size();
    }

    public void removeAt(int index)
    {
        items.removeAt(index);
    }

    public void clear()
    {
        items.clear();
    }

    /**
     * Appends an item to the end of the {@link ImageTransformEx}.
     *
     * @param item operation to be appended to the end of the {@link ImageTransformEx}
     * @return The index of the added operation.
     */
    public int add(ImageTransformOperationEx item)
    {
        // An item that already has an owner is replaced by the object do__2 returns; that object,
        // not the passed item, gets this collection as owner and is added.
        if (item.for_ != null)
        {
            item = item.do__2();
        }
        item.for_ = (ImageTransformOperationExCollection) this;
        // The returned value is the new item's index in items.
        return items.addItem(item);
    }

    /**
     * Both maps are filled together in registerOperation and mirror each other: local name to
     * constructor, and operation type to local name.
     */
    private static Hashtable constructorsByName;
    private static Hashtable namesByType;
    /**
     * Every registered operation class must declare a constructor taking exactly one XmlElement.
     */
    private static Class[] constructorParamTypes;

    /**
     * These fields cache Class objects filled in the static block. bcfType holds XmlElement's
     * class there, not an operation class.
     */
    static Class alphaCeilingType;
    static Class biLevelType;
    static Class duotoneType;
    static Class tintType;
    static Class alphaModulateType;
    static Class blurType;
    static Class colorChangeType;
    static Class alphaFloorType;
    static Class colorReplaceType;
    static Class alphaBiLevelType;
    static Class alphaReplaceType;
    static Class bcfType;
    static Class grayScaleType;
    static Class hslType;
    static Class luminanceType;
    static Class alphaInverseType;
    static Class alphaModulateFixedType;
    static Class fillOverlayType;


    /**
     * getDeclaredConstructor also finds non-public constructors. An operation class without a
     * one-XmlElement constructor throws here during class initialisation, so ImageTransformEx
     * itself fails to load.
     */
    private static void registerOperation(com.aspose.ms.System.Type operationType, String name)
    {
        try {
            constructorsByName.addItem(name, operationType.void_().getDeclaredConstructor(constructorParamTypes));
        } catch (SecurityException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        // The reverse entry is added only after the constructor lookup succeeds, so the two maps
        // stay in step.
        namesByType.addItem(operationType, name);
    }

    /**
     * Seventeen operations are registered. Each name is the element local name used both when
     * reading and when writing.
     */
    static
    {
        constructorsByName = new Hashtable();
        namesByType = new Hashtable();
        // Must be set before any registerOperation call, because registration looks up
        // constructors with these parameter types. The expression yields XmlElement.class.
        constructorParamTypes = new Class[] { bcfType != null ? bcfType : (bcfType = (new XmlElement[0].getClass().getComponentType())) };
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaBiLevelType != null ? alphaBiLevelType : (alphaBiLevelType = new AlphaBiLevel[0].getClass().getComponentType())), "alphaBiLevel");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaCeilingType != null ? alphaCeilingType : (alphaCeilingType = new AlphaCeiling[0].getClass().getComponentType())), "alphaCeiling");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaFloorType != null ? alphaFloorType : (alphaFloorType = new AlphaFloor[0].getClass().getComponentType())), "alphaFloor");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaInverseType != null ? alphaInverseType : (alphaInverseType = new AlphaInverse[0].getClass().getComponentType())), "alphaInv");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaModulateType != null ? alphaModulateType : (alphaModulateType = new AlphaModulate[0].getClass().getComponentType())), "alphaMod");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaModulateFixedType != null ? alphaModulateFixedType : (alphaModulateFixedType = new AlphaModulateFixed[0].getClass().getComponentType())), "alphaModFix");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(alphaReplaceType != null ? alphaReplaceType : (alphaReplaceType = new AlphaReplace[0].getClass().getComponentType())), "alphaRepl");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(biLevelType != null ? biLevelType : (biLevelType = new BiLevel[0].getClass().getComponentType())), "biLevel");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(blurType != null ? blurType : (blurType = new Blur[0].getClass().getComponentType())), "blur");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(colorChangeType != null ? colorChangeType : (colorChangeType = new ColorChange[0].getClass().getComponentType())), "clrChange");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(colorReplaceType != null ? colorReplaceType : (colorReplaceType = new ColorReplace[0].getClass().getComponentType())), "clrRepl");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(duotoneType != null ? duotoneType : (duotoneType = new Duotone[0].getClass().getComponentType())), "duotone");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(fillOverlayType != null ? fillOverlayType : (fillOverlayType = new FillOverlay[0].getClass().getComponentType())), "fillOverlay");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(grayScaleType != null ? grayScaleType : (grayScaleType = new GrayScale[0].getClass().getComponentType())), "grayscl");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(hslType != null ? hslType : (hslType = new HSL[0].getClass().getComponentType())), "hsl");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(luminanceType != null ? luminanceType : (luminanceType = new Luminance[0].getClass().getComponentType())), "lum");
        registerOperation(com.aspose.ms.lang.Operators.typeOf(tintType != null ? tintType : (tintType = new Tint[0].getClass().getComponentType())), "tint");
    }

    /**
     * Enumerates items directly, in the same order transform and writeOperations use.
     */
    public IEnumerator<ImageTransformOperationEx> iterator_3()
    {
        return items.iterator_3();
    }

    public ImageTransformOperationEx get_Item(int index)
    {
        return (ImageTransformOperationEx) items.get_Item(index);
    }
    /**
     * Depends on owner being non-null.
     */
    public BaseSlideEx getSlide() {
        return this.owner.getSlide();
    }
    public PresentationEx getPresentation() {
        return null;
    }

    /**
     * The plain Iterator view gives the same sequence as iterator_3.
     */
    @Override
    public Iterator iterator_2() {
        return this.iterator_3();
    }
}
