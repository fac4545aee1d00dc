package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.AttributeUsageAttribute;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.Predicate;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.core.reflection.util.SignatureMatcher;
import com.aspose.ms.lang.Operators;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * This class does all the work of collecting members of given type. Obtaining members
 * 
 * of given C# type is not completely in line with corresponding Java reflection functionality,
 * 
 * so fields, constructors, methods, properties, nested types and interfaces are gathered from
 * 
 * the Java class, filtered by name and binding flags, and cached per requested name.
 * 
 * It also reads annotations of types and members as custom attributes, optionally including
 * 
 * inherited ones.
 */
class TypeMembers {
    /**
     * Java class whose members are collected.
     */
    Class javaClass;

    /**
     * Holds the raw Java field, constructor and method arrays; the getters below fill each one
     * from the Java class on first use and reuse it for every later name.
     */
    private MemberCollector memberCache = new MemberCollector(this, (byte) 0);

    /** Cached list of constructors of given type. */
    private com.aspose.ms.System.Reflection.ListCache<com.aspose.ms.System.Reflection.RuntimeConstructorInfo> constructorCache;

    /** Cached list of methods of given type. */
    private com.aspose.ms.System.Reflection.ListCache<com.aspose.ms.System.Reflection.JavaMethodInfo> methodCache;

    /** Cached list of fields of given type. */
    private com.aspose.ms.System.Reflection.ListCache<com.aspose.ms.System.Reflection.RuntimeFieldInfo> fieldCache;

    /** Cached list of properties of given type. */
    private com.aspose.ms.System.Reflection.ListCache<com.aspose.ms.System.Reflection.JavaPropertyInfo> propertyCache;

    /**
     * Cached list of interfaces (implicitly or explicitly) implemented by given type.
     */
    private com.aspose.ms.System.Reflection.ListCache<com.aspose.ms.System.Reflection.RuntimeType> interfaceCache;

    /** Cached list of member types of given type. */
    private com.aspose.ms.System.Reflection.ListCache<com.aspose.ms.System.Reflection.RuntimeType> nestedTypeCache;

    /** Internal method for getting all custom attributes given type has for given flags. */
    static Object[] getTypeAttributes(com.aspose.ms.System.Reflection.RuntimeType t, Type attributeType, boolean inherit) {
        // Zero-length array of the requested attribute class, handed to toArray as the
        // element-type template; when Object is requested it is a plain Object[].
        Object[] typedArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        // Any type with an element type gets the empty typed array, whatever the inherit flag.
        if (t.getElementType() != null) {
            // types with an element type have no attributes
            return typedArray;
        }

        List list = new List();
        final Type attributeTypeAlias = attributeType;
        com.aspose.ms.System.Predicate filter = null;
        // no filter when any attribute type (Object) is requested
        if (attributeTypeAlias == null || attributeTypeAlias.equals(Operators.typeOf(Object.class))) {
            filter = null;
        } else {
            // Compares the exact annotation type; annotation interfaces cannot extend one another,
            // so no subtype test is needed.
            filter = new com.aspose.ms.System.Predicate() {
                @Override
                public final boolean invoke(Object a) {
                    return ObjectExtensions.equals(((java.lang.annotation.Annotation) a).annotationType(),
                            attributeTypeAlias.getJavaClass()
                                    );
                }
            };
        }

        // Own annotations go in first without the inheritability test, so non-inheritable
        // attributes declared on the type itself are always returned.
        addAnnotations(t.getAnnotations(), list, filter);

        // if flag is set to also get inherited attributes, process rest of the hierarchy
        if (inherit) {
            // The walk starts at t itself; t's own annotations are already in the list and are
            // skipped by the contains check, so only base-type annotations that may be inherited
            // are added.
            addTypeAnnotations(t, list, filter);
        }

        return list.toArray(typedArray);
    }

    /** Method for retrieving annotations of a parameter. */
    static Object[] getParameterAttributes(com.aspose.ms.System.Reflection.ParameterInfo parameter, Type attributeType) {
        Object[] typedArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        List list = new List();
        final Type attributeTypeAlias = attributeType;
        com.aspose.ms.System.Predicate filter = null;
        // no filter when any attribute type (Object) is requested
        if (attributeTypeAlias == null || attributeTypeAlias.equals(Operators.typeOf(Object.class))) {
            filter = null;
        } else {
            filter = new com.aspose.ms.System.Predicate() {
                @Override
                public final boolean invoke(Object a) {
                    return ObjectExtensions.equals(((java.lang.annotation.Annotation) a).annotationType(),
                            attributeTypeAlias.getJavaClass()
                                    );
                }
            };
        }

        // No inherit flag here: only annotations on the parameter itself are read.
        addAnnotations(parameter.getAnnotations(), list, filter);
        return list.toArray(typedArray);
    }

