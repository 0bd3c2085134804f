package com.renvenix.diagnose.module.base;

import java.io.Serializable;

/** The base of the module's data objects: serializable, so they travel in bundles. */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
