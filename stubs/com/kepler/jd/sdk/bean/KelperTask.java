// Stand-in for JD Kepler's KelperTask (com.kepler.jd; SDK not served by any registry here): the handle
// of an attempt to open the JD app. In the stand-in the attempt has already ended when the handle is
// returned (the JD app is not installed), so there is nothing left to cancel.
package com.kepler.jd.sdk.bean;

public class KelperTask {

    public void setCancel(boolean cancel) {
    }
}
