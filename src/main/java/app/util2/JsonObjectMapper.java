/*
 * Maps JSON onto annotated model objects by reflection, and also carries stateless callback
 * implementations for an image-loading library and an HTTP client. decodeObject builds an instance
 * through the no-argument constructor, finds the key, region-config and type-description
 * annotations on each annotated field, and passes them to decodeValue. decodeValue reads the JSON
 * value and recurses into decodeObject for nested objects or into decodeArray for lists.
 * decodeArray walks nested arrays one level per dimension and resolves element classes by simple
 * name against the registered subtype list. The interface overrides open files, write GIF bytes,
 * build a string model loader, resolve host names and start lifecycle listeners; the class has no
 * fields, so they share no state.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import okhttp3.Dns;
import okhttp3.Protocol;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.ByteBufferUtil;

import i2.RegionUtil;

import app.quanolix.PrimitiveTypes;
import app.quanolix.SubTypeHolder;
import app.quanolix.annotation.ConfigAlias;
import app.quanolix.annotation.ConfigDefault;
import app.quanolix.annotation.ConfigFallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so every instance behaves the same and the int given to the constructor has no
 * effect on any method.
 */
public final class JsonObjectMapper implements ModelLoaderFactory, ResourceEncoder, Dns, FileLoader.FileOpener, Lifecycle {
    public JsonObjectMapper(int i) {}

    /**
     * 根据是否能打开流来判定 path 是否可用.
     */
    public static boolean canOpenPath(Context context, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(context, "context");
        // An existing filesystem path answers true at once, without going through the content
        // resolver.
        if (new File(path).exists()) {
            return true;
        }
        Object opened;
        try {
            // Otherwise the text is parsed as a URI and opened read-only; checkNotNull turns a
            // null descriptor into an exception, and closeFinally releases the descriptor straight
            // away because only the ability to open matters.
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
            Intrinsics.checkNotNull(openFileDescriptor);
            CloseableKt.closeFinally(openFileDescriptor, null);
            opened = Boolean.TRUE;
        } catch (Throwable th) {
            // Any throwable, including a security or not-found error from the provider, is kept as
            // a failure value instead of propagating.
            opened = ResultKt.createFailure(th);
        }
        // A failure maps to null and so to false; only the Boolean.TRUE set after a successful
        // open yields true.
        Boolean canOpen = (Boolean) (opened instanceof Result.Failure ? null : opened);
        return canOpen != null && canOpen;
    }

    /**
     * 将协议字符串转换为okhttp需要的枚举值
     * @param protocol 协议字符串，如 http/1.1、h2 等
     * @return okhttp需要的协议枚举
     * @throws IOException 如果协议字符串无法识别
     */
    public static Protocol parseProtocol(String protocol) throws IOException {
        // Matching is exact and case-sensitive, so "HTTP/1.1" in upper case does not match and
        // ends in the IOException below.
        if (Intrinsics.areEqual(protocol, "http/1.0")) {
            return Protocol.HTTP_1_0;
        } else if (Intrinsics.areEqual(protocol, "http/1.1")) {
            return Protocol.HTTP_1_1;
        } else if (Intrinsics.areEqual(protocol, "h2_prior_knowledge")) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (Intrinsics.areEqual(protocol, "h2")) {
            return Protocol.HTTP_2;
        } else if (Intrinsics.areEqual(protocol, "spdy/3.1")) {
            return Protocol.SPDY_3;
        } else if (Intrinsics.areEqual(protocol, "quic")) {
            return Protocol.QUIC;
        }
        // A null protocol matches no branch, and String.concat then throws NullPointerException
        // rather than IOException.
        throw new IOException("Unexpected protocol: ".concat(protocol));
    }