    /** Method for retrieving annotations from java.lang.reflect.Constructor. */
    static Object[] getConstructorAttributes(com.aspose.ms.System.Reflection.RuntimeConstructorInfo constructorInfo,
            Type attributeType) {
        Object[] typedArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        List list = new List();
        final Type attributeTypeAlias = attributeType;
        com.aspose.ms.System.Predicate filter = null;
        // no filter when any attribute type (Object) is requested
        if (attributeTypeAlias == null || attributeTypeAlias.equals(Operators.typeOf(Object.class))) {
            filter = null;
        } else {
            filter = new com.aspose.ms.System.Predicate() {
                @Override
                public final boolean invoke(Object a) {
                    return ObjectExtensions.equals(((java.lang.annotation.Annotation) a).annotationType(),
                            attributeTypeAlias.getJavaClass()
                                    );
                }
            };
        }

        addAnnotations(constructorInfo.getAnnotations(), list, filter);

        return list.toArray(typedArray);
    }

    /** Method for retrieving annotations from java.lang.reflect.Field. */
    static Object[] getFieldAttributes(com.aspose.ms.System.Reflection.RuntimeFieldInfo fieldInfo,
            Type attributeType) {
        Object[] typedArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        List list = new List();
        final Type attributeTypeAlias = attributeType;
        com.aspose.ms.System.Predicate filter = null;
        // no filter when any attribute type (Object) is requested
        if (attributeTypeAlias == null || attributeTypeAlias.equals(Operators.typeOf(Object.class))) {
            filter = null;
        } else {
            filter = new com.aspose.ms.System.Predicate() {
                @Override
                public final boolean invoke(Object a) {
                    return ObjectExtensions.equals(((java.lang.annotation.Annotation) a).annotationType(),
                            attributeTypeAlias.getJavaClass()
                                    );
                }
            };
        }

        addAnnotations(fieldInfo.getAnnotations(), list, filter);

        return list.toArray(typedArray);
    }

    /** Method for retrieving annotations of a property. */
    static Object[] getPropertyAttributes(com.aspose.ms.System.Reflection.JavaPropertyInfo propertyInfo,
            Type attributeType) {
        Object[] typedArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        List list = new List();
        final Type attributeTypeAlias = attributeType;
        com.aspose.ms.System.Predicate filter = null;
        // no filter when any attribute type (Object) is requested
        if (attributeTypeAlias == null || attributeTypeAlias.equals(Operators.typeOf(Object.class))) {
            filter = null;
        } else {
            filter = new com.aspose.ms.System.Predicate() {
                @Override
                public final boolean invoke(Object a) {
                    return ObjectExtensions.equals(((java.lang.annotation.Annotation) a).annotationType(),
                            attributeTypeAlias.getJavaClass()
                                    );
                }
            };
        }

        addAnnotations(propertyInfo.getAnnotations(), list, filter);
        return list.toArray(typedArray);
    }

    /** Method for retrieving annotations from java.lang.reflect.Method. */
    static Object[] getMethodAttributes(com.aspose.ms.System.Reflection.JavaMethodInfo methodInfo,
            final Type attributeType, boolean inherit) {
        Object[] typedArray = (Object[]) Array.newInstance(attributeType.getJavaClass(), 0);
        com.aspose.ms.System.Reflection.JavaMethodInfo m = methodInfo;
        if (methodInfo.isGenericMethod() && !methodInfo.isGenericMethodDefinition()) {
            // attributes of a constructed generic method are read from its generic definition
            {
                MethodInfo primary = m.getGenericMethodDefinition();
                m = Operators.as(primary, com.aspose.ms.System.Reflection.JavaMethodInfo.class);
            }
        }
        List list = new List();
        final Type attributeTypeAlias = attributeType;
        com.aspose.ms.System.Predicate filter = null;
        // no filter when any attribute type (Object) is requested
        if (attributeTypeAlias == null || attributeTypeAlias.equals(Operators.typeOf(Object.class))) {
            filter = null;
        } else {
            filter = new com.aspose.ms.System.Predicate() {
                @Override
                public final boolean invoke(Object a) {
                    return ObjectExtensions.equals(((java.lang.annotation.Annotation) a).annotationType(),
                            attributeTypeAlias.getJavaClass()
                                    );
                }
            };
        }

        addAnnotations(m.getAnnotations(), list, filter);

        // if flag is set to also get inherited annotations, process rest of hierarchy
        if (inherit) {
            java.lang.reflect.Type[] argTypes = m.getJavaParameterTypes();
            Type[] paramTypes = new Type[argTypes.length];
            for (int i = 0; i < argTypes.length; i++) {
                paramTypes[i] = Operators.typeOf(m.method.getParameterTypes()[i]);
            }

            // The walk starts at m; its own annotations were added above and are skipped as
            // duplicates, so only inheritable annotations from same-named base-type methods are
            // appended.
            addMethodAnnotations(m, paramTypes, list, filter);
        }

        return list.toArray(typedArray);
    }

