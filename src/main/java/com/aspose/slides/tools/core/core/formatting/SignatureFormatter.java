/*
 * Turns reflected types, methods, constructors and fields into one-line signature strings. Each
 * piece of text passes through one of four hooks (decorateName, decorateMember, plainText,
 * symbol), which return their input unchanged here; subclasses override them to add markup without
 * changing the layout. formatElement is the shared step: formatList, formatTypeArguments and
 * formatElement itself call it for each type, and it recurses into generic type arguments. The
 * styled flag is only stored and returned by this class.
 */
package com.aspose.slides.tools.core.core.formatting;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.core.core.system.system.system.lang.core.LineStyle;
import com.aspose.slides.core.core.system.system.system.lang.core.core.ParameterizedTypeInfo;
import com.aspose.slides.core.core.system.system.system.lang.core.core.TypeInfo;
import com.aspose.slides.core.core.system.system.system.lang.core.core.TypeVariableInfo;
import com.aspose.slides.core.core.system.system.system.lang.core.core.ThreeValueEnum;
import com.aspose.slides.core.core.system.system.system.lang.core.core.PatternSource;
import com.aspose.slides.core.core.system.system.system.lang.core.core.PaintSource;
import com.aspose.slides.core.core.system.system.system.lang.core.core.SixValueEnum;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SignatureFormatter
        implements MemberFormatter
{

    public boolean getStyled() {
        return styled;
    }

    public void setStyled(boolean value) {
        styled = value;
    }

    public String decorateName(String name) {
        return name;
    }

    public String decorateMember(String name, MemberKind kind) {
        return name;
    }

    public String plainText(String string) {
        return string;
    }

    public String symbol(String string) {
        return string;
    }

    public String formatType(Class type) {
        StringBuffer s = new StringBuffer();
        s.append(decorateName(type.getName()));
        s.append(formatTypeArguments(LineStyle.typeParameters(type)));
        return s.toString();
    }

    /**
     * Gives an empty string when there are no type parameters; otherwise the names are joined and
     * wrapped in angle brackets, for example <K, V>.
     */
    private String formatTypeArguments(TypeVariableInfo args[]) {
        StringBuffer s = new StringBuffer();
        List argStrings = new ArrayList();
        TypeVariableInfo arr$[] = args;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            TypeVariableInfo arg = arr$[i$];
            argStrings.add(formatElement(arg));
        }

        if (argStrings.size() > 0) {
            s.append("<");
            String sa[] = (String[])argStrings.toArray(new String[argStrings.size()]);
            // The separator is symbol(",") followed by a space, so a subclass can style the comma
            // but the space stays plain.
            s.append(StringHelper.join((new StringBuffer()).append(symbol(",")).append(" ").toString(), sa));
            s.append(">");
        }
        return s.toString();
    }

    /**
     * Lays out return type, a space, the decorated name, then the parameter list in parentheses,
     * for example java.lang.String getName() for a method with no parameters.
     */
    public String formatMethod(Method method) {
        StringBuffer s = new StringBuffer();
        s.append(formatList(new Object[] {
                SixValueEnum.returnType(method)
        }));
        s.append(" ");
        s.append(decorateMember(method.getName(), MemberKind.METHOD));
        s.append(symbol("("));
        s.append(formatList(SixValueEnum.parameterTypes(method)));
        s.append(symbol(")"));
        return s.toString();
    }


    /**
     * Uses the fixed word ctor instead of the class name, so all constructors of a type differ
     * only in their parameter lists.
     */
    public String formatConstructor(Constructor constructor){
        StringBuffer s = new StringBuffer();
        s.append(decorateMember("ctor", MemberKind.CONSTRUCTOR));
        s.append(symbol("("));
        s.append(formatList(PatternSource.parameters(constructor)));
        s.append(symbol(")"));
        return s.toString();
    }

    public String formatField(Field field) {
        StringBuffer s = new StringBuffer();
        s.append(formatList(new Object[] {
                PaintSource.type(field)
        }));
        s.append(" ");
        s.append(decorateMember(field.getName(), MemberKind.FIELD));
        return s.toString();
    }

    /**
     * Formats each element with formatElement and joins the results with the styled comma; an
     * empty array gives an empty string, which is what formatMethod and formatConstructor print
     * between the parentheses for no parameters.
     */
    public String formatList(Object args[]) {
        StringBuffer s = new StringBuffer();
        List argStrings = new ArrayList();
        Object arr$[] = args;
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Object arg = arr$[i$];
            argStrings.add(formatElement(arg));
        }

        String sa[] = (String[])argStrings.toArray(new String[argStrings.size()]);
        s.append(StringHelper.join((new StringBuffer()).append(symbol(",")).append(" ").toString(), sa));
        return s.toString();
    }

    /**
     * Picks a format by checking the element's runtime type in this order, so the first matching
     * check wins; anything not matched by one of these types ends in NotSupportedException.
     */
    public String formatElement(Object el) {
        if (el instanceof ParameterizedTypeInfo) {
            StringBuffer s = new StringBuffer();
            List argStrings = new ArrayList();
            ParameterizedTypeInfo type = (ParameterizedTypeInfo)el;
            // The raw type is formatted recursively and then passed through plainText once more
            // before its arguments are added.
            s.append(plainText(formatElement(type.getRawType())));
            Object arr$[] = type.getTypeArguments();
            int len$ = arr$.length;
            for (int i$ = 0; i$ < len$; i$++) {
                Object arg = arr$[i$];
                argStrings.add(formatElement(arg));
            }

            // Angle brackets are added here even if the argument array is empty, unlike
            // formatTypeArguments, which omits them.
            s.append("<");
            String sa[] = (String[])argStrings.toArray(new String[argStrings.size()]);
            s.append(StringHelper.join((new StringBuffer()).append(symbol(",")).append(" ").toString(), sa));
            s.append(">");
            return s.toString();
        }
        if (el instanceof TypeVariableInfo) {
            TypeVariableInfo param = (TypeVariableInfo)el;
            return plainText(param.getName());
        }
        if (el instanceof TypeInfo) {
            TypeInfo type2 = (TypeInfo)el;
            return plainText(type2.toString());
        }
        if (el instanceof ThreeValueEnum) {
            ThreeValueEnum type3 = (ThreeValueEnum)el;
            return plainText(type3.toString());
        }
        if (el instanceof Class) {
            Class cls = (Class)el;
            return plainText(cls.getName());
        } else {
            throw new NotSupportedException();
        }
    }

    private boolean styled;
}
