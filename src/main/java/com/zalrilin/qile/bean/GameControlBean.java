/*
 * A single lazily created instance whose public fields callers set and read directly.
 */
package com.zalrilin.qile.bean;

/**
 * 游戏渠道相关的配置，由游戏通过gameControl下发
 */
public class GameControlBean {

    private static GameControlBean gameControlBean = null;

    public String gameChannel;//渠道
    public String gameVersion;//游戏版本
    public String gameServer;//服务器地址

    //私有化构造方法
    private GameControlBean() {
    }

    //提供一个取实例的静态方法
    public static GameControlBean getInstance() {
        if (gameControlBean == null) {
            synchronized (GameControlBean.class) {
                // The second null check, made inside the lock, keeps two threads that both saw
                // null from creating two instances.
                if (gameControlBean == null) {
                    gameControlBean = new GameControlBean();
                }
            }
        }
        return gameControlBean;
    }
}
