package com.renvenix.achartengineslim.renderer;

/**
 * The renderer of a chart of one data stream.
 */
public class DataStreamSeriesRenderer extends DefaultRenderer {
}
