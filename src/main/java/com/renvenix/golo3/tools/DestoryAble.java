/*
 * Declares one no-argument method, destory(), that implementers use for teardown.
 */
package com.renvenix.golo3.tools;

public interface DestoryAble {

    /**
     * 销毁操作
     */
    public void destory();

}
