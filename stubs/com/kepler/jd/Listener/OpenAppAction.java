// Stand-in for JD Kepler's OpenAppAction (com.kepler.jd; SDK not served by any registry here): told
// how opening a page in the JD app goes; status 3 means the JD app is not installed.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String msg);
}