    /**
     * Internal method for simply determining if type has annotation of given type for given flags.
     */
    static boolean hasTypeAttribute(com.aspose.ms.System.Reflection.RuntimeType t, Type attributeType, boolean inherit) {
        Object[] typedArray;
        // The full filtered array is built only to test for a non-empty result.
        return (typedArray = getTypeAttributes(t, attributeType, inherit)).length > 0;
    }

    /** Method for simply determining if method has annotation of given type for given flags. */
    static boolean hasMethodAttribute(com.aspose.ms.System.Reflection.JavaMethodInfo methodInfo,
            Type attributeType, boolean inherit) {
        Object[] typedArray;
        return (typedArray = getMethodAttributes(methodInfo, attributeType, inherit)).length > 0;
    }

    /**
     * Adds the given annotations to the list. Only annotations that pass the filter (if
     * provided) will be added to the list. Each annotation will be added only once.
     */
    private static void addAnnotations(java.lang.annotation.Annotation[] annotations, List<Object> list,
            com.aspose.ms.System.Predicate<java.lang.annotation.Annotation> filter) {
        if (annotations == null) {
            return;
        }

        for (java.lang.annotation.Annotation annn : annotations) {
            if (filter == null || filter.invoke(annn)) {
                // Annotation equality compares type and member values, so equal annotations met on
                // several elements of a hierarchy are listed once.
                if (!list.contains(annn)) {
                    list.addItem(annn);
                }
            }
        }
    }

    /** Utility method that adds inherited annotations. */
    private static void addInheritedAnnotations(java.lang.annotation.Annotation[] annotations, List<Object> list,
            com.aspose.ms.System.Predicate<java.lang.annotation.Annotation> filter, boolean inherit) {
        // skip annotation types whose AttributeUsageAttribute marks them as not inherited
        for (java.lang.annotation.Annotation annn : annotations) {
            if (filter == null || filter.invoke(annn)) {
                if (!list.contains(annn)) {
                    java.lang.annotation.Annotation a = annn;
                    // An annotation type without AttributeUsageAttribute counts as inherited.
                    boolean inherited = true;
                    java.lang.annotation.Annotation[] annsAnns = a.annotationType().getAnnotations();
                    for (java.lang.annotation.Annotation annota : annsAnns) {
                        if (annota.annotationType().equals(AttributeUsageAttribute.class)) {
                            inherited = ((com.aspose.ms.System.AttributeUsageAttribute) annota).inherited();
                        }
                    }

                    if (inherited) {
                        list.addItem(annn);
                    }
                }
            }
        }
    }

    /**
     * Adds inherited annotations of the method and of the methods with the same name and
     * parameter types found in the base types, walking up until no base type or no such method
     * remains.
     */
    private static void addMethodAnnotations(MethodInfo methodInfo,
            Type[] paramTypes, List<Object> list, com.aspose.ms.System.Predicate<java.lang.annotation.Annotation> filter) {
        MethodInfo m = methodInfo;
        java.lang.annotation.Annotation[] ann;
        while (true) {
            if ((ann = m.getAnnotations()) != null && ann.length > 0) {
                addInheritedAnnotations(ann, list, filter, true);
            }

            // continue with the matching method of the base type
            Type baseType;
            MethodInfo baseMethod;
            // Each step moves to the base of the declaring type of the method just processed, so
            // the walk climbs the hierarchy and ends at its root or at the first base type without
            // such a method.
            if ((baseType = m.getDeclaringType().getBaseType()) == null
                    || (baseMethod = baseType.getMethod(m.getName(), paramTypes)) == null) {
                return;
            }
            m = baseMethod;
        }
    }

