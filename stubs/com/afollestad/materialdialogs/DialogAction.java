// Stand-in for material-dialogs 0.9 (the served one is built on the old support library): which
// button of a dialog was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
