// Stand-in for FlycoTabLayout's CustomTabEntity (library not served by any registry here).
// The app only keeps lists of this type and calls no member of it.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
}
