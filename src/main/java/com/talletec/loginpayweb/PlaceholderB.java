/*
 * Declares a final class that adds no fields or methods.
 */
package com.talletec.loginpayweb;

public final class PlaceholderB {
}
