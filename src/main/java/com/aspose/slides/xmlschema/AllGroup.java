/*
 * Models an 'all' content group of an XML schema. read builds it from a SchemaReader, collecting
 * the id, minOccurs and maxOccurs attributes, an optional annotation and element children. The
 * usual call order is compile, then validate, then resolveParticles and simplify. validate checks
 * the occurrence rules and records the context that simplify later uses. simplify reduces the
 * group to an empty particle, a one-item sequence or a copied group, and caches that result. The
 * collect methods pass each child element to a SchemaCollector.
 */
package com.aspose.slides.xmlschema;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Decimal;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.support.support.system.system.system.lang.support.IteratorHelper;

import java.util.Iterator;

public class AllGroup extends ParticleGroup
{
    /**
     * Filled by read and walked by compile, validate and resolveParticles; validate reports any
     * item that is not an ElementParticle.
     */
    private ParticleList particles = new ParticleList();
    
    public AllGroup()
    {
    }

    /**
     * Stays null until validate runs; simplify passes it to the sequence it builds, so simplify
     * depends on an earlier validate call.
     */
    private ParticleContext owner;

    private static final String ALL_TAG = "all";

    public ParticleList getParticles()
    {
        return particles;
    }

    /**
     * Recomputed by updateSingleOccurrence from the validated minOccurs of each particle.
     */
    private boolean singleOccurrence;
    
    boolean isSingleOccurrence()
    {
        return singleOccurrence;
    }

    @Override
    void compile(SchemaObject parent)
    {
        // The group compiles itself first, then compiles each particle with this group as its
        // parent.
        super.compile(parent);
        Iterator iterator = IteratorHelper.getIterator(getParticles());
        while (iterator.hasNext())
        {
            ((SchemaObject)iterator.next()).compile(this);
        }
    }

    @Override
    int validate(ErrorHandler validationEventHandler, ParticleContext validationContext)
    {
        // A second call for the same schema set id returns 0 at once and reports nothing.
        if (isValidated(validationContext.getSchemaSet().getId()))
        {
            return 0;
        }
        owner = validationContext;

        // The group's own range is fixed: maxOccurs must be exactly 1 and minOccurs 0 or 1, so
        // minOccurs="2" reports an error.
        if (Decimal.notEqual(getMaxOccurs(), Decimal.ONE))
        {
            error(validationEventHandler, "maxOccurs must be 1");
        }
        if (Decimal.notEqual(getMinOccurs(), Decimal.ONE) && Decimal.notEqual(getMinOccurs(), Decimal.ZERO))
        {
            error(validationEventHandler, "minOccurs must be 0 or 1");
        }
        ParticleHelper.validateId(getName(), this, validationContext.getIdCollection(), validationEventHandler);

        validateOccurs(validationEventHandler, validationContext);

        Iterator iterator = IteratorHelper.getIterator(getParticles());
        while (iterator.hasNext())
        {
            SchemaObject schemaObject = (SchemaObject)iterator.next();
            ElementParticle element = (schemaObject instanceof ElementParticle) ? ((ElementParticle)schemaObject) : null;
            if (element != null)
            {
                // A child element with a validated maxOccurs of 2 or "unbounded" fails this check;
                // the child is still validated and its error count added.
                if (Decimal.notEqual(element.getValidatedMaxOccurs(), Decimal.ONE) && Decimal.notEqual(element.getValidatedMaxOccurs(), Decimal.ZERO))
                {
                    element.error(validationEventHandler, "The {max occurs} of all the elements of 'all' must be 0 or 1. ");
                }
                errorCount += element.validate(validationEventHandler, validationContext);
            }
            else
            {
                error(validationEventHandler, "XmlSchemaAll can only contain Items of type Element");
            }

        }
        // Records the schema set id so that later validate and resolveParticles calls with the
        // same set return early.
        setValidatedCompilationId(validationContext.getSchemaSet().getId());
        return errorCount;
    }