    /**
     * Adds inherited annotations of the type and of all its base types, walking up the
     * hierarchy until no base type remains.
     */
    private static void addTypeAnnotations(Type t, List<Object> list,
            com.aspose.ms.System.Predicate<java.lang.annotation.Annotation> filter) {
        Type crt = t;
        java.lang.annotation.Annotation[] ann;
        while (true) {
            if ((ann = crt.getAnnotations()) != null && ann.length > 0) {
                addInheritedAnnotations(ann, list, filter, true);
            }

            // continue with the base type
            Type baseType;
            // Ends at the root, where getBaseType returns null.
            if ((baseType = crt.getBaseType()) == null) {
                return;
            }
            crt = baseType;
        }
    }

    /**
     * Constructs given instance of TypeMembers class for given Java class.
     * 
     * @param n
     *            Java class.
     */
    public TypeMembers(Class n) {
        // javaClass is assigned before collect runs, because the collector reaches the class
        // through its owner.
        javaClass = n;

        memberCache.collect();
    }

    /**
     * Method for getting list of public fields of given class matching given name and binding
     * flags. A null or empty name matches all fields.
     * 
     * @return List{FieldInfo}
     */
    public List<com.aspose.ms.System.Reflection.RuntimeFieldInfo> getFields(int bindingFlags,
            String memberName) {
        List<com.aspose.ms.System.Reflection.RuntimeFieldInfo> fieldInfos;

        if (fieldCache == null) {
            fieldCache = new ListCache<com.aspose.ms.System.Reflection.RuntimeFieldInfo>(this, (byte) 0);
        }

        // try to find fields already collected for this name
        if ((fieldInfos = fieldCache.find(memberName)) == null) {
            // A null or empty name means all fields; NameMatcher then receives null.
            boolean returnAll = StringExtensions.isNullOrEmpty(memberName);
            NameMatcher nameMatcher = new NameMatcher(!returnAll ? memberName : null, bindingFlags);

            List<com.aspose.ms.System.Reflection.RuntimeFieldInfo> matchedFields = new List();

            Field[] jFields;
            if (memberCache.fields == null) {
                // Class.getFields returns public fields only, inherited ones included, so
                // non-public fields never appear whatever the binding flags.
                memberCache.fields = memberCache.owner.javaClass.getFields();
            }

            jFields = memberCache.fields;

            // check raw data against details of binding flags
            for (Field jf : jFields) {
                if (nameMatcher.matches(jf.getName())) {
                    int modifiers = jf.getModifiers();
                    boolean isPublic = Modifier.isPublic(modifiers);
                    boolean isStatic = Modifier.isStatic(modifiers);
                    // A field declared in a superclass or interface and seen through this class is
                    // flagged inherited.
                    boolean isInherited = !jf.getDeclaringClass().equals(javaClass);

                    int flags = RuntimeType.computeAttributeFlags(isPublic, isInherited, isStatic);
                    matchedFields.addItem(new RuntimeFieldInfo(jf, flags));
                }
            }

            fieldInfos = matchedFields;
            // cache the result for this name
            fieldCache.store(memberName, fieldInfos);
        }

        return fieldInfos;
    }

    /**
     * Method from constructing a list of constructor that match given binding flags and name.
     * 
     * @return List{ConstructorInfo}
     */
    public List<com.aspose.ms.System.Reflection.RuntimeConstructorInfo> getConstructors(
            int bindingFlags, String name) {
        List<com.aspose.ms.System.Reflection.RuntimeConstructorInfo> constructors;
        if (constructorCache == null) {
            constructorCache = new ListCache<com.aspose.ms.System.Reflection.RuntimeConstructorInfo>(this,
                    (byte) 0);
        }

        if ((constructors = constructorCache.find(name)) == null) {
            boolean returnAll = StringExtensions.isNullOrEmpty(name);
            NameMatcher nameMatcher = new NameMatcher(!returnAll ? name : null, bindingFlags);

            List<com.aspose.ms.System.Reflection.RuntimeConstructorInfo> matchedCons = new List();
            Constructor[] jCons;
            if (memberCache.constructors == null) {
                // Class.getConstructors returns the public constructors of this class only;
                // constructors are never inherited, so isInherited is passed as false.
                memberCache.constructors = memberCache.owner.javaClass.getConstructors();
            }

            jCons = memberCache.constructors;

            // check raw data against details of binding flags
            for (Constructor jc : jCons) {
                // Constructor.getName is the binary name of the declaring class, and that is what
                // a given name is matched against.
                if (nameMatcher.matches(jc.getName())) {
                    int modifiers = jc.getModifiers();
                    boolean isPublic = Modifier.isPublic(modifiers);
                    boolean isStatic = Modifier.isStatic(modifiers);
                    int flags = RuntimeType.computeAttributeFlags(isPublic, false, isStatic);
                    matchedCons.addItem(new RuntimeConstructorInfo(jc, flags));
                }
            }

            constructors = matchedCons;
            constructorCache.store(name, constructors);
        }

        return constructors;
    }

