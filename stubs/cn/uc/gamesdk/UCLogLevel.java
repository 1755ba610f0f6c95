// Stand-in for the UC sign-in and payment SDK (outside code): its log levels.
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG
}