    @Override
    SchemaParticle simplify(boolean force)
    {
        // The result is computed once and reused on later calls.
        if (simplifiedParticle != null)
        {
            return simplifiedParticle;
        }
        // A group with no particles, or with a validated maxOccurs of 0, simplifies to the shared
        // empty particle.
        if (getParticles().size() != 0 && !Decimal.areEqual(getValidatedMaxOccurs(), Decimal.fromInt(0)))
        {
            // a single particle occurring exactly once becomes a sequence of that particle
            if (getParticles().size() == 1 && Decimal.areEqual(getValidatedMinOccurs(), Decimal.fromInt(1))
                && Decimal.areEqual(getValidatedMaxOccurs(), Decimal.fromInt(1)))
            {
                ParticleSequence seq = new ParticleSequence();
                copyInfo(seq);
                SchemaParticle p = ((SchemaParticle)getParticles().get(0)).simplify(false);
                // If the single child simplifies to empty, no sequence is built and the empty
                // particle is cached instead.
                if (p == SchemaParticle.getEmpty())
                {
                    return (simplifiedParticle = p);
                }
                seq.getItems().add(p);
                seq.getCompiledItems().add(p);
                // The sequence is validated with no error handler, using the context that validate
                // saved.
                seq.validate(null, owner);
                return (simplifiedParticle = seq);
            }
            // With two or more particles, or occurrence bounds other than 1..1, the result is a
            // new group that keeps this group's info and optimized items.
            simplifiedParticle = new AllGroup();
            copyInfo(simplifiedParticle);
            copyOptimizedItems((ParticleGroup)simplifiedParticle);
            ((AllGroup)simplifiedParticle).updateSingleOccurrence();
            return simplifiedParticle;
        }
        else
        {
            simplifiedParticle = SchemaParticle.getEmpty();
            return simplifiedParticle;
        }
    }
 
    @Override
    int resolveParticles(ErrorHandler validationEventHandler, ParticleContext validationContext)
    {
        // Returns the accumulated error count instead of resolving the particles again.
        if (isValidated(validationContext.getSchemaSet().getId()))
            return errorCount;
        // The "-all-" group limit only applies outside a content model, and only when the
        // validated maxOccurs is not 1.
        if (!inContentModel && Decimal.notEqual(getValidatedMaxOccurs(), Decimal.fromInt(1)))
        {
            error(validationEventHandler, "-all- group is limited to be content of a model group, or that of a complex type with maxOccurs to be 1.");
        }
        // Compiled items are rebuilt from the particles, so resolving twice does not add them
        // twice.
        getCompiledItems().clear();
        Iterator iterator = IteratorHelper.getIterator(getParticles());
        while (iterator.hasNext())
        {
            SchemaParticle p = (SchemaParticle)iterator.next();
            errorCount += p.resolveParticles(validationEventHandler, validationContext);
            if (Decimal.notEqual(p.getValidatedMaxOccurs(), Decimal.fromInt(0)) && Decimal.notEqual(p.getValidatedMaxOccurs(), Decimal.fromInt(1)))
            {
                error(validationEventHandler, "MaxOccurs of a particle inside -all- compositor must be either 0 or 1.");
            }
            getCompiledItems().add(p);
        }
        // Each particle has been resolved at this point, so their validated minOccurs values can
        // be read.
        updateSingleOccurrence();

        // Elements found locally in this group are added to the context's global element set.
        validationContext.globalElements.addAll(localElements);
        return errorCount;
    }
    
    /**
     * Sets the flag to true only when no particle has a validated minOccurs above 0. For example,
     * particles with minOccurs 0 and 1 set it to false at the second one.
     */
    private void updateSingleOccurrence()
    {
        singleOccurrence = true;
        for (int i = 0, len = (getParticles()).size(); i < len; i++)
        {
            if (Decimal.greaterThan(((SchemaParticle)(getParticles()).get(i)).getValidatedMinOccurs(), Decimal.fromInt(0)))
            {
                singleOccurrence = false;
                break;
            }
        }
    }

    @Override
    boolean checkDerivation(SchemaParticle baseParticle, ErrorHandler h, ParticleContext context, boolean raiseError)
    {
        // A wildcard base goes to the wildcard check. An all base must first pass the
        // occurrence-range check and then the all check. Any other base fails, and an error is
        // reported only when raiseError is set.
        WildcardParticle w = (baseParticle instanceof WildcardParticle) ? (WildcardParticle)baseParticle : null;
        AllGroup a = (baseParticle instanceof AllGroup) ? (AllGroup)baseParticle : null;
        if (w != null)
        {
            return checkWildcardDerivation(w, h, context, raiseError);
        }
        if (a != null)
        {
            if (!checkOccurrenceRange(a, h, context, raiseError))
                return false;
            return checkAllDerivation(a, h, context, raiseError);
        }
        if (raiseError)
        {
            error(h, "Invalid -all- particle derivation was found.");
        }
        return false;
    }
    
