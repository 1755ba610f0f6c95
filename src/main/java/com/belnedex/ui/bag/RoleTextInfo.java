/*
 * Mutable string holder, and BagUiUpdater fills one per run and reads its expText and hpText.
 */
package com.belnedex.ui.bag;

public final class RoleTextInfo {
    public String expText;
    public String hpText;
    public String level;
    public String name;
}