    /**
     * 递归解析字段对应的json值
     *
     * @param context         上下文
     * @param type            class
     * @param resourceKey     反射Field中找到的key
     * @param objectInfo      表示的是object对象
     * @param configKey       配置ConfigKey
     * @param jsonObject      field对应的json的键值对
     * @param containOwnField 为 true 时直接读取 JSON 对象/数组，否则先取字符串再解析
     */
    public static Object decodeValue(Context context, Class<?> type, app.drarinex.annotation.ResourceKey resourceKey,
                                     Annotation objectInfo, Annotation configKey,
                                     JSONObject jsonObject, boolean containOwnField) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        // Every branch either assigns a non-null value or throws, which the check at the end
        // relies on.
        Object result;
        // Dispatch runs first on the region-config annotation (none, ConfigKey, ConfigAlias,
        // anything else), then on the type-description annotation, then on the field type.
        if (configKey == null) {
            if (objectInfo instanceof ConfigDefault) {
                // With ConfigDefault and no region annotation the value must already be a nested
                // JSON object; a string holding JSON text throws JSONException here.
                JSONObject objectJson = jsonObject.getJSONObject(resourceKey.key());
                Intrinsics.checkNotNullExpressionValue(objectJson, "getJSONObject(...)");
                result = decodeObject(context, type, objectJson);
            } else if (objectInfo instanceof app.drarinex.annotation.ClassInfo) {
                // When containOwnField is false the array is stored as JSON text and parsed from
                // the string; decodeObject passes true, so its calls take the direct read below.
                if (!containOwnField) {
                    app.drarinex.annotation.ClassInfo classInfo = (app.drarinex.annotation.ClassInfo) objectInfo;
                    String clazzSimpleName = classInfo.clazzSimpleName();
                    int dimensional = classInfo.dimensional();
                    JSONArray jsonArray = new JSONArray(jsonObject.getString(resourceKey.key()));
                    result = decodeArray(context, dimensional, jsonArray, clazzSimpleName);
                } else {
                    app.drarinex.annotation.ClassInfo classInfo = (app.drarinex.annotation.ClassInfo) objectInfo;
                    String clazzSimpleName = classInfo.clazzSimpleName();
                    int dimensional = classInfo.dimensional();
                    JSONArray jsonArray = jsonObject.getJSONArray(resourceKey.key());
                    Intrinsics.checkNotNullExpressionValue(jsonArray, "getJSONArray(...)");
                    result = decodeArray(context, dimensional, jsonArray, clazzSimpleName);
                }
            } else {
                // Booleans are stored as integers: 1 gives true, while 0, 2 or -1 give false.
                if (Intrinsics.areEqual(type, boolean.class)) {
                    result = jsonObject.getInt(resourceKey.key()) == 1;
                } else if (Intrinsics.areEqual(type, Integer.TYPE)) {
                    result = jsonObject.getInt(resourceKey.key());
                } else if (Intrinsics.areEqual(type, Long.TYPE)) {
                    result = jsonObject.getLong(resourceKey.key());
                } else if (Intrinsics.areEqual(type, Double.TYPE)) {
                    result = jsonObject.getDouble(resourceKey.key());
                } else if (Intrinsics.areEqual(type, String.class)) {
                    result = jsonObject.getString(resourceKey.key());
                } else {
                    // Any type other than these five, including other primitives such as float, is
                    // treated as a nested model class and decoded recursively.
                    if (!containOwnField) {
                        JSONObject jsonObject2 = new JSONObject(jsonObject.getString(resourceKey.key()));
                        result = decodeObject(context, type, jsonObject2);
                    } else {
                        JSONObject jsonObject2 = jsonObject.getJSONObject(resourceKey.key());
                        Intrinsics.checkNotNullExpressionValue(jsonObject2, "getJSONObject(...)");
                        result = decodeObject(context, type, jsonObject2);
                    }
                }
            }
        } else if (configKey instanceof app.drarinex.annotation.ConfigKey) {
            // Only the upper-cased country code "CN" selects the ConfigKey key; every other region
            // reads the ResourceKey key.
            String ctryCode = RegionUtil.countryCode(context).toUpperCase();
            Intrinsics.checkNotNullExpressionValue(ctryCode, "this as java.lang.String).toUpperCase()");
            boolean isCn = Intrinsics.areEqual(ctryCode, "CN");
            if (objectInfo instanceof ConfigDefault) {
                Object getOrDefault;
                try {
                    // The direct object read is tried first and a failure is kept rather than
                    // thrown.
                    getOrDefault = jsonObject.getJSONObject(resourceKey.key());
                } catch (Throwable th) {
                    getOrDefault = ResultKt.createFailure(th);
                }
                // The string form is parsed before the failure check, so the key must be readable
                // as a string in both cases; for a nested object getString returns its JSON text,
                // which parses back.
                Object defaultVal = new JSONObject(jsonObject.getString(resourceKey.key()));
                // Example: {"k":"{\"a\":1}"} fails the direct read, so the parsed string is used;
                // {"k":{"a":1}} succeeds directly, and the parsed copy is discarded.
                if (getOrDefault instanceof Result.Failure) {
                    getOrDefault = defaultVal;
                }
                Intrinsics.checkNotNullExpressionValue(getOrDefault, "getOrDefault(...)");
                result = decodeObject(context, type, (JSONObject) getOrDefault);
            } else if (objectInfo instanceof app.drarinex.annotation.ClassInfo) {
                app.drarinex.annotation.ClassInfo classInfo = (app.drarinex.annotation.ClassInfo) objectInfo;
                String clazzSimpleName = classInfo.clazzSimpleName();
                int dimensional = classInfo.dimensional();
                // Arrays under ConfigKey are read directly, with no string fallback and no region
                // key swap.
                JSONArray jsonArray = jsonObject.getJSONArray(resourceKey.key());
                Intrinsics.checkNotNullExpressionValue(jsonArray, "getJSONArray(...)");
                result = decodeArray(context, dimensional, jsonArray, clazzSimpleName);
            } else {
                // Under ConfigKey the CN key swap applies to boolean, int and String values, while
                // long and double use the ResourceKey key in every region.
                if (Intrinsics.areEqual(type, Boolean.TYPE)) {
                    String key = isCn ? ((app.drarinex.annotation.ConfigKey) configKey).key() : resourceKey.key();
                    result = jsonObject.getInt(key) == 1;
                } else if (Intrinsics.areEqual(type, Integer.TYPE)) {
                    String key = isCn ? ((app.drarinex.annotation.ConfigKey) configKey).key() : resourceKey.key();
                    result = jsonObject.getInt(key);
                } else if (Intrinsics.areEqual(type, Long.TYPE)) {
                    result = jsonObject.getLong(resourceKey.key());
                } else if (Intrinsics.areEqual(type, Double.TYPE)) {
                    result = jsonObject.getDouble(resourceKey.key());
                } else {
                    if (!Intrinsics.areEqual(type, String.class)) {
                        // Object-valued fields under ConfigKey must carry ConfigDefault or ClassInfo;
                        // other non-primitive types are rejected.
                        throw new IllegalArgumentException("UnSupport type");
                    }
                    String key = isCn ? ((app.drarinex.annotation.ConfigKey) configKey).key() : resourceKey.key();
                    result = jsonObject.getString(key);
                }
            }
        } else if (configKey instanceof ConfigAlias) {
            if (objectInfo instanceof app.drarinex.annotation.ClassInfo) {
                // Same direct-or-parsed-string rule as above, applied to arrays: a JSON array
                // value is used as is, and JSON text is parsed when the direct read fails.
                Object getOrDefault;
                try {
                    getOrDefault = jsonObject.getJSONArray(resourceKey.key());
                } catch (Throwable th) {
                    getOrDefault = ResultKt.createFailure(th);
                }
                Object defaultVal = new JSONArray(jsonObject.getString(resourceKey.key()));
                if (getOrDefault instanceof Result.Failure) {
                    getOrDefault = defaultVal;
                }
                JSONArray jsonArray = (JSONArray) getOrDefault;
                app.drarinex.annotation.ClassInfo classInfo = (app.drarinex.annotation.ClassInfo) objectInfo;
                String clazzSimpleName = classInfo.clazzSimpleName();
                int dimensional = classInfo.dimensional();
                Intrinsics.checkNotNull(jsonArray);
                result = decodeArray(context, dimensional, jsonArray, clazzSimpleName);
            } else {
                Object getOrDefault2;
                try {
                    getOrDefault2 = jsonObject.getJSONObject(resourceKey.key());
                } catch (Throwable th) {
                    getOrDefault2 = ResultKt.createFailure(th);
                }
                Object defaultVal2 = new JSONObject(jsonObject.getString(resourceKey.key()));
                JSONObject parentJson = (JSONObject) (getOrDefault2 instanceof Result.Failure ? defaultVal2 : getOrDefault2);
                // 优先取当前区域的子对象，取不到时使用整个对象
                Object returnVal = parentJson;
                Object regionVal;
                try {
                    // A region entry that is missing or is not a JSON object counts as a failure,
                    // and the whole parent object, region entries included, is decoded as the
                    // model.
                    regionVal = parentJson.getJSONObject(RegionUtil.countryKey(context));
                } catch (Throwable th) {
                    regionVal = ResultKt.createFailure(th);
                }
                if (!(regionVal instanceof Result.Failure)) {
                    returnVal = regionVal;
                }
                Intrinsics.checkNotNullExpressionValue(returnVal, "getOrDefault(...)");
                result = decodeObject(context, type, (JSONObject) returnVal);
            }
        } else {
            // Reached for any region annotation other than ConfigKey and ConfigAlias; from
            // decodeObject that means ConfigFallback. The value is an object keyed by region, read
            // directly or parsed from its string form.
            Object configObj;
            try {
                configObj = jsonObject.getJSONObject(resourceKey.key());
            } catch (Throwable th) {
                configObj = ResultKt.createFailure(th);
            }
            Object defaultVal = new JSONObject(jsonObject.getString(resourceKey.key()));
            if (configObj instanceof Result.Failure) {
                configObj = defaultVal;
            }
            JSONObject configJson = (JSONObject) configObj;
            // 优先取当前区域的值，取不到时使用 "others"
            if (objectInfo instanceof app.drarinex.annotation.ClassInfo) {
                app.drarinex.annotation.ClassInfo classInfo = (app.drarinex.annotation.ClassInfo) objectInfo;
                String clazzSimpleName = classInfo.clazzSimpleName();
                int dimensional = classInfo.dimensional();
                Object getOrDefault;
                try {
                    // The region entry must be a JSON array to be used; an entry of another kind
                    // falls through to "others".
                    getOrDefault = configJson.getJSONArray(RegionUtil.countryKey(context));
                } catch (Throwable th) {
                    getOrDefault = ResultKt.createFailure(th);
                }
                // The "others" entry is read only when the current region has no entry of its own.
                if (getOrDefault instanceof Result.Failure) {
                    // If "others" is absent too, or is not an array, the JSONException propagates
                    // out of decodeValue.
                    getOrDefault = configJson.getJSONArray("others");
                }
                Intrinsics.checkNotNullExpressionValue(getOrDefault, "getOrDefault(...)");
                result = decodeArray(context, dimensional, (JSONArray) getOrDefault, clazzSimpleName);
            } else {
                Object getOrDefault;
                try {
                    getOrDefault = configJson.getJSONObject(RegionUtil.countryKey(context));
                } catch (Throwable th) {
                    getOrDefault = ResultKt.createFailure(th);
                }
                // Same rule for objects: "others" must be present as a JSON object only when the
                // region key does not match.
                if (getOrDefault instanceof Result.Failure) {
                    // A missing or non-object "others" throws JSONException here as well.
                    getOrDefault = configJson.getJSONObject("others");
                }
                Intrinsics.checkNotNullExpressionValue(getOrDefault, "getOrDefault(...)");
                result = decodeObject(context, type, (JSONObject) getOrDefault);
            }
        }
        // Primitive results arrive boxed, so the check only guards the declared non-null contract.
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * level is the array dimension: 1 or less means the elements are values or objects, and each
     * higher level expects nested arrays, one level per step.
     */
    public static ArrayList decodeArray(Context context, int level, JSONArray jsonArray, String clazzSimpleName) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Zero or negative levels are handled like 1.
        if (level <= 1) {
            List list = PrimitiveTypes.NAMES;
            // Names are compared in lower case, so "Double" and "double" both reach the double
            // case; a name listed in NAMES without a case below ends in the default branch and
            // throws.
            String typeName = clazzSimpleName.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(typeName, "this as java.lang.String).toLowerCase()");
            if (list.contains(typeName)) {
                String type = clazzSimpleName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(type, "this as java.lang.String).toLowerCase()");
                switch (type) {
                    case "boolean": {
                        // Each primitive case fills and returns its own list, so the outer
                        // arrayList is not used on these paths; an empty JSON array gives an empty
                        // list.
                        ArrayList booleanList = new ArrayList();
                        int length = jsonArray.length();
                        while (i < length) {
                            booleanList.add(Boolean.valueOf(jsonArray.getBoolean(i)));
                            i++;
                        }
                        return booleanList;
                    }
                    case "double": {
                        ArrayList doubleList = new ArrayList();
                        int length2 = jsonArray.length();
                        while (i < length2) {
                            doubleList.add(Double.valueOf(jsonArray.getDouble(i)));
                            i++;
                        }
                        return doubleList;
                    }
                    case "float": {
                        ArrayList floatList = new ArrayList();
                        int length3 = jsonArray.length();
                        while (i < length3) {
                            // Floats are read as doubles and narrowed, so 0.1 becomes the nearest
                            // float value.
                            floatList.add(Float.valueOf((float) jsonArray.getDouble(i)));
                            i++;
                        }
                        return floatList;
                    }
                    case "int": {
                        ArrayList intList = new ArrayList();
                        int length4 = jsonArray.length();
                        while (i < length4) {
                            intList.add(Integer.valueOf(jsonArray.getInt(i)));
                            i++;
                        }
                        return intList;
                    }
                    case "long": {
                        ArrayList longList = new ArrayList();
                        int length5 = jsonArray.length();
                        while (i < length5) {
                            longList.add(Long.valueOf(jsonArray.getLong(i)));
                            i++;
                        }
                        return longList;
                    }
                    case "short": {
                        ArrayList objectList = new ArrayList();
                        int length6 = jsonArray.length();
                        while (i < length6) {
                            // The int is narrowed to short, which wraps out-of-range values: 70000
                            // becomes 4464.
                            objectList.add(Short.valueOf((short) jsonArray.getInt(i)));
                            i++;
                        }
                        return objectList;
                    }
                    case "string": {
                        ArrayList objectList2 = new ArrayList();
                        int length6 = jsonArray.length();
                        while (i < length6) {
                            String string = jsonArray.getString(i);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            objectList2.add(string);
                            i++;
                        }
                        return objectList2;
                    }
                    default:
                        throw new IllegalArgumentException("UnSupport Type");
                }
            } else {
                // 按简单类名查找对应的模型类
                Iterator it = ((Iterable) SubTypeHolder.INSTANCE.getSubTypes()).iterator();
                Object element;
                do {
                    if (!it.hasNext()) {
                        element = null;
                        break;
                    }
                    element = it.next();
                } while (!Intrinsics.areEqual(((Class) element).getSimpleName(), clazzSimpleName));
                Class<?> clazz = (Class) element;
                if (clazz == null) {
                    throw new IllegalArgumentException("参数类型不对 ".concat(clazzSimpleName));
                }
                int length7 = jsonArray.length();
                while (i < length7) {
                    // Each element must itself be a JSON object, which is decoded into a fresh
                    // instance of the found class.
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                    arrayList.add(decodeObject(context, clazz, jsonObject));
                    i++;
                }
                return arrayList;
            }
        } else {
            // Example: level 2 with [[1,2],[3]] and "int" yields a list holding [1, 2] and [3],
            // each inner list decoded at level 1.
            int length8 = jsonArray.length();
            while (i < length8) {
                JSONArray subArray = jsonArray.getJSONArray(i);
                Intrinsics.checkNotNullExpressionValue(subArray, "getJSONArray(...)");
                arrayList.add(decodeArray(context, level - 1, subArray, clazzSimpleName));
                i++;
            }
            return arrayList;
        }
    }

    /**
     * The type needs an accessible no-argument constructor; fields are then filled one by one from
     * the same JSON object.
     */
    public static Object decodeObject(Context context, Class<?> type, JSONObject jsonObject) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        Object newInstance = type.getDeclaredConstructor().newInstance();
        // getDeclaredFields covers only the runtime class itself, so inherited fields are never
        // filled.
        Field[] declaredFields = newInstance.getClass().getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(declaredFields, "getDeclaredFields(...)");
        for (Field field : declaredFields) {
            Annotation[] annotations = field.getAnnotations();
            Intrinsics.checkNotNullExpressionValue(annotations, "getAnnotations(...)");
            // Fields with no annotations at all are skipped and keep whatever the constructor set.
            boolean hasAnnotations = true ^ (annotations.length == 0);
            if (hasAnnotations) {
                // Needed so private fields can be written with field.set below.
                field.setAccessible(true);
                // 依次找出 key 注解、区域配置注解和类型描述注解
                Annotation[] annotations2 = field.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations2, "getAnnotations(...)");
                int length = annotations2.length;
                int i = 0;
                Annotation annotation;
                while (true) {
                    if (i < length) {
                        Annotation annotation2 = annotations2[i];
                        if (annotation2 instanceof app.drarinex.annotation.ResourceKey) {
                            annotation = annotation2;
                            break;
                        }
                        i++;
                    } else {
                        annotation = null;
                        break;
                    }
                }
                Annotation[] annotations3 = field.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations3, "getAnnotations(...)");
                int length2 = annotations3.length;
                int i2 = 0;
                Annotation annotation4;
                while (true) {
                    if (i2 < length2) {
                        Annotation annotation3 = annotations3[i2];
                        if (annotation3 instanceof app.drarinex.annotation.ConfigKey || annotation3 instanceof ConfigAlias
                                || annotation3 instanceof ConfigFallback) {
                            annotation4 = annotation3;
                            break;
                        }
                        i2++;
                    } else {
                        annotation4 = null;
                        break;
                    }
                }
                Annotation[] annotations4 = field.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations4, "getAnnotations(...)");
                int length3 = annotations4.length;
                int i3 = 0;
                Annotation annotation6;
                while (true) {
                    if (i3 < length3) {
                        Annotation annotation5 = annotations4[i3];
                        if (annotation5 instanceof ConfigDefault || annotation5 instanceof app.drarinex.annotation.ClassInfo) {
                            annotation6 = annotation5;
                            break;
                        }
                        i3++;
                    } else {
                        annotation6 = null;
                        break;
                    }
                }
                // A field without ResourceKey is left untouched even if it has the other
                // annotations.
                if (annotation != null) {
                    app.drarinex.annotation.ResourceKey resourceKey = (app.drarinex.annotation.ResourceKey) annotation;
                    // A key missing from the JSON leaves the field at its constructor value
                    // instead of failing the whole object.
                    if (jsonObject.has(resourceKey.key())) {
                        List classes = SubTypeHolder.INSTANCE.getSubTypes();
                        Class<?> type2 = field.getType();
                        Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
                        // Passing true makes nested objects and arrays read directly rather than
                        // parsed from strings.
                        Object decodeScalarByResourceKey = decodeValue(context, type2, resourceKey, annotation6, annotation4, jsonObject, true);
                        // Boxed results are unboxed by reflection for primitive fields; a type
                        // mismatch raises IllegalArgumentException.
                        field.set(newInstance, decodeScalarByResourceKey);
                    }
                }
            }
        }
        return newInstance;
    }

    /**
     * Declares InputStream as the data type, matching the FileInputStream returned by open and the
     * cast in close.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void removeListener(LifecycleListener listener) {}

    /**
     * Listeners are started immediately and not kept, so removeListener has nothing to undo and no
     * stop or destroy callbacks ever follow.
     */
    @Override
    public void addListener(LifecycleListener listener) {
        listener.onStart();
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        // Wraps the factory's loader for Uri to ParcelFileDescriptor, so string models are
        // converted to a Uri and loaded through it.
        return new StringLoader(factory.build(Uri.class, ParcelFileDescriptor.class));
    }

    /**
     * Nothing is cached by this factory, so there is nothing to release.
     */
    @Override
    public void teardown() {}

    @Override
    public boolean encode(Object data, File file, Options options) {
        // The data must be a Resource whose content is a GifDrawable; anything else raises
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((Resource) data).get();
        boolean encoded;
        try {
            // The read-only duplicate has its own position, so writing it out does not move the
            // drawable's shared buffer, and the file receives the original GIF bytes.
            ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            // Priority 5 is Log.WARN; the failure is logged only when that tag allows warnings,
            // and false tells the caller nothing was written.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    /**
     * SOURCE matches encode, which stores the original encoded bytes rather than decoded frames.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Returns every address the system resolver reports for the host, in its order.
     */
    @Override
    public List lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                Throwable unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through sneakyThrow, since the
            // overridden signature declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // 在未声明受检异常的方法中原样抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