    @Override
    Decimal getOccursFlags()
    {
        // Returns the effective minOccurs value as the group's occurrence flags.
        return getEffectiveMinOccurs();
    }

    @Override
    void collectElements(SchemaCollector collector, ArrayList collectedNamespaces, ErrorHandler vcbs, ParticleContext context)
    {
        // Each particle is cast to ElementParticle, which relies on the element-only content that
        // validate requires.
        Iterator iterator = IteratorHelper.getIterator(getParticles());
        while (iterator.hasNext())
        {
            ((ElementParticle)iterator.next()).collectElements(collector, collectedNamespaces, vcbs, context);
        }
    }

    @Override
    void collectDeclarations(SchemaCollector collector, ErrorHandler vcbs, ParticleContext context)
    {
        Iterator iterator = IteratorHelper.getIterator(getParticles());
        while (iterator.hasNext())
        {
            ((ElementParticle)iterator.next()).collectDeclarations(collector, vcbs, context);
        }
    }
    
    static AllGroup read(SchemaReader reader, ErrorHandler h)
    {
        AllGroup group = new AllGroup();
        reader.moveToElement();
        // Only an element named all in the XML Schema namespace is accepted; anything else is
        // reported, skipped to its end, and yields null.
        if (!("http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()) && "all".equals(reader.getLocalName())))
        {
            readError(h, StringHelper.concat(new String[]{ "Should not happen :1: XmlSchemaAll.Read, name=", reader.getName() }), null);
            reader.skipToEnd();
            return null;
        }
        group.setLineNumber(reader.getLineNumber());
        group.setLinePosition(reader.getLinePosition());
        group.setSourceUri(reader.getSourceUri());
        // The attributes id, maxOccurs and minOccurs are read. A bad occurrence value is reported
        // through the handler, and reading goes on.
        while (reader.moveToNextAttribute())
        {
            if ("id".equals(reader.getName()))
            {
                group.setName(reader.getValue());
            }
            else if ("maxOccurs".equals(reader.getName()))
            {
                try
                {
                    group.setMaxOccursString(reader.getValue());
                }
                catch (ArgumentException ex)
                {
                    readError(h, StringHelper.concat(new String[]{ reader.getValue(), " is an invalid value for maxOccurs" }), ex);
                }
            }
            else if ("minOccurs".equals(reader.getName()))
            {
                try
                {
                    group.setMinOccursString(reader.getValue());
                }
                catch (ArgumentException ex)
                {
                    readError(h, StringHelper.concat(new String[]{ reader.getValue(), " is an invalid value for minOccurs" }), ex);
                }
            }
            else if (("".equals(reader.getNamespaceUri()) && !"xmlns".equals(reader.getName())) || "http://www.w3.org/2001/XMLSchema".equals(reader.getNamespaceUri()))
            {
                // Unknown attributes in no namespace (except xmlns) or in the XML Schema namespace
                // are errors.
                readError(h, StringHelper.concat(new String[]{ reader.getName(), " is not a valid attribute for all" }), null);
            }
            else
            {
                // Attributes in any other namespace are kept on the group as unhandled attributes.
                ParticleHelper.readUnhandledAttribute(reader, group);
            }
        }
        reader.moveToElement();
        // A self-closing all element has no children to read.
        if (reader.isEmptyElement())
            return group;
        // level enforces the order of children. An annotation is only accepted while level is 1,
        // and reading an annotation or an element raises level to 2. So an annotation after an
        // element is skipped, while elements keep being accepted.
        for (int level = 1; reader.read(); )
        {
            // node type 15 closes the element
            if (reader.getNodeType() != 15)
            {
                if (level <= 1 && "annotation".equals(reader.getLocalName()))
                {
                    level = 2;
                    Annotation2 a = Annotation2.read(reader, h);
                    if (a != null)
                        group.setAnnotation(a);
                }
                else if (level <= 2 && "element".equals(reader.getLocalName()))
                {
                    level = 2;
                    ElementParticle item = ElementParticle.read(reader, h);
                    if (item != null)
                        group.particles.add(item);
                }
                else
                {
                    reader.skip();
                }
            }
            else
            {
                // The closing tag ends the group. A closing tag with a different name is reported,
                // but the group is still returned.
                if (!"all".equals(reader.getLocalName()))
                {
                    readError(h, StringHelper.concat(new String[]{ "Should not happen :2: XmlSchemaAll.Read, name=", reader.getName() }), null);
                }
                return group;
            }
        }
        return group;
    }
    
}
