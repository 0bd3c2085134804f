package com.renvenix.diagnose.activity.readvin.vehicle;

/**
 * Empty class with no fields or methods.
 */
public class VinManager
{
}
