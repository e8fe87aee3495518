/*
 * Declares an empty final class with no fields or methods.
 */
package com.rallevex.ad.csj;

public final class R$xml {
}