    /**
     * Method for constructing of methods that match given name and binding flags.
     * 
     * @return List{MethodInfo}
     */
    public List<com.aspose.ms.System.Reflection.JavaMethodInfo> getMethods(int bindingFlags,
            String name) {
        List<com.aspose.ms.System.Reflection.JavaMethodInfo> methods;

        if (methodCache == null) {
            methodCache = new ListCache<com.aspose.ms.System.Reflection.JavaMethodInfo>(this, (byte) 0);
        }

        if ((methods = methodCache.find(name)) == null) {
            boolean returnAll = StringExtensions.isNullOrEmpty(name);
            NameMatcher nameMatcher = new NameMatcher(!returnAll ? name : null, bindingFlags);

            List<com.aspose.ms.System.Reflection.JavaMethodInfo> matchedMethods = new List();
            Method[] jMethods;

            if (memberCache.methods == null) {
                // Class.getMethods returns public methods, including those of superclasses and
                // superinterfaces; those declared in another type are flagged inherited below.
                memberCache.methods = memberCache.owner.javaClass.getMethods();
            }

            jMethods = memberCache.methods;

            for (Method jm : jMethods) {
                if (nameMatcher.matches(jm.getName())) {
                    int modifiers = jm.getModifiers();
                    boolean isPublic = Modifier.isPublic(modifiers);
                    boolean isStatic = Modifier.isStatic(modifiers);

                    boolean isInherited = !jm.getDeclaringClass().equals(javaClass);

                    int flags = RuntimeType.computeAttributeFlags(isPublic, isInherited, isStatic);
                    matchedMethods.addItem(new JavaMethodInfo(jm, flags));
                }
            }

            methods = matchedMethods;
            methodCache.store(name, methods);
        }

        return methods;
    }

