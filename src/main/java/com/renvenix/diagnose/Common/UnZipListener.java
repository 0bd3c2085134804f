package com.renvenix.diagnose.Common;

/** Progress of an unzip: started, entries done of all, finished, or failed with a code. */
public interface UnZipListener {
    void start();

    void progress(int done, int total);

    void finished();

    void error(int code, Throwable e);
}
