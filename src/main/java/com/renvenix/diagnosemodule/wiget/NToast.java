package com.renvenix.diagnosemodule.wiget;

/**
 * Toasts under the diagnosis module's name; they are the framework's NToast.
 */
public class NToast extends com.renvenix.framework.utils.NToast {
}