    /**
     * Returns list of properties associated with given class. Properties are built from the
     * special getter and setter methods of the class; the complete list is cached and then
     * filtered by the given binding flags and name.
     */
    public List<com.aspose.ms.System.Reflection.JavaPropertyInfo> getProperties(int bindingFlags,
            String name) {
        List<com.aspose.ms.System.Reflection.JavaPropertyInfo> registeredProps, matchedProperties;

        if (propertyCache == null) {
            propertyCache = new ListCache<com.aspose.ms.System.Reflection.JavaPropertyInfo>(this,
                    (byte) 0);
        }

        // Two cache levels: the unfiltered property list is kept under the null key, and each
        // name-filtered result under the name that was asked for.
        if ((matchedProperties = propertyCache.find(name)) == null) {
            if ((registeredProps = propertyCache.find(null)) == null) {
                // Starts from every method found for a null name; only methods with a special name
                // and the getter or setter flag become accessors.
                List<com.aspose.ms.System.Reflection.JavaMethodInfo> allMethods = getMethods(bindingFlags, null);
                List<com.aspose.ms.System.Reflection.JavaMethodInfo> lstGetMethods = filterMethods(
                        allMethods,
                        new com.aspose.ms.System.Predicate() {
                            @Override
                            public final boolean invoke(Object m) {
                                com.aspose.ms.System.Reflection.JavaMethodInfo jm = (com.aspose.ms.System.Reflection.JavaMethodInfo) m;

                                if (jm.isSpecialName() && jm.isGetter) {
                                    return true;
                                }

                                return false;
                            }
                        });

                List<com.aspose.ms.System.Reflection.JavaMethodInfo> lstSetMethods = filterMethods(
                        allMethods,
                        new com.aspose.ms.System.Predicate() {
                            @Override
                            public final boolean invoke(Object m) {
                                com.aspose.ms.System.Reflection.JavaMethodInfo jm = (com.aspose.ms.System.Reflection.JavaMethodInfo) m;

                                if (jm.isSpecialName() && jm.isSetter) {
                                    return true;
                                }

                                return false;
                            }
                        });

                // remove overridden methods from lists
                lstGetMethods = removeOverridden(lstGetMethods);
                lstSetMethods = removeOverridden(lstSetMethods);

                /**
                 * For each getter find the setter with the same property name, the same declaring
                 * type and a signature matching the getter's parameters plus its return type.
                 */
                List<com.aspose.ms.System.Reflection.JavaPropertyInfo> props = new List();
                for (final com.aspose.ms.System.Reflection.JavaMethodInfo getter : lstGetMethods) {
                    final List<com.aspose.ms.System.Reflection.JavaMethodInfo> setters = new List();
                    for (final com.aspose.ms.System.Reflection.JavaMethodInfo setter : lstSetMethods) {
                        boolean samePair = false;

                        // Only the part after the first four characters of each name is compared,
                        // so a four-character prefix is ignored; e.g. "get_Size" and "set_Size"
                        // both reduce to "Size".
                        String getterName = getter.getName();
                        String setterName = setter.getName();

                        // check if pair we found can fit into a single property
                        if (!StringExtensions.equals(StringExtensions.substring(getterName,
                                4), StringExtensions.substring(setterName, 4))) {
                            samePair = false;
                        } else {
                            if (getter.getDeclaringType() != setter.getDeclaringType()) {
                                samePair = false;
                            } else {
                                // These signature checks run only once name and declaring type
                                // already match, so a void getter or a non-void setter throws only
                                // when it has a partner candidate.
                                ParameterInfo propGetRet = getter.getReturnParameter();
                                ParameterInfo retPar = setter.getReturnParameter();

                                // getter or setter has the required shape?
                                if (Operators.typeOf(Void.TYPE).equals(
                                        propGetRet.getParameterType())) {
                                    throw new NotSupportedException(
                                            "bad getter signature");
                                }

                                if (!Operators.typeOf(Void.TYPE).equals(
                                        retPar.getParameterType())
                                        ) {
                                    throw new NotSupportedException(
                                            "bad setter signature");
                                }

                                // The setter must take the getter's parameters followed by the
                                // value type; e.g. a getter taking (int) and returning String
                                // pairs only with a setter taking (int, String).
                                ParameterInfo[] retPars = getter.getParameters();
                                List<Type> requiredSetterMatch = new List();
                                for (ParameterInfo ppp : retPars) {
                                    requiredSetterMatch.addItem(ppp.getParameterType());
                                }

                                requiredSetterMatch.addItem(propGetRet.getParameterType());

                                Type[] paramTypes = requiredSetterMatch.toArray(new Type[0]);

                                samePair = SignatureMatcher.matchesTypes(setter, paramTypes);
                            }
                        }

                        if (samePair) {
                            setters.addItem(setter);
                        }
                    }

                    // now as we know getter-setter pair we can construct a new property
                    com.aspose.ms.System.Reflection.JavaMethodInfo setMethod = null;
                    // More than one matching setter for a single getter is ambiguous and aborts
                    // building the whole property list.
                    if (setters.size() > 1) {
                        AmbiguousMatchException x = new AmbiguousMatchException();
                        throw x;
                    }

                    if (setters.size() == 1) {
                        setMethod = setters.get_Item(0);
                    }

                    // if setter was found, remove it from the list of unregistered properties
                    if (setMethod != null) {
                        // A paired setter leaves the list, so no later getter can claim it and the
                        // loop below sees only setters without a getter.
                        lstSetMethods.removeItem(setMethod);
                    }

                    props.addItem(new JavaPropertyInfo(getter, setMethod,
                            getter.index));
                }

                // now process left over setters that got not properties
                for (final JavaMethodInfo setter : lstSetMethods) {
                    // Setter-only properties come after all getter-based ones; in the merge below
                    // an earlier entry with the same name survives unless a later one is declared
                    // in a subclass of its type.
                    props.addItem(new JavaPropertyInfo(null, setter, setter.index));
                }

                /**
                 * Keep one property per name, preferring the one declared in the more derived
                 * type.
                 */
                List<JavaPropertyInfo> finalProps = new List();
                for (JavaPropertyInfo p : props) {
                    if (!finalProps.contains(p)) {
                        JavaPropertyInfo prop = p;

                        if (!finalProps.contains(prop)) {
                            // look if property with the name given is already there
                            com.aspose.ms.System.Reflection.JavaPropertyInfo property = null;
                            List iterander = finalProps;
                            for (Object a : iterander) {
                                com.aspose.ms.System.Reflection.JavaPropertyInfo jp = (com.aspose.ms.System.Reflection.JavaPropertyInfo) a;

                                if (jp.getName().equals(prop.getName())) {
                                    property = jp;
                                    break;
                                }
                            }

                            if (property != null) {
                                // Each property has a getter or a setter, so its declaring type
                                // comes from the getter, or from the setter when there is no
                                // getter.
                                Type deSuskol = null;
                                Type poSkol = null;

                                if (property.getGetMethod() != null) {
                                    deSuskol = property.getGetMethod().getDeclaringType();
                                } else {
                                    deSuskol = property.getSetMethod().getDeclaringType();
                                }

                                if (prop.getGetMethod() != null) {
                                    poSkol = prop.getGetMethod().getDeclaringType();
                                } else {
                                    poSkol = prop.getSetMethod().getDeclaringType();
                                }

                                // found property with that name; keep one overriding
                                if (poSkol.isSubclassOf(deSuskol)) {
                                    // replace found prop by the one of the derived type
                                    finalProps.removeItem(property);
                                    finalProps.addItem(prop);
                                }
                            } else {
                                finalProps.addItem(prop);
                            }
                        }
                    }
                }

                registeredProps = finalProps;
                // Stored under the null key so later calls with any name reuse it and only repeat
                // the name filter.
                propertyCache.store(null, registeredProps);
            }

            // if name is specified, filter out properties based on a specified name
            boolean returnAll = StringExtensions.isNullOrEmpty(name);
            NameMatcher nameMatcher = new NameMatcher(!returnAll ? name : null, bindingFlags);

            List<com.aspose.ms.System.Reflection.JavaPropertyInfo> matchedProps = new List();
            for (com.aspose.ms.System.Reflection.JavaPropertyInfo prop : registeredProps) {
                if (nameMatcher.matches(prop.getName())) {
                    matchedProps.addItem(prop);
                }
            }

            matchedProperties = matchedProps;

            propertyCache.store(name, matchedProperties);
        }

        return matchedProperties;
    }

