package cn.uc.sdk.mini.base.net;

/**
 * 更新监听
 *
 */
public interface ResponseListener {
}
