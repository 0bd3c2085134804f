// Stand-in for android-pdf-viewer (com.github.barteksc, not served): told the page shown (from 0)
// and the page count whenever the page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
