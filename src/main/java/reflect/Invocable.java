package reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

/**
 * Something that can be called. call takes its arguments by position; callBy takes them in a map.
 */
public interface Invocable extends KAnnotatedElement {

    Object call(Object... args);

    Object callBy(Map args);

    /**
     * Список параметров этой сущности.
     */
    List getParameters();

    /**
     * Тип, представляющий тип возвращаемого значения объекта.
     */
    KType getReturnType();

    /**
     * Список параметров типа этой сущности.
     */
    List getTypeParameters();

    /**
     * Видимость этого объекта.
     */
    KVisibility getVisibility();

    /**
     * Является ли этот объект {@code abstract}
     */
    boolean isAbstract();

    /**
     * Является ли этот объект {@code final}
     */
    boolean isFinal();

    /**
     * Является ли этот объект {@code open}
     */
    boolean isOpen();
}
