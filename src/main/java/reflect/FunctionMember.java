package reflect;

import kotlin.Function;

/**
 * Adds function modifier flags to Invocable, each queried on its own.
 */
public interface FunctionMember extends Invocable, Function {


    /** Является ли эта функция {@code external}. */
    boolean isExternal();

    /** Является ли эта функция {@code infix}. */
    boolean isInfix();

    /** Является ли эта функция {@code inline}. */
    boolean isInline();

    /** Является ли эта функция {@code operator}. */
    boolean isOperator();

    /** Является ли эта функция {@code suspend}. */
    boolean isSuspend();
}
