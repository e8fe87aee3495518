package reflect;

import java.util.List;
import java.util.Map;

/**
 * Something that can be called. call takes its arguments by position; callBy takes them in a map.
 */
public interface Invocable extends Annotated {

    Object call(Object... args);

    Object callBy(Map args);

    /**
     * Список параметров этой сущности.
     */
    List getParameters();

    /**
     * Тип, представляющий тип возвращаемого значения объекта.
     */
    DialogCallbacks getReturnType();

    /**
     * Список параметров типа этой сущности.
     */
    List getTypeParameters();

    /**
     * Видимость этого объекта.
     */
    BottomSheetDraggableListener getVisibility();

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
