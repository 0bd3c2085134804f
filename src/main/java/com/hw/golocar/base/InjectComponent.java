/*
 * Generic contract for injecting dependencies into an instance of T.
 */
package com.hw.golocar.base;

/**
 * <p>描述：App级别的Component服务 </p>
 */
public interface InjectComponent<T> {
   void inject(T t);
}
