package com.belnedex.base.texture2;

/**
 * 未找到图片引用异常
 */
public final class MissingImagePathException extends Exception {
}
