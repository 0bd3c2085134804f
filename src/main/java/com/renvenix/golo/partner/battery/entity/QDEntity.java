/*
 * Holds one qdV value with its position and timestamp, and orders instances by qdV alone.
 */
package com.renvenix.golo.partner.battery.entity;

/**
 * @Description 快速启动实体类
 */
public class QDEntity implements Comparable<QDEntity> {

    private Integer qdV;
    private int positon;
    private Long timeStamp;

    public Integer getQdV() {
        return qdV;
    }

    public void setQdV(Integer qdV) {
        this.qdV = qdV;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public QDEntity(Integer qdV, int positon, Long timeStamp) {
        this.qdV = qdV;
        this.positon = positon;
        this.timeStamp = timeStamp;

    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Orders by qdV ascending only, so qdV 9 sorts before 12 whatever their position or timestamp;
     * both qdV values must be non-null because Integer.compareTo unboxes them.
     */
    @Override
    public int compareTo(QDEntity fullAdrressEntity) {
        int i = this.getQdV().compareTo(fullAdrressEntity.getQdV());
        return i;
    }

}