    /**
     * Removes from the provided list of methods overriden methods only.
     */
    private List<com.aspose.ms.System.Reflection.JavaMethodInfo> removeOverridden(
            List<com.aspose.ms.System.Reflection.JavaMethodInfo> methods) {
        // Every ordered pair is offered to addIfNotOverridden, which keeps one method per name and
        // parameter signature, preferring the more derived one; a method unrelated to all others
        // still gets added through the else branch.
        List<com.aspose.ms.System.Reflection.JavaMethodInfo> untombed = new List();
        for (JavaMethodInfo m1 : methods) {
            for (JavaMethodInfo m2 : methods) {
                if (isOverrideOf(m1, m2)) {
                    // keep the method of the more derived type
                    addIfNotOverridden(untombed,
                            m1.getDeclaringType().isSubclassOf(m2.getDeclaringType()) ? m1 : m2);
                } else {
                    addIfNotOverridden(untombed, m2);
                }
            }
        }

        return untombed;
    }

    private void addIfNotOverridden(
            List<com.aspose.ms.System.Reflection.JavaMethodInfo> list,
            JavaMethodInfo jm) {
        JavaMethodInfo toCheck = jm;
        if (!list.contains(toCheck)) {
            // look for previously added overriden methods from list
            JavaMethodInfo foundMethod = null;

            List iterander = list;
            for (Object ainner : iterander) {
                JavaMethodInfo jmInner = (JavaMethodInfo) ainner;

                if (isOverrideOf(jmInner, toCheck)) {
                    foundMethod = jmInner;
                    break;
                }
            }

            // When jm's type is not a subclass of the listed method's type, the listed method
            // stays and jm is dropped.
            if (foundMethod != null) {
                if (toCheck.getDeclaringType().isSubclassOf(
                        foundMethod.getDeclaringType())) {
                    // replace found method by the one of the derived type
                    list.removeItem(foundMethod);
                } else {
                    return;
                }
            }

            list.addItem(toCheck);
        }
    }

