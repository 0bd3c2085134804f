package com.hw.baseproject.base;

import java.io.Serializable;

/**
 * The app's configuration as the server hands it out.
 */
public class SystemConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
