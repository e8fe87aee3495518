/*
 * Captures a generic Type, either from an anonymous subclass's type argument or passed in
 * directly, and canonicalizes it with Gson's $Gson$Types; equality, hash and text all use that
 * canonical form.
 */
package app.util;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 获取泛型类或者接口实现类指定的泛型类型。
 */
public class TypeToken<T> {

    public final Type type;

    public final Class rawType;
    public final int hash;

    /**
     * 覆写后，获取初始化时传入的type类型。
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // new TypeToken<List<String>>() without a body has Object as its superclass, a Class, so
        // it throws; new TypeToken<List<String>>() {} yields List<String>.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = $Gson$Types.getRawType(this.type);
        // The hash is computed once; type is final, so it stays valid.
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        // 为 null 时抛出异常
        type.getClass();
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
