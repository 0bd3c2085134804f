/*
 * Keeps a list of network observers and, on each network change, sends every non-null observer to
 * its connected or no-network callback, based on the NetworkInfo passed to onChanged. Observers
 * join and leave the list through addObserver and removeObserver. onChanged walks the same list in
 * insertion order, and dispatchChange picks one callback per observer.
 */
package com.renvenix.framework.network.networkconnection;

import android.net.NetworkInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * 被观察者类
 */
public class NetworkObervable {

    /**
     * 观察者容器类
     */
    private List<NetworkObserver> observers = new LinkedList<NetworkObserver>();


    /**
     * 添加观察者
     */
    public void addObserver(NetworkObserver ob){
        observers.add(ob);
    }

    /**
     * 删除观察者
     */
    public void removeObserver(NetworkObserver ob){
        observers.remove(ob);
    }

    /**
     * 事物更新通知观察者们
     */
    public void onChanged(NetworkInfo info){
        for(NetworkObserver observer:observers){
            // Null entries are skipped here rather than dispatched, because addObserver accepts
            // them.
            if(observer!=null) dispatchChange(observer, info);
        }
    }

    /**
     * 判断观察者们当前网络状态，进行数据回调
     */
    private void dispatchChange(NetworkObserver observer, NetworkInfo info){
        if(info!=null){
            // The network counts as connected only when the info is both connected and available;
            // if either flag is false, the no-network callback runs.
            if(info.isConnected() && info.isAvailable()){
                observer.dispath_Connected(info);
            }else{
                observer.dispatch_noneNetwork(info);
            }
        }else{
            // A null info also goes to the no-network callback, which receives null as its
            // argument.
            observer.dispatch_noneNetwork(info);
        }
    }
}
