/*
 * Final class with no members and no behavior.
 */
package com.belnedex.res;

public final class EmptyResources {

}
