// Stand-in for OkGo's CacheMode (com.lzy.okgo, not served by any registry here). DEFAULT leaves
// caching to HTTP; the shared OkHttp client keeps no cache, so every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
