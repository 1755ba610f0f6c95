/*
 * Callback interface that receives two strings in a single call.
 */
package com.belnedex.ui.bag;

/**
 * 定义接口 PairConsumer，接收两个字符串参数
 */
public interface PairConsumer {
    void accept(String first, String second);
}
