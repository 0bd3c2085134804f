/*
 * Keeps one object per key class in a concurrent map, so callers share instances without passing
 * them around. getInstance returns the stored object or makes one with the factory or with impl's
 * no-argument constructor, stores it under ins, and locks on ins so only one is made. setInstance
 * replaces entries directly. removeInstance and release call destory on each object before
 * dropping it.
 */
package com.renvenix.golo3.tools;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 单例管理类  没泛型实例化
 *
 */
public class Singlton {
    
    /**
     * Keys are Class objects, and the concurrent map lets getInstance read without a lock.
     */
    private static Map<Object, DestoryAble> all = new ConcurrentHashMap<Object, DestoryAble>(32);


    public static  <T extends  DestoryAble>  T getInstance(Class<T> ins){
        return  getInstance(ins,ins,null);
    }
    
    public static  <T extends  DestoryAble>  T getInstance(Class<T> ins, Class<? extends T> impl){
        return  getInstance(ins,impl,null);
    }
    
    public static  <T extends  DestoryAble>  T getInstance(Class<T> ins, InsanceFactory<T> factory){
        return  getInstance(ins,ins,factory);
    }
    
    /**
     * ins 实例对象接口
     * impl 实现类
     * factory 创建实例工厂
     */
    public static  <T extends  DestoryAble>  T getInstance(Class<T> ins, Class<? extends T> impl, InsanceFactory<T> factory){
        DestoryAble instance = all.get(ins);
        if(instance == null){
            // Locks on the key class and looks up again, so two threads racing past the first
            // check make only one object.
            synchronized (ins) {
                try {
                    instance = all.get(ins);
                    if(instance == null){
                        // A factory wins over impl; impl.newInstance needs an accessible
                        // no-argument constructor.
                        instance =  (factory != null) ? factory.createInstance() : impl.newInstance();
                        all.put(ins, instance);
                    }
                } catch (Exception e) {
                    // On failure nothing is stored and null is returned, so the next call tries
                    // again.
                    e.printStackTrace();
                    Log.e("Singlton" ,e.toString());
                }
            }
        }
        return (T) instance; 
    }
    
    /**
     * 将实例对象的值更新。
     * @param <T>
     * @param object
     */
    public static synchronized <T extends DestoryAble> void setInstance(T object){
        // Stored under the object's runtime class: setInstance(new Impl()) is not found by
        // getInstance(Api.class).
        all.put(object.getClass(), object);
    } 
    
    public static synchronized <T extends DestoryAble> void setInstance( Class<? super T> clz, T object) {
        all.put(clz, object);
    }
    
    public static synchronized <T extends DestoryAble> void removeInstance(Class<T> clz){
        DestoryAble instance = all.get(clz);
        // destory runs before the entry is removed; if the class has no entry, remove does
        // nothing.
        if(instance != null)
            instance.destory();
        all.remove(clz);
    }
    
    private static synchronized void removeAll(){
        Iterator<Entry<Object,DestoryAble>> iterator = all.entrySet().iterator();
        while(iterator.hasNext()){
            Entry<Object,DestoryAble> entry = iterator.next();
            DestoryAble instance  = entry.getValue();
            // Every stored object is destroyed before the map is emptied.
            instance.destory();
        }
        all.clear();
    }
    
    public static void release() {
        removeAll();
    }
    
    /**
     *  创建实例接口
     *
     */
    private interface InsanceFactory<T> {
        T createInstance();
    }
}
