/*
 * Supplies one process-wide reflection factory and small builders that wrap Java classes as class
 * and type references. The static block picks the factory once. setUpperBounds allows a bound list
 * to be set only once per type parameter.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class ReflectionUtils {
    public static final ReflectFactory reflectionFactory;

    static {
        ReflectFactory factoryImpl = null;
        try {
            // Loaded by name so the code still runs when that class is absent; any of the four
            // caught errors leaves factoryImpl null.
            factoryImpl = (ReflectFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        if (factoryImpl == null) {
            // Fallback used when loading failed or the loaded object is not a ReflectFactory.
            factoryImpl = new ReflectFactory();
        }
        reflectionFactory = factoryImpl;
    }

    public static KClassRef createKotlinClass(Class jClass) {
        return new KClassRef(jClass);
    }

    public static void setUpperBounds(TypeParameterRef typeParameter, KTypeRef bound) {
        List list = Collections.singletonList(bound);
        // A second call on the same type parameter throws IllegalStateException, so bounds must be
        // assigned exactly once.
        if (typeParameter.cachedBounds != null) {
            throw new IllegalStateException(("Upper bounds of type parameter '" + typeParameter + "' have already been initialized.").toString());
        }
        typeParameter.cachedBounds = list;
    }

    public static KTypeRef typeOfNoArgs(Class klass) {
        KClassRef classifier = createKotlinClass(klass);
        List list = Collections.EMPTY_LIST;
        // No type arguments: the class is wrapped with an empty argument list.
        return new KTypeRef(classifier, Objects.requireNonNull(list), 0);
    }

    public static KTypeRef typeOfOneArg(Class klass, TypeProjectionRef type1) {
        KClassRef classifier = createKotlinClass(klass);
        List list = Collections.singletonList(type1);
        return new KTypeRef(classifier, Objects.requireNonNull(list), 0);
    }

    public static KTypeRef typeOfVararg(Class klass, TypeProjectionRef... types) {
        KClassRef classifier = createKotlinClass(klass);
        // Arguments keep the order they were passed in, e.g. (A, B) becomes the list [A, B].
        List argumentList = ArrayUtils.asList(types);
        return new KTypeRef(classifier, Objects.requireNonNull(argumentList), 0);
    }
}
