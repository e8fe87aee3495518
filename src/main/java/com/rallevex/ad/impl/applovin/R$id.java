/*
 * Declares an empty final class with no fields or methods.
 */
package com.rallevex.ad.impl.applovin;

public final class R$id {
}
