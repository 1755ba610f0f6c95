/*
 * Four constants naming kinds of floating text; they carry no data.
 */
package com.belnedex.utils;

public enum FloatTextType {
    CRIT, DAMAGE, REGENERATE, NORMAL
}
