package com.hw.baseproject.cache;

import java.io.Serializable;

/**
 * A cached answer of the servers.
 */
public class CacheBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
