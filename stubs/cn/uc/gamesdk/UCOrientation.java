// Stand-in for the UC sign-in and payment SDK (outside code): screen orientations of its pages.
package cn.uc.gamesdk;

public enum UCOrientation {
    PORTRAIT
}