    /**
     * Same name, parameters matching by SignatureMatcher, and two distinct objects, so a method
     * never counts as overriding itself; declaring types are not compared here.
     */
    private static boolean isOverrideOf(JavaMethodInfo methodInfo1, JavaMethodInfo methodInfo2) {
        if (StringExtensions.equals(methodInfo1.getName(),
                methodInfo2.getName()) &&
                SignatureMatcher.matchesClasses(methodInfo1.method,
                        methodInfo2.method.getParameterTypes()) &&
                methodInfo1 != methodInfo2) {
            return true;
        }

        return false;
    }

    /**
     * Method for getting list of nested runtime types that match given name for given flags.
     */
    public List<com.aspose.ms.System.Reflection.RuntimeType> getNestedTypes(int bindingFlags, String name) {
        List<com.aspose.ms.System.Reflection.RuntimeType> nestedTypes;

        if (nestedTypeCache == null) {
            nestedTypeCache = new ListCache<com.aspose.ms.System.Reflection.RuntimeType>(this, (byte) 0);
        }

        if ((nestedTypes = nestedTypeCache.find(name)) == null) {
            boolean returnAll = StringExtensions.isNullOrEmpty(name);
            NameMatcher nameMatcher = new NameMatcher(!returnAll ? name : null, bindingFlags);

            nestedTypes = new List();

            Class iclass = javaClass;
            List<com.aspose.ms.System.Reflection.RuntimeType> mnested = nestedTypes;
            // getDeclaredClasses returns member classes of every access level declared directly in
            // this class, not inherited ones; matching uses the simple name, e.g. "Inner" for
            // Outer$Inner.
            for (Class cls : iclass.getDeclaredClasses()) {
                if (nameMatcher.matches(cls.getSimpleName())) {
                    RuntimeType rt = new RuntimeType(cls);
                    if (!mnested.contains(rt)) {
                        mnested.addItem(rt);
                    }
                }
            }

            nestedTypeCache.store(name, nestedTypes);
        }

        return nestedTypes;
    }

    /** Method for getting list of interfaces of the class that match given name for given flags. */
    public List<com.aspose.ms.System.Reflection.RuntimeType> getInterfaces(int bindingFlags, String name) {
        List<com.aspose.ms.System.Reflection.RuntimeType> intfs;

        if (interfaceCache == null) {
            interfaceCache = new ListCache<com.aspose.ms.System.Reflection.RuntimeType>(this, (byte) 0);
        }

        if ((intfs = interfaceCache.find(name)) == null) {
            boolean returnAll = StringExtensions.isNullOrEmpty(name);
            NameMatcher nameMatcher = new NameMatcher(!returnAll ? name : null, bindingFlags);

            intfs = new List();

            /**
             * Obtaining interfaces in C# also means traversing the hierarchy including interfaces
             * implemented in the base classes, while getInterfaces() of Class only returns the
             * directly implemented ones. So superclasses and superinterfaces are walked, and each
             * interface is added only once.
             */
            collectInterfaces(nameMatcher, javaClass, intfs);
            interfaceCache.store(name, intfs);
        }

        return intfs;
    }

    /**
     * Superclasses are visited before the current class, so interfaces of base classes precede
     * those added at derived levels; the starting class is itself added when it is an interface.
     */
    private void collectInterfaces(NameMatcher nm, Class crtClass,
            List<com.aspose.ms.System.Reflection.RuntimeType> intfs) {
        // recursion works as long as there are more super classes;
        if (crtClass.getSuperclass() != null) {
            collectInterfaces(nm, crtClass.getSuperclass(), intfs);
        }

        // add this class if it is a matching interface
        if (crtClass.isInterface() && nm.matches(crtClass.getSimpleName())) {
            RuntimeType rt = new RuntimeType(crtClass);
            if (!intfs.contains(rt)) {
                intfs.addItem(rt);
            }
        }

        // check if we have unseen interfaces at this level;
        for (Class iclass : crtClass.getInterfaces()) {
            // An interface reached by several paths is walked again each time; the contains check
            // keeps it listed once.
            collectInterfaces(nm, iclass, intfs);
        }
    }

    /**
     * Filters method-list to specific one. Returns the methods of the input list that match the
     * given predicate; used to pick getters and setters from methods list.
     */
    private static List<com.aspose.ms.System.Reflection.JavaMethodInfo> filterMethods(
            List<JavaMethodInfo> lstSetMethods, Predicate<JavaMethodInfo> predicate) {
        List<com.aspose.ms.System.Reflection.JavaMethodInfo> lst = new List();
        for (JavaMethodInfo m : lstSetMethods) {
            if (predicate.invoke(m)) {
                lst.addItem(m);
            }
        }

        return lst;
    }
}
