// Stand-in for JD Kepler's KeplerAttachParameter (com.kepler.jd; SDK not served by any registry here):
// the extra parameters of a page opened in the JD app; the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
