/*
 * Declares another final class with no fields or methods of its own.
 */
package com.talletec.loginpayweb;

public final class PlaceholderC {

}
