/*
 * Declares an empty final class with no fields or methods.
 */
package com.velmelio.booming.core.model.equalizer;

public final class EqStateKt {
}
