/*
 * Declares an empty final class with no fields or methods.
 */
package com.rallevex.vip;

public final class R$anim {
}
