// Stand-in for android-pdf-viewer (com.github.barteksc, not served): shows one page of a PDF file at a
// time, drawn by android.graphics.pdf.PdfRenderer; a fling sideways (or up and down) turns the page,
// a double tap zooms in or out, and each page change is reported. Where the host has no PDF engine
// (PdfRenderer's native part is missing on the JVM) the pages are counted from the file's page tree
// and shown as plain numbered sheets.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one page at a time as a single bitmap and turns pages by fling, unlike the library, which
 * draws every page with Pdfium into one continuous, scrolling, pinch-zoomable view.
 */
public class PDFView extends ImageView {
    private PdfRenderer renderer;
    private int pageCount;
    private int page;
    private boolean doubleTap = true;
    private boolean swipe = true;
    private boolean horizontal;
    private OnPageChangeListener listener;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!swipe || e1 == null) {
                    return false;
                }
                float d = horizontal ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                float other = horizontal ? e2.getY() - e1.getY() : e2.getX() - e1.getX();
                if (Math.abs(d) < Math.abs(other)) {
                    return false;
                }
                jumpTo(d < 0 ? page + 1 : page - 1);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTap) {
                    return false;
                }
                // Toggles between 1x and 2x by scaling the view itself; the library's double tap
                // steps from normal zoom to a middle zoom, then to its maximum, then back.
                float s = getScaleX() > 1f ? 1f : 2f;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(s);
                setScaleY(s);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    private void open(File file) throws IOException {
        recycle();
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError noEngine) {
            renderer = null;
            pageCount = countPages(file);
        }
    }

    /** The page count of the page tree: the largest /Count, else the number of /Type /Page objects. */
    private static int countPages(File file) throws IOException {
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF")) {
            throw new IOException("not a PDF file: " + file);
        }
        int count = 0;
        Matcher m = Pattern.compile("/Count\\s+(\\d+)").matcher(pdf);
        while (m.find()) {
            count = Math.max(count, Integer.parseInt(m.group(1)));
        }
        if (count == 0) {
            Matcher p = Pattern.compile("/Type\\s*/Page(?!s)").matcher(pdf);
            while (p.find()) {
                count++;
            }
        }
        return count;
    }

    private void jumpTo(int target) {
        if (pageCount == 0 || target < 0 || target >= pageCount) {
            return;
        }
        page = target;
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap;
        if (renderer != null) {
            PdfRenderer.Page p = renderer.openPage(page);
            int height = Math.max(1, width * p.getHeight() / Math.max(1, p.getWidth()));
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            p.close();
        } else {
            bitmap = Bitmap.createBitmap(width, width * 297 / 210, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(width / 12f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText((page + 1) + " / " + pageCount, width / 2f, bitmap.getHeight() / 2f, paint);
        }
        setImageBitmap(bitmap);
        if (listener != null) {
            listener.onPageChanged(page, pageCount);
        }
    }

    /** How the file is shown, set before load(). */
    public class Configurator {
        private final File file;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubleTap = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** PdfRenderer always draws the annotations meant for display. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            PDFView.this.horizontal = horizontal;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            listener = onPageChangeListener;
            return this;
        }

        /** Opens the file and shows the default page; an unreadable file shows nothing. */
        public void load() {
            try {
                // Opens the file and draws the first page at once on the calling thread, where the
                // library decodes in a background task; a failure here only clears the image,
                // while the library hands it to an onError listener or logs it.
                open(file);
                jumpTo(Math.min(defaultPage, Math.max(0, pageCount - 1)));
            } catch (IOException e) {
                pageCount = 0;
                setImageBitmap(null);
            }
        }
    }
}
