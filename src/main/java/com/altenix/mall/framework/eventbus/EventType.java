package com.altenix.mall.framework.eventbus;

/**
 * Kinds of app-wide events carried by EventAction.
 */
public enum EventType {
    login,
    logout,
    returnMain,
    showHome,
    paySucess,
    lookOrder,
    weixin,
    startSort,
    showJiFen,
    doubleClick,
    USERFRAGMENT,
    SETPAYPSD,
    changPSD,
    STARTACTIVITY,
    AppVersion
}
