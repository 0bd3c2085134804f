package com.renvenix.diagnosemodule.bean;

import java.io.Serializable;

/**
 * Base of the beans the diagnosis engine's screen data is parsed into. The beans travel in
 * fragment Bundles, so they are Serializable.
 */
public class BasicBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
